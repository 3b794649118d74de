// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.openapi;

import android.app.Activity;

import org.json.JSONObject;

public class AkSDK {
    private static final AkSDK INSTANCE = new AkSDK();
    private Activity activity;
    private ResultCallback resultCallback;

    /** How the game is told the plug-in's results. */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    public static AkSDK getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
