// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /** Reads JSON, the loose form {msg:'…'} included; an empty object when it can't. */
    public static JSONObject toJSON(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
