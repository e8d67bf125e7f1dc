package com.torvero.yst.core.config;

import android.content.Context;

import com.torvero.yst.chat.ApiUrls;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.PrefUtil;

/**
 * Loads the chat's account and server settings into AppConfig. They are saved settings (PrefUtil) under the keys
 * below, which the host app (or a test) sets; a value not set keeps what AppConfig already holds.
 */
public class ConfigLoader {

	public static final String KEY_COM_ID = "yst_comId";
	public static final String KEY_VI_IDEN = "yst_viIden";
	/** XMPP server host (also the XMPP domain). */
	public static final String KEY_SERVER_HOST = "yst_serverHost";
	public static final String KEY_SERVER_PORT = "yst_serverPort";
	/** "http://host:port" of the chat's HTTP API (mobileapi.php, robot, search, Works). */
	public static final String KEY_API_HOST = "yst_apiHost";
	public static final String KEY_UPLOAD_URL = "yst_uploadUrl";

	private final Context context;

	public ConfigLoader(Context context) {
		this.context = context;
	}

	public void load() {
		AppConfig.comId = PrefUtil.getString(context, KEY_COM_ID, AppConfig.comId);
		AppConfig.viIden = PrefUtil.getString(context, KEY_VI_IDEN, AppConfig.viIden);
		AppConfig.serverHost = PrefUtil.getString(context, KEY_SERVER_HOST, AppConfig.serverHost);
		AppConfig.serverPort = Integer.parseInt(PrefUtil.getString(context, KEY_SERVER_PORT, "" + AppConfig.serverPort));
		String apiHost = PrefUtil.getString(context, KEY_API_HOST, "");
		if (apiHost.length() > 0) {
			ApiUrls.setHost(apiHost);
		}
		AppConfig.uploadUrl = PrefUtil.getString(context, KEY_UPLOAD_URL,
				AppConfig.uploadUrl.length() > 0 ? AppConfig.uploadUrl : ApiUrls.mobileApiUrl);
	}
}
