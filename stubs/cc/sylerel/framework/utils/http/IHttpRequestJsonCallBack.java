// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.utils.http;

import org.json.JSONObject;

public interface IHttpRequestJsonCallBack {
    void callBack(JSONObject result);
}
