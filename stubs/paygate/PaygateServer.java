// Stand-in for the platform server at api.paygate.example: HTTPS on port 443 of this machine,
// orders kept in memory. Tests and the example start and stop it.
package paygate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PaygateServer {

    private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    private static final AtomicLong sequence = new AtomicLong();

    private static HttpsServer server;

    public static void start() throws Exception {
        char[] password = "paygate".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/paygate.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v1/PayNew/", PaygateServer::handle);
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        byte[] reply;
        try {
            String path = exchange.getRequestURI().getPath();
            reply = (path.endsWith("/createOrder") ? createOrder(form) : vivoOrder(form)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static JSONObject createOrder(Map<String, String> order) throws JSONException {
        String charge = order.getOrDefault("total_charge", "");
        if (order.getOrDefault("product_name", "").isEmpty()) {
            return reply(0, "商品名称不能为空", "");
        }
        if (!charge.matches("[1-9][0-9]*")) {
            return reply(0, "金额必须为正整数", "");
        }
        String orderSn = "PG" + sequence.incrementAndGet();
        orders.put(orderSn, order);
        return reply(1, "success", new JSONObject().put("order_sn", orderSn)
                .put("callback_url", "https://api.paygate.example/v1/PayNew/vivoNotify"));
    }

    private static JSONObject vivoOrder(Map<String, String> request) throws JSONException {
        Map<String, String> order = orders.get(request.getOrDefault("order_sn", ""));
        if (order == null) {
            return reply(0, "订单不存在", "unknown order_sn");
        }
        String orderNumber = "VV" + sequence.incrementAndGet();
        String accessKey = Integer.toHexString((orderNumber + order.get("out_trade_no") + order.get("total_charge")).hashCode());
        return reply(1, "success", new JSONObject().put("orderNumber", orderNumber).put("accessKey", accessKey));
    }

    private static JSONObject reply(int ret, String msg, Object content) throws JSONException {
        return new JSONObject().put("ret", ret).put("msg", msg).put("content", content);
    }
}
