// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressBarUtil {
    private static ProgressDialog dialog;

    public static void showProgressBar(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideProgressBar(activity);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候…");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideProgressBar(Activity activity) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
