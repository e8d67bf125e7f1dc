package stubserver;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the shop's backend (shopapp.php), which cannot be had: goods in categories, banners,
 * collections, orders with their attachments, payment from the wallet, and comments, kept in memory.
 * Answers are {result: "succ"|"fail", info, msg}; msg carries the image base URL on success.
 */
public final class ShopBackend {
    private static final String[] CATEGORY_NAMES = {"APP广告", "电梯广告", "杂志广告", "视频广告", "影院广告", "户外广告",
            "报纸广告", "电视广告", "网络软文", "文案策划", "国外软文", "新闻APP软文", "营销软件", "微博营销", "朋友圈营销",
            "微信营销", "拉赞助", "论坛营销"};

    private final Gson gson = new Gson();
    private final StubServer server;
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> collections = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private int orderCount;
    /** When set, the order list is answered {"result":"succ"} with no info. */
    public volatile boolean ordersWithoutInfo;

    static final class Goods {
        String pid;
        String categoryId;
        String title;
        BigDecimal price;
        int thumWidth;
        int thumHeight;
        int sold;
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    static final class Order {
        String orderNumber;
        String uid;
        Goods goods;
        int count;
        BigDecimal payPrice;
        String state = "0";
        String payWay = "0";
        String des = "";
        long createdAt;
        final List<Map<String, Object>> files = new ArrayList<>();
    }

    static final class Account {
        String name;
        String passwordMd5;
        BigDecimal money;
    }

    private ShopBackend(StubServer server) {
        this.server = server;
        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            String id = String.valueOf(i + 1);
            categories.add(map("id", id, "title", CATEGORY_NAMES[i], "image", CATEGORY_NAMES[i] + ".png",
                    "sort", id, "imgType", "1"));
            // the first category fills more than one page of 20
            int count = i == 0 ? 25 : 3;
            for (int n = 1; n <= count; n++) {
                Goods g = new Goods();
                g.pid = String.valueOf(goods.size() + 101);
                g.categoryId = id;
                g.title = CATEGORY_NAMES[i] + "套餐" + n;
                g.price = new BigDecimal(10 * n + i).add(new BigDecimal("0.50"));
                g.thumWidth = 300;
                g.thumHeight = 200 + 50 * (n % 3);
                goods.put(g.pid, g);
            }
        }
        banners.add(map("id", "1", "sort", "1", "image", "banner/1.png", "actionType", "url",
                "action", "/shopapp.php/product/pintro?pid=101"));
        banners.add(map("id", "2", "sort", "2", "image", "banner/2.png", "actionType", "none", "action", ""));
    }

    /** Adds the shop's endpoints to the server; the returned backend lets a test act as the seller. */
    public static ShopBackend register(StubServer server) {
        ShopBackend b = new ShopBackend(server);
        ShopImageBackend.register(server);
        String s = "/shopapp.php/";
        server.route(s + "product/banner", b::banner)
                .route(s + "product/typeList", b::typeList)
                .route(s + "product/plist", b::plist)
                .route(s + "product/pinfo", b::pinfo)
                .route(s + "product/pintro", b::pintro)
                .route(s + "product/pcollect", b::pcollect)
                .route(s + "product/pRaitList", b::pRaitList)
                .route(s + "product/collectionList", b::collectionList)
                .route(s + "trade/creatOrder", b::creatOrder)
                .route(s + "trade/olist", b::olist)
                .route(s + "trade/odetail", b::odetail)
                .route(s + "trade/payInfo", b::payInfo)
                .route(s + "trade/raitOrder", b::raitOrder)
                .route(s + "pay/payTheOrderWithAppMoney", b::payWithAppMoney)
                .route(s + "pay/AliPayInfo", b::aliPayInfo)
                .route(s + "pay/WechatPayInfo", b::wechatPayInfo);
        return b;
    }

    /** The wallet and pay password of an account (the car-ads account with this uid). */
    public synchronized void account(String uid, String name, String password, String money) {
        Account account = new Account();
        account.name = name;
        account.passwordMd5 = md5(password);
        account.money = new BigDecimal(money);
        accounts.put(uid, account);
    }

    public synchronized BigDecimal balance(String uid) {
        return accounts.get(uid).money;
    }

    /** The seller delivers a paid order: its attachments are added and it waits for the buyer's comment. */
    public synchronized void deliver(String orderNumber, String type, String des, String thumImage) {
        Order order = orders.get(orderNumber);
        order.files.add(map("type", type, "des", des, "thumImage", thumImage));
        order.state = "3";
    }

    public synchronized String state(String orderNumber) {
        return orders.get(orderNumber).state;
    }

    // ---- product ----

