/*
 * Collects the inputs for a new task: an advert image, a topic, minimum and maximum person counts,
 * a duration in days, a reward, an application end date and a pasting start date. Taps on the
 * bound views open picker activities with distinct request codes, and onActivityResult writes each
 * returned value into the matching view or into imagePath. initHelpers reads everything back,
 * checks it in a fixed order and stops at the first problem with a toast. When every check passes,
 * it derives an end date from the start date plus the duration and passes all values to
 * AddTask2Activity.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.project.helper.TextInputUtils;
import com.ixnezo.project.ui.SetDatePopuActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.util.Date;

/**
 * The layout is inflated with a null parent, which the suppressed lint check would otherwise flag.
 */
@SuppressLint("InflateParams")
public class AddTaskActivity extends BaseActivity {
    /**
     * Each of these codes is also a case label in onActivityResult, which is legal because these
     * final fields have constant initializers. The date pickers are launched with the literals 2
     * and 3 in onClick, so those literals must stay equal to the first two codes.
     */
    private final int applyEndDateRequestCode = 2;//报名截止时间
    private final int putUpStartDateRequestCode = 3;//开始粘贴时间
    private final int photoRequestCode = 4;//上传广告图
    private final int advertisingRequestCode = 5;//广告主题
    private final int minPersonRequestCode = 6;//最少人数
    private final int maxPersonRequestCode = 7;//最多人数
    private final int severalDaysRequestCode = 8;//粘贴持续时间
    private final int rewardRequestCode = 9;//活动报酬
    /**
     * Path or URL of the chosen advert image. It stays null until a photo result arrives, and
     * initHelpers refuses to continue while it is null or empty.
     */
    private String imagePath;

