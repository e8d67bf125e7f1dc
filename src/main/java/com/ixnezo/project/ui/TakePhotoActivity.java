/*
 * Full-window popup that returns one or more local image files to its caller. The static starters
 * put crop, aspect, output and source flags in the intent; onCreate reads them back and shows only
 * the allowed buttons. A tap opens the camera or the gallery. onActivityResult copies what comes
 * back into app cache files, sends a single photo through onPhoto, which may start a system crop
 * that replies on REQUEST_CROP, and finishes through finishWithPaths. cropFile survives
 * recreation, because the crop result is read only from that file.
 */
package com.ixnezo.project.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.util.LogOut;
import com.zenrovio.blibrary_wos.system.FileUtils;
import com.zenrovio.advertsplayer.R;

/**
 * 拍照或从相册选择: a bottom popup that takes a photo with the camera or picks one (or, with
 * "is_choose_many", several) from the gallery, optionally crops it, and returns the local file
 * paths.
 */
public class TakePhotoActivity extends Activity implements View.OnClickListener {

	/**
	 * onActivityResult tells the three replies apart by these codes.
	 */
	static final int REQUEST_CAMERA = 11;
	static final int REQUEST_ALBUM = 12;
	static final int REQUEST_CROP = 13;
	/** at most this many photos in a multi-choice grid */
	static final int MAX_PHOTOS = 9;

	/**
	 * Both sources are allowed by default; startForResult can hide either button.
	 */
	private boolean allowCamera = true;
	private boolean allowAlbum = true;
	/**
	 * An aspect or output pair of 0 means that pair is left off the crop request.
	 */
	private boolean crop;
	private int aspectX;
	private int aspectY;
	private int outputX;
	private int outputY;
	/**
	 * In multi-choice mode, currentCount is how many photos the caller already has, counted
	 * against MAX_PHOTOS.
	 */
	private boolean chooseMany;
	private int currentCount;
	/**
	 * Where the crop screen writes its output; read back when REQUEST_CROP returns.
	 */
	private File cropFile;

	/** Camera or album, square crop when crop is true. */
	public static void start(Activity activity, int requestCode, boolean crop) {
		Intent intent = new Intent(activity, TakePhotoActivity.class);
		intent.putExtra("crop", crop);
		// A 1:1 ratio but no output size, so the crop screen keeps its own size.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		activity.startActivityForResult(intent, requestCode);
	}

	/** Camera or album, cropped to aspectX:aspectY (and to outputX x outputY when both are set). */
	public static void start(Activity activity, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent(activity, TakePhotoActivity.class);
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * aspectY comes second and aspectX last, unlike start, which gets them reordered: launch(a, 7,
	 * 3, 600, 300, 4) equals start(a, 4, 3, 600, 300, 7).
	 */
	public static void launch(Activity activity, int requestCode, int aspectY, int outputX, int outputY, int aspectX) {
		start(activity, aspectX, aspectY, outputX, outputY, requestCode);
	}

	/**
	 * No aspect extras are set, so onCreate reads 0 for both and a crop has a free ratio.
	 */
	public static void startForResult(Activity activity, boolean allowCamera, boolean allowAlbum, boolean crop,
			int requestCode) {
		Intent intent = new Intent(activity, TakePhotoActivity.class);
		intent.putExtra("allowCamera", allowCamera);
		intent.putExtra("allowAlbum", allowAlbum);
		intent.putExtra("crop", crop);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The first returned path, or null when the list was empty; getImagePath and getResultPath
	 * make the same lookup.
	 */
	public static String getPhotoPath(Intent data) {
		return data.getStringExtra("path");
	}

	public static String getImagePath(Intent data) {
		return getPhotoPath(data);
	}

	public static String getResultPath(Intent data) {
		return getPhotoPath(data);
	}

	/**
	 * Every returned path; getResultPaths returns the same list.
	 */
	public static ArrayList<String> getResultPhotos(Intent data) {
		return data.getStringArrayListExtra("paths");
	}

	public static ArrayList<String> getResultPaths(Intent data) {
		return getResultPhotos(data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_activity_take_photo);
		// Restored first, so a crop that finishes after the activity was recreated still finds its
		// output file.
		if (savedInstanceState != null && savedInstanceState.getString("cropFile") != null) {
			cropFile = new File(savedInstanceState.getString("cropFile"));
		}
		// Stretches the window so the layTakePhoto backdrop covers it; a tap outside the buttons
		// lands there and closes the popup.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		allowCamera = intent.getBooleanExtra("allowCamera", true);
		allowAlbum = intent.getBooleanExtra("allowAlbum", true);
		crop = intent.getBooleanExtra("crop", false);
		aspectX = intent.getIntExtra("aspectX", 0);
		aspectY = intent.getIntExtra("aspectY", 0);
		outputX = intent.getIntExtra("outputX", 0);
		outputY = intent.getIntExtra("outputY", 0);
		// None of the static starters set these two extras, so a caller that wants multi-choice
		// puts them in the intent itself.
		chooseMany = intent.getBooleanExtra("is_choose_many", false);
		currentCount = intent.getIntExtra("choose_many_current_count", 0);
		// A hidden source can't be chosen: startForResult(a, false, true, false, 5) leaves only
		// the gallery button.
		findViewById(R.id.btnTakePhoto).setVisibility(allowCamera ? View.VISIBLE : View.GONE);
		findViewById(R.id.btnPickPhoto).setVisibility(allowAlbum ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved only when a crop has been started; onCreate restores it.
		if (cropFile != null) {
			outState.putString("cropFile", cropFile.getAbsolutePath());
		}
	}

	@Override
	@OnClick({ R.id.layTakePhoto, R.id.btnTakePhoto, R.id.btnPickPhoto, R.id.btnCancel })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTakePhoto:
			// No EXTRA_OUTPUT is given, so the camera returns a small bitmap in the "data" extra,
			// which onActivityResult saves.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			break;
		case R.id.btnPickPhoto:
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			// Lets the gallery return several items as ClipData in multi-choice mode.
			pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, chooseMany);
			startActivityForResult(pick, REQUEST_ALBUM);
			break;
		// The backdrop and the cancel button both close without setting a result, so the caller
		// gets RESULT_CANCELED.
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// && binds tighter than ||. Any non-OK result returns; a null intent also returns unless
		// the reply is from the crop screen, which writes to cropFile and may send no data.
		if (resultCode != RESULT_OK || data == null && requestCode != REQUEST_CROP) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			// The thumbnail bitmap is used first; when a camera app returns a content Uri instead,
			// the image is copied to a file.
			Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
			if (bitmap != null) {
				onPhoto(saveBitmap(bitmap));
			} else if (data.getData() != null) {
				onPhoto(copyToFile(data.getData()));
			}
			break;
		case REQUEST_ALBUM:
			ArrayList<String> paths = new ArrayList<String>();
			ClipData clip = data.getClipData();
			if (chooseMany && clip != null) {
				// Stops once the caller's count plus the new paths reaches MAX_PHOTOS: with 7
				// already held and 5 picked, only 2 are copied.
				for (int i = 0; i < clip.getItemCount() && currentCount + paths.size() < MAX_PHOTOS; i++) {
					addPath(paths, copyToFile(clip.getItemAt(i).getUri()));
				}
			} else if (data.getData() != null) {
				// A single pick, or a multi-choice gallery that returned one Uri without ClipData.
				addPath(paths, copyToFile(data.getData()));
			}
			// Multi-choice skips cropping and finishes even with no paths, giving RESULT_OK with a
			// null "path" and an empty list. In single mode, a failed copy leaves the popup open.
			if (chooseMany) {
				finishWithPaths(paths);
			} else if (!paths.isEmpty()) {
				onPhoto(paths.get(0));
			}
			break;
		case REQUEST_CROP:
			// cropFile was set in onPhoto, or restored in onCreate.
			finishWithPaths(singlePath(cropFile.getAbsolutePath()));
			break;
		}
	}

