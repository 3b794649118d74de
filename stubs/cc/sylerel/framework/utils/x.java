// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.utils;

import android.app.Application;

public class x {
    private static Application app;

    public static Application app() {
        return app;
    }

    /** Set by the host at start. */
    public static void setApp(Application application) {
        app = application;
    }
}