    /**
     * Launches with no extras, so every field starts empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_task_add,  null);
    }

    @BindView(R.id.tvApplyEndDate) //报名截止时间
    TextView tvApplyEndDate;
    @BindView(R.id.tvPutUpStartDate)//开始粘贴时间
    TextView tvPutUpStartDate;
    @BindView(R.id.tvShowHint)//点击上传广告图提示文字控件
    TextView tvShowHint;
    @BindView(R.id.edAdvertising)//广告主题
    EditText edAdvertising;
    @BindView(R.id.edMinPersonNum)//最少人数
    EditText edMinPersonNum;
    @BindView(R.id.edMaxPersonNum)//最多人数
    EditText edMaxPersonNum;
    @BindView(R.id.edSeveralDays)//粘贴持续时间
    EditText edSeveralDays;
    @BindView(R.id.edReward)//活动报酬
    EditText edReward;
    @BindView(R.id.igvShow)//点击上传广告图
    ImageView igvShow;

    @Override
    protected void initView() {
        // Binding must come first, because the view fields stay null until ButterKnife.bind fills
        // them and the watcher calls below dereference them.
        ButterKnife.bind(this);
        TextInputUtils.attachDecimalWatcher(edReward);
        TextInputUtils.attachLeadingZeroWatcher(edMinPersonNum);
        TextInputUtils.attachLeadingZeroWatcher(edMaxPersonNum);
        TextInputUtils.attachLeadingZeroWatcher(edSeveralDays);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initParams() {
        // The right-hand action bar text becomes the 下一步 button, handled by an
        // AddTaskClickListener that receives this activity.
        actionBarRightText.setVisibility(View.VISIBLE);
        actionBarRightText.setText("下一步");
        actionBarRightText.setOnClickListener(new AddTaskClickListener(this));
    }
    @Override
    @OnClick({R.id.igvShow, R.id.layoutApplyEndDate, R.id.layoutPutUpStartDate,
              R.id.edAdvertising, R.id.edMinPersonNum, R.id.edMaxPersonNum, R.id.edSeveralDays,R.id.edReward,})
    public void onClick(View view) {
        // Every view listed in @OnClick arrives here through the generated binder, and the switch
        // on the view id decides which picker opens.
        super.onClick(view);
        String str_Days;
        switch (view.getId()) {
            case R.id.igvShow:
                // The photo picker's result comes back under photoRequestCode and sets imagePath.
                TakePhotoActivity.start(activity, 3, 1, 0, 0, photoRequestCode);
                break;
            case R.id.edAdvertising://广告主题
                ChooseTitleActivity.start(activity, "1", advertisingRequestCode);
                break;
            case R.id.edMinPersonNum://最少人数
                // Minimum and maximum share chooser type "2" but use separate request codes, and
                // the code is what routes the result to the right field.
                ChooseTitleActivity.start(activity, "2", minPersonRequestCode);
                break;
            case R.id.edMaxPersonNum://最多人数
                ChooseTitleActivity.start(activity, "2", maxPersonRequestCode);
                break;
            case R.id.layoutApplyEndDate: {// 报名截止日期
                  // The elapsed-time log only measures the date computation below.
                  long strTime = System.currentTimeMillis();
                str_Days = DateUtils.addDaysAndHours(DateUtils.formatDayFromMillis(new Date().getTime()), 1, 0);
                LogOut.d("ixnezo","耗时："+(System.currentTimeMillis()-strTime));
                // The picker's first argument is derived from today's date through addDaysAndHours
                // with 1 and 0, and the second is the field's current text. Request code 2 equals
                // applyEndDateRequestCode.
                SetDatePopuActivity.launchWithDates(activity, str_Days, tvApplyEndDate.getText().toString(), 2);
                break;
                }
            case R.id.layoutPutUpStartDate://开始粘贴时间
                // The first argument depends on whether an application end date is set. With one,
                // it is that date passed through addDaysAndHours with 4. Without one, it is the
                // same today-based value the end-date picker uses. The offset 4 must match the one
                // in onActivityResult.
                str_Days = tvApplyEndDate.getText().toString();
                if (!TextUtils.isEmpty(str_Days)) {
                    str_Days = DateUtils.addDaysAndHours(str_Days, 4, 0);
                    SetDatePopuActivity.launchWithDates(activity, str_Days, tvPutUpStartDate.getText().toString(), 3);

                }else {
                    str_Days = DateUtils.addDaysAndHours(DateUtils.formatDayFromMillis(new Date().getTime()), 1, 0);
                    SetDatePopuActivity.launchWithDates(activity, str_Days, tvPutUpStartDate.getText().toString(), 3);
                }
                break;
            case R.id.edSeveralDays://粘贴持续时间
                ChooseTitleActivity.start(activity, "3", severalDaysRequestCode);
                break;
            case R.id.edReward://活动报酬
                ChooseTitleActivity.start(activity, "4", rewardRequestCode);
                break;
            default:
                break;
        }
    }

    //加载数据检查数据并且传值至AddTask2Activity
    final void initHelpers() {
       // Any exception, such as parseInt failing on a non-numeric or out-of-range count, is
       // printed and a toast asks the user to re-enter the input; no navigation happens.
       try{
           String str_applyEnd = tvApplyEndDate.getText().toString();//报名截止时间
        String str_putUpStart = tvPutUpStartDate.getText().toString();//开始粘贴时间
           String advertising= edAdvertising.getText().toString();//广告主题
           String minPerson= edMinPersonNum.getText().toString();//最少人数
           String maxPerson= edMaxPersonNum.getText().toString();//最多人数
        String severalDays= edSeveralDays.getText().toString();//粘贴持续时间
        String reward= edReward.getText().toString();//活动报酬
        // Checks run in this order and the first failing one toasts and returns, so the user sees
        // one message at a time.
        if (TextUtils.isEmpty(imagePath)) {
            showToast("请选择广告图");
            return;
        }
           if (TextUtils.isEmpty(advertising)) {
               showToast("请输入任务主题");
               return;
           }
           if (TextUtils.isEmpty(minPerson)) {
               showToast("请输入最少人数");
               return;
           }
           // parseInt runs only after the emptiness check, and non-numeric text throws into the
           // catch below.
           if (Integer.parseInt(minPerson)==0) {
               showToast("最少人数不能为0");
               return;
           }
           if (TextUtils.isEmpty(maxPerson)) {
               showToast("请输入最多人数");
               return;
           }
           if (Integer.parseInt(maxPerson)==0) {
               showToast("最多人数不能为0");
               return;
           }
           // Equal counts pass. For example, min 5 and max 3 gives -2 and is rejected, while 5 and
           // 5 gives 0 and continues.
           if (Integer.parseInt(maxPerson)-Integer.parseInt(minPerson)<0){
               showToast("您输入的人数要求不合法，请重新输入");
               return;
           }
        if (TextUtils.isEmpty(str_applyEnd)) {
            showToast("请选择报名截止时间");
            return;
        }
           // The end date is accepted only when millisSince returns a negative value.
           long interval=DateUtils.millisSince(str_applyEnd);
           if (interval>=0){
                showToast("报名截止时间必须是当天之后的时间");
                return;
           }

        if (TextUtils.isEmpty(str_putUpStart)) {
            showToast("请选择开始粘贴时间");
            return;
        }
           // A result of zero is rejected as well as a negative one.
           long i=DateUtils.millisBetween(str_applyEnd,str_putUpStart);
           if (i<=0){
               showToast("您选择的开始粘贴时间和报名截止时间不合法，请重新选择");
               return;
           }

           if (TextUtils.isEmpty(severalDays)) {
               showToast("请选择粘贴持续时间");
               return;
           }
           if (Integer.parseInt(severalDays)==0) {
               showToast("粘贴持续时间最少为1天");
               return;
           }
           if (TextUtils.isEmpty(reward)) {
               showToast("请输入活动报酬");
               return;
           }

           // The end of pasting is the start instant plus the day count times getMillisPerDay().
           // For example, a duration of 3 adds three day-lengths to parseToMillis of the start
           // date, and formatDayFromMillis turns the sum back into a day string.
           long resultTime=Integer.parseInt(severalDays)*DateUtils.getMillisPerDay()+DateUtils.parseToMillis(str_putUpStart);
           String endPasteDate=DateUtils.formatDayFromMillis(resultTime);

        // Everything is passed on as the strings read above, and endPasteDate is the only derived
        // value.
        AddTask2Activity.start(activity,imagePath,advertising,minPerson,maxPerson,str_applyEnd,str_putUpStart,endPasteDate,severalDays,reward);
       }catch (Exception e){
           e.printStackTrace();
           showToast("您输入的内容不合法，请重新输入");
       }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only when a result intent is present. Both date pickers return their
        // value under "str_Days_1", and the choosers return theirs under "title".
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case applyEndDateRequestCode: //报名截止时间
                if (data != null) {
                    tvApplyEndDate.setText(data.getStringExtra("str_Days_1"));
                    String StartDate = tvPutUpStartDate.getText().toString();
                    // When a start date already exists, the earliest allowed start is recomputed
                    // as the new end date passed through addDaysAndHours with 4. If that value is
                    // after the existing start date, the start date is cleared so the user must
                    // pick it again.
                    if (!TextUtils.isEmpty(StartDate)){
                        Date date_new = DateUtils.parseWithPattern(StartDate, "yyyy-MM-dd");
                        Date date_new_end = DateUtils.parseWithPattern(tvApplyEndDate.getText().toString(),  "yyyy-MM-dd");
                        StartDate = DateUtils.addDaysAndHours(tvApplyEndDate.getText().toString(), 4, 0);
                        Date new_startDate = DateUtils.parseWithPattern(StartDate, "yyyy-MM-dd");
                        if (new_startDate.after(date_new)){
                            tvPutUpStartDate.setText("");

                        }
                    }
                }
                break;
            case putUpStartDateRequestCode://开始粘贴时间
                if (data != null) {
                    tvPutUpStartDate.setText(data.getStringExtra("str_Days_1"));
                }
                break;
            case photoRequestCode://上传广告图
                if (null != data) {
                    // imagePath is replaced even when the returned path is empty, and the hint is
                    // hidden before the path is checked.
                    String path = TakePhotoActivity.getPhotoPath(data);
                    imagePath = path;
                    igvShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    tvShowHint.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(path)) {
                        if (path.startsWith("http://")) {
                            Glide.with(activity).load(path).into(igvShow);
                        } else {
                            Glide.with(activity).load(new File(path)).into(igvShow);
                        }
                    }
                }
                break;
            case advertisingRequestCode://广告主题
                if (data != null) {
                    String value = data.getStringExtra("title");
                    edAdvertising.setText(value);
                }
                break;
            case minPersonRequestCode://最少人数
                if (data != null) {
                    String value = data.getStringExtra("title");
                    edMinPersonNum.setText(value);
                }
                break;
            case maxPersonRequestCode://最多人数
                if (data != null) {
                    String value = data.getStringExtra("title");
                    edMaxPersonNum.setText(value);
                }
                break;
            case severalDaysRequestCode://粘贴持续时间
                if (data != null) {
                    String value = data.getStringExtra("title");
                    edSeveralDays.setText(value);
                }
                break;
            case rewardRequestCode://活动报酬
                if (data != null) {
                    String value = data.getStringExtra("title");
                    edReward.setText(value);
                }
                break;
            default:
                break;
        }
    }

}
