// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's backend (the errand-service server behind UrlConstant.BASE and the image
 * host behind UrlConstant.IMAGE), which can't be had. An in-process HTTP server on a free loopback
 * port with its state in memory: accounts and SMS codes, addresses, bank cards, wallet, orders and
 * their statuses, bids, follows, messages, invoices. It answers {@code POST xuzhoupaotui/api/service}
 * (form field {@code json}, dispatched on its {@code cmd}) and the few other paths the app calls,
 * serves uploaded images and the HTML pages the app opens, and offers as Java methods what the
 * rider's app and the operator do.
 */
public final class StubServer {
    private static StubServer instance;

    static final String PAGE_PATH = "xuzhoupaotui/api/about/displayContent";
    static final String UPLOAD_DIR = "xuzhoupaotui/upload/";
    /** The photo a rider uploads as delivery proof. */
    static final String PROOF = UPLOAD_DIR + "proof.png";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String base;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Served files (uploaded images, rider avatars) by path relative to the base url. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Seed.Rider> riders = Seed.riders();
    private long clockOffset;
    private int nextId = 10000;

    final Accounts accounts;
    final Wallet wallet;
    final Orders orders;
    final MyArea my;

    interface Handler {
        Object handle(JsonObject req);
    }

    /** A refused call: answered with result "1" and this note. */
    static final class Fail extends RuntimeException {
        Fail(String note) {
            super(note);
        }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        int[] colours = {0x3F7FBF, 0xE0803A, 0x4CAF50, 0x9C27B0, 0xD84343};
        int i = 0;
        for (Seed.Rider r : riders.values()) {
            r.icon = UPLOAD_DIR + "rider_" + r.id + ".png";
            files.put(r.icon, avatar(64, colours[i++ % colours.length]));
        }
        files.put(PROOF, avatar(96, 0x607D8B));
        accounts = new Accounts(this);
        wallet = new Wallet(this);
        orders = new Orders(this);
        my = new MyArea(this);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // The server's dispatcher thread inherits the daemon flag of the thread that starts it, so
        // starting it from a daemon thread lets the JVM exit while it runs.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once per JVM and points sbpt.base.url / sbpt.image.url at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("sbpt.base.url", instance.base);
        System.setProperty("sbpt.image.url", instance.base);
        return instance;
    }

