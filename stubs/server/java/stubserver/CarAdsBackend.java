package stubserver;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the car-ads backend (app.php), which cannot be had: keeps users, SMS codes, addresses, cars,
 * tasks and their applicant cars, wallets, messages, collections and feedback in memory, and answers in the
 * envelope the app's parsers read: {"result":"succ"|"fail", "msg":text, "info":payload}. A signed-in client
 * also gets a session cookie, for the calls that carry no uid (changing the phone number).
 */
public final class CarAdsBackend {

    static final String APP = "/app.php";
    private static final long DAY = 86400L;
    private static final Gson GSON = new Gson();

    private final StubServer server;
    private final Random random = new Random();
    private int nextId = 1000;

    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> cars = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> collections = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> withdrawAccounts = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> capitalFlows = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    /** Submitted feedback, in order: {uid, content}. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    private final List<Map<String, Object>> regions = new ArrayList<>();
    private final List<Map<String, Object>> brands = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> guides = new ArrayList<>();
    private final List<Map<String, Object>> partners = new ArrayList<>();
    private final List<Map<String, Object>> labels = new ArrayList<>();

    private CarAdsBackend(StubServer server) {
        this.server = server;
        seed();
    }

    /** Adds every app.php endpoint of the car-ads code to the server; returns the backend to read its state. */
    public static CarAdsBackend register(StubServer server) {
        CarAdsBackend b = new CarAdsBackend(server);
        // account
        b.on("/user/login", b::login);
        b.on("/user/register", b::register);
        b.on("/Verify/index", b::sendCode);
        b.on("/user/password", b::resetPassword);
        b.on("/user/edit_pass", b::editPassword);
        b.on("/user/edittel", b::editPhone);
        b.on("/user/do_login", b::loginByToken);
        b.on("/User/logindo", b::loginByApiKey);
        b.on("/user/binding", b::binding);
        b.on("/user/bindingwx", r -> b.ok(b.update(b.user(r), "wx_id", r.get("wx_id"))));
        b.on("/user/datainfo", r -> b.ok(b.userInfo(b.user(r))));
        b.on("/user/info", r -> b.ok(b.userInfo(b.user(r))));
        b.on("/user/nike", r -> b.done(b.update(b.user(r), "nike", b.need(r, "nike", "请输入昵称"))));
        b.on("/user/sex", r -> b.done(b.update(b.user(r), "sex", b.need(r, "sex", "请选择性别"))));
        b.on("/user/image", b::userImage);
        b.on("/user/feedback", b::feedback);
        // addresses and regions
        b.on("/user/address_list", r -> b.ok(b.addressesOf(b.user(r))));
        b.on("/user/address_add", b::addAddress);
        b.on("/user/address_del", b::deleteAddress);
        b.on("/index/address_info", b::defaultAddress);
        b.on("/index/order_tel", b::defaultAddressCheck);
        b.on("/user/sheng", r -> b.ok(b.regionList("sheng", null, null, "sheng_id")));
        b.on("/user/shi", r -> b.ok(b.regionList("shi", "sheng", r.get("sheng_id"), "shi_id")));
        b.on("/user/qu", r -> b.ok(b.regionList("qu", "shi", r.get("shi_id"), "qu_id")));
        b.on("/user/xiaoqu", r -> b.ok(b.regionList("xiaoqu", "qu", r.get("qu_id"), "xiaoqu_id")));
        b.on("/index/home_city_list", r -> b.ok(b.regionList("shi", null, null, "shi_id")));
        b.on("/index/city_list", r -> b.ok(b.regionList("shi", null, null, "city_id")));
        // home, tasks, paying
        b.on("/index/banner", r -> b.ok(rec("banner", b.banners)));
        b.on("/index/indexcase", r -> b.ok(rec("index_case", b.page(r, b.taskViews(r, "case", null)))));
        b.on("/index/index", r -> b.ok(b.page(r, b.taskViews(r, "open", r.get("search")))));
        b.on("/index/zhipai_list", b::designatedToMe);
        b.on("/index/task_read", r -> b.ok(b.taskView(b.task(r), r.get("uid"))));
        b.on("/index/collection_add", r -> b.collect(r, true));
        b.on("/index/collection_del", r -> b.collect(r, false));
        b.on("/index/sign_up_add", b::signUp);
        b.on("/index/task_car_add", b::replyDesignated);
        b.on("/index/task_car_info", b::designatedInfo);
        b.on("/index/image_add", b::uploadImage);
        // most screens join image_url, "/" and a name, some join them directly: like a web server reading
        // upload//a.jpg as upload/a.jpg, a leading "/" of the name is dropped
        b.on("/index/image", r -> b.images.get(r.get("name").replaceFirst("^/+", "")));
        b.on("/index/task_add", r -> b.addTask(r, false));
        b.on("/index/z_task_add", r -> b.addTask(r, true));
        b.on("/index/car_list", b::carList);
        b.on("/user/there_list", r -> b.ok(b.filter(b.labels, "type", r.get("type", "1"))));
        b.on("/index/pre_pay", b::prePay);
        b.on("/index/balance", b::prePay);
        b.on("/index/order_car_list", b::orderCars);
        // car owner
        b.on("/index/order_add", b::carOrder);
        b.on("/index/order_read", b::myCar);
        b.on("/index/car_brand_list", r -> b.ok(b.brandList("car_b_id", null, null)));
        b.on("/index/car_brand_listtwo", r -> b.ok(b.brandList("car_tb_id", "car_b_id", r.get("car_b_id"))));
        b.on("/index/version_list", r -> b.ok(b.brandList("car_id", "car_tb_id", r.get("car_tb_id"))));
        // my tasks
        b.on("/index/task_list", b::myTasks);
        b.on("/index/coll_list", b::myCollections);
        b.on("/index/my_task_read", r -> b.ok(b.taskView(b.task(r), r.get("uid"))));
        b.on("/index/read_read", b::myOrderTask);
        b.on("/index/postimage_add", b::postImage);
        b.on("/index/task_car_list", b::taskCars);
        b.on("/index/post_starsub", r -> b.review(r, "star_type"));
        b.on("/index/post_endsub", r -> b.review(r, "end_type"));
        b.on("/index/report", b::report);
        b.on("/index/remind", b::remind);
        // cases, wallet, messages, help
        b.on("/index/case_read", r -> b.ok(b.taskView(b.task(r), r.get("uid"))));
        b.on("/index/case_car_list", r -> b.ok(b.carsOfTask(b.task(r))));
        b.on("/user/my_wallet", b::wallet);
        b.on("/user/withdrawals_list", r -> b.ok(b.filter(b.withdrawAccounts, "uid", b.uid(b.user(r)))));
        b.on("/user/withdrawals_add", b::addWithdrawAccount);
        b.on("/user/withdrawals", b::withdraw);
        b.on("/user/news_list", b::news);
        b.on("/user/newdel", b::deleteNews);
        b.on("/user/news_read", b::newsPage);
        b.on("/index/hz_list", b::partnersNear);
        b.on("/index/bz_list", r -> b.ok(b.guides));
        b.on("/index/bz_read", r -> html(String.valueOf(b.find(b.guides, "b_id", r.get("b_id")).get("content"))));
        b.on("/load/share_shop", r -> html(String.valueOf(b.task(r).get("title"))));
        b.on("/appupdate/checkupdate", r -> GSON.toJson(rec("version", 50, "address", b.server.baseUrl() + APP
                + "/appupdate/apk", "info", "")));
        // legacy pickup-order calls
        b.on("/User/addimg", b::uploadImage);
        b.on("/user/send", r -> b.done(b.user(r)));
        b.on("/peiindex/order_add", r -> b.done(b.userByTel(b.need(r, "tel", "请输入手机号"))));
        b.on("/peiindex/order_tel", r -> b.ok(rec("u_id", b.uid(b.userByTel(r.get("tel"))), "address",
                b.userByTel(r.get("tel")).get("address"))));
        b.on("/index/list_time", r -> b.ok(rec("state_cabinet", "1")));
        return b;
    }

