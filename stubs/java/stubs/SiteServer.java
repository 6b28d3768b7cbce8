package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * A stand-in for the community site's server, for tests and the README's start command: the real
 * server can't be had. It answers the actions that app.api.ApiClient sends (see
 * stubs/protocol.md: {@code <endpoint>?a=<action>}, form-encoded signed params, session
 * uid/token, the {"code":0,"msg":..,"data":..} envelope) from an in-memory store seeded from
 * site.json, keeps what the app posts and serves it back where the app lists it. It refuses a bad
 * signature (400), a missing required field (400), a wrong password (400) and an action that needs
 * a login without a valid session (401). Images are solid-colour placeholders made here and served
 * at /img/&lt;name&gt;.png. No dependency beyond the JDK.
 */
public final class SiteServer {

    /** A refusal: becomes {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final int code;
        /** What the refusal carries besides its message (a 403's quota). */
        final Map<String, Object> data;

        Fail(int code, String msg) {
            this(code, msg, obj());
        }

        Fail(int code, String msg, Map<String, Object> data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its action, params and the signed-in user (0 when none). */
    final class Req {
        final String action;
        final Map<String, String> params;
        final long uid;

        Req(String action, Map<String, String> params, long uid) {
            this.action = action;
            this.params = params;
            this.uid = uid;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** The first non-empty of the given params, or "". */
        String any(String... keys) {
            for (String k : keys) {
                if (!str(k).isEmpty()) return str(k);
            }
            return "";
        }

        long num(String key, long def) {
            try {
                return Long.parseLong(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key) {
            String v = str(key).trim();
            if (v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
            return v;
        }

        long login() {
            if (uid == 0) throw new Fail(401, "请先登录");
            return uid;
        }

        Map<String, Object> user() {
            return find("users", "uid", login());
        }
    }

    static final String SIGN_KEY = "zssq";

    final HttpServer http;
    final Map<String, Handler> actions = new HashMap<>();
    final Map<String, List<Map<String, String>>> received = new HashMap<>();
    /** Every table of the seed file (boards, threads, users, ...), rows as JSON objects. */
    final Map<String, List<Map<String, Object>>> store = new LinkedHashMap<>();
    Map<String, Object> config;
    /** The seed file's other objects: site-set pages (categories, prices, options) by action. */
    final Map<String, Map<String, Object>> pages = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    private SiteServer(int port) throws IOException {
        seed();
        Actions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static SiteServer start(int port) {
        try {
            return new SiteServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String endpoint() {
        return base() + "/api/zssq/index.php";
    }

    String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The params of each request received for the action, oldest first. */
    public synchronized List<Map<String, String>> received(String action) {
        return new ArrayList<>(received.getOrDefault(action, Collections.emptyList()));
    }

    public static void main(String[] args) {
        SiteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.endpoint());
    }

    // ---- seed and store ----

    @SuppressWarnings("unchecked")
    void seed() throws IOException {
        Map<String, Object> root;
        try (InputStream in = SiteServer.class.getResourceAsStream("/site.json")) {
            if (in == null) throw new IOException("site.json is not on the class path");
            root = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        config = (Map<String, Object>) root.remove("config");
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (e.getValue() instanceof List) store.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            if (e.getValue() instanceof Map) pages.put(e.getKey(), (Map<String, Object>) e.getValue());
        }
    }

    List<Map<String, Object>> table(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows of a table whose fields equal the given key/value pairs (a null or "" value matches all). */
    List<Map<String, Object>> where(String name, Object... keyValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(name)) {
            boolean ok = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                Object want = keyValues[i + 1];
                if (want == null || "".equals(want)) continue;
                if (!String.valueOf(want).equals(String.valueOf(row.get((String) keyValues[i])))) ok = false;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    Map<String, Object> find(String name, String key, Object value) {
        List<Map<String, Object>> rows = where(name, key, value == null ? "-" : value);
        if (rows.isEmpty()) throw new Fail(404, "内容不存在或已删除");
        return rows.get(0);
    }

    /** Adds a row with the next id under idKey (and "id"), the time and the poster. */
    Map<String, Object> insert(String name, String idKey, Map<String, Object> row) {
        long next = 1;
        for (Map<String, Object> r : table(name)) {
            Object id = r.get(idKey);
            if (id instanceof Number) next = Math.max(next, ((Number) id).longValue() + 1);
        }
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.put(idKey, next);
        out.putIfAbsent("id", next);
        out.putIfAbsent("dateline", System.currentTimeMillis() / 1000);
        table(name).add(0, out);
        return out;
    }

    /** Flips the mark (table, uid, kind, ref) and returns whether it is now on. */
    boolean toggle(String name, long uid, String kind, String ref) {
        List<Map<String, Object>> rows = where(name, "uid", uid, "kind", kind, "ref", ref);
        if (!rows.isEmpty()) {
            table(name).removeAll(rows);
            return false;
        }
        table(name).add(0, obj("uid", uid, "kind", kind, "ref", ref, "dateline", System.currentTimeMillis() / 1000));
        return true;
    }

    boolean marked(String name, long uid, String kind, String ref) {
        return uid != 0 && !where(name, "uid", uid, "kind", kind, "ref", ref).isEmpty();
    }

    /** One page of rows: {"list":[..],"page":p,"more":bool,"total":n}. */
    Map<String, Object> page(Req r, List<?> rows) {
        int page = (int) Math.max(1, r.num("page", 1));
        int size = (int) r.num("size", r.num("perpage", r.num("pagesize", 20)));
        if (size <= 0) size = 20;
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return obj("list", new ArrayList<>(rows.subList(from, to)), "page", page, "more", to < rows.size(),
                "total", rows.size());
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** An image url served by this stand-in. */
    String img(String name) {
        return base() + "/img/" + name + ".png";
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/dl/")) {
                byte[] pkg = updatePackage(path.substring(4)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, pkg.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(pkg);
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            // Seed images are site-relative ("/img/x.png"); the app gets them absolute.
            send(ex, 200, Json.write(answer(params)).replace("\"/img/", "\"" + base() + "/img/"));
        } catch (RuntimeException e) {
            send(ex, 500, Json.write(obj("code", 500, "msg", String.valueOf(e), "data", null)));
        }
    }

    synchronized Map<String, Object> answer(Map<String, String> params) {
        String action = params.getOrDefault("a", "");
        received.computeIfAbsent(action, k -> new ArrayList<>()).add(params);
        try {
            Handler h = actions.get(action);
            if (h == null) throw new Fail(404, "未知接口 " + action);
            if (!sign(params).equals(params.get("sign"))) throw new Fail(400, "签名错误");
            // The token names the session: an action's own "uid" param (a member it names) replaces the session's.
            Long uid = sessions.get(params.getOrDefault("token", ""));
            Object data = h.handle(new Req(action, params, uid != null ? uid : 0));
            Object msg = data instanceof Map ? ((Map<?, ?>) data).get("msg") : null;
            return obj("code", 0, "msg", msg == null || "".equals(msg) ? "ok" : msg, "data", data);
        } catch (Fail f) {
            return obj("code", f.code, "msg", f.getMessage(), "data", f.data);
        }
    }

    /** md5 of the params but a and sign, sorted by key, "k=v" joined by "&", then "&key=zssq". */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("a") || e.getKey().equals("sign")) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        return md5(sb.toString());
    }

    /** Lower-case hex md5 of the text's UTF-8 bytes. */
    /** The update package the "update" action offers at /dl/<name>: placeholder bytes standing in for an APK. */
    static String updatePackage(String name) {
        return ("update package " + name + "\n").repeat(400);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange ex, String file) throws IOException {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Keeps an uploaded image (base64, maybe with a data: prefix) and returns its url. */
    synchronized String keepUpload(String base64) {
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) base64 = base64.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "图片格式错误");
        }
        if (bytes.length == 0) throw new Fail(400, "缺少参数 image");
        String name = "up" + (uploads.size() + 1);
        uploads.put(name, bytes);
        return img(name);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
