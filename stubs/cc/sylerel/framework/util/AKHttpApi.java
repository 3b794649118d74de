// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
// A real HTTP request, off the main thread; its JSON answer reaches the callback on the main thread,
// an empty JSONObject when the request or its answer fails.
package cc.sylerel.framework.util;

import android.os.Handler;
import android.os.Looper;

import cc.sylerel.framework.utils.http.IHttpRequestJsonCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AKHttpApi {
    public enum ProxySdkHttpMethod {
        GET, POST
    }

    public void send(final ProxySdkHttpMethod method, final String url, final Map<String, String> params,
                     final IHttpRequestJsonCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject result;
            try {
                result = new JSONObject(request(method, url, params));
            } catch (Exception e) {
                AKLogUtil.e("AKHttpApi", "request failed: " + e);
                result = new JSONObject();
            }
            final JSONObject answer = result;
            main.post(() -> callBack.callBack(answer));
        }).start();
    }

    private static String request(ProxySdkHttpMethod method, String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method.name());
            if (method == ProxySdkHttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
