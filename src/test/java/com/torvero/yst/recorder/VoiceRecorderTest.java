/*
 * Robolectric tests for VoiceRecorder, with ShadowAudioRecord's source standing in for the
 * microphone. record builds an activity, wires a callback that appends each event to a list,
 * starts recording into a cache file, waits until the file reaches a given size or ten seconds
 * pass, then calls stop and finish. The tests then check the file's header and the order and
 * content of the reported events.
 */
package com.torvero.yst.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioRecord;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** Recording a voice message (8 kHz) into the file that the chat then uploads. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    /**
     * Callback events in arrival order; JUnit creates a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Clears the fake microphone so the next test does not read from this one's source.
        ShadowAudioRecord.clearSource();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File record(long bytesToWaitFor) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRecorder recorder = new VoiceRecorder(activity, new VoiceRecorder.RecordCallback() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onFinish(String id, String path, int length) { events.add("finish " + length + " " + path); }
            @Override public void onError() { events.add("error"); }
        });
        File file = new File(activity.getCacheDir(), "voice.mp3");
        recorder.setOutputFile(file);
        recorder.start();
        // Runs whatever start posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        long deadline = System.currentTimeMillis() + 10000;
        // Waits on the file's size, not on events; the deadline keeps a recorder that never writes
        // from hanging the test.
        while (file.length() < bytesToWaitFor && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        recorder.stop();
        recorder.finish(3);
        return file;
    }

    @Test
    public void microphoneSoundIsWrittenToTheFileAndReported() throws Exception {
        // the microphone: 16-bit samples at 8 kHz, delivered in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // 16-bit samples at 8 kHz are 16000 bytes a second, 16 bytes a millisecond, so
                    // a read of 3200 bytes sleeps 200 ms, as long as real sound would take.
                    Thread.sleep(sizeInBytes / 16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        // 4000 bytes is about a quarter second of samples at that rate.
        File file = record(4000);

        assertTrue(file.length() > 2000);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        // The file's first four bytes, read as ASCII, must spell RIFF.
        assertEquals("RIFF", new String(head, "US-ASCII"));
        assertEquals("start", events.get(0));
        // Start comes first, then finish with the reported length 2 and the file's absolute path.
        assertEquals("finish 2 " + file.getAbsolutePath(), events.get(1));
    }

    @Test
    public void unreadableMicrophoneGivesTooSmallAFileAndAnError() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Each read fails with an error code, so the recorder never gets any sound.
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        // Waiting for 0 bytes holds at once, so stop and finish follow immediately; the last event
        // must be an error and the file must be gone.
        File file = record(0);

        assertEquals("error", events.get(events.size() - 1));
        assertFalse(file.exists());
    }
}
