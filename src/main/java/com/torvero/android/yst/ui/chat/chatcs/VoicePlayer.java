/*
 * Plays a voice message given by URL, caching it as a local file first. play looks up the cache
 * path that FileUtils derives from the URL. If the file is there, it goes straight to the
 * AudioPlayer. Otherwise download starts a DownloadThread, whose PlayHandler plays the same path
 * once the file is complete. pause, resume, stop and isPlaying pass through to the one
 * AudioPlayer, so a new play call follows its toggle rules.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.content.Context;
import android.os.Handler;

import com.torvero.yst.util.FileUtils;
import com.torvero.yst.util.Logger;

import java.io.File;

public class VoicePlayer {

    Context context;
    public AudioPlayer player;


    public VoicePlayer(Context context) {
        this.context = context;

        player = new AudioPlayer();
    }

    /**
     * 播放语音
     */
    public void play(String url) {
        // 首先检查本地是否有缓存
        String path = FileUtils.buildCachePath(context, url);
        File file = new File(path);
        // Existence alone decides; file size and age are not checked.
        if (file.exists()) {
            playLocal(path);
        } else {
            try {
                download(url);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Package-visible for PlayHandler; AudioPlayer exceptions, such as an unreadable file, are
     * logged instead of thrown.
     */
    final void playLocal(String path) {
        try {
            player.play(path);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public boolean isPlaying(){
        return player.isPlaying();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    public void download(String url) throws Exception {
        // 下载
        String path = FileUtils.buildCachePath(context, url);
        // Created on the calling thread, so playback starts there and not on the download thread.
        Handler handler = new PlayHandler(this, path);// 成功后回调
        new DownloadThread(this, url, path, handler).start();
    }

}
