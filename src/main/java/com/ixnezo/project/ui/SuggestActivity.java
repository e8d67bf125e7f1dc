/*
 * Feedback screen built on BaseActivity's hooks. createContentView inflates the layout and
 * initView binds the views. A click on submit reads the text field and either shows a toast when
 * it is empty or sends the text through userApi.submitFeedback with a SuggestResultListener.
 * initParams and loadData do nothing here.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.zenrovio.advertsplayer.R;

/**
 * 意见反馈页
 */
public class SuggestActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.etSuggest)
    EditText etSuggest;

    @Override
    protected void initParams() {

    }

    @Override
    @SuppressLint("InflateParams")
    protected View createContentView() {
        // The view is inflated with no parent and returned to BaseActivity to be attached; the
        // SuppressLint hides lint's warning about the null root.
        return getLayoutInflater().inflate(R.layout.pub_activity_suggest, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    @OnClick(R.id.btnSubmit)
    public void onClick(View v) {
        // Calling super first keeps BaseActivity's own click handling for every view before the
        // submit check.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSubmit:
                initHelpers();
                break;
        }
    }

    private void initHelpers() {
        String content = etSuggest.getText().toString();
        // isEmpty is true only for null or zero-length text, so text made only of spaces is still
        // submitted.
        if(TextUtils.isEmpty(content))
            showToast("您还没有输入内容哦~");
        else
            userApi.submitFeedback(content,new SuggestResultListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard tied to the feedback field is hidden whenever the page finishes.
        hideSoftInput(etSuggest);
    }
}
