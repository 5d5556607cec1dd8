/*
 * Stand-in for the app's backend server, which cannot be had here: a JDK HttpServer answering every
 * URL in UrlStore with computed {"state","msg","data"} replies, its state in memory, seeded from
 * data.json beside this file. Sign-in is not rebuilt: "account" in data.json is the signed-in user.
 * Run: mvn -q test-compile exec:java (port from the app.host setting).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {
  private static final Gson GSON = new Gson();
  private final Random random = new Random();
  private HttpServer server;
  private JsonObject data;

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

  public synchronized void reset() throws IOException {
    data = GSON.fromJson(Files.readString(Paths.get("stubs", "backend", "backend", "data.json")), JsonObject.class);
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
    String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
    Map<String, String> params = new LinkedHashMap<>();
    Set<String> files = new HashSet<>();
    if (type.startsWith("multipart/")) {
      for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
        int split = part.indexOf("\r\n\r\n");
        int at = part.indexOf("name=\"");
        if (split < 0 || at < 0 || at > split) continue;
        String name = part.substring(at + 6, part.indexOf('"', at + 6));
        if (part.substring(0, split).contains("filename=")) files.add(name);
        else params.put(name, new String(part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    } else {
      for (String pair : body.split("&")) {
        String[] kv = pair.split("=", 2);
        if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
    }
    String path = exchange.getRequestURI().getPath();
    JsonObject reply;
    synchronized (this) {
      reply = answer(path.substring(path.lastIndexOf('/') + 1), params, files);
    }
    System.out.println(path + " " + params + " " + files + " -> " + reply);
    byte[] out = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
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

  private static JsonObject find(JsonArray list, String key, String value) {
    for (JsonElement e : list) {
      if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
    }
    return null;
  }

  private static JsonObject ok(String msg, Object data) {
    JsonObject reply = refuse(msg);
    reply.addProperty("state", true);
    reply.add("data", GSON.toJsonTree(data));
    return reply;
  }

  private static JsonObject refuse(String msg) {
    JsonObject reply = new JsonObject();
    reply.addProperty("state", false);
    reply.addProperty("msg", msg);
    return reply;
  }

  private JsonObject answer(String endpoint, Map<String, String> p, Set<String> files) {
    JsonObject users = data.getAsJsonObject("users");
    JsonObject codes = data.getAsJsonObject("codes");
    JsonObject reminds = data.getAsJsonObject("reminds");
    String key = p.get("marketId") + "|" + p.get("skuId");
    JsonObject account = users.getAsJsonObject(data.get("account").getAsString());
    JsonObject item = data.getAsJsonObject("items").getAsJsonObject(p.getOrDefault("marketId", ""));
    boolean onSale = item != null && item.get("onSale").getAsBoolean();
    switch (endpoint) {
      case "registerYzm":
      case "lostYzm": {
        String phone = p.get("mobile");
        if (endpoint.equals("registerYzm") == users.has(phone)) {
          return refuse(users.has(phone) ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.addProperty(phone, code);
        sms(phone, code);
        return ok("验证码已发送", code);
      }
      case "register":
      case "resetPassword":
      case "setPayPassword": {
        String phone = p.get("mobile");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(p.get("dmessage"))) return refuse("验证码错误");
        codes.remove(phone);
        if (endpoint.equals("register") && !users.has(phone)) users.add(phone, new JsonObject());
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
        if (!onSale) return refuse("商品已下架");
        JsonObject detail = item.deepCopy();
        detail.addProperty("marketId", p.get("marketId"));
        JsonObject sku = find(item.getAsJsonArray("skus"), "skuId", p.get("skuId"));
        if (sku != null) {
          detail.addProperty("price", sku.get("price").getAsString());
          detail.addProperty("skuName", sku.get("name").getAsString());
        }
        if (detail.has("activity")) {
          detail.getAsJsonObject("activity").addProperty("remind", reminds.has(key));
        }
        return ok("", detail);
      }
      case "volidItems":
      case "addToCart": {
        if (!onSale) return refuse("商品已下架");
        JsonObject sku = find(item.getAsJsonArray("skus"), "skuId", p.get("skuId"));
        if (endpoint.equals("addToCart") && sku == null) return refuse("请选择规格");
        int stock = 0;
        for (JsonElement s : item.getAsJsonArray("skus")) {
          if (sku == null || s == sku) stock += s.getAsJsonObject().get("stock").getAsInt();
        }
        int buyTotal = Integer.parseInt(p.getOrDefault("buyTotal", "1"));
        if (stock < buyTotal) return refuse("库存不足");
        if (endpoint.equals("addToCart")) {
          JsonObject cart = data.getAsJsonObject("cart");
          int count = buyTotal + (cart.has(key) ? cart.get(key).getAsInt() : 0);
          cart.addProperty(key, count);
          return ok("已加入购物车（该规格共" + count + "件）", null);
        }
        JsonObject address = find(data.getAsJsonArray("addresses"), "addressId", p.get("addressId"));
        if (address == null || !item.getAsJsonArray("regions").contains(address.get("nationCode"))) return refuse("该地区暂不支持配送");
        return ok("可以购买", null);
      }
      case "getSelectDiscount": {
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("coupons")) {
          if (c.getAsJsonObject().get("marketId").getAsString().equals(p.get("marketId"))) list.add(c);
        }
        return ok("", list);
      }
      case "getGetDiscount":
        if (find(data.getAsJsonArray("coupons"), "couponId", p.get("couponId")) == null) return refuse("优惠券不存在");
        JsonObject taken = data.getAsJsonObject("taken");
        if (taken.has(p.get("couponId"))) return refuse("您已领取过该优惠券");
        taken.addProperty(p.get("couponId"), true);
        return ok("领取成功", null);
      case "getReveivingAddress":
        return ok("", data.getAsJsonArray("addresses"));
      case "queryUserRelation":
        return ok("", data.get("service"));
      case "getVieBuyingRemind": {
        String remind = p.get("itemId") + "|" + p.get("skuId");
        if (reminds.has(remind)) return refuse("已设置过提醒");
        reminds.addProperty(remind, true);
        return ok("设置提醒成功，开抢前将通知您", null);
      }
      case "applyCarCard": {
        for (String field : new String[]{"carNums", "carPlace", "cardType", "openNum", "startTime", "endTime"}) {
          if (p.getOrDefault(field, "").isEmpty()) return refuse("缺少" + field);
        }
        if (!files.contains("img1") || !files.contains("img2")) return refuse("请上传两张照片");
        JsonElement price = data.getAsJsonObject("cardPrices").get(p.get("cardType"));
        if (price == null) return refuse("没有该月卡类型");
        long total = price.getAsLong() * Long.parseLong(p.get("openNum"));
        JsonArray applications = data.getAsJsonArray("applications");
        applications.add(GSON.toJsonTree(p));
        return ok("申请已提交（第" + applications.size() + "份），应付¥" + total, total);
      }
      default:
        return null;
    }
  }
}
