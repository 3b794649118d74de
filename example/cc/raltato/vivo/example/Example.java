/*
 * Runs the plug-in once through a game's life under Robolectric and prints a transcript. It fills
 * the host's settings and registers a result callback. It then calls the user and pay plug-ins in
 * a host's order: application start, init, login, enter game, pay and logout. Last it starts
 * SplashActivity. After each call, step prints every answer the game got and every message newly
 * logged under the VivoUnionSDK tag.
 */
package cc.raltato.vivo.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import cc.raltato.vivo.plugin.ProxyPayPlugin;
import cc.raltato.vivo.plugin.ProxyUserPlugin;
import cc.raltato.vivo.plugin.SplashActivity;
import cc.sylerel.framework.AkSDKConfig;
import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.bean.AkRoleParam;
import cc.sylerel.framework.util.PlatformConfig;
import cc.sylerel.framework.utils.x;
import cc.sylerel.openapi.AkSDK;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Does the host's part: sets it up, calls the plug-ins as the host would and prints what the game is told. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Count of result callbacks so far. step compares it before and after a call to spot calls
     * that tell the game nothing.
     */
    private int answers;

    @Test
    public void run() {
        // Read back through PlatformConfig. The notice URL, partner id and package together form
        // the pay notify address, which ProxyPayPluginTest expects as .../notice/9/game_pkg.
        String[][] settings = {{"appId", "105000001"}, {"appKey", "key-of-the-game"}, {"AK_GAMEID", "100"},
                {"AK_PARTNERID", "9"}, {"AK_GAME_PKG", "game_pkg"}, {"AK_NEWPAYNOTICEURL", "https://pay.example/notice"}};
        for (String[] setting : settings) {
            PlatformConfig.getInstance().setData(setting[0], setting[1]);
        }
        // The same ids go on AkSDKConfig's static fields too, so both places agree whichever one
        // the plug-in reads.
        AkSDKConfig.AK_GAMEID = "100";
        AkSDKConfig.AK_PARTNERID = "9";
        AkSDKConfig.AK_CHANNEL_ID = "vivo";
        Application app = RuntimeEnvironment.getApplication();
        x.setApp(app);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AkSDK.getInstance().setActivity(game);
        // Registered before any plug-in call, because initChannelSDK already answers through it.
        AkSDK.getInstance().setResultCallback((code, data) -> {
            answers++;
            System.out.println("  game told " + code + " " + data);
        });

        ProxyUserPlugin user = new ProxyUserPlugin(game);
        ProxyPayPlugin pay = new ProxyPayPlugin(game);
        step("applicationOnCreate", () -> user.applicationOnCreate(app));
        step("initChannelSDK", user::initChannelSDK);
        // The vivo account must exist before login. With none, login reports a failure instead, as
        // ProxyUserPluginTest shows.
        VivoUnionSDK.setAccount("player", "vivo-open-id", "vivo-token");
        step("login", user::login);
        System.out.println("  logged in: " + AkSDKConfig.getInstance().isLogin() + ", uid " + AkSDKConfig.sUid);
        // Set before enterGame and pay. enterGame reports this role, and AkPayParam copies its
        // fields when it is built.
        AkSDKConfig.onEnterRoleInfo = new AkRoleParam("role-1", 10, "hero", "s1", "server one");
        step("enterGame", user::enterGame);
        step("pay", () -> pay.pay(new AkPayParam("gems60", "60 gems", "a bag of gems", 6f, AkSDKConfig.onEnterRoleInfo, "")));
        step("logout", user::logout);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("> SplashActivity starts " + shadowOf(splash).getNextStartedActivity());
    }

    private void step(String call, Runnable run) {
        System.out.println("> " + call);
        int before = answers;
        // Log size taken before the call, so the loop below prints only the messages this call
        // adds.
        int vivoBefore = ShadowLog.getLogsForTag("VivoUnionSDK").size();
        run.run();
        if (answers == before) {
            System.out.println("  (the game is told nothing)");
        }
        List<ShadowLog.LogItem> vivo = ShadowLog.getLogsForTag("VivoUnionSDK");
        for (ShadowLog.LogItem item : vivo.subList(vivoBefore, vivo.size())) {
            System.out.println("  vivo got " + item.msg);
        }
    }
}
