/*
 * Shows one input screen whose hint, input type and length limit depend on the "type" extra ("1"
 * to "4"). Suggested labels appear as colored tags in a FlowLayout. onCreate binds the views
 * before initInput configures the field. initInput asks labelManager to fetch labels for the type
 * and also draws the cached ones at once. renderLabels is package-visible so
 * ChooseTitleLabelCallback can redraw the tags. Tag taps go to ChooseTitleSelectListener and the
 * button to ChooseTitleConfirmListener.
 */
package com.ixnezo.project.ui.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.base.UmengBaseActivity;
import com.ixnezo.project.bean.ResultLable;
import com.ixnezo.project.helper.TextInputUtils;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.ui.FlowLayout;
import com.zenrovio.advertsplayer.R;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ChooseTitleActivity extends UmengBaseActivity {
    Context context;
    @BindView(R.id.edInput)
    EditText edInput;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Supplies both the label request and the per-type cache read.
     */
    private UserApi labelManager;
    /**
     * Overwritten in initInput; callers must pass a type, because a missing extra gives null and
     * switching on a null String throws NullPointerException.
     */
    String type = "";

    public static void start(Activity context, String type, int requestCode) {
        Intent data = new Intent(context, ChooseTitleActivity.class);
        data.putExtra("type", type);
        context.startActivityForResult(data, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_choose_title);
        context = this;
        // Must exist before initInput, which uses it to load and show labels.
        labelManager = new UserApi(context);
        // Views are bound before initFlowLayout and initInput touch them.
        ButterKnife.bind(this);
        initFlowLayout();
        initInput();
    }

    private void initFlowLayout() {
        flowLayout.setSpacing(20.0F, 20);
    }

    @SuppressLint("NewApi")
    private void initInput() {
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                tvHint.setText("提示：给您的任务起个标题名吧");
                edInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "2":
                tvHint.setText("提示：您希望参与的人数");
                // Type 2 takes whole numbers of up to three digits, so at most 999.
                TextInputUtils.attachLeadingZeroWatcher(edInput);
                edInput.setHint("请输入您希望参与的人数");
                edInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                break;
            case "3":
                tvHint.setText("提示：您希望您的广告持续多长时间");
                TextInputUtils.attachLeadingZeroWatcher(edInput);
                edInput.setHint("请输入广告粘贴持续时间");
                edInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                break;
            case "4":
                tvHint.setText("提示：活动结束后每位车主获得的酬金");
                // Type 4 keeps the default input type, relies on the decimal watcher, and allows
                // five characters.
                TextInputUtils.attachDecimalWatcher(edInput);
                edInput.setHint("请输入酬金");
                edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                break;
            default:
                break;
        }
        // Fresh labels are requested, then whatever is cached for this type is drawn at once.
        loadLabels();
        showLabels();
        btnOk.setOnClickListener(new ChooseTitleConfirmListener(this));
    }

    private void loadLabels() {
        labelManager.fetchLabels(type, new ChooseTitleLabelCallback(this));
    }

    private void showLabels() {
        renderLabels(labelManager.getCachedLabels(type));
    }

    final void renderLabels(List<ResultLable> labels) {
        // Clearing first lets a later call, after the fetch, redraw without duplicate tags.
        flowLayout.removeAllViews();
        if (labels != null && labels.size() != 0) {
            for (int i = 0; i < labels.size(); i++) {
                TextView tv = new TextView(context);
                tv.setTextAppearance(context, R.style.textLable);
                tv.setText(labels.get(i).title);
                applyBackground(tv, type, labels.get(i).colors);
                // Each tag's listener holds its own TextView, so a tap knows which label was
                // chosen.
                tv.setOnClickListener(new ChooseTitleSelectListener(this, tv));
                flowLayout.addView(tv);
            }
        }
    }

    /**
     * Maps color codes "1" to "6" to indexes 0 to 5, then to a background. Type "1" uses the tuo
     * drawables; types "2" to "4" use the yuan ones. For example type "3" with color "5" gives
     * index 4 and release_icon_yuan_hui. An unknown code or type keeps the default background.
     */
    private void applyBackground(TextView tv, String type, String color) {
        // -1 matches no case below, so an unknown color sets no background.
        int colorId = -1;
        if ("1".equals(type)) {
            switch (color) {
                case "1":
                    colorId = 0;
                    break;
                case "2":
                    colorId = 1;
                    break;
                case "3":
                    colorId = 2;
                    break;
                case "4":
                    colorId = 3;
                    break;
                case "5":
                    colorId = 4;
                    break;
                case "6":
                    colorId = 5;
                    break;
                default:
                    break;
            }
            switch (colorId) {
                case 0:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_hong));
                    break;
                case 1:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_lan));
                    break;
                case 2:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_slan));
                    break;
                case 3:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_zi));
                    break;
                case 4:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_shui));
                    break;
                case 5:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_tuo_lv));
                    break;
                default:
                    break;
            }
        } else if ("2".equals(type) ||
                "4".equals(type) ||
                "3".equals(type)) {
            switch (color) {
                case "1":
                    colorId = 0;
                    break;
                case "2":
                    colorId = 1;
                    break;
                case "3":
                    colorId = 2;
                    break;
                case "4":
                    colorId = 3;
                    break;
                case "5":
                    colorId = 4;
                    break;
                case "6":
                    colorId = 5;
                    break;
                default:
                    break;
            }
            switch (colorId) {
                case 0:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_hong));
                    break;
                case 1:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_lan));
                    break;
                case 2:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_slan));
                    break;
                case 3:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_zi));
                    break;
                case 4:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_hui));
                    break;
                case 5:
                    tv.setBackground(getResources().getDrawable(R.drawable.release_icon_yuan_lv));
                    break;
                default:
                    break;
            }
        }
    }
}
