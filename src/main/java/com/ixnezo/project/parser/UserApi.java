/*
 * Gives the app's screens one entry point for server calls and for data kept on the device, built
 * on a HttpClient2 and a CacheStore that are both created from the same Context. Each request
 * method fills a RequestParams, takes a path that the HTTP client resolves against the host stored
 * in the cache, and passes a handler object that gets this instance, the context and the caller's
 * ResultCallback; the method itself returns nothing. Most requests read the cached account id and
 * send it as "uid". The getCached methods read JSON strings stored under fixed prefix and key
 * pairs and turn them back into beans with Gson. They return null when nothing is stored or the
 * JSON cannot be read. On login, saveLoginUser should run before saveAccountId, because the push
 * alias is bound from the cached user at the moment the id is saved.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixnezo.net.HttpClient2;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Address;
import com.ixnezo.project.bean.Area;
import com.ixnezo.project.bean.CarBrand;
import com.ixnezo.project.bean.CarBrandTwo;
import com.ixnezo.project.bean.CarInfo;
import com.ixnezo.project.bean.CarVersion;
import com.ixnezo.project.bean.City;
import com.ixnezo.project.bean.Cooperation;
import com.ixnezo.project.bean.DesignateTaskInfo;
import com.ixnezo.project.bean.HelpGuide;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.Message;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.OrderSave;
import com.ixnezo.project.bean.Province;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.bean.ResultArrayFiled;
import com.ixnezo.project.bean.ResultCheckBox;
import com.ixnezo.project.bean.ResultCheckBuildPhone;
import com.ixnezo.project.bean.ResultCheckUserAddress;
import com.ixnezo.project.bean.ResultCheckUserDefaultAddress;
import com.ixnezo.project.bean.ResultLable;
import com.ixnezo.project.bean.ResultUpdataPickupTime;
import com.ixnezo.project.bean.StatesAndTerritories;
import com.ixnezo.project.bean.TaskInfo;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.bean.UserWallet;
import com.ixnezo.project.bean.Village;
import com.ixnezo.project.bean.WithdrawAccount;
import com.ixnezo.util.LogOut;
import com.loopj.android.http.RequestParams;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps three pieces of state: the context, the HTTP client and the cache. Every request is
 * asynchronous from the caller's view, and results reach the caller only through the handler
 * object passed to http.
 */
public class UserApi {

    /**
     * Prefix for the host, the account id and the role. logout removes the id and the role but
     * keeps the host.
     */
    public static final String CACHE_PREFS_NAME = "sp_cache_userinfo";
    public static final String USER_INFO_KEY = "user_info";
    public static final String ACCOUNT_ID_KEY = "accountid";
    public static final String ROLE_KEY = "role";
    public static final String USER_LOCAL_LON_KEY = "user_local_lon";
    public static final String USER_LOCAL_LAT_KEY = "user_local_lat";
    public static final double DEFAULT_DISTANCE = 5.0;

    /**
     * Passed to the cache, to every HTTP client and handler, to the JPush calls and to the
     * location toast in postImage.
     */
    private Context context;

    /**
     * Built once in the constructor and built again by setHost, which creates a new instance
     * instead of changing this one, so anyone still holding the old reference keeps the old host.
     */
    HttpClient2 http;
    /**
     * Every value this class keeps on the device goes through get, put or remove with a (prefix,
     * key) pair; the prefix names a group and the key picks the entry in it.
     */
    CacheStore cache;

    /**
     * Value getLastChosenCity returns when the user has never saved a city.
     */
    private static final String DEFAULT_CITY_NAME = "全国";

    /**
     * The cache has to exist before the client is built, because getHost reads the host from the
     * cache to give to HttpClient2.
     */
    public UserApi(Context context) {
        this.context = context;
        cache = new CacheStore(this.context);
        http = new HttpClient2(this.context, getHost());
    }

    /**
     * 判断用户是否已经登录
     */
    public boolean isLoggedIn() {
        // Login state depends only on a non-empty cached account id, not on the cached User. After
        // clearLoginUser the user still counts as logged in, and a cached user with no id counts
        // as logged out.
        return !TextUtils.isEmpty(getAccountId());
    }

    public void setHost(String host) {
        // identity gives back its argument unchanged, so the host is stored exactly as passed. The
        // client is then rebuilt from getHost, so the new client uses the stored value.
        cache.put(CACHE_PREFS_NAME, "host", identity(host));
        http = new HttpClient2(context, getHost());
    }

    public String getHost() {
        // Fallback used when no host has been stored. buildNewsUrl joins this value directly to a
        // path that starts with "/", so whatever host is stored is glued to that path with no
        // separator handling.
        return cache.get(CACHE_PREFS_NAME, "host", identity("http://203.0.113.10/app.php/"));
    }

    public void saveAccountId(String accountId) {
        // Saving the id at once binds the push alias. bindJPushAlias reads the cached login user,
        // so if saveLoginUser has not run yet, no alias is set.
        cache.put(CACHE_PREFS_NAME, ACCOUNT_ID_KEY, accountId);
        bindJPushAlias();
    }

    public String getAccountId() {
        // Returns "" when no id is stored. Most request methods send this value as "uid" without
        // checking it, so a logged-out call still goes out, with an empty uid.
        return cache.get(CACHE_PREFS_NAME, ACCOUNT_ID_KEY, "");
    }

    /**
     * Binds the push alias to the cached user's phone number and does nothing when there is no
     * cached user or the phone is empty. The callback object receives this instance, so it can
     * call back into the api.
     */
    public void bindJPushAlias() {
        User user = getLoginUser();
        if (user != null) {
            final String tel = user.tel;
            if (!TextUtils.isEmpty(tel)) {
                LogOut.d("  绑定极光 ", " tel:" + tel);
                JPushInterface.setAlias(context, tel, new JPushAliasCallback(this));
            }
        }
    }

    public void clearJPushAlias() {
        // Overwrites the alias with the fixed value "none" rather than the phone number. The
        // result goes to JPushTagCallback, not to the alias callback used when binding.
        JPushInterface.setAlias(context, "none", new JPushTagCallback(this));
    }

    /**
     * Clears only the session: the account id, the role and the cached user. The host, location,
     * last phone, third-party login fields and per-account list caches stay. The alias is reset
     * before stopPush is called.
     */
    public void logout() {
        cache.remove(CACHE_PREFS_NAME, ACCOUNT_ID_KEY);
        cache.remove(CACHE_PREFS_NAME, ROLE_KEY);
        cache.remove("loginUser", "loginUser");
        clearJPushAlias();
        JPushInterface.stopPush(context);
    }

    public void clearLoginUser() {
        // Removes only the cached User JSON. The account id stays, so isLoggedIn still returns
        // true and bindJPushAlias will find no user.
        cache.remove("loginUser", "loginUser");
    }

