/*
 * Shows a full-screen, fading-in splash image from assets, then starts the game's activity by
 * implicit intent and finishes. onCreate picks the landscape or portrait picture from the current
 * orientation and loads it through getBitmapDrawableFromAssets. It then runs a 2000 ms alpha
 * animation, and the end of that animation calls enterGame. Any exception during setup jumps
 * straight to enterGame. A back press during the splash sets isGameExit, which makes onDestroy end
 * the process.
 */
package cc.raltato.vivo.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import cc.sylerel.framework.util.ResourcesUtil;

import java.io.InputStream;

import util.DkmUserNotchScreen;

public class SplashActivity extends Activity {

    public static final String TAG = "SplashActivity";
    /**
     * Fade-in length in milliseconds. The splash lasts as long as the animation, because the end
     * listener starts the game.
     */
    public final int DELAY_TIME =  2000;
    /**
     * The action the game's entry activity must declare for enterGame to find it.
     */
    public final String SPLASH_ACTION =  "dkmpsdksdk.MAIN";
    public final String LANDSCAPE_PIC_NAME = "h.png";
    public final String PORTRAIT_PIC_NAME = "s.png";

    /**
     * Set only by onBackPressed and read in onDestroy.
     */
    private boolean isGameExit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This layout is replaced when setContentView(layout) runs further down, so what stays on
        // screen is the programmatic layout.
        this.setContentView(ResourcesUtil.getLayoutId(this,"activity_splash"));

        try{
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        LinearLayout layout = new LinearLayout(this);
	        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	        layout.setLayoutParams(layoutParams);
	
	        ImageView splash = new ImageView(this);
	        
	        splash.setScaleType(ScaleType.CENTER_CROP);//设置填充方式：CENTER_CROP为中心点对齐显示剪切
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	        splash.setLayoutParams(params);
	        
	        DkmUserNotchScreen.getInstance().setUseNotchScreen(this);
        		
	        String picName = LANDSCAPE_PIC_NAME;// 横版
	        // Any orientation that is not landscape, including undefined, uses the portrait
	        // picture.
	        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
	            picName = PORTRAIT_PIC_NAME;// 竖版
	        }
	        Drawable splashDrawable = getBitmapDrawableFromAssets(this,picName);
	        if (splashDrawable != null) {
	            BitmapDrawable bd = (BitmapDrawable) splashDrawable;
	            Bitmap bitmap = bd.getBitmap();
	            splash.setImageBitmap(bitmap);
	
	        }else{
	        	// With no image the screen stays transparent, but the animation still runs and the
	        	// game still starts after the delay.
	        	splash.setBackgroundColor(Color.TRANSPARENT);//闪屏图
	        }
	        layout.addView(splash);
	        setContentView(layout);
	        
	        //动画
	        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	        fadeIn.setDuration(DELAY_TIME);
	        splash.startAnimation(fadeIn);
	        //闪屏动画监听
	        fadeIn.setAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					 //进入游戏
		            enterGame();
				}
			});
	
	        Log.i(TAG,"闪屏开始");
        }catch(Exception e){
        	e.printStackTrace();
        	// The fallback still starts the game, so a failed splash never blocks launch.
        	Log.i(TAG, "闪屏异常");
        	//进入游戏
            enterGame();
        }
    }

    private void enterGame(){
    	 Intent intent = new Intent();
         //设置intent的Action属性
         intent.setAction(SPLASH_ACTION);
         // Limiting the intent to this package keeps another app that declares the same action
         // from being chosen.
         intent.setPackage(getPackageName());
         //跳转
         startActivity(intent);
         // Finishing the splash means pressing back in the game does not return here; the override
         // swaps in platform fade transitions.
         this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);  

    }
    @Override
    public void onBackPressed() {
        // Backing out skips the game entirely and marks the exit for onDestroy.
        this.isGameExit = true;
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the back-press path kills the process; the normal path through enterGame finishes
        // without exiting.
        if (this.isGameExit) {
            try {
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG,"闪屏结束");
    }
    
    public Drawable getBitmapDrawableFromAssets(final Context context, final String resourceName)
    {
        Drawable drawable = null;
         try
         {
             // The try-with-resources closes the stream. AssetManager.open throws for a missing
             // file rather than returning null, so that case lands in the catch and null is
             // returned.
             try (InputStream is = context.getAssets().open(resourceName)) {
             if(is!=null)
             {
                 drawable=BitmapDrawable.createFromStream(is, resourceName);
             }
             else
             {
                 drawable=null;
             }
             }
         }
         catch (Exception e)
         {
             Log.e(TAG,"no resource file from assets:"+resourceName);
         }
         catch(OutOfMemoryError e2)
         {
             // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It also
             // yields null and falls back to the transparent background.
             Log.e(TAG,"out of memory:"+resourceName);
         }
         return drawable;
    }
}
