// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The host's event log: an event is built from its inputs and logged.
package cc.sylerel.framework.util;

import android.util.Log;

import cc.sylerel.framework.bean.AkRoleParam;

import java.util.SortedMap;

import org.json.JSONException;
import org.json.JSONObject;

public class dkmHttp {
    private static final String TAG = "dkmHttp";

    public interface HttpCallback {
        void onSuccess(JSONObject data);

        void onFail(JSONObject data);

        void onMessage(String message);

        void onComplete();
    }

    public static void SdkEventLogForParam(SortedMap<String, String> params, AkRoleParam role, String type, String sub,
                                           String eventName, String userId, String userName, HttpCallback callback) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("sub", sub);
            event.put("event_name", eventName);
            event.put("user_id", userId);
            event.put("user_name", userName);
            event.put("role_id", role.getRoleId());
            event.put("role_name", role.getRoleName());
            event.put("role_level", role.getRoleLevel());
            event.put("server_id", role.getServerId());
            event.put("params", new JSONObject(params));
        } catch (JSONException e) {
            callback.onFail(event);
            callback.onComplete();
            return;
        }
        Log.i(TAG, event.toString());
        callback.onSuccess(event);
        callback.onComplete();
    }
}
