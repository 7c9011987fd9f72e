/*
 * Serves the app's HTTP calls on a free local port. handle() parses query, form and multipart
 * fields, then checks the path against download paths, HTML pages and JSON endpoints registered by
 * routes() and the route classes. JSON endpoints run one at a time under the trips lock and reply
 * with success, errCode, msg and data; a thrown Failure gives its own code and message, and any
 * other runtime exception gives a 400. Log-in needs the code that sendCode stored and issues a
 * fresh tokenId, which token endpoints resolve through Call.passenger(). Pushes queue per
 * passenger until /push/poll drains them.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the passenger app's HTTP API server (the real service cannot be reached from here).
 * A JDK HTTP server on 127.0.0.1 with in-memory state, answering in the JSON shape the app's
 * beans read: {"success", "errCode", "msg", "data"}. Token endpoints check the tokenId header.
 * Runs and tests start it in-process and point the app at url() through the api.url property.
 */
public class ApiServer {

    /** An answer that is not a plain success: errCode and msg. */
    public static class Failure extends RuntimeException {
        final int errCode;

        public Failure(int errCode, String msg) {
            super(msg);
            this.errCode = errCode;
        }
    }

    /** One call: its parameters (query and form fields) and the passenger its token names. */
    public static class Call {
        public final Map<String, String> params;
        /** Uploaded files of a multipart request, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final String token;
        private final ApiServer server;

        Call(ApiServer server, Map<String, String> params, String token) {
            this.server = server;
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(1000, "缺少参数 " + name);
            }
            return value;
        }

        /** The passenger the tokenId header belongs to; 2000 (session expired) otherwise. */
        public Data.Passenger passenger() {
            Data.Passenger passenger = token == null ? null : server.byToken.get(token);
            if (passenger == null) {
                throw new Failure(2000, "登录已失效，请重新登录");
            }
            return passenger;
        }
    }

    interface Endpoint {
        Object answer(Call call);
    }

