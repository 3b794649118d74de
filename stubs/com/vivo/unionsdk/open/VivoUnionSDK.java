// Stand-in for vivo's union SDK (com.vivo.unionsdk.open): just what this plug-in calls.
// No vivo service is reached: login answers with the account that the caller set here, pay answers
// unpaid unless a test set another answer, and the calls that vivo would receive are logged.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** vivo's answer when the user leaves the cashier without paying. */
    public static final int PAY_CANCEL = -1;

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderHandler;
    private static String[] account;
    private static int payCode = PAY_CANCEL;
    private static OrderResultInfo payResult;
    private static List<OrderResultInfo> missedOrders = new ArrayList<>();

    /** The vivo account that the next login answers with; null makes login cancelled. */
    public static void setAccount(String userName, String openId, String authToken) {
        account = openId == null ? null : new String[]{userName, openId, authToken};
    }

    /** For tests only: the answer of the next payments. */
    public static void setPayResult(int code, OrderResultInfo result) {
        payCode = code;
        payResult = result;
    }

    /** For tests only: the orders that vivo holds as paid but not yet delivered. */
    public static void setMissedOrders(List<OrderResultInfo> orders) {
        missedOrders = orders;
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + isDebug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * The callback runs at once, before login returns, with the account set through setAccount,
     * whereas vivo's SDK shows its own login screen and answers only after the user acts.
     */
    public static void login(Activity activity) {
        if (account == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        }
    }

    /**
     * Answers before payV2 returns, with the code and result set through setPayResult, whereas
     * vivo's SDK opens its cashier and answers only once the user leaves it.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo);
        callback.onVivoPayResult(payCode, payResult);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    public static void queryMissOrderResult(String openId) {
        if (missOrderHandler != null) {
            missOrderHandler.process(new ArrayList<>(missedOrders));
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean isSendProp) {
        Log.i(TAG, "reportOrderComplete " + transNos + " sendProp=" + isSendProp);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    /** Answers as on a phone that isn't vivo's. */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }

    /** Answers as on a phone that isn't vivo's: 5. */
    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(5);
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(null);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
