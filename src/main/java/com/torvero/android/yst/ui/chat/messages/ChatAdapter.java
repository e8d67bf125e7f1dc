/*
 * Turns the shared message list into rows. getView picks one of three layouts per message and
 * reuses a recycled row only when its holder was built for that layout. bindRow then hides every
 * optional part before showing the one the message needs. TouchHandler attaches the row's
 * listeners and reports back into handleItemClick and handleItemPress. Those hand the event to the
 * screen's ChatAdapterCallback, play audio, open or fetch a cached file, or show the copy/delete
 * popup. fileUrl and FileUtils' cache paths link each message's file name to its server address
 * and its local copy.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.android.yst.ui.chat.chatcs.AudioBubblePlayer;
import com.torvero.android.yst.ui.chat.chatcs.ChatPopupHelper;
import com.torvero.android.yst.ui.chat.chatcs.FaceImageConverter;
import com.torvero.android.yst.ui.chat.chatcs.TouchHandler;
import com.torvero.yst.chat2.MessageParser;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.remote.model.ChatMessage;
import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The chat screen's message list. Rows: received (direction 2, yst_chat_item_left) and sent (direction 1,
 * yst_chat_item_right); by type a text (faces and links), an image, a voice bubble, a position or a video, or a
 * goods/order card (isGoods 1/2); type -1 is an agent-name row (yst_chat_item_name). A time header shows when the
 * message starts a time group (sumTime 0). A tap goes to handleItemClick (the agent's avatar opens the agent's
 * profile), a long press to handleItemPress.
 */
public class ChatAdapter extends BaseAdapter {

	/** Events of the list that the screen acts on. */
	public interface ChatAdapterCallback {
		/**
		 * Receives taps on a sent row's resend view, with the row's holder and list position.
		 */
		void onItemAction(ChatViewHolder holder, View v, ChatMessage message, int position);

		/**
		 * Called from handleItemClick when the avatar of a received (direction 2) message is
		 * tapped.
		 */
		void onReachTop();

		/**
		 * resendMessage passes the message's toUser and content here along with the message
		 * itself.
		 */
		void onMessageSelected(String openfireId, String content, ChatMessage msg);

		void onTextSend(String text);

		void onLinkSend(String text);
	}

	/** A tapped link (type 10003). */
	public interface ItemActionListener {
		void onClick(String url, int type);
	}

	/** The views of one row. */
	public static class ChatViewHolder {
		public View avatarView, timeView, contentView, bubbleView, iconView, statusView, resendView, nameView, moreView;
		public ProgressBar progressView;
		public View voiceBubble, scaledVoiceBubble;
		public TextView voiceDuration, voiceLabel, scaledVoiceDuration, scaledVoiceLabel;
		public ImageView image, leftAudio, rightAudio;
		/**
		 * Layout resource id the row was inflated from; getView compares it so that a recycled row
		 * of another kind is inflated again instead of rebound.
		 */
		int layout;
	}

	public Context context;
	public ChatAdapterCallback clickListener;
	/**
	 * Kept by reference, not copied: the caller changes this list and must then call
	 * notifyDataSetChanged.
	 */
	private final List<ChatMessage> messages;
	private final LayoutInflater inflater;
	private final TouchHandler touchHandler;
	private final AudioBubblePlayer audioPlayer;
	private final ImageLoader imageLoader;
	private final ItemActionListener linkListener;
	/**
	 * Avatar shown on received rows; the user's own avatar comes from the "user_image" preference
	 * instead.
	 */
	private String userImg;

	public ChatAdapter(ActivityChat activity, List<ChatMessage> messages, ChatAdapterCallback listener, String userImg) {
		this.context = activity;
		this.messages = messages;
		this.clickListener = listener;
		this.userImg = userImg;
		this.inflater = LayoutInflater.from(activity);
		this.touchHandler = new TouchHandler(activity, new ItemCallbackAdapter(this));
		this.audioPlayer = new AudioBubblePlayer(activity);
		this.imageLoader = new ImageLoader(activity);
		this.linkListener = new LinkClickListener(this);
	}

	/**
	 * Rebinds every visible row so received rows pick up the new avatar.
	 */
	public void setUserImg(String userImg) {
		this.userImg = userImg;
		notifyDataSetChanged();
	}

