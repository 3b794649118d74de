// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The host's customer-service screen: a plain text.
package cc.sylerel.framework.extend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AkCustomerAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("客服中心");
        setContentView(text);
    }
}
