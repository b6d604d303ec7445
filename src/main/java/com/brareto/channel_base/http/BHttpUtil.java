/*
 * Sends form-encoded POST requests off the main thread and hands the outcome back on it. post
 * copies the caller's map, optionally adds the shared client fields, then starts a thread that
 * runs request. That thread posts either the body text or the IOException to the BCallback through
 * a Handler on the main looper. request URL-encodes the form, writes it as UTF-8, and reads the
 * whole reply as UTF-8 text.
 */
package com.brareto.channel_base.http;

import android.os.Handler;
import android.os.Looper;

import com.brareto.channel_base.constants.ChannelConstants;
import com.brareto.channel_base.constants.UnionCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BHttpUtil {

    private static final BHttpUtil instance = new BHttpUtil();

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BHttpUtil getInstance() {
        return instance;
    }

    public void post(final String url, HashMap<String, Object> params, boolean common, final BCallback callback) {
        // A copy, so the added shared fields never change the caller's map.
        final HashMap<String, Object> form = new HashMap<>(params);
        if (common) {
            form.put(UnionCode.ServerParams.OS_TYPE, "android");
            form.put(UnionCode.ServerParams.UNION_CHANNEL, ChannelConstants.ChannelDefine.CHANNEL_NAME);
            form.put(UnionCode.ServerParams.SDK_VERSION, ChannelConstants.VERSION);
            form.put(UnionCode.ServerParams.AGENT_TYPE, ChannelConstants.ChannelDefine.AGENT_TYPE);
            // Whole seconds: integer division drops the milliseconds, so 12345 ms becomes 12.
            form.put(UnionCode.ServerParams.TIME, System.currentTimeMillis() / 1000);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only IOException goes to onFailure; any other exception ends the thread with
                    // no callback at all.
                    final String response = request(url, form);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String request(String url, Map<String, Object> form) throws IOException {
        StringBuilder body = new StringBuilder();
        // Field order follows HashMap iteration, which is unspecified.
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // String.valueOf turns numbers and null into text; for example, key "a b" with value 6
            // encodes as a+b=6.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an HTTP error status this throws IOException, so such replies reach onFailure
            // and their body is not read.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    result.write(buffer, 0, n);
                }
                return result.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