	public void release() {
		imageLoader.recycleBitmaps();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever messages are inserted above.
		return position;
	}

	/**
	 * Type -1 wins over direction; otherwise direction 2 is the left layout and any other value,
	 * not only 1, is the right one.
	 */
	private int layoutOf(ChatMessage message) {
		if (message.type == -1) {
			return ResourceUtils.getLayoutId(context, "yst_chat_item_name");
		}
		return ResourceUtils.getLayoutId(context, message.direction == 2 ? "yst_chat_item_left" : "yst_chat_item_right");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessage message = messages.get(position);
		int layout = layoutOf(message);
		// A recycled row without a ChatViewHolder tag is treated like no row at all.
		ChatViewHolder holder = convertView == null ? null : (ChatViewHolder) convertView.getTag();
		if (holder == null || holder.layout != layout) {
			convertView = inflater.inflate(layout, parent, false);
			holder = createHolder(convertView, layout);
		}
		// Agent-name rows carry only the name, so binding stops here and no touch listeners are
		// attached.
		if (message.type == -1) {
			((TextView) holder.nameView).setText(message.userName);
			return convertView;
		}
		bindRow(holder, message, position);
		return convertView;
	}

	private ChatViewHolder createHolder(View row, int layout) {
		ChatViewHolder holder = new ChatViewHolder();
		holder.layout = layout;
		holder.nameView = find(row, "yst_item_name");
		holder.avatarView = find(row, "yst_item_avatar");
		holder.timeView = find(row, "yst_item_time");
		holder.contentView = find(row, "yst_item_content");
		holder.bubbleView = find(row, "yst_item_bubble");
		holder.iconView = find(row, "yst_item_icon");
		holder.statusView = find(row, "yst_item_status");
		holder.progressView = (ProgressBar) find(row, "yst_item_progress");
		holder.resendView = find(row, "yst_btn_send");
		holder.moreView = find(row, "yst_item_more");
		holder.voiceBubble = find(row, "yst_item_voice");
		holder.voiceDuration = (TextView) find(row, "yst_item_voice_duration");
		holder.voiceLabel = (TextView) find(row, "yst_item_voice_label");
		// The scaled voice fields alias the same views as the plain ones, so code writing to
		// either set changes the same bubble.
		holder.scaledVoiceBubble = holder.voiceBubble;
		holder.scaledVoiceDuration = holder.voiceDuration;
		holder.scaledVoiceLabel = holder.voiceLabel;
		holder.image = (ImageView) find(row, "yst_item_image");
		holder.leftAudio = (ImageView) find(row, "yst_item_audio_left");
		holder.rightAudio = (ImageView) find(row, "yst_item_audio_right");
		row.setTag(holder);
		return holder;
	}

	private View find(View row, String name) {
		return row.findViewById(ResourceUtils.getViewId(context, name));
	}

