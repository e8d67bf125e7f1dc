/*
 * Base class for models that fetch data from the remote HTTP API on a worker thread and keep it in
 * one local SQL table. loadData refuses to start while busy or offline; otherwise it starts a
 * RequestThread that calls the subclass's fetchRemote. fetchRemote usually builds a parameter map
 * and calls executeRequest or sendRequest, which posts the map, splits the JSON reply into data,
 * status and type, and then hands the data to analyseData or analyseTypedData and the status to
 * checkStatus. An exception thrown on that path reaches the thread and becomes a failure callback.
 * The table helpers build SQL from tableName and fields, and all instances share the SqlExecutor
 * singleton and the static device-info caches.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.database.Cursor;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.chat.storage.LocalStorage;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.database.DatabaseHelper;
import com.torvero.yst.database.DatabaseManager;
import com.torvero.yst.database.SqlExecutor;
import com.torvero.yst.util.AppInfo;
import com.torvero.yst.util.ErrorLogger;
import com.torvero.yst.util.HttpUtil;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.PrefUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 远程数据获取虚基类,内置一个数据查询线程,子类只要继承此类并实现fetchRemote(),analyseData(String data)即可.
 */
public abstract class BaseRemoteModel
{
	public static final String API_URL = "http://api.service.example/mobileapi.php";
	protected Context context;
	protected String tableName;
	/**
	 * Set to true by RequestThread while fetchRemote runs and cleared in its finally block;
	 * loadData refuses a new request while this is true.
	 */
	public boolean busy;
	/**
	 * insertRow uses this both as the column list and to count placeholders, so the order of names
	 * must match the order of the values array.
	 */
	protected String fields; // 字段名集合，用逗号分隔

	public SqlExecutor db;

	/**
	 * 构造函数，可以指定数据表名，字段名
	 */
	public BaseRemoteModel(Context context, String tableName, String fields)
	{
		this.context = context;
		this.tableName = tableName;
		this.fields = fields;
		db = SqlExecutor.getInstance();
	}

	/** Reads a column of a query row, as SqlExecutor.getMapValue does. */
	public static class MapUtil
	{
		public static String getValue(HashMap<String, String> map, String key)
		{
			return SqlExecutor.getInstance().getMapValue(map, key);
		}
	}

	/**
	 * On failure data is a message string; on success it is "".
	 */
	public interface ResultCallback
	{
		public void onResult(boolean success, Object data);
	}

	/**
	 * The callback arrives through a Handler created here on the calling thread, so on Android
	 * this must be called from a thread that has a Looper. callback may be null.
	 */
	public void loadData(ResultCallback callback)
	{
		logInfo("___loadData from remote>>>>>" + this.getClass().getSimpleName());
		if (busy)
		{
			logError("正在查询中,提交太过频繁!");
			// A request that is already running is reported as failure with an empty message.
			if (callback != null)
				callback.onResult(false, "");
		}
		else if (!NetworkUtils.getInstance(context).isConnected())
		{
			logError("本地网络没开!");
			if (callback != null)
				callback.onResult(false, "本地网络没开!");
		}
		else
		{
			CallbackHandler handler = new CallbackHandler(callback);
			new RequestThread(this, handler).start();
		}
	}

	/**
	 * 从远程获取数据
	 */
	public abstract void fetchRemote() throws Exception;

	/**
	 * 执行请求，并提交到服务器
	 */
	protected void executeRequest(Map<String, String> map) throws Exception
	{
		sendRequest(map, null);
	}

