/*
 * Static pass-throughs to VivoUnionSDK, so the plug-in reaches vivo through one class. Only the
 * reportOrderComplete overloads add anything: they turn a single id into a list and fill in the
 * sendProp flag.
 */
package cc.raltato.vivo.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * vivo 联运 SDK 调用封装
 */
public class VivoUnionHelper {

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void queryMissOrderResult(String openId) {
        VivoUnionSDK.queryMissOrderResult(openId);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    /**
     * Same as the two-argument form with isSendProp false.
     */
    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(transNo, false);
    }

    /**
     * The list goes to vivo as given, always with isSendProp false.
     */
    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, false);
    }

    public static void reportOrderComplete(String transNo, boolean isSendProp) {
        // Wraps the id in an immutable one-element list.
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), isSendProp);
    }
}
