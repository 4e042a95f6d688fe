// Stands in for the app's backend server (https://api.service.example/api), which can't be had here.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HTTP server on 127.0.0.1 answering the app's POSTs to /api/<path> from the state in {@link #store}.
 * Every answer is the envelope {"code":0,"msg":"..","data":..}; code 0 is success. Each area adds its
 * endpoints in a file of its own, registered with one line in {@link #start(int)}.
 */
public class Backend {

    public static final Store store = new Store();
    private static final Map<String, Endpoint> endpoints = new HashMap<>();
    private static final Gson gson = new Gson();
    private static String testUrl;
    /** Files served under /files/<name>, e.g. uploaded pictures (see {@link #publish}). */
    public static final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private static String filesUrl;

    /**
     * Answers one request: returns {@link #ok} or {@link #fail}.
     */
    public interface Endpoint {
        Map<String, Object> handle(Req req) throws Exception;
    }

    /**
     * A request's parameters (JSON body or query string) and the user its token names (or null).
     */
    public static class Req {
        public final Map<String, String> params;
        public final Store.User user;
        /** The files of a multipart request, by field name. */
        public final Map<String, byte[]> files = new HashMap<>();

        Req(Map<String, String> params, Store.User user) {
            this.params = params;
            this.user = user;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    public static void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * Starts the server on the port (0 = any free one) and returns its base URL, e.g.
     * http://127.0.0.1:8080/api. The app uses it when the system property taobu.baseUrl holds it.
     */
    public static synchronized String start(int port) throws IOException {
        if (endpoints.isEmpty()) {
            UserEndpoints.register();
            ShopEndpoints.register();
            TaskEndpoints.register();
            WalletEndpoints.register();
            ShareEndpoints.register();
            BargainEndpoints.register();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", Backend::serve);
        server.createContext("/files/", Backend::file);
        filesUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    /**
     * For tests: starts the server once on a free port and points the app at it (call it before the
     * application starts, e.g. in @BeforeClass).
     */
    public static synchronized String forTests() throws IOException {
        if (testUrl == null) {
            testUrl = start(0);
        }
        // Set each time: test classes in another Robolectric sandbox run their own server.
        System.setProperty("taobu.baseUrl", testUrl);
        return testUrl;
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = ok(msg, null);
        reply.put("code", code);
        return reply;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String text;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                text = "no endpoint " + path;
            } else {
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> params = params(exchange, files);
                Map<String, Object> reply;
                if (params.containsKey("sign") && !params.get("sign").equals(sign(params))) {
                    reply = fail(1, "签名错误");
                } else {
                    Req req = new Req(params, store.byToken(params.get("token")));
                    req.files.putAll(files);
                    reply = endpoint.handle(req);
                }
                text = gson.toJson(reply);
            }
        } catch (Exception e) {
            status = 500;
            text = String.valueOf(e);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Serves the bytes at /files/<name> and returns that URL.
     */
    public static String publish(String name, byte[] bytes) {
        served.put(name, bytes);
        return filesUrl + name;
    }

    private static void file(HttpExchange exchange) throws IOException {
        byte[] bytes = served.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private static Map<String, String> params(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            Map<String, Object> json = gson.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            for (Map.Entry<String, Object> e : json.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(type.substring(type.indexOf("boundary=") + 9), raw, params, files);
        }
        return params;
    }

    /**
     * A multipart form: its fields go to params, its files (parts with a filename) to files.
     */
    private static void multipart(String boundary, byte[] raw, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                files.put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * The app's sign: MD5 (hex) of every other parameter as key=value& in key order.
     */
    private static String sign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