    private HttpServer http;
    private final int port;
    private final Gson gson = new Gson();
    final JsonObject seed = Data.seed();
    private final Random random = new Random();
    private final Map<String, Endpoint> json = new HashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, Data.Passenger> byMobile = new ConcurrentHashMap<>();
    final Map<String, Data.Passenger> byToken = new ConcurrentHashMap<>();
    final Map<String, Data.Driver> drivers = new LinkedHashMap<>();
    final Map<String, Data.Order> orders = new LinkedHashMap<>();
    final List<Map<String, String>> customCars = new ArrayList<>();
    /** The driver's side of orders, for runs and tests. */
    public final Trips trips = new Trips(this);

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        for (JsonElement driver : seed.getAsJsonArray("drivers")) {
            Data.Driver d = gson.fromJson(driver, Data.Driver.class);
            drivers.put(d.uuid, d);
        }
        routes();
        Home.routes(this);
        Booking.routes(this);
        Places.routes(this);
        Orders.routes(this);
        Wallet.routes(this);
        Profile.routes(this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The version record the version check answers from: the newest version and the oldest still usable. */
    public void setVersions(int latest, int oldestUsable) {
        seed.getAsJsonObject("version").addProperty("latest", latest);
        seed.getAsJsonObject("version").addProperty("oldestUsable", oldestUsable);
    }

    /** Stops answering: connections to the port are refused until resume(). */
    public synchronized void pause() {
        http.stop(0);
    }

    public synchronized void resume() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", this::handle);
            http.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code sent to this mobile, as the phone would receive it. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The custom-car requests received. */
    public List<Map<String, String>> customCars() {
        return customCars;
    }

    public Data.Order order(String uuid) {
        return orders.get(uuid);
    }

    public Data.Passenger passenger(String mobile) {
        return byMobile.get(mobile);
    }

    void addOrder(Data.Order order) {
        synchronized (orders) {
            orders.put(order.uuid, order);
        }
    }

    void json(String path, Endpoint endpoint) {
        json.put(path, endpoint);
    }

    void page(String path, String html) {
        pages.put(path, html);
    }

    Gson gson() {
        return gson;
    }

    /** The passenger with this uuid, or null. */
    Data.Passenger byUuid(String uuid) {
        for (Data.Passenger passenger : byMobile.values()) {
            if (passenger.uuid.equals(uuid)) {
                return passenger;
            }
        }
        return null;
    }

    /** Queues a push message for a passenger, as the push service would deliver it. */
    void push(String passengerUuid, String type, int operateCode, String title, String msg, Object data) {
        Data.Passenger passenger = byUuid(passengerUuid);
        if (passenger == null) {
            return;
        }
        Map<String, Object> socket = new LinkedHashMap<>();
        socket.put("success", true);
        socket.put("pushUUid", Data.id());
        socket.put("type", type);
        socket.put("msg", msg);
        socket.put("createTime", System.currentTimeMillis());
        socket.put("operateCode", operateCode);
        socket.put("data", data == null ? null : gson.toJson(data));
        Data.Push push = new Data.Push();
        push.title = title;
        push.message = msg;
        push.extra = gson.toJson(java.util.Collections.singletonMap("data", gson.toJson(socket)));
        synchronized (passenger.pushes) {
            passenger.pushes.add(push);
        }
    }

    private void routes() {
        json.put("/api/identify/sendCode.arport", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new Failure(1001, "手机号格式不正确");
            }
            if (!md5("mobile=" + mobile + "&noncestr=" + call.param("noncestr")).equals(call.param("sign"))) {
                throw new Failure(1002, "签名错误");
            }
            codes.put(mobile, String.format("%04d", random.nextInt(10000)));
            return null;
        });
        json.put("/api/passenger/userPassenger/login.arport", call -> {
            String mobile = call.param("mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(call.param("identifyCode"))) {
                throw new Failure(1003, "验证码错误");
            }
            codes.remove(mobile);
            Data.Passenger passenger = byMobile.computeIfAbsent(mobile, this::newPassenger);
            if (passenger.tokenId != null) {
                byToken.remove(passenger.tokenId);
            }
            passenger.tokenId = Data.id();
            byToken.put(passenger.tokenId, passenger);
            return passenger;
        });
        // the push service's delivery channel: the messages queued for an alias, once
        json.put("/push/poll", call -> {
            List<Data.Push> out = new ArrayList<>();
            Data.Passenger passenger = byUuid(call.param("alias"));
            if (passenger != null) {
                synchronized (passenger.pushes) {
                    out.addAll(passenger.pushes);
                    passenger.pushes.clear();
                }
            }
            return out;
        });
        pages.put("/api/base/userAgreement", "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
                + "<h1>用户协议</h1><p>使用本平台叫车服务前，请阅读并同意本协议。</p></body></html>");
    }

    /** A passenger's first log-in: the new-passenger coupons, and the enterprise account where the seed lists the mobile. */
    private Data.Passenger newPassenger(String mobile) {
        Data.Passenger passenger = new Data.Passenger(mobile);
        passenger.balance = seed.get("openingBalance").getAsDouble();
        for (JsonElement granted : seed.getAsJsonArray("newPassengerCoupons")) {
            Data.Coupon coupon = gson.fromJson(granted, Data.Coupon.class);
            coupon.useEndTime = System.currentTimeMillis() + granted.getAsJsonObject().get("days").getAsLong() * 24 * 3600 * 1000;
            passenger.coupons.add(coupon);
        }
        JsonObject enterprise = seed.getAsJsonObject("enterprise");
        for (JsonElement listed : enterprise.getAsJsonArray("mobiles")) {
            if (listed.getAsString().equals(mobile)) {
                passenger.entBalance = enterprise.get("balance").getAsDouble();
                passenger.entLimitLeft = enterprise.get("myLimit").getAsDouble();
            }
        }
        return passenger;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        }
        byte[] out;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        if (path.startsWith("/download/")) {
            out = Profile.face(this, path);
            contentType = "application/vnd.android.package-archive";
        } else if (pages.containsKey(path)) {
            out = pages.get(path).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else if (json.containsKey(path)) {
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Call call = new Call(this, params, exchange.getRequestHeaders().getFirst("tokenId"));
                call.files.putAll(files);
                Object data;
                synchronized (trips) {
                    data = json.get(path).answer(call);
                }
                reply.put("success", true);
                reply.put("errCode", 0);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Failure failure) {
                reply.put("success", false);
                reply.put("errCode", failure.errCode);
                reply.put("msg", failure.getMessage());
            } catch (RuntimeException malformed) {
                status = 400;
                reply.put("msg", String.valueOf(malformed));
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = "Not Found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text parts to params, file parts to files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    static String md5(String source) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
