// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.plugin;

import cc.sylerel.framework.bean.AkPayParam;

public interface IPayPlugin {
    void pay(AkPayParam payParam);
}