    public User getLoginUser() {
        try {
            // getCache returns null when nothing is stored, and Gson then returns null. Malformed
            // JSON throws, is caught, and also gives null, so callers must treat null as "no
            // user".
            String userjson = getCache("loginUser", "loginUser");
            Gson gson = new Gson();
            return gson.fromJson(userjson, User.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveLoginUser(User user) {
        try {
            Gson gson = new Gson();
            // The User is stored as one JSON string under the prefix and key "loginUser";
            // getLoginUser reads back the same pair.
            String userjson = gson.toJson(user);
            putCache("loginUser", "loginUser", userjson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String LAST_CHOSEN_CITY_KEY = "key_last_user_chosen_city";

    public void saveLastChosenCity(String lastChosenCity) {
        // Stored in the same SP_LOCATIONS group as the coordinates, so this value sits next to the
        // saved location.
        cache.put(locationPrefsName, LAST_CHOSEN_CITY_KEY, lastChosenCity);
    }

    public String getLastChosenCity() {
        // Falls back to DEFAULT_CITY_NAME rather than "" when no city has been saved.
        return cache.get(locationPrefsName, LAST_CHOSEN_CITY_KEY, DEFAULT_CITY_NAME);
    }

    /**
     * Used as both prefix and key, so the last phone has a group of its own that logout does not
     * touch.
     */
    private final String loginLastPhoneKey = "login_last_phone";

    public void saveLastPhone(String tel) {// 登陆用的
        cache.put(loginLastPhoneKey, loginLastPhoneKey, tel);
    }

    public String getLastPhone() {// 登陆用的
        return cache.get(loginLastPhoneKey, loginLastPhoneKey, "");
    }

    private final String loginOtherPrefsName = "login_other";

    private final String loginOtherTypeKey = "login_other_type";
    private final String loginOtherImageKey = "login_other_image";
    private final String loginOtherNikeKey = "login_other_nike";

    public void saveOtherLogin(String otherType, String otherImage, String otherNike) {
        // The three values are stored as separate entries; clearOtherLogin removes the same three
        // keys, and each getter returns "" once they are gone.
        cache.put(loginOtherPrefsName, loginOtherTypeKey, otherType);
        cache.put(loginOtherPrefsName, loginOtherImageKey, otherImage);
        cache.put(loginOtherPrefsName, loginOtherNikeKey, otherNike);
    }

    public String getOtherLoginType() {
        return cache.get(loginOtherPrefsName, loginOtherTypeKey, "");
    }

    public String getOtherLoginImage() {
        return cache.get(loginOtherPrefsName, loginOtherImageKey, "");
    }

    public String getOtherLoginNike() {
        return cache.get(loginOtherPrefsName, loginOtherNikeKey, "");
    }

    public void clearOtherLogin() {
        cache.remove(loginOtherPrefsName, loginOtherTypeKey);
        cache.remove(loginOtherPrefsName, loginOtherImageKey);
        cache.remove(loginOtherPrefsName, loginOtherNikeKey);
    }

    private final String lonKey = "KEY_LONGITUDE";
    private final String latKey = "KEY_LATITUDE";
    private final String provinceKey = "KEY_PROVICE";
    private final String cityKey = "KEY_CITY";
    /**
     * Group that holds the four location values and also the last chosen city.
     */
    private final String locationPrefsName = "SP_LOCATIONS";

    public void saveLocation(String longitude, String latitude, String province, String city) {
        // All four values are stored as given, with no checking. The coordinates stay strings, and
        // submitCarOrder and postImage send them as they are.
        cache.put(locationPrefsName, lonKey, longitude);
        cache.put(locationPrefsName, latKey, latitude);
        cache.put(locationPrefsName, provinceKey, province);
        cache.put(locationPrefsName, cityKey, city);
    }

    public String getLongitude() {
        // Returns "" before any location is saved; postImage treats an empty value as "location is
        // off".
        return cache.get(locationPrefsName, lonKey, "");
    }

    public String getLatitude() {
        return cache.get(locationPrefsName, latKey, "");
    }

    public String getProvince() {
        return cache.get(locationPrefsName, provinceKey, "");
    }

    public String getCity() {
        return cache.get(locationPrefsName, cityKey, "");
    }

    /**
     * 登录
     */
    public void loginByPassword(String phone, String password, ResultCallback<User> callback) {
        // Sends the password as given. The phone is also handed to the parser as its last
        // constructor argument, the same way register and bindPhone pass theirs.
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("pass", password);
        http.post("/user/login", data,
                new RegisterUserParser(this, context, callback, true, true, true, phone));

    }

    public void loginByPasswordAlt(String phone, String password, ResultCallback<User> callback) {
        // Same endpoint and parameters as loginByPassword. Only the handler and its second flag
        // differ (false here, true there), so the server call is identical and only the response
        // handling changes.
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("pass", password);
        http.post("/user/login", data, new LoginByPasswordAltCallback(this, context, callback, true, false, true));
    }

    public void fetchUserInfo(ResultCallback<User> callback) {
        // When no account id is cached the method returns without a request, and the callback is
        // never invoked.
        RequestParams data = new RequestParams();
        String accountId = getAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            data.put("uid", accountId);
            // All three flags are false here, while fetchUserDetail reads the same kind of User
            // through the same parser class with its flags set.
            http.get("/user/datainfo", data, new LoginOtherParser(this, context, callback, false, false, false));
        }
    }

    /**
     * 注册
     */
    public void register(String phone, String password, String code, ResultCallback<User> callback) {
        // The password goes through identity, which returns it unchanged, so register sends the
        // same plain value that loginByPassword does.
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("pass", identity(password));
        data.put("code", code);
        http.post("/user/register", data, new RegisterUserParser(this, context, callback, true, true, true, phone));

    }

    /**
     * 第三方登录
     */
    public void loginByThirdParty(String nike, String image, String apiKey, ResultCallback<User> callback) {
        // Sent as a GET with the nickname, image and key as query parameters; the path starts with
        // a capital "User", unlike most other user paths here.
        RequestParams data = new RequestParams();
        data.put("nike", nike);
        data.put("image", image);
        data.put("api_key", apiKey);
        http.get("/User/logindo", data, new LoginOtherParser(this, context, callback, true, false, true));

    }

    /**
     * 第三方未绑定登录
     */
    public void loginByToken(String token, String type, ResultCallback<User> callback) {
        // Uses POST and LoginParser, unlike loginByThirdParty's GET and LoginOtherParser.
        RequestParams data = new RequestParams();
        data.put("token", token);
        data.put("type", type);
        http.post("/user/do_login", data, new LoginParser(this, context, callback, true, false, true));

    }

    /**
     * 修改密码
     */
    public void resetPassword(String phone, String code, String password, ResultCallback<String> callback) {
        // No uid is sent; the server gets only the phone, the code and the new password.
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("code", code);
        data.put("newpass", password);
        http.post("/user/password", data,
                new DisabledStringParser(this, context, callback, true, true, true));
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone, int type, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        // The int type is turned into text by string concatenation, for example 2 becomes "2".
        data.put("type", "" + type);
        http.post("/Verify/index", data, new SkippedStringParser(this, context, callback, true, true, true));
    }

    /**
     * 获取省列表
     */
    public void fetchProvinces(ResultCallback<List<Province>> callback) {
        RequestParams data = new RequestParams();
        // The request carries an empty RequestParams rather than null, unlike fetchCarBrands.
        http.get("/user/sheng", data, new ProvinceListParser(this, context, callback, true, true, true));
    }

    /**
     * 获取缓存中的省列表
     */
    public List<Province> getCachedProvinces() {
        try {
            // The single province list is stored under the prefix and key "getProvinceList", with
            // the same string for both.
            String provincejson = getCache("getProvinceList", "getProvinceList");
            Gson gson = new Gson();
            // The token's getType() gives Gson the full generic List type; a plain class literal
            // would lose the element type and give untyped maps.
            java.lang.reflect.Type type = new ProvinceListApiToken(this).getType();
            return gson.fromJson(provincejson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取市列表
     */
    public void fetchCities(String provinceId, ResultCallback<List<City>> callback) {
        RequestParams data = new RequestParams();
        // The province id is sent as "sheng_id" and is also passed to the parser.
        data.put("sheng_id", provinceId);
        http.get("/user/shi", data, new CityListWithCodeParser(this, context, callback, true, true, true, provinceId));

    }

    /**
     * 获取缓存中的市列表
     */
    public List<City> getCachedCities(String provinceId) {
        try {
            // City lists are stored one per province, with the province id as key under the prefix
            // "getCityList". getCachedCityList uses the same prefix with the key "getCityList".
            String cityjson = getCache("getCityList", provinceId);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CityListSimpleToken(this).getType();
            return gson.fromJson(cityjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取区列表
     */
    public void fetchAreas(String cityId, ResultCallback<List<Area>> callback) {
        RequestParams data = new RequestParams();
        // The city id goes both into the query and to the parser, matching the per-city key that
        // getCachedAreas reads.
        data.put("shi_id", cityId);
        http.get("/user/qu", data, new AreaListParser(this, context, callback, true, true, true, cityId));

    }

    /**
     * 获取缓存中的区列表
     */
    public List<Area> getCachedAreas(String cityId) {
        try {
            // Areas are kept per city id; an id that was never stored gives null.
            String areajson = getCache("getAreaList", cityId);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new AreaListApiToken(this).getType();
            return gson.fromJson(areajson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询小区
     */
    public void fetchVillages(String areaId, ResultCallback<List<Village>> callback) {
        RequestParams data = new RequestParams();
        // The area id goes both into the query and to the parser, matching the per-area key that
        // getCachedVillages reads.
        data.put("qu_id", areaId);
        http.get("/user/xiaoqu", data,
                new VillageListParser(this, context, callback, true, true, true, areaId));
    }

    /**
     * 获取缓存中的小区列表
     */
    public List<Village> getCachedVillages(String areaId) {
        try {
            // Villages are kept per area id, under the prefix "getVillageList".
            String villagejson = getCache("getVillageList", areaId);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new VillageListApiToken(this).getType();
            return gson.fromJson(villagejson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取默认地址
     */
    public void fetchOrderTel(final ResultCallback<ResultCheckUserDefaultAddress> callback) {
        RequestParams data = new RequestParams();
        // POST with only the cached account id as uid.
        data.put("uid", getAccountId());
        http.post("/index/order_tel", data, new DefaultAddressParser(this, context, callback, true, true, true));
    }

    /**
     * 获取用户的banner列表
     */
    public void fetchBanners(ResultCallback<List<UserBanner>> callback) {
        RequestParams data = new RequestParams();
        // The parser gets no flag arguments, unlike most handlers in this class.
        http.get("/index/banner", data, new UserBannerListParser(this, context, callback));
    }

    /**
     * 获取缓存中的banner列表
     */
    public List<UserBanner> getCachedBanners() {
        try {
            // The banner list is stored under one fixed pair, so there is one list per device, not
            // per account.
            String bannerjson = getCache("getUserBannerList", "getUserBannerList");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new UserBannerListApiToken(this).getType();
            return gson.fromJson(bannerjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取消息列表缓存
     */
    public List<Message> getCachedMessages() {
        try {
            // Messages are keyed by the account id, so each account has its own list. With no id
            // stored, the key becomes "".
            String messagejson = getCache("getMessageList", getAccountId());
            Gson gson = new Gson();
            java.lang.reflect.Type type = new MessageListToken(this).getType();
            return gson.fromJson(messagejson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取地址列表
     */
    public void fetchAddressList(ResultCallback<List<Address>> callback) {
        RequestParams data = new RequestParams();
        // The account id is the only parameter.
        data.put("uid", getAccountId());
        http.get("/user/address_list", data, new UserAddressListParser(this, context, callback, true, true, true));
    }

    /**
     * 获取缓存中的地址列表
     */
    public List<Address> getCachedAddresses() {
        try {
            // Like messages, the address list is keyed by the current account id.
            String addressjson = getCache("getUserAddressList", getAccountId());
            Gson gson = new Gson();
            java.lang.reflect.Type type = new AddressListTypeToken(this).getType();
            return gson.fromJson(addressjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 添加地址
     */
    public void addAddress(String addressId, String city, String address, String name, String home, String tel,
                           ResultCallback<String> callback) {
        // Sends a_id together with the address fields as a GET query, with the account id as uid.
        RequestParams data = new RequestParams();
        data.put("a_id", addressId);
        data.put("uid", getAccountId());
        data.put("city", city);
        data.put("address", address);
        data.put("name", name);
        data.put("home", home);
        data.put("tel", tel);
        http.get("/user/address_add", data, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String addressId, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        // Sends only a_id, with no uid.
        data.put("a_id", addressId);
        http.get("/user/address_del", data,
                new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 判断是否绑定手机
     */
    public void checkBindPhone(ResultCallback<ResultCheckBuildPhone> callback) {
        // POST to /user/binding with only the uid. bindPhone calls the same path with GET and a
        // full set of binding fields.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        http.post("/user/binding", data,
                new CheckBindPhoneCallback(this, context, callback, true, true, true));
    }

    /**
     * 修改手机号
     */
    public void editPhone(String phone, String code, ResultCallback<String> callback) {
        // No uid is sent; only the new phone and its code.
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("code", code);
        http.get("/user/edittel", data, new NullStringParser(this, context, callback, true, true, true));
    }

    public void editPassword(String oldPassword, String newPassword, String code, String type, ResultCallback<String> callback) {// 修改密码
        // The old password is sent as "re_pass" and the new one as "newpass", next to the uid, the
        // code and the caller's type.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("re_pass", oldPassword);
        data.put("newpass", newPassword);
        data.put("code", code);
        data.put("type", type);
        http.get("/user/edit_pass", data, new NullStringParser(this, context, callback, true, true, true));
    }

    public void bindPhone(String tel, String pass, String code, String token, String type, String image, String nike,
                          ResultCallback<User> callback) {// 绑定手机号
        // All seven values go out as GET query parameters to the same path checkBindPhone posts
        // to. tel is also passed to the parser.
        RequestParams data = new RequestParams();
        data.put("tel", tel);
        data.put("pass", pass);
        data.put("code", code);
        data.put("token", token);
        data.put("type", type);
        data.put("image", image);
        data.put("nike", nike);
        http.get("/user/binding", data, new RegisterUserParser(this, context, callback, true, true, true, tel));
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String content, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        // The text goes out as a GET parameter together with the uid.
        data.put("content", content);
        data.put("uid", getAccountId());
        http.get("/user/feedback", data, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 上传图片
     *
     * @param type 1为直接传入字符串，其他值时img为图片文件路径
     */
    public void uploadImage(String img, int type, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        // Only type 1 sends img as text. Any other value, for example 0 or 2, treats img as a file
        // path. If that file is missing the error is printed and the request is still posted,
        // without an "image" field.
        if (type == 1) {
            data.put("image", img);
        } else {
            try {
                data.put("image", new File(img));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        http.post("/User/addimg", data,
                new UploadImageCallback(this, context, callback, true, true, true));
    }

    /**
     * 提交订单
     */
    public void submitOrder(String pei, String image, String orders, String tel, String address, String building,
                            String unit, String plate, String list_order_type, String supertype,
                            String type_size_big_name, String type_size_mid_name, String pickup_type, ResultCallback<String> callback) {
        // No uid is added: the order is tied to the caller's pei value as "pei_id". Several
        // arguments go out under other keys: supertype as "super", the big size name as "large",
        // the mid size name as "small".
        RequestParams data = new RequestParams();
        data.put("tel", tel);
        data.put("pei_id", pei);
        data.put("image", image);
        data.put("orders", orders);
        data.put("address", address);
        data.put("building", building);
        data.put("unit", unit);
        data.put("plate", plate);
        data.put("list_order_type", list_order_type);
        data.put("super", supertype);
        data.put("large", type_size_big_name);
        data.put("small", type_size_mid_name);
        data.put("pickup_type", pickup_type);

        http.post("/peiindex/order_add", data,
                new NullStringParser(this, context, callback, true, true, true));
    }

    public void updatePickupTime(String list_id, String time, String time_slot, String pickup_type, String content,
                                 ResultCallback<ResultUpdataPickupTime> callback) {// 提交之后修改
        // Posts to /index/order_add, the same path submitCarOrder calls with GET and a different
        // set of fields.
        RequestParams data = new RequestParams();
        data.put("list_id", list_id);
        data.put("time", time);
        data.put("time_slot", time_slot);
        data.put("pickup_type", pickup_type);
        data.put("content", content);
        http.post("/index/order_add", data,
                new UpdatePickupTimeCallback(this, context, callback, true, true, true));
    }

    /**
     * 查询可选时段
     *
     * @param uid  用户ID
     * @param time 日期
     */
    public void listTimeSlots(String uid, String list_order_type, String time, String time_slot,
                              ResultCallback<ResultCheckBox> callback) {
        // The uid comes from the argument, not from the cached account id.
        RequestParams data = new RequestParams();
        data.put("uid", uid);
        data.put("list_order_type", list_order_type);
        data.put("time", time);
        data.put("time_slot", time_slot);
        http.post("/index/list_time", data,
                new ListTimeSlotsCallback(this, context, callback, true, true, true));
    }

    /**
     * 发送消息
     */
    public void sendMessage(String uid, String to, String zl, String time, String address, String tel,
                            ResultCallback<String> callback) {
        // Like listTimeSlots, it takes uid from the caller instead of from the cache.
        RequestParams data = new RequestParams();
        data.put("uid", uid);
        data.put("to", to);
        data.put("zl", zl);
        data.put("time", time);
        data.put("address", address);
        data.put("tel", tel);

        http.post("/user/send", data, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 原样返回传入的字符串
     */
    public String identity(String string) {
        // Gives back its argument unchanged; setHost, getHost and register pass their values
        // through it.
        return string;
    }

    /**
     * 添加分页参数
     */
    public void addPageParams(int currentPage, RequestParams params) {
        // Page size is fixed at 10. For example currentPage 3 adds page="3" and pagecount="10".
        params.put("page", currentPage + "");
        params.put("pagecount", 10 + "");
    }

    /**
     * 获取缓存
     */
    public String getCache(String cachePrefix, String key) {
        // Defaults to null, unlike the direct cache.get calls in this class that default to "".
        // Methods built on it therefore hand null to Gson, which gives null.
        return cache.get(cachePrefix, key, null);
    }

    /**
     * 保存缓存
     */
    public void putCache(String cachePrefix, String key, String value) {
        // Stores the value under the given prefix and key; the cached getters in this class use
        // the prefix as a group and the key as the entry.
        cache.put(cachePrefix, key, value);
    }

    /**
     * 缓存中没有遮罩标记时返回true
     */
    public boolean isMaskShown() {
        // Returns true while no marker is stored and false once setMaskShown has stored one. If
        // reading the cache throws, the error is logged and the result is false.
        try {
            String fh = cache.get("mask", "mask", null);
            if (TextUtils.isEmpty(fh)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogOut.e("getCacheMask", e.toString());
            return false;
        }
    }

    /**
     * 存储遮罩标记
     */
    public void setMaskShown() {
        // The stored text only has to be non-empty; isMaskShown checks emptiness, not the value.
        cache.put("mask", "mask", "hasMack");
    }

    /**
     * 上传图片文件
     */
    public void uploadImageFile(String filePath, ResultCallback<String> callback) {
        // Sends no uid. A missing file is only logged, and the request is still posted without an
        // "image" field.
        RequestParams params = new RequestParams();
        try {
            params.put("image", new File(filePath));
        } catch (FileNotFoundException e) {
            LogOut.d("uploadImg", e.toString());
        }
        http.post("/index/image_add", params, new UploadImageFileCallback(this, context, callback));

    }

    public void checkOrderTel(String phone, ResultCallback<ResultCheckUserAddress> callback) {// 填写单号,校验电话
        // The cached account id is sent as "pei_id" here, not as "uid".
        RequestParams data = new RequestParams();
        data.put("tel", phone);
        data.put("pei_id", getAccountId());
        http.post("/peiindex/order_tel", data,
                new CheckOrderTelCallback(this, context, callback, true, true, true));
    }

    /**
     * 绑定微信
     */
    public void bindWeChat(String wxId, ResultCallback<User> callback) {
        RequestParams data = new RequestParams();
        // The WeChat id goes as "wx_id" next to the uid, in a GET.
        data.put("uid", getAccountId());
        data.put("wx_id", wxId);
        http.get("/user/bindingwx", data, new BindWeChatCallback(this, context, callback, true, true, true));
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String childId, String type, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        // Same endpoint as deleteNewsWithType, but takes the type as a String and uses another
        // handler.
        data.put("uid", getAccountId());
        data.put("n_id", childId);
        data.put("type", type);
        http.get("/user/newdel", data, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 获取钱包信息
     */
    public void fetchWallet(ResultCallback<UserWallet> callback) {
        RequestParams data = new RequestParams();
        // POST with only the uid.
        data.put("uid", getAccountId());
        http.post("/user/my_wallet", data, new FetchWalletCallback(this, context, callback, true, true, true));
    }

    /**
     * 提现申请
     */
    public void withdraw(double coin, String id, ResultCallback<String> callback) {
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        // The amount becomes text through Double.toString, so 12.5 becomes "12.5", 100 becomes
        // "100.0", and 10000000 becomes "1.0E7".
        data.put("price", "" + coin);
        data.put("w_id", id);
        http.post("/user/withdrawals", data, new NoOpStringParser(this, context, callback));
    }

    /**
     * 获取提现账号列表
     */
    public void fetchWithdrawAccounts(ResultCallback<List<WithdrawAccount>> callback) {
        RequestParams data = new RequestParams();
        // GET with only the uid.
        data.put("uid", getAccountId());
        http.get("/user/withdrawals_list", data,
                new WithdrawAccountsCallback(this, context, callback, true, true, true));
    }

    /**
     * 添加提现账户
     *
     * @param count 账号
     */
    public void addWithdrawAccount(int type, String count, String openName, ResultCallback<WithdrawAccount> callback) {
        // The int type becomes text by concatenation; count is sent as "accounts" and openName as
        // "open_id".
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("type", type + "");
        data.put("accounts", count);
        data.put("open_id", openName);
        http.post("/user/withdrawals_add", data,
                new AddWithdrawAccountCallback(this, context, callback, true, true, true));
    }

    /**
     * 获取个人任务列表
     */
    public void fetchMyTasks(ResultCallback<List<UserItemTask>> callback) {
        // GET with only the uid; getCachedMyTasks reads a separate stored result.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        http.get("/index/task_list", data, new MyTasksCallback(this, context, callback, true, true, true));
    }

    public List<UserItemTask> getCachedMyTasks() {
        try {
            // Reads the "mytask_list" entry, an object with "launch" and "implement" arrays. Items
            // from launch are flagged isMyTask=true and come first, then items from implement
            // flagged false. With 2 launch and 3 implement items the result has 5 entries, and the
            // first 2 are flagged. An empty stored string makes Gson return null, the field access
            // then throws, and the method returns null.
            List<UserItemTask> itemList = null;
            String myTasksStr = cache.get(myTaskListKey, myTaskListKey, "");
            itemList = new ArrayList<UserItemTask>();
            ResultArrayFiled resultArrayFiled = new Gson().fromJson(myTasksStr, ResultArrayFiled.class);
            List<UserItemTask> list1 = resultArrayFiled.launch;
            if (list1 != null && list1.size() > 0) {
                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).isMyTask = true;
                    itemList.add(list1.get(i));
                }
            }
            List<UserItemTask> list2 = resultArrayFiled.implement;
            if (list2 != null && list2.size() > 0) {
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).isMyTask = false;
                    itemList.add(list2.get(i));
                }
            }
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取收藏的任务列表
     */
    public void fetchCollections(ResultCallback<List<UserItemTask>> callback) {
        // Same parameter set as fetchMyTasks, sent to the collection list path.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        http.get("/index/coll_list", data,
                new CollectionsCallback(this, context, callback, true, true, true));
    }

    /**
     * Each of these names is used as both prefix and key by the cached getters.
     */
    private final String indexSuccCaseKey = "index_succ_case";
    private final String indexTaskListKey = "index_task_list";
    private final String myTaskListKey = "mytask_list";

    public List<UserItemTask> getCachedCollections() {
        try {
            // Only the "launch" array of the stored "my_collect_list" object is read. An empty
            // stored string makes the JSONObject constructor throw. A missing "launch" gives "" to
            // Gson, which returns null, and the size call throws. Both cases end in null. Items
            // are copied into a new list without changing their flags.
            List<UserItemTask> itemList = null;
            String myTasksStr = cache.get("my_collect_list", "my_collect_list", "");
            itemList = new ArrayList<UserItemTask>();
            JSONObject object = new JSONObject(myTasksStr);
            List<UserItemTask> list = new Gson().fromJson(object.optString("launch"), new CollectionTypeToken(this).getType());
            for (int i = 0; i < list.size(); i++) {
                itemList.add(list.get(i));
            }
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上传头像
     */
    public void uploadUserImage(String filePath, ResultCallback<String> callback) {
        // The post is inside the try, so a missing file means no request is sent and the callback
        // is never invoked, unlike uploadImage and uploadImageFile.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        try {
            data.put("image", new File(filePath));

            http.post("/user/image", data, new UserImageUploadCallback(this, context, callback, true, true, true));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     */
    public void fetchUserDetail(boolean showJob, ResultCallback<User> callback) {
        // showJob is passed as the parser's third flag; the other two are fixed to true.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        http.get("/user/info", data, new LoginOtherParser(this, context, callback, true, true, showJob));
    }

    /**
     * 修改昵称
     */
    public void updateNickname(String nickname, ResultCallback<String> callback) {
        // The nickname is sent under the key "nike", the same key third-party login uses.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("nike", nickname);
        http.post("/user/nike", data,
                new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 修改性别
     */
    public void updateSex(String sex, ResultCallback<String> callback) {
        // POST with the uid and the sex value as given.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("sex", sex);
        http.post("/user/sex", data, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 获取订单信息
     */
    public void fetchOrderRead(ResultCallback<IndexVehicle> callback) {
        // GET with only the uid.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        http.get("/index/order_read", data, new OrderReadCallback(this, context, callback, true, true, true));
    }

    /**
     * 搜索任务
     */
    public void searchTasks(String keyword, int currentPage, ResultCallback<List<UserItemTask>> callback) {
        // The keyword is sent as "search" together with the uid and a page of 10 items.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("search", keyword);
        addPageParams(currentPage, data);
        http.get("/index/index", data, new SearchTasksCallback(this, context, callback));
    }

    public List<UserItemTask> getCachedIndexTasks() {
        // The default is "", which Gson turns into null without throwing, so an empty cache gives
        // null here too.
        try {
            String taskStr = cache.get(indexTaskListKey, indexTaskListKey, "");
            List<UserItemTask> itemList = new Gson().fromJson(taskStr, new IndexTaskTypeToken(this).getType());
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询成功案例
     */
    public void fetchIndexCases(int currentPage, ResultCallback<List<UserItemTask>> callback) {
        // Pages of 10 like searchTasks; the cached copy is read through getCachedSuccessCases.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        addPageParams(currentPage, data);
        http.get("/index/indexcase", data, new IndexCaseParser(this, context, callback));
    }

    public List<UserItemTask> getCachedSuccessCases() {
        // Reads the "index_succ_case" entry. An empty or missing entry gives null, and malformed
        // JSON is caught and also gives null.
        try {
            String taskStr = cache.get(indexSuccCaseKey, indexSuccCaseKey, "");
            List<UserItemTask> itemList = new Gson().fromJson(taskStr, new UserItemTypeToken(this).getType());
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 收藏任务
     */
    public void addCollection(String taskId, ResultCallback<String> callback) {
        // The task id is sent as "p_id" with the uid.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", taskId);
        http.get("/index/collection_add", params, new NullStringParser(this, context, callback, true, true, true));
    }

    /**
     * 取消收藏
     */
    public void removeCollection(String taskId, ResultCallback<String> callback) {
        // Same parameters and path style as addCollection, with a different handler class.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", taskId);
        http.get("/index/collection_del", params,
                new NullStringResponse(this, context, callback, true, true, true));
    }

    /**
     * 下单
     *
     * @param image 汽车图片
     * @param brand 品牌、子品牌、版本，以"-"分隔
     * @param price 承诺出价
     * @param plate 车牌
     */
    public void submitCarOrder(String type_id, List<String> image, String brand, String address, String price,
                               String license_image, String plate, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("c_id", type_id);
        // Images are joined with "-" and the trailing dash is cut, so ["a.jpg","b.jpg"] becomes
        // "a.jpg-b.jpg" and an empty list gives "". The list must not be null, because this loop
        // is outside the try.
        String imgs = "";
        for (int i = 0; i < image.size(); i++) {
            imgs += image.get(i) + "-";
        }
        if (imgs.length() > 0) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        params.put("image", imgs);
        try {
            // All three parts are split out before any put. For example "Audi-A4" throws on index
            // 2, the exception is caught, and none of brand, brand_two or version is sent. A null
            // brand also lands in the catch.
            String brands = brand.split("-")[0];
            String brands2 = brand.split("-")[1];
            String brands3 = brand.split("-")[2];
            params.put("brand", brands);
            params.put("brand_two", brands2);
            params.put("version", brands3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("address", address);
        params.put("price", price);
        params.put("license_image", license_image);
        params.put("plate", plate);
        // The cached coordinates are added as they are, so an order placed before any location is
        // saved sends empty ulong and ulat.
        params.put("ulong", getLongitude());
        params.put("ulat", getLatitude());
        http.get("/index/order_add", params, new NullStringHandler(this, context, callback, true, true, true));
    }

    /**
     * 发布任务
     *
     * @param img        图片地址，以"-"拼接
     * @param min_people 最少人数
     * @param max_people 最大人数
     * @param zstar_time 发布开始时间
     * @param zend_time  发布结束时间
     * @param price      金额
     * @param yaoqiu     要求
     */
    public void publishTask(List<String> img, String title, String min_people, String max_people, String bend_time,
                            String zstar_time, String zend_time, String price, String yaoqiu, String area, String content,
                            String g_image, ResultCallback<ResultAddTask> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        // Same joining as submitCarOrder: ["x","y","z"] gives "x-y-z". An empty list leaves "" and
        // skips the substring.
        String imgs = "";
        for (int i = 0; i < img.size(); i++) {
            imgs += img.get(i) + "-";
        }
        if (!TextUtils.isEmpty(imgs)) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        params.put("image", imgs);
        params.put("title", title);
        params.put("min_people", min_people);
        params.put("max_people", max_people);
        params.put("bend_time", bend_time);
        params.put("zstar_time", zstar_time);
        params.put("zend_time", zend_time);
        params.put("price", price);
        params.put("yaoqiu", yaoqiu);
        params.put("area", area);
        params.put("content", content);
        params.put("g_image", g_image);
        // Every other argument is sent under the key that matches its own name.
        http.get("/index/task_add", params, new AddTaskResultParser(this, context, callback, true, true, true));
    }

    /**
     * 支付前操作
     *
     * @param p_id    任务ID
     * @param balance 余额
     */
    public void prePay(String p_id, double price, double balance, ResultCallback<OrderPrePay> callback) {
        // Both amounts become text through Double.toString, so 30 becomes "30.0".
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("price", price + "");
        params.put("balance", balance + "");
        http.get("/index/pre_pay", params, new OrderPrePayParser(this, context, callback, true, true, true));
    }

    public void payBalance(String p_id, double price, double balance, ResultCallback<OrderPrePay> callback) {
        // Same parameters as prePay, sent to the balance path with a different parser class.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("price", price + "");
        params.put("balance", balance + "");
        http.get("/index/balance", params, new OrderPrePayResultParser(this, context, callback, true, true, true));
    }

    /**
     * 添加任务
     *
     * @param img        任务图片，以"-"拼接
     * @param zstar_time 发布开始时间
     * @param zend_time  发布结束时间
     * @param car_id     可接任务车辆，以"-"拼接
     */
    public void publishZTask(List<String> img, String zstar_time, String zend_time, List<String> car_id,
                             ResultCallback<ResultAddTask> callback) {
        // Title is always sent as the empty string. Images and car ids are each joined with "-",
        // and both lists must be non-null.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        String imgs = "";
        for (int i = 0; i < img.size(); i++) {
            imgs += img.get(i) + "-";
        }
        if (!TextUtils.isEmpty(imgs)) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        params.put("image", imgs);
        params.put("title", "");
        params.put("zstar_time", zstar_time);
        params.put("zend_time", zend_time);

        // Car ids go through the same join as the images, so ["3","8"] becomes "3-8".
        String car_ids = "";
        for (int i = 0; i < car_id.size(); i++) {
            car_ids += car_id.get(i) + "-";
        }
        if (!TextUtils.isEmpty(car_ids)) {
            car_ids = car_ids.substring(0, car_ids.length() - 1);
        }
        params.put("car_id", car_ids);
        http.get("/index/z_task_add", params, new AddTaskResponseParser(this, context, callback, true, true, true));
    }

    /**
     * 提交报名车辆
     */
    public void addTaskCar(String p_id, int type, String a_id, String post_type, ResultCallback<String> callback) {
        // The int type becomes text, while post_type is passed on as a String.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("type", type + "");
        params.put("p_id", p_id);
        params.put("a_id", a_id);
        params.put("post_type", post_type);
        http.get("/index/task_car_add", params, new NullStringCallback(this, context, callback, true, true, true));
    }

    /**
     * 查询地址信息
     */
    public void fetchAddressInfo(ResultCallback<Address> callback) {
        // GET with only the uid.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        http.get("/index/address_info", params, new AddressParser(this, context, callback, true, true, true));
    }

    /**
     * 报名
     */
    public void signUp(String p_id, int post_type, String a_id, ResultCallback<String> callback) {
        // Unlike addTaskCar, here post_type is the int argument turned into text.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("a_id", a_id);
        params.put("post_type", post_type + "");
        http.get("/index/sign_up_add", params, new NullStringTask(this, context, callback, true, true, true));
    }

    /**
     * 查看我发布的任务
     */
    public void fetchMyTaskRead(String p_id, ResultCallback<UserItemTask> callback) {
        // Sends the task id with the uid; fetchTaskRead sends the same parameters to a different
        // path and parser class.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        http.get("/index/my_task_read", params, new UserItemTaskParser(this, context, callback, true, true, true));
    }

    /**
     * 上传任务图片，需要已有定位
     *
     * @param p_id 任务ID
     * @param url  图片文件路径
     */
    public void postImage(String p_id, String url, int type, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        // When either cached coordinate is empty, a toast is shown and the method returns before
        // any request is built, so the callback is never invoked. A missing image file is only
        // logged, and the request still goes out without it.
        if (TextUtils.isEmpty("" + getLongitude())
                || TextUtils.isEmpty("" + getLatitude())) {
            ToastUtils.showText(context, "请开启您的定位功能！");
            return;
        }
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("type", type + "");
        params.put("ulong", getLongitude() + "");
        params.put("ulat", getLatitude() + "");
        try {
            params.put("image", new File(url));
        } catch (FileNotFoundException e) {
            LogOut.e(LogOut.MY_TAG, "发生错误: ", e);
        }
        http.post("/index/postimage_add", params, new ImageUrlParser(this, context, callback, true, true, true));
    }

    /**
     * 查看任务详情
     */
    public void fetchTaskRead(String p_id, ResultCallback<UserItemTask> callback) {
        // Same two parameters as fetchMyTaskRead.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        http.get("/index/task_read", params, new UserItemTaskResultParser(this, context, callback, true, true, true));
    }

    /**
     * 确认出发
     */
    public void postStarSub(String p_id, String order_id, ResultCallback<String> callback) {
        // Sends the uid, the task id and the order id; postEndSub sends the same three to its own
        // path.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("order_id", order_id);
        http.get("/index/post_starsub", params,
                new NullStringRequest(this, context, callback, true, true, true));
    }

    /**
     * 确认结果
     */
    public void postEndSub(String p_id, String order_id, ResultCallback<String> callback) {
        // Same parameter set as postStarSub, with another handler class.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("p_id", p_id);
        params.put("order_id", order_id);
        http.get("/index/post_endsub", params, new NullStringJob(this, context, callback, true, true, true));
    }

    /**
     * 车辆上单列表
     *
     * @param p_id      任务id
     * @param pagecount 小于等于0时使用默认每页条数
     */
    public void fetchCarTaskList(String p_id, int currentPage, int pagecount, int type,
                                 ResultCallback<List<TaskInfo>> callback) {
        RequestParams data = new RequestParams();
        data.put("p_id", p_id);
        data.put("type", type + "");
        // A pagecount of zero or less falls back to the default page size. (2, 0) sends page 2
        // with pagecount 10, while (2, 20) sends pagecount 20. No uid is sent.
        if (pagecount <= 0) {
            addPageParams(currentPage, data);
        } else {
            data.put("page", currentPage + "");
            data.put("pagecount", pagecount + "");
        }
        http.get("/index/task_car_list", data, new TaskInfoListParser(this, context, callback, true, true, true));
    }

    /**
     * 缓存获取汽车品牌列表
     */
    public List<CarBrand> getCachedCarBrands() {
        try {
            // One brand list is stored under the same string used as prefix and key.
            String carBrandjson = getCache("getCarBrandList", "getCarBrandList");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CarBrandTypeToken(this).getType();
            return gson.fromJson(carBrandjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取汽车品牌列表
     */
    public void fetchCarBrands(ResultCallback<List<CarBrand>> callback) {
        // Passes null instead of an empty RequestParams, so the request carries no parameters.
        http.get("/index/car_brand_list", null,
                new CarBrandListParser(this, context, callback, true, true, true));
    }

    /**
     * 通过汽车品牌ID缓存获取汽车子品牌列表
     */
    public List<CarBrandTwo> getCachedCarBrandTwo(String c_b_id) {
        try {
            // Sub-brand lists are stored per brand id, under the prefix "getCarBrandListTwo".
            String carBrandTwojson = getCache("getCarBrandListTwo", c_b_id);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CarBrandTwoTypeToken(this).getType();
            return gson.fromJson(carBrandTwojson, type);


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取汽车子品牌列表
     */
    public void fetchCarBrandTwo(String c_b_id, ResultCallback<List<CarBrandTwo>> callback) {
        // The brand id is sent as "car_b_id" and also given to the parser.
        RequestParams data = new RequestParams();
        data.put("car_b_id", c_b_id);
        http.get("/index/car_brand_listtwo", data,
                new CarBrandTwoListParser(this, context, callback, true, true, true,
                        c_b_id));
    }

    /**
     * 通过汽车子品牌ID缓存获取汽车版本列表
     */
    public List<CarVersion> getCachedCarVersions(String c_tb_id) {
        try {
            // Version lists are stored per sub-brand id.
            String carExpandOnejson = getCache("getCarVersionList", c_tb_id);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CarVersionTypeToken(this).getType();
            return gson.fromJson(carExpandOnejson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取汽车版本列表
     */
    public void fetchCarVersions(String c_tb_id, ResultCallback<List<CarVersion>> callback) {
        // The sub-brand id is sent as "car_tb_id" and passed to the parser.
        RequestParams data = new RequestParams();
        data.put("car_tb_id", c_tb_id);
        http.get("/index/version_list", data,
                new CarVersionListParser(this, context, callback, true, true, true,
                        c_tb_id));
    }

    /**
     * 获取消息列表
     */
    public void fetchNews(int currentPage, ResultCallback<List<Message>> callback) {
        // Pages of 10, with the uid.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        addPageParams(currentPage, data);
        http.get("/user/news_list", data, new MessageListParser(this, context, callback, true, true, true));
    }

    /**
     * 获取消息详情URL
     */
    public String buildNewsUrl(String newsId) {
        // Builds the URL by plain concatenation without URL-encoding. For newsId "7" and account
        // "42" the result is the host followed by "/user/news_read?n_id=7&uid=42".
        String subpath = "/user/news_read?n_id=" + newsId + "&uid=" + getAccountId();
        return getHost() + subpath;
    }

    /**
     * 删除消息
     */
    public void deleteNewsWithType(String newsId, int type, ResultCallback<String> callback) {
        // Same endpoint as deleteMessage; the int type is turned into text first.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("n_id", newsId);
        params.put("type", type + "");
        http.get("/user/newdel", params, new NullStringLoader(this, context, callback, true, true, true));
    }

    /**
     * 获取合作列表
     *
     * @param ulong 当前经度
     * @param ulat  当前纬度
     */
    public void fetchCooperations(String ulong, String ulat, ResultCallback<List<Cooperation>> callback) {
        // The coordinates come from the caller, not from the cached location.
        RequestParams data = new RequestParams();
        data.put("ulong", ulong);
        data.put("ulat", ulat);
        http.get("/index/hz_list", data, new CooperationListParser(this, context, callback));
    }

    /**
     * 获取车辆列表
     *
     * @param start_time 开始时间
     * @param end_time   结束时间
     * @param currtpage  页号
     */
    public void fetchCars(String start_time, String end_time, int currtpage, ResultCallback<List<IndexVehicle>> callback) {
        // The time range and a page of 10 are sent with the uid.
        RequestParams params = new RequestParams();
        params.put("uid", getAccountId());
        params.put("statr_time", start_time);
        params.put("end_time", end_time);
        addPageParams(currtpage, params);
        http.get("/index/car_list", params, new IndexVehicleListParser(this, context, callback));
    }

    /**
     * 获取首页城市列表
     */
    public void fetchHomeCities(ResultCallback<List<City>> callback) {
        // No parameters; the handler gets only the context and the callback.
        RequestParams data = new RequestParams();
        http.get("/index/home_city_list", data, new CityListParser(this, context, callback));
    }

    public List<City> getCachedIndexProvinces() {
        try {
            // Returns City objects read from the "getIndexProvinceList" entry.
            String cityjson = getCache("getIndexProvinceList", "getIndexProvinceList");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CityListApiToken(this).getType();
            return gson.fromJson(cityjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取城市列表
     */
    public void fetchCityList(ResultCallback<List<StatesAndTerritories>> callback) {
        // Empty parameters, with a handler that takes no flags.
        RequestParams data = new RequestParams();
        http.get("/index/city_list", data, new StatesListParser(this, context, callback));
    }

    public List<StatesAndTerritories> getCachedCityList() {
        try {
            // Shares the "getCityList" prefix with the per-province city cache but uses the fixed
            // key "getCityList".
            String cityjson = getCache("getCityList", "getCityList");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new CityListCacheToken(this).getType();
            return gson.fromJson(cityjson, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取订单车辆列表
     *
     * @param p_id 任务ID
     */
    public void fetchOrderCars(String p_id, ResultCallback<List<CarInfo>> callback) {
        // Sends only the task id, with no uid.
        RequestParams data = new RequestParams();
        data.put("p_id", p_id);
        http.get("/index/order_car_list", data, new CarInfoListParser(this, context, callback));
    }

    public void saveOrder(String orderId, boolean isPaySucc) {
        try {
            // Only one order is kept: each call overwrites the "OrderInfo" entry with the new id
            // and pay flag.
            OrderSave order = new OrderSave();
            order.isPaySucc = isPaySucc;
            order.orderId = orderId;

            Gson gson = new Gson();
            String userjson = gson.toJson(order);
            putCache("OrderInfo", "OrderInfo", userjson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OrderSave getSavedOrder() {
        try {
            // Nothing stored gives Gson null, which becomes a fresh OrderSave. Null is returned
            // only when the stored JSON cannot be parsed.
            String userjson = getCache("OrderInfo", "OrderInfo");
            Gson gson = new Gson();
            OrderSave saved = gson.fromJson(userjson, OrderSave.class);
            return saved == null ? new OrderSave() : saved;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 指派修改下单页加载
     */
    public void fetchDesignateTask(String p_id, ResultCallback<DesignateTaskInfo> callback) {
        // Sends the uid and the task id.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("p_id", p_id);
        http.get("/index/task_car_info", data, new DesignateTaskParser(this, context, callback));
    }

    /**
     * 获取指派单列表
     */
    public void fetchDesignateList(ResultCallback<List<DesignateTaskInfo>> callback) {
        RequestParams data = new RequestParams();
        // GET with only the uid.
        data.put("uid", getAccountId());
        http.get("/index/zhipai_list", data, new DesignateTaskListParser(this, context, callback));
    }

    public void fetchReadTask(String p_id, ResultCallback<UserItemTask> callback) {
        // Sends the uid and the task id, and uses a handler that takes only the context and the
        // callback.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("p_id", p_id);
        http.get("/index/read_read", data, new UserItemTaskParser2(this, context, callback));
    }

    /**
     * 查看成功案例
     */
    public void fetchCaseRead(String p_id, ResultCallback<UserItemTask> callback) {
        // Same parameters as fetchReadTask, sent to the case path.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("p_id", p_id);
        http.get("/index/case_read", data, new UserItemTaskLegacyParser(this, context, callback));
    }

    /**
     * 成功案例车辆列表
     */
    public void fetchCaseCars(String p_id, ResultCallback<List<IndexVehicle>> callback) {
        // Sends the uid and the task id.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("p_id", p_id);
        http.get("/index/case_car_list", data, new CaseVehicleListParser(this, context, callback));
    }

    /**
     * 举报
     */
    public void reportOrder(String order_id, int type, ResultCallback<String> callback) {
        // The int type becomes text next to the uid and the order id.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("order_id", order_id);
        data.put("type", type + "");
        http.get("/index/report", data, new NoOpStringParser(this, context, callback));
    }

    /**
     * 提醒
     */
    public void remindOrder(String order_id, ResultCallback<String> callback) {
        // Sends the uid and the order id.
        RequestParams data = new RequestParams();
        data.put("uid", getAccountId());
        data.put("order_id", order_id);
        http.get("/index/remind", data, new NullStringParser2(this, context, callback));
    }

    /**
     * 获取帮助指南列表
     */
    public void fetchHelpGuides(ResultCallback<List<HelpGuide>> callback) {
        // Empty parameters; the cached copy is read by getCachedHelpGuides.
        RequestParams data = new RequestParams();
        http.get("/index/bz_list", data, new HelpGuideListParser(this, context, callback));
    }

    public List<HelpGuide> getCachedHelpGuides() {
        try {
            // A missing entry gives null through Gson. When parsing throws, the exception is
            // turned into a string that is thrown away, nothing is logged, and null is returned.
            String backstr = cache.get("getHelpGuideList", "getHelpGuideList", null);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new HelpGuideListApiToken(this).getType();
            return gson.fromJson(backstr, type);
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * 获取标签列表
     */
    public void fetchLabels(String properties, ResultCallback<List<ResultLable>> callback) {
        RequestParams data = new RequestParams();
        // The properties value is sent as "type" and also given to the parser, matching the
        // per-type key getCachedLabels reads.
        data.put("type", properties);
        http.get("/user/there_list", data, new LableListParser(this, context, callback, properties));
    }

    /**
     * 缓存获取标签列表
     */
    public List<ResultLable> getCachedLabels(String type) {
        try {
            // The key joins a fixed word and the type, so type "2" reads "getLableList2". The
            // default "" makes Gson return null.
            String backstr = cache.get("getLableList", "getLableList" + type, "");
            Gson gson = new Gson();
            java.lang.reflect.Type type1 = new LableListApiToken(this).getType();
            return gson.fromJson(backstr, type1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
