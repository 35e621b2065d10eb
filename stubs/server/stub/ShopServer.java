// Stand-in for the shop's API server, WeChat's OAuth code exchange and AMap's place-around search (tests and the start command).
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * The shop API under /api/..., the web pages under /page/... and /pay/..., WeChat's code exchange under
 * /sns/oauth2/access_token and AMap's place search under /v3/place/around. State lives in memory, seeded from
 * seed.json beside this file (setting wuyoda.seed overrides the path). Codes "sent" by SMS or mail are printed.
 * The pictures beside seed.json are served under /img/; a seeded picture field "img/<name>" is answered as its full URL.
 * An uploaded file's bytes are kept while the server runs and served under /upload/<number>/<file name>, the URL its field answers.
 */
public final class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] STATUS = {"全部", "待付款", "已付款", "待发货", "待收货", "已收货", "已完成", "已取消"};
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private JsonObject seed;
    private Path seedFile;
    private final List<JsonObject> users = new ArrayList<>(), carts = new ArrayList<>(), orders = new ArrayList<>(),
            addresses = new ArrayList<>(), favorites = new ArrayList<>(), footprints = new ArrayList<>(),
            userCoupons = new ArrayList<>(), cards = new ArrayList<>(), history = new ArrayList<>(), points = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer http;

    /** A request's form fields (the last value of a name wins: the method's own uid follows the logged-in one). */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        String p(String k) { return f.getOrDefault(k, ""); }
        int i(String k) { try { return Integer.parseInt(p(k).trim()); } catch (NumberFormatException e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(p(k).trim()); } catch (NumberFormatException e) { return 0; } }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    public synchronized ShopServer start(int port) throws IOException {
        seedFile = Paths.get(System.getProperty("wuyoda.seed", "stubs/server/stub/seed.json"));
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(user(u.getAsJsonObject()));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pictures(seed);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }

    /** The base address, ending in "/": the value for the setting wuyoda.server. */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The last code "sent" to a phone number or e-mail address. */
    public synchronized String lastCode(String target) { return codes.get(target); }

    /** For tests only: the payment gateway reports the order paid. */
    public synchronized void markPaid(String ordersn) {
        JsonObject o = order(ordersn);
        if (o.get("status_code").getAsInt() != 1) throw new Fail(400, "订单状态不可支付");
        o.addProperty("status_code", 2);
        o.addProperty("paytime", now());
        log(o, "订单已付款");
        JsonObject u = byUid(o.get("m_uid").getAsInt());
        int gained = (int) o.get("total").getAsDouble();
        u.addProperty("member_point", u.get("member_point").getAsInt() + gained);
        points.add(obj("id", ++nextId, "m_uid", u.get("uid").getAsInt(), "integral", String.valueOf(gained), "ordersn", ordersn,
                "date", now(), "register_date", now(), "source", 1, "spread_uid", 0, "state", 1, "notes", "购物"));
    }

    /** The merchant's side: a paid order is taken for shipping (status 3, to be shipped) and gets its waybill. */
    public synchronized void ship(String ordersn) {
        JsonObject o = order(ordersn);
        if (o.get("status_code").getAsInt() != 2) throw new Fail(400, "订单未付款");
        o.addProperty("status_code", 3);
        o.addProperty("express_no", "SF" + (100000000 + random.nextInt(899999999)));
        log(o, "商家已发货");
    }

    /** The courier's side: the order is on its way (status 4, to be received). */
    public synchronized void deliver(String ordersn) {
        JsonObject o = order(ordersn);
        if (o.get("status_code").getAsInt() != 3) throw new Fail(400, "订单未发货");
        o.addProperty("status_code", 4);
        log(o, "快件已送达");
    }

    /** The publisher's side: a new app version is released with its note. */
    public synchronized void release(String version, String message) {
        JsonObject v = seed.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("message", message);
    }

    // ---- plumbing ----

    /** Turns every seeded picture field "img/<name>" into the full URL at this server's address. */
    private void pictures(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) pictures(item);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            if (kv.getValue().isJsonPrimitive() && kv.getValue().getAsString().startsWith("img/")) kv.setValue(new JsonPrimitive(url() + kv.getValue().getAsString()));
            else pictures(kv.getValue());
        }
    }

    /** A picture's bytes as the given type, or 404 when there are none. */
    private static void picture(HttpExchange ex, byte[] b, String type) throws IOException {
        if (b == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        send(ex, type, b);
    }

    /** Keeps an uploaded file's bytes; the answer is the full URL that serves them. */
    private String upload(String name, String bytes) {
        synchronized (uploads) {
            uploads.add(bytes.getBytes(StandardCharsets.ISO_8859_1));
            return url() + "upload/" + (uploads.size() - 1) + "/" + name;
        }
    }

    /** The bytes of the upload whose number is the second segment of the path, or null. */
    private byte[] uploaded(String path) {
        synchronized (uploads) {
            try { return uploads.get(Integer.parseInt(path.split("/")[2])); } catch (RuntimeException e) { return null; }
        }
    }

    /** Answers 200 with the body as the given content type. */
    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            Path file = seedFile.resolveSibling(Paths.get(path).getFileName());
            picture(ex, Files.isRegularFile(file) ? Files.readAllBytes(file) : null, "image/png");
            return;
        }
        if (path.startsWith("/upload/")) { picture(ex, uploaded(path), "application/octet-stream"); return; }
        String out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    Function<Req, JsonObject> h = routes.get(path.substring(5));
                    if (h == null) throw new Fail(404, "无此接口");
                    out = GSON.toJson(h.apply(r));
                } else if (path.equals("/sns/oauth2/access_token")) {
                    out = GSON.toJson(wechat(r));
                } else if (path.equals("/v3/place/around")) {
                    out = GSON.toJson(amap(r));
                } else {
                    type = "text/html; charset=utf-8";
                    out = page(path, r);
                }
            }
        } catch (Fail e) {
            out = GSON.toJson(obj("code", e.code, "msg", e.getMessage(), "count", 0));
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = GSON.toJson(obj("code", 500, "msg", "服务器错误", "count", 0));
        }
        send(ex, type, out.getBytes(StandardCharsets.UTF_8));
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(r, query);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + ct.substring(ct.indexOf("boundary=") + 9))) {
                int head = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
                if (head < 0 || n < 0 || n > head) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                int fn = part.indexOf("filename=\"");
                String value = part.substring(head + 4, part.length() - 2);
                if (fn >= 0 && fn < head) value = upload(part.substring(fn + 10, part.indexOf('"', fn + 10)), value);
                r.f.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (body.length > 0) {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) {
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) r.f.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(Object data) {
        JsonElement d = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return obj("code", 200, "msg", "成功", "count", d.isJsonArray() ? d.getAsJsonArray().size() : 1, "data", d);
    }

    private static JsonObject done() { return obj("code", 200, "msg", "成功", "count", 0); }

    private static JsonArray arr(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> seeded(String key) { return list(seed.getAsJsonArray(key)); }

    private static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int page = Math.max(1, r.i("page")), limit = r.i("limit") > 0 ? r.i("limit") : 10;
        return l.subList(Math.min(l.size(), (page - 1) * limit), Math.min(l.size(), page * limit));
    }

    private static String money(double d) { return String.format("%.2f", d); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private void on(Function<Req, JsonObject> h, String... paths) { for (String p : paths) routes.put(p, h); }

    // ---- users ----

    private JsonObject user(JsonObject given) {
        JsonObject u = obj("uid", ++nextId, "member_id", "", "member_tel2", "", "member_email", "", "member_name", "",
                "member_image", "", "member_sex", 0, "member_birthday", "", "member_point", 0, "member_money", "0.00",
                "intl", "0", "invitation", "", "spread_uid", "", "wx_openid", "", "token", "", "pass", "",
                "member_class", 1, "register_date", (int) (System.currentTimeMillis() / 1000), "merchant_id", 0, "ground", 0);
        given.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        if (s(u, "invitation").isEmpty()) u.addProperty("invitation", "W" + u.get("uid").getAsInt());
        return u;
    }

    /** LoginEntityData: every field the app reads, the password only as its hash (empty while none is set), days the member number. */
    private JsonObject login(JsonObject u) {
        JsonObject d = obj("base_id", "", "base_pass", "", "card_cashback", 0, "card_id", 0, "card_off", 0, "card_owner", "",
                "city", "", "county", "", "from_user", 0, "isSupplier", 0, "is_active", 1, "is_card", 0, "is_invite", 0,
                "is_vip", 0, "member_address", "", "member_money_freeze", "0.00", "member_pass", s(u, "pass").isEmpty() ? "" : md5(s(u, "pass")), "member_point_acc", 0,
                "member_tel1", "", "member_zip", "", "org_user", "", "pay_pass", "", "province", "", "qq", "",
                "register_ip", "", "shaogood", "", "sharecard", "", "taobao", "", "wx_language", "", "wx_privilege", "",
                "days", s(u, "uid"), "end_user", "");
        u.entrySet().forEach(e -> { if (!e.getKey().equals("pass")) d.add(e.getKey(), e.getValue()); });
        return d;
    }

    private JsonObject signIn(JsonObject u) {
        u.addProperty("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return ok(login(u));
    }

    private JsonObject me(Req r) {
        for (JsonObject u : users) if (!s(u, "token").isEmpty() && s(u, "token").equals(r.p("api_token"))) return u;
        throw new Fail(401, "请先登录");
    }

    private int myId(Req r) { return me(r).get("uid").getAsInt(); }

    private JsonObject byUid(int uid) {
        for (JsonObject u : users) if (u.get("uid").getAsInt() == uid) return u;
        throw new Fail(400, "用户不存在");
    }

    private JsonObject find(String field, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject u : users) if (s(u, field).equals(value)) return u;
        return null;
    }

    private JsonObject account(String account) {
        JsonObject u = find("member_id", account);
        return u != null ? u : find("member_email", account);
    }

    private void send(String target) {
        if (target.isEmpty()) throw new Fail(400, "请输入手机号或邮箱");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        System.out.println("[stand-in] verification code for " + target + ": " + code);
    }

    private void check(String target, String code) {
        if (code.isEmpty() || !code.equals(codes.get(target))) throw new Fail(400, "验证码错误");
        codes.remove(target);
    }

    private JsonObject register(String field, String account, String pass, String invitation) {
        if (find(field, account) != null) throw new Fail(400, "该账号已注册");
        JsonObject u = user(obj(field, account, "member_name", account, "pass", pass));
        u.addProperty(field.equals("member_email") ? "member_id" : "member_tel2", account);
        JsonObject inviter = find("invitation", invitation);
        if (inviter != null) u.addProperty("spread_uid", inviter.get("uid").getAsString());
        users.add(u);
        return signIn(u);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- catalogue ----

    private JsonObject product(String uid) {
        for (JsonObject p : seeded("products")) if (s(p, "uid").equals(uid)) return p;
        throw new Fail(400, "商品不存在");
    }

    /** One product in the union of the product-shaped entities (list, home, details, footprint, stock hint). */
    private JsonObject goods(JsonObject p) {
        String price = money(p.get("price").getAsDouble()), market = money(p.get("market").getAsDouble());
        JsonObject detail = obj("attr_store", "", "attr_val", s(p, "attr"), "g_uid", p.get("uid").getAsInt(), "goods_advance", "",
                "goods_cost", price, "goods_cost_org", price, "goods_file2", s(p, "file"), "goods_key", "", "index_spces", "",
                "goods_kg", s(p, "kg"), "goods_main", s(p, "intro"), "goods_market_price", p.get("market").getAsInt(),
                "goods_market_price_org", market, "goods_suttle", 0, "star_struct", "", "wholesale_price", price);
        return obj("uid", s(p, "uid"), "g_uid", p.get("uid").getAsInt(), "goods_name", s(p, "name"), "goods_file1", s(p, "file"),
                "goods_file2", s(p, "file"), "price", price, "goods_sale_price", price, "goods_sale_price_org", price,
                "goods_market_price", market, "goods_market_price_org", market, "goods_cost", price, "goods_cost_org", price,
                "goods_stock", p.get("stock").getAsInt(), "goods_category", p.get("category").getAsInt(), "goods_kg", s(p, "kg"),
                "goods_main", s(p, "intro"), "goods_code", "G" + s(p, "uid"), "goods_hit", 0, "goods_status", 1, "goods_brand", 0,
                "goods_key", "", "goods_advance", "", "goods_suttle", "", "attr_store", "", "attr_val", s(p, "attr"),
                "belong_city", s(p, "city"), "belong_county", s(p, "county"), "belong_area", "", "belong_shop", "",
                "supplier_id", s(p, "supplier_id"), "money_type", 1, "rmb", price, "unit", "件", "isup", 1,
                "istop", p.has("istop") ? p.get("istop").getAsInt() : 0, "twmp", "famous".equals(s(p, "group")) ? 1 : 0,
                "bag_number", 0, "bdlh", 0, "ddp", 0, "thsp", 0, "type", 0, "subpackage", 0, "is_makeup", 0, "taxes_types", 0,
                "supplier_cat", 0, "supplier_cat2", 0, "supplier_cat3", 0, "filter_attr", "", "down_payment", "0",
                "down_payment_org", "0", "register_date", 0, "update_date", 0, "star_struct", "", "wholesale_price", price,
                "detail", detail);
    }

    private JsonObject products(List<JsonObject> l, Req r, String sort) {
        // the app's pickers send "2" for price low to high and "1" for high to low
        if (sort.equals("2") || sort.equalsIgnoreCase("asc")) l.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        if (sort.equals("1") || sort.equalsIgnoreCase("desc")) l.sort((a, b) -> Double.compare(b.get("price").getAsDouble(), a.get("price").getAsDouble()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(l, r)) out.add(goods(p));
        return ok(arr(out));
    }

    private List<JsonObject> where(String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : seeded("products")) if (value.isEmpty() || s(p, field).equals(value)) l.add(p);
        return l;
    }

    private List<JsonObject> named(String words, String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : where("city", city)) if (s(p, "name").contains(words)) l.add(p);
        return l;
    }

    private List<JsonObject> children(String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : seeded("categories")) if (s(c, "parent").equals(parent)) l.add(c);
        return l;
    }

    private List<JsonObject> inCategory(String cat) {
        List<String> ids = new ArrayList<>(List.of(cat));
        for (int i = 0; i < ids.size(); i++) for (JsonObject c : children(ids.get(i))) ids.add(s(c, "uid"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : seeded("products")) if (ids.contains(s(p, "category"))) l.add(p);
        return l;
    }

    private JsonObject byKey(String key, String field, String value) {
        for (JsonObject o : seeded(key)) if (s(o, field).equals(value)) return o;
        throw new Fail(400, "不存在");
    }

    private JsonObject pageData(String key) {
        JsonObject p = byKey("pages", "page_key", key);
        return ok(obj("page_key", key, "page_name", s(p, "page_subject"), "page_subject", s(p, "page_subject"),
                "page_desc", "", "page_body", s(p, "page_body"), "register_date", 0, "supplier_id", 0, "uid", 1, "ify", 0));
    }

    private JsonObject scenic(JsonObject sc) {
        JsonObject o = sc.deepCopy();
        for (String k : new String[]{"author", "cover", "scenic_brief", "scenic_content", "scenic_price", "scenic_td", "introduction"})
            if (!o.has(k)) o.addProperty(k, "");
        o.addProperty("board_hit", 0); o.addProperty("domain_id", 0); o.addProperty("hot", 1); o.addProperty("is_domain", 0);
        o.addProperty("register_date", 0);
        return o;
    }

    private List<JsonObject> scenics(String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sc : seeded("scenics")) if (city.isEmpty() || s(sc, "ps_id").equals(city)) l.add(scenic(sc));
        return l;
    }

    // ---- cart, coupons, orders ----

    private List<JsonObject> mine(List<JsonObject> l, Req r) {
        int uid = myId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (o.get("m_uid").getAsInt() == uid) out.add(o);
        return out;
    }

    private JsonObject cartItem(Req r, String id) {
        for (JsonObject c : mine(carts, r)) if (s(c, "uid").equals(id)) return c;
        throw new Fail(400, "购物车商品不存在");
    }

    /** A cart line in the union of the cart-shaped entities. */
    private JsonObject cartJson(JsonObject c) {
        JsonObject p = product(s(c, "g_uid"));
        double price = p.get("price").getAsDouble();
        int num = c.get("cart_num").getAsInt();
        JsonObject o = obj("uid", s(c, "uid"), "g_uid", s(c, "g_uid"), "cart_num", num, "attr", s(c, "attr"), "cart_point", 0,
                "cart_price", money(price), "cart_price_show", money(price), "rest_price", money(price), "rest_price_show", money(price),
                "ori_price", money(price), "ori_rest_price", money(price), "goods_total_price_show", price,
                "total_price_show", money(price * num), "total_price", (int) (price * num), "total_price_m", money(price * num),
                "goods_name", s(p, "name"), "goods_file1", s(p, "file"), "goods_stock", p.get("stock").getAsInt(),
                "goods_cost_org", money(price), "goods_market_price_org", money(p.get("market").getAsDouble()), "goods_kg", s(p, "kg"),
                "mer_name", s(p, "mer_name"), "money_sign", "￥", "money_type", 1, "refer_g_uid", c.get("refer_g_uid").getAsInt(),
                "supplier_id", s(p, "supplier_id"), "url", "", "isup", 1, "identity", 1, "g_type", 0, "goods_table", "goods",
                "module", "goods", "abroad", "0", "cart_sess", "", "m_id", "", "register_date", 0, "shop_id", s(p, "supplier_id"),
                "taxes", "0", "taxes_rate", "0", "taxes_show", "0.00", "ship", s(p, "ship"));
        o.add("yunfei", obj("err", "", "ship_list", shipList()));
        return o;
    }

    private JsonArray shipList() {
        JsonArray a = new JsonArray();
        for (JsonObject s : seeded("ships")) a.add(obj("uid", s.get("uid").getAsInt(), "id", s(s, "uid"), "name", s(s, "name"),
                "price", s(s, "price"), "price_sign", "￥", "price_type", "1"));
        return a;
    }

    /** Whether a ship filter (empty for all, a ship's class_name or its uid, as the cart tabs send) takes this class. */
    private boolean shipIs(String given, String className) {
        if (given.isEmpty() || given.equals(className)) return true;
        for (JsonObject s : seeded("ships")) if (s(s, "uid").equals(given)) return s(s, "class_name").equals(className);
        return false;
    }

    private double shipPrice(String id) {
        for (JsonObject s : seeded("ships")) if (s(s, "uid").equals(id)) return s.get("price").getAsDouble();
        throw new Fail(400, "请选择配送方式");
    }

    private JsonObject coupon(String cid) { return byKey("coupons", "id", cid); }

    /** The amount a user's unused coupon with this coupon id (or user-coupon id) takes off goods worth total; fails if it can't apply. */
    private double couponOff(Req r, String cid, double total) {
        if (cid.isEmpty()) return 0;
        for (JsonObject uc : mine(userCoupons, r)) {
            if ((s(uc, "cid").equals(cid) || s(uc, "id").equals(cid)) && uc.get("status").getAsInt() == 1) {
                JsonObject c = coupon(s(uc, "cid"));
                if (total < c.get("condition").getAsDouble()) throw new Fail(400, "未达到优惠券使用条件");
                return Math.min(total, c.get("money").getAsDouble());
            }
        }
        throw new Fail(400, "优惠券不可用");
    }

    private double promoOff(String id, double total) {
        if (id.isEmpty()) return 0;
        JsonObject p = byKey("promos", "id", id);
        if (total < p.get("condition").getAsDouble()) throw new Fail(400, "未达到优惠码使用条件");
        return Math.min(total, p.get("money").getAsDouble());
    }

    private JsonObject address(Req r, String id) {
        for (JsonObject a : mine(addresses, r)) if (s(a, "uid").equals(id)) return a;
        if (id.isEmpty()) for (JsonObject a : mine(addresses, r)) if (a.get("is_buy").getAsInt() == 1) return a;
        return null;
    }

    /** ConfirmOrderEntity for lines of {g_uid, cart_num, uid}: totals from prices and quantities, ship choices with prices. */
    private JsonObject confirm(Req r, List<JsonObject> lines, String addressid) {
        JsonArray cartList = new JsonArray(), stock = new JsonArray();
        double total = 0, kg = 0;
        for (JsonObject c : lines) {
            JsonObject j = cartJson(c), p = product(s(c, "g_uid"));
            cartList.add(j);
            total += p.get("price").getAsDouble() * c.get("cart_num").getAsInt();
            try { kg += Double.parseDouble(s(p, "kg")) * c.get("cart_num").getAsInt(); } catch (NumberFormatException ignored) { }
            if (p.get("stock").getAsInt() < c.get("cart_num").getAsInt()) stock.add(goods(p));
        }
        JsonObject a = address(r, addressid), addr = null;
        if (a != null) { addr = a.deepCopy(); addr.addProperty("uid", s(a, "uid")); if (!a.has("biz_code")) addr.addProperty("biz_code", "0"); }
        JsonArray ships = new JsonArray();
        for (JsonObject s : seeded("ships")) ships.add(s(s, "name"));
        JsonObject info = obj("is_preorder", false, "ship", ships, "taxes_count", "0.00", "total_kg", (int) kg, "total_point", 0,
                "total_price", money(total), "money_type", 1);
        info.add("yunfei", obj("err", "", "ship_list", shipList()));
        JsonObject data = obj("cart_info", info, "cart_list", cartList, "stock", stock, "delivery_cycle", "3-5");
        data.add("address", addr);
        return ok(data);
    }

    private List<JsonObject> lines(Req r, String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) l.add(cartItem(r, id.trim()));
        if (l.isEmpty()) throw new Fail(400, "请选择商品");
        return l;
    }

    private JsonObject addToCart(Req r, boolean buyNow) {
        JsonObject p = product(r.p("goods_id"));
        int num = Math.max(1, r.i("ps_num"));
        JsonObject line = null;
        if (!buyNow) for (JsonObject c : mine(carts, r))
            if (s(c, "g_uid").equals(r.p("goods_id")) && s(c, "attr").equals(r.p("att_value")) && !c.get("buy_now").getAsBoolean()) line = c;
        int total = num + (line == null ? 0 : line.get("cart_num").getAsInt());
        if (total > p.get("stock").getAsInt()) throw new Fail(400, "库存不足");
        if (line == null) {
            line = obj("uid", String.valueOf(++nextId), "m_uid", myId(r), "g_uid", r.p("goods_id"), "attr", r.p("att_value"),
                    "refer_g_uid", r.i("refer_g_uid"), "cart_num", 0, "buy_now", buyNow);
            carts.add(line);
        }
        line.addProperty("cart_num", total);
        return line;
    }

    /** An order by its number, or by its uid (the list screens send the uid for cancel and receipt). */
    private JsonObject order(String ordersn) {
        for (JsonObject o : orders) if (s(o, "ordersn").equals(ordersn) || s(o, "uid").equals(ordersn)) return o;
        throw new Fail(400, "订单不存在");
    }

    private JsonObject myOrder(Req r, String ordersn) {
        JsonObject o = order(ordersn);
        if (o.get("m_uid").getAsInt() != myId(r)) throw new Fail(400, "订单不存在");
        return o;
    }

    private void log(JsonObject o, String what) { o.getAsJsonArray("log").add(obj("time", now(), "context", what, "status", what)); }

    private JsonObject createOrder(Req r) {
        List<JsonObject> lines = lines(r, r.p("cart_uid"));
        JsonObject a = address(r, r.p("addressid"));
        if (a == null) throw new Fail(400, "请选择收货地址");
        double goods = 0;
        JsonObject items = new JsonObject();
        for (JsonObject c : lines) {
            JsonObject p = product(s(c, "g_uid"));
            int num = c.get("cart_num").getAsInt();
            if (num > p.get("stock").getAsInt()) throw new Fail(400, s(p, "name") + " 库存不足");
            goods += p.get("price").getAsDouble() * num;
            items.add(s(c, "uid"), obj("g_uid", s(p, "uid"), "goods_name", s(p, "name"), "goods_file1", s(p, "file"),
                    "buy_number", String.valueOf(num), "buy_price", money(p.get("price").getAsDouble()), "goods_attr", s(c, "attr"),
                    "supplier_id", s(p, "supplier_id"), "goods_kg", s(p, "kg"), "mer_name", s(p, "mer_name"), "verify", 0, "auditing", ""));
        }
        double freight = shipPrice(r.p("fare")), coupon = couponOff(r, r.p("coupon_id"), goods), promo = promoOff(r.p("prom_id"), goods);
        double total = Math.max(0, goods + freight - coupon - promo);
        for (JsonObject c : lines) {
            JsonObject p = product(s(c, "g_uid"));
            p.addProperty("stock", p.get("stock").getAsInt() - c.get("cart_num").getAsInt());
            carts.remove(c);
        }
        for (JsonObject uc : mine(userCoupons, r)) if ((s(uc, "cid").equals(r.p("coupon_id")) || s(uc, "id").equals(r.p("coupon_id"))) && uc.get("status").getAsInt() == 1) { uc.addProperty("status", 2); break; }
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextId);
        JsonObject o = obj("ordersn", sn, "uid", String.valueOf(nextId), "m_uid", myId(r), "status_code", 1, "order_goods", items,
                "goods_amount", goods, "freight", freight, "discount", coupon + promo, "total", total, "memo", r.p("memo"),
                "addressid", s(a, "uid"), "consignee", s(a, "consignee"), "mobile", s(a, "mobile"), "zipcode", s(a, "zipcode"),
                "address", s(a, "province") + s(a, "city") + s(a, "county") + s(a, "address"), "addtime", System.currentTimeMillis() / 1000,
                "ship", r.p("fare"), "biz_code", a.has("biz_code") ? s(a, "biz_code") : "0", "coupon_id", r.p("coupon_id"), "log", new JsonArray(), "cancel", "");
        log(o, "订单已提交");
        orders.add(o);
        JsonArray made = new JsonArray();
        made.add(obj("ordersn", sn, "total_price", money(total)));
        JsonObject res = ok(made);
        res.addProperty("num", String.valueOf(lines.size()));
        res.addProperty("price", money(total));
        return res;
    }

    private JsonObject orderJson(JsonObject o) {
        int st = o.get("status_code").getAsInt();
        JsonObject j = obj("ordersn", s(o, "ordersn"), "uid", s(o, "uid"), "status_code", st, "status", STATUS[st],
                "address", s(o, "address"), "consignee", s(o, "consignee"), "mobile", s(o, "mobile"), "zipcode", s(o, "zipcode"),
                "addressid", s(o, "addressid"), "biz_code", s(o, "biz_code"), "money_type", 1, "supplier_id", "0",
                "order_amount", money(o.get("total").getAsDouble()), "order_amount_cny", money(o.get("total").getAsDouble()),
                "total_price", money(o.get("total").getAsDouble()), "original_price", money(o.get("goods_amount").getAsDouble()),
                "goods_amount", money(o.get("goods_amount").getAsDouble()), "sh_price", o.get("freight").getAsDouble(),
                "coupon_price", money(o.get("discount").getAsDouble()), "discount", money(o.get("discount").getAsDouble()),
                "tax_price", "0.00", "addtime", s(o, "addtime"), "remark", s(o, "memo"),
                // the details read both times in seconds: an unpaid order's endtime is its payment deadline
                "endtime", st == 1 ? String.valueOf(o.get("addtime").getAsLong() + 1800) : s(o, "paytime"),
                "cancel", s(o, "cancel"), "sh_type", 1, "site", 0, "exp_code", s(o, "express_no"));
        j.add("order_goods", o.get("order_goods"));
        return j;
    }

    private JsonObject count(Req r, int status) {
        int n = 0;
        for (JsonObject o : mine(orders, r)) if (o.get("status_code").getAsInt() == status) n++;
        return obj("code", 200, "msg", "成功", "count", n, "data", n);
    }

    private JsonObject setStatus(Req r, String ordersn, int from, int to, String reason, String what) {
        JsonObject o = myOrder(r, ordersn);
        if (o.get("status_code").getAsInt() != from) throw new Fail(400, "订单状态已变更");
        if (to == 7) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("order_goods").entrySet()) {
                JsonObject p = product(s(e.getValue().getAsJsonObject(), "g_uid"));
                p.addProperty("stock", p.get("stock").getAsInt() + Integer.parseInt(s(e.getValue().getAsJsonObject(), "buy_number")));
            }
            for (JsonObject uc : mine(userCoupons, r)) if ((s(uc, "cid").equals(s(o, "coupon_id")) || s(uc, "id").equals(s(o, "coupon_id"))) && uc.get("status").getAsInt() == 2) { uc.addProperty("status", 1); break; }
        }
        o.addProperty("status_code", to);
        o.addProperty("cancel", reason);
        log(o, what);
        return done();
    }

    private JsonObject pay(Req r) {
        JsonObject o = myOrder(r, r.p("ordersn"));
        if (o.get("status_code").getAsInt() == 7) throw new Fail(600, "订单已失效，请重新确认订单");
        if (o.get("status_code").getAsInt() != 1) throw new Fail(400, "订单状态不可支付");
        if (Math.abs(o.get("total").getAsDouble() - r.d("total_price")) > 0.005) throw new Fail(400, "支付金额不符");
        return o;
    }

    /** The payment gateway's trade token for an order (setting paymentkit.server), asked for as a merchant's server does. */
    private String gatewayToken(JsonObject o) {
        String data = GSON.toJson(obj("MerchantTradeNo", s(o, "ordersn"), "TotalAmount", Math.round(o.get("total").getAsDouble()), "MemberID", s(o, "m_uid")));
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("paymentkit.server", "http://127.0.0.1:8081/") + "Merchant/GetTokenByTrade").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(GSON.toJson(obj("MerchantID", "wuyoda", "Data", data)).getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return s(JsonParser.parseString(s(reply, "Data")).getAsJsonObject(), "Token");
        } catch (IOException | RuntimeException e) {
            throw new Fail(400, "支付网关无回应");
        }
    }

    private JsonObject couponJson(JsonObject c, double total) {
        JsonObject j = c.deepCopy();
        j.addProperty("condition", c.get("condition").getAsInt());
        j.addProperty("createnum", s(c, "createnum"));
        j.addProperty("able", total >= c.get("condition").getAsDouble() ? 1 : 0);
        for (String k : new String[]{"instruction", "send_time", "use_start_time", "use_end_time", "discount", "code"}) if (!j.has(k)) j.addProperty(k, "");
        j.addProperty("money_type", 1); j.addProperty("a_type", 1); j.addProperty("use_type", 1); j.addProperty("send_num", 0);
        j.addProperty("spacing_time", 0);
        return j;
    }

    // ---- addresses ----

    private JsonObject saveAddress(Req r, JsonObject a) {
        for (String k : new String[]{"consignee", "province", "city", "county", "address", "mobile", "name", "card", "zipcode", "front_ID", "reverse_ID"})
            if (r.f.containsKey(k)) a.addProperty(k, r.p(k));
        if (s(a, "consignee").isEmpty() || s(a, "mobile").isEmpty() || s(a, "address").isEmpty()) throw new Fail(400, "请填写完整的收货信息");
        boolean first = mine(addresses, r).isEmpty() || mine(addresses, r).size() == 1 && mine(addresses, r).get(0) == a;
        if (r.p("is_buy").equals("1") || first) makeDefault(r, a);
        else if (!a.has("is_buy")) a.addProperty("is_buy", 0);
        return a;
    }

    private void makeDefault(Req r, JsonObject a) {
        for (JsonObject b : mine(addresses, r)) b.addProperty("is_buy", 0);
        a.addProperty("is_buy", 1);
    }

    private JsonObject card(Req r, String id) {
        for (JsonObject c : mine(cards, r)) if (s(c, "uid").equals(id)) return c;
        throw new Fail(400, "银行卡不存在");
    }

    private JsonObject saveCard(Req r, JsonObject c) {
        for (String k : new String[]{"name", "card", "mobile", "remarks", "bank"}) c.addProperty(k, r.p(k));
        c.addProperty("bank_name", r.p("bankname"));
        if (s(c, "bank").length() < 12) throw new Fail(400, "卡号有误");
        if (r.p("is_buy").equals("1") || mine(cards, r).isEmpty()) { for (JsonObject b : mine(cards, r)) b.addProperty("is_buy", 0); c.addProperty("is_buy", 1); }
        else c.addProperty("is_buy", 0);
        return c;
    }

    private JsonObject areas(String key, String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : seeded("regions")) if (s(a, "parent").equals(parent)) l.add(obj("city_id", s(a, "id"), "name", s(a, "name")));
        return ok(arr(l));
    }

    // ---- the routes ----

    private void routes() {
        // users
        on(r -> { send(r.p("phone")); return done(); }, "code/sms");
        on(r -> { send(r.p("email")); return done(); }, "code/mail");
        on(r -> { check(r.p("phone"), r.p("code")); return register("member_id", r.p("phone"), "", r.p("invitation")); }, "user/register-phone");
        on(r -> {
            check(r.p("email"), r.p("code"));
            if (r.p("pass").length() < 6) throw new Fail(400, "密码至少6位");
            return register("member_email", r.p("email"), r.p("pass"), r.p("invitation"));
        }, "user/register-email");
        on(r -> {
            JsonObject u = find("member_id", r.p("phone"));
            check(r.p("phone"), r.p("code"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            return signIn(u);
        }, "user/login-phone");
        on(r -> {
            if (r.f.containsKey("encry") && !r.p("encry").equals(md5(r.p("verify") + r.p("code_id")))) throw new Fail(400, "图形验证码错误");
            JsonObject u = account(r.p("email"));
            if (u == null || s(u, "pass").isEmpty() || !s(u, "pass").equals(r.p("pwd"))) throw new Fail(400, "账号或密码错误");
            return signIn(u);
        }, "user/login-email");
        on(r -> {
            JsonObject u = find("token", r.p("api_token"));
            if (u == null || !List.of(s(u, "uid"), s(u, "member_id"), s(u, "member_email")).contains(r.p("uid"))) throw new Fail(400, "登录已失效，请重新登录");
            return ok(login(u));
        }, "user/token-login");
        on(r -> {
            if (r.p("unionid").isEmpty()) throw new Fail(400, "微信授权失败");
            JsonObject u = find("wx_openid", r.p("unionid"));
            if (u == null && r.p("phone").isEmpty()) throw new Fail(400, "请绑定手机号");
            if (u == null) {
                check(r.p("phone"), r.p("check"));
                u = find("member_id", r.p("phone"));
                if (u == null) { u = user(obj("member_id", r.p("phone"), "member_tel2", r.p("phone"), "member_name", r.p("phone"))); users.add(u); }
                u.addProperty("wx_openid", r.p("unionid"));
            }
            JsonObject out = signIn(u);
            out.getAsJsonObject("data").addProperty("end_user", "0".equals(s(u, "intl")) ? "0002" : "0001");
            return out;
        }, "user/login-wechat");
        on(r -> { me(r).addProperty("intl", r.p("intl")); return done(); }, "user/intl-bind");
        on(r -> { me(r); return obj("code", 200, "msg", "请选择您的身份，下单时按所选地区结算", "count", 0); }, "user/switch-identity");
        on(r -> {
            JsonObject u = me(r);
            if (!"2".equals(r.p("type")) || !s(u, "pass").isEmpty())
                check(s(u, "member_email").isEmpty() || codes.containsKey(s(u, "member_id")) ? s(u, "member_id") : s(u, "member_email"), r.p("code"));
            if (r.p("pwd").length() < 6) throw new Fail(400, "密码至少6位");
            u.addProperty("pass", r.p("pwd"));
            return done();
        }, "user/password");
        on(r -> {
            JsonObject u = account(r.p("email"));
            check(r.p("email"), r.p("code"));
            if (u == null) throw new Fail(400, "该账号未注册");
            if (r.p("pwd").length() < 6) throw new Fail(400, "密码至少6位");
            u.addProperty("pass", r.p("pwd"));
            return done();
        }, "user/forgot-password");
        on(r -> {
            JsonObject u = me(r);
            if (find("member_id", r.p("phone")) != null) throw new Fail(400, "该手机号已被使用");
            check(r.p("phone"), r.p("code"));
            u.addProperty("member_id", r.p("phone"));
            u.addProperty("member_tel2", r.p("phone"));
            return done();
        }, "user/phone");
        on(r -> {
            JsonObject u = me(r);
            check(s(u, "member_id"), r.p("code"));
            u.addProperty("member_email", r.p("email"));
            return done();
        }, "user/email");
        on(r -> {
            JsonObject u = me(r);
            if (r.p("member_name").trim().isEmpty()) throw new Fail(400, "请输入昵称");
            u.addProperty("member_name", r.p("member_name"));
            u.addProperty("member_sex", r.i("member_sex"));
            u.addProperty("member_birthday", r.p("member_birthday"));
            if (r.f.containsKey("member_image")) u.addProperty("member_image", r.p("member_image"));
            if (!r.p("intl").isEmpty()) u.addProperty("intl", r.p("intl"));
            return ok(login(u));
        }, "user/profile");
        on(r -> { JsonObject u = me(r); users.remove(u); System.out.println("[stand-in] account " + s(u, "uid") + " cancelled: " + r.p("cancel")); return done(); }, "user/cancel");

        // catalogue
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : children("0")) l.add(obj("category_id", c.get("uid").getAsInt(), "category_name", s(c, "name"), "uid", c.get("uid").getAsInt()));
            return ok(arr(l));
        }, "home/categories");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : children("0")) l.add(obj("category_name", s(c, "name"), "uid", c.get("uid").getAsInt()));
            return ok(arr(l));
        }, "category/index");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : children(r.p("uid"))) {
                List<JsonObject> sub = new ArrayList<>();
                for (JsonObject g : children(s(c, "uid"))) sub.add(obj("category_file1", s(g, "file"), "category_name", s(g, "name"), "uid", g.get("uid").getAsInt()));
                l.add(obj("category_name", s(c, "name"), "uid", c.get("uid").getAsInt(), "category_list", arr(sub)));
            }
            return ok(arr(l));
        }, "category/secondary");
        on(r -> ok(obj("category_file2", s(byKey("categories", "uid", r.p("uid")), "file"))), "category/file");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : inCategory(r.p("uid"))) if (s(p, "name").contains(r.p("goods_name")) && (r.p("city").isEmpty() || s(p, "city").equals(r.p("city")))) l.add(p);
            return products(l, r, r.p("price"));
        }, "category/products");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : inCategory(r.p("goods_category"))) l.add(goods(p));
            return ok(arr(l));
        }, "home/products");
        on(r -> {
            for (JsonObject p : inCategory(r.p("goods_category"))) if (p.has("istop") && p.get("istop").getAsInt() == 1) return ok(goods(p));
            throw new Fail(400, "暂无推荐商品");
        }, "home/top-products");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : seeded("covers")) if (s(c, "cate_id").equals(r.p("cate_id"))) l.add(c);
            return ok(arr(l));
        }, "home/cover");
        on(r -> ok(seed.get("popup")), "home/popup");
        on(r -> {
            JsonArray city = new JsonArray(), recity = new JsonArray();
            for (JsonObject c : seeded("cities")) {
                city.add(s(c, "city")); // the app keeps this list as the names of its city filters
                recity.add(obj("uid", s(c, "uid"), "city", s(c, "city"), "cover", s(c, "cover")));
            }
            return ok(obj("city", city, "recity", recity));
        }, "home/index");
        on(r -> products(where("city", r.p("belong_city")), r, ""), "product/list");
        for (String group : new String[]{"famous", "south", "middle", "hometown"}) on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : where("group", group)) if (r.p("county").isEmpty() || s(p, "county").equals(r.p("county"))) l.add(p);
            return products(l, r, r.p("price"));
        }, "product/screen/" + group);
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : seeded("products")) if (p.get("market").getAsDouble() > p.get("price").getAsDouble()) l.add(p);
            return products(l, r, "");
        }, "product/preferential");
        on(r -> {
            JsonObject p = product(r.p("uid")), d = goods(p);
            JsonObject u = find("token", r.p("api_token"));
            boolean fav = false;
            for (JsonObject f : favorites) if (u != null && f.get("m_uid").equals(u.get("uid")) && s(f, "g_uid").equals(r.p("uid"))) fav = true;
            d.addProperty("favorite", fav);
            if (u != null) { // a signed-in view is recorded as a footprint of the day
                footprints.removeIf(f -> f.get("m_uid").equals(u.get("uid")) && s(f, "g_uid").equals(s(p, "uid")));
                footprints.add(obj("id", ++nextId, "m_uid", u.get("uid").getAsInt(), "g_uid", s(p, "uid"), "addtime", now().substring(0, 10)));
            }
            JsonArray qita = new JsonArray(), gallery = new JsonArray();
            for (JsonObject o : where("city", s(p, "city"))) if (o != p && !s(o, "uid").equals(s(p, "uid"))) qita.add(goods(o));
            gallery.add(obj("imgbig", s(p, "file"), "thumb", s(p, "file")));
            d.add("qita", qita);
            d.add("gallery", gallery);
            return ok(d);
        }, "product/details");
        on(r -> {
            JsonObject u = find("token", r.p("api_token"));
            if (u != null && !r.p("goods_name").isEmpty()) {
                history.removeIf(h -> h.get("m_uid").getAsInt() == u.get("uid").getAsInt() && s(h, "name").equals(r.p("goods_name")));
                history.add(0, obj("uid", ++nextId, "m_uid", u.get("uid").getAsInt(), "name", r.p("goods_name"), "search", r.p("goods_name"), "addtime", now()));
            }
            return products(named(r.p("goods_name"), r.p("city")), r, r.p("price"));
        }, "search/goods");
        on(r -> ok(arr(mine(history, r))), "search/history");
        on(r -> { history.removeAll(mine(history, r)); return done(); }, "search/history/clear");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement w : seed.getAsJsonArray("hot")) l.add(obj("uid", l.size() + 1, "name", w.getAsString(), "search", w.getAsString(), "addtime", ""));
            return ok(arr(l));
        }, "search/hot");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            if (!r.p("goods_name").isEmpty()) for (JsonObject p : named(r.p("goods_name"), "")) l.add(obj("goods_name", s(p, "name")));
            return ok(arr(l));
        }, "search/suggest");
        on(r -> areas("regions", "0"), "region/provinces");
        on(r -> areas("regions", r.p("province")), "region/cities");
        on(r -> areas("regions", r.p("city")), "region/areas");
        on(r -> {
            JsonObject c = byKey("cities", "uid", r.p("city_id"));
            JsonArray goods = new JsonArray(), custom = new JsonArray();
            for (JsonObject p : where("city", s(c, "city"))) goods.add(goods(p));
            for (JsonObject cu : seeded("customs")) if (s(cu, "ps_id").equals(s(c, "uid"))) custom.add(cu);
            JsonObject d = obj("uid", s(c, "uid"), "city", s(c, "city"), "province", s(c, "province"), "county", "", "cover", s(c, "cover"),
                    "title_cover", s(c, "cover"), "city_content", s(c, "content"), "author", "", "od", 0, "register_date", 0,
                    "custom", custom, "event", new JsonArray(), "trip", new JsonArray(), "scenic", arr(scenics(s(c, "uid"))));
            d.add("goods_table", goods);
            return ok(d);
        }, "city/recommended");
        on(r -> products(where("city", s(byKey("cities", "uid", r.p("city_id")), "city")), r, ""), "city/products");
        on(r -> ok(arr(scenics(r.p("ps_id")))), "scenic/hot");
        on(r -> {
            JsonObject d = scenic(byKey("scenics", "uid", r.p("scenic_id")));
            JsonArray files = new JsonArray();
            files.add(obj("imgbig", s(d, "cover"), "thumb", s(d, "cover")));
            JsonArray others = new JsonArray();
            for (JsonObject o : scenics(s(d, "ps_id"))) if (!s(o, "uid").equals(s(d, "uid"))) others.add(o);
            d.add("scenic_file", files);
            d.add("qita", others);
            return ok(d);
        }, "scenic/detail");
        on(r -> ok(arr(page(seeded("notices"), r))), "notice/list");
        on(r -> ok(byKey("notices", "uid", r.p("uid"))), "notice/detail");
        for (String key : new String[]{"shopping-guide", "delivery", "after-sales", "contact-us", "company", "brand", "points-rules"})
            on(r -> pageData(key), "page/" + key);
        on(r -> pageData("notification"), "app/notification");
        on(r -> ok(seed.get("version")), "app/version");

        // cart
        on(r -> { JsonObject c = addToCart(r, false); JsonArray a = new JsonArray(); a.add(cartJson(c)); return ok(a); }, "cart/add");
        on(r -> {
            JsonObject c = cartItem(r, r.p("cart_id"));
            if (r.i("num") < 1) throw new Fail(400, "数量至少为1");
            if (r.i("num") > product(s(c, "g_uid")).get("stock").getAsInt()) throw new Fail(400, "库存不足");
            c.addProperty("cart_num", r.i("num"));
            JsonArray a = new JsonArray();
            a.add(obj("cart_num", r.i("num")));
            return ok(a);
        }, "cart/quantity");
        on(r -> { for (String id : r.p("cart_id").split(",")) if (!id.isEmpty()) carts.remove(cartItem(r, id)); return done(); }, "cart/delete");
        on(r -> {
            JsonArray l = new JsonArray();
            Map<String, Integer> perShip = new LinkedHashMap<>();
            for (JsonObject s : seeded("ships")) perShip.put(s(s, "class_name"), 0);
            for (JsonObject c : mine(carts, r)) {
                if (c.get("buy_now").getAsBoolean()) continue;
                String ship = s(product(s(c, "g_uid")), "ship");
                perShip.merge(ship, c.get("cart_num").getAsInt(), Integer::sum);
                if (shipIs(r.p("ship"), ship)) l.add(cartJson(c));
            }
            return ok(obj("cart_list", l, "cart_num", perShip));
        }, "cart/list", "intl/cart/list");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : seeded("ships")) l.add(obj("class_name", s(s, "class_name"), "name", s(s, "name"), "supplier_id", 0, "uid", s(s, "uid")));
            return ok(arr(l));
        }, "cart/ship-names");
        on(r -> {
            int n = 0;
            for (JsonObject c : mine(carts, r)) if (!c.get("buy_now").getAsBoolean()) n += c.get("cart_num").getAsInt();
            return obj("code", 200, "msg", "成功", "count", n, "data", String.valueOf(n));
        }, "cart/num");
        on(r -> {
            int n = 0;
            for (JsonObject c : mine(carts, r)) if (!c.get("buy_now").getAsBoolean() && shipIs(r.p("ship_id"), s(product(s(c, "g_uid")), "ship"))) n += c.get("cart_num").getAsInt();
            // A refusal still carries data: the app reads its num and price limits (seeded) for the customs notice.
            JsonObject limit = seed.getAsJsonObject("settle_limit");
            if (r.i("num") < 1 || r.i("num") > n || r.i("num") > limit.get("num").getAsInt() || r.d("price") > limit.get("price").getAsDouble())
                return obj("code", 400, "msg", r.i("num") < 1 ? "请选择要结算的商品" : "超出海关单次结算限额", "count", 0, "data", obj("num", s(limit, "num"), "price", s(limit, "price")));
            return ok(obj("num", String.valueOf(r.i("num")), "price", money(r.d("price"))));
        }, "cart/settle");

        // favourites and footprints
        on(r -> {
            for (String id : r.p("cart_id").split(",")) {
                String g = id;
                // A cart line moves to the wish list; a product id (from the details page) is added as it is.
                for (JsonObject c : mine(carts, r)) if (s(c, "uid").equals(id)) { g = s(c, "g_uid"); carts.remove(c); break; }
                JsonObject p = product(g);
                if (mine(favorites, r).stream().noneMatch(f -> s(f, "g_uid").equals(s(p, "uid")))) favorites.add(obj("m_uid", myId(r), "g_uid", s(p, "uid")));
            }
            return done();
        }, "favorite/add");
        on(r -> {
            for (String id : r.p("f_uid").split(",")) favorites.removeIf(f -> f.get("m_uid").getAsInt() == myId(r) && s(f, "g_uid").equals(id));
            return done();
        }, "favorite/delete");
        on(r -> { favorites.removeIf(f -> f.get("m_uid").getAsInt() == myId(r) && s(f, "g_uid").equals(r.p("uid"))); return done(); }, "favorite/remove");
        on(r -> {
            for (JsonObject f : mine(favorites, r)) if (s(f, "g_uid").equals(r.p("uid"))) return obj("code", 200, "msg", "已收藏", "count", 1);
            return obj("code", 400, "msg", "未收藏", "count", 0);
        }, "favorite/detail");
        Function<Req, JsonObject> wishes = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : mine(favorites, r)) {
                JsonObject p = product(s(f, "g_uid"));
                if (!s(p, "name").contains(r.p("goods_name"))) continue;
                l.add(obj("f_uid", s(p, "uid"), "goods_file1", s(p, "file"), "goods_sale_price", p.get("price").getAsInt(), "goods_table", "goods",
                        "m_uid", myId(r), "module", "goods", "t", "", "supplier_id", s(p, "supplier_id"), "goods_advance", "",
                        "goods_name", s(p, "name"), "belong_city", s(p, "city"), "isup", 1, "money_type", 1,
                        "rmb", money(p.get("price").getAsDouble()), "goods_stock", p.get("stock").getAsInt(),
                        "goods_market_price_org", money(p.get("market").getAsDouble())));
            }
            return ok(arr(l));
        };
        on(wishes, "favorite/list", "favorite/search");
        on(r -> { // the footprints picked in the history move to the wish list
            for (String id : r.p("id").split(",")) for (JsonObject f : mine(footprints, r)) if (s(f, "id").equals(id)) {
                if (mine(favorites, r).stream().noneMatch(w -> s(w, "g_uid").equals(s(f, "g_uid")))) favorites.add(obj("m_uid", myId(r), "g_uid", s(f, "g_uid")));
                footprints.remove(f);
            }
            return done();
        }, "footprint/add");
        on(r -> {
            JsonObject days = new JsonObject();
            List<JsonObject> l = mine(footprints, r);
            for (int i = l.size() - 1; i >= 0; i--) {
                JsonObject f = l.get(i);
                if (!r.p("addtime").isEmpty() && !s(f, "addtime").equals(r.p("addtime"))) continue;
                if (!days.has(s(f, "addtime"))) days.add(s(f, "addtime"), new JsonArray());
                days.getAsJsonArray(s(f, "addtime")).add(obj("id", f.get("id").getAsInt(), "f_uid", Integer.parseInt(s(f, "g_uid")),
                        "m_uid", myId(r), "addtime", s(f, "addtime"), "goods_table", "goods", "module", "goods", "goods", goods(product(s(f, "g_uid")))));
            }
            return ok(days);
        }, "footprint/list");
        on(r -> {
            for (String id : r.p("id").split(",")) footprints.removeIf(f -> f.get("m_uid").getAsInt() == myId(r) && s(f, "id").equals(id));
            return done();
        }, "footprint/delete");

        // orders
        on(r -> confirm(r, lines(r, r.p("cart_id")), r.p("addressid")), "order/confirm-cart", "intl/order/confirm-cart");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            if (!r.p("cart_id").isEmpty()) l.addAll(lines(r, r.p("cart_id")));
            else l.add(obj("uid", "", "g_uid", r.p("uid"), "cart_num", Math.max(1, r.i("num")), "attr", "", "refer_g_uid", 0));
            return confirm(r, l, r.p("addressid"));
        }, "order/confirm", "intl/order/confirm");
        on(r -> {
            JsonObject c = addToCart(r, true);
            JsonObject j = cartJson(c);
            JsonArray a = new JsonArray();
            a.add(j);
            return ok(obj("cart_list", a));
        }, "order/buy-now");
        on(r -> {
            double goods = r.d("total_price"), off = couponOff(r, r.p("coupon_id"), goods) + promoOff(r.p("prom_id"), goods);
            double price = Math.max(0, goods + shipPrice(r.p("ship_uid")) + r.d("taxes_count") - off);
            return ok(obj("price", money(price), "identity", 1, "coupon_price", money(off)));
        }, "order/total", "intl/order/total");
        on(this::createOrder, "order/create", "intl/order/create");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> mine = mine(orders, r);
            for (int i = mine.size() - 1; i >= 0; i--)
                if (r.i("status") == 0 || mine.get(i).get("status_code").getAsInt() == r.i("status")) l.add(orderJson(mine.get(i)));
            return ok(arr(page(l, r)));
        }, "order/list");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine(orders, r))
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("order_goods").entrySet())
                    if (s(e.getValue().getAsJsonObject(), "goods_name").contains(r.p("goods_name"))) { l.add(orderJson(o)); break; }
            return ok(arr(page(l, r)));
        }, "order/search");
        on(r -> {
            JsonObject o = myOrder(r, r.p("ordersn")), j = orderJson(o);
            j.add("status", o.get("status_code"));
            j.addProperty("total_price_rmb", money(o.get("total").getAsDouble()));
            return ok(j);
        }, "order/detail", "intl/order/detail");
        on(r -> myOrder(r, r.p("uid")).get("status_code").getAsInt() == 3 ? setStatus(r, r.p("uid"), 3, 7, r.p("cancel"), "已申请取消，款项原路退回")
                : setStatus(r, r.p("uid"), 1, 7, r.p("cancel"), "订单已取消"), "order/cancel");
        on(r -> setStatus(r, r.p("uid"), 2, 7, r.p("cancel"), "已申请取消，款项原路退回"), "order/cancel-send");
        on(r -> setStatus(r, r.p("uid"), myOrder(r, r.p("uid")).get("status_code").getAsInt() == 3 ? 3 : 4, 5, "", "已确认收货"), "order/receive");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : seeded("cancel_reasons")) l.add(obj("uid", c.get("uid").getAsInt(), "name", s(c, "name"), "addtime", ""));
            return ok(arr(l));
        }, "order/cancel-info", "order/cancel-reasons");
        on(r -> {
            JsonObject o = myOrder(r, r.p("ordersn")), a = address(r, r.p("addressid"));
            if (a == null) throw new Fail(400, "地址不存在");
            if (o.get("status_code").getAsInt() > 2) throw new Fail(400, "订单已发货，无法修改地址");
            o.addProperty("addressid", s(a, "uid")); o.addProperty("consignee", s(a, "consignee")); o.addProperty("mobile", s(a, "mobile"));
            o.addProperty("address", s(a, "province") + s(a, "city") + s(a, "county") + s(a, "address"));
            log(o, "收货地址已修改");
            return done();
        }, "order/address");
        on(r -> {
            JsonObject o = myOrder(r, r.p("ordersn"));
            if (s(o, "express_no").isEmpty()) throw new Fail(400, "暂无物流信息");
            JsonArray events = new JsonArray();
            JsonArray log = o.getAsJsonArray("log");
            for (int i = log.size() - 1; i >= 0; i--) events.add(log.get(i));
            String file = "";
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("order_goods").entrySet()) file = s(e.getValue().getAsJsonObject(), "goods_file1");
            int st = o.get("status_code").getAsInt();
            String kind = "";
            for (JsonObject s : seeded("ships")) if (s(s, "uid").equals(s(o, "ship"))) kind = s(s, "class_name");
            if (kind.equals("pledge")) {
                JsonArray track = new JsonArray();
                for (JsonElement e : events) track.add(obj("action", s(e.getAsJsonObject(), "context"), "updateTime", s(e.getAsJsonObject(), "time")));
                return obj("code", 200, "msg", kind, "count", 0, "data", obj("expressType", "保税", "orderNum", s(o, "express_no"), "file", file,
                        "status", STATUS[st], "success", true, "trackingList", track));
            }
            JsonObject res = ok(obj("com", "shunfeng", "nu", s(o, "express_no"), "state", st >= 5 ? "3" : "0", "status", "200", "condition", "F00",
                    "ischeck", st >= 5 ? "1" : "0", "isLoop", false, "message", "ok", "file", file, "data", events,
                    "routeInfo", obj("from", obj("name", "", "number", ""), "cur", obj("name", "", "number", ""),
                            "to", obj("name", s(o, "address"), "number", ""))));
            res.addProperty("msg", kind);
            return res;
        }, "order/logistics");
        on(r -> count(r, 1), "order/count/unpaid");
        on(r -> count(r, 3), "order/count/undelivered");
        on(r -> count(r, 4), "order/count/unreceived");
        on(r -> {
            JsonObject o = myOrder(r, r.p("order_id"));
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("order_goods").entrySet()) {
                JsonObject g = e.getValue().getAsJsonObject();
                Req add = new Req();
                add.f.putAll(r.f);
                add.f.put("goods_id", s(g, "g_uid")); add.f.put("ps_num", s(g, "buy_number")); add.f.put("att_value", s(g, "goods_attr"));
                l.add(addToCart(add, false));
            }
            return confirm(r, l, r.p("addressid"));
        }, "order/buy-again", "intl/order/buy-again");
        on(r -> {
            if (!r.p("cart_id").isEmpty()) return confirm(r, lines(r, r.p("cart_id")), r.p("addressid"));
            List<JsonObject> l = new ArrayList<>();
            for (String g : r.p("goods_id").split(",")) l.add(obj("uid", "", "g_uid", g, "cart_num", 1, "attr", "", "refer_g_uid", 0));
            return confirm(r, l, r.p("addressid"));
        }, "order/buy-again-confirm", "intl/order/buy-again-confirm");

        // payments: each request opens a payment that stays unpaid until a test calls markPaid
        on(r -> { JsonObject o = pay(r); return obj("code", 200, "msg", "成功", "count", 1, "data", "http://127.0.0.1:" + http.getAddress().getPort() + "/pay/page?ordersn=" + s(o, "ordersn")); }, "pay/alipay");
        on(r -> obj("code", 200, "msg", "成功", "count", 1, "data", gatewayToken(pay(r))), "pay/gateway");
        on(r -> {
            JsonObject o = pay(r);
            return ok(obj("appid", "stand-in", "noncestr", Long.toHexString(random.nextLong()), "package", "Sign=WXPay", "partnerid", "stand-in",
                    "prepayid", "wx" + s(o, "ordersn"), "sign", md5(s(o, "ordersn")), "timestamp", (int) (System.currentTimeMillis() / 1000)));
        }, "pay/wechat");
        on(r -> { pay(r); return obj("code", 200, "msg", "http://127.0.0.1:" + http.getAddress().getPort() + "/pay/page?ordersn=" + r.p("ordersn"), "count", 0); }, "pay/juhe");
        on(r -> {
            JsonObject o = myOrder(r, r.p("order_id"));
            if (o.get("status_code").getAsInt() != 1) throw new Fail(400, "订单状态不可支付");
            return obj("meta", obj("ret_code", "0001", "ret_msg", "交易未完成：发卡行未授权"), "paymentumf_id", 0);
        }, "pay/bank-card");
        on(r -> {
            int st = myOrder(r, r.p("ordersn")).get("status_code").getAsInt();
            return st >= 2 && st != 7 ? done() : obj("code", 400, "msg", "订单未支付", "count", 0);
        }, "pay/result", "intl/pay/result");

        // addresses
        on(r -> ok(arr(mine(addresses, r))), "address/list");
        on(r -> {
            JsonObject a = obj("uid", ++nextId, "m_uid", myId(r));
            addresses.add(a);
            try { saveAddress(r, a); } catch (Fail e) { addresses.remove(a); throw e; }
            return obj("code", 200, "msg", "成功", "count", 1, "data", s(a, "uid"));
        }, "address/add", "intl/address/add");
        on(r -> {
            JsonObject a = address(r, r.p("uid"));
            if (a == null || r.p("uid").isEmpty()) throw new Fail(400, "地址不存在");
            saveAddress(r, a);
            return done();
        }, "address/edit", "intl/address/edit");
        on(r -> {
            JsonObject a = address(r, r.p("uid"));
            if (a == null || r.p("uid").isEmpty()) throw new Fail(400, "地址不存在");
            addresses.remove(a);
            if (a.get("is_buy").getAsInt() == 1 && !mine(addresses, r).isEmpty()) makeDefault(r, mine(addresses, r).get(0));
            return done();
        }, "address/delete");
        on(r -> {
            JsonObject a = address(r, r.p("uid"));
            if (a == null || r.p("uid").isEmpty()) throw new Fail(400, "地址不存在");
            makeDefault(r, a);
            return done();
        }, "address/default");
        on(r -> {
            JsonObject a = address(r, r.p("address_id"));
            if (a == null || r.p("address_id").isEmpty()) throw new Fail(400, "地址不存在");
            if (!r.p("id_card").matches("[A-Za-z0-9]{8,18}")) throw new Fail(400, "证件号码格式有误");
            a.addProperty("card", r.p("id_card"));
            a.addProperty("biz_code", "1");
            return done();
        }, "address/auth");

        // coupons
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject u = find("token", r.p("api_token"));
            for (JsonObject c : seeded("coupons")) {
                boolean have = false;
                if (u != null) for (JsonObject uc : userCoupons) if (uc.get("m_uid").equals(u.get("uid")) && s(uc, "cid").equals(s(c, "id"))) have = true;
                JsonObject j = couponJson(c, 0);
                j.addProperty("draw_enabled", have);
                l.add(j);
            }
            return ok(arr(page(l, r)));
        }, "coupon/center");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : mine(userCoupons, r)) if (uc.get("status").getAsInt() == r.i("status") + 1) l.add(couponJson(coupon(s(uc, "cid")), 0));
            return ok(arr(page(l, r)));
        }, "coupon/list");
        on(r -> {
            coupon(r.p("coupon_id"));
            for (JsonObject uc : mine(userCoupons, r)) if (s(uc, "cid").equals(r.p("coupon_id"))) throw new Fail(400, "已领取过该优惠券");
            userCoupons.add(obj("id", String.valueOf(++nextId), "m_uid", myId(r), "cid", r.p("coupon_id"), "status", 1));
            return done();
        }, "coupon/claim");
        on(r -> { int n = 0; for (JsonObject uc : mine(userCoupons, r)) if (uc.get("status").getAsInt() == 1) n++; return obj("code", 200, "msg", "成功", "count", n, "data", n); }, "coupon/num");
        on(r -> { int n = seeded("coupons").size() - mine(userCoupons, r).size(); return obj("code", 200, "msg", "成功", "count", n, "data", n); }, "coupon/unclaimed-num");
        on(r -> { int n = 0; for (JsonObject uc : mine(userCoupons, r)) if (uc.get("status").getAsInt() != 1) n++; return obj("code", 200, "msg", "成功", "count", n, "data", n); }, "coupon/unclaimed-not-num");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            int avail = 0, no = 0;
            for (JsonObject uc : mine(userCoupons, r)) {
                if (uc.get("status").getAsInt() != 1) continue;
                JsonObject c = couponJson(coupon(s(uc, "cid")), r.d("total"));
                c.addProperty("cid", s(uc, "cid")); c.addProperty("id", s(uc, "id")); c.addProperty("status", 1);
                c.addProperty("uid", myId(r)); c.addProperty("intl", 0); c.addProperty("type", 1); c.addProperty("order_id", 0);
                c.addProperty("get_order_id", 0); c.addProperty("use_time", 0);
                if (c.get("able").getAsInt() == 1) avail++; else no++;
                if (r.p("valid").isEmpty() || r.p("valid").equals(s(c, "able"))) l.add(c);
            }
            return ok(obj("list", arr(page(l, r)), "num", obj("avail", String.valueOf(avail), "no_avail", String.valueOf(no))));
        }, "coupon/order");
        on(r -> {
            for (JsonObject p : seeded("promos")) if (s(p, "prom").equalsIgnoreCase(r.p("prom_name"))) {
                if (r.d("total") < p.get("condition").getAsDouble()) throw new Fail(400, "未达到优惠码使用条件");
                JsonObject j = p.deepCopy();
                for (String k : new String[]{"add_time", "createnum", "end_time", "intl", "is_close", "money_type", "start_time", "use_num"}) if (!j.has(k)) j.addProperty(k, 0);
                return ok(j);
            }
            throw new Fail(400, "优惠码无效");
        }, "coupon/promo");

        // invitations and points
        on(r -> {
            JsonObject u = me(r);
            int n = 0;
            for (JsonObject o : users) if (s(o, "spread_uid").equals(s(u, "uid"))) n++;
            return ok(obj("invitation", s(u, "invitation"), "spread_count", String.valueOf(n), "spread_uid", s(u, "spread_uid")));
        }, "invite/mine");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            String me = s(me(r), "uid");
            for (JsonObject o : users) if (s(o, "spread_uid").equals(me))
                l.add(obj("member_id", s(o, "member_id"), "member_image", s(o, "member_image"), "member_name", s(o, "member_name"), "spread_time", ""));
            return ok(obj("count", String.valueOf(l.size()), "info", arr(page(l, r))));
        }, "invite/subordinates");
        on(r -> ok(seed.get("invitation")), "invite/system");
        on(r -> {
            JsonObject u = me(r), inviter = find("invitation", r.p("invitation"));
            if (inviter == null || inviter == u) throw new Fail(400, "邀请码无效");
            if (!s(u, "spread_uid").isEmpty()) throw new Fail(400, "已绑定邀请人");
            u.addProperty("spread_uid", s(inviter, "uid"));
            return done();
        }, "invite/save-promoter");
        on(r -> {
            JsonObject u = me(r);
            List<JsonObject> l = mine(points, r);
            return ok(obj("log", arr(page(l, r)), "userInfo", obj("integral", s(u, "member_point"))));
        }, "points/list");

        // banks and bank cards
        on(r -> {
            JsonObject d = new JsonObject();
            for (String kind : new String[]{"CREDIT_CARD", "DEBIT_CARD"}) {
                JsonArray banks = new JsonArray();
                for (JsonObject b : seeded("banks")) if (b.getAsJsonArray("types").contains(GSON.toJsonTree(kind))) banks.add(b);
                d.add(kind, obj("banks", banks, "meta", obj("ret_code", "0000", "ret_msg", "成功")));
            }
            return ok(d);
        }, "bank/list");
        on(r -> ok(arr(mine(cards, r))), "bank/index");
        on(r -> {
            for (JsonObject c : mine(cards, r)) if (c.get("is_buy").getAsInt() == 1) return ok(c);
            throw new Fail(400, "暂无银行卡");
        }, "bank/default");
        on(r -> {
            JsonObject c = obj("uid", ++nextId, "m_uid", myId(r));
            saveCard(r, c);
            cards.add(c);
            return done();
        }, "bank/card/add");
        on(r -> { saveCard(r, card(r, r.p("uid"))); return done(); }, "bank/card/edit");
        on(r -> { for (String id : r.p("uid").split(",")) if (!id.isEmpty()) cards.remove(card(r, id)); return done(); }, "bank/card/delete");
    }

    // ---- WeChat, AMap, pages ----

    private JsonObject wechat(Req r) {
        // Any non-empty code is accepted here, appid and secret are never read, and the same code
        // always yields the same tokens and ids however often it is sent. WeChat's own exchange,
        // by contrast, checks the app's credentials and honours each code only once.
        if (r.p("code").isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        String union = "union-" + md5(r.p("code")).substring(0, 16);
        return obj("access_token", md5("token" + r.p("code")), "expires_in", 7200, "refresh_token", md5("refresh" + r.p("code")),
                "openid", "open-" + md5(r.p("code")).substring(16), "scope", "snsapi_userinfo", "unionid", union);
    }

    private JsonObject amap(Req r) {
        String[] at = r.p("location").split(",");
        // The key parameter is never read, so requests get answers without any key. AMap's own
        // service refuses a request that lacks a valid key.
        if (at.length != 2) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000", "count", "0", "pois", new JsonArray());
        double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
        double radius = r.d("radius") > 0 ? r.d("radius") : 3000;
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Double> dist = new HashMap<>();
        for (JsonObject p : seeded("pois")) {
            String[] ll = s(p, "location").split(",");
            double d = meters(lng, lat, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            String words = r.p("keywords");
            if (d <= radius && (words.isEmpty() || s(p, "name").contains(words) || s(p, "type").contains(words) || s(p, "address").contains(words))) {
                found.add(p);
                dist.put(p, d);
            }
        }
        found.sort((a, b) -> Double.compare(dist.get(a), dist.get(b)));
        int offset = r.i("offset") > 0 ? r.i("offset") : 20, page = Math.max(1, r.i("page"));
        List<JsonObject> shown = found.subList(Math.min(found.size(), (page - 1) * offset), Math.min(found.size(), page * offset));
        for (JsonObject p : shown) p.addProperty("distance", String.valueOf(Math.round(dist.get(p))));
        return obj("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(found.size()), "pois", arr(shown));
    }

    private static double meters(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String page(String path, Req r) {
        String body;
        if (path.equals("/pay/page")) {
            JsonObject o = order(r.p("ordersn"));
            body = "<h1>订单 " + s(o, "ordersn") + "</h1><p>应付 ￥" + money(o.get("total").getAsDouble()) + "</p><p>"
                    + (o.get("status_code").getAsInt() == 1 ? "未支付" : "已支付") + "</p><a href=\"/pay/return?ordersn=" + s(o, "ordersn") + "\">返回商户</a>";
        } else if (path.equals("/pay/return")) {
            body = "<p>支付结果查询中</p>";
        } else if (path.equals("/page/invite")) {
            body = "<p>邀请码：" + r.p("invitation") + "</p>";
        } else {
            JsonObject p = byKey("pages", "page_key", path.substring(path.lastIndexOf('/') + 1));
            body = "<h1>" + s(p, "page_subject") + "</h1>" + s(p, "page_body");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }
}
