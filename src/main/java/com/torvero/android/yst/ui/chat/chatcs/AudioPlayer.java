/*
 * Wraps a single MediaPlayer with a state field so that one play call toggles: it pauses running
 * audio, resumes paused audio, or loads and starts a new file. PlayCompletionListener and
 * PlayErrorListener write this shared state back to stopped (0) or error (2). After either of
 * those, the next play reloads from the given path.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.media.MediaPlayer;

import com.torvero.yst.util.Logger;

public class AudioPlayer {

    /** 停止状态，播放完毕时也回到此状态 */
    private static final int STATE_STOPPED = 0;
    /** 在播放状态 */
    private static final int STATE_PLAYING = 1;
    /** 播放错误状态 */
    private static final int STATE_ERROR = 2;
    /** 在暂停状态 */
    private static final int STATE_PAUSED = 3;

    /**
     * Package-visible so the completion and error listeners can set it; the literals 0 and 2 they
     * write must match STATE_STOPPED and STATE_ERROR.
     */
    int state = STATE_STOPPED;
    private MediaPlayer mediaPlayer = null;

    public AudioPlayer() {
        mediaPlayer = new MediaPlayer();


    }

    /**
     * 播放指定路径的音频
     */
    public void play(String path) throws Exception {

        // The path argument is read only in the last branch, so a second call on a playing player
        // pauses it whatever path is passed.
        if (state == STATE_PLAYING) {// 如果正在播放，先暂停
            pause();

        } else if (state == STATE_PAUSED) {// 如果正在暂停，调用resume()

            resume();

        } else {

            Logger.logDebug("playing..." + path);

            // A stopped or finished player is reset before it takes the new source; the state
            // becomes playing only once playback has started.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();

            state = STATE_PLAYING;
        }

        // Listeners are set again on every call, including the pause and resume branches, each
        // time as new instances bound to this player.
        mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));

        mediaPlayer.setOnErrorListener(new PlayErrorListener(this));
    }

    public boolean isPlaying(){
        return mediaPlayer.isPlaying();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Acts only while MediaPlayer reports playing, so a paused player keeps STATE_PAUSED after
        // stop().
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.stop();

            Logger.logDebug("stop.");

            state = STATE_STOPPED;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();

            state = STATE_PAUSED;

            Logger.logDebug("pause.");
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        // Starts without checking state; play() calls it only from STATE_PAUSED.
        if (mediaPlayer != null) {

            mediaPlayer.start();

            state = STATE_PLAYING;

            Logger.logDebug("resume.");
        }
    }

}
