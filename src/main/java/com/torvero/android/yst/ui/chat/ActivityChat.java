/*
 * Runs one chat screen whose peer is either a robot (robot mode) or a human agent; initSession
 * picks the mode from static ServiceUserDao flags and the intent extras. onCreate reads the peer's
 * ids from the intent and calls initSession, which builds the views, loads the first stored page
 * into messageList, registers the connection listener and sends the opening messages. messageList
 * is the adapter's model: the add methods append to it, and the send, acknowledgement, progress
 * and timeout methods change status fields of its items, matched by messageId. Outgoing text goes
 * through sendOrQueue to sendToRobot or sendToHuman, and each sendToHuman call arms an 8-second
 * acknowledgement check. setChatState switches the bottom panels, and the back key and back button
 * close overlays first, then offer the end-of-session rating.
 */
package com.torvero.android.yst.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torvero.android.yst.AppContext;
import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.android.yst.ui.chat.messages.ChatAdapter;
import com.torvero.android.yst.ui.chat.chatcs.AudioSender;
import com.torvero.android.yst.ui.chat.chatcs.CallPhoneDialog;
import com.torvero.android.yst.ui.chat.chatcs.ChatMediaPicker;
import com.torvero.android.yst.ui.chat.chatcs.FaceImageConverter;
import com.torvero.android.yst.ui.chat.chatcs.FileUploader;
import com.torvero.android.yst.ui.chat.chatcs.MessageSender;
import com.torvero.android.yst.ui.common.ErrorTimeoutPresenter;
import com.torvero.android.yst.ui.common.GoodsTrack;
import com.torvero.android.yst.ui.help_work.ActivityAddWork;
import com.torvero.android.yst.ui.users.ActivityUserInfo;
import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.ChatMessageDao;
import com.torvero.yst.chat.FaqListTask;
import com.torvero.yst.chat.HelpDetailDao;
import com.torvero.yst.chat.HelpTitleDao;
import com.torvero.yst.chat.KcxpLoginRequest;
import com.torvero.yst.chat.KcxpSyncRequest;
import com.torvero.yst.chat.OpInfoRequest;
import com.torvero.yst.chat.PutStatisticsRequest;
import com.torvero.yst.chat.RecordRequest;
import com.torvero.yst.chat.ResponseTimeTask;
import com.torvero.yst.chat.RobotAnswerRequest;
import com.torvero.yst.chat.RobotInfoRequest;
import com.torvero.yst.chat.RobotStatistics;
import com.torvero.yst.chat.ServiceDelNumRequest;
import com.torvero.yst.chat.ServiceUserDao;
import com.torvero.yst.chat.StatisticsPostTask;
import com.torvero.yst.chat.UserBinder;
import com.torvero.yst.chat.UserInfoDao;
import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.remote.model.HelpDetailItem;
import com.torvero.yst.remote.model.WorkRecord;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.chat2.MessageDispatcher;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.callback.Callbacks;
import com.torvero.yst.notification.ChatNotifier;
import com.torvero.yst.notification.NotifyHub;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.KeyboardUtil;
import com.torvero.yst.util.LoadingDialog;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ProgressHelper;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.StringUtil2;
import com.torvero.yst.util.ToastUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对应这个设计界面:[yst_activity_chat_new.xml]
 */
