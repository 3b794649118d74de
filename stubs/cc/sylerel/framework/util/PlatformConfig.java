// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The settings that the host reads from its config at start; here the host's part sets them.
package cc.sylerel.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final PlatformConfig INSTANCE = new PlatformConfig();
    private final Map<String, String> data = new HashMap<>();

    public static PlatformConfig getInstance() {
        return INSTANCE;
    }

    public String getData(String key, String defaultValue) {
        String value = data.get(key);
        return value == null ? defaultValue : value;
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }
}
