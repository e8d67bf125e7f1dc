/*
 * Screen for applying to a task. start puts the task id, and optionally a designate-task flag,
 * into the Intent; loadData reads them, sets the confirm button's label and requests the user's
 * address info. The two checkboxes act as a single choice between mode 1 (cooperating area) and
 * mode 2 (copying and reposting oneself), and btnOk turns that choice into a submitApply call. An
 * address picked in AddressListActivity comes back through onActivityResult, which stores it and
 * shows its name, phone and text. submitApply then sends address.a_id to the server.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.Address;
import com.ixnezo.project.ui.user.AddressListActivity;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

public class TaskOkApplyActivity extends BaseActivity {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.cbCooperationArea)
    CheckBox cbCooperationArea;
    @BindView(R.id.cbSelfCopy)
    CheckBox cbSelfCopy;

    /**
     * Null until an address comes back from the picker or mode 1 is submitted. onActivityResult
     * replaces it, and submitApply reads a_id from it.
     */
    Address address;
    //配合地区
    private final int applyMode = 1;//配合地区投放:1,自己复制转载:2
    private String taskId;
    /**
     * When true, submitting calls addTaskCar instead of signUp, and the button shows a different
     * label.
     */
    private boolean designateTask=false;

    public static void start( Activity activity, String taskId) {
        Intent intent = new Intent(activity, TaskOkApplyActivity.class);
        intent.putExtra("p_id",taskId);
        activity.startActivity(intent);
    }
    public static void start( Activity activity, String taskId,boolean isDesignateTask) {
        Intent intent = new Intent(activity, TaskOkApplyActivity.class);
        intent.putExtra("p_id",taskId);
        intent.putExtra("isDesignateTask",isDesignateTask);
        activity.startActivity(intent);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_ok_apply, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // Both extras come from start. The two-argument start never sets isDesignateTask, so it
        // reads as false here.
        taskId = getIntent().getStringExtra("p_id");
        designateTask = getIntent().getBooleanExtra("isDesignateTask",false);
        btnOk.setText(designateTask?"确认":"确认报名");
        userApi.fetchAddressInfo(new AddressLoadCallback(this));
    }

    @Override
    protected void initParams() {
        actionBarRightImage.setVisibility(View.VISIBLE);
        Drawable expandImg = getResources().getDrawable(R.drawable.tongyong_icon_bangzhu);
        actionBarRightImage.setImageDrawable(expandImg);
        actionBarRightImage.setOnClickListener(new TaskOkApplyHelpClickListener(this));
    }
    @Override
    @OnClick({R.id.btnSelect,R.id.tvFind,R.id.cbSelfCopy,R.id.cbCooperationArea,R.id.btnOk})
    public void onClick(View v) {
        super.onClick(v);
        // Each checkbox case sets both boxes explicitly, so after either click exactly one box is
        // checked, whatever its own toggle did.
        switch (v.getId()){
            case R.id.btnSelect:
                // The 1 here is the same request code that onActivityResult handles.
                AddressListActivity.start(activity,true,1);
                break;
            case R.id.tvFind:
                LineButtomCooperationListActivity.start(activity);
                break;
            case R.id.cbSelfCopy:
                cbSelfCopy.setChecked(true);
                cbCooperationArea.setChecked(false);
                break;
            case R.id.cbCooperationArea:
                cbSelfCopy.setChecked(false);
                cbCooperationArea.setChecked(true);
                break;
            case R.id.btnOk:
                // Cooperating area wins if both boxes are checked. If neither is checked, nothing
                // is submitted.
                if(cbCooperationArea.isChecked()){
                    submitApply(1);
                }else if(cbSelfCopy.isChecked()){
                    submitApply(2);
                }
                break;
        }
    }

    private void submitApply(int applyMode) {
        // applyMode 配合地区投放:1,自己复制转载:2
        if(applyMode==2){
            if(address==null || address.a_id==null){
                showToast("您没有添加收货地址");
                return;
            }
        }else if(applyMode==1){
            // Mode 1 works without a picked address. An empty Address is substituted so that
            // address.a_id can be read below without a null address.
            if(address==null){
                address=new Address();
            }
        }

        if(designateTask){
            // The designate path passes a fixed 1 and the mode as a string; the other path passes
            // the mode as an int.
            userApi.addTaskCar(taskId,1,address.a_id,applyMode+"",new ApplyFinishCallback(this));
        }else{
            userApi.signUp(taskId,applyMode,address.a_id,new TaskOkApplyLoginRedirectCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 1:
                // A result with no data, or with no selectAddress extra, leaves the current
                // address and its texts unchanged.
                if(data==null){
                    return;
                }

                Address s = (Address) data.getSerializableExtra("selectAddress");
                LogOut.d(tag,"===="+s);
                if(s==null){
                    return;
                }

                address = s;
                tvAddress.setText(address.address);
                tvPhone.setText(address.tel);
                tvName.setText(address.name);

                break;
        }
    }
}
