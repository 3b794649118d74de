/*
 * Drives ProxyPayPlugin against a fresh Host in each test, with vivo's answers set through
 * VivoUnionSDK beforehand. Each test checks the logged payV2 request, the order completion
 * reported back to vivo, the codes the game receives, and the statistics and event logs. setUp
 * runs application start and init, so every codes list begins with init's 1. It sets the vivo
 * account but does not log in; each test logs in itself when it needs to.
 */
package cc.raltato.vivo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cc.raltato.vivo.Host;
import cc.raltato.vivo.ProxyPluginSDK;
import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.recharge.AkPayChannelList;
import cc.sylerel.framework.recharge.AkRechargeSelectActivity;
import cc.sylerel.framework.util.AKHttpUtil;
import cc.sylerel.framework.utils.x;

import com.sun.net.httpserver.HttpServer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyPayPluginTest {
    private Host host;
    private ProxyUserPlugin user;
    private ProxyPayPlugin payPlugin;
    /**
     * Price 6.5 for role r1 at level 12. Its order id stays null until pay assigns one.
     */
    private AkPayParam param;

    @Before
    public void setUp() {
        host = new Host();
        user = new ProxyUserPlugin(host.activity);
        payPlugin = new ProxyPayPlugin(host.activity);
        AkSDKConfig.onEnterRoleInfo = new AkRoleParam("r1", 12, "hero", "s1", "server one");
        param = new AkPayParam("p60", "60 gems", "a bag of gems", 6.5f, AkSDKConfig.onEnterRoleInfo, "ext");
        user.applicationOnCreate(x.app());
        user.initChannelSDK();
        // The account is set but login is left out, so payBeforeLoginLogsInInstead can pay while
        // logged out.
        VivoUnionSDK.setAccount("player", "open-1", "token-1");
    }

    @Test
    public void paidOrderIsReportedAndTheGameTold() {
        user.login();
        // Result 0 with vivo transaction T100 makes the pay succeed.
        VivoUnionSDK.setPayResult(0, new OrderResultInfo("T100", "O100", "6.5"));

        payPlugin.pay(param);

        String vivo = Host.log("VivoUnionSDK");
        // The trailing comma or brace pins each value as whole, so a longer value would not match.
        assertTrue(vivo.contains("cpOrderNo=" + param.getOrderID() + ","));
        // The amount goes to vivo in hundredths: 6.5 × 100 = 650.
        assertTrue(vivo.contains("orderAmount=650,"));
        // AK_NEWPAYNOTICEURL + "/" + AK_PARTNERID + "/" + AK_GAME_PKG from Host's settings.
        assertTrue(vivo.contains("notifyUrl=https://pay.example/notice/9/game_pkg,"));
        assertTrue(vivo.contains("vivoSignature=" + ProxyPluginSDK.getSignature(param, "") + ","));
        assertTrue(vivo.contains("extUid=open-1}"));
        // After a paid result, T100 is reported complete with sendProp false, and the game gets 9
        // after init's 1.
        assertTrue(vivo.contains("reportOrderComplete [T100] sendProp=false"));
        assertEquals(Arrays.asList(1, 9), host.codes);
        assertTrue(Host.log("AKStatistics").contains("gamePayment " + param.getOrderID()));
        assertTrue(Host.log("dkmHttp").contains("\"event_name\":\"vivo_data_pay\""));
        // The price 6.5 is expected under game_ver in the pay event.
        assertTrue(Host.log("dkmHttp").contains("\"game_ver\":\"6.5\""));
        assertTrue(Host.log("DkmUpdataEventCls").contains("pay_success"));
    }

    @Test
    public void unpaidAnswersOfVivo() throws Exception {
        user.login();
        // Results -1 and -2 each tell the game 11, each with its own msg. -100 tells it nothing,
        // yet the missed order T7 set just before is still reported complete.
        VivoUnionSDK.setPayResult(-1, null);
        payPlugin.pay(param);
        VivoUnionSDK.setPayResult(-2, null);
        payPlugin.pay(param);
        VivoUnionSDK.setMissedOrders(Collections.singletonList(new OrderResultInfo("T7", "O7", "6.5")));
        VivoUnionSDK.setPayResult(-100, null);
        payPlugin.pay(param);

        assertEquals(Arrays.asList(1, 11, 11), host.codes);
        // answers.get(0) is init's; indexes 1 and 2 belong to the first two pays.
        assertEquals("取消支付", host.answers.get(1).getString("msg"));
        assertEquals("支付失败", host.answers.get(2).getString("msg"));
        assertTrue(Host.log("VivoUnionSDK").contains("reportOrderComplete [T7] sendProp=false"));
        assertFalse(Host.log("DkmUpdataEventCls").contains("pay_success"));
    }

    @Test
    public void refusedOrderTellsTheGame() {
        user.login();
        // A price of 0 is refused before vivo is reached: the game gets 11 and payV2 is never
        // logged.
        payPlugin.pay(new AkPayParam("p0", "nothing", "", 0f, AkSDKConfig.onEnterRoleInfo, ""));

        assertEquals(Arrays.asList(1, 11), host.codes);
        assertFalse(Host.log("VivoUnionSDK").contains("payV2"));
    }

    @Test
    public void payBeforeLoginLogsInInstead() {
        // With an account but no login, pay logs the player in instead of paying, so the param
        // keeps its null order id.
        payPlugin.pay(param);

        assertTrue(AkSDKConfig.getInstance().isLogin());
        assertFalse(Host.log("VivoUnionSDK").contains("payV2"));
        assertNull(param.getOrderID());
    }

    @Test
    public void payType2OpensTheHostsChannelChoice() {
        user.login();
        // With a channel list set, pay goes to the host's own channel screen instead. The list
        // reaches AkPayChannelList, the same param object reaches AkRechargeSelectActivity, and
        // vivo is never called.
        AKHttpUtil.setPayChannel(new JSONArray(Arrays.asList("alipay", "wechat")));

        payPlugin.pay(param);

        assertEquals(Arrays.asList("alipay", "wechat"), AkPayChannelList.getServerPayList());
        assertSame(param, AkRechargeSelectActivity.getAkPayParam());
        assertEquals(AkRechargeSelectActivity.class.getName(),
                shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Host.log("VivoUnionSDK").contains("payV2"));
    }

    @Test
    public void payOrderIdAsksTheAggregationServer() throws Exception {
        List<String> requests = new ArrayList<>();
        // Held in an array so the handler lambda sees the second answer when it is swapped in.
        String[] answer = {"{\"state\":1,\"data\":{\"orderId\":\"A1\"}}"};
        // Port 0 lets the system choose a free port, which is then read back into AK_URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery());
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AkSDKConfig.AK_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        List<String> results = new ArrayList<>();
        AKHttpUtil.SuccessCallback callback = new AKHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                results.add("ok " + data.optString("orderId"));
            }

            @Override
            public void onFaile(String msg) {
                results.add("fail " + msg);
            }
        };
        try {
            ProxyPayPlugin.payOrderId(host.activity, "u1", param, callback);
            // waitFor polls and idles the main looper so any callback posted there can run.
            waitFor(results, 1);
            answer[0] = "{\"state\":0,\"error_msg\":\"sold out\"}";
            ProxyPayPlugin.payOrderId(host.activity, "u1", param, callback);
            waitFor(results, 2);
        } finally {
            server.stop(0);
        }

        // A POST whose query names the method and carries args made only of letters, digits, '_'
        // and '-'.
        assertTrue(requests.get(0).matches("POST m=Pay_GnDealOrder&args=[A-Za-z0-9_-]+"));
        assertEquals(Arrays.asList("ok A1", "fail sold out"), results);
        // State 1 passes data to onSuccess and tells the game nothing. State 0 passes error_msg to
        // onFaile and also tells the game 11.
        assertEquals(Arrays.asList(1, 11), host.codes);
        assertEquals("获取订单号失败", host.answers.get(1).getString("msg"));
    }

    @Test
    public void signatureFollowsVivosRule() throws Exception {
        // Price 1 gives orderAmount 100. The order id O1 also appears in extInfo, joined to the
        // appId by |.
        AkPayParam gift = new AkPayParam("p1", "gift", "", 1f, AkSDKConfig.onEnterRoleInfo, "");
        gift.setOrderID("O1");

        // The expected string follows VivoSignUtils.getVivoSign's rule: pairs in sorted key order,
        // each ended by &, then the MD5 of appKey. The whole string is hashed once more.
        String signed = "appId=105000001&balance=0&cpOrderNumber=O1&extInfo=O1|105000001&level=12"
                + "&notifyUrl=https://pay.example/notice/9/game_pkg&orderAmount=100&party=工会&productName=gift"
                + "&roleId=r1&roleName=hero&serverName=server one&vip=vip0&" + md5("key-of-the-game");
        assertEquals(md5(signed), ProxyPluginSDK.getSignature(gift, ""));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as unsigned and %032x pads leading zeros, so this matches
        // VivoSignUtils' per-byte hex.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static void waitFor(List<String> results, int count) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about 5 s, and leaves the assertions to fail.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
