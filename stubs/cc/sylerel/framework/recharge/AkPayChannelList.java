// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.recharge;

import java.util.ArrayList;

/** The pay channels that the server offers for the current order. */
public class AkPayChannelList {
    private static ArrayList<String> serverPayList = new ArrayList<>();

    public static ArrayList<String> getServerPayList() {
        return serverPayList;
    }

    public static void setServerPayList(ArrayList<String> payList) {
        serverPayList = payList;
    }
}
