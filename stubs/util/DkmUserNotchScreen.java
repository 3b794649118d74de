// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class DkmUserNotchScreen {
    private static final DkmUserNotchScreen INSTANCE = new DkmUserNotchScreen();

    public static DkmUserNotchScreen getInstance() {
        return INSTANCE;
    }

    /** Lets the window draw into the display cutout, where the API has one. */
    public void setUseNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
