// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// The host's screen where the player picks a pay channel: a plain list of the channels.
package cc.sylerel.framework.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cc.sylerel.framework.bean.AkPayParam;

public class AkRechargeSelectActivity extends Activity {
    private static AkPayParam akPayParam;

    public static AkPayParam getAkPayParam() {
        return akPayParam;
    }

    public static void setAkPayParam(AkPayParam payParam) {
        akPayParam = payParam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(akPayParam == null ? "" : akPayParam.getProductName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, AkPayChannelList.getServerPayList()));
        setContentView(list);
    }
}
