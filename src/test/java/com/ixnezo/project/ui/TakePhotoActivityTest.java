/*
 * Tests of the photo-taking popup that the photo grids start: a camera shot, a crop that survives
 * the screen being recreated, and a multi-pick from the gallery. Each test starts
 * TakePhotoActivity through its start method or an explicit Intent on a host, then builds it with
 * open. Camera, crop and gallery results are fed back through Robolectric's receiveResult or
 * callOnActivityResult, and paths are read from the result Intent with the popup's static helpers.
 */
package com.ixnezo.project.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Taking a photo with the camera and picking several from the gallery, as the photo grids do. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TakePhotoActivity open() {
        // Builds the popup from the Intent the host most recently started, so a start call must
        // come first.
        return Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cameraPhotoComesBackAsAFilePath() {
        TakePhotoActivity.start(host, 7, true);
        TakePhotoActivity popup = open();
        popup.findViewById(R.id.btnTakePhoto).performClick();
        Intent camera = shadowOf(popup).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reply carries only an 8x8 bitmap in the "data" extra; the popup must turn it
        // into a non-empty file and return that file's path.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(popup).receiveResult(camera, Activity.RESULT_OK, shot);

        assertTrue(popup.isFinishing());
        String path = TakePhotoActivity.getPhotoPath(shadowOf(popup).getResultIntent());
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void croppedPhotoComesBackAfterTheScreenWasRecreatedDuringTheCrop() throws Exception {
        ComponentName cropper = new ComponentName("com.android.gallery3d", "com.android.gallery3d.filtershow.crop.CropActivity");
        IntentFilter crops = new IntentFilter("com.android.camera.action.CROP", "image/*");
        crops.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(cropper, crops);
        TakePhotoActivity.start(host, 7, true);
        ActivityController<TakePhotoActivity> popup = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        popup.get().findViewById(R.id.btnTakePhoto).performClick();
        Intent camera = shadowOf(popup.get()).getNextStartedActivity();
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(popup.get()).receiveResult(camera, Activity.RESULT_OK, shot);
        Intent crop = shadowOf(popup.get()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());

        // The popup is recreated while the crop is running, and the crop result goes to the new
        // instance with REQUEST_CROP and no data Intent.
        popup.recreate();
        shadowOf(popup.get()).callOnActivityResult(TakePhotoActivity.REQUEST_CROP, Activity.RESULT_OK, null);
        assertTrue(popup.get().isFinishing());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The returned path must equal the EXTRA_OUTPUT location in the crop Intent, showing the
        // output location outlives the recreation.
        assertEquals(cropped.getPath(), TakePhotoActivity.getPhotoPath(shadowOf(popup.get()).getResultIntent()));
    }

    @Test
    public void galleryChoiceIsCopiedAndCappedAtNinePhotos() throws Exception {
        Intent intent = new Intent(host, TakePhotoActivity.class);
        intent.putExtra("is_choose_many", true);
        // Seven photos are already chosen, so of the three picked below only two fit under the
        // cap: 7 + 2 = 9.
        intent.putExtra("choose_many_current_count", 7);
        host.startActivityForResult(intent, 1);
        TakePhotoActivity popup = open();
        popup.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        ClipData clip = null;
        for (int i = 0; i < 3; i++) {
            File picked = new File(host.getCacheDir(), "picked" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                // Each file gets distinct bytes {1, 2, i}, so a returned file can be matched to
                // the pick it came from.
                out.write(new byte[] {1, 2, (byte) i});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(picked));
            // The first item creates the ClipData and later items are added to it.
            if (clip == null) {
                clip = new ClipData("photos", new String[] {"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(popup).receiveResult(pick, Activity.RESULT_OK, chosen);

        ArrayList<String> paths = TakePhotoActivity.getResultPhotos(shadowOf(popup).getResultIntent());
        assertEquals(2, paths.size());
        // The second returned path holds {1, 2, 1}, the bytes of picked1, so the first two picks
        // are kept in clip order.
        assertArrayEquals(new byte[] {1, 2, 1}, Files.readAllBytes(new File(paths.get(1)).toPath()));
    }
}