	/**
	 * 自定义url，不用缺省的url
	 */
	protected void sendRequest(Map<String, String> map, String url) throws Exception
	{
		// A null or empty url falls back to ApiUrls.mobileApiUrl, which is how executeRequest
		// reaches the default endpoint.
		if (url == null || url.length() == 0)
		{
			url = ApiUrls.mobileApiUrl;
		}
		String result = HttpUtil.post(url, map);
		logInfo("返回结果:" + result);

		if (isNotEmpty(result))
		{
			JSONObject json;
			try
			{
				json = new JSONObject(result);
			}
			catch (Exception e)
			{
				Logger.logError("解析JSONObject失败:" + result);
				throw e;
			}
			String data = "";
			String status = "";
			String type = "";
			// Two reply formats are accepted: with "code" the fields are data/code/data_type;
			// without it they are data/status and an optional type. For example,
			// {"status":1,"data":"[...]"} gives status "1" and type "".
			if (json.has("code"))
			{// 新规则
				// Concatenating with "" turns a missing key into the text "null", which isEmpty
				// treats as empty, so absent fields are skipped below.
				data = "" + json.opt("data");
				status = "" + json.opt("code");
				type = "" + json.opt("data_type");
			}
			else
			{// 旧规则
				data = "" + json.opt("data");
				status = "" + json.opt("status");
				if (json.has("type"))
				{
					type = "" + json.opt("type");
				}
			}

			logInfo("return data:" + data);
			if (!isEmpty(data))
			{
				// An empty type goes to analyseData; any other type goes to analyseTypedData,
				// whose default just forwards to analyseData.
				if (type == null || type.length() == 0)
				{
					try
					{
						analyseData(data);
					}
					catch (Exception e)
					{
						Logger.logError("解析错误>>>>>" + data);
						// The error is reported before being rethrown, so RequestThread still
						// turns it into a failure callback.
						reportError("data-解析错误", data + ",  " + url + ", " + map);
						throw e;
					}
				}
				else
				{
					try
					{
						analyseTypedData(type, data);
					}
					catch (Exception e)
					{
						Logger.logError("解析错误>>>>>" + data);
						reportError("data-解析错误", data + ",  " + url + ", " + map);
						throw e;
					}
				}
			}

			// Status is checked only after the data has been analysed, so a subclass may already
			// have stored data when a failing status throws.
			if (!isEmpty(status))
			{
				try
				{
					checkStatus(status);
				}
				catch (Exception e)
				{
					Logger.logError("解析错误>>>>>" + status);
					reportError("status-错误", status + ",  " + url + ", " + map);
					throw e;
				}

			}
		}
		else
		{
			// An empty reply is logged and reported but not thrown, so loadData still reports
			// success.
			logError("");
			reportError("返回exception结果: ", result + ",  " + url + ", " + map);
		}
	}

	/**
	 * 解析数据,子类应重写
	 */
	protected void analyseData(String data) throws Exception
	{
		logError("____analyseData/请重写数据分析-data:" + data);
	}

	/**
	 * 解析有类型的数据
	 */
	protected void analyseTypedData(String type, String data) throws Exception
	{
		analyseData(data);
	}

	/**
	 * 检查状态
	 */
	protected void checkStatus(String statusStr) throws Exception
	{
		// Text that starts with "{" or ends with "}" is parsed as an object, and an exception is
		// thrown only when succeed is "0" and error_code is not 20404. Any other text throws only
		// when it is exactly "0", so "1" passes and "0" throws with message "0".
		if (statusStr == null || statusStr.startsWith("{") || statusStr.endsWith("}"))
		{
			JSONObject opJo = new JSONObject(statusStr);
			String succeed = "" + opJo.opt("succeed");
			String errorCode = "" + opJo.opt("error_code");
			String errorDesc = "" + opJo.opt("error_desc");
			logInfo("return succeed:" + succeed + "," + errorCode + "," + errorDesc);
			if ("0".equals(succeed) && !"20404".equals(errorCode))
			{
				throw new Exception(errorDesc);
			}
		}
		else
		{
			Logger.logError(statusStr);
			if ("0".equals(statusStr))
			{
				throw new Exception(statusStr);
			}
		}
	}

	/**
	 * 检查是否注册成功,没注册成功就抛异常
	 */
	protected void checkNotRegistered() throws Exception
	{
		// Registration is judged only by the username saved in ConnectionManager.
		if (isEmpty(ConnectionManager.getInstance(context).getSavedUsername()))
		{
			throw new Exception("没注册成功!");
		}
	}

	protected boolean isRegistered()
	{
		return isNotEmpty(ConnectionManager.getInstance(context).getSavedUsername());
	}

	/**
	 * 执行SQL语句
	 */
	protected void execSql(String sql) throws Exception
	{
		db.execSQL(sql);
	}

	public void execSqlWithArgs(String sql, Object[] args) throws Exception
	{
		db.execSQLWithArgs(sql, args);
	}

	/**
	 * 查询单个值,没有结果则返回空串
	 * 
	 * @param sql
	 * @return
	 */
	public synchronized String queryValue(String sql)
	{
		// The database manager is initialised before each query, and the method is synchronized
		// per instance.
		DatabaseManager.initialize(DatabaseHelper.getInstance(context));
		Object qr = db.queryValue(sql);
		return qr != null ? qr.toString() : "";
	}

	/**
	 * 清空表,慎用!
	 */
	public void clearTable()
	{
		if (tableName == null)
		{
		}
		else
		{
			String sql = "Delete from " + tableName;
			try
			{
				execSql(sql);
			}
			catch (Exception e)
			{
				logException(e);
			}
		}
	}

