/*
 * Sets up the host side for one test. The constructor writes the settings the plug-in reads into
 * PlatformConfig and AkSDKConfig. Because these are static and outlive a test, it also clears the
 * login, role, account, pay and channel values a previous test may have left. It then creates the
 * game's Activity and collects each result callback. Build it before any plug-in in a test.
 */
package cc.raltato.vivo;

import android.app.Activity;

import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.util.AKHttpUtil;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part in the tests: its settings, the game's Activity and what the game is told. */
public class Host {
    /**
     * Filled in pairs by the callback below: codes.get(i) and answers.get(i) come from the same
     * callback, in the order the game was told.
     */
    public final List<Integer> codes = new ArrayList<>();
    public final List<JSONObject> answers = new ArrayList<>();
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public Host() {
        PlatformConfig config = PlatformConfig.getInstance();
        config.setData("appId", "105000001");
        config.setData("appKey", "key-of-the-game");
        config.setData("AK_GAMEID", "100");
        config.setData("AK_PARTNERID", "9");
        config.setData("AK_GAME_PKG", "game_pkg");
        config.setData("AK_NEWPAYNOTICEURL", "https://pay.example/notice");
        AkSDKConfig.AK_GAMEID = "100";
        AkSDKConfig.AK_PARTNERID = "9";
        AkSDKConfig.AK_CHANNEL_ID = "vivo";
        AkSDKConfig.sUid = null;
        AkSDKConfig.sToken = null;
        AkSDKConfig.onEnterRoleInfo = null;
        AkSDKConfig.getInstance().setIsLogin(false);
        // Defaults are no vivo account, a cancelled pay result, no missed orders and no pay
        // channel list. Tests set their own before calling the plug-in.
        VivoUnionSDK.setAccount(null, null, null);
        VivoUnionSDK.setPayResult(VivoUnionSDK.PAY_CANCEL, null);
        VivoUnionSDK.setMissedOrders(new ArrayList<>());
        AKHttpUtil.setPayChannel(null);
        x.setApp(RuntimeEnvironment.getApplication());
        AkSDK.getInstance().setActivity(activity);
        AkSDK.getInstance().setResultCallback((code, data) -> {
            codes.add(code);
            answers.add(data);
        });
    }

    /** What was logged under the tag, one message a line. */
    public static String log(String tag) {
        // Empty when nothing was logged under the tag. Each message ends with a newline, so
        // callers search the text or trim it.
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }
}
