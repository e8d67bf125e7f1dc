/*
 * Collects a vehicle's exterior photos, brand and model, area, monthly price, plate number and
 * driving license photo, then submits them as a car certification. When started through startEdit
 * with isModify true, the form is prefilled from an IndexVehicle. loadData builds the photo grid
 * before filling it. Picker screens send their results back through onActivityResult, keyed by the
 * request-code fields. On submit, after validation, initViews walks the grid by uploadIndex.
 * Remote photos contribute their last path segment; local ones go to userApi.uploadImageFile.
 * After the photos, uploadLicense handles the license and submitWithLicense sends everything
 * through userApi.submitCarOrder.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnezo.project.adapter.PhotoAdapter;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.IPhoto;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.bean.Photo;
import com.ixnezo.project.helper.TextInputUtils;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.project.ui.ChooseCarBrandActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.util.LogOut;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CarAuthActivity extends BaseActivity {
    /**
     * These are constant variables, so they can serve as case labels in onActivityResult's switch.
     */
    private final int requestPhotos = 1;
    private final int requestLicense = 2;
    private final int requestModel = 3;
    private final int requestArea = 4;
    @BindView(R.id.gv_car_photo)
    GridView gv_car_photo;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvAuthArea)
    TextView tvAuthArea;
    @BindView(R.id.tvAboutPrice)
    TextView tvAboutPrice;
    @BindView(R.id.edCarNumber)
    EditText edCarNumber;
    @BindView(R.id.igvDriverLicense)
    ImageView igvDriverLicense;
    PhotoAdapter photoAdapter;
    /**
     * Grid position of the next photo for initViews to handle; submit resets it to 0 before each
     * pass.
     */
    int uploadIndex;
    private IndexVehicle iCar;
    /**
     * Holds the ids from ChooseCarBrandActivity, or brand-brand_two-version in edit mode; submit
     * checks this value, not the text in tvModel.
     */
    private String model;
    private String area;
    private String price;
    private String carnumber;
    /**
     * Starts as an empty string so submit's isEmpty check catches a missing license and the
     * startsWith calls in uploadLicense never see null.
     */
    private String licensePath = "";
    /**
     * Photo names collected in grid order during a pass and passed to submitCarOrder.
     */
    List<String> uploadedUrls = new ArrayList<String>();
    private boolean isModify = false;
    /**
     * Stays null for a new certification and is set from iCar.c_id only by fillFromVehicle.
     */
    private String vehicleId;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_carauth, null);
    }

    /**
     * Starts without extras, so loadData finds no vehicle and isModify is false.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CarAuthActivity.class));
    }

    @Deprecated
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CarAuthActivity.class), requestCode);
    }

    /**
     * The extras written here are read back in loadData under the same keys; IndexVehicle must be
     * Serializable for putExtra.
     */
    public static void startEdit(Activity activity, IndexVehicle iCar, boolean isModify, int requestCode) {
        Intent data = new Intent(activity, CarAuthActivity.class);
        data.putExtra("vehicle", iCar);
        data.putExtra("isModify", isModify);
        activity.startActivityForResult(data, requestCode);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        iCar = (IndexVehicle) getIntent().getSerializableExtra("vehicle");
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (isModify) {
            actionBarRightText.setText("确认修改");
        } else {
            actionBarRightText.setText("提交");
        }
        // The area defaults to the user's province in both modes.
        tvAuthArea.setText(userApi.getProvince());
        // The grid must exist before fillFromVehicle runs, because filling removes the trailing
        // add-picture item from the adapter.
        initHelpers();
        if (isModify) {
            fillFromVehicle();
        }
    }

    @Override
    protected void initParams() {
        actionBarRightText.setVisibility(View.VISIBLE);
        actionBarRightText.setText("提交");
        // The right-hand action bar text acts as a button; its clicks go to CarAuthClickListener.
        actionBarRightText.setOnClickListener(new CarAuthClickListener(this));
    }

    @Override
    @OnClick({R.id.igvDriverLicense, R.id.layoutModel, R.id.igvGuide, R.id.layoutAboutPrice})
    public void onClick(View v) {
        // The base class sees the click before the views handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutModel:
                ChooseCarBrandActivity.start(activity, requestModel);
                break;
            case R.id.igvGuide:
                HelpGuideActivity.start(activity);
                break;
            case R.id.layoutAboutPrice:
                showPriceDialog();
                break;
            case R.id.igvDriverLicense:
                // The license result comes back under requestLicense and is shown in
                // igvDriverLicense.
                startActivityForResult(new Intent(activity, TakePhotoActivity.class), requestLicense);
                break;
            default:
                break;
        }
    }

    private void initHelpers() {
        photoAdapter = new PhotoAdapter(activity);
        // getDimension returns pixels, so spacing is ten times db_5 truncated to int; for example
        // 7.5px gives 75.
        float density = getResources().getDimension(R.dimen.db_5);
        photoAdapter.setColumns(4, (int) (density * 10));
        photoAdapter.setSelectable(true);
        photoAdapter.setOnPhotoRemoveListener(new CarAuthPhotoDeleteListener(this));
        // The placeholder has a null path and the add-picture drawable and sits last in the grid;
        // initViews treats a null path as the end of the real photos.
        photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
        photoAdapter.setOnPhotoClickListener(new CarAuthPhotoItemClickListener(this));
        gv_car_photo.setAdapter(photoAdapter);
    }

    final void initViews() {
        try {
            // A pass from the first photo starts an empty list, so a repeated submit does not
            // append names twice.
            if (uploadIndex == 0) {
                uploadedUrls.clear();
            }
            int n = photoAdapter.getCount();
            // The index can pass the end when the grid holds nine photos and no placeholder; the
            // license step follows then as well.
            if (uploadIndex < n) {
                IPhoto photo = photoAdapter.getItem(uploadIndex);
                if (photo.getPhotoPath() != null) {
                    String imgPath = photo.getPhotoPath();
                    if (imgPath.startsWith("http://") || imgPath.startsWith("https://")) {
                        imgPath = UrlListUtils.lastPathSegment(imgPath);
                        uploadedUrls.add(imgPath);
                        uploadIndex++;
                        // Recurses once per consecutive remote photo, so the depth is bounded by
                        // the grid size.
                        initViews();
                    } else {
                        // The upload is asynchronous; this call returns and the walk continues
                        // only when initViews is called again.
                        userApi.uploadImageFile(imgPath, new CarAuthUploadCallback(this));
                    }
                } else {
                    uploadLicense();
                }
            } else {
                uploadLicense();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void submit() {
        area = tvAuthArea.getText().toString();
        price = tvAboutPrice.getText().toString();
        carnumber = edCarNumber.getText().toString();
        // The adapter always holds the placeholder while photos are fewer than nine, so fewer than
        // two items means no photo was added.
        if (photoAdapter == null || photoAdapter.getCount() < 2) {
            showToast("请选择车辆外观图片");
            return;
        }
        if (TextUtils.isEmpty(model)) {
            showToast("请选择品牌型号");
            return;
        } else if (TextUtils.isEmpty(area)) {
            showToast("请选择认证区域");
            return;
        } else if (TextUtils.isEmpty(price) || price.substring(0, 1).equals("0")) {
            showToast("请输入指派价格");
            return;
        } else if (TextUtils.isEmpty(carnumber)) {
            showToast("请输入车牌号");
            return;
        } else if (!StringUtil.isCarnumberNO(carnumber)) {
            showToast("您输入的车牌号不合法");
            return;
        } else if (TextUtils.isEmpty(licensePath)) {
            showToast("请选择您的行驶证照片");
            return;
        }
        // The unit suffix is stripped: "300元/月" gives index 3 and price "300". This needs the
        // suffix in the displayed text, as fillFromVehicle writes it.
        int index=price.indexOf("元/月");
        LogOut.d(tag,"indexOf-----:"+index);
        price=price.substring(0,index);
        // Every submission restarts the walk at the first grid item.
        uploadIndex = 0;
        initViews();
    }

    private void uploadLicense() {
        // An http or https license path is already stored remotely, as in edit mode, so only its
        // last path segment is sent. A local path is uploaded first, with CarAuthStringCallback.
        if (licensePath.startsWith("http://") || licensePath.startsWith("https://")) {
            submitWithLicense(UrlListUtils.lastPathSegment(licensePath));
        } else {
            userApi.uploadImageFile(licensePath, new CarAuthStringCallback(this));
        }
    }

    /**
     * Package-private so listener and callback classes in this package can finish the submission
     * with the license name.
     */
    final void submitWithLicense(String url) {
        userApi.submitCarOrder(vehicleId, uploadedUrls, model, area, price, url, carnumber,
                new CarAuthFinishCallback(this));
    }

    /**
     * 输入价格
     */
    private void showPriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请输入指派价格");
        View view = getLayoutInflater().inflate(R.layout.include_edittext, null);
        final EditText ed = (EditText) view.findViewById(R.id.edInput);
        // The decimal watcher limits what can be typed. CarPriceDialogListener gets the EditText
        // so it can read the value when Save is pressed.
        TextInputUtils.attachDecimalWatcher(ed);
        builder.setView(view);
        builder.setPositiveButton("保存", new CarPriceDialogListener(this, ed)).setNegativeButton("取消", null);
        builder.show();
    }

    private void fillFromVehicle() {
        if (iCar != null) {
            // For example brand 12, brand_two 34 and version 56 give "12-34-56".
            model = iCar.brand + "-" + iCar.brand_two + "-" + iCar.version;
            vehicleId = iCar.c_id;
            tvModel.setText(iCar.brand_title);
            tvAuthArea.setText(userApi.getProvince());
            tvAboutPrice.setText(iCar.price + "元/月");
            edCarNumber.setText(iCar.plate);
            // Joining the base URL and the file name yields an http(s) address, so uploadLicense
            // later takes its remote branch.
            licensePath = iCar.image_url + "/" + iCar.license_image;
            Glide.with(activity).load(licensePath).into(igvDriverLicense);
            List<String> imageList = UrlListUtils.prefixUrls(iCar.image_url, iCar.image_all);
            if (imageList != null) {
                // Each image replaces the trailing placeholder, and the placeholder is added back
                // while n is below 9. Starting from one item, the first image leaves photo plus
                // placeholder (count 2). When n reaches 9, the ninth photo replaces the
                // placeholder and none is added back.
                for (int i = 0; i < imageList.size(); i++) {
                    int n = photoAdapter.getCount();
                    photoAdapter.removeItem(n - 1);
                    photoAdapter.addItem(new Photo(imageList.get(i), 0));
                    if (n < 9) {
                        photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestPhotos:
                if (data != null) {
                    // Names from any earlier pass are dropped once new photos are picked.
                    uploadedUrls.clear();
                    ArrayList<String> items = TakePhotoActivity.getResultPaths(data);
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            int n = photoAdapter.getCount();
                            photoAdapter.removeItem(n - 1);
                            // Same placeholder swap as in fillFromVehicle, with the same cap of
                            // nine.
                            photoAdapter.addItem(new Photo(items.get(i), 0));
                            if (n < 9) {
                                photoAdapter.addItem(new Photo(null, R.drawable.btn_addpic));
                            }
                        }
                    }
                }
                break;
            case requestLicense:
                if (data != null) {
                    licensePath = TakePhotoActivity.getResultPath(data);
                    if (!TextUtils.isEmpty(licensePath)) {
                        // An http path is loaded as a URL; any other path is treated as a local
                        // file.
                        if (licensePath.startsWith("http://")) {
                            Glide.with(activity).load(licensePath).into(igvDriverLicense);
                        } else {
                            Glide.with(activity).load(new File(licensePath)).into(igvDriverLicense);
                        }
                    }
                }
                break;
            case requestModel:
                if (data != null) {
                    tvModel.setText(ChooseCarBrandActivity.getResultNames(data));
                    // tvModel shows the names, while model keeps the ids that are submitted.
                    model = ChooseCarBrandActivity.getResultIds(data);
                }
                break;
            case requestArea:
                if (data != null) {
                    // The picked area arrives in the "result" extra.
                    tvAuthArea.setText(data.getStringExtra("result"));
                }
                break;
            default:
                break;
        }
    }
}