	/**
	 * 按条件删除
	 */
	public void deleteWhere(String whereString)
	{
		if (tableName == null)
		{
		}
		else
		{

			// An empty condition deletes every row of the table.
			if (isEmpty(whereString))
			{
				clearTable();
			}
			else
			{
				// The check ignores case and leading spaces. "id=3" becomes "Delete from T Where
				// 1=1  and id=3", while "AND id=3" is appended unchanged.
				if (!whereString.toLowerCase().trim().startsWith("and"))
				{
					whereString = " and " + whereString;
				}
				String sql = "Delete from " + tableName + " Where 1=1 " + whereString;
				try
				{
					execSql(sql);
				}
				catch (Exception e)
				{
					logException(e);
				}
			}
		}
	}

	/**
	 * 插入一row数据
	 */
	public boolean insertRow(Object[] values)
	{
		if (tableName == null)
		{
			return false;
		}
		else
		{
			// With fields "a,b,c" this builds "Insert Into T(a,b,c) values(?,?,?)".
			String sql = "Insert Into " + tableName + "(" + fields + ") values(" + buildPlaceholders(fields) + ")";
			return safeExecute(sql, values);
		}
	}

	/**
	 * 更新插入DB,带异常处理,有异常不影响执行
	 */
	public boolean safeExecute(String sql, Object[] args)
	{
		// Exceptions from execution are caught, logged together with the statement and its
		// arguments, and reported as false.
		try
		{
			db.execSQLWithArgs(sql, args);
			return true;
		}
		catch (Exception e)
		{
			logError("____error:" + sql);
			logArgs(args);
			logException(e);
			return false;
		}
	}

	private void logArgs(Object[] args)
	{
		int size = args.length;
		for (int i = 0; i < size; i++)
		{
			logInfo(args[i] + ", ");
		}
	}

	/**
	 * 自定义字段,有异常不影响执行
	 */
	public boolean insertFields(String fields, Object[] values)
	{
		// Unlike insertRow, this does not check tableName.
		String sql = "Insert Into " + tableName + "(" + fields + ") values(" + buildPlaceholders(fields) + ")";
		try
		{
			db.execSQLWithArgs(sql, values);
			return true;
		}
		catch (Exception e)
		{
			logError("____error:" + sql);
			logException(e);
			return false;
		}
	}

	/**
	 * 按条件查
	 */
	protected boolean existsWhere(String whereString, String[] values)
	{

		// whereString must not be null because trim is called on it. The result is true when the
		// query's value is non-null with non-empty text.
		String sql = "Select * from " + tableName + " where 1=1";
		if (whereString.trim().toLowerCase().startsWith("and"))
		{
			sql += " " + whereString;
		}
		else
		{
			sql += " and " + whereString;
		}

		Object result = db.queryValueWithArgs(sql, values);
		return result != null && result.toString().length() > 0;
	}

	public ArrayList<HashMap<String, String>> queryAll()
	{
		String sql = "Select * from " + tableName;
		return db.queryList(sql);
	}

	/**
	 * 根据SQL查询获取结果
	 * 
	 * @param sql
	 *            SQL语句
	 * @return
	 */
	public ArrayList<HashMap<String, String>> queryWhere(String sql)
	{
		return db.queryList(sql);
	}

	/**
	 * An empty prefix returns all rows. A prefix starting with "and" gets "1=1 " put in front, so
	 * "and x=1" becomes "Where  1=1 and x=1"; any other prefix is used as the whole condition.
	 */
	public ArrayList<HashMap<String, String>> queryWhereOrAll(String prefix)
	{
		if (isEmpty(prefix))
		{
			return queryAll();
		}
		else
		{
			if (prefix.trim().toLowerCase().startsWith("and"))
			{
				prefix = " 1=1 " + prefix;
			}
			String sql = "Select * from " + tableName + " Where " + prefix;
			return db.queryList(sql);
		}

	}

	/**
	 * 获取json的字段内容,兼容大小写key出现配置文件的不一致
	 */
	protected String getJsonValue(JSONObject json, String key)
	{
		// Tries the key as given, then in upper case. If the key appears in the JSON text in some
		// other case, it logs instead of reading it. A literal "null" becomes "". For example, key
		// "name" with {"NAME":"x"} gives "x".
		String result = json.optString(key);
		if (isEmpty(result))
		{
			if (json.has(key.toUpperCase()))
			{
				result = json.optString(key.toUpperCase());
			}
			else
			{
				if (json.toString().toUpperCase().indexOf(key.toUpperCase()) > -1)
				{
					logError(json.toString() + " >>>getJsonValue/设计错误,没找到:" + key);
				}
			}
			if ("null".equals(result))
				result = "";
		}
		else
		{
			if ("null".equals(result))
				result = "";
		}

		return result;
	}

