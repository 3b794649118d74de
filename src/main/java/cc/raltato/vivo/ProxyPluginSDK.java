/*
 * Connects the game framework's AkSDK layer to VivoUnionSDK for startup, login, payment, role
 * reporting, real-name checks and exit, and sends each outcome back through AkSDK's result
 * callback as a numeric code plus JSON. applicationOnCreate must run first to start the SDK and
 * register the missed-order handler, and initChannelSDK must run next because it stores mActivity,
 * which pay, role reporting and exit depend on. A login moves through the account callback, then
 * loginVerifyToken, then real-name and channel reporting. A payment moves through localpay, then
 * the server order request, then requestOrderIdSuccess, then SdkPay. The open id kept in mOpenId
 * links login, payment and missed-order queries.
 */
package cc.raltato.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.extend.AkCustomerAct;
import cc.sylerel.framework.plugin.AKStatistics;
import cc.sylerel.framework.recharge.AkPayChannelList;
import cc.sylerel.framework.recharge.AkRechargeSelectActivity;
import cc.sylerel.framework.util.AKHttpUtil;
import cc.sylerel.framework.util.AKLogUtil;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.util.StringUtil;
import cc.sylerel.framework.util.checkOrderId;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;
import cc.sylerel.publicclass.dkm.event.DkmUpdataEventCls;
import cc.raltato.vivo.util.VivoSignUtils;
import cc.raltato.vivo.util.VivoUnionHelper;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK {

    private static final String TAG = ProxyPluginSDK.class.getSimpleName();
    /**
     * Lazily created singleton; every call after the first returns the same object, so the fields
     * below hold state for the whole process.
     */
    private static ProxyPluginSDK instance = null;
    /**
     * Taken from AkSDK in initChannelSDK; stays null until then, and role reporting and back
     * handling do nothing while it is null.
     */
    private Activity mActivity;
    /**
     * Copied from AkSDKConfig after a successful server check and used by logout for its JSON;
     * stays empty if login never verified.
     */
    private String mUid = "";
    private String mAccount = "";
    private String mToken = "";

    private ProxyPluginSDK(){
    }

    public static ProxyPluginSDK getInstance(){
        if(instance == null){
            instance = new ProxyPluginSDK();
        }
        return instance;
    }
    /**
     * Reads appId from PlatformConfig, with an empty string when it is missing, because SdkPay and
     * getSignature read the same key and the ids must agree.
     */
    public void applicationOnCreate(Context application) {
        String appId = PlatformConfig.getInstance().getData("appId", "");
        VivoUnionSDK.initSdk(application, appId, false);

        // 处理掉单的订单
        VivoUnionHelper.registerMissOrderEventHandler(x.app(), new MissOrderEventHandler() {
            @Override
            public void process(List orderResultInfos) {
                AKLogUtil.e(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
                // Orders that a missed-order query finds arrive here and go to checkOrder, which
                // reports them complete in one batch.
                checkOrder(orderResultInfos);
            }
        });
    }

    public void attachBaseContext(Context base) {

    }

    public void init() {
    }

    public void initChannelSDK() {

        // Must be set before the account callback fires, because loginVerifyToken passes mActivity
        // to the real-name calls.
        mActivity = AkSDK.getInstance().getActivity();

        PlatformConfig.getInstance().getData("orientation", "0");

        PlatformConfig.getInstance().getData("AK_SPLASH", "false");

        VivoUnionSDK.registerAccountCallback(mActivity, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // An empty auth token counts as a failed login and gets code 4, the same code as a
                // cancelled login.
                if (!TextUtils.isEmpty(authToken)) {

                    // The open id is saved before verification so that SdkPay can send it as the
                    // ext uid and a -100 pay result can query missed orders for this account.
                    mOpenId = openId;
                    SortedMap<String, String> sortedMap = new TreeMap<>();
                    sortedMap.put("cp_token", authToken);
                    sortedMap.put("cp_openId", openId);
                    loginVerifyToken(sortedMap);
                    // Asks for orders paid earlier but not yet delivered for this account; any
                    // results reach the handler registered in applicationOnCreate.
                    VivoUnionHelper.queryMissOrderResult(openId);

                } else {
                    AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));

                }

            }

            // A logout that starts in the channel SDK reports uid and account from AkSDKConfig,
            // while logout() reports the copies held in this object; both clear mOpenId and send
            // code 7.
            @Override
            public void onVivoAccountLogout(int i) {

                JSONObject js = new JSONObject();
                try {
                    js.put("uid", AkSDKConfig.sUid);
                    js.put("account", AkSDKConfig.sAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mOpenId = "";
                AkSDKConfig.getInstance().setIsLogin(false);
                AkSDK.getInstance().getResultCallback().onResult(7, js);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }
        });

        AKLogUtil.e("result", "init success");
        // Init is flagged done and code 1 goes out with the game, partner and channel ids; if
        // building the JSON fails, the stack trace is printed and code 1 is never sent.
        AkSDKConfig.getInstance().setIsInit(true);

        JSONObject initInfo = new JSONObject();
        try {
            initInfo.put("game_id", AkSDKConfig.AK_GAMEID);
            initInfo.put("partner_id", AkSDKConfig.AK_PARTNERID);
            initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
            initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
            AkSDK.getInstance().getResultCallback().onResult(1, initInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the token and open id to the server through AKHttpUtil.authLogin. The TreeMap keeps
     * the keys in sorted order. Only success has follow-up steps: failure is logged and no result
     * code reaches the game.
     */
    public void loginVerifyToken(SortedMap<String, String> sortedMap) {
        AKHttpUtil.authLogin(sortedMap, new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                AKLogUtil.e("loginVerifyToken", "onSuccess data: " + data);
                AKLogUtil.e("校验成功！");
                // Reads uid and account from AkSDKConfig when the server confirms the login;
                // logout later reports these copies.
                mUid = AkSDKConfig.sUid;
                mAccount = AkSDKConfig.sAccount;
                AkSDKConfig.getInstance().setIsLogin(true);

                // Opens the real-name flow right after login; the result is only logged in
                // fillRealName.
                fillRealName();

                VivoUnionSDK.getRealNameInfo(mActivity, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                        AKLogUtil.e("isRealName:" + isRealName + "|age:" + age);
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        AKLogUtil.e("获取实名制信息失败");
                    }
                });

                VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
                    @Override
                    public void onReadResult(String result) {
                        SortedMap<String, String> sortedMap = new TreeMap<>();

                        // A null channel result is sent as "0", so the login event always carries
                        // an ext2 value.
                        sortedMap.put("ext2",result==null?"0":result);
                        UploadEvent.trackEventForParam(UploadEvent.VIVO_LOGIN,sortedMap);
                    }
                });

            }

            @Override
            public void onFaile(String msg) {
                AKLogUtil.e("loginVerifyToken", "onFaile msg: " + msg);
            }
        });
    }

    public void login() {
        // When the AK_GAMEID config equals "664", init result code 1 is sent again before the
        // login screen opens; other game ids skip this.
        if (PlatformConfig.getInstance().getData("AK_GAMEID", "").equals("664")) {
            JSONObject initInfo = new JSONObject();
            try {
                initInfo.put("game_id", AkSDKConfig.AK_GAMEID);
                initInfo.put("partner_id", AkSDKConfig.AK_PARTNERID);
                initInfo.put("channel_id", AkSDKConfig.AK_CHANNEL_ID);
                initInfo.put("game_pkg", PlatformConfig.getInstance().getData("AK_GAME_PKG", ""));
                AkSDK.getInstance().getResultCallback().onResult(1, initInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AKLogUtil.e("resultVIVO开始登陆");

        VivoUnionHelper.login(AkSDK.getInstance().getActivity());
        //上报开始登陆点
        DkmUpdataEventCls.trackEvent("open_user_win_success", null);
    }

    /**
     * Logout that the game starts: sends the cached uid and account with code 7 and clears the
     * open id, so later payments send an empty ext uid until the next login.
     */
    public void logout() {

        JSONObject js = new JSONObject();
        try {
            js.put("uid", mUid);
            js.put("account", mAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mOpenId = "";
        AkSDKConfig.getInstance().setIsLogin(false);
        AkSDK.getInstance().getResultCallback().onResult(7, js);

    }

    /**
     * With no uid or an empty token, this opens login and returns without placing the order, so
     * the caller has to call pay again after login.
     */
    public void localpay(AkPayParam akPayParam) {

        if (AkSDKConfig.sUid == null || TextUtils.isEmpty(AkSDKConfig.sToken)) {
            login();
            return;
        }

        // One timestamp is used for both the stored create time and the formatted cp_createTime,
        // so the two always describe the same moment; for example, 14:05:09 on the 3rd of the
        // month gives a string of the form yyyyMMdd140509.
        long timestamp = System.currentTimeMillis();
        akPayParam.setCreteTime(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String date = sdf.format(new Date(timestamp));

        TreeMap<String, String> sdkParam = new TreeMap<>();
        sdkParam.put("cp_createTime", date);
        AKHttpUtil.SdkParentOrderId(sdkParam, akPayParam, new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                requestOrderIdSuccess(akPayParam, data);
            }

            @Override
            public void onFaile(String msg) {
                Log.e(TAG, "下单失败：" + msg);
                AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'下单失败'}"));
            }
        });


    }

    /**
     * Handles the server's order reply. payType defaults to 1, which pays directly with pay_data.
     * Type 2 shows the server's channel list in AkRechargeSelectActivity. Any other value does
     * nothing. A JSONException is only printed, so the game gets no result code in that case.
     */
    private void requestOrderIdSuccess(AkPayParam akPayParam, JSONObject ob) {
        try {
            Log.e(TAG, ob.toString());
            String orderId = "";

            // Without an orderId key the order id stays empty, and that empty id is still passed
            // on to the pay info and the signature.
            if (ob.has("orderId")) {
                orderId = ob.getString("orderId");
            }

            int payType = 1;
            akPayParam.setOrderID(orderId);
            if (ob.has("payType")) {
                payType = ob.getInt("payType");
            }
            String orderNumber = "";
            String accessKey = "";
            switch (payType) {
                case 1:
                    JSONObject jsonObject = null;
                    if (ob.has("pay_data")) {
                        jsonObject = ob.getJSONObject("pay_data");
                    } else {
                        jsonObject = new JSONObject();
                    }

                    orderNumber = jsonObject.optString("orderNumber");
                    accessKey = jsonObject.optString("accessKey");

                    SdkPay(akPayParam, orderNumber, accessKey);
                    break;
                case 2:
                    AKLogUtil.d(ob.toString());
                    JSONArray jsonArray = null;
                    if (ob.has("payChannel")) {
                        jsonArray = ob.getJSONArray("payChannel");
                    } else {
                        jsonArray = new JSONArray();
                    }

                    ArrayList<String> serverPayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry is cast to String, so a non-string item in payChannel makes
                        // the cast throw at run time, and a JSONException handler does not catch
                        // that.
                        serverPayList.add(i, (String) jsonArray.get(i));
                    }
                    AkPayChannelList.setServerPayList(serverPayList);
                    Intent intent = new Intent(mActivity, AkRechargeSelectActivity.class);
                    AkRechargeSelectActivity.setAkPayParam(akPayParam);
                    mActivity.startActivity(intent);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vivo open id from the last login; cleared on logout and sent with payments and missed-order
     * queries.
     */
    private String mOpenId = "";

    /**
     * Builds the VivoPayInfo from the same values that getSignature signs, so any field changed
     * here must change there too or the signature will not match. The price is turned into whole
     * cents, for example 6.0 gives "600". The notify URL becomes base/partner/package, for example
     * base/9/pkg when AK_PARTNERID is missing and falls back to "9".
     */
    public void SdkPay(final AkPayParam akPayParam, String orderNumber, String accessKey) {
        String appId = PlatformConfig.getInstance().getData("appId", "");
        int cents = (int)(akPayParam.getPrice() * 100.0F);
        String amount = String.valueOf(cents);

        String newPayNoticeUrl = PlatformConfig.getInstance().getData("AK_NEWPAYNOTICEURL", "");
        String partnerId = PlatformConfig.getInstance().getData("AK_PARTNERID", "9");
        String gamePkg = PlatformConfig.getInstance().getData("AK_GAME_PKG", "");
        newPayNoticeUrl = newPayNoticeUrl + "/" + partnerId + "/" + gamePkg;
        String signature = getSignature(akPayParam, orderNumber);
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder().setAppId(appId)//游戏的appid
                .setCpOrderNo(akPayParam.getOrderID())//cp的交易流水号
                .setExtInfo(akPayParam.getOrderID() + "|" + appId)//透传字段
                .setNotifyUrl(newPayNoticeUrl)
                .setOrderAmount(amount)//总价
                .setProductDesc(akPayParam.getProductDesc())//商品描述
                .setProductName(akPayParam.getProductName())//商品名称
                .setBalance("0")//余额
                .setVipLevel("vip0")//vip等级
                .setRoleLevel(akPayParam.getRoleLevel() + "")//角色等级
                .setParty("工会")//工会
                .setRoleId(akPayParam.getRoleId())//角色id
                .setRoleName(akPayParam.getRoleName())//角色名称
                .setServerName(akPayParam.getServerName())
                .setVivoSignature(signature)//支付签名
                .setExtUid(mOpenId)//openid
                .build();

        //上报支付
        if(AkSDKConfig.onEnterRoleInfo!=null) {
            // Pay-start statistics are recorded only when role info exists.
            AKStatistics.getInstance().setPaymentStart(akPayParam.getOrderID(), "vivo", "CNY", akPayParam.getPrice());

            AKStatistics.getInstance().setGamePaymentStart(AkSDKConfig.onEnterRoleInfo, akPayParam, akPayParam.getOrderID(), "vivo", "CNY", akPayParam.getPrice(), 0f, akPayParam.getProductName(), 1);
        }

        // Result 0 means paid: statistics are recorded, code 9 is sent, the trans number is
        // reported complete and a pay event is uploaded. -1 means cancelled and -100 starts a
        // missed-order query. Any other value sends code 11.
        VivoUnionHelper.payV2(mActivity, vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {

                //上报支付
                if (i == 0) {
                    AKStatistics.getInstance().setPayment(akPayParam.getOrderID(), "vivo", "CNY", akPayParam.getPrice());
                    AKStatistics.getInstance().setGamePayment(AkSDKConfig.onEnterRoleInfo, akPayParam, akPayParam.getOrderID(), "vivo", "CNY", akPayParam.getPrice(), 0f, akPayParam.getProductName(), 1);
                    AkSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));

                    // Reporting the trans number complete after success is what ends the order in
                    // the channel SDK; orders left unreported can come back through the
                    // missed-order handler.
                    VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());

                    VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
                        @Override
                        public void onReadResult(String result) {
                            SortedMap<String, String> sortedMap = new TreeMap<>();
                            sortedMap.put("ext2",result==null?"0":result);
                            // The price goes in the game_ver field of the pay event.
                            sortedMap.put("game_ver", akPayParam.getPrice()+"");
                            UploadEvent.trackEventForParam(UploadEvent.VIVO_PAY,sortedMap);
                        }
                    });

                    DkmUpdataEventCls.trackEvent("pay_success", null);

                } else if (i == -1) {
                    AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'取消支付'}"));

                } else if (i == -100) {
                    // No result code is sent to the game here; the outcome comes later through the
                    // missed-order handler and checkOrder.
                    VivoUnionHelper.queryMissOrderResult(mOpenId);
                } else {
                    AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                }
            }
        });
    }

    public void openCustomerserviceCenter() {
        if (AkSDK.getInstance().getActivity() != null) {
            Intent intent = new Intent(AkSDK.getInstance().getActivity(), AkCustomerAct.class);
            AkSDK.getInstance().getActivity().startActivity(intent);
        }
    }


    /**
     * Builds a HashMap whose keys and values mirror the VivoPayInfo fields set in SdkPay, and
     * signs it with appKey through VivoSignUtils. The orderNumber parameter is not read.
     */
    public static String getSignature(AkPayParam akPayParam, String orderNumber) {

        int cents = (int)(akPayParam.getPrice() * 100.0F);
        String amount = String.valueOf(cents);

        String appId = PlatformConfig.getInstance().getData("appId", "");
        String appKey = PlatformConfig.getInstance().getData("appKey", "");
        String newPayNoticeUrl = PlatformConfig.getInstance().getData("AK_NEWPAYNOTICEURL", "");
        String partnerId = PlatformConfig.getInstance().getData("AK_PARTNERID", "9");
        String gamePkg = PlatformConfig.getInstance().getData("AK_GAME_PKG", "");
        newPayNoticeUrl = newPayNoticeUrl + "/" + partnerId + "/" + gamePkg;
        HashMap<String, String> data = new HashMap<>();
        data.put("appId", appId);
        data.put("cpOrderNumber", akPayParam.getOrderID());
        data.put("extInfo", akPayParam.getOrderID() + "|" + appId);
        data.put("notifyUrl", newPayNoticeUrl);
        data.put("orderAmount", amount);
        data.put("productDesc", akPayParam.getProductDesc());
        data.put("productName", akPayParam.getProductName());
        data.put("balance", "0");
        data.put("vip", "vip0");
        data.put("level", akPayParam.getRoleLevel() + "");
        data.put("party", "工会");
        data.put("roleId", akPayParam.getRoleId());
        data.put("roleName", akPayParam.getRoleName());
        data.put("serverName", akPayParam.getServerName());

        return VivoSignUtils.getVivoSign(data, appKey);
    }

    public void CheckUpdateStart() {
    }

    public void CheckUpdateFinish() {
    }

    public void ClickEnterGameButton() {
    }

    /**
     * createRole, enterGame and roleUpLevel all send the same VivoRoleInfo built from
     * AkSDKConfig.onEnterRoleInfo, and each does nothing until both role info and mActivity exist.
     */
    public void createRole() {
        if (AkSDKConfig.onEnterRoleInfo == null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(AkSDKConfig.onEnterRoleInfo.getRoleId(), AkSDKConfig.onEnterRoleInfo.getRoleLevel()+"",
                AkSDKConfig.onEnterRoleInfo.getRoleName(), AkSDKConfig.onEnterRoleInfo.getServerId(), AkSDKConfig.onEnterRoleInfo.getServerName());
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);


    }

    public void enterGame() {
        if (AkSDKConfig.onEnterRoleInfo == null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(AkSDKConfig.onEnterRoleInfo.getRoleId(), AkSDKConfig.onEnterRoleInfo.getRoleLevel()+"",
                AkSDKConfig.onEnterRoleInfo.getRoleName(), AkSDKConfig.onEnterRoleInfo.getServerId(), AkSDKConfig.onEnterRoleInfo.getServerName());
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);

    }

    public void roleUpLevel() {
        if (AkSDKConfig.onEnterRoleInfo == null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(AkSDKConfig.onEnterRoleInfo.getRoleId(), AkSDKConfig.onEnterRoleInfo.getRoleLevel()+"",
                AkSDKConfig.onEnterRoleInfo.getRoleName(), AkSDKConfig.onEnterRoleInfo.getServerId(), AkSDKConfig.onEnterRoleInfo.getServerName());
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);
    }

    //界面生命周期
    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    /**
     * Ends the whole process rather than only the activity, so nothing after this call runs.
     */
    public void onDestroy() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void onRestart() {
    }

    /**
     * Null or empty lists return at once. Otherwise every order's trans number goes into one list,
     * and that list is reported complete in a single call after the loop.
     */
    public void checkOrder( List<OrderResultInfo> orderList) {
        if (orderList == null || orderList.isEmpty()) {
            return;
        }
        List<String> cpOrderNumberList = new ArrayList<>();
        boolean isSucc = true;
        for (int i = 0; i < orderList.size(); i++) {

            boolean isCpOrderNoExist = isSucc;

            if (isCpOrderNoExist) {
                cpOrderNumberList.add(orderList.get(i).getTransNo());
            }else{
                sendProp(orderList.get(i));
            }
        }
        // 上报cp处理成功的订单列表

        VivoUnionHelper.reportOrderComplete(cpOrderNumberList);
    }

    /**
     * Records the cp order number through checkOrderId and ignores any exception, so the event
     * upload and completion report still happen.
     */
    private void sendProp(OrderResultInfo orderResultInfo){
        try {
            checkOrderId.addOrderId(mActivity, orderResultInfo.getCpOrderNumber(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSucc = true;

        if (isSucc) {

            VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
                @Override
                public void onReadResult(String result) {
                    SortedMap<String, String> sortedMap = new TreeMap<>();
                    sortedMap.put("ext2",result==null?"0":result);
                    sortedMap.put("game_ver", orderResultInfo.getProductPrice()+"");
                    UploadEvent.trackEventForParam(UploadEvent.VIVO_PAY,sortedMap);
                }
            });

            // Reports one order complete with the extra true flag, unlike the list form used by
            // checkOrder.
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);


        }
    }

    /**
     * Returns true when the channel exit dialog was shown and false when there is no activity yet,
     * so the caller can handle the back press itself. Cancelling the dialog does nothing;
     * confirming it finishes the activity and ends the process.
     */
    public boolean onBackPressed() {
        if (mActivity != null) {
            VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }

                @Override
                public void onExitConfirm() {
                    if (mActivity != null) {
                        mActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    }
                }
            });
            return true;
        }
        return false;
    }


    private void fillRealName() {
        VivoUnionSDK.fillRealNameInfo(mActivity, new FillRealNameCallback() {
            /**
             * @param result 返回0时，表示已实名制
             *               返回1时，表示成功，
             *               返回2时，表示失败，
             *               返回3时，表示实名状态未知，
             *               返回4时，表示apk版本不支持，
             *               返回5时，表示非vivo手机不支持。
             */
            @Override
            public void onRealNameStatus(int result) {
                // Every result is only logged; codes outside 0 to 5 are ignored.
                switch (result) {
                    case 0:
                        AKLogUtil.e("用户已实名制");
                        break;
                    case 1:
                        AKLogUtil.e("实名制成功");
                        break;
                    case 2:
                        AKLogUtil.e("实名制失败");
                        break;
                    case 3:
                        AKLogUtil.e("实名状态未知");
                        break;
                    case 4:
                        AKLogUtil.e("apk版本不支持，请去应用商店更新vivo服务安全插件");
                        break;
                    case 5:
                        AKLogUtil.e("非vivo手机不支持");
                        break;
                }
            }
        });
    }
}