	private void bindRow(ChatViewHolder holder, ChatMessage message, int position) {
		TextView time = (TextView) holder.timeView;
		// Only the first message of a time group shows the header; the text is still set so that
		// recycled rows never show a stale time.
		time.setVisibility(message.sumTime == 0 ? View.VISIBLE : View.GONE);
		time.setText(ChatImageHelper.formatMessageTime(context, message.sendTime));
		// Every optional part is hidden first because a recycled row may still show the previous
		// message's image, bubble or card.
		holder.nameView.setVisibility(View.GONE);
		String avatar = message.direction == 2 ? userImg : PrefUtil.getString(context, "user_image", "");
		ChatImageHelper.loadImage(context, (ImageView) holder.avatarView, avatar, 0,
				ResourceUtils.getDrawableId(context, "yst_def_userimg"));

		TextView content = (TextView) holder.contentView;
		content.setVisibility(View.GONE);
		holder.image.setVisibility(View.GONE);
		holder.voiceBubble.setVisibility(View.GONE);
		holder.iconView.setVisibility(View.GONE);
		holder.moreView.setVisibility(View.GONE);
		holder.progressView.setVisibility(message.pending == 1 ? View.VISIBLE : View.GONE);
		// Resend shows only for a sent message that failed (sendStatus 0) and is no longer
		// pending, so the spinner and resend never show together.
		holder.resendView.setVisibility(message.direction == 1 && message.sendStatus == 0 && message.pending != 1
				? View.VISIBLE : View.GONE);
		// This flag is shown while status is 0; handleItemClick sets status to 1 when an audio
		// message is played, so the next rebind hides it.
		holder.statusView.setVisibility(message.direction == 2 && message.status == 0 && message.type == 2
				? View.VISIBLE : View.GONE);

		// The goods/order flag is checked before the content, so a card never falls through to the
		// image, audio or text branches.
		if (message.isGoods == 1 || message.isGoods == 2) {
			bindCard(holder, message.isGoods == 1 ? "GOODS" : "ORDER");
		} else if (MessageParser.isImageMessage(message.content)) {
			holder.image.setVisibility(View.VISIBLE);
			holder.progressView.setVisibility(View.VISIBLE);
			imageLoader.loadBitmap(fileUrl(MessageParser.getImageFileName(message.content)),
					new ImageLoadCallback(this, holder.image, new ThumbnailCallback(this, holder, 1.0d),
							holder.progressView, message));
		} else if (MessageParser.isAudioMessage(message.content)) {
			holder.voiceBubble.setVisibility(View.VISIBLE);
			ChatImageHelper.bindVoiceBubble(context, holder, message.duration);
			String name = MessageParser.getAudioFileName(message.content);
			// The audio file is fetched only when its cache copy is missing, so rebinding a row
			// does not download it again.
			if (!new File(FileUtils.buildCachePath(context, name)).exists()) {
				ChatImageHelper.downloadImage(context, fileUrl(name), null, new MarkReadCallback(this, message));
			}
		} else if (MessageParser.isLocationMessage(message.content)) {
			content.setVisibility(View.VISIBLE);
			content.setText("[位置] " + message.content);
		} else if (MessageParser.isVideoMessage(message.content)) {
			content.setVisibility(View.VISIBLE);
			content.setText("[视频] " + MessageParser.getVideoTimes(message.content) + "''");
		} else {
			content.setVisibility(View.VISIBLE);
			content.setText(toDisplayText(message.content));
			content.setMovementMethod(LinkMovementMethod.getInstance());
		}
		touchHandler.bindTouchListeners(holder, message, position);
	}

	/**
	 * The card's title, price and picture come from preferences keyed by the prefix (for example
	 * GOODS_TITLE), not from the message.
	 */
	private void bindCard(ChatViewHolder holder, String prefix) {
		TextView content = (TextView) holder.contentView;
		content.setVisibility(View.VISIBLE);
		content.setText(PrefUtil.getString(context, prefix + "_TITLE", ""));
		((TextView) holder.moreView).setText(PrefUtil.getString(context, prefix + "_PRICE", ""));
		holder.moreView.setVisibility(View.VISIBLE);
		holder.iconView.setVisibility(View.VISIBLE);
		ChatImageHelper.loadImage(context, (ImageView) holder.iconView, PrefUtil.getString(context, prefix + "_IMG", ""),
				0, ResourceUtils.getDrawableId(context, "yst_def_img"));
	}

