// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework;

import cc.sylerel.framework.bean.AkRoleParam;

public class AkSDKConfig {
    private static final AkSDKConfig INSTANCE = new AkSDKConfig();

    public static String sUid;
    public static String sAccount;
    public static String sToken;
    public static String sNewUid;
    public static String sUserName;
    /** The role that the game entered with. */
    public static AkRoleParam onEnterRoleInfo;
    public static String AK_GAMEID = "";
    public static String AK_PARTNERID = "";
    public static String AK_CHANNEL_ID = "";
    /** The aggregation server's address. */
    public static String AK_URL = "";

    private boolean isLogin;
    private boolean isInit;

    public static AkSDKConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }
}
