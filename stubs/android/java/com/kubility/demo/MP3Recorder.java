// Replacement for the MP3Recorder demo library (native LAME encoder, not on Maven Central): records the
// microphone with AudioRecord (16-bit mono PCM at the given sample rate) into the given file, as WAV.
// The handler is told MSG_ERROR when the microphone cannot be read.
package com.kubility.demo;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3Recorder {
    public static final int MSG_ERROR = -1;

    private final File file;
    private final int sampleRate;
    private Handler handler;
    private volatile boolean recording;
    private Thread thread;

    public MP3Recorder(File file, int sampleRate, Context context) {
        this.file = file;
        this.sampleRate = sampleRate;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        if (recording) {
            return;
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "MP3Recorder");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void record() {
        int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minSize, sampleRate / 5 * 2);
        AudioRecord audioRecord = null;
        RandomAccessFile out = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord.startRecording();
            byte[] buf = new byte[bufferSize];
            int dataSize = 0;
            long startedAt = System.currentTimeMillis();
            while (recording) {
                int n = audioRecord.read(buf, 0, buf.length);
                if (n < 0) {
                    throw new IOException("microphone read failed: " + n);
                }
                out.write(buf, 0, n);
                dataSize += n;
                // a microphone gives sampleRate * 2 bytes a second: never take sound faster than that
                long ahead = dataSize * 1000L / (sampleRate * 2) - (System.currentTimeMillis() - startedAt);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
            out.seek(0);
            out.write(wavHeader(dataSize));
        } catch (Exception e) {
            recording = false;
            if (handler != null) {
                handler.sendEmptyMessage(MSG_ERROR);
            }
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private byte[] wavHeader(int dataSize) {
        int byteRate = sampleRate * 2;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        putInt(h, 4, 36 + dataSize);
        putText(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putText(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void putText(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        putShort(b, at, v & 0xffff);
        putShort(b, at + 2, v >>> 16);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
    }
}
