// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// authLogin and SdkParentOrderId stand in for the aggregation server: they answer at once, here.
package cc.sylerel.framework.util;

import android.text.TextUtils;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;

import java.util.SortedMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AKHttpUtil {
    private static int orderSeq;
    private static JSONArray payChannel;

    public interface SuccessCallback {
        void onSuccess(JSONObject data);

        void onFaile(String msg);
    }

    /** For tests only: a channel list makes the server answer payType 2 with it; null, payType 1. */
    public static void setPayChannel(JSONArray channels) {
        payChannel = channels;
    }

    /** The base of an order request: the game's ids, and a, serverId and roleLevel. */
    public static JSONObject jsonParam(String a, String serverId, String roleLevel) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("game_id", AkSDKConfig.AK_GAMEID);
        json.put("partner_id", AkSDKConfig.AK_PARTNERID);
        json.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
        json.put("a", a);
        json.put("server_id", serverId);
        json.put("role_level", roleLevel);
        return json;
    }

    /** Checks the channel's token and, when there is one, logs in the user of that openId. */
    public static void authLogin(SortedMap<String, String> params, SuccessCallback callback) {
        String token = params.get("cp_token");
        String openId = params.get("cp_openId");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(openId)) {
            callback.onFaile("token invalid");
            return;
        }
        AkSDKConfig.sUid = openId;
        AkSDKConfig.sAccount = "vivo_" + openId;
        AkSDKConfig.sToken = token;
        AkSDKConfig.sNewUid = openId;
        AkSDKConfig.sUserName = AkSDKConfig.sAccount;
        JSONObject data = new JSONObject();
        try {
            data.put("uid", AkSDKConfig.sUid);
            data.put("account", AkSDKConfig.sAccount);
        } catch (JSONException e) {
            callback.onFaile(e.getMessage());
            return;
        }
        callback.onSuccess(data);
    }

    /** Makes the parent order of a payment; refuses one that costs nothing. */
    public static void SdkParentOrderId(SortedMap<String, String> params, AkPayParam payParam, SuccessCallback callback) {
        if (payParam.getPrice() <= 0) {
            callback.onFaile("invalid amount");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("orderId", params.get("cp_createTime") + String.format("%04d", ++orderSeq));
            data.put("payType", payChannel == null ? 1 : 2);
            if (payChannel != null) {
                data.put("payChannel", payChannel);
            }
        } catch (JSONException e) {
            callback.onFaile(e.getMessage());
            return;
        }
        callback.onSuccess(data);
    }
}
