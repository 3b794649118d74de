// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** The user plug-in that the host creates and calls through the game's life. */
public abstract class IUserPlugin {
    public abstract void attachBaseContext(Context context);

    public abstract void applicationOnCreate(Context application);

    public abstract void initChannelSDK();

    public abstract void login();

    public abstract void logout();

    public abstract void CheckUpdateStart();

    public abstract void CheckUpdateFinish();

    public abstract void ClickEnterGameButton();

    public abstract void createRole();

    public abstract void enterGame();

    public abstract void roleUpLevel();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRestart();

    public abstract boolean onBackPressed();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void showFloat();

    public abstract void closeFloat();

    public abstract void openCustomerserviceCenter();

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);
}