	/**
	 * Null paths come from failed saves or copies and are dropped.
	 */
	private void addPath(ArrayList<String> paths, String path) {
		if (path != null) {
			paths.add(path);
		}
	}

	private ArrayList<String> singlePath(String path) {
		ArrayList<String> paths = new ArrayList<String>();
		addPath(paths, path);
		return paths;
	}

	/** One photo: cropped first when asked and a crop screen is there, then returned. */
	private void onPhoto(String path) {
		// A failed save or copy leaves the popup open with no result.
		if (path == null) {
			return;
		}
		if (crop) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
			intent.putExtra("crop", "true");
			// Each pair is sent only when both values are positive, so a 0 from a starter means no
			// fixed ratio or size.
			if (aspectX > 0 && aspectY > 0) {
				intent.putExtra("aspectX", aspectX);
				intent.putExtra("aspectY", aspectY);
			}
			if (outputX > 0 && outputY > 0) {
				intent.putExtra("outputX", outputX);
				intent.putExtra("outputY", outputY);
			}
			cropFile = newPhotoFile();
			// The crop screen writes into this file rather than returning the image in its reply.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
			// If no app handles the crop action, the uncropped photo is returned instead.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(intent, REQUEST_CROP);
				return;
			}
		}
		finishWithPaths(singlePath(path));
	}

	private void finishWithPaths(ArrayList<String> paths) {
		Intent result = new Intent();
		// "path" carries the first entry, so single-photo callers need not read the list.
		result.putExtra("path", paths.isEmpty() ? null : paths.get(0));
		result.putStringArrayListExtra("paths", paths);
		setResult(RESULT_OK, result);
		finish();
	}

	private File newPhotoFile() {
		// The external cache when it is available, otherwise the internal cache.
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		// Millisecond time plus a random suffix from 0 to 9999, as in photo_<millis>_4821.jpg,
		// makes a clash unlikely when several copies happen in one millisecond.
		return new File(dir, "photo_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
	}

	private String saveBitmap(Bitmap bitmap) {
		File file = newPhotoFile();
		try {
			OutputStream out = new FileOutputStream(file);
			// Written as JPEG at quality 90.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			LogOut.e(LogOut.MY_TAG, "save photo failed", e);
			// Returning null makes onPhoto stop.
			return null;
		}
	}

	/** Copies a picked image into the app's cache, since callers take a file path. */
	private String copyToFile(Uri uri) {
		if (uri == null) {
			return null;
		}
		File file = newPhotoFile();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at end of stream, which ends the loop. If openInputStream gave null,
			// the read throws here and the catch handles it.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			LogOut.e(LogOut.MY_TAG, "copy photo failed", e);
			// On failure the partial file is closed and deleted, so no broken image stays in the
			// cache.
			FileUtils.closeQuietly(out);
			out = null;
			file.delete();
			return null;
		} finally {
			FileUtils.closeQuietly(in);
			FileUtils.closeQuietly(out);
		}
	}
}
