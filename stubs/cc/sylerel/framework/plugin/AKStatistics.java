// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The payment statistics are only logged.
package cc.sylerel.framework.plugin;

import android.util.Log;

import cc.sylerel.framework.bean.AkPayParam;
import cc.sylerel.framework.bean.AkRoleParam;

public class AKStatistics {
    private static final String TAG = "AKStatistics";
    private static final AKStatistics INSTANCE = new AKStatistics();

    public static AKStatistics getInstance() {
        return INSTANCE;
    }

    public void setPaymentStart(String orderId, String channel, String currency, float price) {
        Log.i(TAG, "paymentStart " + orderId + " " + channel + " " + price + " " + currency);
    }

    public void setPayment(String orderId, String channel, String currency, float price) {
        Log.i(TAG, "payment " + orderId + " " + channel + " " + price + " " + currency);
    }

    public void setGamePaymentStart(AkRoleParam role, AkPayParam payParam, String orderId, String channel,
                                    String currency, float price, float virtualCurrency, String productName, int count) {
        Log.i(TAG, "gamePaymentStart " + orderId + " " + channel + " " + price + " " + currency
                + " " + productName + " x" + count + " role=" + role);
    }

    public void setGamePayment(AkRoleParam role, AkPayParam payParam, String orderId, String channel,
                               String currency, float price, float virtualCurrency, String productName, int count) {
        Log.i(TAG, "gamePayment " + orderId + " " + channel + " " + price + " " + currency
                + " " + productName + " x" + count + " role=" + role);
    }
}