public class ActivityChat extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	private static List<String> stringCache = new ArrayList<String>();

	/**
	 * sendTextMessage reads msgInput2 in robot mode and msgInput otherwise, and clears both after
	 * a send; emoji insertion, the delete keys and the text watcher act only on msgInput.
	 */
	EditText msgInput;//发送信息输入框
	EditText msgInput2;//发送信息输入框2 另一套
	private View sendLayout; //发送布局
	private View imgPhoLayout;//图片、拍照等功能布局
	private View audioLayout;//语音布局
	private View emojiLayout; //表情布局
	private View sendButton; //发送按键
	private View sendButton2; //发送按键2 另一套
	private View moreButton; //更多按键

	/**
	 * Shown by initViews only when ServiceUserDao.isLogin is "2"; hideLogin and the close button
	 * hide it again.
	 */
	View loginContainer;//登录页面
	View endSessionContainer;//结束会话布局
	View pfContainer;//评分布局
	private View convertUserButton;
	View footerView;//列表底部视图
	TextView footerText;
	TextView footerMsg;
	View robotEvalContainer;//机器人评价布局

	// 常用问题设计
	private View faqContainer;
	private TextView faqContent1;
	private TextView faqContent2;
	private TextView faqContent3;
	private View faqLine1;
	private View faqLine2;
	private View faqLine3;

	/**
	 * Peer id taken from KEY_NO, or from KEY_SEND_USER_ID when that is empty. Every send path
	 * addresses this id, and unread counts and ChatNotifier.currentChatId are keyed by it.
	 * onDestroy resets it to "" after its last use.
	 */
	String toOpenfireId;//用户openfireid
	String toUserName;//用户名称
	String toUserImg;//用户头像
	String toUserTel;//用户电话号码
	/**
	 * If either this or fromMd5 is empty, initSession treats the chat as an agent chat
	 * (isServiceUsers). If both are present and equal, the screen refuses to chat with itself and
	 * finishes.
	 */
	String toMd5Uid;//用户加密id
	private String myMd5;//用户自己的id
	private String fromMd5;//用户自己的加密id

	/**
	 * Last state passed to setChatState; the more, emoji and input handlers compare against it to
	 * decide whether a tap opens a panel or returns to plain text input.
	 */
	ChatState chatState;
	/**
	 * While this is empty, sendSessionRequest and submitEvaluation return at once, and
	 * showEndSessionIfNeeded never shows the end-session prompt.
	 */
	String sessionKey;//会话标识
	ListViewEx chatListView;
	ChatAdapter chatAdapter;
	/**
	 * Backing list of chatAdapter, filled by initListView from the store. Every lookup by
	 * messageId (markSent, replaceMessageId, updateSendProgress and the rest) is a linear scan of
	 * this list, and the first match wins.
	 */
	List<ChatMessage> messageList;
	List<ChatMessage> messageCache;
	private boolean isServiceUsers = true;//是否为客服会话

	/**
	 * Split at the first underscore by getSessionPrefix and getSessionSuffix; with the default ""
	 * both halves are "", so stored messages and notifications use an empty suffix.
	 */
	String sessionSuffix = "";//会话标识,形如 前缀_后缀
	String faqPrompt = "您问的是否是以下问题，点击即可得到对应的答案：";//常用问题提示语

	private MessageSender sendManager = new MessageSender(this); //发送管理
	private ChatMediaPicker mediaPicker = null; //图片、拍照、语音辅助
	private AudioSender audioSender;
	ChatMessageDao messageStore = new ChatMessageDao(this);//本地消息存储
	ServiceUserDao userStore = new ServiceUserDao(this);//获取对话人信息

	private ErrorTimeoutPresenter errorPage = new ErrorTimeoutPresenter(this, createErrorListener());//网络链接不通时的界面操作

	/**
	 * Seeded with the creation time in whole seconds: the milliseconds are divided by 1000 and
	 * truncated, so 5999 ms becomes "5".
	 */
	private RobotStatistics robotSession = new RobotStatistics(this,
			String.valueOf(System.currentTimeMillis() / 1000));//机器人会话统计
	private RobotInfoRequest robotInfoRequest = new RobotInfoRequest(this);//机器人信息请求
	/**
	 * helloText from this object is the first welcome text tried for agent chats in initSession.
	 */
	UserInfoDao sessionInfo = new UserInfoDao(this);//用户信息,含欢迎语

	/**
	 * While true, neither the back key nor the back button leaves the screen.
	 */
	boolean uploadInProgress = false;//文件上传中: 进度回调置 true, 完成时置 false
	/**
	 * The end-session prompt on back is offered only in human mode and only while this is above 0.
	 */
	int unreadCount = 0;
	public static final String KEY_NO = "no";
	public static final String KEY_NAME = "name";
	public static final String KEY_IMG = "img";
	public static final String KEY_TELL = "tell";
	public static final String KEY_SEND_USER_ID = "sendUserId";
	public static final String KEY_ONLINE = "online";
	public static final String VALUE_TRUE = "1";
	public static final String KEY_TO_UID = "touid";
	public static final String KEY_HELLO_TEXT = "helloText";
	/**
	 * Set in initSession. updateSendLayout clears it when called with type 1, and no method here
	 * sets it back to true afterwards except another initSession or onDestroy's flag checks.
	 */
	boolean isRobotMode = false;//是否为机器人模式
	/**
	 * Makes sendSessionRequest send at most once for this activity instance; it is set before the
	 * request is built.
	 */
	private boolean isSessionSent = false;//会话请求是否已发送
	/**
	 * Returning true consumes every touch that reaches the overlay it is attached to (end-session,
	 * rating, robot rating), so taps on the overlay background do not fall through to the chat
	 * views beneath it.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {//拦截触摸事件

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	};
	/**
	 * Rating sent by submitPf. submitRating overwrites it with the tapped star before submitting.
	 */
	private int defaultRating = 4;//默认评分
	/**
	 * Sent as end_mode in both the statistics request and the endSession JSON; showPfView resets
	 * it to 2 each time the rating view opens.
	 */
	int endMode = 2;
	ChatAdapter.ChatAdapterCallback adapterListener = new ChatAdapterListener(this);//聊天适配的监听器,操作各种点击事件的监听
	/**
	 * Page index for messageStore.loadMessages. initListView post-increments it, so the first load
	 * asks for page 1 and leaves 2 for the next load.
	 */
	int pageNumber = 1;//页数
	boolean pendingFlag = false;
	/**
	 * showOnlineUsersDialog appends the first page of stored workers here with addAll; the list is
	 * not cleared between calls.
	 */
	List<WorkRecord> onlineUsers = new ArrayList<WorkRecord>(); //保存现在在线的工作人员

	/**
	 * Daemon timer (the true argument), so it does not keep the process alive. The convert-user
	 * click replaces it and schedules queueTask on it; onDestroy cancels both and nulls them.
	 */
	Timer queueTimer = new Timer(true);//排队时钟
	TimerTask queueTask = new StatusPollTask(this);//排队任务
	Handler queueHandler = new QueueHandler(this);//排队获取数据的处理者

	Timer retryTimer = new Timer(true);
	TimerTask retryTask = new PollTimerTask(this);
	Handler retryHandler = new IdleTimeoutHandler(this);
	long startTime;//开始时间
	/**
	 * Period of the queue poll: 60 s times 1000 gives 60000 ms between runs of queueTask.
	 */
	private int queueIntervalSec = 60;//请求时间间隔,单位秒
	/**
	 * Held so registerConnectionListener and onDestroy can remove exactly the instance that was
	 * added, which prevents two listeners from stacking up.
	 */
	private Callbacks.SessionListener connectionListener;//会话监听者
	RadioGroup emojiTabGroup;//表情页指示
	ViewPager emojiPager;

	/**
	 * Set by scheduleAckTimeout and cleared by markSent when a sent message's id comes back.
	 */
	protected boolean waitingAck = false;
	/**
	 * Incremented once per scheduleAckTimeout call, which is once per sendToHuman.
	 */
	int pendingCount = 0;
	final int ackDelaySeconds = 8;

	/**
	 * Startup order matters: the peer's ids must be read from the intent before initSession,
	 * because initSession uses them to choose robot or human mode and the self-chat check.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layouts and views are looked up by name through ResourceUtils, so each name passed to
		// getResId must exist in the packaged resources; a missing one gives a null view.
		setContentView(ResourceUtils.getLayoutId(this, "yst_activity_chat_new"));

		logDebug("");
		logDebug("______________________________________________");
		logDebug("     " + getClass().getSimpleName());
		logDebug("______________________________________________");

		//1.初始化登录用户
		if (!AppContext.getInstance(this).isLoggedIn()) {
			// A logged-out user gets an empty account string before any request is built.
			AppContext.getInstance(this).setAccount("");
		}
		//2.获取当前需要交谈的用户信息
		toOpenfireId = getIntent().getStringExtra(KEY_NO);
		toUserName = getIntent().getStringExtra(KEY_NAME);
		toUserImg = getIntent().getStringExtra(KEY_IMG);
		toUserTel = getIntent().getStringExtra(KEY_TELL);
		toMd5Uid = getIntent().getStringExtra(KEY_TO_UID);
		// fromMd5 comes from getBindMd5Uid and myMd5 from getBindUid. Only fromMd5 takes part in
		// the agent-chat and self-chat checks in initSession.
		fromMd5 = UserBinder.getBindMd5Uid(this);
		myMd5 = UserBinder.getBindUid(this);
		logDebug("____my md5:" + myMd5 + ",to openfireid:" + toOpenfireId + ","
				+ toUserName + "," + toUserImg);
		//3.初始化
		initSession(true);
	}

	/**
	 * 初始化会话
	 * 
	 * @param withList 是否需要初始化列表
	 */
	void initSession(boolean withList) {
		// An agent chat is assumed whenever either md5 id is missing; for example, a null toMd5Uid
		// with any fromMd5 gives true.
		isServiceUsers = isEmpty(toMd5Uid) || isEmpty(fromMd5);
		// Mode choice: o_r_first "1" with mode "1", or mode "2" alone, selects robot mode and
		// reports a robot session start. Otherwise o_c_type "q" selects robot mode for any peer
		// except "admin", but without reportStart. Everything else is human mode.
		if ("1".equals(ServiceUserDao.o_r_first) && "1".equals(ServiceUserDao.mode)) {
			isRobotMode = true;
			this.logDebug("1.机器人model");
			robotSession.reportStart();
		} else if("2".equals(ServiceUserDao.mode)){
			isRobotMode = true;
			this.logDebug("2.机器人model");
			robotSession.reportStart();
		} else {
			Log.e("ichat", "mto:" + toOpenfireId);
			if("q".equals(ServiceUserDao.o_c_type) && !"admin".equals(toOpenfireId)){
				isRobotMode = true;
			}else{
				isRobotMode = false;
			}
			this.logDebug("人工model");
		}
		// Fallback when KEY_NO was empty: try KEY_SEND_USER_ID. If that is also empty the user
		// only gets a toast, toOpenfireId stays empty, and sendOrQueue later refuses every send.
		if(toOpenfireId == null || toOpenfireId.length() == 0){
			toOpenfireId = getIntent().getStringExtra(KEY_SEND_USER_ID);
			if(toOpenfireId == null || toOpenfireId.length() == 0){
				this.toast("没定义发送用户值:" + KEY_SEND_USER_ID);
			}else{
				toOpenfireId = getIntent().getStringExtra(KEY_SEND_USER_ID);
				this.loadChatUser(toOpenfireId);
			}
		}
		// Name or image still missing: fill them from the local worker store (agent chats) or from
		// the robot info request (robot mode), which also refreshes the title and the adapter's
		// avatar.
		if(isEmpty(toUserName) || isEmpty(toUserImg)){
			loadChatUser(toOpenfireId);
		}
		this.logDebug("____" + toOpenfireId + "," + toUserName + ","
				+ toUserImg);
		this.logDebug("    mIsServiceUsers=" + getIntent().getStringExtra("1"));
		this.logDebug("    md5 from=" + fromMd5 + ", to:mToMD5UID=" + toMd5Uid);

		// finish() does not return from this method, so the rest of initSession still runs for a
		// self-chat before the activity closes.
		if (!isEmpty(fromMd5) && fromMd5.equals(toMd5Uid)) {
			this.toast("不可以和自己聊天！");
			this.finish();
		}
		// onResume sets this again, and onPause and onDestroy clear it to null.
		ChatNotifier.currentChatId = toOpenfireId;
		fetchUserProfile();

		// Any exception during view setup, for example a missing resource, is only toasted. The
		// code after this block still runs, possibly with null views.
		try {
			initViews();
			initEmojiPager();
			setOnlineStatus(getIntent().getStringExtra(KEY_ONLINE));
			// Must follow initViews, because setChatState touches sendLayout, imgPhoLayout,
			// audioLayout and emojiLayout, which initViews looks up.
			setChatState(ChatState.SEND_STATUS);
			if (withList) {
				initListView();
			}
			// In human mode a stored goods title adds a local item (autoType 1) and then sends the
			// goods JSON. The order block below does the same with autoType 2; both can run in one
			// start.
			String goodsTitle = PrefUtil.getString(this, "GOODS_TITLE", "");
			if (!isRobotMode && !isEmpty(goodsTitle)) {
				addAutoMessage(1);
				sendGoodsCard();
			}
			String orderTitle = PrefUtil.getString(this, "ORDER_TITLE", "");
			if (!isRobotMode && !isEmpty(orderTitle)) {
				addAutoMessage(2);
				sendOrderCard();
			}
		} catch (Exception e) {
			Logger.logException(e);
			this.toast("资源文件缺失!" + e);
		}

		// Only msgInput gets the watcher that swaps the send and more buttons and drives the FAQ
		// suggestions.
		addInputWatcher(msgInput);

		registerConnectionListener();
		ChatNotifier.cancelNotifications(this);
		// Binds the emoji keys and delete keys inside the activity's include_chat_event1 block;
		// emoji pages inflated by createEmojiPage are bound the same way.
		bindClickListeners(this
				.findViewById(this.getResId("include_chat_event1")));

		// Created only here, after initViews, so openImagePicker, openPhotoPicker and openAudio
		// assume initSession has run; onActivityResult checks it for null.
		mediaPicker = new ChatMediaPicker(this, createUploadListener());

		// Null when initSession ran with withList false, since only initListView assigns it.
		if (chatListView != null) {
			chatListView.getRefreshableView()
					.setOnTouchListener(new ChatTouchListener(this));
		}

		// Clears the stored unread count for this peer and pushes a "0" count through NotifyHub
		// for the peer and session suffix. handleRobotAnswer and onDestroy repeat this pair.
		userStore.clearUnreadCount(toOpenfireId);
		NotifyHub.getInstance().dispatchText(toOpenfireId,
				getSessionSuffix(sessionSuffix), "", "0");

		// Robot mode loads the robot profile. Agent chats get a welcome line, a refreshInfo
		// message, a goods or order record and a statistics request. A human chat that is not an
		// agent chat gets none of these.
		if (isRobotMode) {
			robotInfoRequest.load(new ProfileLoadCallback(this));
		} else if (isServiceUsers){//人工坐席
			try{
				Log.e("hello", "helloText:" + toOpenfireId);
				Log.e("hello", "helloText:" + sessionInfo.helloText);
				// The welcome text is helloText when set, otherwise the stored worker's toUser
				// field. needSave false shows it without storing it. If no worker is stored, the
				// exception is caught below and only logged.
				if(!TextUtils.isEmpty(sessionInfo.helloText)){
					handleRobotAnswer(sessionInfo.helloText, false);
				}else{
					WorkRecord user = userStore.findServiceUser(toOpenfireId);
					handleRobotAnswer(user.toUser, false);
				}
				
			}catch (Exception e) {
				Logger.logException(e);
			}
			try{
				// sendJsonMessage returns silently when there is no connection, so this refresh
				// request is simply skipped offline.
				sendJsonMessage("{\"type\":\"refreshInfo\"}");
			}catch (Exception e) {
				Logger.logException(e);
			}
			// A goods id takes precedence: an order record is saved only when GOODS_ID is empty
			// and ORDER_TITLE is set, and it uses ORDER_ID as the key.
			String goodsid = PrefUtil.getString(this, "GOODS_ID", "");
			if (!isEmpty(goodsid)) {
				RecordRequest.getInstance(this).saveRecord(goodsid, "goods",
						null);
			} else if (!isEmpty(PrefUtil.getString(this, "ORDER_TITLE", ""))) {
				RecordRequest.getInstance(this).saveRecord(PrefUtil.getString(this, "ORDER_ID", ""), "order",
						null);
			}
			
			PutStatisticsRequest put = new PutStatisticsRequest(this);
			Log.e("chatdebug", toOpenfireId + "||" + toUserName);
			put.opId = toOpenfireId;
			put.opName = toUserName;
			// The callback receives the request object itself along with the activity.
			put.load(new SessionCreateCallback(this, put));
		}

		// Announces the peer to the onoffline_server channel with the id in sendToUser; onDestroy
		// sends the matching unbind with an empty sendToUser.
		AppContext.getInstance(this).sendMessage("onoffline_server", String.format("{\"type\":\"bind\",\"data\":{\"sendToUser\":\"%s\",\"kind\":\"android\"}}",toOpenfireId));
	}

	/**
	 * 发送会话请求,只发送一次
	 */
	final void sendSessionRequest() {
		// No request without a session key, and never a second one once isSessionSent is set.
		if (isEmpty(sessionKey) || isSessionSent) {
			return;
		}
		isSessionSent = true;
		ResponseTimeTask sessionRequest = new ResponseTimeTask(this);
		sessionRequest.id = sessionKey;
		sessionRequest.loadData((BaseRemoteModel.ResultCallback) null);
	}

	/**
	 * Reports the rating under sessionKey, asks ServiceDelNumRequest for this agent, finishes,
	 * thanks the user and then sends endSession to the agent. With star "5" and endMode 2 the JSON
	 * is {"type":"endSession","fromWhere":"appa","end_mode":"2","evaluate":"5"}; a star of "0"
	 * leaves out evaluate. With no session key nothing at all happens.
	 */
	private void submitEvaluation(String star) {
		if (isEmpty(sessionKey)) {
			return;
		}
		StatisticsPostTask request = new StatisticsPostTask(this);
		request.id = sessionKey;
		request.endMode = String.valueOf(endMode);
		request.evaluate = star;
		request.loadData((BaseRemoteModel.ResultCallback) null);
		ServiceDelNumRequest delRequest = new ServiceDelNumRequest(this);
		delRequest.opId = this.toOpenfireId;
		delRequest.load((BaseRemoteModel.ResultCallback) null);
		// finish() only schedules the close, so the toast, the endSession send and the input lock
		// below still run.
		this.finish();
		ToastUtils.showToast(this,
				"感谢您的反馈");
		if (!star.equals("0")) {
			this.sendToHuman(String.valueOf(System.currentTimeMillis()),
					"{\"type\":\"endSession\",\"fromWhere\":\"appa\",\"end_mode\":\""
							+ endMode + "\",\"evaluate\":\"" + star + "\"}",
					false);
		} else {
			this.sendToHuman(String.valueOf(System.currentTimeMillis()),
					"{\"type\":\"endSession\",\"fromWhere\":\"appa\",\"end_mode\":\""
							+ endMode + "\"}", false);
		}
		// Locks the text input and send button so nothing more can be typed or sent while the
		// screen closes.
		msgInput.setFocusable(false);
		msgInput.setClickable(false);
		sendButton.setClickable(false);

	}

	/**
	 * Skipped when the peer's md5 id is unknown; otherwise OpInfoRequest loads the profile for
	 * that id into UserInfoCallback.
	 */
	private void fetchUserProfile() {
		if (isEmpty(toMd5Uid)) {
			return;
		}
		OpInfoRequest.getInstance(this).load(
				toMd5Uid,
				new UserInfoCallback(this,this));
	}

	/**
	 * Applies a fetched name and avatar: both are stored, the avatar is pushed into the adapter if
	 * the list exists, and the title view is updated.
	 */
	protected void updateUserInfo(String userName, String userImg) {
		this.toUserName = userName;
		this.toUserImg = userImg;
		if (this.chatAdapter != null) {
			chatAdapter.setUserImg(this.toUserImg);
		}
		setTitle(this.toUserName);
	}

	/**
	 * Sends {"type":"goods","data":{...}} built from stored preferences. Any exception, including
	 * a send failure, is only logged.
	 */
	private void sendGoodsCard() {
		try {
			JSONObject goodsJson = buildGoodsJson();
			if (goodsJson != null) {
				sendJsonMessage(goodsJson.toString());
			} else {
				logError("getGoodsJson is null!");
			}
		} catch (Exception e) {
			logException(e);
		}
	}

	/**
	 * A JSONException does not abort: the message is still returned, with a "status" entry holding
	 * the exception text.
	 */
	private JSONObject buildGoodsJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "goods");
			json.put("data", buildGoodsData());
		} catch (JSONException e1) {
			logException(e1);
			try {
				json.put("status", "" + e1);
			} catch (JSONException e) {
				logException(e);
			}
		}
		return json;

	}

	/**
	 * Missing preferences become "". For example, GOODS_TITLE "Cup", GOODS_PRICE "9.9" and no
	 * image give {"title":"Cup","image":"","price":"9.9"}.
	 */
	private JSONObject buildGoodsData() {
		JSONObject json = new JSONObject();
		try {
			String goods_title = PrefUtil.getString(this, "GOODS_TITLE", "");
			String goods_price = PrefUtil.getString(this, "GOODS_PRICE", "");
			String goods_img = PrefUtil.getString(this, "GOODS_IMG", "");
			json.put("title", goods_title);
			json.put("image", goods_img);
			json.put("price", goods_price);
		} catch (JSONException e1) {
			logException(e1);
			try {
				json.put("status", "" + e1);
			} catch (JSONException e) {
				logException(e);
			}

		}
		return json;
	}

	/**
	 * Same flow as sendGoodsCard, using the order JSON.
	 */
	private void sendOrderCard() {
		try {
			JSONObject goodsJson = buildOrderJson();
			if (goodsJson != null) {
				sendJsonMessage(goodsJson.toString());
			} else {
				logError("getGoodsJson is null!");
			}
		} catch (Exception e) {
			logException(e);
		}
	}

	private JSONObject buildOrderJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "order");
			json.put("data", buildOrderData());
		} catch (JSONException e1) {
			logException(e1);
			try {
				json.put("status", "" + e1);
			} catch (JSONException e) {
				logException(e);
			}
		}
		return json;

	}

	/**
	 * Order data uses the keys title, image, price, orderid and time, each read from the matching
	 * ORDER_* preference with "" as the default.
	 */
	private JSONObject buildOrderData() {
		JSONObject json = new JSONObject();
		try {
			String order_title = PrefUtil.getString(this, "ORDER_TITLE", "");
			String order_price = PrefUtil.getString(this, "ORDER_PRICE", "");
			String order_img = PrefUtil.getString(this, "ORDER_IMG", "");
			String order_id = PrefUtil.getString(this, "ORDER_ID", "");
			String order_time = PrefUtil.getString(this, "ORDER_TIME", "");
			json.put("title", order_title);
			json.put("image", order_img);
			json.put("price", order_price);
			json.put("orderid", order_id);
			json.put("time", order_time);
		} catch (JSONException e1) {
			logException(e1);
			try {
				json.put("status", "" + e1);
			} catch (JSONException e) {
				logException(e);
			}

		}
		return json;
	}

	@Override
	public void onResume() {
		super.onResume();
		ChatNotifier.currentChatId = toOpenfireId;
		AppContext.getInstance(this).resume();
	}

	@Override
	public void onPause() {
		// Pausing clears currentChatId before super.onPause; onResume restores it.
		AppContext.getInstance(this).pause();
		ChatNotifier.currentChatId = null;
		super.onPause();
	}

	/**
	 * Nothing is sent, and nothing is reported, when ConnectionManager cannot ensure a connection.
	 * The id is the current millisecond count, and the callback is null.
	 */
	public void sendJsonMessage(final String textToSend) throws Exception {
		if (!ConnectionManager.getInstance(this).ensureConnected()) {
			return;
		}
		MessageDispatcher.getInstance(this).sendMessage("" + System.currentTimeMillis(), this.toOpenfireId, textToSend,
				sessionSuffix, null);
	}

	/**
	 * Agent chats copy name, avatar and phone from the stored WorkRecord's content, reply and
	 * replyTime fields. Robot mode reloads the robot profile. A human chat that is not an agent
	 * chat changes nothing.
	 */
	private void loadChatUser(String openfireid) {
		if (isServiceUsers) {
			WorkRecord user = userStore.findServiceUser(openfireid);
			if (user != null) {
				toUserName = user.content;
				toUserImg = user.reply;
				toUserTel = user.replyTime;
				if (this.chatAdapter != null) {
					chatAdapter.setUserImg(toUserImg);
				}
				setTitle(toUserName);
			}
		} else {
			if (isRobotMode) {
				if (chatAdapter != null) {
					chatAdapter.setUserImg(this.toUserImg);
				}
				robotInfoRequest.load(new ProfileRefreshCallback(this));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.chatAdapter.release();
		logError("--onDestroy--" + getClass().getSimpleName());
		userStore.clearUnreadCount(toOpenfireId);
		NotifyHub.getInstance().dispatchText(toOpenfireId,
				getSessionSuffix(sessionSuffix), "", "0");
		toOpenfireId = "";
		ChatNotifier.currentChatId = null;
		AppContext.getInstance(this).removeListener(connectionListener);
		errorPage.stop();
		AppContext.getInstance(this).sendMessage("onoffline_server", "{\"type\":\"unbind\",\"data\":{\"sendToUser\":\"\",\"kind\":\"android\"}}");
		try {
			queueTimer.cancel();
			queueTask.cancel();
			queueTimer = null;
			queueTask = null;
		} catch (Exception e) {

		}
		// Same tests as initSession: only the two flag-based robot modes record a closing message
		// (kind "2"); the o_c_type "q" robot case does not.
		if ("1".equals(ServiceUserDao.o_r_first) && "1".equals(ServiceUserDao.mode)) {
			isRobotMode = true;
			this.logDebug("1.机器人model");
			robotSession.saveMessage("结束会话", AppConfig.ROBOT_ID,"robot", "2");
		} else if("2".equals(ServiceUserDao.mode)){
			isRobotMode = true;
			this.logDebug("2.机器人model");
			robotSession.saveMessage("结束会话", AppConfig.ROBOT_ID,"robot", "2");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.logDebug("横屏模式");
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.logDebug("竖屏模式");
		}
	}

	/**
	 * In robot mode the badge is hidden. In human mode it gets online or offline text and
	 * background by comparing with "1", and is then hidden as well, so it stays GONE in every
	 * case.
	 */
	final void setOnlineStatus(String online) {
		logDebug(">>>>设置在线状态:" + online);
		setTitle(this.toUserName);
		TextView statusView = (TextView) findViewById(getResId("yst_chat_status"));
		if (isRobotMode) {
			statusView.setVisibility(View.GONE);
		} else {
			if ("1".equals(online)) {
				statusView.setText("在线");
				statusView.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_online_bg_on"));
			} else {
				statusView.setText("离线");
				statusView.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_online_bg_off"));
			}
			statusView.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定点击事件
	 * 
	 * @param cell
	 */
	private void bindClickListeners(View cell) {
		// Walks the view tree. The delete keys and every ImageView get this activity as click
		// listener. A tagged LinearLayout counts as one key and its children are not visited,
		// while an untagged LinearLayout is walked recursively. Other view types, and their
		// children, are skipped.
		if (cell == null) {
			return;
		}
		if (cell.getId() == getResId("yst_keyboard_del_01") ||
				cell.getId() == getResId("yst_keyboard_del_02") ||
				cell.getId() == getResId("yst_keyboard_del_03") ||
				cell.getId() == getResId("yst_keyboard_del_04")) {
			cell.setOnClickListener(this);
		} else if (cell instanceof ImageView) {
			cell.setOnClickListener(this);
		} else if (cell instanceof LinearLayout) {
			if (cell != null && cell.getTag() != null) {
				cell.setOnClickListener(this);
				return;
			}
			LinearLayout parentCell = (LinearLayout) cell;
			for (int i = 0; i < parentCell.getChildCount(); i++) {
				bindClickListeners(parentCell.getChildAt(i));
			}
		}

	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// Activity.getTitle() goes through the final setTitle(String) below, so the default title
		// lands in yst_comm_title.
		this.setTitle(getTitle().toString());
		// The footer row starts hidden and is added to the list in initListView. The
		// convert-to-agent click shows it, and its message link either opens a new work item or
		// shows the rating view, depending on its text.
		this.footerView = LayoutInflater.from(this).inflate(ResourceUtils.getLayoutId(this,
				"yst_include_chatnew_item_text"), null);
		footerView.setVisibility(View.GONE);
		footerText = (TextView) footerView.findViewById(getResId("yst_txt_text"));
		footerMsg = (TextView) this.footerView.findViewById(getResId("yst_txt_msg"));
		if (footerMsg != null) {
			footerMsg.setOnClickListener(this);
		}
		Log.e("chatdebug", "mTochatUserName:" + this.toUserName);

		View backButton = findViewById(getResId("yst_btn_back"));
		if (backButton != null) {
			backButton.setOnClickListener(this);
		}
		View settingButton = findViewById(getResId("yst_btn_setting"));
		findViewById(getResId("yst_iv_setting"));
		if (settingButton != null) {
			settingButton.setOnClickListener(this);
		}
		View telButton = findViewById(getResId("yst_btn_tel"));
		View telImgButton = findViewById(getResId("yst_iv_tel"));
		// The phone buttons are shown only for agent chats here; updateSendLayout(0), called later
		// in this method, may change them again.
		if (telButton != null && telImgButton != null) {
			telButton.setOnClickListener(this);
			if (!isServiceUsers) {
				telButton.setVisibility(View.GONE);
				telImgButton.setVisibility(View.GONE);
			} else {
				telButton.setVisibility(View.VISIBLE);
				telImgButton.setVisibility(View.VISIBLE);
			}
		}
		convertUserButton = findViewById(getResId("yst_btn_convert_user"));
		convertUserButton.setOnClickListener(this);
		View errorButton = findViewById(getResId("yst_page_error"));
		if (errorButton != null) {
			errorButton.setOnClickListener(this);
		}

		errorPage.start();

		sendLayout = findViewById(getResId("yst_layout_send"));

		View voiceButton = findViewById(getResId("yk_btn_sound"));
		voiceButton.setOnClickListener(this);
		sendButton = findViewById(getResId("yst_btn_send"));
		sendButton.setOnClickListener(this);
		// The send button starts hidden; MessageTextWatcher shows it and hides moreButton when
		// msgInput holds text, and swaps them back when it is empty.
		sendButton.setVisibility(View.GONE);
		sendButton2 = findViewById(getResId("yst_btn_send2"));
		sendButton2.setOnClickListener(this);
		moreButton = findViewById(getResId("yst_chatnew_btn_more"));
		moreButton.setOnClickListener(this);
		moreButton.setVisibility(View.VISIBLE);

		View imgButton = findViewById(getResId("yk_btn_imgbq"));
		imgButton.setOnClickListener(this);
		msgInput = (EditText) findViewById(getResId("yst_ed_msg"));
		msgInput.setOnClickListener(this);
		msgInput.setOnTouchListener(this);
		msgInput2 = (EditText) findViewById(getResId("yst_ed_msg2"));
		msgInput2.setOnClickListener(this);
		msgInput2.setOnTouchListener(this);

		imgPhoLayout = findViewById(getResId("yst_layout_imgpho_all"));
		findViewById(getResId("yst_layout_img")).setOnClickListener(this);// 图像

		findViewById(getResId("yst_layout_pho")).setOnClickListener(this);// 拍照

		findViewById(getResId("yst_layout_pos")).setOnClickListener(this);// 发送位置

		findViewById(getResId("yst_layout_sound")).setOnClickListener(this);// 语音
		audioLayout = findViewById(getResId("yst_layout_audio"));
		findViewById(getResId("yk_btn_more_audio")).setOnClickListener(this);
		findViewById(getResId("yk_btn_key_audio")).setOnClickListener(this);
		// 底部语音按钮初始化
		audioSender = new AudioSender(this, createMediaListener());

		faqContainer = findViewById(getResId("yst_page_faq"));
		faqContent1 = (TextView) findViewById(getResId("txt_faq_content_1"));
		faqContent2 = (TextView) findViewById(getResId("txt_faq_content_2"));
		faqContent3 = (TextView) findViewById(getResId("txt_faq_content_3"));
		faqLine1 = findViewById(getResId("line_faq_content_1"));
		faqLine2 = findViewById(getResId("line_faq_content_2"));
		faqLine3 = findViewById(getResId("line_faq_content_3"));
		faqContent1.setOnClickListener(this);
		faqContent2.setOnClickListener(this);
		faqContent3.setOnClickListener(this);
		this.hideFaq();

		initStores();
		emojiLayout = findViewById(this.getResId("yst_layout_foot_emoj"));
		// Type 0 still gives the human layout when isRobotMode is false, because updateSendLayout
		// tests type == 1 || !isRobotMode.
		updateSendLayout(0);
		robotEvalContainer = findViewById(getResId("yst_chat_container_robot_pjview"));
		
		View rb_pj_end = findViewById(getResId("yst_robot_pj_end"));
		View rb_pj_cancel = findViewById(getResId("yst_robot_pj_cancel"));
		View rb_pj_yes = findViewById(getResId("yst_robot_pj_yes"));
		View rb_pj_no = findViewById(getResId("yst_robot_pj_no"));
		
		rb_pj_end.setOnClickListener(this);
		rb_pj_cancel.setOnClickListener(this);
		rb_pj_yes.setOnClickListener(this);
		rb_pj_no.setOnClickListener(this);
		
		loginContainer = findViewById(getResId("yst_chat_container_login"));
		View loginButton = findViewById(getResId("yst_btn_login"));
		View loginClose = findViewById(getResId("yst_login_close"));
		loginClose.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		if ("2".equals(ServiceUserDao.isLogin)) {
			loginContainer.setVisibility(View.VISIBLE);
			loginContainer.setClickable(true);
			loginContainer.setOnClickListener(this);
		} else {
			loginContainer.setVisibility(View.GONE);
		}
		endSessionContainer = findViewById(getResId("yst_chat_container_endsession"));
		endSessionContainer.setVisibility(View.GONE);
		View endSesBtnEnd = findViewById(getResId("yst_endsession_end"));
		View endSesBtnReturn = findViewById(getResId("yst_endsession_return"));
		endSesBtnEnd.setOnClickListener(this);
		endSesBtnReturn.setOnClickListener(this);
		
		pfContainer = findViewById(getResId("yst_chat_container_pfview"));
		pfContainer.setVisibility(View.GONE);
		View pfLevelBtn1 = findViewById(getResId("yst_pf_1"));
		View pfLevelBtn2 = findViewById(getResId("yst_pf_2"));
		View pfLevelBtn3 = findViewById(getResId("yst_pf_3"));
		View pfLevelBtn4 = findViewById(getResId("yst_pf_4"));
		View pfLevelBtn5 = findViewById(getResId("yst_pf_5"));
		pfLevelBtn1.setOnClickListener(this);
		pfLevelBtn2.setOnClickListener(this);
		pfLevelBtn3.setOnClickListener(this);
		pfLevelBtn4.setOnClickListener(this);
		pfLevelBtn5.setOnClickListener(this);

		// Overlay backgrounds consume touches (see touchListener), so only their buttons react.
		endSessionContainer.setOnTouchListener(touchListener);
		pfContainer.setOnTouchListener(touchListener);
		robotEvalContainer.setOnTouchListener(touchListener);
	}

	/**
	 * 如果需要,显示会话结束
	 */
	private boolean showEndSessionIfNeeded() {
		// Returns true only if this call made the prompt visible. If it was already visible, or
		// there is no session key, it returns false and the caller falls through to its next
		// branch.
		boolean isShow = false;
		Log.e("ichat", "==" + sessionKey + ","
				+ (endSessionContainer.getVisibility() == View.VISIBLE));
		if (endSessionContainer.getVisibility() != View.VISIBLE
				&& isNotEmpty(sessionKey)) {
			endSessionContainer.setVisibility(View.VISIBLE);
			endSessionContainer.setClickable(true);
			endSessionContainer.setOnClickListener(this);
			isShow = true;
		}
		return isShow;
	}

	private void showRobotEval() {
		robotEvalContainer.setVisibility(View.VISIBLE);
		robotEvalContainer.setClickable(true);
		robotEvalContainer.setOnClickListener(this);
	}

	private void showPfView() {
		// Every opening of the rating view resets endMode to 2 and closes the soft keyboard first.
		endMode = 2;
		if (isInputPanelShown()) {
			hideInputPanel();
		}
		pfContainer.setVisibility(View.VISIBLE);
		pfContainer.setClickable(true);
		pfContainer.setOnClickListener(this);
	}

	/**
	 * Called with 1 to 5 from the five star buttons; the chosen value also becomes defaultRating.
	 */
	private void submitRating(int rating) {
		this.defaultRating = rating;
		submitEvaluation("" + rating);
	}

	private void submitPf() {
		submitEvaluation("" + defaultRating);
	}

	private void hideLogin() {
		loginContainer.setVisibility(View.GONE);
	}

	/**
	 * 登录处理
	 */
	private void doLogin() {
		EditText unameText = (EditText) findViewById(getResId("yst_login_user"));
		EditText pwdText = (EditText) findViewById(getResId("yst_login_pwd"));
		String username = unameText.getText().toString();
		String pwd = pwdText.getText().toString();
		// The account is checked before the password. The request goes out only when both are
		// non-empty, with the loading dialog shown, and LoginResultCallback gets the request
		// object.
		if (isEmpty(username)) {
			this.toast("请输入资金账号");
		} else if (isEmpty(pwd)) {
			this.toast("请输入密码");
		} else {
			showLoadingMsg("请稍后");
			KcxpLoginRequest request = new KcxpLoginRequest(this);
			request.login(username, pwd, new LoginResultCallback(this, this,request));
		}
	}

	/**
	 * Runs a sync request whose result goes to LoginStateCallback.
	 */
	protected void runRequest(KcxpSyncRequest request) {
		request.load(new LoginStateCallback(this));
	}

	/**
	 * 根据类型更新发送界面
	 * 
	 * @param type
	 *            0机器人界面, 1=在线人工客服模式
	 */
	private void updateSendLayout(int type) {
		View settingButton = findViewById(getResId("yst_btn_setting"));
		View settingImgButton = findViewById(getResId("yst_iv_setting"));
		View telButton = findViewById(getResId("yst_btn_tel"));
		View telImgButton = findViewById(getResId("yst_iv_tel"));
		this.convertUserButton = findViewById(getResId("yst_btn_convert_user"));
		View sendLayout1 = findViewById(getResId("yst_layout_send1"));
		View sendLayout2 = findViewById(getResId("yst_layout_send2"));
		// The human layout is used when type is 1 or the screen is already in human mode, and it
		// clears isRobotMode. The robot layout shows the convert-to-agent button except when
		// ServiceUserDao.mode is "2", and hides the setting and phone buttons.
		if (type == 1 || !isRobotMode){
			this.isRobotMode = false;
			sendLayout2.setVisibility(View.GONE);
			sendLayout1.setVisibility(View.VISIBLE);
			this.convertUserButton.setVisibility(View.GONE);
			settingButton.setVisibility(View.VISIBLE);
			settingImgButton.setVisibility(View.VISIBLE);
			telButton.setVisibility(View.VISIBLE);
			telImgButton.setVisibility(View.VISIBLE);
		} else {
			sendLayout1.setVisibility(View.GONE);
			sendLayout2.setVisibility(View.VISIBLE);
			this.convertUserButton.setVisibility(View.VISIBLE);
			if("2".equals(ServiceUserDao.mode)){
				this.convertUserButton.setVisibility(View.GONE);
			}
			settingButton.setVisibility(View.GONE);
			settingImgButton.setVisibility(View.GONE);
			telButton.setVisibility(View.GONE);
			telImgButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	final void setTitle(String title) {
		// Missing title view: the user sees a toast instead of a crash.
		TextView titleView = (TextView) findViewById(getResId("yst_comm_title"));
		if (titleView != null) {
			titleView.setText(title);
		} else {
			this.toast("yst_comm_title资源丢失!");
		}
	}

	/**
	 * 初始化ListView视图
	 */
	private void initListView() {
		// Reads the page for pageNumber and then increments it. The footer is added before
		// setAdapter because older Android versions allow addFooterView only before an adapter is
		// set.
		this.chatListView = (ListViewEx) this.findViewById(getResId("yst_listView"));
		// 获取到历史的History List
		this.messageList = messageStore.loadMessages(toOpenfireId, getSessionSuffix(sessionSuffix),
				pageNumber++);
		chatListView.getRefreshableView().addFooterView(footerView);
		this.chatAdapter = new ChatAdapter(this, messageList, adapterListener,this.toUserImg);
		chatListView.getRefreshableView().setAdapter(this.chatAdapter);
		// 加载更多数据的按钮状态栏设置
		chatListView.setPullLabel("下拉即可加载更多.");
		chatListView.setReleaseLabel("松开即可加载更多.");
		chatListView.setRefreshingLabel("加载中,请稍后...");
		// 事件注册
		chatListView.setOnRefreshListener(new ChatRefreshListener(this));
		chatListView.getRefreshableView().setOnItemClickListener(new ItemClickLogger(this));
		chatListView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickLogger(this));

		registerForContextMenu(chatListView.getRefreshableView()); // 注册创建上下文菜单
		this.scrollToBottom();// 移动到底部
	}

	/**
	 * LoadMoreHandler is created on the calling thread's looper, so this must run on the UI thread
	 * for HistoryLoadThread's results to arrive there.
	 */
	protected void startAsyncLoad() {
		LoadMoreHandler handler = new LoadMoreHandler(this);
		new HistoryLoadThread(this, handler).start();
	}

	/**
	 * Both send-button ids lead to openMessageFile, which resends the tapped item.
	 */
	protected void onItemSendClick(View sendView, ChatMessage message, int index) {
		if (sendView.getId() == getResId("yst_btn_send")) {
			this.openMessageFile(message);
		} else if (sendView.getId() == getResId("yst_btn_send2")) {
			this.openMessageFile(message);
		}
	}

	/**
	 * NET_ERR hides all bottom panels. SEND_STATUS shows only the input row. IMG_PHO_STATUS and
	 * EMOJI add their panel and close the keyboard. Any other state, in practice AUDIO, toggles: a
	 * visible audio panel goes back to input with the image and emoji panels shown, otherwise the
	 * audio panel alone is shown. The FAQ box is hidden in every case.
	 */
	void setChatState(ChatState state) {
		this.chatState = state;
		if (state == ChatState.NET_ERR) {
			hideInputPanel();
			sendLayout.setVisibility(View.GONE);
			imgPhoLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			emojiLayout.setVisibility(View.GONE);
		} else if (state == ChatState.SEND_STATUS) {
			sendLayout.setVisibility(View.VISIBLE);
			imgPhoLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			emojiLayout.setVisibility(View.GONE);
			scrollToBottom();
		} else if (state == ChatState.IMG_PHO_STATUS) {
			hideInputPanel();
			sendLayout.setVisibility(View.VISIBLE);
			imgPhoLayout.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.GONE);
			emojiLayout.setVisibility(View.GONE);
			scrollToBottom();
		} else if (state == ChatState.EMOJI) {
			hideInputPanel();
			sendLayout.setVisibility(View.VISIBLE);
			imgPhoLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			emojiLayout.setVisibility(View.VISIBLE);
			scrollToBottom();
		} else {
			if (audioLayout.getVisibility() == View.VISIBLE) {
				showInputPanel();
				sendLayout.setVisibility(View.VISIBLE);
				imgPhoLayout.setVisibility(View.VISIBLE);
				audioLayout.setVisibility(View.GONE);
				emojiLayout.setVisibility(View.VISIBLE);
				scrollToBottom();
			} else {
				hideInputPanel();
				sendLayout.setVisibility(View.GONE);
				imgPhoLayout.setVisibility(View.GONE);
				audioLayout.setVisibility(View.VISIBLE);
				emojiLayout.setVisibility(View.GONE);
				scrollToBottom();
			}
		}
		hideFaq();
	}

	/**
	 * The back key closes things in this order: image panel, emoji panel, rating view, end-session
	 * view, robot rating view; then it opens the end-session prompt (human mode with unreadCount
	 * above 0 and a session) or the robot rating. Only when none of these applies does it reach the
	 * default handling, and not while uploadInProgress is set.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays false when a back press only closed an overlay or opened a prompt; in that case
		// the default back handling does not run, so the activity stays open.
		boolean result = false;
		logDebug("  keyCode=" + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			logDebug("  form/back!");
			if (imgPhoLayout.getVisibility() == View.VISIBLE) {
				imgPhoLayout.setVisibility(View.GONE);
			} else if (emojiLayout.getVisibility() == View.VISIBLE) {
				emojiLayout.setVisibility(View.GONE);
			} else if (pfContainer.getVisibility() == View.VISIBLE) {
				pfContainer.setVisibility(View.GONE);
			} else if (endSessionContainer.getVisibility() == View.VISIBLE) {
				endSessionContainer.setVisibility(View.GONE);
			} else if (robotEvalContainer.getVisibility() == View.VISIBLE) {
				robotEvalContainer.setVisibility(View.GONE);
			} else if (!isRobotMode && unreadCount > 0 && this.showEndSessionIfNeeded()) {
				// 显示评价
			} else if (isRobotMode) {
				showRobotEval();
			} else {
				if (!uploadInProgress) {
					result = super.onKeyDown(keyCode, event);
				}
			}
		} else {
			// Keys other than back always get the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Returns false so the EditText still receives the touch and places its cursor; this only
	 * switches the panel back to plain input when the keyboard is up or another panel is open.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == getResId("yst_ed_msg") || v.getId() == getResId("yst_ed_msg2")) {
			if (isInputPanelShown()) {
				setChatState(ChatState.SEND_STATUS);
			} else if (chatState == ChatState.IMG_PHO_STATUS
					|| chatState == ChatState.EMOJI
					|| chatState == ChatState.AUDIO) {
				setChatState(ChatState.SEND_STATUS);
			}
		}
		return false;
	}

	// ------------------------- 视图UI操作

	private static LoadingDialog loadingDialog = null;
	/**
	 * Context the shared dialog was built with; showLoading compares it by identity to decide
	 * whether to reuse the dialog.
	 */
	private static Context loadingOwner;

	/**
	 * Reads the first page of stored workers. With none, it toasts and opens the add-work screen.
	 * With at least one whose fromUser is "1", it shows the loading dialog and after 2000 ms runs
	 * ChatRandomPickTask over the online ones. Otherwise it opens the add-work screen.
	 */
	public void showOnlineUsersDialog(Activity paramBaseActivity,
			GoodsTrack.TrackCallback paramTrackCallback) {
		ServiceUserDao serviceUserDao = new ServiceUserDao(paramBaseActivity);
		onlineUsers.addAll(serviceUserDao.queryPage(0));
		if (onlineUsers.size() == 0) {
			ToastUtils.showToast(
					paramBaseActivity,
					paramBaseActivity
							.getResources()
							.getString(
									ResourceUtils.getStringId(
											paramBaseActivity,
											"yst_noonlineusers")));
			paramBaseActivity.startActivity(new Intent(paramBaseActivity,
					ActivityAddWork.class));
		} else {
			if (hasOnlineUser(onlineUsers)) {
				showLoading(paramBaseActivity, "", 1);
				List<WorkRecord> onlineChatUsers = new ArrayList<WorkRecord>();
				for (int i = 0; i < onlineUsers.size(); i++) {
					if ("1".equals(onlineUsers.get(i).fromUser)) {
						onlineChatUsers.add(onlineUsers.get(i));
					}
				}
				// new Handler() binds to the calling thread's looper, so the delayed pick runs on
				// the UI thread when this is called from a click.
				Handler handler = new Handler();
				Runnable runnable = new ChatRandomPickTask(this, onlineChatUsers);
				handler.postDelayed(runnable, 2000);
			} else {
				paramBaseActivity.startActivity(new Intent(paramBaseActivity,
						ActivityAddWork.class));
			}
		}
	}

	/**
	 * True as soon as one worker has fromUser "1"; an empty list gives false.
	 */
	protected static boolean hasOnlineUser(List<WorkRecord> onlineUsers2) {
		for (WorkRecord user : onlineUsers2) {
			if ("1".equals(user.fromUser)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A single static dialog is shared by all callers, and a later call from the same context only
	 * updates its message. A call from another context, or after hideLoading, creates a new one.
	 */
	public static void showLoading(Context context, String message, int type) {
		if (loadingDialog == null || loadingOwner != context) {
			loadingDialog = LoadingDialog.create(context, message, true, null,
					type);
			loadingOwner = context;
		} else {
			loadingDialog.setMessage(message);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Does nothing unless the dialog is showing. A dialog that exists but is not showing keeps its
	 * references, so the next showLoading from the same context reuses it.
	 */
	public static void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			loadingDialog = null;
			loadingOwner = null;
		}
	}

	/**
	 * Whole seconds since startTime, truncated: 10999 ms elapsed gives 10. It is 0 while startTime
	 * is unset.
	 */
	final long getElapsedSeconds() {
		if (startTime == 0) {
			return 0;
		}
		return (System.currentTimeMillis() - startTime) / 1000;
	}

	@Override
	public void onClick(View v) {
		// Branch order matters: any tagged view that matches none of the earlier ids is handled as
		// an emoji key by the tag branch. The FAQ rows carry tags set by showFaqs, so their ids
		// are tested first to keep them out of it.
		if (v.getId() == getResId("txt_faq_content_1")
				|| v.getId() == getResId("txt_faq_content_2")
				|| v.getId() == getResId("txt_faq_content_3")) {
			// 常用问题项点击不做处理
		} else if (v.getId() == getResId("yst_txt_msg")) {
			// The footer link opens the add-work screen when its text is "留言"; with any other text
			// it opens the rating view.
			if ("留言".equals(this.footerMsg.getText().toString())) {
				startActivity(new Intent(this, ActivityAddWork.class));
			} else {
				showPfView();
			}
		} else if (v.getId() == getResId("yst_btn_convert_user")) {
			// In queue mode ("q") the convert button hides itself, shows the queue position from
			// userStore.queueCount, and schedules queueTask at once and then every 60000 ms on a
			// new timer. A TimerTask can be scheduled only once, and the empty catch absorbs the
			// exception a repeat scheduling throws.
			if("q".equals(ServiceUserDao.o_c_type)){
				this.convertUserButton.setVisibility(View.GONE);
				footerView.setVisibility(View.VISIBLE);
				this.footerText.setText("排队中，您在队伍中的第" + this.userStore.queueCount
						+ "个 您可以");
				try {
					queueTimer = new Timer(true);
					queueTimer.schedule(queueTask, 0, queueIntervalSec * 1000);
				} catch (Exception ex) {

				}
			} else {
				
				// Leaving robot mode records the robot session end, then resets the three static
				// ServiceUserDao flags to "-1" so later flag tests in this process no longer match
				// the robot branches, and picks a human agent.
				robotSession.saveMessage("结束会话", AppConfig.ROBOT_ID,"robot", "1");
				robotSession.reportEnd("2");
				ServiceUserDao.o_r_first = "-1";
				ServiceUserDao.mode = "-1";
				ServiceUserDao.isLogin = "-1";
				showOnlineUsersDialog(this, null);
			}
		} else if (v.getId() == getResId("yst_btn_login")) {
			doLogin();
		} else if (v.getId() == getResId("yst_login_close")) {
			hideLogin();
		} else if (v.getId() == getResId("yst_endsession_end")) {
			showPfView();
		} else if (v.getId() == getResId("yst_endsession_return")) {
			endSessionContainer.setVisibility(View.GONE);
		} else if (v.getId() == getResId("yst_btn_pf_submit")) {
			submitPf();
		} else if (v.getId() == getResId("yst_pf_1")) {
			submitRating(1);
		} else if (v.getId() == getResId("yst_pf_2")) {
			submitRating(2);
		} else if (v.getId() == getResId("yst_pf_3")) {
			submitRating(3);
		} else if (v.getId() == getResId("yst_pf_4")) {
			submitRating(4);
		} else if (v.getId() == getResId("yst_pf_5")) {
			submitRating(5);
		} else if (v.getId() == getResId("yst_robot_pj_end")) {
			robotSession.reportEnd("2");// 结束
			finish();
		} else if (v.getId() == getResId("yst_robot_pj_cancel")) {
			robotEvalContainer.setVisibility(View.GONE);
		} else if (v.getId() == getResId("yst_robot_pj_yes")) {
			robotSession.reportEnd("1");
			finish();
		} else if (v.getId() == getResId("yst_robot_pj_no")) {
			robotSession.reportEnd("0");
			finish();
		}  else if(v != null &&  v.getTag() != null){
			logDebug(v.getTag().toString());
			String txt = emojiCodeToText(v.getTag().toString());
			txt = "[" + txt + "]";
			msgInput.append(txt);
			msgInput.setText(FaceImageConverter.toFaceSpannable(this, msgInput.getText().toString()));
			final int txtLength = msgInput.getText().toString().length();
			msgInput.setSelection(txtLength);
		} else if (v.getId() == getResId("yst_btn_back")) {
			// The back button follows onKeyDown but closes only the keyboard, not the panels.
			// While an upload is running it does nothing else.
			if (isInputPanelShown()) {
				hideInputPanel();
			}
			if (!uploadInProgress) {
				if (!isRobotMode && unreadCount > 0
						&& this.showEndSessionIfNeeded()) {
					;
				} else if (isRobotMode) {
					showRobotEval();
				} else {
					finish();
				}
			}
		} else if (v.getId() == getResId("yst_btn_setting")) {
			this.openUserInfo();
		} else if (v.getId() == getResId("yst_btn_tel")) {
			this.callPhone();
		} else if (v.getId() == getResId("yst_page_error")) {
			errorPage.reconnect();
		} else if (v.getId() == getResId("yk_btn_sound")) {
			setChatState(ChatState.AUDIO);
		} else if (v.getId() == getResId("yst_btn_send")
				|| v.getId() == getResId("yst_btn_send2")) {
			this.sendTextMessage(v);
		} else if (v.getId() == getResId("yst_chatnew_btn_more")) {
			// The more button toggles: a second tap closes the image panel and reopens the
			// keyboard; the emoji button below works the same way for its panel.
			if (chatState == ChatState.IMG_PHO_STATUS) {
				setChatState(ChatState.SEND_STATUS);
				showInputPanel();
			} else {
				setChatState(ChatState.IMG_PHO_STATUS);
			}
		} else if (v.getId() == getResId("yk_btn_imgbq")) {// 表情图标
			if (chatState == ChatState.EMOJI) {
				setChatState(ChatState.SEND_STATUS);
				showInputPanel();
			} else {
				setChatState(ChatState.EMOJI);
			}

		} else if (v.getId() == getResId("yst_ed_msg")) {
			if (isInputPanelShown()) {
				setChatState(ChatState.SEND_STATUS);
			} else if (chatState == ChatState.IMG_PHO_STATUS
					|| chatState == ChatState.EMOJI
					|| chatState == ChatState.AUDIO) {
				setChatState(ChatState.SEND_STATUS);
			}
		} else if (v.getId() == getResId("yst_layout_img")) {
			openImagePicker(v);
		} else if (v.getId() == getResId("yst_layout_pho")) {
			openPhotoPicker(v);
		} else if (v.getId() == getResId("yst_layout_pos")) {
			openLocation(v);
		} else if (v.getId() == getResId("yst_layout_sound")) {
			openAudio();
		} else if (v.getId() == getResId("yk_btn_more_audio")) {
			setChatState(ChatState.IMG_PHO_STATUS);
		} else if (v.getId() == getResId("yk_btn_key_audio")) {
			setChatState(ChatState.SEND_STATUS);
		} else if (v.getId() == getResId("yst_keyboard_del")
				|| v.getId() == getResId("yst_keyboard_del_01")
				|| v.getId() == getResId("yst_keyboard_del_02")
				|| v.getId() == getResId("yst_keyboard_del_03")
				|| v.getId() == getResId("yst_keyboard_del_04")) {
			onDeleteClick();
		}
	}

	/**
	 * 表情码转文字
	 * 
	 * @param code
	 * @return
	 */
	private String emojiCodeToText(String code) {
		// Tags without the "emoji_" prefix come back unchanged. Otherwise the number after the
		// prefix picks a text from the table. A bad number is logged and leaves index 0, which
		// hits default, so "emoji_x" is returned as given.
		if (!code.startsWith("emoji_")) {
			return code;
		}
		int index = 0;
		try {
			index = Integer.valueOf(code.substring("emoji_".length()));
		} catch (Exception ex) {
			logException(ex);
		}
		// Only 1 to 133 have texts; any other index, for example "emoji_200", returns the input
		// tag unchanged.
		switch (index) {
		case 1:
			code = "哈哈";
			break;
		case 2:
			code = "微笑";
			break;
		case 3:
			code = "开心";
			break;
		case 4:
			code = "嘻嘻";
			break;
		case 5:
			code = "眨眼";
			break;
		case 6:
			code = "色";
			break;
		case 7:
			code = "飞吻";
			break;
		case 8:
			code = "亲亲";
			break;
		case 9:
			code = "调皮";
			break;
		case 10:
			code = "吐舌";
			break;
		case 11:
			code = "尴尬";
			break;
		case 12:
			code = "嘿嘿";
			break;
		case 13:
			code = "思考";
			break;
		case 14:
			code = "害羞";
			break;
		case 15:
			code = "生气";
			break;
		case 16:
			code = "愁";
			break;
		case 17:
			code = "纠结";
			break;
		case 18:
			code = "伤心";
			break;
		case 19:
			code = "笑哭";
			break;
		case 20:
			code = "流泪";
			break;
		case 21:
			code = "感冒";
			break;
		case 22:
			code = "尴尬汗";
			break;
		case 23:
			code = "恶寒";
			break;
		case 24:
			code = "汗";
			break;
		case 25:
			code = "惊";
			break;
		case 26:
			code = "惊呆";
			break;
		case 27:
			code = "生气了";
			break;
		case 28:
			code = "怒";
			break;
		case 29:
			code = "抓狂";
			break;
		case 30:
			code = "好吃";
			break;
		case 31:
			code = "病了";
			break;
		case 32:
			code = "XXD";
			break;
		case 33:
			code = "恶魔";
			break;
		case 34:
			code = "奸笑";
			break;
		case 35:
			code = "宝宝";
			break;
		case 36:
			code = "女人";
			break;
		case 37:
			code = "天使";
			break;
		case 38:
			code = "外星人";
			break;
		case 39:
			code = "便便";
			break;
		case 40:
			code = "星星";
			break;
		case 41:
			code = "睡觉";
			break;
		case 42:
			code = "嘴唇";
			break;
		case 43:
			code = "强";
			break;
		case 44:
			code = "弱";
			break;
		case 45:
			code = "OK";
			break;
		case 46:
			code = "耶";
			break;
		case 47:
			code = "拜托";
			break;
		case 48:
			code = "鼓掌";
			break;
		case 49:
			code = "肌肉";
			break;
		case 50:
			code = "跳舞";
			break;
		case 51:
			code = "夫妇";
			break;
		case 52:
			code = "女士帽";
			break;
		case 53:
			code = "高跟鞋";
			break;
		case 54:
			code = "长靴";
			break;
		case 55:
			code = "衬衫";
			break;
		case 56:
			code = "裙子";
			break;
		case 57:
			code = "比基尼";
			break;
		case 58:
			code = "手提包";
			break;
		case 59:
			code = "丝带";
			break;
		case 60:
			code = "雨伞";
			break;
		case 61:
			code = "口红";
			break;
		case 62:
			code = "心";
			break;
		case 63:
			code = "心碎";
			break;
		case 64:
			code = "戒指";
			break;
		case 65:
			code = "钻石";
			break;
		case 66:
			code = "脚印";
			break;
		case 67:
			code = "猪";
			break;
		case 68:
			code = "章鱼";
			break;
		case 69:
			code = "鲸鱼";
			break;
		case 70:
			code = "樱花";
			break;
		case 71:
			code = "郁金香";
			break;
		case 72:
			code = "好运";
			break;
		case 73:
			code = "玫瑰";
			break;
		case 74:
			code = "向日葵";
			break;
		case 75:
			code = "叶子";
			break;
		case 76:
			code = "棕榈树";
			break;
		case 77:
			code = "月亮";
			break;
		case 78:
			code = "太阳";
			break;
		case 79:
			code = "云";
			break;
		case 80:
			code = "闪电";
			break;
		case 81:
			code = "下雨";
			break;
		case 82:
			code = "龙卷风";
			break;
		case 83:
			code = "南瓜";
			break;
		case 84:
			code = "幽灵";
			break;
		case 85:
			code = "圣诞老人";
			break;
		case 86:
			code = "礼物";
			break;
		case 87:
			code = "派对";
			break;
		case 88:
			code = "气球";
			break;
		case 89:
			code = "相机";
			break;
		case 90:
			code = "手机";
			break;
		case 91:
			code = "铃铛";
			break;
		case 92:
			code = "钥匙";
			break;
		case 93:
			code = "灯泡";
			break;
		case 94:
			code = "洗澡";
			break;
		case 95:
			code = "吃药";
			break;
		case 96:
			code = "打针";
			break;
		case 97:
			code = "钱";
			break;
		case 98:
			code = "书本";
			break;
		case 99:
			code = "调色板";
			break;
		case 100:
			code = "麦克风";
			break;
		case 101:
			code = "音乐";
			break;
		case 102:
			code = "麻将";
			break;
		case 103:
			code = "足球";
			break;
		case 104:
			code = "滑雪";
			break;
		case 105:
			code = "游泳";
			break;
		case 106:
			code = "咖啡";
			break;
		case 107:
			code = "奶瓶";
			break;
		case 108:
			code = "干杯";
			break;
		case 109:
			code = "刀叉";
			break;
		case 110:
			code = "汉堡";
			break;
		case 111:
			code = "煎蛋";
			break;
		case 112:
			code = "生日";
			break;
		case 113:
			code = "巧克力";
			break;
		case 114:
			code = "棒棒糖";
			break;
		case 115:
			code = "苹果";
			break;
		case 116:
			code = "西瓜";
			break;
		case 117:
			code = "草莓";
			break;
		case 118:
			code = "医院";
			break;
		case 119:
			code = "爱情旅馆";
			break;
		case 120:
			code = "火箭";
			break;
		case 121:
			code = "飞机";
			break;
		case 122:
			code = "高铁";
			break;
		case 123:
			code = "公共汽车";
			break;
		case 124:
			code = "汽车";
			break;
		case 125:
			code = "警车";
			break;
		case 126:
			code = "救护车";
			break;
		case 127:
			code = "自行车";
			break;
		case 128:
			code = "婴儿";
			break;
		case 129:
			code = "十八禁";
			break;
		case 130:
			code = "红叉";
			break;
		case 131:
			code = "红圈";
			break;
		case 132:
			code = "三点钟";
			break;
		case 133:
			code = "中国国旗";
			break;

		default:
			break;
		}
		return code;
	}
	/**
	 * Resolved by name on every call through the application context; it returns whatever id
	 * ResourceUtils finds for that name.
	 */
	final int getResId(String id) {
		return ResourceUtils.getViewId(getApplicationContext(), id);

	}

	/**
	 * Does nothing in robot mode; for human chats it passes the peer's ids, name, photo and phone,
	 * plus isServiceUsers as "1" or "0".
	 */
	final void openUserInfo() {
		if (!isRobotMode) {
			Intent info = new Intent(this, ActivityUserInfo.class);
			info.putExtra(KEY_NO, this.toOpenfireId);
			info.putExtra("mToMD5UID", this.toMd5Uid);
			info.putExtra("name", this.toUserName);
			info.putExtra("userPhoto", this.toUserImg);
			info.putExtra("tell", this.toUserTel);
			if (isServiceUsers) {
				info.putExtra("isServiceUsers", "1");
			} else {
				info.putExtra("isServiceUsers", "0");
			}
			startActivity(info);
		}

	}

	/**
	 * An empty phone number only shows a toast; otherwise CallPhoneDialog opens with the number
	 * under "mobile".
	 */
	private void callPhone() {
		if (TextUtils.isEmpty(toUserTel)) {
			ToastUtils.showToast(this, "号码不能为空");
		} else {
			startActivity(new Intent(this, CallPhoneDialog.class).putExtra(
					"mobile", toUserTel));
		}
	}

	private void onDeleteClick() {
		deleteOne();
	}

	/**
	 * Empty text: no change. One character, or a cursor before the second character: the field is
	 * cleared. Otherwise, if the two characters before the cursor end in "]", everything from the
	 * last "[" before the cursor is removed. For "ab[xy]" with the cursor at 6, the tail "y]"
	 * matches and "[" sits at 2, which leaves "ab". For "abc" with the cursor at 3, only "c" is
	 * removed.
	 */
	protected void deleteOne() {
		if (msgInput.getText().toString().length() == 0) {
			return;
		}
		if (msgInput.getText().toString().length() == 1) {
			msgInput.setText("");
		} else {
			int index = msgInput.getSelectionStart();
			if (index < 2) {
				msgInput.setText("");
			} else {
				Editable bianjiqi = msgInput.getText();
				int temp = 2;
				// The "]" test runs on the two characters before the cursor.
				String tail = msgInput.getText().toString().substring(index - temp, index);
				String head = msgInput.getText().toString().substring(0, index);
				if (endsWithBracket(tail) == false) {
					bianjiqi.delete(index - 1, index);
				} else {
					// 删除光标前的整个表情[xx]
					int cha = head.lastIndexOf("[");
					// With no "[" before the cursor, deletion starts at 0, which removes
					// everything before the cursor.
					bianjiqi.delete(cha != -1 ? cha : 0, index);
				}
			}
		}

	}

	private boolean endsWithBracket(String last) {
		return last.endsWith("]");
	}

	private void openAudio() {
		mediaPicker.reset();
	}

	private void openImagePicker(View v) {
		mediaPicker.selectImage();
	}

	private void openPhotoPicker(View v) {
		mediaPicker.takePhoto();
	}

	/**
	 * Only RESULT_OK results reach the media picker, and a failure there is shown as a camera
	 * error toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (Activity.RESULT_OK == resultCode && mediaPicker != null) {
			try {
				mediaPicker.onActivityResult(requestCode, resultCode, intent);
			} catch (Exception e) {
				logException(e);
				this.toast("哎呀,相机出现异常了,需要重新启动你的手机才行!");
			}
		}
	}

	/**
	 * Needs AppContext.locationHelper to have a location source. When it does, the progress dialog
	 * is shown and LocationCallback receives the result.
	 */
	private void openLocation(View v) {
		if (AppContext.locationHelper.getLocation() == null) {
			toast("获取位置失败,请定义好api定位方法[setListenerLocal]。");
		} else {
			progressHelper.show("正在获取您的位置,请稍后...");
			AppContext.locationHelper.getLocation().setCallback(
					new LocationCallback(this));
		}
	}

	/**
	 * Coordinates are formatted without quoting: lat "1.5" and lon "2.5" give "{lat:1.5,lng:2.5}",
	 * which is sent and saved like ordinary text.
	 */
	protected void sendLocation(String lat, String lon) {
		this.sendOrQueue(String.valueOf(System.currentTimeMillis()),
				String.format("{lat:%s,lng:%s}", lat, lon), true);
	}

	/**
	 * The View argument is not used. Empty input only shows a toast; a successful send clears both
	 * input fields.
	 */
	private void sendTextMessage(View sendButton2) {
		String content = msgInput.getText().toString();
		if(this.isRobotMode){
			content = msgInput2.getText().toString();
		}
		if (isNotEmpty(content)) {// 如果发送的数据没有数据 则不执行发送操作
			this.sendOrQueue(String.valueOf(System.currentTimeMillis()),
					content, true);
			msgInput.setText("");
			msgInput2.setText("");
		} else {
			toast("请输入发送内容");
		}
	}

	/**
	 * An empty peer id stops every send with a toast. Robot mode always adds the message to the
	 * list, whatever saveMessage says.
	 */
	void sendOrQueue(String msgId, String content, boolean saveMessage) {
		if (isEmpty(this.toOpenfireId)) {
			this.toast("出现异常错误,发送对象丢失!");
			return;
		}
		if (!isRobotMode) {
			sendToHuman(msgId, content, saveMessage);
		} else {
			this.sendToRobot(msgId, content, true);
		}
	}
	
	/**
	 * Singleton fetched during field initialization; sendToRobot sends every robot question
	 * through it.
	 */
	final RobotAnswerRequest chatRouter = RobotAnswerRequest.getInstance(this);//发送服务请求

	/**
	 * 发送给机器人
	 * 
	 * @param msgId
	 * @param content
	 */
	final void sendToRobot(String msgId, String content, boolean b) {
		// When b is true the question is first shown locally as an outgoing item (isNew 1, type 0,
		// autolink 1); it is then logged in robotSession with "0" and sent, and RobotAskCallback
		// gets the text and msgId.
		if(b){
			addNewMessage(msgId, toOpenfireId, content, 1, 0, 0, 1);
		}
		robotSession.saveMessage(content, AppConfig.ROBOT_ID, "robot", "0");
		chatRouter.ask(content, AppConfig.ROBOT_ID, new RobotAskCallback(this, content, msgId,this));
	}

	/**
	 * Empty answers are ignored. In robot mode the answer is logged, with a multiple-list answer
	 * logged as "查询结果". With needSave it is stored under "autoRec_" plus the current milliseconds.
	 * It is always shown as an incoming item and marks the peer online.
	 */
	void handleRobotAnswer(String result, boolean needSave) {
		if (StringUtil2.isEmpty(result)) {
			return;
		}
		String key = "autoRec_" + System.currentTimeMillis();
		//记录机器人会话
		if(isRobotMode){
			if(result.contains("multiple-list")) {
				robotSession.saveMessage("查询结果", "robot", AppConfig.ROBOT_ID, "0");
			} else {
				robotSession.saveMessage(result, "robot", AppConfig.ROBOT_ID, "0");
			}
		}
		
		//保存到本地
		if (needSave) {
			messageStore.sendMessage(toOpenfireId, AppConfig.ROBOT_ID, result,
					key, "", "");
		}
		addSentMessage(toOpenfireId, key, result, null);// 为让消息能立即显示
		setOnlineStatus("1");// 显示在线
		userStore.clearUnreadCount(toOpenfireId);
		NotifyHub.getInstance().dispatchText(toOpenfireId,
				getSessionSuffix(sessionSuffix), "", "0");
		this.scrollToBottom();
	}

	/**
	 * 发送消息给人工
	 * 
	 * @param msgId
	 * @param content
	 */
	final void sendToHuman(String msgId, String content, boolean saveMessage) {
		// The callback receives saveMessage and the content. An acknowledgement check is armed for
		// every call, including endSession messages and resends.
		sendManager.sendMessage(msgId, content, toOpenfireId, sessionSuffix,
				new HumanSendCallback(this, saveMessage, content));
		scheduleAckTimeout();
	}

	/**
	 * Static, so ids for locally added items keep rising across all chat screens in the process,
	 * starting at 10000. addSentMessage uses the fixed id 99999 instead.
	 */
	static int messageIdSeed = 10000;

	/**
	 * Unsent (sendStatus 0) image and video items re-upload their cached file, and unsent audio
	 * goes through AudioSender. Everything else, including sent media, is resent as text with its
	 * original id.
	 */
	void openMessageFile(ChatMessage message) {
		String content = (message).content;

		if (MessageParser.isImageMessage(content)
				&& message.sendStatus == 0) {
			String picPath = FileUtils.buildCachePath(this,
					MessageParser.getImageFileName(content));
			sendFileMessage(new File(picPath), message);
		} else if (MessageParser.isVideoMessage(content)
				&& message.sendStatus == 0) {
			String videoPath = FileUtils.buildCachePath(this,
					MessageParser.getVideoFileName(content));
			sendFileMessage(new File(videoPath), message);
		} else if (MessageParser.isAudioMessage(content)
				&& message.sendStatus == 0) {
			String audioPath = FileUtils.buildCachePath(this,
					MessageParser.getAudioFileName(content));
			sendMediaMessage(new File(audioPath), message);
		} else {
			resendMessage(message.messageId, content, message);
		}

	}

	/**
	 * Marks the item pending and sending before the upload starts, so the adapter shows progress.
	 * The new picker's listener is keyed by this item's messageId.
	 */
	private void sendFileMessage(File fileObject, ChatMessage message) {
		message.pending = 1;
		message.sendStatus = 1;
		final ChatMediaPicker picHelper = new ChatMediaPicker(
				this,
				createProgressListener(message.messageId));
		picHelper.sendFile(fileObject);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * The duration comes from the audio JSON; an empty value becomes "1", and a non-numeric one is
	 * logged and falls back to 1. For example, "12" sends with 12.
	 */
	private void sendMediaMessage(File audioObject, ChatMessage message) {
		message.pending = 1;
		message.sendStatus = 1;
		String timesText = MessageParser.getAudioTimes(message.content);
		timesText = timesText == null || timesText.length() == 0 ? "1"
				: timesText;
		int times = 1;
		try {
			times = Integer.valueOf(timesText);
		} catch (Exception e) {
			logException(e);
		}
		final AudioSender sender = new AudioSender(this,
				createVideoListener(message.messageId));
		sender.sendAudio(audioObject.getAbsolutePath(), times);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * 重发消息
	 * 
	 * @param msgId
	 * @param content
	 */
	protected void resendMessage(String msgId, String content,
			ChatMessage message) {
		// Keeps the original msgId and passes saveMessage false, so the item is not added to the
		// list a second time.
		message.sendStatus = 1;
		message.pending = 1;
		sendOrQueue(msgId, content, false);
		chatAdapter.notifyDataSetChanged();
	}

	Handler delayHandler;

	/**
	 * Created lazily on the first caller's thread; all acknowledgement checks share it.
	 */
	private Handler getHandler() {
		if (delayHandler == null) {
			delayHandler = new Handler();
		}
		return delayHandler;
	}

	/**
	 * Each call posts its own RefreshMsgTask after 8000 ms and cancels none, so three quick sends
	 * leave three pending checks.
	 */
	protected void scheduleAckTimeout() {
		waitingAck = true;
		pendingCount++;
		Runnable r = new RefreshMsgTask(this);
		Handler h = getHandler();
		h.postDelayed(r, 8000);
	}

	/**
	 * No network: pending items older than 1 minute are marked failed and the list is refreshed. A
	 * connection in progress is left alone. When ensureConnected reports a connection, it is
	 * dropped and autoLogin starts, with ResendCallback. In any other case nothing happens.
	 */
	protected void reconnectServer() {
		NetworkUtils netHelper = NetworkUtils.getInstance(this);
		if (!netHelper.isConnected()) {
			Logger.logError("reConnetServer:本地网络错误!");
			try {
				boolean changeFlag = markTimedOut(1);
				if (changeFlag) {
					this.chatAdapter.notifyDataSetChanged();
				}
			} catch (ParseException e) {
				logException(e);
			}
		} else if (ConnectionManager.getInstance(this).isConnecting()) {
			Logger.logInfo("reConnetServer:正在连接中。。。");
		} else if (ConnectionManager.getInstance(this).ensureConnected()) {
			Logger.logInfo("reConnetServer:断开连接");
			ConnectionManager.getInstance(this).disconnect();
			Logger.logInfo("reConnetServer:自动登入中。。。。。。");
			ConnectionManager.getInstance(this).autoLogin(new ResendCallback(this));
		}

	}

	/**
	 * Redispatches every pending or failed item with its original id and no callback; images and
	 * audio are skipped. Statuses are not changed here.
	 */
	protected void resendFailedMessages() {
		for(ChatMessage m:messageList){
			if(m.pending == 1 || m.sendStatus == 0 ){
				if(MessageParser.isImageMessage(m.content) || MessageParser.isAudioMessage(m.content)){
					Logger.logInfo("图片/语音不重发：" + m.content);
				} else {
					logDebug(">>>>重新发：" + m.content+"," + m.messageId);
					MessageDispatcher.getInstance(this).sendMessage(m.messageId, m.toUser, m.content, sessionSuffix, null);
				}
			}
		}
	}

	/**
	 * Only the first matching item changes: it is marked received in the store and no longer
	 * pending. waitingAck clears even if other items are still pending. msguid must be non-null.
	 * Returns false when the list is null or has no match.
	 */
	protected boolean markSent(String msguid) {//标记消息已发送成功
		if (this.messageList != null) {
			for (ChatMessage record : messageList) {
				if (msguid.equals(record.messageId)) {
					this.removeFromStore(record.messageId);
					record.pending = 0;
					waitingAck = false;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Marks pending messages whose sendTime is earlier than the cutoff as failed, both in memory
	 * and in the store, and returns whether any changed. The cutoff is duringMinite minutes before
	 * now. A sendTime of 11 characters or fewer is never parsed or marked.
	 */
	protected boolean markTimedOut(int duringMinite) throws ParseException {//将超时未回执的消息标记为失败
		boolean changed = false;
		for (ChatMessage record : messageList) {
			if (record.pending != 1) {
				continue;
			}
			String sendTime = record.sendTime;
			// The cutoff is rebuilt for each item and run through DateUtil's format and parse, so
			// both times compare at the same precision. With duringMinite 1 it is now minus 60000
			// ms.
			String timeOutLine = DateUtil.format(new Date(System.currentTimeMillis()
					- duringMinite * 60000L));
			if (sendTime != null && sendTime.length() > 11
					&& DateUtil.parse(sendTime).getTime() < DateUtil
							.parse(timeOutLine).getTime()) {
				record.sendStatus = 0;
				record.pending = 0;
				record.progress = 0;
				logError(record.messageId
						+ ","
						+ record.content
						+ "消息没收到回执，强制标记失败!");
				this.removeMessage(record.messageId);
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Marks the stored copy as failed; the item stays in messageList.
	 */
	protected void removeMessage(String messageId) {
		messageStore.markSendFailed(messageId);
	}

	/**
	 * Marks the stored copy as received; used by markSent.
	 */
	protected void removeFromStore(String messageId) {
		messageStore.markReceived(messageId);
	}

	private void addInputWatcher(EditText editText) {
		if (editText != null) {
			editText.addTextChangedListener(new MessageTextWatcher());
		}
	}

	/**
	 * Sends the text wrapped in angle brackets under a "_tmp_" id, in human mode and only when
	 * connected. "hi" goes out as "<hi>", and a repeat of the same text is skipped because
	 * lastSentText already holds it.
	 */
	public void sendHiddenMessage(String textToTest) throws Exception {
		if (this.isRobotMode) {
			return;
		}
		if (!ConnectionManager.getInstance(this).ensureConnected()) {
			return;
		}
		if (!textToTest.equals(lastSentText)) {
			MessageDispatcher.getInstance(this).sendMessage("_tmp_" + System.currentTimeMillis(), this.toOpenfireId,
					"<".concat(textToTest).concat(">"), sessionSuffix, null);
			if (!textToTest.equals(lastSentText)) {
				lastSentText = textToTest;
			}
		}
	}

	String lastSentText = "";

	ProgressHelper progressHelper = new ProgressHelper(this);
	int selectedIndex = -1;// 记录上次点击项
	/**
	 * Called from the errorPage field initializer, so it runs before onCreate and before the
	 * fields declared after errorPage are set.
	 */
	private ErrorTimeoutPresenter.Callback createErrorListener() {
		return new OnlineStatusCallback(this);
	}

	/**
	 * Linear scan by messageId; true on the first match.
	 */
	private boolean containsMessage(String messageId) {
		boolean ret = false;
		for (int i = 0; i < messageList.size(); i++) {
			if (messageList.get(i).messageId.equals(messageId)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * The error presenter is restarted in listening mode. The previous connection listener is
	 * removed (null on the first call) before a new MessageListener is added and stored, so only
	 * one stays registered.
	 */
	private void registerConnectionListener() {
		errorPage.stop();
		errorPage.startListening();// 获取网络错误
		AppContext.getInstance(this).removeListener(connectionListener);
		AppContext.getInstance(this).addListener(
				connectionListener = new MessageListener(this));
	}

	/**
	 * Only the file name is tested; the sender and receiver are not used.
	 */
	protected boolean isDownloadable(String localFileName, String sendFrom,
			String sendTo) {
		return MessageParser.isOtherMessage(localFileName);
	}

	/**
	 * A file already in the cache is shown at once: the four arguments go straight into
	 * addSentMessage's toId, messageId, json and sendDatetime slots. Otherwise SendThread fetches
	 * it and SendResultHandler gets the same values.
	 */
	protected void downloadAndSend(String localFileName, String toUid,
			String uploadUidKey, String messageType, String title,
			String content) {
		String localFile = FileUtils.buildCachePath(this, localFileName);
		if (new File(localFile).exists()) {
			this.addSentMessage(uploadUidKey, messageType, title, content);
			return;
		}
		SendResultHandler handler = new SendResultHandler(this, uploadUidKey,
				messageType, title, content);
		SendThread thread = new SendThread(this, localFileName, localFile,
				handler);
		thread.start();
	}

	private FileUploader.UploadCallback createUploadListener() {
		return new MediaPickerUploadListener(this);
	}

	private FileUploader.UploadCallback createProgressListener(String messageId) {
		return new ImageUploadCallback(this, messageId);
	}

	/**
	 * Changes the stored content only; the in-memory item keeps its old content.
	 */
	protected void updateMessage(String messageId, String messageContent) {
		messageStore.updateMessageContent(messageId, messageContent);
	}

	/**
	 * Renames only the first matching in-memory item; the store keeps the old id.
	 */
	protected void replaceMessageId(String oldId, String newId) {
		for (ChatMessage record : messageList) {
			if (record.messageId.equals(oldId)) {
				record.messageId = newId;
				break;
			}
		}
	}

	/**
	 * Copies the local file under the name from the server JSON in the same folder, and falls back
	 * to a rename if the copy throws. For a video, "/c/a.mp4" with fileName "up/b.mp4" becomes
	 * "/c/b.mp4", and the cover "/c/a.jpg" is renamed to "/c/b.jpg".
	 */
	protected void renameLocalFile(String messageId, String messageContent,
			File localFile) {
		String newFileName = this.getFileNameFromJson(messageContent);

		if (newFileName == null) {
			logError("getNewFileName is null!");
			return;
		}
		logDebug("修改之前的老文件为新发送的文件：new file name:" + newFileName);
		String fileURI = localFile.getParentFile().getPath() + File.separator
				+ newFileName;
		logDebug("修改之前的老文件为新发送的文件：newLocalFile:" + fileURI);
		try {
			FileUtils.copyFile(localFile.getAbsolutePath(), fileURI);
		} catch (Exception e) {
			Logger.logException(e);
			localFile.renameTo(new File(fileURI));
		}
		if (fileURI.endsWith(".mp4")) {
			String coverPath = localFile.getAbsolutePath().replace(".mp4",
					".jpg");
			if (new File(coverPath).exists()) {
				String newCoverPath = fileURI.replace(".mp4", ".jpg");
				new File(coverPath).renameTo(new File(newCoverPath));
			}
		}
	}

	/**
	 * The image entry wins over the video entry. The name after the last "/" is returned only when
	 * a "/" appears after position 0: "up/2/p.png" gives "p.png", while "p.png" and "/p.png" give
	 * null, and so does invalid JSON.
	 */
	protected String getFileNameFromJson(String messageContent) {
		try {
			JSONObject json = new JSONObject(messageContent);
			Object voiceObject = json.opt("image");
			Object videoObject = json.opt("video");
			if (voiceObject == null && videoObject != null) {
				voiceObject = videoObject;
			}
			if (voiceObject != null) {
				Object fileNameObj = new JSONObject(voiceObject + "")
						.opt("fileName");
				if (fileNameObj != null) {
					String fileName = fileNameObj + "";
					if (fileName.indexOf("/") > 0) {
						return fileName.substring(fileName.lastIndexOf("/") + 1);
					}
				}
			}
		} catch (JSONException e) {
			logException(e);
		}
		return null;
	}

	private AudioSender.AudioSendListener createMediaListener() {
		return new VoiceSendListener(this);
	}

	/**
	 * Despite the AudioSender type, the listener is a FileUploadCallback keyed by the resent
	 * item's messageId.
	 */
	private AudioSender.AudioSendListener createVideoListener(String messageId) {
		return new FileUploadCallback(this, messageId);
	}

	/**
	 * Only the first item with this id, and only while it is pending. Progress 100 ends pending,
	 * with sendStatus 1 if the network is up and 0 if not; any other value is stored as progress.
	 * The adapter is not notified here.
	 */
	protected void updateSendProgress(String messageId, int progress) {
		for (ChatMessage record : messageList) {
			if (!messageId.equals(record.messageId)) {
				continue;
			}
			if (record.pending == 1) {
				if (progress == 100) {
					record.pending = 0;
					if (NetworkUtils.getInstance(this).isConnected()) {
						record.sendStatus = 1;
					} else {
						record.sendStatus = 0;
					}

				} else {
					record.progress = progress;
				}
			}
			break;
		}
	}

	/**
	 * Either way pending ends; false sets sendStatus 0 (failed) and true sets 1. Only the first
	 * matching item changes, and the adapter is not notified.
	 */
	protected void markFailed(String messageId, boolean status) {
		if (!status) {
			for (ChatMessage record : messageList) {
				if (messageId.equals(record.messageId)) {
					record.pending = 0;
					record.sendStatus = 0;
					break;
				}
			}
			return;
		}
		for (ChatMessage record : messageList) {
			if (messageId.equals(record.messageId)) {
				record.pending = 0;
				record.sendStatus = 1;
				break;
			}
		}
	}

	/**
	 * Type codes are 0 text, 1 image, 2 audio, 3 location and 4 video. Audio and video durations
	 * go through Integer.valueOf, so a missing or non-numeric duration throws here.
	 */
	protected void addSentMessage(String toId, String messageId, String json,
			String sendDatetime) {
		int type = 0;
		int times = 0;
		if (MessageParser.isImageMessage(json)) {
			type = 1;
		} else if (MessageParser.isAudioMessage(json)) {
			type = 2;
			String timesStr = MessageParser.getAudioTimes(json);
			times = Integer.valueOf(timesStr);
		} else if (MessageParser.isLocationMessage(json)) {
			type = 3;
		} else if (MessageParser.isVideoMessage(json)) {
			type = 4;
			String timesStr = MessageParser.getVideoTimes(json);
			times = Integer.valueOf(timesStr);
		}
		String sendTime = StringUtil2.isEmpty(sendDatetime) ? DateUtil
				.format(new Date()) : sendDatetime;

		// The lookups run from toId to AppConfig.ROBOT_ID, the reverse of addNewMessage. The
		// running sum resets to 0 when the gap exceeds 60 or the total exceeds 300: gap 30 with
		// sum 100 gives 130, gap 70 gives 0, and gap 20 with sum 290 gives 0.
		int diffTime = messageStore.getLastTimeDiff(toId, AppConfig.ROBOT_ID);
		int sumTime = messageStore.getLastSumTime(toId, AppConfig.ROBOT_ID);
		sumTime = diffTime + sumTime;
		if (diffTime > 60) {
			sumTime = 0;
		}
		if (sumTime > 300) {
			sumTime = 0;
		}
		// Media items start with isNew 0 and text with 1.
		int isNew = 1;
		if (MessageParser.isImageMessage(json)
				|| MessageParser.isAudioMessage(json)
				|| MessageParser.isVideoMessage(json)) {
			isNew = 0;
		}
		// The sender is toId and the receiver AppConfig.ROBOT_ID, with 2 in the slot where
		// addNewMessage passes 1. The list and the screen update at once.
		ChatMessage message = new ChatMessage(99999, messageId, toId,
				AppConfig.ROBOT_ID, json, 2,
				isNew, diffTime, type, times, sendTime,
				0, sumTime, 0,
				getSessionPrefix(sessionSuffix), getSessionSuffix(sessionSuffix));
		this.messageList.add(message);
		this.chatAdapter.notifyDataSetChanged();
		this.scrollToBottom();
	}

	protected void addNewMessage(String messageId, String toId, String json,
			int isNew, int type, int times, int autolink) {
		// The exact text "欢迎语" is never added, which makes the call do nothing.
		if (!json.equals("欢迎语")) {
			String sendTime = DateUtil.format(new Date());

			int diffTime = messageStore.getLastTimeDiff(AppConfig.ROBOT_ID,
					toId);
			int sumTime = messageStore.getLastSumTime(AppConfig.ROBOT_ID, toId);
			sumTime = diffTime + sumTime;
			if (diffTime > 60) {
				sumTime = 0;
			}
			if (sumTime > 300) {
				sumTime = 0;
			}

			logDebug("  add new id:" + messageIdSeed);
			ChatMessage message = new ChatMessage(messageIdSeed++, messageId,
					AppConfig.ROBOT_ID, toId, json, 1,
					isNew, diffTime, type, times, sendTime, autolink, sumTime,
					0, getSessionPrefix(sessionSuffix), getSessionSuffix(sessionSuffix));
			this.messageList.add(message);
			this.chatAdapter.notifyDataSetChanged();
			this.scrollToBottom();
		}
	}
	
	/**
	 * Only when connected. Adds a local item whose autoType (1 for goods, 2 for order in
	 * initSession) goes in the slot where addNewMessage passes 0, with the same time grouping as
	 * addNewMessage.
	 */
	protected void addAutoMessage(int autoType) {
		if (ConnectionManager.getInstance(this).ensureConnected()) {
			String toId = this.toOpenfireId;
			String messageId = "" + System.currentTimeMillis();
			String json = "xxxxxxxxxxx";
			int isNew = 1;
			int type = 0;
			int times = 0;
			int autolink = 0;
			String sendTime = DateUtil.format(new Date());

			int diffTime = messageStore.getLastTimeDiff(AppConfig.ROBOT_ID, toId);
			int sumTime = messageStore.getLastSumTime(AppConfig.ROBOT_ID, toId);
			sumTime = diffTime + sumTime;
			if (diffTime > 60) {
				sumTime = 0;
			}
			if (sumTime > 300) {
				sumTime = 0;
			}

			logDebug("  add new id:" + messageIdSeed);
			ChatMessage message = new ChatMessage(messageIdSeed++, messageId,
					AppConfig.ROBOT_ID, toId, json, 1, isNew,
					diffTime, type, times, sendTime, autolink, sumTime, autoType, getSessionPrefix(sessionSuffix), getSessionSuffix(sessionSuffix));
			this.messageList.add(message);
			this.chatAdapter.notifyDataSetChanged();
			this.scrollToBottom();
		}
	}

	/**
	 * Text before the first underscore, and only when that underscore is not at index 0: "ab_cd"
	 * gives "ab", while "_cd" and "abcd" give "".
	 */
	private String getSessionPrefix(String sessionId) {
		if (sessionId.indexOf("_") > 0) {
			return sessionId.substring(0, sessionId.indexOf("_"));
		} else {
			return "";
		}
	}

	/**
	 * Text after the first underscore, under the same rule: "ab_cd" gives "cd", and "a_b_c" gives
	 * "b_c".
	 */
	final String getSessionSuffix(String sessionId) {
		if (sessionId.indexOf("_") > 0) {
			return sessionId.substring(sessionId.indexOf("_") + 1);
		} else {
			return "";
		}
	}

	/**
	 * Scrolls to the last adapter row now and again after 600 ms through ScrollToBottomTask, so
	 * rows added during layout are also reached. It relies on chatAdapter being set whenever
	 * chatListView is, as initListView does.
	 */
	public void scrollToBottom() {
		if (chatListView != null) {
			this.chatListView.getRefreshableView()
					.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			int index = this.chatAdapter.getCount() - 1;
			this.chatListView.getRefreshableView()
					.setSelection(index);
			this.chatAdapter.notifyDataSetChanged();
			new Handler().postDelayed(new ScrollToBottomTask(this), 600);
		}
	}

	// ------------------------- 上下文菜单

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		chatListView.getRefreshableView().getItemAtPosition(info.position);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		chatListView.getRefreshableView().getItemAtPosition(info.position);
		return true;
	}

	// 表情相关
	private void initEmojiPager() {
		// Stops early if the indicator group or the pager is missing from the layout. Otherwise it
		// installs the emoji pages and selects the first dot.
		emojiTabGroup = (RadioGroup) this
				.findViewById(getResId("radiogroup_emoji_circle"));
		if (emojiTabGroup == null) {
			logError("radioGroup is not design!");
			return;
		}
		emojiTabGroup
				.setOnCheckedChangeListener(new TabCheckedListener(this));
		emojiPager = (ViewPager) findViewById(ResourceUtils.getViewId(this,
				"yst_viewpager"));
		if (emojiPager == null) {
			logError("viewPager is not design!");
			return;
		}
		emojiPager.setAdapter(new ChatPagerAdapter(this.buildEmojiPages()));
		emojiPager.setOnPageChangeListener(new TabPageChangeListener(this));
		emojiTabGroup
				.check(ResourceUtils.getViewId(this, "tab_bar_lab1"));

	}

	/**
	 * All four dots are reset to the gray2 drawable, then the dot for tag 1 to 4 is marked with
	 * gray1; any other tag leaves all four unmarked.
	 */
	protected void updateEmojiTabs(int tag) {
		logDebug("index="+tag);
		RadioButton view1 = (RadioButton)findViewById(getResId("tab_bar_lab1"));
		RadioButton view2 = (RadioButton)findViewById(getResId("tab_bar_lab2"));
		RadioButton view3 = (RadioButton)findViewById(getResId("tab_bar_lab3"));
		RadioButton view4 = (RadioButton)findViewById(getResId("tab_bar_lab4"));
		view1.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray2"));
		view2.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray2"));
		view3.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray2"));
		view4.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray2"));
		if(tag==1){
			view1.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray1"));
		} else	if(tag==2){
			view2.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray1"));
		} else	if(tag==3){
			view3.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray1"));
		} else	if(tag==4){
			view4.setBackgroundResource(ResourceUtils.getDrawableId(this, "yst_dot_gray1"));
		}

	}

	/**
	 * Builds a single emoji page.
	 */
	private ArrayList<View> buildEmojiPages(){
		ArrayList<View> pages = new ArrayList<View>();
		pages.add(createEmojiPage("yst_include_chat_foot_emoimgs_viewpager_item1"));
		return pages;
	}
	
	/**
	 * Inflates the page and binds its include_chat_event1 keys, so its tagged keys reach onClick's
	 * emoji branch.
	 */
	private View createEmojiPage(String name){
		LayoutInflater man = getLayoutInflater();
		View view = man.inflate(ResourceUtils.getLayoutId(this, name), null);
		if(view != null){
			this.bindClickListeners(view.findViewById(getResId("include_chat_event1")));
		}
		return view;
	}

	private HelpTitleDao contactDao;//常用问题的分类
	private HelpDetailDao faqDao;//常用问题的详细

	/**
	 * Pages are inflated up front. instantiateItem adds that same view and returns it as the key,
	 * so isViewFromObject can compare by identity, and destroyItem removes it by position.
	 */
	class ChatPagerAdapter extends PagerAdapter{
		List<View> pages = new ArrayList<View>();
		public ChatPagerAdapter(ArrayList<View> pages){
			this.pages = pages;
		}


		@Override
		public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
			((ViewPager)arg0).removeView(pages.get(arg1));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0==arg1;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager)arg0).addView(pages.get(arg1));
			return pages.get(arg1);
		}
	}

	/**
	 * Creates the FAQ DAOs lazily. For agent chats with no stored titles it requests the title
	 * list, with no callback.
	 */
	private void initStores() {
		if (contactDao == null)
			contactDao = new HelpTitleDao(this);
		if (faqDao == null)
			faqDao = new HelpDetailDao(this);
		if(isServiceUsers && contactDao.getTitles().size()==0){
			FaqListTask task = new FaqListTask(this);
			task.loadTitles(null);
		}
	}

	/**
	 * Hides all three suggestion rows, searches stored details for the typed text, and shows the
	 * box if anything matched. The first three results fill rows 1 to 3: five results still show
	 * three, two results show rows 1 and 2. Each filled row carries its title as tag, and its
	 * background alpha is set to 180 of 255.
	 */
	private void showFaqs(String txt) {
		if(faqContainer!=null){
		faqContent1.setVisibility(View.GONE);
		faqLine1.setVisibility(View.GONE);
		faqContent2.setVisibility(View.GONE);
		faqLine2.setVisibility(View.GONE);
		faqContent3.setVisibility(View.GONE);
		faqLine3.setVisibility(View.GONE);

		if (faqDao == null)
			faqDao = new HelpDetailDao(this);
		List<HelpDetailItem> list = faqDao.searchDetails(txt);// 数据库中找到问题集
		if (list.size() > 0) {
			showFaq();
		} else {
			hideFaq();
		}
		int index = 1;
		for (HelpDetailItem item : list) {
			if (index == 1) {
				faqContent1.setText(item.title);
				faqContent1.setTag(item.title);
				faqContent1.getBackground().setAlpha(180);
				faqContent1.setVisibility(View.VISIBLE);
				faqLine1.setVisibility(View.VISIBLE);
			} else if (index == 2) {
				faqContent2.setText(item.title);
				faqContent2.setTag(item.title);
				faqContent2.getBackground().setAlpha(180);
				faqContent2.setVisibility(View.VISIBLE);
				faqLine2.setVisibility(View.VISIBLE);
			} else if (index == 3) {
				faqContent3.setText(item.title);
				faqContent3.setTag(item.title);
				faqContent3.getBackground().setAlpha(180);
				faqContent3.setVisibility(View.VISIBLE);
				faqLine3.setVisibility(View.VISIBLE);
			}
			if (index < 3) {
				index++;
			} else {
				break;
			}

		}
		}
	}

	final void hideFaq() {
		if(faqContainer!=null){
		faqContainer.setVisibility(View.GONE);
		}
	}

	private void showFaq() {
		if(faqContainer!=null){
		faqContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Tells whether the soft keyboard is up, via KeyboardUtil.isWindowReady; the panel toggles use
	 * it to decide whether to return to SEND_STATUS.
	 */
	protected boolean isInputPanelShown() {
		return KeyboardUtil.isWindowReady(this);
	}

	protected void hideInputPanel() {
		KeyboardUtil.hideKeyboard(this);
	}
	protected void showInputPanel() {
		KeyboardUtil.showKeyboard(this);
	}

	// ------------------------- 通用功能

	protected boolean isEmpty(String text) {
		return StringUtil2.isEmpty(text);
	}

	protected boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	protected void showLoadingMsg(String msg) {
		progressHelper.show(msg);
	}

	protected void hideLoadingMsg() {
		progressHelper.dismiss();
	}

	protected void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	protected void logDebug(String msg){
		Logger.logDebug(msg);
	}
	protected void logError(String msg){
		Logger.logError(msg);
	}
	protected void logException(Exception e) {
		Logger.logException(e);
	}
	
	
	/**
	 * Panel states for setChatState; only NET_ERR hides the input row.
	 */
	enum ChatState {
		NET_ERR, SEND_STATUS, IMG_PHO_STATUS, EMOJI, AUDIO
	}

	/**
	 * 输入框内容变化监听
	 */
	class MessageTextWatcher implements TextWatcher {
		/**
		 * setText("") inside onTextChanged fires onTextChanged again; this flag stops that nested
		 * call from repeating the clear.
		 */
		boolean isClearing = false;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			if (arg0==null||arg0.length()==0) {
				if (!isClearing) {
					isClearing = true;
					msgInput.setText("");
					isClearing = false;
					sendButton.setVisibility(View.GONE);
					moreButton.setVisibility(View.VISIBLE);
					if(isServiceUsers){
						hideFaq();
					}
				}
			} else {
				// The check reads msgInput, not the CharSequence passed in, since this watcher is
				// only attached to msgInput. Non-empty text shows send, hides more and, for agent
				// chats, searches FAQ suggestions, where any exception is only logged.
				if (msgInput.getText() != null) {
					String text = msgInput.getText().toString();
					if (isEmpty(text)) {
						sendButton.setVisibility(View.GONE);
						moreButton.setVisibility(View.VISIBLE);
						hideFaq();
						if(isServiceUsers){
						}
					} else {
						sendButton.setVisibility(View.VISIBLE);
						moreButton.setVisibility(View.GONE);
						if(isServiceUsers){//是客服
							try{
								showFaqs(text);
							} catch(Exception e){
								logException(e);
							}
						}
					}
				}
			}
		}

	}
}