    private synchronized Object banner(StubServer.Request r) {
        // a "url" banner's action is the page to open: a full address on this server
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            Map<String, Object> banner = new LinkedHashMap<>(b);
            banner.put("action", b.get("action").toString().isEmpty() ? "" : server.baseUrl() + b.get("action"));
            list.add(banner);
        }
        return ok(list);
    }

    private synchronized Object typeList(StubServer.Request r) {
        return ok(categories);
    }

    private synchronized Object plist(StubServer.Request r) {
        String category = r.get("rait_id", "all");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (category.equals("all") || category.equals(g.categoryId)) {
                list.add(map("title", g.title, "price", g.price.toPlainString(), "thumImage", "goods/" + g.pid + ".png",
                        "thumSizeWidth", g.thumWidth, "thumSizeHeight", g.thumHeight, "pid", g.pid));
            }
        }
        return ok(page(list, r.get("page", "1"), r.get("pagecount", "20")));
    }

    private synchronized Object pinfo(StubServer.Request r) {
        Goods g = goods.get(r.get("pid", ""));
        if (g == null) {
            return fail("商品不存在");
        }
        List<String> images = new ArrayList<>();
        List<String> thumbs = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            images.add("goods/" + g.pid + "_" + i + ".png");
            thumbs.add("goods/" + g.pid + "_" + i + "_thum.png");
        }
        boolean collected = collectionsOf(r.get("uid", "")).containsKey(g.pid);
        return ok(map("title", g.title, "price", g.price.toPlainString(), "is_collect", collected ? 1 : 0,
                "comm_count", String.valueOf(g.comments.size()), "images", images, "imagesThum", thumbs));
    }

    private synchronized Object pintro(StubServer.Request r) {
        Goods g = goods.get(r.get("pid", ""));
        String body = g == null ? "<p>商品不存在</p>" : "<h3>" + g.title + "</h3><p>单价 " + g.price.toPlainString() + " 元</p>";
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private synchronized Object pcollect(StubServer.Request r) {
        String uid = r.get("uid", "");
        Goods g = goods.get(r.get("pid", ""));
        if (uid.isEmpty()) {
            return answer("fail", map("replay", "请先登录"), "请先登录");
        }
        if (g == null) {
            return answer("fail", map("replay", "商品不存在"), "商品不存在");
        }
        Map<String, Long> mine = collectionsOf(uid);
        if ("1".equals(r.get("coll"))) {
            mine.put(g.pid, now());
            return answer("succ", map("replay", "收藏成功"), imageBase());
        }
        if (mine.remove(g.pid) == null) {
            return answer("fail", map("replay", "未收藏该商品"), "未收藏该商品");
        }
        return answer("succ", map("replay", "取消收藏成功"), imageBase());
    }

    private synchronized Object pRaitList(StubServer.Request r) {
        Goods g = goods.get(r.get("pid", ""));
        if (g == null) {
            return fail("商品不存在");
        }
        return ok(page(g.comments, r.get("page", "1"), r.get("pageCount", "20")));
    }

    private synchronized Object collectionList(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : collectionsOf(r.get("uid", "")).entrySet()) {
            Goods g = goods.get(e.getKey());
            list.add(map("title", g.title, "price", g.price.toPlainString(), "thumImage", "goods/" + g.pid + ".png",
                    "created_at", String.valueOf(e.getValue()), "product_id", g.pid));
        }
        return ok(list);
    }

    // ---- trade ----

    private synchronized Object creatOrder(StubServer.Request r) {
        String uid = r.get("uid", "");
        Goods g = goods.get(r.get("pid", ""));
        int count = Integer.parseInt(r.get("count", "0"));
        if (uid.isEmpty()) {
            return fail("请先登录");
        }
        if (g == null || count < 1) {
            return fail("订单信息错误");
        }
        return ok(map("orderNumber", createOrder(uid, g.pid, count)));
    }

    /** An unpaid order of the account for count of the goods, as the buy button makes it; returns its number. */
    public synchronized String createOrder(String uid, String pid, int count) {
        Order order = new Order();
        order.orderNumber = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + (1000 + ++orderCount);
        order.uid = uid;
        order.goods = goods.get(pid);
        order.count = count;
        order.payPrice = order.goods.price.multiply(new BigDecimal(count));
        order.createdAt = now();
        orders.put(order.orderNumber, order);
        return order.orderNumber;
    }

    private synchronized Object olist(StubServer.Request r) {
        if (ordersWithoutInfo) {
            return ok(null);
        }
        String uid = r.get("uid", "");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).uid.equals(uid)) {
                list.add(orderFields(all.get(i)));
            }
        }
        return ok(page(list, r.get("page", "1"), r.get("pageCount", "20")));
    }

    private synchronized Object odetail(StubServer.Request r) {
        Order order = orderOf(r);
        if (order == null) {
            return fail("订单不存在");
        }
        Map<String, Object> info = orderFields(order);
        info.put("PayWay", order.payWay);
        info.put("productSale", order.goods.sold);
        info.put("product_id", order.goods.pid);
        return ok(info);
    }

    private synchronized Object payInfo(StubServer.Request r) {
        Order order = orderOf(r);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!order.state.equals("0")) {
            return fail("订单已支付");
        }
        Account account = accounts.get(order.uid);
        return ok(map("title", order.goods.title, "eachPrice", order.goods.price.toPlainString(),
                "count", String.valueOf(order.count), "payPrice", order.payPrice.toPlainString(),
                "userMoney", account == null ? "0" : account.money.toPlainString(),
                "payWay", map("wechat", 1, "ali", 1)));
    }

    private synchronized Object raitOrder(StubServer.Request r) {
        Order order = orderOf(r);
        String des = r.get("des", "");
        if (order == null) {
            return fail("订单不存在");
        }
        if (!order.state.equals("3")) {
            return fail("该订单不能评价");
        }
        if (des.isEmpty() || des.length() > 300) {
            return fail("评论内容为1到300字");
        }
        Account account = accounts.get(order.uid);
        order.goods.comments.add(0, map("des", des, "userimage", "user/" + order.uid + ".png",
                "username", account == null ? order.uid : account.name));
        order.state = "4";
        return answer("succ", "评论成功", imageBase());
    }

    // ---- pay ----

    private synchronized Object payWithAppMoney(StubServer.Request r) {
        Order order = orderOf(r);
        if (order == null || !order.state.equals("0")) {
            return answer("fail", "", "订单不存在或已支付");
        }
        Account account = accounts.get(order.uid);
        if (account == null || !account.passwordMd5.equalsIgnoreCase(r.get("pa", ""))) {
            return answer("fail", "", "密码错误");
        }
        if (account.money.compareTo(order.payPrice) < 0) {
            return answer("fail", "", "余额不足");
        }
        account.money = account.money.subtract(order.payPrice);
        paid(order, "1", r.get("des", ""));
        return answer("succ", "支付成功", "支付成功");
    }

    private synchronized Object aliPayInfo(StubServer.Request r) {
        Order order = orderOf(r);
        if (order == null || !order.state.equals("0")) {
            return fail("订单不存在或已支付");
        }
        order.des = r.get("des", "");
        return ok(map("notifu_url", server.baseUrl() + "/shopapp.php/pay/aliNotify"));
    }

    private synchronized Object wechatPayInfo(StubServer.Request r) {
        Order order = orderOf(r);
        if (order == null || !order.state.equals("0")) {
            return gson.toJson(map("retmsg", "订单不存在或已支付"));
        }
        order.des = r.get("des", "");
        long timestamp = now();
        Map<String, Object> req = map("appid", "", "noncestr", md5(order.orderNumber + timestamp).substring(0, 16),
                "package", "Sign=WXPay", "partnerid", "shop", "prepayid", "wx" + order.orderNumber,
                "timestamp", timestamp);
        // The sign is the upper-case MD5 of the map's own toString text, which has braces, ", "
        // separators and no key. This is unlike WeChat Pay, which signs the sorted key=value pairs
        // joined by "&" with the merchant key appended.
        req.put("sign", md5(req.toString()).toUpperCase(Locale.US));
        return gson.toJson(req);
    }

    // ---- helpers ----

    private void paid(Order order, String payWay, String des) {
        order.state = "1";
        order.payWay = payWay;
        order.des = des;
        order.goods.sold += order.count;
    }

    private Order orderOf(StubServer.Request r) {
        Order order = orders.get(r.get("orderNumber", ""));
        return order == null || !order.uid.equals(r.get("uid", "")) ? null : order;
    }

    private Map<String, Object> orderFields(Order order) {
        return map("orderNumber", order.orderNumber, "createdAt", String.valueOf(order.createdAt),
                "count", String.valueOf(order.count), "payPrice", order.payPrice.toPlainString(), "state", order.state,
                "des", order.des, "productTitle", order.goods.title, "image", "goods/" + order.goods.pid + ".png",
                "files", order.files);
    }

    private Map<String, Long> collectionsOf(String uid) {
        return collections.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static <T> List<T> page(List<T> list, String page, String pageCount) {
        int size = Integer.parseInt(pageCount);
        int from = Math.min(list.size(), (Integer.parseInt(page) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private String imageBase() {
        return server.baseUrl() + "/upload/";
    }

    private String ok(Object info) {
        return answer("succ", info, imageBase());
    }

    private String fail(String msg) {
        return answer("fail", null, msg);
    }

    private String answer(String result, Object info, String msg) {
        return gson.toJson(map("result", result, "info", info, "msg", msg));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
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

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
