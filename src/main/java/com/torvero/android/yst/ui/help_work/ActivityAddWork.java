/*
 * Form screen for writing a work entry with a title, content, optional phone and email, and up to
 * six images. The images sit in six slots backed by two parallel arrays: imagePaths holds local
 * file paths and attachIds holds ids returned by the upload endpoint. currentImageIndex records
 * the slot of the last tap, so pickImage must run before capturePhoto, onPhotoCaptured or
 * removeImage act on a slot. Only the first empty slot is offered as an add button, and removing
 * an image shifts the later ones down.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.yst.chat.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvero.android.yst.ui.base.BaseActivity;
import com.torvero.android.yst.ui.popup.DeletePopupHolder;
import com.torvero.android.yst.ui.popup.TakePhotoPopupHolder;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.chat.WorkNoticeTask;
import com.torvero.yst.chat.WorkSubmitTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.torvero.yst.util.ImagePicker;
import com.torvero.yst.util.ImageUtils;
import com.torvero.yst.util.KeyboardUtil;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.StringValidator;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

public class ActivityAddWork extends BaseActivity {
    /**
     * Target file for the current capture or pick; capturePhoto rebuilds it with a fresh
     * timestamped name on every call.
     */
    private File currentPhotoFile;
    /**
     * Path of that same file; onPhotoCaptured copies it into the chosen slot of imagePaths.
     */
    String currentPhotoPath;
    /**
     * Slot number from 1 to 6, set by pickImage; every use subtracts one to index imagePaths and
     * attachIds.
     */
    int currentImageIndex;

    EditText titleInput, contentInput, telInput, emailInput;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    /**
     * Upload ids, one per slot in the same order as imagePaths; null or empty means nothing was
     * uploaded for that slot.
     */
    String[] attachIds = new String[6];
    
    TextView newInfoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is looked up by its name at runtime through ResourceUtils.
        int layoutId = ResourceUtils.getLayoutId(getApplicationContext(), "yst_activity_add_work");
        setContentView(layoutId);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

		TextView topText = (TextView) findViewById(getResId("yst_top_info"));
		if (topText != null) {
			// The top-right button gets the save label, and onClick maps its id to submitWork.
			topText.setText(ResourceUtils.getStringId(getApplicationContext(), "yst_save"));
		}
		
		newInfoView =  (TextView) findViewById(getResId("txt_newinfo"));
		newInfoView.setOnClickListener(this);

        titleInput = (EditText) findViewById(getResId("txt_title"));
        contentInput = (EditText) findViewById(getResId("txt_content"));
        telInput = (EditText) findViewById(getResId("txt_tel"));
        emailInput = (EditText) findViewById(getResId("txt_email"));

        imageView1 = (ImageView) findViewById(getResId("iv_img1"));
        imageView2 = (ImageView) findViewById(getResId("iv_img2"));
        imageView3 = (ImageView) findViewById(getResId("iv_img3"));
        imageView4 = (ImageView) findViewById(getResId("iv_img4"));
        imageView5 = (ImageView) findViewById(getResId("iv_img5"));
        imageView6 = (ImageView) findViewById(getResId("iv_img6"));
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);

        // Starts with all tags cleared and only the first image view visible as the add button.
        resetImageViews();

        postDelayedLoad();
        
        // Asks WorkNoticeTask for fresh counts through a ReloadCallback; onResume redraws the
        // badge from whatever counts the task holds at that moment.
        loadNoticeCount();
    }
    
    @Override
	public void onResume() {
		super.onResume();
		
		refreshNoticeBadge();
	}

	/**
	 * The no-argument Handler binds to the calling thread's looper, which is the UI thread when
	 * called from initTitleBar during onCreate, so FlashbarHider runs there after 1100 ms.
	 */
	private void postDelayedLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new FlashbarHider(this), 1100);
    }

    /**
     * Hides the notice line when getNoCount is zero. Otherwise the first number is getNoCount plus
     * getYesCount and the second is getNoCount; for example, counts 2 and 3 show 5 and 2.
     */
    final void refreshNoticeBadge() {
		
		int noCount = WorkNoticeTask.getInstance(this).getNoCount();
		if (noCount == 0) {
			newInfoView.setVisibility(View.GONE);
		}
		else {
			int allCount = WorkNoticeTask.getInstance(this).getNoCount() + WorkNoticeTask.getInstance(this).getYesCount();
			String msg = String.format("您有%s条留言,%s条回复未读", allCount, noCount);
			newInfoView.setVisibility(View.VISIBLE);
			newInfoView.setText(msg);
		}
					
	}

    @Override
    public void onClick(View v) {

        if (v.getId() == getResId("yst_top_info")) {

            submitWork();

        } else if (v.getId() == getResId("txt_newinfo")) {
        	openWorkList();
        } else if (v.getId() == getResId("iv_img1")) {
            pickImage(v, 1);
        } else if (v.getId() == getResId("iv_img2")) {
            pickImage(v, 2);
        } else if (v.getId() == getResId("iv_img3")) {
            pickImage(v, 3);
        } else if (v.getId() == getResId("iv_img4")) {
            pickImage(v, 4);
        } else if (v.getId() == getResId("iv_img5")) {
            pickImage(v, 5);
        } else if (v.getId() == getResId("iv_img6")) {
            pickImage(v, 6);
        } else {
            super.onClick(v);
        }
    }

    private void openWorkList() {
    	Intent intent = new Intent(this, ActivityWorkList.class);
    	this.startActivity(intent);
	}

	/**
	 * Checks run in this order and stop at the first failure with a toast: network, non-empty
	 * title, non-empty content, then email and phone, which are checked only when filled in. When
	 * all pass, a loading indicator appears and the values go to a SubmitResultHandler that a new
	 * CountdownThread is started with.
	 */
	private void submitWork() {    	

        final String title = titleInput.getText().toString();
        final String content = contentInput.getText().toString();
        final String tel = telInput.getText().toString();
        final String email = emailInput.getText().toString();
        // The attach ids are joined before any check, so they reflect only uploads already
        // finished at tap time.
        final String aid = collectAttachIds();

        if (!NetworkUtils.getInstance(this).isConnected()) {
            showToast(getStringById(ResourceUtils.getStringId(getApplicationContext(),"yst_netclose")));
        } else if (isEmptyText(title)) {
            showToast("标题必须输入");
        } else if (isEmptyText(content)) {
            showToast("内容必须输入");
        } else if (!isEmptyText(email) && !StringValidator.isEmail(email)) {
            showToast("邮箱格式错误");
        } else if (!isEmptyText(tel) && !StringValidator.isPhone(tel)) {
            showToast("电话格式错误");

        } else {
            showLoading(this, "");

            SubmitResultHandler callback = new SubmitResultHandler(this, title, content, aid, tel, email);
            CountdownThread task = new CountdownThread(this, callback);
            task.start();
        }
    }

    /**
     * Sends the entry through the shared WorkSubmitTask instance, and ResultFinishCallback
     * receives the outcome.
     */
    final void sendWork(String title, String content, String aid, String tel, String email) {
        WorkSubmitTask task = WorkSubmitTask.getInstance(this);
        ResultFinishCallback callback = new ResultFinishCallback(this);
        task.submitWork(title, content, aid, tel, email, callback);
    }

    private void loadNoticeCount() {
        WorkNoticeTask task = WorkNoticeTask.getInstance(this);
        ReloadCallback reloadCallback = new ReloadCallback(this);
        task.loadData(reloadCallback);
    }

    /**
     * Each non-empty id is added with a leading comma and the first character is then dropped. For
     * example, {"12", null, "", "34", null, null} builds ",12,34" and returns "12,34"; when no ids
     * are set, it returns an empty string.
     */
    private String collectAttachIds() {
        StringBuilder builder = new StringBuilder();
        for (String str : attachIds) {
            if (str != null && str.length() > 0) {
                builder.append("," + str);
            }
        }

        String values = builder.toString();
        if (values != null && values.length() > 0) {
            values = values.substring(1);
        } else {
            values = "";
        }

        return values;
    }

    private String getStringById(int resId) {
        return this.getString(resId);
    }

    /**
     * Empties the four text inputs and puts the image views back to their starting state.
     */
    protected void clearForm() {
        titleInput.setText("");
        contentInput.setText("");
        telInput.setText("");
        emailInput.setText("");
        resetImageViews();
    }

    /**
     * Clears each image view's tag to an empty string and hides every view except the first.
     */
    private void resetImageViews() {
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");
        imageView6.setTag("");
        
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageView4.setVisibility(View.GONE);
        imageView5.setVisibility(View.GONE);
        imageView6.setVisibility(View.GONE);
    }

    /**
     * 添加图片
     */
    private void pickImage(View v, int index) {
        // index is 1-based, so slot 1 reads imagePaths[0]. An empty slot opens the photo-source
        // popup, whose ChoiceCallback keeps the tapped view; a filled slot opens the delete popup
        // instead.
        Logger.logDebug("setImg/index:" + index);
        KeyboardUtil.hideKeyboard(this);
        this.currentImageIndex = index;

        String current = imagePaths[index - 1];
        if (isEmptyText(current)) {
            TakePhotoPopupHolder holder = new TakePhotoPopupHolder(this,
                    new ChoiceCallback(this, v));
            holder.show(v);

        } else {
            DeletePopupHolder holder = new DeletePopupHolder(this, new ActionCallback(this));
            holder.show(v);
        }
    }

    protected void capturePhoto(View v, int index, boolean withCapture) {
        // The picker is built once and reused, so its UploadStartCallback keeps the view passed on
        // the first call.
        if (photoPicker == null) {
            photoPicker = new ImagePicker(this, new UploadStartCallback(this, v));
        }
        // Cropping is switched off before every capture or pick.
        photoPicker.setCrop(false);

        // The target is tmp_ plus the current millisecond time plus .jpg in the app image
        // directory, so each request writes to a new file name.
        currentPhotoPath = AppConfig.getImageDir(this) + File.separator + "tmp_"
                + System.currentTimeMillis() + ".jpg";
        currentPhotoFile = new File(currentPhotoPath);

        // true starts the camera, and false starts the picker for existing images; both write to
        // the same path and file.
        if (withCapture) {
            photoPicker.startCapture(currentPhotoPath, currentPhotoFile);
        } else {
            photoPicker.startPick(currentPhotoPath, currentPhotoFile);
        }
    }

    /**
     * Stores currentPhotoPath in the slot chosen by pickImage and draws it into that slot's view.
     * It also shows the next view as the new add button; slot 6 has no next view to reveal.
     */
    protected void onPhotoCaptured(int requestCode) {
        int index = this.currentImageIndex;
        Logger.logDebug("setImgVis/index=" + index);

        imagePaths[this.currentImageIndex - 1] = currentPhotoPath;

        if (index == 1) {
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        } else if (index == 2) {
            imageView3.setVisibility(View.VISIBLE);
            imageView2.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        } else if (index == 3) {
            imageView4.setVisibility(View.VISIBLE);
            imageView3.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        } else if (index == 4) {
            imageView5.setVisibility(View.VISIBLE);
            imageView4.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        } else if (index == 5) {
            imageView6.setVisibility(View.VISIBLE);
            imageView5.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        } else if (index == 6) {
            imageView6.setImageBitmap(ImageUtils.loadBitmap(currentPhotoPath));
        }
    }

    /**
     * Empties the chosen slot in both arrays, then shifts later entries down one place so that
     * filled slots stay together from the first slot.
     */
    protected void removeImage() {
        this.imagePaths[this.currentImageIndex - 1] = "";
        this.attachIds[this.currentImageIndex - 1] = null;
        // 往上移
        String next = "";
        boolean start = false;

        // count runs one ahead of the current element, so next is the following slot, and the
        // for-each reads each element only when it reaches it, so shifted values are seen. Once an
        // empty slot is followed by a filled one, every later slot takes its successor's path and
        // id, and the last slot gets "" and null. For example, removing slot 2 from [a, b, c, "",
        // "", ""] gives [a, c, "", "", "", ""]; removing the last filled slot moves nothing.
        int count = 1;
        for (String path : imagePaths) {
            if (count < imagePaths.length) {
                next = imagePaths[count];
            } else {
                next = "";
            }
            if (isEmptyText(path) && !isEmptyText(next)) {
                start = true;
            }
            if (start) {
                imagePaths[count - 1] = next;
                attachIds[count - 1] = count < attachIds.length ? attachIds[count] : null;
            }

            count++;
        }
        logInfo("current images>>>>");
        for (String info : imagePaths) {
            logInfo(info);
        }
        // set image
        count = 1;
        for (String path : imagePaths) {
            if (isEmptyText(path)) {
                if (count == 1) {
                    imageView2.setVisibility(View.GONE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView1.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                } else if (count == 2) {
                    imageView3.setVisibility(View.GONE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                } else if (count == 3) {
                    imageView4.setVisibility(View.GONE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView3.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                } else if (count == 4) {
                    imageView5.setVisibility(View.GONE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView4.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                } else if (count == 5) {
                    imageView6.setVisibility(View.GONE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView5.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                } else if (count == 6) {
                    imageView6.setVisibility(View.VISIBLE);
                    imageView6.setImageResource(ResourceUtils.getDrawableId(this,"yst_add_img"));
                }
                break;
            } else {
                if (count == 1) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView1.setImageBitmap(ImageUtils.loadBitmap(path));
                } else if (count == 2) {
                    imageView3.setVisibility(View.VISIBLE);
                    imageView2.setImageBitmap(ImageUtils.loadBitmap(path));
                } else if (count == 3) {
                    imageView4.setVisibility(View.VISIBLE);
                    imageView3.setImageBitmap(ImageUtils.loadBitmap(path));
                } else if (count == 4) {
                    imageView5.setVisibility(View.VISIBLE);
                    imageView4.setImageBitmap(ImageUtils.loadBitmap(path));
                } else if (count == 5) {
                    imageView6.setVisibility(View.VISIBLE);
                    imageView5.setImageBitmap(ImageUtils.loadBitmap(path));
                } else if (count == 6) {
                    imageView6.setImageBitmap(ImageUtils.loadBitmap(path));
                }

            }
            count++;
        }
    }

    /**
     * Local path per slot, with an empty string for an unused slot; index 0 is slot 1.
     */
    private String[] imagePaths = new String[] {"", "", "", "", "", ""};

    /**
     * Created on first use in capturePhoto, and onActivityResult forwards results to it.
     */
    private ImagePicker photoPicker;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            try {
                photoPicker.onActivityResult(requestCode, resultCode, intent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Incremented by each UploadTask as it starts.
     */
    int pendingUploads = 0;

    /**
     * Uploads one slot's image and, on success, writes the returned id into attachIds for that
     * slot. As an inner class it reads and writes the activity's arrays and counter directly.
     */
    class UploadTask {
        private int imageIndex;
        private String filePath;
        public String uploadedId;
        private View imageView;
        final ActivityAddWork activity = ActivityAddWork.this;

        public UploadTask(View v, int index, String path) {
            this.imageIndex = index;
            this.filePath = path;
            this.imageView = v;
        }

        public void start() {
            pendingUploads++;
            sendFile(imageView, imageIndex, filePath);
        }

        protected void sendFile(View v, int index, String path) {
            logInfo("_____send file:" + path);
            // UploadCallback receives this task, the view, the slot and the path, so the reply can
            // be matched to its slot.
            uploadFile(new File(path), new UploadCallback(this, v, index, path));
        }

        /**
         * Expects a JSON object whose status member is itself an object. If data or status is
         * missing, opt returns null and the concatenation turns it into the text "null". Parsing
         * that as an object then throws, and the error is reported through WorkSubmitTask. On
         * success the id goes to attachIds[index - 1] for slots 1 to 6, and any other index stores
         * nothing.
         */
        protected void onUploadResponse(String jsonText, View v, int index, String path) {
            try {
                JSONObject result = new JSONObject(jsonText);
                String data = "" + result.opt("data");
                String status = "" + result.opt("status");

                JSONObject statusObj = new JSONObject(status);
                // Success needs succeed to read "1"; optString gives "" when it is absent, which
                // counts as failure, clears the view's bitmap and reports the whole result.
                boolean succeed = "1".equals("" + statusObj.optString("succeed"));

                if (succeed) {
                    Logger.logDebug("set data to tag:" + data);

                    this.uploadedId = data;
                    if (index == 1) {
                        attachIds[0] = data;
                    } else if (index == 2) {
                        attachIds[1] = data;
                    } else if (index == 3) {
                        attachIds[2] = data;
                    } else if (index == 4) {
                        attachIds[3] = data;
                    } else if (index == 5) {
                        attachIds[4] = data;
                    } else if (index == 6) {
                        attachIds[5] = data;
                    }
                } else {
                    ((ImageView) v).setImageBitmap(null);
                    // report data upload error!
                    WorkSubmitTask.getInstance(ActivityAddWork.this).reportError(
                            "ActivityAddWorkError", "图片上传失败:" + result);
                }
            } catch (Exception e) {
                Logger.logException(e);
                // report data upload error!
                WorkSubmitTask.getInstance(ActivityAddWork.this).reportError("ActivityAddWorkError",
                        "" + e);
            }
        }

        /**
         * Fails early through the listener when the file is missing, empty, or cannot be opened by
         * RequestParams. Otherwise it posts a multipart form to the mobile API URL and lets
         * UploadResponseHandler pass the reply on.
         */
        protected void uploadFile(File file, UploadListener uploadCallback) {

            if (file.exists() && file.length() > 0) {
            } else {
                logError("文件不存在:" + file.getAbsolutePath());
                uploadCallback.onFailure("文件不存在:" + file.getAbsolutePath());
                return;
            }

            // A new AsyncHttpClient is built for each upload.
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            try {
                params.put("fileData", file);
            } catch (FileNotFoundException e) {
                uploadCallback.onFailure("" + e);
                return;
            }

            params.put("action", "putWorksAttach");
            params.put("viIden", AppConfig.viIden);
            params.put("comId", AppConfig.comId);
            params.put("guestId", AppConfig.guestId);
            // Request time in whole seconds since the epoch; for example, 1,234,567 ms gives
            // "1234".
            params.put("actionTime", "" + (System.currentTimeMillis() / 1000));
            params.put("type", "image");
            params.put("format", "jpg");// 类型

            Logger.logDebug(params.toString());
            String url = ApiUrls.mobileApiUrl;
            client.post(url, params, new UploadResponseHandler(this,
                    uploadCallback, file));
        }
    }

    /**
     * Receives the outcome of one upload; uploadFile calls onFailure with a message when the file
     * is missing or cannot be attached.
     */
    public interface UploadListener {
        void onSuccess(String result);

        void onFailure(String error);
    }
}
