/*
 * Uploads a named event through dkmHttp, adding the caller's sorted parameters, the current user
 * id and name from AkSDKConfig, and the role info. When no role has entered yet, an empty
 * AkRoleParam is sent instead. The network outcome is only logged, so callers never learn whether
 * the upload worked.
 */
package cc.raltato.vivo;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.util.AKLogUtil;
import cc.sylerel.framework.util.dkmHttp;

import java.util.SortedMap;

import org.json.JSONObject;

public class UploadEvent {

    public static final String VIVO_LOGIN ="vivo_data_login";
    public static final String VIVO_PAY ="vivo_data_pay";

    public static void trackEventForParam(String eventName, SortedMap<String, String> sdkParam) {

        String userId = "";
        String userName = "";
        try {
            userId = AkSDKConfig.sNewUid;
            userName = AkSDKConfig.sUserName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to a new, empty AkRoleParam so the upload call never gets a null role.
        AkRoleParam roleParam = AkSDKConfig.onEnterRoleInfo;
        if (AkSDKConfig.onEnterRoleInfo == null) {
            roleParam = new AkRoleParam();
        }

        dkmHttp.SdkEventLogForParam(sdkParam,roleParam, "event", "", eventName, userId, userName, new dkmHttp.HttpCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                AKLogUtil.e("数据上报成功");
            }

            @Override
            public void onFail(JSONObject data) {
                AKLogUtil.e("数据上报失败");
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
