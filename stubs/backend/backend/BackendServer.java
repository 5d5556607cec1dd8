/*
 * Stand-in for the app's backend server, which cannot be had here: a JDK HttpServer answering
 * every URL in UrlStore with computed {"state","msg","data"} replies, its state in memory, seeded
 * from data.json beside this file. Sign-in is not rebuilt: "account" in data.json is the
 * signed-in user. Run: mvn -q test-compile exec:java (port from the app.host setting).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer server;
    private JsonObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> taken = new HashSet<>();
    private final Set<String> reminds = new HashSet<>();
    private final Map<String, Integer> cart = new HashMap<>();
    private final List<Map<String, String>> applications = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("app.host", "http://127.0.0.1:8765/")).getPort();
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    public BackendServer start(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed state of data.json. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codes.clear();
        taken.clear();
        reminds.clear();
        cart.clear();
        applications.clear();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> item : data.getAsJsonObject("items").entrySet()) {
            JsonObject activity = item.getValue().getAsJsonObject().getAsJsonObject("activity");
            if (activity == null) continue;
            long start = now + activity.get("startsInMinutes").getAsLong() * 60000;
            activity.addProperty("startTime", start);
            activity.addProperty("endTime", start + activity.get("minutes").getAsLong() * 60000);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        Object[] reply;
        synchronized (this) {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), params, files);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("state", reply[0]);
        json.put("msg", reply[1]);
        json.put("data", reply[2]);
        System.out.println(path + " " + params + " -> " + gson.toJson(json));
        byte[] out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply[0] == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name, value);
            } else {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** The SMS stand-in: prints the message and appends it to the inbox file target/sms.txt. */
    private static void sms(String phone, String code) {
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        try {
            Files.writeString(Paths.get("target", "sms.txt"), phone + " " + code + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("sms inbox not written: " + e);
        }
    }

    private static JsonObject sku(JsonObject item, String skuId) {
        for (JsonElement s : item.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return s.getAsJsonObject();
        }
        return null;
    }

    private static Object[] ok(String msg, Object data) {
        return new Object[]{true, msg, data};
    }

    private static Object[] refuse(String msg) {
        return new Object[]{false, msg, null};
    }

    /** Each endpoint: {state, msg, data}; state null for an unknown path. */
    private Object[] answer(String endpoint, Map<String, String> p, Map<String, byte[]> files) {
        JsonObject users = data.getAsJsonObject("users");
        JsonObject account = users.getAsJsonObject(data.get("account").getAsString());
        switch (endpoint) {
            case "registerYzm":
            case "lostYzm": {
                String phone = p.get("mobile");
                if (endpoint.equals("registerYzm") == users.has(phone)) {
                    return refuse(users.has(phone) ? "该手机号已注册" : "该手机号未注册");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                sms(phone, code);
                return ok("验证码已发送", code);
            }
            case "register":
            case "resetPassword":
            case "setPayPassword": {
                String phone = p.get("mobile");
                if (!String.valueOf(codes.get(phone)).equals(p.get("dmessage"))) return refuse("验证码错误");
                if (endpoint.equals("register") && !users.has(phone)) users.add(phone, new JsonObject());
                codes.remove(phone);
                users.getAsJsonObject(phone).addProperty(endpoint.equals("setPayPassword") ? "payPassword" : "password", p.get("password"));
                return ok(endpoint.equals("register") ? "注册成功" : "设置成功", null);
            }
            case "appPayByWx":
                if (p.getOrDefault("params", "").isEmpty()) return refuse("支付参数为空");
                return ok("", "http://127.0.0.1:" + port() + "/pay/wx?" + p.get("params"));
            case "queryUserIsSetPwd":
                return account.has("payPassword") ? ok("已设置支付密码", null) : refuse("未设置支付密码");
            case "checkPwdable":
                if (!account.has("payPassword")) return refuse("未设置支付密码");
                return account.get("payPassword").getAsString().equals(p.get("pwd")) ? ok("密码正确", null) : refuse("支付密码错误");
            case "getPwsVersion":
                return ok("", "1.0");
            case "itemDetail": {
                JsonObject item = data.getAsJsonObject("items").getAsJsonObject(p.get("marketId"));
                if (item == null || !item.get("onSale").getAsBoolean()) return refuse("商品已下架");
                JsonObject detail = item.deepCopy();
                detail.addProperty("marketId", p.get("marketId"));
                JsonObject sku = sku(item, p.get("skuId"));
                if (sku != null) {
                    detail.addProperty("price", sku.get("price").getAsString());
                    detail.addProperty("skuName", sku.get("name").getAsString());
                }
                if (detail.has("activity")) {
                    detail.getAsJsonObject("activity").addProperty("remind", reminds.contains(p.get("marketId") + "|" + p.get("skuId")));
                }
                return ok("", detail);
            }
            case "volidItems":
            case "addToCart": {
                JsonObject item = data.getAsJsonObject("items").getAsJsonObject(p.get("marketId"));
                if (item == null || !item.get("onSale").getAsBoolean()) return refuse("商品已下架");
                JsonObject sku = sku(item, p.get("skuId"));
                if (endpoint.equals("addToCart") && sku == null) return refuse("请选择规格");
                int stock = 0;
                for (JsonElement s : item.getAsJsonArray("skus")) {
                    if (sku == null || s == sku) stock += s.getAsJsonObject().get("stock").getAsInt();
                }
                int buyTotal = Integer.parseInt(p.getOrDefault("buyTotal", "1"));
                if (stock < buyTotal) return refuse("库存不足");
                if (endpoint.equals("addToCart")) {
                    int count = cart.merge(p.get("marketId") + "|" + p.get("skuId"), buyTotal, Integer::sum);
                    return ok("已加入购物车（该规格共" + count + "件）", null);
                }
                for (JsonElement a : data.getAsJsonArray("addresses")) {
                    if (a.getAsJsonObject().get("addressId").getAsString().equals(p.get("addressId"))
                            && item.getAsJsonArray("regions").contains(a.getAsJsonObject().get("nationCode"))) {
                        return ok("可以购买", null);
                    }
                }
                return refuse("该地区暂不支持配送");
            }
            case "getSelectDiscount": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("coupons")) {
                    if (c.getAsJsonObject().get("marketId").getAsString().equals(p.get("marketId"))) list.add(c);
                }
                return ok("", list);
            }
            case "getGetDiscount":
                for (JsonElement c : data.getAsJsonArray("coupons")) {
                    if (c.getAsJsonObject().get("couponId").getAsString().equals(p.get("couponId"))) {
                        return taken.add(p.get("couponId")) ? ok("领取成功", null) : refuse("您已领取过该优惠券");
                    }
                }
                return refuse("优惠券不存在");
            case "getReveivingAddress":
                return ok("", data.getAsJsonArray("addresses"));
            case "queryUserRelation":
                return ok("", data.getAsJsonObject("service"));
            case "getVieBuyingRemind":
                return reminds.add(p.get("itemId") + "|" + p.get("skuId")) ? ok("设置提醒成功，开抢前将通知您", null) : refuse("已设置过提醒");
            case "applyCarCard": {
                for (String field : new String[]{"carNums", "carPlace", "cardType", "openNum", "startTime", "endTime"}) {
                    if (p.getOrDefault(field, "").isEmpty()) return refuse("缺少" + field);
                }
                if (!files.containsKey("img1") || !files.containsKey("img2")) return refuse("请上传两张照片");
                JsonElement price = data.getAsJsonObject("cardPrices").get(p.get("cardType"));
                if (price == null) return refuse("没有该月卡类型");
                if (p.get("endTime").compareTo(p.get("startTime")) < 0) return refuse("结束时间早于开始时间");
                long total = price.getAsLong() * Long.parseLong(p.get("openNum"));
                applications.add(new LinkedHashMap<>(p));
                return ok("申请已提交（第" + applications.size() + "份），应付¥" + total, total);
            }
            default:
                return new Object[]{null, "no such endpoint: " + endpoint, null};
        }
    }
}