	/**
	 * 获取系统参数的配置参数 在sysParam表中存取
	 * 
	 * @param key
	 *            主键
	 * @param defValue
	 *            缺省值
	 * @return 配置参数
	 */
	protected String getSysParam(String key, String defValue)
	{
		// When no row exists, the default is written back so later reads find it. Errors are
		// logged and the default is returned.
		String sql = "Select value From sysParam Where key='" + key + "'";
		try
		{
			Object v = db.queryValue(sql);
			if (v != null)
			{
				defValue = v.toString();
			}
			else
			{
				setSysParam(key, defValue);
			}
		}
		catch (Exception e)
		{
			logError("错误:" + e.getMessage());
		}

		return defValue;
	}

	/**
	 * 修改系统参数的配置参数,没有自动添加
	 * 
	 * @param key
	 *            主键
	 * @param value
	 *            参数值
	 */
	protected void setSysParam(String key, String value)
	{
		String sql = "Select value From sysParam Where key='" + key + "'";
		try
		{
			// Chooses update or insert by whether a row exists. Both statements bind value first
			// and key second, which matches the values array.
			if (db.exists(sql))
			{
				sql = "Update sysParam set value=? Where key=?";
			}
			else
			{
				sql = "Insert Into sysParam(value,key) values(?,?)";
			}
			Object[] values = { value, key };
			db.execSQLWithArgs(sql, values);
			logInfo(" value=" + value + ",key=" + key);
		}
		catch (Exception e)
		{
			logError("错误:" + e.getMessage());
		}

	}

	/**
	 * 获取map的字段内容,兼容大小写出现配置文件的不一致
	 */
	protected String getMapValueIgnoreCase(Map<String, String> data, String key)
	{
		// Linear scan that returns the first entry whose key matches ignoring case. A missing key
		// is logged and gives "", as do a null key and a null or empty map.
		if (key == null)
		{
			return "";
		}
		else if (data != null && data.size() != 0)
		{
			String result = "";
			boolean found = false;

			Set<Map.Entry<String, String>> entrySet = data.entrySet();
			for (Iterator<Map.Entry<String, String>> it = entrySet.iterator(); it
					.hasNext();)
			{
				Map.Entry entry = it.next();
				if (entry.getKey() == null)
				{
					continue;
				}
				String key2 = entry.getKey().toString();
				if (key.equalsIgnoreCase(key2))
				{
					result = "" + (String) entry.getValue();
					found = true;
					Logger.logDebug("    " + key2 + "=" + result);
					break;
				}
			}

			if (!found)
			{
				logError("__no find key=" + key);
			}

			return result;
		}
		else
		{
			return "";
		}
	}

	public String getCursorString(Cursor cursor, int colIdx)
	{
		return db.getStringByIndex(cursor, colIdx);
	}

	public String getCursorStringByName(Cursor cursor, String colName)
	{
		return db.getStringByName(cursor, colName);
	}

	/**
	 * Emits one "?" per comma-separated name, so "a,b" gives "?,?". An empty list gives "".
	 */
	protected String buildPlaceholders(String mFields)
	{
		if (!isEmpty(mFields))
		{
			String[] list = mFields.split(",");
			StringBuilder sb = new StringBuilder();
			for (String str : list)
			{
				sb.append(",?");
			}
			return sb.substring(1);
		}
		else
		{
			logError("mFields is null");
			return "";
		}
	}

	/**
	 * 判断是否存在
	 * 
	 * @param where
	 *            where语句
	 */
	public boolean existsRecord(String where)
	{
		// Uses "Select 1 ... limit 1", so any non-empty value means at least one row matched.
		if (where == null)
		{
			return false;
		}
		else
		{
			if (!where.toLowerCase().trim().startsWith("and"))
			{
				where = " and " + where;
			}

			return isNotEmpty(queryValue("Select 1 from " + tableName + " where 1=1 " + where
					+ " limit 1"));
		}
	}