    public static synchronized StubServer get() {
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) instance.http.stop(0);
        instance = null;
    }

    /** Base url, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return base;
    }

    // ---- Java API for the start harness and the tests (rider side, operator side, readers) ----

    public synchronized void riderAccept(String orderId, String riderId) {
        orders.riderAccept(orderId, riderId);
    }

    public synchronized void riderBid(String orderId, String riderId, double price) {
        orders.riderBid(orderId, riderId, money(BigDecimal.valueOf(price)));
    }

    public synchronized void riderUploadProof(String orderId) {
        orders.riderUploadProof(orderId);
    }

    public synchronized void riderComplete(String orderId) {
        orders.riderComplete(orderId);
    }

    public synchronized void operatorDecideRefund(String orderId, boolean agree) {
        orders.decideRefund(orderId, agree);
    }

    public synchronized void operatorCredit(String uid, double amount) {
        wallet.credit(accounts.need(uid), BigDecimal.valueOf(amount), "1", "充值", "");
    }

    /** Returns the new message id. */
    public synchronized String operatorAddMessage(String uid, String title, String content) {
        return my.addMessage(uid, title, content);
    }

    /** Issues an invoice for one of the user's orders; returns the invoice id. */
    public synchronized String operatorAddInvoice(String uid, String orderId, String title, String titleEn) {
        return my.addInvoice(uid, orderId, title, titleEn);
    }

    /** The last SMS code "sent" to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    /** The account registered with the phone (the latest one if a cancelled one was replaced). */
    public synchronized Accounts.User user(String phone) {
        return accounts.byPhone.get(phone);
    }

    public synchronized Orders.Order order(String orderId) {
        return orders.orders.get(orderId);
    }

    public synchronized List<Orders.Order> orders(String uid) {
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order o : orders.orders.values()) if (o.uid.equals(uid)) list.add(o);
        return list;
    }

    /** The user's complaints about riders: {uid, driverId, ordernum, reason, time}. */
    public synchronized List<String[]> complaints(String uid) {
        List<String[]> list = new ArrayList<>();
        for (String[] c : my.complaints) if (c[0].equals(uid)) list.add(c);
        return list;
    }

    /** Moves the server's clock forward (SMS code expiry, free-cancel window). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---- helpers shared by the areas ----

    void on(String cmd, Handler h) {
        handlers.put(cmd, h);
    }

    long nowMillis() {
        return System.currentTimeMillis() + clockOffset;
    }

    String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(nowMillis()));
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    /** Full url of a stored path, or the value itself when it already is a url. */
    String imageUrl(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    /** A request field as a string, "" when absent (Gson on the client omits null fields). */
    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** The first present field among the keys (for calls whose keys the client never shows). */
    static String any(JsonObject o, String... keys) {
        for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "0");
        m.put("resultNote", "成功");
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> failure(String note) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "1");
        m.put("resultNote", note);
        return m;
    }

    /** A positive amount, or a Fail with the given note. */
    static BigDecimal amount(String s, String note) {
        try {
            BigDecimal a = new BigDecimal(s);
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(note);
    }

    static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Runs one call under the server's lock. */
    private synchronized Object call(JsonObject req) {
        Handler h = handlers.get(s(req, "cmd"));
        if (h == null) return failure("未知请求");
        try {
            return h.handle(req);
        } catch (Fail f) {
            return failure(f.getMessage());
        }
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        // The app also asks for "//xuzhoupaotui/..." (UrlConstant.IMAGE + "/xuzhoupaotui/..."), which
        // URI reads as an authority, so the path is taken from the raw request target.
        URI uri = ex.getRequestURI();
        String target = uri.getScheme() != null ? uri.getRawPath() + "?" + uri.getRawQuery() : uri.toString();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/").replaceFirst("^/", "");
        Map<String, String> query = form(q < 0 ? null : target.substring(q + 1));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        int code = 200;
        try {
            Object answer;
            switch (path) {
                case "xuzhoupaotui/api/service":
                    answer = call(parse(form(text(body)).get("json")));
                    break;
                case "xuzhoupaotui/api/getversion": {
                    JsonObject req = parse(form(text(body)).get("json"));
                    req.addProperty("cmd", "getversion");
                    answer = call(req);
                    break;
                }
                case "xuzhoupaotui/api/addFeedback": {
                    JsonObject req = new JsonObject();
                    form(text(body)).forEach(req::addProperty);
                    req.addProperty("cmd", "addFeedback");
                    answer = call(req);
                    break;
                }
                case "xuzhoupaotui/api/evaluateOrder": {
                    JsonObject req = new JsonObject();
                    query.forEach(req::addProperty);
                    List<byte[]> images = new ArrayList<>();
                    multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), req, images);
                    JsonArray paths = new JsonArray();
                    for (byte[] img : images) paths.add(storeImage(img, "evaluate"));
                    req.add("images", paths);
                    req.addProperty("cmd", "evaluateOrder");
                    answer = call(req);
                    break;
                }
                case "xuzhoupaotui/api/paypalTest":
                case "xuzhoupaotui/api/UserStripePay":
                case "xuzhoupaotui/api/PaypalGetToken":
                case "xuzhoupaotui/api/UserPaypalExecut":
                    // Billing: no payment provider here, so every payment stays unpaid.
                    answer = failure("支付未完成");
                    break;
                case PAGE_PATH:
                    answer = null;
                    type = "text/html; charset=utf-8";
                    out = page(query.getOrDefault("id", "")).getBytes(StandardCharsets.UTF_8);
                    break;
                default:
                    answer = null;
            }
            if (answer != null) {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else if (out == null) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path);
                }
                if (file != null) {
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                    out = file;
                } else {
                    code = 404;
                    type = "text/plain; charset=utf-8";
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) { // a Fail outside call(), or a request that can't be read
            type = "application/json; charset=utf-8";
            out = gson.toJson(failure(e instanceof Fail ? e.getMessage() : "系统繁忙")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static JsonObject parse(String json) {
        if (json == null) throw new IllegalArgumentException("no json field");
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** Decodes an application/x-www-form-urlencoded body or query string. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: text parts into fields, file parts into files. */
    static void multipart(byte[] body, String contentType, JsonObject fields, List<byte[]> files) {
        if (contentType == null || !contentType.contains("boundary=")) return;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            if (part.startsWith("\r\n")) part = part.substring(2);
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String headers = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            if (headers.contains("filename=") || headers.toLowerCase().contains("content-type: image")) {
                files.add(bytes);
            } else if (name.find()) {
                fields.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Stores image bytes (PNG or JPEG) and returns the path they are served at. */
    synchronized String storeImage(byte[] img, String prefix) {
        boolean png = img.length > 4 && (img[0] & 0xFF) == 0x89 && img[1] == 'P';
        boolean jpg = img.length > 3 && (img[0] & 0xFF) == 0xFF && (img[1] & 0xFF) == 0xD8;
        if (!png && !jpg) throw new Fail("图片格式错误");
        String path = UPLOAD_DIR + prefix + "_" + nextId() + (png ? ".png" : ".jpg");
        files.put(path, img);
        return path;
    }

    private String page(String id) {
        String title = null, content = null;
        if (id.equals("5")) {
            title = "计价标准";
            content = Orders.PRICE_RULES;
        }
        for (String[] p : Seed.PAGES) {
            if (p[0].equals(id)) {
                title = p[1];
                content = p[2];
            }
        }
        if (title == null) {
            title = "页面不存在";
            content = "";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + content.replace("\n", "<br>") + "</p></body></html>";
    }

    /** A size×size PNG: a filled circle of the colour on white (rider avatars). */
    private static byte[] avatar(int size, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                boolean in = (x + .5 - r) * (x + .5 - r) + (y + .5 - r) * (y + .5 - r) <= r * r;
                int c = in ? rgb : 0xFFFFFF;
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
