/*
 * Records audio through MP3Recorder into a file and reports the result to a RecordCallback.
 * setOutputFile must come before start, because the recorder is built from the file and finish
 * measures it. start builds a new MP3Recorder, starts it, and posts code 0 to a RecordHandler,
 * which vibrates and calls onStart. stop halts the recorder. finish deletes a file under 1126.4
 * bytes and calls onError, and otherwise calls onFinish.
 */
package com.torvero.yst.recorder;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.Toast;

import com.kubility.demo.MP3Recorder;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ToastUtils;

import java.io.File;

public class VoiceRecorder implements RecorderListener {

    public static interface RecordCallback {

        void onStart();

        /**
         * 录音结束时的回调
         */
        void onFinish(String id, String path, int length);

        void onError();
    }

    public VoiceRecorder(Activity context, RecordCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public static final Object LOCK = new Object();
    Context context;
    RecordCallback listener;

    File file;
    String filePath;
    MediaRecorder mediaRecorder = null;
    MP3Recorder mp3Recorder;

    @Override
    public void setOutputFile(File file) {
        this.file = file;
        filePath = file.getAbsolutePath();
    }

    @Override
    public void start() {
        logInfo("录制声音...");
        startRecording();
    }

    @Override
    public void stop() {
        // mp3Recorder is cleared only when stop succeeds. If stop throws, the exception is logged
        // and the reference is kept.
        if (mp3Recorder != null) {
            try {
                mp3Recorder.stop();
                mp3Recorder = null;

            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void finish(int length) {
        try {
            // 文件过小则视为录音失败

            if (file.length() < 1126.4) {
                logInfo("file is too small, size<" + 1126.4);
                file.delete();
                if (listener != null)
                    listener.onError();
            } else {
                if (listener != null)
                    listener.onFinish(null, filePath, length - 1);
            }
        } catch (Exception e) {
            logError(e);
        }

    }

    public void vibrateBriefly() {
        vibrate(200);
    }

    public void vibrate(int time) {
        // 定义并得到Vibrator对象
        Vibrator vibrator = (Vibrator)context
				.getSystemService(Context.VIBRATOR_SERVICE);
        // The time is in milliseconds.
        vibrator.vibrate(time);

    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // The handler is created on the calling thread, so that thread needs a Looper, and onStart
        // is delivered on it.
        final Handler mHandler = new RecordHandler(this);
        initRecorder();
        // A null recorder here means initRecorder could not build one.
        if (mp3Recorder == null) {
            if (listener != null)
                listener.onError();
            return;
        }
        mp3Recorder.start();
        // 发送开始录音消息
        Message msg = mHandler.obtainMessage(0, null);
        mHandler.sendMessage(msg);
    }

    protected void initRecorder() {
        try {
            // On any failure here only a toast is shown; startRecording then tells the callback.
            mp3Recorder = new MP3Recorder(file, 8000, context);
            mp3Recorder.setHandler(new IdleHandler(this));
        } catch (Exception e) {
            ToastUtils.showToast(context, "文件缺失，请联系程序猿哥哥");
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    protected void logInfo(String msg) {
        Logger.logDebug(msg);
    }

    protected void logError(Exception e) {
        Logger.logException(e);
    }
}
