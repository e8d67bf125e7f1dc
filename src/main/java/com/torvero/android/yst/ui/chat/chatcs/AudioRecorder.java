/*
 * Drives the hold-to-talk voice overlay of an Activity. It finds the container, icon, hint text
 * and button by resource name, switches them between idle, holding and cancel looks through
 * updateState, and passes the button's touches to VoiceTouchListener. Recording goes through the
 * RecorderListener set with setListener. sendRecording gives it a new timestamped .mp3 file and
 * starts it. finishRecording stops it and passes the duration on only when sending was asked for
 * and the duration is at least 2. Timed work runs on separate threads that receive this object.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.recorder.RecorderListener;

import java.io.File;

public class AudioRecorder {

    /**
     * 录音监听器
     */
    public static interface RecordListener {

        public void onRecordStarted();

        public void onRecordFinished();

    }

    protected static final float CANCEL_OFFSET = -50;
    static final int SLIDE_THRESHOLD = 50;
    Activity activity;

    View container;//audio容器
    TextView button;//录音按钮
    ImageView icon;
    TextView text;

    /**
     * Slides the overlay from one full own-height below its place up into place; hideAnim is the
     * reverse. Durations are set each time updateState runs.
     */
    TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
    TranslateAnimation hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);

    View.OnTouchListener touchListener = new VoiceTouchListener(this);

    RecorderListener listener;

    boolean recording;

    int tick = 0;

    /**
     * 录音时长
     */
    int duration = 0;

    /**
     * The Activity's content view must already be set, because initViews looks up the views at
     * once; a missing id leaves a null view and the first call on it throws.
     */
    public AudioRecorder(Activity activity) {
        this.activity = activity;
        initViews();
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        container = findView(getResourceId("yst_chat_container_audio"));
        icon = (ImageView) findView(getResourceId("iv_audio_block"));
        text = (TextView) findView(getResourceId("txt_audio"));
        button = (TextView) findView(getResourceId("btn_audio_center"));

        // Starting hidden means updateState(0) below finds the container not visible and skips the
        // hide animation.
        container.setVisibility(View.GONE);

        // 初始状态
        updateState(0);

        // 录音的触摸事件
        button.setOnTouchListener(touchListener);
    }

    public int getResourceId(String key) {
        return ResourceUtils.getViewId(activity, key);
    }

    private View findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * States: 0 idle, 1 holding while recording, 2 slid up to cancel; any other value changes
     * nothing. The show animation runs only when the container is gone, so going from 1 to 2 swaps
     * the texts without animating again.
     */
    public void updateState(int state) {
        showAnim.setDuration(700);
        hideAnim.setDuration(700);

        if (state == 0) {// 初始状态
            if (container.getVisibility() == View.VISIBLE) {
                container.startAnimation(hideAnim);
                container.setVisibility(View.GONE);
            }

            icon.setBackgroundResource(getDrawableId("yst_chat_iv_audio_1"));

            button.setText("按住 说话");
        } else if (state == 1) {// 按住
            if (container.getVisibility() == View.GONE) {
                container.startAnimation(showAnim);
                container.setVisibility(View.VISIBLE);
                // Background alpha 200 of 255 is applied only when the overlay first appears
                // through state 1, not through state 2.
                container.getBackground().setAlpha(200);
            }

            icon.setVisibility(View.VISIBLE);
            text.setBackgroundDrawable(null);
            text.setText("手指上滑，取消发送");

            button.setText("松开 结束");
        } else if (state == 2) {// 取消
            if (container.getVisibility() == View.GONE) {
                container.startAnimation(showAnim);
                container.setVisibility(View.VISIBLE);
            }

            icon.setVisibility(View.GONE);
            // A maroon background behind the hint marks the cancel state; state 1 clears it again.
            text.setBackgroundResource(ResourceUtils.getColorId(activity, "yst_Maroon"));
            text.setText("松开手指，取消发送");

            button.setText("松开手指，取消发送");
        }
    }

    final int getDrawableId(String key) {
        return ResourceUtils.getDrawableId(activity, key);
    }

    /**
     * 开始录音到新文件
     */
    protected void sendRecording() {
        // With no listener, only an error is logged and nothing records.
        if (listener != null) {
            listener.setOutputFile(createAudioFile());
            listener.start();
        } else {
            Logger.logError("mAudioRecord is null");
        }
    }

    //创建录音文件
    private File createAudioFile() {
        // The file goes in the record directory from AppConfig and is named by the current time in
        // milliseconds plus .mp3.
        return new File(AppConfig.getRecordDir(activity) + File.separator, System.currentTimeMillis() + ".mp3");
    }


    /**
     * Wraps the start flag in a RecordStopHandler and hands it to a new DelayedSendThread, so the
     * call returns at once.
     */
    void startRecording(boolean start) {
        final RecordStopHandler mHandler = new RecordStopHandler(this, start);

        new DelayedSendThread(this, mHandler).start();
    }

    /**
     * 结束录音,并根据是否发送消息
     *
     * @param send 是否发送
     */
    protected void finishRecording(boolean send) {
        // Sets the enter and exit animations used for the next activity transition.
        activity.overridePendingTransition(
                ResourceUtils.getAnimId(activity, "yst_audio_in"),
                ResourceUtils.getAnimId(activity, "yst_audio_out")
        );

        if (listener != null) {
            listener.stop();
            if (send) {
                // The recorder is already stopped at this point, so a duration of 0 or 1 only
                // shows the toast and the recording is never passed to finish.
                if (duration < 2) {
                    showToast("你说话时间太短");
                } else {
                    listener.finish(duration);
                }
            } else {
                Logger.logDebug("取消发送.");
            }
        }
    }

    private void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    public void startRecordingTask() {
        VolumeIconHandler mHandler = new VolumeIconHandler(this);

        // The volume-icon handler is made on the calling thread and given to the timer thread.
        new RecordTimerThread(this, mHandler).start();
    }

    public void stopRecording() {
        new RecordLimitThread(this).start();
    }

    protected void logMessage(String message) {
        Logger.logDebug(message);
    }

    protected void logError(Exception e) {
        Logger.logException(e);
    }

}
