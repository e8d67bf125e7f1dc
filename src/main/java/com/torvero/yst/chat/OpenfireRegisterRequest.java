/*
 * Registers this device with the server to obtain a chat account id and password, then stores
 * them. The constructor first captures screen size, brand and model into inherited cache fields
 * and preferences. fetchRemote blocks concurrent registration with a class-wide flag. It then
 * builds the register parameters from app config, preferences and those cached values, and passes
 * them to executeRequest. analyseData parses the reply: on success it persists the id and password
 * through setSysParam and the photo through preferences, otherwise it records an error message.
 */
package com.torvero.yst.chat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvero.android.yst.AppContext;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.DeviceInfo;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向云视通注册openfireId数据类
 */
public class OpenfireRegisterRequest extends BaseRemoteModel {
    /**
     * Keys under which the returned credentials are stored through setSysParam; the password key
     * is the same text as the JSON field name "openfireP".
     */
    public static final String OPENFIRE_ID_KEY = "openfireId";
    public static final String OPENFIRE_PWD_KEY = "openfireP";
    /**
     * Static, so it is shared by all instances: at most one registration runs at a time in the
     * process.
     */
    private static boolean registering = false;
    /**
     * Null until analyseData runs, then empty on success or a message containing the raw reply on
     * failure.
     */
    public String errorMessage;
    public String openfireId;
    public String openfirePassword;

    public OpenfireRegisterRequest(Context context) {
        super(context, null, null);
        // A failure while reading device info is only logged, so construction always completes.
        try {
            saveDeviceInfo();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void fetchRemote() throws Exception {
        // The check and the set happen under the class lock, so two threads cannot both pass the
        // check; a second caller logs and returns without sending anything.
        synchronized (OpenfireRegisterRequest.class) {
            if (registering) {
                logError("正在注册中");
                return;
            }
            registering = true;
        }
        // The finally clears the flag even when register throws, so a failed attempt does not
        // block later ones.
        try {
            register();
        } finally {
            synchronized (OpenfireRegisterRequest.class) {
                registering = false;
            }
        }
    }

    /**
     * 向云视通注册
     *
     * @throws Exception
     */
    private void register() throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        // Config is reloaded only when the company id is missing, so comId and viIden below are
        // read after loading.
        if (isEmpty(AppConfig.comId)) {
            // 加载配置
            AppContext.getInstance(context).loadConfig();
        }

        param.put("action", "register");
        param.put("viIden", AppConfig.viIden);
        param.put("comId", AppConfig.comId);
        // Whole seconds, e.g. 1234567 ms becomes "1234".
        param.put("actionTime", (System.currentTimeMillis() / 1000) + "");
        param.put("appTitle", getUid());
        param.put("appName", getDeviceId());
        // These fields are optional: an exception is logged and the request is still sent with
        // whatever was already put into the map.
        try {
            param.put("brand", getBrand());
            param.put("nickName", getNickName());
            param.put("inTime", getInTime());
            param.put("phoneModel", getModel());
            param.put("phoneSize", getPhoSize());
            Log.e("register_debug", "brand:" + getBrand() + ",nickName:" + getNickName() + ",model:" + getModel() + ",size:" + getPhoSize());
        } catch (Exception e) {
            Logger.logException(e);
        }
        Log.e("register_debug", "==" + param.toString());
        executeRequest(param);
    }

    @Override
    protected void analyseData(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // isNull is true for both a missing key and JSON null, and each becomes an empty string,
        // which then fails the check below.
        String openfireI = jsonObject.isNull("openfireId") ? "" : jsonObject.optString("openfireId");
        String openfireP = jsonObject.isNull("openfireP") ? "" : jsonObject.optString("openfireP");
        String userPhoto = jsonObject.optString("userPhoto") + "";
        logInfo("登入信息:");
        logInfo(openfireI);
        logInfo(openfireP);
        // Both values must be non-empty; a reply carrying only one of them counts as a failure and
        // nothing is stored.
        if (isNotEmpty(openfireI) && isNotEmpty(openfireP)) {
            setSysParam(OPENFIRE_ID_KEY, openfireI);
            setSysParam(OPENFIRE_PWD_KEY, openfireP);
            PrefUtil.putString(context, "user_image", userPhoto);
            openfireId = openfireI;
            openfirePassword = openfireP;
            errorMessage="";
        } else {
            logError("执行失败,result=" + result);
            errorMessage="返回结果执行失败,result=" + result;
            reportError("注册失败", result);
        }
    }

    private String getNickName() {
        String nickName = PrefUtil.getString(context, "nickName", "");
        return nickName;
    }

    /**
     * On the first call nothing is saved yet, so the current time in seconds is stored; later
     * calls return that same value.
     */
    private String getInTime() {
        String inTime = PrefUtil.getString(context, "inTime", "");
        if (isEmpty(inTime)) {
            inTime = System.currentTimeMillis() / 1000 + "";
            PrefUtil.putString(context, "inTime", inTime);
        }
        return inTime;
    }

    /**
     * 保存用户设备信息
     */
    public void saveDeviceInfo() {

        // Screen size is read only through an Activity; with any other context, width and height
        // are stored as empty strings.
        if (context instanceof Activity) {
            try {
                int width = ScreenUtils.getInstance((Activity) context).getScreenWidth();
                cachedPhoWidth = width + "";
                int height = ScreenUtils.getInstance((Activity) context).getScreenHeight();
                cachedPhoHeight = height + "";
            } catch (Exception e) {
                Logger.logException(e);

                // Fallback size used when ScreenUtils throws.
                cachedPhoWidth = "720";
                cachedPhoHeight = "1280";
            }

        } else {
            cachedPhoWidth = "";
            cachedPhoHeight = "";
        }
        cachedBrand = DeviceInfo.getBrand();
        cachedModel = DeviceInfo.getModel();

        PrefUtil.putString(context, "brand", cachedBrand);
        PrefUtil.putString(context, "model", cachedModel);
        PrefUtil.putString(context, "phoWidth", cachedPhoWidth);
        PrefUtil.putString(context, "phoHeight", cachedPhoHeight);
    }
}