	protected String getOpenfireId()
	{
		// The result is cached in the static AppConfig.openfireId. When the cache is empty it
		// tries the saved username and then the sysParam row "openfireId". An empty result is not
		// treated as cached, so the next call tries again.
		if (isEmpty(AppConfig.openfireId))
		{
			AppConfig.openfireId = ConnectionManager.getInstance(context).getSavedUsername();
			if (isEmpty(AppConfig.openfireId))
			{
				AppConfig.openfireId = getSysParam("openfireId", "");
			}
			if (isEmpty(AppConfig.openfireId))
			{
				logError("登录帐号还没始化好，检查是否注册失败了! ");
			}
		}
		return AppConfig.openfireId;
	}

	protected String getMd5Uid()
	{
		return UserBinder.getBindMd5Uid(context);
	}

	/**
	 * 获取设备号,包名
	 */
	public String getDeviceId()
	{
		// Returns the application package name; getUid returns the same value.
		return AppInfo.getPackageName(context);
	}

	public String getUid()
	{
		return getDeviceId();
	}

	public String getBrand()
	{
		// Static cache shared by all instances, loaded from preferences under BRAND_KEY whenever
		// it is null or empty.
		if (cachedBrand == null || "".equals(cachedBrand))
		{
			cachedBrand = PrefUtil.getString(context, BRAND_KEY, cachedBrand);
		}
		return cachedBrand;
	}

	public String getModel()
	{
		if (cachedModel == null || "".equals(cachedModel))
		{
			cachedModel = PrefUtil.getString(context, MODEL_KEY, cachedModel);
		}
		return cachedModel;
	}

	public String getPhoSize()
	{
		// Both values are reloaded if either one is missing or "0", and the default passed is "0".
		// The result has the form "width,height", for example "720,1280".
		if (cachedPhoWidth == null || "".equals(cachedPhoWidth) || "0".equals(cachedPhoWidth)
				|| cachedPhoHeight == null || "".equals(cachedPhoHeight)
				|| "0".equals(cachedPhoHeight))
		{
			cachedPhoWidth = PrefUtil.getString(context, PHO_WIDTH_KEY, "0");
			cachedPhoHeight = PrefUtil.getString(context, PHO_HEIGHT_KEY, "0");
		}

		return cachedPhoWidth + "," + cachedPhoHeight;
	}

	protected static String cachedBrand, cachedModel, cachedPhoWidth, cachedPhoHeight;
	public static final String BRAND_KEY = "brand";
	public static final String MODEL_KEY = "model";
	public static final String PHO_WIDTH_KEY = "phoWidth";
	public static final String PHO_HEIGHT_KEY = "phoHeight";

	/**
	 * 上报错误日志
	 */
	public void reportError(String operation, String desc)
	{
		String phoInfo = "Version:" + AppInfo.getVersionCode(context) + ","
				+ AppInfo.getVersionName(context) + ", PhoInfo:" + getBrand() + ","
				+ getModel() + "," + getPhoSize();

		LocalStorage localStorage = new LocalStorage(context);

		// The operation is cut to 30 characters; a null operation becomes "null".
		operation = (operation != null && operation.length() > 30) ? operation.substring(0, 30)
				: "" + operation;
		ErrorLogger.reportError(context, operation, desc + ", " + phoInfo + ", local:"
				+ localStorage.getStorageInfo());
	}

	protected String urlEncode(String str)
	{
		// Empty input, including the text "null", encodes to "".
		if (isEmpty(str))
		{
			return "";
		}
		else
		{
			try
			{
				return URLEncoder.encode(str, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				logException(e);
				return "";
			}
		}
	}

	protected boolean isNotEmpty(String str)
	{
		return !isEmpty(str);
	}

	protected boolean isEmpty(String str)
	{
		// Treats null, blank text and the literal "null" as empty, matching how the JSON fields
		// above are built.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	protected String getString2(int id)
	{
		return context.getResources().getString(id);
	}

	protected void logInfo(String msg)
	{
		Logger.logDebug(this.getClass().getSimpleName() + ">>>" + msg);
	}

	protected void logWarn(String msg)
	{
		Logger.logInfo(this.getClass().getSimpleName() + ">>>" + msg);
	}

	protected void logError(String msg)
	{
		Logger.logError(this.getClass().getSimpleName() + "____" + msg);
	}

	public void logException(Exception e)
	{
		Logger.logError(this.getClass().getSimpleName() + "____" + e);
		Logger.logException(e);
	}

	protected int parseInt(String num)
	{
		// Returns 0 for empty or unparsable input; parse failures are logged.
		int result = 0;
		if (!isEmpty(num))
		{
			try
			{
				result = Integer.valueOf(num);
			}
			catch (Exception e)
			{
				Logger.logException(e);
			}
		}
		return result;
	}
}