	/** Text with faces; HTML (robot answers) keeps its links, which go to the link listeners. */
	private CharSequence toDisplayText(String text) {
		if (text == null) {
			return "";
		}
		// Text with no '<' skips HTML parsing and only gets face images.
		if (text.indexOf('<') < 0) {
			return FaceImageConverter.toFaceSpannable(context, text);
		}
		SpannableStringBuilder html = new SpannableStringBuilder(Html.fromHtml(text));
		for (URLSpan span : html.getSpans(0, html.length(), URLSpan.class)) {
			int start = html.getSpanStart(span);
			int end = html.getSpanEnd(span);
			// The original span is removed before its replacement goes on the same range;
			// otherwise both would react to one tap.
			html.removeSpan(span);
			String url = span.getURL();
			// For example, a link to an http or https address goes to linkListener through
			// LinkSpan, while any other URL keeps its own span wrapped in UrlSpanClickable.
			html.setSpan(url.startsWith("http") ? new LinkSpan(this, linkListener, url) : new UrlSpanClickable(this, span),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return html;
	}

	/** The address of an uploaded file: a full URL as it is, a name relative to the upload server. */
	String fileUrl(String name) {
		// Null, full http(s) addresses and local paths pass through unchanged.
		if (name == null || name.startsWith("http") || isLocalUrl(name)) {
			return name;
		}
		Uri upload = Uri.parse(AppConfig.uploadUrl);
		return upload.getScheme() + "://" + upload.getEncodedAuthority() + "/" + name;
	}

	/** A tap: the resend view goes to the screen; a voice bubble plays; an image or a file opens. */
	void handleItemClick(ChatViewHolder holder, View view, ChatMessage message, int position) {
		if (view == holder.resendView) {
			if (clickListener != null) {
				clickListener.onItemAction(holder, view, message, position);
			}
		} else if (view == holder.avatarView && message.direction == 2) {
			if (clickListener != null) {
				clickListener.onReachTop();
			}
		} else if (MessageParser.isAudioMessage(message.content)) {
			audioPlayer.play(message, holder);
			// A played voice message is marked as heard once, and the list is rebound so its
			// unheard flag disappears.
			if (message.status == 0) {
				message.status = 1;
				notifyDataSetChanged();
			}
		} else if (MessageParser.isImageMessage(message.content) || MessageParser.isVideoMessage(message.content)) {
			String name = MessageParser.isImageMessage(message.content) ? MessageParser.getImageFileName(message.content)
					: MessageParser.getVideoFileName(message.content);
			File file = new File(FileUtils.buildCachePath(context, name));
			// The cache path is the same one bindRow and saveToLocal use, so a file already
			// fetched opens at once; otherwise it is downloaded to that path.
			if (file.exists()) {
				openDownloadedFile(this, file);
			} else {
				new DownloadThread(this, fileUrl(name), file.getPath(), new DownloadHandler(this, file.getPath())).start();
			}
		}
	}

	/** A long press: the copy/delete menu. */
	void handleItemPress(ChatViewHolder holder, View view, ChatMessage message, int position) {
		// The popup needs an Activity; with any other context a long press does nothing.
		if (context instanceof Activity) {
			ChatPopupHelper.showPopup((Activity) context, view, message, message.direction,
					new MessageMenuListener(this, message, holder, position));
		}
	}

	void onMessageLoaded(ChatMessage message) {
		notifyDataSetChanged();
	}

	void refreshLayout() {
		notifyDataSetChanged();
	}

	/** Copies a received file from the cache to the app's storage folder. */
	void saveToLocal(String fileName) throws Exception {
		File source = new File(FileUtils.buildCachePath(context, fileName));
		File target = new File(AppConfig.getStorageDir(context), FileUtils.getFileName(fileName));
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				// The read loop ends when read returns -1 at end of file.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		ToastUtils.showToast(context, context.getResources().getString(ResourceUtils.getStringId(context, "yst_save"))
				+ target.getPath());
	}

	void resendMessage(ChatMessage message) {
		if (clickListener != null) {
			clickListener.onMessageSelected(message.toUser, message.content, message);
		}
	}

	boolean isLocalUrl(String url) {
		// Both "file:" URIs and absolute paths count as local.
		return url.startsWith("file:") || url.startsWith("/");
	}

	void openLocalUrl(String url) {
		// A "file:" URI is turned into its path; a plain absolute path is used as is.
		openDownloadedFile(this, new File(url.startsWith("file:") ? Uri.parse(url).getPath() : url));
	}

	static void openDownloadedFile(ChatAdapter adapter, File file) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		// Needed because the context may not be an Activity when this runs from a download
		// callback.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}

	/** Scales the image view to the given factor of its picture's size. */
	static void scaleImageView(ChatAdapter adapter, ImageView view, double scale) {
		// Without a drawable there is no intrinsic size, so the layout is left unchanged.
		if (view.getDrawable() == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// For example, a 200x100 picture at scale 0.5 gives a 100x50 view; the cast drops any
		// fraction.
		params.width = (int) (view.getDrawable().getIntrinsicWidth() * scale);
		params.height = (int) (view.getDrawable().getIntrinsicHeight() * scale);
		view.setLayoutParams(params);
	}
}
