// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The orders whose props were delivered, so that none is delivered twice.
package cc.sylerel.framework.util;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class checkOrderId {
    private static final Map<String, String> ORDERS = new LinkedHashMap<>();

    public static void addOrderId(Context context, String orderId, String extra) {
        ORDERS.put(orderId, extra);
    }
}
