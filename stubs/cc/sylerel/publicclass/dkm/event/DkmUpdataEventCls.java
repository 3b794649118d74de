// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The host's event tracking: each event is logged.
package cc.sylerel.publicclass.dkm.event;

import android.util.Log;

import org.json.JSONObject;

public class DkmUpdataEventCls {
    public static void trackEvent(String eventName, JSONObject data) {
        Log.i("DkmUpdataEventCls", eventName + " " + data);
    }
}
