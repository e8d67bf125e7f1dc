package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.adapter.PhotoAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.bean.Photo;
import com.ixnezo.project.ui.ChooseCityActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.ui.NoScrollGridView;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加任务
 */
@SuppressLint("InflateParams")
public class AddTask2Activity extends BaseActivity {

    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    @BindView(R.id.edVehicleRequirements)
    EditText edVehicleRequirements;

    @BindView(R.id.tvAreaRequirements)
    TextView tvAreaRequirements;

    @BindView(R.id.edTaskRequirements)
    EditText edTaskRequirements;

    PhotoAdapter photoAdapter;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_add2, null);
    }

    /**
     * Packs the first step's values as String extras under the keys that loadData reads back.
     */
    public static void start(Activity activity, String imagePath, String title, String minPeople, String maxPeople,
                             String bendTime, String zstarTime, String zendTime, String severalDays, String priceStr) {
        Intent intent = new Intent(activity, AddTask2Activity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("title", title);
        intent.putExtra("min_people", minPeople);
        intent.putExtra("max_people", maxPeople);
        intent.putExtra("bend_time", bendTime);
        intent.putExtra("zstar_time", zstarTime);
        intent.putExtra("zend_time", zendTime);
        intent.putExtra("severalDays", severalDays);
        intent.putExtra("priceStr", priceStr);
        activity.startActivity(intent);
    }

    /**
     * Cleared, and the 下一步 button re-enabled, every time the screen resumes, so returning from
     * another screen makes the button usable again.
     */
    boolean busy = false;

    @Override
    protected void onResume() {
        super.onResume();
        busy = false;
        actionBarRightText.setEnabled(true);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    private String imagePath;

    String title;

    String minPeople, maxPeople;

    String bendTime;

    String zstarTime, zendTime;
    String priceStr;

    LoadingDialog loadingDialog;

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // Without an intent nothing is read and initHelpers is skipped, leaving the grid without
        // an adapter.
        if (intent == null) {
            return;
        }
        imagePath = intent.getStringExtra("imagePath");
        title = intent.getStringExtra("title");
        minPeople = intent.getStringExtra("min_people");
        maxPeople = intent.getStringExtra("max_people");
        bendTime = intent.getStringExtra("bend_time");
        zstarTime = intent.getStringExtra("zstar_time");
        zendTime = intent.getStringExtra("zend_time");
        priceStr = intent.getStringExtra("priceStr");
        loadingDialog = DialogHelper.createLoadingDialog(this);
        initHelpers();
    }

    private void initHelpers() {
        photoAdapter = new PhotoAdapter(activity);
        float px__5 = getResources().getDimension(R.dimen.db_5);
        // Passes ten times the db_5 dimension, truncated to int; for example 7.5f becomes 75.
        photoAdapter.setColumns(4, (int) (px__5 * 10));
        photoAdapter.setSelectable(true);
        photoAdapter.setOnPhotoRemoveListener(new PhotoRemovedListener(this));
        // The grid starts with a single entry, the add-picture placeholder, whose path is null;
        // initViews treats a null path as the end of the real photos.
        photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
        photoAdapter.setOnPhotoClickListener(new PhotoItemClickListener(this));
        gridView.setAdapter(photoAdapter);
    }

    String vehicleRequirements;
    String areaRequirements;
    String taskRequirements;

    int photoIndex;
    List<String> photoPaths = new ArrayList<>();
    String pendingText;

    // Walks the selected photos one by one; remote ones are kept, local ones are uploaded first
    final void initViews() {
        // Only a fresh walk, begun by collectInputs setting photoIndex to 0, clears paths from an
        // earlier attempt; re-entries with a higher index keep them.
        if (photoIndex == 0) {
            photoPaths.clear();
        }

        int count = photoAdapter.getCount();
        if (photoIndex < count) {
            IPhoto item = photoAdapter.getItem(photoIndex);
            if (item.getPhotoPath() != null) {
                String path = item.getPhotoPath();
                // Remote photos need no upload: the path is recorded and the walk recurses to the
                // next index, once per such photo.
                if (path.startsWith("http://")) {
                    photoPaths.add(path);
                    photoIndex++;
                    initViews();
                } else {
                    // A local file is uploaded instead; the walk stops here and AddTaskCallback
                    // receives the result, so photoIndex is not advanced on this path.
                    userApi.uploadImageFile(path, new AddTaskCallback(this));
                }
            } else {
                // 上传
                uploadImage();
            }
        } else {
            // Past the last adapter item, as when nine photos leave no placeholder, the main image
            // upload runs.
            uploadImage();
        }
    }

    /**
     * Copies the three text inputs into fields before the upload chain starts, then restarts the
     * photo walk from the first grid item.
     */
    final void collectInputs() {
        vehicleRequirements = edVehicleRequirements.getText().toString();
        areaRequirements = tvAreaRequirements.getText().toString();
        taskRequirements = edTaskRequirements.getText().toString();
        // 获取图片
        photoIndex = 0;
        initViews();
    }

    /**
     * Always sends the imagePath taken from the start() extras, and TaskImageUploadCallback
     * handles the result.
     */
    private void uploadImage() {
        userApi.uploadImageFile(imagePath, new TaskImageUploadCallback(this));
    }

    @Override
    protected void initParams() {
        actionBarRightText.setVisibility(View.VISIBLE);
        actionBarRightText.setText("下一步");
        // The 下一步 button's handler is AddTaskNextClickListener, which is given this activity.
        actionBarRightText.setOnClickListener(new AddTaskNextClickListener(this));
    }


    @Override
    @OnClick({R.id.layoutAreaRequirements})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutAreaRequirements:
                // Opens the city chooser with area_requestCode; its "result" extra comes back in
                // onActivityResult and fills tvAreaRequirements.
                ChooseCityActivity.start(activity, "选择省份", area_requestCode);
                break;
        }
    }

    /**
     * Used as case labels in onActivityResult, which is allowed because final fields with constant
     * initializers are compile-time constants.
     */
    final private int photo_requestCode = 1;
    final private int area_requestCode = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case photo_requestCode:
                if (data != null) {
                    // A returned photo list discards previously collected remote paths; the next
                    // collectInputs walk rebuilds them.
                    photoPaths.clear();
                    ArrayList<String> photos = TakePhotoActivity.getResultPhotos(data);
                    if (photos != null) {
                        for (int i = 0; i < photos.size(); i++) {
                            int count = photoAdapter.getCount();
                            // Each photo replaces the trailing placeholder, and a new placeholder
                            // is added back while the grid held fewer than nine items: starting
                            // from [+], photos A and B give [A,+], then [A,B,+].
                            photoAdapter.removeItem(count - 1);
                            photoAdapter.addItem(new Photo(photos.get(i), 0));
                            if (count < 9) {
                                photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
                            }
                        }
                    }
                }
                break;
            case area_requestCode:
                if (data != null) {
                    // Without result data the area text is left unchanged.
                    tvAreaRequirements.setText(data.getStringExtra("result"));
                }
                break;
        }
    }
}
