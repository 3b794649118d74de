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

        String user_id = "";
        String user_name = "";
        try {
            user_id = AkSDKConfig.sNewUid;
            user_name = AkSDKConfig.sUserName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        AkRoleParam roleparam = AkSDKConfig.onEnterRoleInfo;
        if (AkSDKConfig.onEnterRoleInfo == null) {
            roleparam = new AkRoleParam();
        }

        dkmHttp.SdkEventLogForParam(sdkParam,roleparam, "event", "", eventName, user_id, user_name, new dkmHttp.HttpCallback() {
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
