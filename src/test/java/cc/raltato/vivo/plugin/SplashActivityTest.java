/*
 * Starts SplashActivity under Robolectric. It checks that the window is full screen and shows a
 * picture, and that the splash waits at least DELAY_TIME. It then checks that the splash starts
 * the next screen and finishes itself.
 */
package cc.raltato.vivo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashFadesInThePictureThenStartsTheGame() {
        // Taken before setup so the elapsed uptime covers the whole fade-in.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Relies on the layout content → container → ImageView. A change to the splash's view tree
        // breaks these casts.
        ImageView picture = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertNotNull(picture.getDrawable());
        // the game starts when the fade-in, run on the looper's clock, has ended
        assertTrue(SystemClock.uptimeMillis() - start >= splash.DELAY_TIME);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("dkmpsdksdk.MAIN", next.getAction());
        // The intent is limited to the app's own package, so only an activity there can answer the
        // action.
        assertEquals(splash.getPackageName(), next.getPackage());
        assertTrue(splash.isFinishing());
    }
}
