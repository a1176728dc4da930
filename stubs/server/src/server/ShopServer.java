/*
 * Stand-in for the shop's API server, which cannot be had: a small working replacement on the
 * JDK's com.sun.net.httpserver at 127.0.0.1:8080 (host names mapped by stubs/server/hosts).
 * It serves http://api.mall.example:8080/mobile_server_api/*.do and the login at
 * http://app01admin.example:8080/mobile_server_api/j_spring_security_check, keeps its state in
 * memory, seeded from stubs/server/seed.json, and serves the images in stubs/server/img.
 * Replies are {status, message, data}; status 1 is success. Login and register set two cookies,
 * JSESSIONID and remember (Path=/, Domain=.example), that carry the session.
 * Tests call start()/stop()/reset() and read SMS codes with lastSmsCode(phone); alone:
 * java stubs/server/src/server/ShopServer.java
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {
    public static final int PORT = 8080;
    public static final String BASE = "http://api.mall.example:8080/mobile_server_api/";
    static final File DIR = new File(System.getProperty("shop.server.dir", "stubs/server"));
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("j_spring_security_check",
            "user/register.do", "sendSmsCode/register.do", "goodsType/list.do", "goods/byTypeId1.do",
            "goods/byTypeId.do", "goods/byGoodsName.do", "goods/detail.do", "goods/fangwei.do",
            "goodsComment/listByGoodsId.do", "homepage/topList.do", "homepage/goodsList.do", "bottom/list.do",
            "order/addOrder.do", "order/payOrder.do", "message/getActivityMessage.do", "message/detail.do",
            "signIn/showValidRuleList.do", "expertShare/expertClassificationList.do", "expertShare/shareList.do",
            "expertShare/shareDetail.do", "information/list.do", "appVersion/getLastVersion.do",
            "shoppingGuide/guideInformation.do", "feedback/add.do"));

    private static HttpServer http;
    private static Record db;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Random random = new Random();
    private static long nextId;

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (http != null) return;
        if (db == null) reset();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        } catch (BindException e) {
            System.err.println("ShopServer: port " + PORT + " is taken, an instance runs already");
            return;
        }
        http.createContext("/", ShopServer::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Back to the seed data: no sessions, codes, uploads, carts, orders or records. */
    public static synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8);
        db = (Record) new Json(seed.replace("${base}", BASE)).value();
        sessions.clear();
        smsCodes.clear();
        uploads.clear();
        nextId = 1000;
    }

    /** The last register code sent to this phone, or null. */
    public static synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone.trim());
    }

    /** Alipay's notice that an order was paid (the app never reports it). */
    public static synchronized void notifyPaid(String apporderno) {
        Record o = find("orders", "apporderno", apporderno);
        if (o != null) o.with("ispay", "1").with("status", "9").with("lastUpdate", now());
    }

    /** The shop's staff moving an order on: "11" shipped, "12" received. */
    public static synchronized void setOrderStatus(String orderId, String status) {
        Record o = find("orders", "orderId", orderId);
        if (o != null) o.with("status", status).with("lastUpdate", now());
    }

    /** The user's sign-ins on each of the n days before today, as if made then (days pass only in real time). */
    public static synchronized void addSignIns(String phone, int days) {
        Record u = userByName(phone);
        for (int i = days; i >= 1; i--)
            table("signIns").add(new Record().with("signId", id()).with("userId", u.s("userId")).with("addTime", secs(today().minusDays(i)) + 43200)
                    .with("holdQty", (long) (days - i + 1)).with("isUsed", "0"));
    }

    /** The push registration id the user's last sign-in sent, or null. */
    public static synchronized String pushIdOf(String phone) {
        Record u = find("users", "phone", phone.trim());
        return u == null ? null : u.s("pushId");
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("ShopServer on 127.0.0.1:" + PORT + " (seed account 13800000000 / 123456)");
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // ---------------------------------------------------------------- transport

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String p = path.startsWith("/mobile_server_api/") ? path.substring(19) : path.substring(1);
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int code = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Record req = parseRequest(body, ex.getRequestHeaders().getFirst("Content-Type"));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) req.putAll(form(query));
            byte[] file;
            synchronized (ShopServer.class) {
                file = file(p, req);
                out = file != null ? file : Json.write(api(p, req, userOf(ex), ex)).getBytes(StandardCharsets.UTF_8);
            }
            if (file != null) type = p.endsWith(".png") ? "image/png" : p.endsWith(".do") ? "text/html;charset=UTF-8"
                    : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
        } catch (Exception e) {
            code = 500;
            out = Json.write(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Record parseRequest(byte[] body, String contentType) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) return multipart(body, contentType);
        return text.startsWith("{") ? (Record) new Json(text).value() : form(text);
    }

    private static Record form(String s) {
        Record r = new Record();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** Text parts by name; a file part's bytes under "file:" + name. */
    private static Record multipart(byte[] body, String contentType) {
        Record r = new Record();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher m = name.matcher(head);
            if (!m.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.put("file:" + m.group(1), bytes);
            else r.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** GET-able files: seed images, uploaded icons, the app's file, the shared goods page. */
    private static byte[] file(String p, Record req) throws IOException {
        if (p.matches("img/[\\w.-]+")) {
            File f = new File(DIR, p);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        if (p.startsWith("upload/")) return uploads.get(p);
        // The download is a short text naming the version, not an installable package, even though
        // exchange sends it with the APK content type.
        if (p.startsWith("apk/")) return ("lsmall " + db.r("version").s("version")).getBytes(StandardCharsets.UTF_8);
        if (p.equals("web/goodsDetail.do")) {
            Record g = find("goods", "goodsId", req.s("goodsId"));
            String html = g == null ? "<p>商品不存在</p>" : "<h1>" + g.s("goodsName") + "</h1><img src=\""
                    + g.s("defaultImage") + "\"><p>¥" + g.s("price") + "</p>" + g.s("description");
            return ("<html><meta charset=\"utf-8\"><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String userOf(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers)
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && (kv[0].equals("JSESSIONID") || kv[0].equals("remember")) && sessions.containsKey(kv[1]))
                    return sessions.get(kv[1]);
            }
        return null;
    }

    private static void openSession(Record user, HttpExchange ex) {
        DateTimeFormatter expires = DateTimeFormatter.ofPattern("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US)
                .withZone(ZoneOffset.UTC);
        String[][] cookies = {{"JSESSIONID", "1"}, {"remember", "30"}};
        for (String[] c : cookies) {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, user.s("userId"));
            ex.getResponseHeaders().add("Set-Cookie", c[0] + "=" + token + "; Path=/; Domain=.example; Expires="
                    + expires.format(Instant.now().plusSeconds(86400L * Long.parseLong(c[1]))));
        }
    }

    // ---------------------------------------------------------------- API

    private static Object api(String p, Record q, String uid, HttpExchange ex) {
        Record user = uid == null ? null : find("users", "userId", uid);
        if (user == null && !PUBLIC.contains(p))
            return p.equals("cart/list.do") ? fail("请先登录").with("data", new ArrayList<>()) : fail("请先登录");
        switch (p) {
            // user
            case "j_spring_security_check": return login(q, ex);
            case "sendSmsCode/register.do": {
                String phone = q.s("phone").trim();
                if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
                if (userByName(phone) != null) return fail("该手机号已注册");
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                // The code is only printed to standard output and kept in memory for lastSmsCode;
                // no text message reaches the phone, as the real server's register code would.
                System.out.println("ShopServer: SMS code for " + phone + " is " + smsCodes.get(phone));
                return ok("验证码已发送", null);
            }
            case "user/register.do": {
                String phone = q.s("phone").trim();
                if (!q.s("code").trim().equals(smsCodes.get(phone))) return fail("验证码错误");
                if (userByName(phone) != null) return fail("该手机号已注册");
                if (q.s("password").isEmpty()) return fail("请输入密码");
                Record u = new Record().with("userId", id()).with("userName", phone).with("phone", phone)
                        .with("password", q.s("password")).with("nickname", q.s("nickname").isEmpty() ? phone : q.s("nickname"))
                        .with("icon", BASE + "img/gray.png").with("gender", q.s("gender")).with("height", q.d("height"))
                        .with("weight", q.d("weight")).with("birthday", q.l("birthday")).with("thirdType", "").with("thirdUid", "")
                        .with("addTime", now());
                for (String k : new String[]{"pushId", "imei", "model", "city", "latitude", "longitude", "registType"})
                    u.put(k, q.s(k));
                table("users").add(u);
                smsCodes.remove(phone);
                openSession(u, ex);
                return ok("注册成功", userJson(u));
            }
            case "user/myHome.do": return ok("", userJson(user));
            case "user/modify.do":
                if (q.containsKey("newPassword")) {
                    if (!user.s("password").equals(q.s("password"))) return fail("原密码错误");
                    if (q.s("newPassword").isEmpty()) return fail("请输入新密码");
                    user.put("password", q.s("newPassword"));
                    return ok("密码修改成功", null);
                }
                if (q.s("nickname").trim().isEmpty()) return fail("请输入昵称");
                user.put("nickname", q.s("nickname").trim());
                return ok("昵称修改成功", null);
            case "upload/modifyUserIcon.do": {
                byte[] icon = (byte[]) q.get("file:icon");
                if (icon == null || icon.length == 0) return fail("请选择图片");
                String name = "upload/icon_" + id() + ".jpg";
                uploads.put(name, icon);
                user.put("icon", BASE + name);
                return ok("头像上传成功", null);
            }
            // catalogue and home
            case "goodsType/list.do": {
                List<Object> tops = new ArrayList<>();
                for (Record top : sorted(where("goodsTypes", "parentId", "0"), "sort", false)) {
                    List<Object> childs = new ArrayList<>();
                    for (Record c : sorted(where("goodsTypes", "parentId", top.s("typeId")), "sort", false))
                        childs.add(c.pick("description", "parentId", "sort", "typeId", "typeName"));
                    tops.add(top.pick("typeId", "typeName", "sort", "description").with("childs", childs));
                }
                return ok("", tops);
            }
            case "goods/byTypeId1.do": {
                List<Object> out = new ArrayList<>();
                for (Record c : sorted(where("goodsTypes", "parentId", q.s("typeId1")), "sort", false)) {
                    List<Object> goods = new ArrayList<>();
                    for (Record g : where("goods", "typeId2", c.s("typeId"))) goods.add(goodsJson(g));
                    out.add(c.pick("typeId", "typeName").with("goodsList", goods));
                }
                return ok("", out);
            }
            case "goods/byTypeId.do": {
                Record f = q.r("params");
                List<Record> goods = new ArrayList<>();
                for (Record g : table("goods"))
                    if (g.s("typeId1").equals(f.s("typeId")) || g.s("typeId2").equals(f.s("typeId"))) goods.add(g);
                String sort = f.s("sort");
                goods = sort.equals("2") ? sorted(goods, "addTime", true) : sort.equals("-3") ? sorted(goods, "price", false)
                        : sorted(goods, "sales", true);
                return ok("", page(goods, q, ShopServer::goodsJson));
            }
            case "goods/byGoodsName.do": {
                String name = q.r("params").s("goodsName").trim();
                List<Record> goods = new ArrayList<>();
                for (Record g : table("goods"))
                    if (g.s("goodsName").contains(name) || g.s("goodsNo").equalsIgnoreCase(name)) goods.add(g);
                return ok("", page(goods, q, ShopServer::goodsJson));
            }
            case "goods/detail.do": {
                Record g = find("goods", "goodsId", q.s("goodsId"));
                if (g == null) return fail("商品不存在");
                if (user != null) {
                    table("history").removeIf(h -> h.s("userId").equals(uid) && h.s("goodsId").equals(g.s("goodsId")));
                    table("history").add(new Record().with("historyId", id()).with("userId", uid).with("goodsId", g.get("goodsId"))
                            .with("addTime", now()));
                }
                return ok("", goodsJson(g));
            }
            case "goods/fangwei.do": {
                Record c = find("antiFake", "code", q.s("code").trim());
                if (c == null) return fail("防伪码不存在，请谨防假冒");
                Record g = find("goods", "goodsId", c.s("goodsId"));
                long n = c.l("queryCount");
                c.put("queryCount", n + 1);
                return ok(n == 0 ? "正品：" + g.s("goodsName") : "正品：" + g.s("goodsName") + "，此码已被查询过" + n + "次", null);
            }
            case "goodsComment/listByGoodsId.do": {
                List<Record> list = where("comments", "goodsId", q.r("params").s("goodsId"));
                return ok("", page(sorted(list, "addTime", true), q, c -> {
                    Record u = find("users", "userId", c.s("userId"));
                    return c.pick("commentId", "userId", "content", "addTime", "replys").with("userName", u == null ? "" : u.s("userName"))
                            .with("nickname", u == null ? "" : u.s("nickname")).with("icon", u == null ? "" : u.s("icon"));
                }));
            }
            case "goodsComment/add.do": {
                if (q.s("content").trim().isEmpty()) return fail("请填写评价内容");
                Record o = find("orders", "orderId", q.s("orderId"));
                Record line = o == null || !o.s("userId").equals(uid) ? null : first(o.list("lines"), "goodsSpecId", q.s("goodsSpecId"));
                if (line == null) return fail("只能评价已购买的商品");
                if (!o.s("status").equals("12")) return fail("订单完成后才能评价");
                for (Record c : where("comments", "orderId", o.s("orderId")))
                    if (c.s("goodsSpecId").equals(q.s("goodsSpecId"))) return fail("已经评价过了");
                table("comments").add(new Record().with("commentId", id()).with("goodsId", line.get("goodsId"))
                        .with("goodsSpecId", line.get("goodsSpecId")).with("orderId", o.get("orderId")).with("userId", uid)
                        .with("content", q.s("content").trim()).with("addTime", now()).with("replys", new ArrayList<>()));
                return ok("评价成功", null);
            }
            case "homepage/topList.do": return ok("", page(sorted(table("banners"), "sortOrder", false), q, b -> b));
            case "homepage/goodsList.do": {
                List<Object> out = new ArrayList<>();
                for (Record s : table("homeSections")) {
                    List<Object> goods = new ArrayList<>();
                    for (Object id : s.list("goodsIds")) goods.add(goodsJson(find("goods", "goodsId", id)));
                    out.add(s.pick("typeId", "typeName", "description").with("goodsList", goods));
                }
                return ok("", out);
            }
            case "bottom/list.do": return ok("", page(table("bottoms"), q, b -> {
                Record g = find("goods", "goodsId", b.s("goodsId"));
                return b.pick("bottomId", "goodsId", "lastUpdate").with("goodsName", g.get("goodsName"))
                        .with("goodsNo", g.get("goodsNo")).with("price", g.get("price"));
            }));
            // cart
            case "cart/list.do": return ok("", page(where("carts", "userId", uid), q, ShopServer::cartJson));
            case "cart/add.do": return addToCart(uid, q.s("goodsSpecId"), q.l("qty")) ? ok("已加入购物车", null) : fail("商品不存在");
            case "cart/addCarts.do":
                for (Object c : q.list("carts")) addToCart(uid, ((Record) c).s("goodsSpecId"), ((Record) c).l("qty"));
                return ok("购物车已同步", null);
            case "cart/modify.do": {
                Record c = find("carts", "cartId", q.s("cartId"));
                if (c == null || !c.s("userId").equals(uid)) return fail("购物车中没有该商品");
                if (q.l("qty") <= 0) table("carts").remove(c);
                else c.put("qty", q.l("qty"));
                return ok(q.l("qty") <= 0 ? "已删除" : "已修改", null);
            }
            // orders
            case "order/addOrder.do": return addOrder(q, uid);
            case "order/payOrder.do": {
                Record o = find("orders", "orderId", q.s("orderId"));
                if (o == null || !(o.s("userId").equals("0") || o.s("userId").equals(uid))) return fail("订单不存在");
                if (!o.s("ispay").equals("0") || o.s("status").equals("10")) return fail("订单已支付或已取消");
                o.put("lastUpdate", now());
                if (q.s("payType").equals("0")) {
                    o.with("paymode", "0").with("ispay", "2").with("status", "9");
                    return ok("下单成功，请在收货时付款", null);
                }
                if (!q.s("payType").equals("1")) return fail("暂不支持该支付方式");
                o.put("paymode", "1");
                // This pay info carries no sign or sign_type fields, whereas an order string
                // handed to Alipay's app payment is signed. The order stays unpaid here until
                // notifyPaid is called, because no Alipay notice ever arrives at notify_url.
                String payInfo = "partner=\"lsmall\"&out_trade_no=\"" + o.s("apporderno") + "\"&subject=\"" + o.s("goodsName")
                        + "\"&total_fee=\"" + o.s("amount") + "\"&notify_url=\"" + BASE + "alipay/notify.do\"";
                return ok("", new Record().with("payInfo", payInfo));
            }
            case "order/list.do": {
                Record f = q.r("params");
                List<Record> list = new ArrayList<>();
                for (Record o : where("orders", "userId", uid)) {
                    boolean match = true;
                    for (String k : f.keySet()) match &= o.s(k).equals(f.s(k));
                    if (f.s("ispay").equals("0")) match &= !o.s("status").equals("10");
                    if (match) list.add(o);
                }
                return ok("", page(sorted(list, "orderId", true), q, o -> {
                    List<Object> goods = new ArrayList<>();
                    for (Object l : o.list("lines")) {
                        Record line = (Record) l;
                        goods.add(line.pick("goodsName", "qty", "virtualPrices", "price", "goodsSpecId", "goodsId")
                                .with("goodsImage", line.get("defaultImage"))
                                .with("comments", where("comments", "goodsId", line.s("goodsId")).size()));
                    }
                    return o.pick("addTime", "orderId", "goodsQty", "amount", "ispay", "status", "lastUpdate", "apporderno")
                            .with("goodsInfo", goods);
                }));
            }
            case "order/detail.do": {
                Record o = find("orders", "orderId", q.s("orderId"));
                if (o == null || !o.s("userId").equals(uid)) return fail("订单不存在");
                List<Object> goods = new ArrayList<>();
                for (Object l : o.list("lines"))
                    goods.add(((Record) l).pick("amount", "goodsId", "goodsName", "defaultImage", "qty", "specName"));
                return ok("", o.pick("orderId", "addTime", "goodsQty", "area", "userId", "amount", "couponamount", "postamount",
                        "ispay", "paymode", "status", "province", "address", "city", "receiver", "mobile", "apporderno",
                        "productamount").with("orderGoods", goods));
            }
            case "order/cancelOrder.do": {
                Record o = find("orders", "apporderno", q.s("apporderno"));
                if (o == null || !o.s("userId").equals(uid)) return fail("订单不存在");
                if (o.s("status").equals("10")) return fail("订单已取消");
                o.with("status", "10").with("lastUpdate", now());
                for (Object l : o.list("lines")) {
                    Record[] gs = spec(((Record) l).s("goodsSpecId"));
                    if (gs != null) gs[1].put("specQty", gs[1].l("specQty") + ((Record) l).l("qty"));
                }
                return ok("订单已取消", null);
            }
            // addresses
            case "address/myAdderessList.do": return ok("", where("addresses", "userId", uid));
            case "address/addOrModify.do": {
                if (q.s("receiver").trim().isEmpty() || q.s("mobile").trim().isEmpty() || q.s("address").trim().isEmpty())
                    return fail("请填写收货人、电话和地址");
                Record a = q.s("addressId").isEmpty() ? null : find("addresses", "addressId", q.s("addressId"));
                if (a == null && !q.s("addressId").isEmpty() || a != null && !a.s("userId").equals(uid)) return fail("地址不存在");
                if (a == null) table("addresses").add(a = new Record().with("addressId", id()).with("userId", uid));
                for (String k : new String[]{"address", "area", "city", "province", "mobile", "receiver", "zip"})
                    a.put(k, q.s(k).trim());
                a.put("isDefault", q.s("isDefault").equals("1") ? "1" : "0");
                if (a.s("isDefault").equals("1"))
                    for (Record other : where("addresses", "userId", uid)) if (other != a) other.put("isDefault", "0");
                return ok("地址已保存", null);
            }
            case "address/delete.do":
                return table("addresses").removeIf(a -> a.s("addressId").equals(q.s("addressId")) && a.s("userId").equals(uid))
                        ? ok("地址已删除", null) : fail("地址不存在");
            // collections and history
            case "collection/add.do": {
                String type = q.s("type");
                Record target = type.equals("0") ? find("goods", "goodsId", q.s("objectId"))
                        : type.equals("1") ? find("shares", "shareId", q.s("objectId")) : null;
                if (target == null) return fail("收藏的内容不存在");
                for (Record c : where("collections", "userId", uid))
                    if (c.s("type").equals(type) && c.s("objectId").equals(q.s("objectId"))) return fail("您已经收藏过了");
                table("collections").add(new Record().with("collectionId", id()).with("userId", uid).with("type", type)
                        .with("objectId", q.s("objectId")).with("collectionTime", now()));
                if (type.equals("1")) target.put("collections", target.l("collections") + 1);
                return ok("收藏成功", null);
            }
            case "collection/list.do": {
                String type = q.r("params").s("type");
                List<Record> list = new ArrayList<>();
                for (Record c : where("collections", "userId", uid)) if (c.s("type").equals(type)) list.add(c);
                return ok("", page(sorted(list, "collectionId", true), q, c -> {
                    Record out = c.pick("collectionId", "collectionTime");
                    if (type.equals("0")) {
                        Record g = find("goods", "goodsId", c.s("objectId"));
                        return out.with("goodsId", g.get("goodsId")).with("goodsName", g.get("goodsName"))
                                .with("goodsImage", g.get("defaultImage")).with("price", g.get("price"))
                                .with("goodsSpecId", ((Record) g.list("specList").get(0)).get("specId"));
                    }
                    Record s = find("shares", "shareId", c.s("objectId"));
                    return out.with("shareId", s.get("shareId")).with("name", s.get("name")).with("age", s.get("age"))
                            .with("title", s.get("title")).with("fatImage", s.get("fatImage")).with("poorImage", s.get("poorImage"))
                            .with("lostWeight", s.l("fatWeight") - s.l("poorWeight")).with("collectionQty", s.get("collections"));
                }));
            }
            case "collection/delete.do":
                return table("collections").removeIf(c -> c.s("collectionId").equals(q.s("collectionId")) && c.s("userId").equals(uid))
                        ? ok("已取消收藏", null) : fail("收藏不存在");
            case "goods/browsingHistory.do":
                return ok("", page(sorted(where("history", "userId", uid), "historyId", true), q, h -> {
                    Record g = find("goods", "goodsId", h.s("goodsId"));
                    return h.pick("historyId", "goodsId", "addTime").with("defaultImage", g.get("defaultImage"))
                            .with("goodsName", g.get("goodsName")).with("price", g.get("price")).with("virtualPrices", g.get("virtualPrices"));
                }));
            case "goods/deleteBrowsingHistory.do":
                return table("history").removeIf(h -> h.s("historyId").equals(q.s("historyId")) && h.s("userId").equals(uid))
                        ? ok("已删除", null) : fail("记录不存在");
            case "coupon/myCoupons.do":
                return ok("", page(sorted(where("coupons", "userId", uid), "addTime", true), q, c -> c.pick("addTime", "endTime",
                        "couponId", "buyAmount", "couponNo", "password", "description", "imageUrl", "money", "name", "qty", "totalQty")
                        .with("status", c.l("endTime") < now() ? "已过期" : c.s("status"))));
            // messages
            case "message/getActivityMessage.do": {
                List<Record> list = new ArrayList<>();
                for (Record m : table("messages"))
                    if (m.s("isActivity").equals("1") && m.l("startTime") <= now() && now() <= m.l("endTime")) list.add(m);
                return ok("", page(sorted(list, "startTime", true), new Record(), m -> m.pick("messageId", "title", "type", "startTime", "endTime")));
            }
            case "message/detail.do": {
                Record m = find("messages", "messageId", q.s("messageId"));
                if (m == null || !(m.s("targetUserId").isEmpty() || m.s("targetUserId").equals(uid))) return fail("消息不存在");
                return ok("", m.pick("messageId", "title", "description", "type", "objectId", "objectName", "imageUrl",
                        "startTime", "endTime", "lastUpdate", "sales"));
            }
            case "message/userMessageList.do":
                return ok("", page(sorted(messagesOf(uid), "startTime", true), q,
                        m -> m.pick("startTime", "messageId", "title", "type", "endTime")));
            case "message/userDeleteMessage.do": {
                Record m = first(messagesOf(uid), "messageId", q.s("messageId"));
                if (m == null) return fail("消息不存在");
                table("deletedMessages").add(new Record().with("userId", uid).with("messageId", m.get("messageId")));
                return ok("消息已删除", null);
            }
            // sport, weight, targets
            case "sport/addSport.do": {
                double distance = q.d("distance"), velocity = q.d("velocity");
                long start = q.l("startTime") > 0 ? q.l("startTime") : now();
                table("sports").add(new Record().with("sportId", id()).with("userId", user.l("userId")).with("type", q.l("type"))
                        .with("distance", distance).with("kcal", q.l("kcal")).with("steps", q.l("steps")).with("velocity", velocity)
                        .with("startTime", start).with("addTime", now())
                        .with("keepMinutes", velocity > 0 ? Math.round(distance * 1000 / velocity / 60) : 0L));
                return ok("运动记录已保存", null);
            }
            case "sport/getTodaySport.do": return ok("", sportsOn(uid, today()));
            case "sport/sportList.do": {
                List<LocalDate> days = new ArrayList<>();
                for (Record s : sorted(where("sports", "userId", uid), "startTime", true))
                    if (!days.contains(day(s.l("startTime")))) days.add(day(s.l("startTime")));
                return ok("", page(days, q, d -> {
                    Record w = null;
                    for (Record x : where("weights", "userId", uid)) if (day(x.l("addTime")).equals(d)) w = x;
                    List<Record> sports = sportsOn(uid, d);
                    return new Record().with("sportDay", secs(d)).with("sportQty", sports.size()).with("sportList", sports)
                            .with("userWeight", w);
                }));
            }
            case "sport/deleteSport.do":
                return table("sports").removeIf(s -> s.s("sportId").equals(q.s("sportId")) && s.s("userId").equals(uid))
                        ? ok("已删除", null) : fail("记录不存在");
            case "sport/stepsAnalysis.do":
            case "sport/kcalsAnalysis.do": {
                String key = p.startsWith("sport/steps") ? "steps" : "kcal";
                List<Long> days = new ArrayList<>();
                long total = 0;
                for (int i = 0; i < 7; i++) {
                    long n = 0;
                    for (Record s : sportsOn(uid, today().minusDays(i))) n += s.l(key);
                    days.add(n);
                    total += n;
                }
                return ok("", new Record().with("avg", total / 7).with(key.equals("steps") ? "totalSteps" : "totalKcals", total)
                        .with(key.equals("steps") ? "steps" : "kcals", days));
            }
            case "sport/addSportTarget.do":
                table("targets").add(new Record().with("targetId", id()).with("userId", uid).with("type", q.l("type"))
                        .with("targetKcal", q.l("targetKcal")).with("targetKeepMinutes", q.l("targetKeepMinutes"))
                        .with("startTime", q.l("startTime") > 0 ? q.l("startTime") : now())
                        .with("description", q.s("description")).with("addTime", now()));
                return ok("目标已保存", null);
            case "sport/getSportTarget.do": return ok("", weekFigures(user));
            case "sport/getLastWeight.do": {
                Record w = lastWeight(uid);
                Record reply = ok("", w);
                if (w != null) reply.putAll(w);
                return reply;
            }
            case "sport/saveWeight.do": {
                if (q.d("weight") <= 0) return fail("请输入体重");
                table("weights").add(new Record().with("weightId", id()).with("userId", user.l("userId")).with("weight", q.d("weight"))
                        .with("description", q.s("description")).with("addTime", now()));
                user.put("weight", q.d("weight"));
                return ok("体重已保存", null);
            }
            case "sport/deleteWeight.do":
                return table("weights").removeIf(w -> w.s("weightId").equals(q.s("weightId")) && w.s("userId").equals(uid))
                        ? ok("已删除", null) : fail("记录不存在");
            // sign-in and prizes
            case "signIn/showValidRuleList.do": return ok("", rules(null));
            case "signIn/mySignInList.do": {
                int year = q.s("year").isEmpty() ? today().getYear() : (int) q.l("year");
                int month = q.s("month").isEmpty() ? today().getMonthValue() : (int) q.l("month");
                List<Record> list = new ArrayList<>();
                for (Record s : where("signIns", "userId", uid)) {
                    LocalDate d = day(s.l("addTime"));
                    if (d.getYear() == year && d.getMonthValue() == month) list.add(s);
                }
                return ok("", list);
            }
            case "signIn/add.do": {
                List<Record> mine = sorted(where("signIns", "userId", uid), "addTime", true);
                LocalDate last = mine.isEmpty() ? null : day(mine.get(0).l("addTime"));
                if (today().equals(last)) return fail("今天已签到");
                Record s = new Record().with("signId", id()).with("userId", uid).with("addTime", now())
                        .with("holdQty", today().minusDays(1).equals(last) ? mine.get(0).l("holdQty") + 1 : 1L).with("isUsed", "0");
                table("signIns").add(s);
                List<Object> prizes = new ArrayList<>();
                for (Record r : rules(uid)) prizes.add(new Record().with("ruleId", r.get("ruleId")).with("name", r.get("goodsName")));
                return ok("签到成功", new Record().with("signInInfo", s).with("prizes", prizes));
            }
            case "signIn/exchangeList.do": return ok("", rules(uid));
            case "signIn/prizesExchange.do": {
                Record rule = first(rules(uid), "ruleId", q.s("ruleId"));
                if (rule == null) return fail("签到天数不够，还不能兑换");
                if (q.s("receiver").trim().isEmpty() || q.s("mobile").trim().isEmpty() || q.s("address").trim().isEmpty())
                    return fail("请填写收货人、电话和地址");
                long used = 0;
                for (Record s : sorted(where("signIns", "userId", uid), "addTime", true))
                    if (used < rule.l("holdQty") && s.s("isUsed").equals("0")) {
                        s.put("isUsed", "1");
                        used++;
                    }
                Record exchange = q.pick("address", "area", "city", "mobile", "province", "receiver", "ruleId");
                table("exchanges").add(exchange.with("userId", uid).with("addTime", now()));
                return ok("兑换成功，" + rule.s("goodsName") + "将寄往" + q.s("province") + q.s("city") + q.s("area") + q.s("address"), null);
            }
            // experts, information
            case "expertShare/expertClassificationList.do": return ok("", sorted(table("expertClassifications"), "sortOrder", false));
            case "expertShare/shareList.do": {
                String type = q.r("params").s("expertClassificationId");
                List<Record> list = type.isEmpty() ? table("shares") : where("shares", "expertClassificationId", type);
                return ok("", page(sorted(list, "lastUpdate", true), q, ShopServer::shareJson));
            }
            case "expertShare/shareDetail.do": {
                Record s = find("shares", "shareId", q.s("shareId"));
                return s == null ? fail("分享不存在") : ok("", shareJson(s));
            }
            case "information/list.do":
                return ok("", page(sorted(where("information", "type", q.r("params").s("type")), "addTime", true), q, i -> i));
            // misc
            case "appVersion/getLastVersion.do": {
                Record v = db.r("version");
                return ok("", v.pick("version", "versionCode", "description")
                        .with("downloadUrl", BASE + "apk/lsmall_" + v.s("version") + ".apk"));
            }
            case "shoppingGuide/guideInformation.do": {
                String text = db.r("guides").s(q.s("type"));
                return text.isEmpty() ? fail("没有该说明") : ok("", new Record().with("type", q.s("type")).with("description", text));
            }
            case "feedback/add.do":
                if (q.s("content").trim().isEmpty()) return fail("请填写反馈内容");
                table("feedback").add(q.pick("appVersion", "content", "imei", "model", "systemType").with("userId", uid == null ? "" : uid)
                        .with("addTime", now()));
                return ok("感谢您的反馈", null);
            default: return fail("没有这个接口: " + p);
        }
    }

    private static Object login(Record q, HttpExchange ex) {
        Record u;
        if (q.containsKey("uid") || q.containsKey("accessToken")) {
            if (q.s("uid").isEmpty()) return fail("第三方登录失败");
            u = null;
            for (Record x : where("users", "thirdUid", q.s("uid"))) if (x.s("thirdType").equals(q.s("type"))) u = x;
            if (u == null) {
                u = new Record().with("userId", id()).with("userName", "u" + q.s("type") + "_" + q.s("uid")).with("phone", "")
                        .with("password", "").with("nickname", q.s("nickname")).with("icon", q.s("icon")).with("gender", q.s("gender"))
                        .with("height", 0.0).with("weight", 0.0).with("birthday", 0L).with("thirdType", q.s("type"))
                        .with("thirdUid", q.s("uid")).with("addTime", now());
                table("users").add(u);
            }
            for (String k : new String[]{"accessToken", "imei", "model", "city", "latitude", "longitude", "registType"})
                u.put(k, q.s(k));
        } else {
            u = userByName(q.s("userName").trim());
            if (u == null || u.s("password").isEmpty() || !u.s("password").equals(q.s("password"))) return fail("用户名或密码错误");
        }
        u.put("pushId", q.s("pushId"));
        openSession(u, ex);
        return ok("登录成功", userJson(u));
    }

    private static boolean addToCart(String uid, String specId, long qty) {
        if (spec(specId) == null) return false;
        qty = Math.max(qty, 1);
        for (Record c : where("carts", "userId", uid))
            if (c.s("goodsSpecId").equals(specId)) {
                c.put("qty", c.l("qty") + qty);
                return true;
            }
        table("carts").add(new Record().with("cartId", id()).with("userId", uid).with("goodsSpecId", specId).with("qty", qty).with("addTime", now()));
        return true;
    }

    private static Object addOrder(Record q, String uid) {
        List<Object> items = q.list("goodsInfos");
        if (items.isEmpty()) return fail("请选择商品");
        if (q.s("receiver").trim().isEmpty() || q.s("mobile").trim().isEmpty() || q.s("address").trim().isEmpty())
            return fail("请填写收货地址");
        List<Object> lines = new ArrayList<>();
        long product = 0, count = 0;
        for (Object i : items) {
            Record item = (Record) i;
            Record[] gs = spec(item.s("goodsSpecId"));
            long qty = item.l("qty");
            if (gs == null || qty < 1) return fail("商品不存在");
            if (gs[1].l("specQty") < qty) return fail(gs[0].s("goodsName") + " 库存不足");
            lines.add(new Record().with("goodsId", gs[0].get("goodsId")).with("goodsSpecId", gs[1].get("specId"))
                    .with("goodsName", gs[0].get("goodsName")).with("defaultImage", gs[0].get("defaultImage"))
                    .with("specName", gs[1].get("specName")).with("qty", qty).with("amount", gs[1].l("amount"))
                    .with("price", gs[1].l("amount")).with("virtualPrices", gs[0].get("virtualPrices")));
            product += gs[1].l("amount") * qty;
            count += qty;
        }
        for (Object l : lines) {
            Record line = (Record) l;
            Record[] gs = spec(line.s("goodsSpecId"));
            gs[1].put("specQty", gs[1].l("specQty") - line.l("qty"));
            gs[0].put("sales", gs[0].l("sales") + line.l("qty"));
            if (uid != null) table("carts").removeIf(c -> c.s("userId").equals(uid) && c.s("goodsSpecId").equals(line.s("goodsSpecId")));
        }
        long post = product >= 150 ? 0 : q.s("province").contains("广东") ? 10 : 18;
        long orderId = id();
        Record o = q.pick("receiver", "mobile", "province", "city", "area", "address").with("orderId", orderId)
                .with("apporderno", "LS" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZONE).format(Instant.now()) + orderId)
                .with("userId", uid == null ? "0" : uid).with("paymode", q.s("paymode").isEmpty() ? "1" : q.s("paymode"))
                .with("ispay", "0").with("status", "1").with("productamount", product).with("postamount", post)
                .with("couponamount", 0L).with("amount", product + post).with("goodsQty", count)
                .with("goodsName", ((Record) lines.get(0)).get("goodsName")).with("addTime", now()).with("lastUpdate", now())
                .with("lines", lines);
        table("orders").add(o);
        return ok("订单已提交", o.pick("orderId", "apporderno", "goodsName", "goodsQty", "amount"));
    }

    private static Record userJson(Record u) {
        int obligation = 0, space = 0, share = 0, matmens = 0;
        for (Record o : where("orders", "userId", u.s("userId"))) {
            if (o.s("ispay").equals("0") && !o.s("status").equals("10")) obligation++;
            if (o.s("status").equals("9")) space++;
            if (o.s("status").equals("11")) share++;
            if (o.s("status").equals("12")) matmens++;
        }
        return u.pick("userId", "userName", "nickname", "phone", "icon", "gender").with("username", u.get("userName"))
                .with("nickName", u.get("nickname")).with("avatar", u.get("icon"))
                .with("obligationCount", "" + obligation).with("spaceCount", "" + space)
                .with("shareCount", "" + share).with("matmensCount", "" + matmens);
    }

    private static Record goodsJson(Record g) {
        List<Object> specs = new ArrayList<>();
        long stock = 0;
        for (Object o : g.list("specList")) {
            Record s = (Record) o;
            stock += s.l("specQty");
            specs.add(s.pick("specId", "specName", "amount", "specQty").with("price", s.get("amount")));
        }
        return new Record().withAll(g).with("specList", specs).with("stock", stock)
                .with("goodsSpecId", ((Record) specs.get(0)).get("specId"))
                .with("comments", where("comments", "goodsId", g.s("goodsId")).size());
    }

    private static Record cartJson(Record c) {
        Record[] gs = spec(c.s("goodsSpecId"));
        return c.pick("cartId", "goodsSpecId", "addTime").with("qty", c.s("qty")).with("goodsId", gs[0].get("goodsId"))
                .with("goodsName", gs[0].get("goodsName")).with("goodsImage", gs[0].get("defaultImage"))
                .with("goodsSpecName", gs[1].get("specName")).with("goodsSpecAmount", gs[1].s("amount"))
                .with("subtotal", "" + gs[1].l("amount") * c.l("qty"));
    }

    private static Record shareJson(Record s) {
        Record g = find("goods", "goodsId", s.s("goodsId"));
        Record c = find("expertClassifications", "expertClassificationId", s.s("expertClassificationId"));
        return new Record().withAll(s).with("expertClassificationName", c == null ? "" : c.get("name"))
                .with("goodsName", g == null ? "" : g.get("goodsName")).with("goodsImage", g == null ? "" : g.get("defaultImage"));
    }

    /** Valid sign-in rules with their prize goods; with a user, only those the user's sign-ins reach now. */
    private static List<Record> rules(String uid) {
        List<Record> out = new ArrayList<>();
        long consecutive = 0, total = 0;
        if (uid != null) {
            LocalDate expect = today();
            boolean streak = true;
            for (Record s : sorted(where("signIns", "userId", uid), "addTime", true)) {
                if (!s.s("isUsed").equals("0")) {
                    streak = false;
                    continue;
                }
                total++;
                LocalDate d = day(s.l("addTime"));
                if (streak && consecutive == 0 && d.equals(today().minusDays(1))) expect = d;
                if (streak && d.equals(expect)) {
                    consecutive++;
                    expect = d.minusDays(1);
                } else streak = false;
            }
        }
        for (Record r : table("signRules")) {
            if (r.l("startTime") > now() || r.l("endTime") < now()) continue;
            if (uid != null && (r.s("type").equals("0") ? consecutive : total) < r.l("holdQty")) continue;
            Record g = find("goods", "goodsId", r.s("goodsId"));
            out.add(r.pick("ruleId", "endTime", "startTime", "goodsId", "goodsSpecId", "type", "holdQty", "qty")
                    .with("goodsName", g.get("goodsName")).with("goodsImage", g.get("defaultImage")));
        }
        return out;
    }

    private static Record weekFigures(Record user) {
        long weekStart = secs(today().with(DayOfWeek.MONDAY)), monthStart = secs(today().withDayOfMonth(1));
        Map<String, Long> weekKcal = new HashMap<>();
        long maxTarget = 0, target = 0, monthKcal = 0, steps = 0;
        double distance = 0;
        for (Record u : table("users")) weekKcal.put(u.s("userId"), 0L);
        for (Record s : table("sports")) {
            if (s.l("startTime") >= weekStart) weekKcal.merge(s.s("userId"), s.l("kcal"), Long::sum);
            if (s.l("startTime") >= monthStart && s.s("userId").equals(user.s("userId"))) {
                monthKcal += s.l("kcal");
                steps += s.l("steps");
                distance += s.d("distance");
            }
        }
        long kcal = weekKcal.get(user.s("userId"));
        Map<String, Long> targets = new HashMap<>();
        for (Record x : table("targets")) if (x.l("startTime") >= weekStart) targets.merge(x.s("userId"), x.l("targetKcal"), Long::sum);
        for (Map.Entry<String, Long> e : targets.entrySet()) {
            maxTarget = Math.max(maxTarget, e.getValue());
            if (e.getKey().equals(user.s("userId"))) target = e.getValue();
        }
        long beaten = 0;
        for (long k : weekKcal.values()) if (k < kcal) beaten++;
        Record w = lastWeight(user.s("userId"));
        double weight = w != null ? w.d("weight") : user.d("weight"), height = user.d("height") / 100;
        long birthday = user.l("birthday");
        return new Record().with("asAge", birthday > 0 ? today().getYear() - day(birthday).getYear() : 0)
                .with("bmi", height > 0 ? Math.round(weight / height / height * 10) / 10.0 : 0.0)
                .with("defeatUsers", (weekKcal.size() > 1 ? beaten * 100 / (weekKcal.size() - 1) : 100) + "%")
                .with("systemMaxTargetKcal", maxTarget).with("thisWeekTargetKcal", target)
                .with("totalDistance", Math.round(distance * 100) / 100.0).with("totalKcal", monthKcal).with("totalSteps", steps)
                .with("thisWeekKcal", kcal).with("weight", weight);
    }

    private static Record lastWeight(String uid) {
        List<Record> weights = sorted(where("weights", "userId", uid), "weightId", true);
        return weights.isEmpty() ? null : weights.get(0).pick("addTime", "description", "userId", "weight", "weightId");
    }

    private static List<Record> sportsOn(String uid, LocalDate d) {
        List<Record> out = new ArrayList<>();
        for (Record s : sorted(where("sports", "userId", uid), "startTime", true))
            if (day(s.l("startTime")).equals(d))
                out.add(s.pick("addTime", "distance", "kcal", "keepMinutes", "sportId", "startTime", "steps", "type", "userId", "velocity"));
        return out;
    }

    private static List<Record> messagesOf(String uid) {
        List<Record> out = new ArrayList<>();
        for (Record m : table("messages")) {
            if (!(m.s("targetUserId").isEmpty() || m.s("targetUserId").equals(uid))) continue;
            boolean deleted = false;
            for (Record d : where("deletedMessages", "userId", uid)) deleted |= d.s("messageId").equals(m.s("messageId"));
            if (!deleted) out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- state helpers

    @SuppressWarnings("unchecked")
    private static List<Record> table(String name) {
        return (List<Record>) (List<?>) db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static Record find(String table, String key, Object value) {
        return first(table(table), key, value);
    }

    private static Record first(List<?> rows, String key, Object value) {
        String v = Record.text(value);
        for (Object o : rows) if (((Record) o).s(key).equals(v)) return (Record) o;
        return null;
    }

    private static List<Record> where(String table, String key, Object value) {
        List<Record> out = new ArrayList<>();
        String v = Record.text(value);
        for (Record r : table(table)) if (r.s(key).equals(v)) out.add(r);
        return out;
    }

    private static Record userByName(String name) {
        for (Record u : table("users")) if (!name.isEmpty() && (u.s("phone").equals(name) || u.s("userName").equals(name))) return u;
        return null;
    }

    /** {goods, spec} of a spec id, or null. */
    private static Record[] spec(String specId) {
        for (Record g : table("goods")) {
            Record s = first(g.list("specList"), "specId", specId);
            if (s != null) return new Record[]{g, s};
        }
        return null;
    }

    private static List<Record> sorted(List<Record> rows, String key, boolean descending) {
        List<Record> out = new ArrayList<>(rows);
        Comparator<Record> c = Comparator.comparingDouble(r -> r.d(key));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static <T> List<Object> page(List<T> rows, Record q, java.util.function.Function<T, Object> map) {
        int start = (int) Math.max(0, q.l("start")), limit = q.l("limit") > 0 ? (int) q.l("limit") : 10;
        List<Object> out = new ArrayList<>();
        for (int i = start; i < rows.size() && i < start + limit; i++) out.add(map.apply(rows.get(i)));
        return out;
    }

    private static long id() {
        return ++nextId;
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static LocalDate today() {
        return day(now());
    }

    private static LocalDate day(long secs) {
        return Instant.ofEpochSecond(secs).atZone(ZONE).toLocalDate();
    }

    private static long secs(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    private static Record ok(String message, Object data) {
        return new Record().with("status", 1).with("message", message).with("data", data);
    }

    private static Record fail(String message) {
        return new Record().with("status", 0).with("message", message).with("data", null);
    }

    /** A record: JSON object with lenient getters (numbers and numeric strings alike, missing is empty). */
    static final class Record extends LinkedHashMap<String, Object> {
        Record with(String k, Object v) {
            put(k, v);
            return this;
        }

        Record withAll(Map<String, Object> m) {
            putAll(m);
            return this;
        }

        Record pick(String... keys) {
            Record out = new Record();
            for (String k : keys) out.put(k, get(k) == null ? "" : get(k));
            return out;
        }

        String s(String k) {
            return text(get(k));
        }

        long l(String k) {
            return (long) d(k);
        }

        double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Record r(String k) {
            return get(k) instanceof Record ? (Record) get(k) : new Record();
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String k) {
            return get(k) instanceof List ? (List<Object>) get(k) : new ArrayList<>();
        }

        static String text(Object v) {
            if (v == null) return "";
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite())
                return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }
    }

    /** A small JSON reader (objects become Record, numbers Long or Double) and writer. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Record r = new Record();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return r;
                }
                do {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    r.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return r;
            }
            if (c == '[') {
                List<Object> a = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return a;
                }
                do {
                    a.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return a;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch != '\\') {
                        b.append(ch);
                        continue;
                    }
                    ch = s.charAt(++i);
                    if (ch == 'u') {
                        b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                        i += 4;
                    } else b.append(ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("null")) return null;
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (e.getValue() instanceof byte[]) continue;
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else b.append(v);
        }
    }
}
