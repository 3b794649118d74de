/*
 * Hands payment requests from the framework to the channel SDK singleton, and offers a static
 * helper that asks the aggregation server for an order number. pay passes the parameters straight
 * to ProxyPluginSDK.localpay. payOrderId builds a JSON payload from the payment parameters and
 * AES-encrypts it into the args query value. It then POSTs to AkSDKConfig.AK_URL while a progress
 * bar is shown, and reports the outcome to the supplied callback; on failure it also sends result
 * code 11 to the global AkSDK result callback.
 */
package cc.raltato.vivo.plugin;

import android.app.Activity;
import android.content.Context;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.plugin.IPayPlugin;
import cc.sylerel.framework.util.AKHttpApi;
import cc.sylerel.framework.util.AKHttpUtil;
import cc.sylerel.framework.util.AKLogUtil;
import cc.sylerel.framework.util.AesEncryptionUtil;
import cc.sylerel.framework.util.ProgressBarUtil;
import cc.sylerel.framework.utils.http.IHttpRequestJsonCallBack;
import cc.sylerel.openapi.AkSDK;
import cc.raltato.vivo.ProxyPluginSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合sdk 支付插件
 */
public class ProxyPayPlugin implements IPayPlugin {
    private Activity mActivity;

    public ProxyPayPlugin(Activity context) {
        mActivity = context;
    }

    @Override
    public void pay(AkPayParam payParam) {
        // All payment handling is left to the singleton; this method does not call payOrderId
        // itself.
        ProxyPluginSDK.getInstance().localpay(payParam);
    }


    /**
     * 获取订单号
     */
    public static void payOrderId(Context context, String userID, AkPayParam payParam, final AKHttpUtil.SuccessCallback callback) {
        StringBuilder sb = new StringBuilder();
        try {
            // Starts from the framework's base parameter object, passing the server id and the
            // role level as strings, then adds the order fields on top.
            JSONObject json = AKHttpUtil.jsonParam("", payParam.getServerId(), payParam.getRoleLevel() + "");

            json.put("userID", userID);
            json.put("productId", payParam.getProductId());
            json.put("productName", payParam.getProductName());
            json.put("money", payParam.getPrice() + "");
            json.put("roleID", payParam.getRoleId());
            json.put("roleName", payParam.getRoleName());
            json.put("extension", payParam.getExtension());
            // The query names the server method, and args carries the encrypted JSON. If json.put
            // throws, sb stays empty. If encryption throws, only the method part has been
            // appended. Either way the exception is only printed and the request is still sent.
            sb.append("?m=Pay_GnDealOrder")
                    .append("&args=" + AesEncryptionUtil.encrypt(json.toString(), "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String sendUrl = AkSDKConfig.AK_URL + sb;//拼出链接
        AKLogUtil.d(sendUrl);
        // The progress bar is shown on the SDK's current activity, not on the context argument. It
        // is hidden first thing in the callback, so both the success and failure branches clear
        // it.
        ProgressBarUtil.showProgressBar(AkSDK.getInstance().getActivity());
        new AKHttpApi().send(AKHttpApi.ProxySdkHttpMethod.POST, sendUrl, null, new IHttpRequestJsonCallBack() {

            @Override
            public void callBack(JSONObject result) {
                ProgressBarUtil.hideProgressBar(AkSDK.getInstance().getActivity());
                try {
                    // A missing state defaults to -3, so any reply without state equal to 1 takes
                    // the failure path.
                    int state = result.optInt("state", -3);
                    // Without error_msg the caller's onFaile receives an empty string.
                    String msg = result.has("error_msg") ? result.getString("error_msg") : "";
                    JSONObject data = result.optJSONObject("data");
                    if (state == 1) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFaile(msg);
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("msg", "获取订单号失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On failure both the caller's callback and the global result listener are
                        // told, the latter with code 11 and a fixed message.
                        AkSDK.getInstance().getResultCallback().onResult(11, object);//支付数据获取异常
                    }

                } catch (JSONException e) {
                    // If reading the reply throws here, the exception is only printed and neither
                    // callback fires.
                    e.printStackTrace();
                }
            }
        });
    }

}
