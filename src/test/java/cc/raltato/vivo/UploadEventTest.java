/*
 * Checks that UploadEvent.trackEventForParam logs the event as JSON under the dkmHttp tag. The
 * event takes its user fields from AkSDKConfig and keeps the given params.
 */
package cc.raltato.vivo;

import static org.junit.Assert.assertEquals;

import cc.sylerel.framework.AkSDKConfig;

import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadEventTest {

    @Test
    public void eventGoesToTheHostsLogWithTheUserAndAnEmptyRole() throws Exception {
        // Only its constructor matters here: it resets the statics and leaves no role entered.
        new Host();
        AkSDKConfig.sNewUid = "u-7";
        AkSDKConfig.sUserName = "vivo_u-7";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ext2", "channel-9");

        UploadEvent.trackEventForParam(UploadEvent.VIVO_LOGIN, params);

        // Host.log ends the message with a newline; trim removes it so the single logged event
        // parses as one object.
        JSONObject event = new JSONObject(Host.log("dkmHttp").trim());
        assertEquals("vivo_data_login", event.getString("event_name"));
        assertEquals("u-7", event.getString("user_id"));
        assertEquals("vivo_u-7", event.getString("user_name"));
        // With no role entered, role_level comes out 0.
        assertEquals(0, event.getInt("role_level"));
        assertEquals("channel-9", event.getJSONObject("params").getString("ext2"));
    }
}