    /** A registered user (as if signed up through the app); returns the user as the app reads it. */
    public Map<String, Object> addUser(String tel, String pass) {
        if (registered(tel)) {
            throw new Refusal("该手机号已注册");
        }
        return userInfo(newUser(tel, checkPassword(pass)));
    }

    /** The SMS code last sent to a phone (what its owner would read on the phone). */
    public String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** The wallet balance of the user with this phone number. */
    public double balanceOf(String tel) {
        return num(userByTel(tel).get("balance"));
    }

    // ---------------------------------------------------------------- plumbing

    /** A refusal: the app shows msg. */
    static final class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private void on(String path, StubServer.Endpoint endpoint) {
        server.route(APP + path, r -> {
            try {
                return endpoint.handle(r);
            } catch (Refusal refusal) {
                return GSON.toJson(rec("result", "fail", "msg", refusal.getMessage(), "info", ""));
            }
        });
    }

    String ok(Object info) {
        return GSON.toJson(rec("result", "succ", "msg", "", "info", info));
    }

    String done(Object ignored) {
        return ok("");
    }

    static byte[] html(String body) {
        return ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, Object> rec(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static double num(Object value) {
        try {
            return value == null || value.toString().isEmpty() ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            throw new Refusal("金额格式不正确");
        }
    }

    /** Unix seconds, or a date the app's pickers give: "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (local time). */
    private static long time(Object value) {
        String text = value == null ? "" : value.toString().trim();
        if (text.isEmpty() || text.matches("\\d+(\\.\\d+)?")) {
            return (long) num(text);
        }
        try {
            String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(text).getTime() / 1000L;
        } catch (ParseException e) {
            throw new Refusal("时间格式不正确");
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    String need(StubServer.Request r, String name, String refusal) {
        String value = r.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(refusal);
        }
        return value.trim();
    }

    Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        throw new Refusal("数据不存在");
    }

    List<Map<String, Object>> filter(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** page (1-based) and pagecount (default 10) of a list. */
    <T> List<T> page(StubServer.Request r, List<T> all) {
        int size = (int) num(r.get("pagecount", "10"));
        int from = Math.max(0, ((int) num(r.get("page", "1")) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---------------------------------------------------------------- users and SMS codes

    Map<String, Object> user(StubServer.Request r) {
        Map<String, Object> user = users.get(r.get("uid"));
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    Map<String, Object> userByTel(String tel) {
        for (Map<String, Object> user : users.values()) {
            if (tel != null && tel.equals(user.get("tel"))) {
                return user;
            }
        }
        throw new Refusal("该手机号未注册");
    }

    private boolean registered(String tel) {
        try {
            userByTel(tel);
            return true;
        } catch (Refusal e) {
            return false;
        }
    }

    static String uid(Map<String, Object> user) {
        return (String) user.get("uid");
    }

    /** The user as the app reads it (no password). */
    Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("pass");
        info.remove("balance");
        info.remove("frozen");
        info.remove("withdrawals");
        info.put("authenti", carOf(uid(user)) != null ? 1 : 2);
        return info;
    }

    Map<String, Object> update(Map<String, Object> user, String key, Object value) {
        user.put(key, value);
        return userInfo(user);
    }

    private Map<String, Object> newUser(String tel, String pass) {
        String uid = newId();
        Map<String, Object> user = rec("uid", uid, "tel", tel, "pass", pass, "nike", tel, "token", "", "image", "",
                "address", "", "address_id", "", "sex", "", "balance", 0.0, "frozen", 0.0, "withdrawals", 0.0);
        users.put(uid, user);
        return user;
    }

    private String signedIn(StubServer.Request r, Map<String, Object> user) {
        r.setCookies.put("carads_uid", uid(user));
        return ok(userInfo(user));
    }

    private void checkCode(String tel, String code) {
        if (code == null || !code.equals(smsCodes.get(tel))) {
            throw new Refusal("验证码错误");
        }
        smsCodes.remove(tel);
    }

    private static String checkPassword(String pass) {
        if (pass == null || pass.length() < 6) {
            throw new Refusal("密码至少6位");
        }
        return pass;
    }

    Object login(StubServer.Request r) {
        String tel = need(r, "tel", "请输入手机号");
        Map<String, Object> user = userByTel(tel);
        if (!String.valueOf(user.get("pass")).equals(r.get("pass"))) {
            throw new Refusal("密码错误");
        }
        return signedIn(r, user);
    }

    /** type 1: a number not yet registered (sign-up, new phone); type 2: a registered one (password). */
    Object sendCode(StubServer.Request r) {
        String tel = need(r, "tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        boolean known = registered(tel);
        if ("2".equals(r.get("type")) && !known) {
            throw new Refusal("该手机号未注册");
        }
        if (!"2".equals(r.get("type")) && known) {
            throw new Refusal("该手机号已注册");
        }
        // No SMS is sent in this stub. The six-digit code is only stored, so that smsCode can read
        // it and checkCode can match it once; the real backend texts the code to the phone.
        smsCodes.put(tel, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return ok("");
    }

    Object register(StubServer.Request r) {
        String tel = need(r, "tel", "请输入手机号");
        if (registered(tel)) {
            throw new Refusal("该手机号已注册");
        }
        String pass = checkPassword(r.get("pass"));
        checkCode(tel, r.get("code"));
        return signedIn(r, newUser(tel, pass));
    }

    Object resetPassword(StubServer.Request r) {
        Map<String, Object> user = userByTel(need(r, "tel", "请输入手机号"));
        String pass = checkPassword(r.get("newpass"));
        checkCode((String) user.get("tel"), r.get("code"));
        user.put("pass", pass);
        return ok("");
    }

    /** type 1: with the old password; type 2: with an SMS code sent to the user's phone. */
    Object editPassword(StubServer.Request r) {
        Map<String, Object> user = user(r);
        String pass = checkPassword(r.get("newpass"));
        if ("2".equals(r.get("type"))) {
            checkCode((String) user.get("tel"), r.get("code"));
        } else if (!String.valueOf(user.get("pass")).equals(r.get("re_pass"))) {
            throw new Refusal("原密码错误");
        }
        user.put("pass", pass);
        return ok("");
    }

    /** Changes the phone of the signed-in user (session cookie; the app sends no uid here). */
    Object editPhone(StubServer.Request r) {
        Map<String, Object> user = users.get(r.cookies.get("carads_uid"));
        if (user == null) {
            throw new Refusal("请先登录");
        }
        String tel = need(r, "tel", "请输入手机号");
        if (registered(tel)) {
            throw new Refusal("该手机号已注册");
        }
        checkCode(tel, r.get("code"));
        user.put("tel", tel);
        return ok("");
    }

    /** Third-party sign-in: a known token signs in; an unknown one answers a user without phone (bind next). */
    Object loginByToken(StubServer.Request r) {
        String token = need(r, "token", "授权失败");
        for (Map<String, Object> user : users.values()) {
            if (token.equals(user.get("token")) && String.valueOf(r.get("type")).equals(user.get("type"))) {
                return signedIn(r, user);
            }
        }
        return ok(rec("uid", "", "tel", "", "token", token, "nike", "", "image", "", "authenti", 2));
    }

    Object loginByApiKey(StubServer.Request r) {
        String key = need(r, "api_key", "授权失败");
        for (Map<String, Object> user : users.values()) {
            if (key.equals(user.get("token"))) {
                return signedIn(r, user);
            }
        }
        Map<String, Object> user = newUser("", "");
        user.put("token", key);
        user.put("nike", r.get("nike", ""));
        user.put("image", r.get("image", ""));
        return signedIn(r, user);
    }

    /** POST: has the user a phone (type 1) or not (2); GET: binds a phone to a third-party sign-in. */
    Object binding(StubServer.Request r) {
        if ("POST".equals(r.method)) {
            Map<String, Object> user = user(r);
            String tel = (String) user.get("tel");
            return ok(rec("u_id", uid(user), "type", tel == null || tel.isEmpty() ? 2 : 1));
        }
        String tel = need(r, "tel", "请输入手机号");
        String token = need(r, "token", "授权失败");
        Map<String, Object> user;
        if (registered(tel)) {
            checkCode(tel, r.get("code"));
            user = userByTel(tel);
        } else {
            String pass = checkPassword(r.get("pass"));
            checkCode(tel, r.get("code"));
            user = newUser(tel, pass);
            user.put("nike", r.get("nike", tel));
            user.put("image", r.get("image", ""));
        }
        user.put("token", token);
        user.put("type", r.get("type"));
        return signedIn(r, user);
    }

    Object userImage(StubServer.Request r) {
        Map<String, Object> user = user(r);
        user.put("image", imageUrl() + storeImage(r));
        return ok(user.get("image"));
    }

    Object feedback(StubServer.Request r) {
        String content = need(r, "content", "请输入反馈内容");
        feedback.add(rec("uid", uid(user(r)), "content", content));
        return ok("");
    }

    // ---------------------------------------------------------------- images

    private String imageUrl() {
        return server.baseUrl() + APP + "/index/image?name=";
    }

    private String storeImage(StubServer.Request r) {
        byte[] bytes = r.files.get("image");
        if (bytes == null || bytes.length == 0) {
            throw new Refusal("请选择图片");
        }
        String name = "img" + newId() + ".jpg";
        images.put(name, bytes);
        return name;
    }

    /** Stores an uploaded photo; info is its file name (joined with "-" into tasks and cars). */
    Object uploadImage(StubServer.Request r) {
        if (r.files.get("image") == null && r.get("image") != null) {
            return ok(r.get("image"));
        }
        return ok(storeImage(r));
    }

    // ---------------------------------------------------------------- addresses and regions

    private void region(String level, String id, String title, String parent) {
        regions.add(rec("level", level, "id", id, "title", title, "parent", parent));
    }

    /** One level of regions under a parent, each as {idKey: id, title}. */
    List<Map<String, Object>> regionList(String level, String parentLevel, String parent, String idKey) {
        if (parentLevel != null && parent == null) {
            throw new Refusal("请选择上级地区");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> region : regions) {
            if (level.equals(region.get("level")) && (parent == null || parent.equals(region.get("parent")))) {
                list.add(rec(idKey, region.get("id"), "title", region.get("title")));
            }
        }
        return list;
    }

    private Map<String, Object> regionById(String id) {
        for (Map<String, Object> region : regions) {
            if (region.get("id").equals(id)) {
                return region;
            }
        }
        return null;
    }

    List<Map<String, Object>> addressesOf(Map<String, Object> user) {
        return filter(new ArrayList<>(addresses.values()), "uid", uid(user));
    }

    /** New (a_id empty) or edited address; home "1" makes it the default one. */
    Object addAddress(StubServer.Request r) {
        Map<String, Object> user = user(r);
        String aId = r.get("a_id", "");
        Map<String, Object> address = addresses.get(aId);
        if (address == null || !uid(user).equals(address.get("uid"))) {
            address = rec("a_id", newId(), "uid", uid(user), "home", "0");
        }
        boolean onlyDefault = r.get("name") == null && r.get("address") == null && address.containsKey("name");
        if (!onlyDefault) {
            address.put("name", need(r, "name", "请输入联系人"));
            address.put("tel", need(r, "tel", "请输入联系电话"));
            address.put("address", need(r, "address", "请输入详细地址"));
            String city = r.get("city", String.valueOf(address.get("city")));
            address.put("city", city);
            for (String id : city.split("-")) {
                Map<String, Object> region = regionById(id);
                if (region == null) {
                    throw new Refusal("请选择所在地区");
                }
                address.put((String) region.get("level"), region.get("title"));
                address.put(region.get("level") + "_id", region.get("id"));
            }
        }
        addresses.put((String) address.get("a_id"), address);
        if ("1".equals(r.get("home")) || addressesOf(user).size() == 1) {
            for (Map<String, Object> other : addressesOf(user)) {
                other.put("home", other == address ? "1" : "0");
            }
            user.put("address", address.get("address"));
            user.put("address_id", address.get("a_id"));
        }
        return ok("");
    }

    Object deleteAddress(StubServer.Request r) {
        if (addresses.remove(need(r, "a_id", "地址不存在")) == null) {
            throw new Refusal("地址不存在");
        }
        return ok("");
    }

    private Map<String, Object> defaultAddressOf(Map<String, Object> user) {
        Map<String, Object> first = null;
        for (Map<String, Object> address : addressesOf(user)) {
            if ("1".equals(address.get("home"))) {
                return address;
            }
            first = first == null ? address : first;
        }
        return first;
    }

    Object defaultAddress(StubServer.Request r) {
        Map<String, Object> address = defaultAddressOf(user(r));
        if (address == null) {
            throw new Refusal("请先添加收货地址");
        }
        return ok(address);
    }

    Object defaultAddressCheck(StubServer.Request r) {
        Map<String, Object> user = user(r);
        return ok(rec("u_id", uid(user), "type", defaultAddressOf(user) == null ? 2 : 1));
    }

    // ---------------------------------------------------------------- cars

    List<Map<String, Object>> brandList(String idKey, String parentKey, String parent) {
        if (parentKey != null && parent == null) {
            throw new Refusal("请选择品牌");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> brand : brands) {
            boolean level = parentKey == null ? !brand.containsKey("car_tb_id") : parent.equals(brand.get(parentKey));
            if (brand.containsKey(idKey) && level) {
                list.add(rec(idKey, brand.get(idKey), "title", brand.get("title")));
            }
        }
        return list;
    }

    private String brandTitle(String key, String id) {
        for (Map<String, Object> brand : brands) {
            if (id != null && id.equals(brand.get(key))) {
                return (String) brand.get("title");
            }
        }
        return "";
    }

    Map<String, Object> carOf(String uid) {
        for (Map<String, Object> car : cars.values()) {
            if (car.get("uid").equals(uid)) {
                return car;
            }
        }
        return null;
    }

    /** Certifies the user's car (new, or c_id to edit it). */
    Object carOrder(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> car = carOf(uid(user));
        if (car == null) {
            car = rec("c_id", newId(), "uid", uid(user), "type", 1);
        }
        String images = need(r, "image", "请上传车辆照片");
        car.put("image", images.split("-")[0]);
        car.put("image_240_170", car.get("image"));
        car.put("image_all", images);
        car.put("image_url", imageUrl());
        car.put("license_image", need(r, "license_image", "请上传行驶证照片"));
        car.put("plate", need(r, "plate", "请输入车牌号"));
        car.put("brand", need(r, "brand", "请选择车型"));
        car.put("brand_two", r.get("brand_two", ""));
        car.put("version", r.get("version", ""));
        car.put("brand_title", brandTitle("car_b_id", r.get("brand")) + " " + brandTitle("car_tb_id", r.get("brand_two")));
        car.put("version_title", brandTitle("car_id", r.get("version")));
        car.put("price", num(r.get("price", "0")));
        car.put("address", r.get("address", ""));
        car.put("longs", num(r.get("ulong")));
        car.put("lats", num(r.get("ulat")));
        cars.put((String) car.get("c_id"), car);
        message(uid(user), 4, null, "车辆认证成功", "车牌 " + car.get("plate"));
        return ok("");
    }

    Object myCar(StubServer.Request r) {
        Map<String, Object> car = carOf(uid(user(r)));
        if (car == null) {
            throw new Refusal("您还没有认证车辆");
        }
        return ok(car);
    }

    /** Certified cars of other users that are free between statr_time and end_time (for designating). */
    Object carList(StubServer.Request r) {
        Map<String, Object> user = user(r);
        long start = time(r.get("statr_time", "0"));
        long end = time(r.get("end_time", "0"));
        List<Map<String, Object>> free = new ArrayList<>();
        for (Map<String, Object> car : cars.values()) {
            if (!car.get("uid").equals(uid(user)) && !busy(car, start, end)) {
                free.add(car);
            }
        }
        return ok(rec("car_list", page(r, free)));
    }

    private boolean busy(Map<String, Object> car, long start, long end) {
        for (Map<String, Object> order : orders.values()) {
            Map<String, Object> task = tasks.get(order.get("p_id"));
            if (order.get("c_id").equals(car.get("c_id")) && !"2".equals(order.get("state"))
                    && time(task.get("zstar_time")) <= end && time(task.get("zend_time")) >= start) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- tasks

    Map<String, Object> task(StubServer.Request r) {
        Map<String, Object> task = tasks.get(r.get("p_id"));
        if (task == null) {
            throw new Refusal("任务不存在");
        }
        return task;
    }

    private List<Map<String, Object>> ordersOf(Map<String, Object> task) {
        return filter(new ArrayList<>(orders.values()), "p_id", (String) task.get("p_id"));
    }

    private int taken(Map<String, Object> task) {
        int people = 0;
        for (Map<String, Object> order : ordersOf(task)) {
            people += "2".equals(order.get("state")) ? 0 : 1;
        }
        return people;
    }

    /**
     * 待付款 unpaid (or, once sign-ups closed, a public task whose payments fall short of reward × applicants),
     * 报名中 taking sign-ups, 已失败 too few cars when sign-ups closed, 进行中 running, 已完成 over.
     */
    private String stateOf(Map<String, Object> task) {
        long now = now();
        if (!Boolean.TRUE.equals(task.get("paid"))) {
            return "待付款";
        }
        if (now > time(task.get("bend_time")) && taken(task) < (Integer) task.get("min_people")) {
            return "已失败";
        }
        if (now > time(task.get("bend_time")) && !Boolean.TRUE.equals(task.get("designated"))
                && num(task.get("paid_in")) + 1e-6 < num(task.get("price")) * taken(task)) {
            return "待付款";
        }
        if (now > time(task.get("zend_time"))) {
            return "已完成";
        }
        return now >= time(task.get("zstar_time")) ? "进行中" : "报名中";
    }

    /** The task as UserItemTask, with the viewer's collection flag and, for a car owner, their order. */
    Map<String, Object> taskView(Map<String, Object> task, String viewer) {
        Map<String, Object> view = new LinkedHashMap<>(task);
        view.remove("paid");
        view.remove("car_ids");
        view.put("state", stateOf(task));
        // what TaskOkPayActivity reads: pre_pay is what has been paid for the task, balance the owner's wallet
        view.put("pre_pay", num(task.get("paid_in")));
        view.put("balance", task.get("uid").equals(viewer) ? num(users.get(viewer).get("balance")) : 0.0);
        view.put("people", taken(task));
        view.put("days", Math.max(1, (time(task.get("zend_time")) - time(task.get("zstar_time"))) / DAY));
        view.put("image_url", imageUrl());
        view.put("image_240_170", String.valueOf(task.get("image")).split("-")[0]);
        view.put("u_name", users.get(task.get("uid")).get("nike"));
        Set<String> collected = collections.get(viewer);
        view.put("collection", collected != null && collected.contains(task.get("p_id")) ? 1 : 0);
        view.put("car_list", carsOfTask(task));
        int started = 0;
        int ended = 0;
        for (Map<String, Object> order : ordersOf(task)) {
            started += String.valueOf(order.get("zstar_image")).isEmpty() ? 0 : 1;
            ended += String.valueOf(order.get("zend_image")).isEmpty() ? 0 : 1;
        }
        view.put("zstar_num", String.valueOf(started));
        view.put("zend_num", String.valueOf(ended));
        view.put("end_time", time(task.get("zend_time")));
        Map<String, Object> order = orderOf(task, viewer);
        if (order != null) {
            view.put("o_id", order.get("order_id"));
            for (String key : Arrays.asList("star_type", "end_type", "zstar_image", "zend_image", "end_image")) {
                view.put(key, order.get(key));
            }
            view.put("strte_state", photoState(order, "zstar_image", "star_type"));
            view.put("end_state", photoState(order, "zend_image", "end_type"));
            view.put("ok_state", order.get("state"));
        }
        return view;
    }

    private static String photoState(Map<String, Object> order, String image, String type) {
        if (String.valueOf(order.get(image)).isEmpty()) {
            return "未上传";
        }
        return new String[] {"待审核", "已通过", "不合格", "举报中"}[(Integer) order.get(type)];
    }

    private Map<String, Object> orderOf(Map<String, Object> task, String uid) {
        for (Map<String, Object> order : ordersOf(task)) {
            if (order.get("uid").equals(uid)) {
                return order;
            }
        }
        return null;
    }

    List<Map<String, Object>> carsOfTask(Map<String, Object> task) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(task)) {
            if (!"2".equals(order.get("state"))) {
                list.add(cars.get(order.get("c_id")));
            }
        }
        return list;
    }

    /** "open": paid public tasks still taking sign-ups (in the city searched, "全国" = all); "case": finished. */
    List<Map<String, Object>> taskViews(StubServer.Request r, String kind, String city) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> task : tasks.values()) {
            String state = stateOf(task);
            boolean open = "报名中".equals(state) && !Boolean.TRUE.equals(task.get("designated"))
                    && (city == null || city.isEmpty() || "全国".equals(city) || String.valueOf(task.get("area")).contains(city));
            if ("case".equals(kind) ? "已完成".equals(state) : open) {
                list.add(taskView(task, r.get("uid")));
            }
        }
        return list;
    }

    Object collect(StubServer.Request r, boolean add) {
        Map<String, Object> user = user(r);
        Map<String, Object> task = task(r);
        Set<String> set = collections.computeIfAbsent(uid(user), k -> new LinkedHashSet<>());
        if (add ? !set.add((String) task.get("p_id")) : !set.remove(task.get("p_id"))) {
            throw new Refusal(add ? "已收藏" : "未收藏");
        }
        return ok("");
    }

    private Map<String, Object> newOrder(Map<String, Object> task, Map<String, Object> car, String state, String zp) {
        Map<String, Object> order = rec("order_id", newId(), "p_id", task.get("p_id"), "uid", car.get("uid"),
                "c_id", car.get("c_id"), "state", state, "zp_types", zp, "open_types", "1", "star", 0, "end", 0,
                "star_type", 0, "end_type", 0, "zstar_image", "", "zend_image", "", "end_image", "",
                "price", task.get("price"));
        orders.put((String) order.get("order_id"), order);
        return order;
    }

    /** A car owner signs up with their certified car. */
    Object signUp(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> task = task(r);
        Map<String, Object> car = carOf(uid(user));
        if (car == null) {
            throw new Refusal("请先认证车辆");
        }
        if (!"报名中".equals(stateOf(task)) || now() > time(task.get("bend_time"))) {
            throw new Refusal("该任务已停止报名");
        }
        if (orderOf(task, uid(user)) != null) {
            throw new Refusal("您已报名该任务");
        }
        if (taken(task) >= (Integer) task.get("max_people")) {
            throw new Refusal("报名人数已满");
        }
        Map<String, Object> order = newOrder(task, car, "1", "1");
        order.put("a_id", r.get("a_id", ""));
        order.put("post_type", r.get("post_type", ""));
        message((String) task.get("uid"), 5, task, "有车主报名", "车辆 " + car.get("plate") + " 报名了任务 " + task.get("title"));
        return ok("");
    }

    /** Designated tasks waiting for this user's answer. */
    Object designatedToMe(StubServer.Request r) {
        Map<String, Object> user = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("uid").equals(uid(user)) && "2".equals(order.get("zp_types")) && "1".equals(order.get("open_types"))) {
                list.add(designatedView(tasks.get(order.get("p_id"))));
            }
        }
        return ok(list);
    }

    private Map<String, Object> designatedView(Map<String, Object> task) {
        return rec("p_id", task.get("p_id"), "uid", task.get("uid"), "price", num(task.get("price")),
                "zstar_time", time(task.get("zstar_time")), "zend_time", time(task.get("zend_time")),
                "days", Math.max(1, (time(task.get("zend_time")) - time(task.get("zstar_time"))) / DAY));
    }

    /** A designated task as its car owner sees it: the price is that owner's car's. */
    Object designatedInfo(StubServer.Request r) {
        Map<String, Object> task = task(r);
        Map<String, Object> order = orderOf(task, uid(user(r)));
        if (order == null) {
            throw new Refusal("该任务未指派给您");
        }
        Map<String, Object> view = designatedView(task);
        view.put("price", num(order.get("price")));
        return ok(view);
    }

    /** The car owner accepts (type 1) or refuses (0) a task designated to their car. */
    Object replyDesignated(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> task = task(r);
        Map<String, Object> order = orderOf(task, uid(user));
        if (order == null || !"2".equals(order.get("zp_types"))) {
            throw new Refusal("该任务未指派给您");
        }
        if (!"1".equals(order.get("open_types"))) {
            throw new Refusal("您已处理该任务");
        }
        boolean accept = "1".equals(r.get("type"));
        order.put("open_types", "2");
        order.put("state", accept ? "1" : "2");
        order.put("a_id", r.get("a_id", ""));
        message((String) task.get("uid"), 5, task, accept ? "车主已接单" : "车主已拒单", "任务 " + task.get("title"));
        return ok("");
    }

    /** Publishes a task (public, or designated to car_id ids); it stays unpaid until pre_pay covers it. */
    Object addTask(StubServer.Request r, boolean designated) {
        Map<String, Object> user = user(r);
        String pId = newId();
        long start = time(need(r, "zstar_time", "请选择开始时间"));
        long end = time(need(r, "zend_time", "请选择结束时间"));
        if (end < start) {
            throw new Refusal("结束时间不能早于开始时间");
        }
        Map<String, Object> task = rec("p_id", pId, "uid", uid(user), "title", r.get("title", ""), "content",
                r.get("content", ""), "area", r.get("area", ""), "yaoqiu", r.get("yaoqiu", ""), "image",
                need(r, "image", "请上传广告图片"), "g_image", r.get("g_image", ""), "zstar_time", start,
                "zend_time", end, "bend_time", time(r.get("bend_time", String.valueOf(start))),
                "designated", designated, "paid", false, "orders", "CA" + pId + now(), "balance", 0.0, "paid_in", 0.0);
        List<Map<String, Object>> chosen = new ArrayList<>();
        double total = 0;
        if (designated) {
            for (String cId : need(r, "car_id", "请选择车辆").split("-")) {
                Map<String, Object> car = cars.get(cId);
                if (car == null || busy(car, start, end)) {
                    throw new Refusal("车辆不可选");
                }
                chosen.add(car);
                total += num(car.get("price"));
            }
            task.put("price", money(total / chosen.size()));
            task.put("min_people", chosen.size());
            task.put("max_people", chosen.size());
        } else {
            if (String.valueOf(task.get("title")).isEmpty()) {
                throw new Refusal("请选择任务主题");
            }
            task.put("price", money(num(need(r, "price", "请输入金额"))));
            task.put("min_people", (int) num(r.get("min_people", "1")));
            task.put("max_people", (int) num(need(r, "max_people", "请输入人数")));
        }
        // a designated task is paid in full (its cars' prices); a public one opens on the deposit of 5 a car, the
        // rest is settled later
        task.put("pre_pay", designated ? total : 5.0 * (Integer) task.get("max_people"));
        tasks.put(pId, task);
        for (Map<String, Object> car : chosen) {
            newOrder(task, car, "1", "2").put("price", money(num(car.get("price"))));
        }
        // the pay screen of a designated task takes price as the total to pay
        return ok(rec("p_id", pId, "title", task.get("title"), "orders", task.get("orders"), "price",
                designated ? total : num(task.get("price")), "balance", num(user.get("balance")), "max_people", task.get("max_people")));
    }

    /**
     * Pays a task (its deposit, or its settlement when it is due again): takes up to balance from the wallet; the
     * rest (price minus what was taken) is what the app charges online with the order number. Once what is due at
     * publishing is covered, the task opens (and designated cars are told).
     */
    Object prePay(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> task = task(r);
        if (!uid(user).equals(task.get("uid"))) {
            throw new Refusal("只能支付自己发布的任务");
        }
        if (!"待付款".equals(stateOf(task))) {
            throw new Refusal("该订单已支付");
        }
        double price = num(r.get("price", String.valueOf(task.get("pre_pay"))));
        double take = Math.min(Math.min(num(r.get("balance", "0")), num(user.get("balance"))), price);
        if (take > 0) {
            user.put("balance", num(user.get("balance")) - take);
            task.put("balance", num(task.get("balance")) + take);
            task.put("paid_in", num(task.get("paid_in")) + take);
            flow(user, "4", task.get("title"), take);
        }
        if (!Boolean.TRUE.equals(task.get("paid")) && num(task.get("balance")) + 1e-6 >= num(task.get("pre_pay"))) {
            task.put("paid", true);
            for (Map<String, Object> order : ordersOf(task)) {
                message((String) order.get("uid"), 2, task, "您有新的指派任务", "任务 " + task.get("title"));
            }
        }
        return ok(rec("p_id", task.get("p_id"), "title", task.get("title"), "orders", task.get("orders"), "price",
                money(price), "pre_pay", money(price - take), "balance", money(num(user.get("balance"))), "people",
                String.valueOf(taken(task)), "max_people", String.valueOf(task.get("max_people"))));
    }

    Object orderCars(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(task(r))) {
            Map<String, Object> car = cars.get(order.get("c_id"));
            list.add(rec("car_id", car.get("c_id"), "title", car.get("brand_title") + " " + car.get("plate"),
                    "price", order.get("price")));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- my tasks, photos, reviews

    Object myTasks(StubServer.Request r) {
        String uid = uid(user(r));
        List<Map<String, Object>> launch = new ArrayList<>();
        List<Map<String, Object>> implement = new ArrayList<>();
        for (Map<String, Object> task : tasks.values()) {
            if (task.get("uid").equals(uid)) {
                launch.add(taskView(task, uid));
            } else if (orderOf(task, uid) != null && !"2".equals(orderOf(task, uid).get("state"))) {
                // the car owner's order in the task tells taking part from publishing (the shop's list merges both)
                Map<String, Object> view = taskView(task, uid);
                view.put("o_id", orderOf(task, uid).get("order_id"));
                implement.add(view);
            }
        }
        return ok(rec("launch", launch, "implement", implement));
    }

    Object myCollections(StubServer.Request r) {
        String uid = uid(user(r));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String pId : collections.getOrDefault(uid, new LinkedHashSet<>())) {
            list.add(taskView(tasks.get(pId), uid));
        }
        return ok(rec("launch", list));
    }

    Object myOrderTask(StubServer.Request r) {
        String uid = uid(user(r));
        Map<String, Object> task = task(r);
        if (orderOf(task, uid) == null) {
            throw new Refusal("您未参与该任务");
        }
        return ok(taskView(task, uid));
    }

    /** The car owner's GPS-stamped start (type 1) or end (type 2) photo; it waits for the advertiser's review. */
    Object postImage(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> order = orderOf(task(r), uid(user));
        if (order == null || "2".equals(order.get("state"))) {
            throw new Refusal("您未参与该任务");
        }
        need(r, "ulong", "请开启您的定位功能");
        need(r, "ulat", "请开启您的定位功能");
        String name = storeImage(r);
        boolean end = "2".equals(r.get("type"));
        order.put(end ? "zend_image" : "zstar_image", name);
        order.put(end ? "end_type" : "star_type", 0);
        order.put(end ? "end" : "star", 1);
        order.put("longs", num(r.get("ulong")));
        order.put("lats", num(r.get("ulat")));
        return ok(rec("image_url", imageUrl() + name));
    }

    /** Applicant cars of a task with their photos (type 1: all, 2: start photos, 3: end photos). */
    Object taskCars(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : ordersOf(task(r))) {
            String type = r.get("type", "1");
            if ("2".equals(type) && String.valueOf(order.get("zstar_image")).isEmpty()
                    || "3".equals(type) && String.valueOf(order.get("zend_image")).isEmpty()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(cars.get(order.get("c_id")));
            item.putAll(order);
            item.put("image_url", imageUrl());
            // the rows load these three as complete addresses
            for (String key : Arrays.asList("image_240_170", "zstar_image", "zend_image")) {
                item.put(key, String.valueOf(item.get(key)).isEmpty() ? "" : imageUrl() + item.get(key));
            }
            list.add(item);
        }
        return ok(rec("list", page(r, list)));
    }

    private Map<String, Object> ownOrder(StubServer.Request r) {
        Map<String, Object> order = orders.get(r.get("order_id"));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    /** The advertiser approves a start or end photo; approving the end photo pays the car owner. */
    Object review(StubServer.Request r, String typeKey) {
        Map<String, Object> user = user(r);
        Map<String, Object> order = ownOrder(r);
        Map<String, Object> task = tasks.get(order.get("p_id"));
        if (!uid(user).equals(task.get("uid"))) {
            throw new Refusal("无权操作");
        }
        if (String.valueOf(order.get("star_type".equals(typeKey) ? "zstar_image" : "zend_image")).isEmpty()) {
            throw new Refusal("车主尚未上传照片");
        }
        if (Integer.valueOf(1).equals(order.get(typeKey))) {
            throw new Refusal("已审核");
        }
        order.put(typeKey, 1);
        if ("end_type".equals(typeKey)) {
            Map<String, Object> owner = users.get(order.get("uid"));
            double price = num(order.get("price"));
            owner.put("balance", num(owner.get("balance")) + price);
            task.put("balance", num(task.get("balance")) - price);
            flow(owner, "1", task.get("title"), price);
        }
        message((String) order.get("uid"), 1, task, "照片已审核通过", "任务 " + task.get("title"));
        return ok("");
    }

    Object report(StubServer.Request r) {
        user(r);
        Map<String, Object> order = ownOrder(r);
        order.put("2".equals(r.get("type")) ? "end_type" : "star_type", 3);
        return ok("");
    }

    Object remind(StubServer.Request r) {
        user(r);
        Map<String, Object> order = ownOrder(r);
        message((String) order.get("uid"), 1, tasks.get(order.get("p_id")), "请上传任务照片", "任务 " + tasks.get(order.get("p_id")).get("title"));
        return ok("");
    }

    // ---------------------------------------------------------------- wallet

    /** A wallet row: capital_type 1 reward, 2 withdrawal (state 0 until transferred), 4 payment. */
    private void flow(Map<String, Object> user, String type, Object title, double amount) {
        capitalFlows.computeIfAbsent(uid(user), k -> new ArrayList<>()).add(0, rec("c_id", newId(), "created_at",
                String.valueOf(now()), "title", title, "balance", money(num(user.get("balance"))), "price",
                money(amount), "capital_type", type, "frozen_type", "2", "state", "0"));
    }

    Object wallet(StubServer.Request r) {
        Map<String, Object> user = user(r);
        return ok(rec("uid", uid(user), "balance", money(num(user.get("balance"))), "frozen",
                money(num(user.get("frozen"))), "withdrawals", money(num(user.get("withdrawals"))), "capital_flow",
                capitalFlows.getOrDefault(uid(user), new ArrayList<>())));
    }

    Object addWithdrawAccount(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> account = rec("w_id", newId(), "uid", uid(user), "type",
                (int) num(need(r, "type", "请选择账户类型")), "accounts", need(r, "accounts", "请输入账号"));
        withdrawAccounts.add(account);
        return ok(account);
    }

    /** Moves price from the balance to frozen withdrawals, to one of the user's accounts. */
    Object withdraw(StubServer.Request r) {
        Map<String, Object> user = user(r);
        Map<String, Object> account = find(withdrawAccounts, "w_id", need(r, "w_id", "请选择提现账户"));
        if (!uid(user).equals(account.get("uid"))) {
            throw new Refusal("请选择提现账户");
        }
        double price = num(need(r, "price", "请输入提现金额"));
        if (price <= 0) {
            throw new Refusal("请输入提现金额");
        }
        if (price > num(user.get("balance")) + 1e-6) {
            throw new Refusal("余额不足");
        }
        user.put("balance", num(user.get("balance")) - price);
        user.put("withdrawals", num(user.get("withdrawals")) + price);
        flow(user, "2", "提现", price);
        return ok("");
    }

    // ---------------------------------------------------------------- messages

    /** news_type: 1 my task (car owner), 2 designated to me, 3 web page, 4 my car, 5 my launched task; list_id = p_id. */
    private void message(String uid, int type, Map<String, Object> task, String title, String content) {
        messages.add(0, rec("news_id", newId(), "uid", uid, "news_title", title, "news_content", content, "news_type",
                type, "news_time", String.valueOf(now()), "list_id", task == null ? "" : task.get("p_id"), "have_read", 0,
                "zp_types", task != null && Boolean.TRUE.equals(task.get("designated")) ? "2" : "1"));
    }

    Object news(StubServer.Request r) {
        return ok(page(r, filter(messages, "uid", uid(user(r)))));
    }

    Object deleteNews(StubServer.Request r) {
        Map<String, Object> message = find(filter(messages, "uid", uid(user(r))), "news_id", r.get("n_id"));
        messages.remove(message);
        return ok("");
    }

    Object newsPage(StubServer.Request r) {
        Map<String, Object> message = find(filter(messages, "uid", r.get("uid")), "news_id", r.get("n_id"));
        message.put("have_read", 2);
        return html("<h3>" + message.get("news_title") + "</h3><p>" + message.get("news_content") + "</p>");
    }

    // ---------------------------------------------------------------- partners

    /** Partners nearest first, juli = distance in km from (ulong, ulat). */
    Object partnersNear(StubServer.Request r) {
        double lon = num(need(r, "ulong", "请开启您的定位功能"));
        double lat = num(need(r, "ulat", "请开启您的定位功能"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> partner : partners) {
            Map<String, Object> item = new LinkedHashMap<>(partner);
            double dx = (num(partner.get("longs")) - lon) * 111.32 * Math.cos(Math.toRadians(lat));
            double dy = (num(partner.get("lats")) - lat) * 110.57;
            item.put("juli", String.format(Locale.ROOT, "%.1fkm", Math.sqrt(dx * dx + dy * dy)));
            list.add(item);
        }
        list.sort((a, b) -> Double.compare(num(String.valueOf(a.get("juli")).replace("km", "")),
                num(String.valueOf(b.get("juli")).replace("km", ""))));
        return ok(list);
    }

    // ---------------------------------------------------------------- reference data

    private Map<String, Object> seedTask(Map<String, Object> user, String title, String area, long start, long end) {
        String pId = newId();
        Map<String, Object> task = rec("p_id", pId, "uid", uid(user), "title", title, "content", title + "广告, 车身后窗粘贴",
                "area", area, "yaoqiu", "五座轿车", "image", "", "g_image", "", "zstar_time", start, "zend_time", end,
                "bend_time", start - DAY, "designated", false, "paid", true, "orders", "CA" + pId, "price", "100.00",
                "min_people", 1, "max_people", 10, "pre_pay", 1000.0, "balance", 1000.0, "paid_in", 1000.0);
        tasks.put(pId, task);
        return task;
    }

    private void seed() {
        region("sheng", "11", "北京市", null);
        region("shi", "1101", "北京市", "11");
        region("qu", "110105", "朝阳区", "1101");
        region("qu", "110108", "海淀区", "1101");
        region("xiaoqu", "11010501", "望京街道", "110105");
        region("xiaoqu", "11010801", "中关村街道", "110108");
        region("sheng", "31", "上海市", null);
        region("shi", "3101", "上海市", "31");
        region("qu", "310115", "浦东新区", "3101");
        region("xiaoqu", "31011501", "陆家嘴街道", "310115");
        region("sheng", "44", "广东省", null);
        region("shi", "4401", "广州市", "44");
        region("shi", "4403", "深圳市", "44");
        region("qu", "440106", "天河区", "4401");
        region("qu", "440305", "南山区", "4403");
        region("xiaoqu", "44030501", "粤海街道", "440305");
        brands.add(rec("car_b_id", "1", "title", "大众"));
        brands.add(rec("car_b_id", "2", "title", "丰田"));
        brands.add(rec("car_tb_id", "11", "car_b_id", "1", "title", "朗逸"));
        brands.add(rec("car_tb_id", "12", "car_b_id", "1", "title", "帕萨特"));
        brands.add(rec("car_tb_id", "21", "car_b_id", "2", "title", "卡罗拉"));
        brands.add(rec("car_id", "111", "car_tb_id", "11", "title", "2016款 1.6L", "price", "100"));
        brands.add(rec("car_id", "121", "car_tb_id", "12", "title", "2017款 2.0T", "price", "150"));
        brands.add(rec("car_id", "211", "car_tb_id", "21", "title", "2017款 1.2T", "price", "120"));
        banners.add(rec("banner_id", "1", "banner_image", "", "banner_type", "1", "banner_url", ""));
        banners.add(rec("banner_id", "2", "banner_image", "", "banner_type", "1", "banner_url", ""));
        guides.add(rec("b_id", "1", "title", "如何发布广告任务", "url", "", "content", "选择主题, 上传图片, 设置人数与时间, 支付后任务开始报名。"));
        guides.add(rec("b_id", "2", "title", "如何认证车辆", "url", "", "content", "上传车辆照片和行驶证, 选择车型并填写车牌。"));
        guides.add(rec("b_id", "3", "title", "如何提现", "url", "", "content", "添加提现账户后, 在我的钱包中申请提现。"));
        partners.add(rec("a_id", "1", "title", "望京汽车贴膜店", "image", "", "longs", "116.4808", "lats", "39.9965",
                "tel", "01064700000", "address", "北京市朝阳区望京街1号"));
        partners.add(rec("a_id", "2", "title", "中关村广告制作中心", "image", "", "longs", "116.3160", "lats", "39.9830",
                "tel", "01062500000", "address", "北京市海淀区中关村大街2号"));
        partners.add(rec("a_id", "3", "title", "陆家嘴车身广告站", "image", "", "longs", "121.5020", "lats", "31.2400",
                "tel", "02150800000", "address", "上海市浦东新区陆家嘴环路3号"));
        // an advertiser with money in the wallet, a car owner with a certified car, two open tasks and a finished one
        Map<String, Object> advertiser = newUser("15800000000", "123456");
        advertiser.put("nike", "车贴广告");
        advertiser.put("balance", 5000.0);
        Map<String, Object> owner = newUser("15800000001", "123456");
        cars.put("900", rec("c_id", "900", "uid", uid(owner), "type", 1, "brand", "1", "brand_two", "11", "version", "111",
                "brand_title", "大众 朗逸", "version_title", "2016款 1.6L", "plate", "京A12345", "price", 100.0, "image", "",
                "image_240_170", "", "image_all", "", "image_url", "", "license_image", "", "longs", 116.48, "lats", 39.99,
                "address", "北京市朝阳区"));
        long today = now() - now() % DAY;
        seedTask(advertiser, "餐饮美食", "北京市朝阳区", today + 10 * DAY, today + 20 * DAY);
        seedTask(advertiser, "教育培训", "上海市浦东新区", today + 12 * DAY, today + 30 * DAY);
        Map<String, Object> done = seedTask(advertiser, "汽车服务", "北京市海淀区", today - 40 * DAY, today - 10 * DAY);
        Map<String, Object> order = newOrder(done, cars.get("900"), "1", "1");
        order.putAll(rec("zstar_image", "start.jpg", "zend_image", "end.jpg", "star_type", 1, "end_type", 1, "star", 1, "end", 1));
        // suggested values per field: 1 titles, 2 numbers of cars, 3 days, 4 rewards; colors picks one of six chips
        String[][] suggestions = {{"餐饮美食", "教育培训", "房产家居", "汽车服务", "电商促销"}, {"5", "10", "20", "50"},
                {"7", "15", "30", "60"}, {"50", "100", "200", "500"}};
        for (int type = 0; type < suggestions.length; type++) {
            for (int i = 0; i < suggestions[type].length; i++) {
                labels.add(rec("t_id", newId(), "title", suggestions[type][i], "colors", String.valueOf(i % 6 + 1),
                        "type", String.valueOf(type + 1)));
            }
        }
    }
}
