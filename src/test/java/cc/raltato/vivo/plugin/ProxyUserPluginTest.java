/*
 * Tests ProxyUserPlugin against a fresh Host in each test. Tests call the plug-in's lifecycle
 * methods in a host's order: application start, init, login, role reports, logout and back press.
 * Each test checks three outputs: the codes and answers the game receives, the VivoUnionSDK log of
 * calls made, and the event log tags. Most tests run initChannelSDK first, because init's answer
 * is the 1 that every codes list starts with.
 */
package cc.raltato.vivo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cc.raltato.vivo.Host;
import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.extend.AkCustomerAct;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProxyUserPluginTest {
    private Host host;
    private ProxyUserPlugin user;

    @Before
    public void setUp() {
        host = new Host();
        user = new ProxyUserPlugin(host.activity);
    }

    @Test
    public void applicationStartInitsVivoAndCompletesTheOrdersVivoHandsOver() {
        user.applicationOnCreate(x.app());
        // The appId comes from Host's PlatformConfig settings.
        assertTrue(Host.log("VivoUnionSDK").contains("initSdk appId=105000001"));

        VivoUnionSDK.setMissedOrders(Arrays.asList(new OrderResultInfo("T1", "O1", "6"), new OrderResultInfo("T2", "O2", "30")));
        // The missed-order handler registered at application start reports every order vivo hands
        // over in one call, with sendProp false.
        VivoUnionSDK.queryMissOrderResult("open-1");
        assertTrue(Host.log("VivoUnionSDK").contains("reportOrderComplete [T1, T2] sendProp=false"));
    }

    @Test
    public void initTellsTheGameItsIds() throws Exception {
        user.initChannelSDK();

        assertTrue(AkSDKConfig.getInstance().isInit());
        assertEquals(Collections.singletonList(1), host.codes);
        JSONObject info = host.answers.get(0);
        // game_id is 100 in both PlatformConfig and AkSDKConfig, so this check cannot tell which
        // one is read. game_pkg is set only in PlatformConfig.
        assertEquals("100", info.getString("game_id"));
        assertEquals("9", info.getString("partner_id"));
        assertEquals("vivo", info.getString("channel_id"));
        assertEquals("game_pkg", info.getString("game_pkg"));
    }

    @Test
    public void loginChecksTheVivoTokenAndLogsIn() {
        user.applicationOnCreate(x.app());
        user.initChannelSDK();
        VivoUnionSDK.setAccount("player", "open-1", "token-1");
        // Set before login, and completed during it: login leads to vivo's missed orders, here T9,
        // being reported.
        VivoUnionSDK.setMissedOrders(Collections.singletonList(new OrderResultInfo("T9", "O9", "6")));

        user.login();

        // A good login stores the open id and token and tells the game nothing new, so codes stays
        // [1].
        assertTrue(AkSDKConfig.getInstance().isLogin());
        assertEquals("open-1", AkSDKConfig.sUid);
        assertEquals("token-1", AkSDKConfig.sToken);
        assertTrue(Host.log("DkmUpdataEventCls").contains("open_user_win_success"));
        assertTrue(Host.log("AKSDK").contains("非vivo手机不支持"));
        assertTrue(Host.log("AKSDK").contains("获取实名制信息失败"));
        String events = Host.log("dkmHttp");
        assertTrue(events.contains("\"event_name\":\"vivo_data_login\""));
        // The login event carries ext2 as "0".
        assertTrue(events.contains("\"ext2\":\"0\""));
        assertTrue(Host.log("VivoUnionSDK").contains("reportOrderComplete [T9]"));
        assertEquals(Collections.singletonList(1), host.codes);
    }

    @Test
    public void loginFailsWithoutATokenOrWhenCancelled() throws Exception {
        user.initChannelSDK();
        VivoUnionSDK.setAccount("player", "open-1", "");
        user.login();
        VivoUnionSDK.setAccount(null, null, null);
        user.login();

        // An empty token and a missing account each give 4; answers.get(2) is the second login's
        // answer.
        assertEquals(Arrays.asList(1, 4, 4), host.codes);
        assertEquals("登录失败", host.answers.get(2).getString("msg"));
        assertFalse(AkSDKConfig.getInstance().isLogin());
    }

    @Test
    public void game664IsToldInitAgainOnLogin() {
        // Only PlatformConfig gets 664 while AkSDKConfig.AK_GAMEID stays 100. Login then sends 1
        // again before failing with 4, since Host left no account.
        PlatformConfig.getInstance().setData("AK_GAMEID", "664");
        user.initChannelSDK();
        user.login();

        assertEquals(Arrays.asList(1, 1, 4), host.codes);
    }

    @Test
    public void logoutTellsTheGameTheUser() throws Exception {
        user.initChannelSDK();
        VivoUnionSDK.setAccount("player", "open-1", "token-1");
        user.login();

        user.logout();

        assertFalse(AkSDKConfig.getInstance().isLogin());
        assertEquals(Arrays.asList(1, 7), host.codes);
        assertEquals("open-1", host.answers.get(1).getString("uid"));
        // The logout answer's account is "vivo_" plus the open id.
        assertEquals("vivo_open-1", host.answers.get(1).getString("account"));
    }

    @Test
    public void roleReportsHandTheRoleToVivo() {
        user.initChannelSDK();
        AkSDKConfig.onEnterRoleInfo = new AkRoleParam("r1", 12, "hero", "s1", "server one");

        // createRole, enterGame and roleUpLevel each report the role once.
        user.createRole();
        user.enterGame();
        user.roleUpLevel();

        String log = Host.log("VivoUnionSDK");
        String role = "reportRoleInfo VivoRoleInfo{roleId=r1, roleLevel=12, roleName=hero, serverId=s1, serverName=server one}";
        // Counts occurrences: limit -1 keeps trailing empty parts, so parts − 1 = matches. For
        // example "xAyA" split on "A" gives three parts, meaning two matches. Pattern.quote is
        // needed because the text contains regex braces.
        assertEquals(3, log.split(Pattern.quote(role), -1).length - 1);
    }

    @Test
    public void roleReportsNeedARoleAndAnActivity() {
        user.initChannelSDK();
        // No role entered yet, so no report.
        user.enterGame();
        AkSDKConfig.onEnterRoleInfo = new AkRoleParam("r1", 12, "hero", "s1", "server one");
        AkSDK.getInstance().setActivity(null);
        // After the activity is cleared, init is run again before the second report.
        user.initChannelSDK();
        user.enterGame();

        assertFalse(Host.log("VivoUnionSDK").contains("reportRoleInfo"));
    }

    @Test
    public void customerServiceOpensTheHostScreen() {
        user.openCustomerserviceCenter();

        assertEquals(AkCustomerAct.class.getName(),
                shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressAsksVivoToExitAndCancelKeepsTheGame() {
        user.initChannelSDK();

        // true means the plug-in consumed the press and showed an AlertDialog.
        assertTrue(user.onBackPressed());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the click posted. Only after that does the
        // activity's finishing state show the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.activity.isFinishing());
    }

    @Test
    public void backPressWithoutAnActivityIsLeftToTheGame() {
        AkSDK.getInstance().setActivity(null);
        user.initChannelSDK();

        // Without an activity, the press is not consumed, so the game handles it.
        assertFalse(user.onBackPressed());
    }
}
