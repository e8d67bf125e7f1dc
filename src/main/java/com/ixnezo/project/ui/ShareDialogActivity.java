/*
 * Share dialog activity that picks a social platform and shares a ShareBean through the Umeng SDK.
 * Callers use start, which puts the bean in the intent. onCreate inflates the layout, binds the
 * views and reads the bean back. onClick maps each platform button to a SHARE_MEDIA value and
 * passes the bean's desc, url, title and icon to ShareHelper.sharePlatform with a
 * ShareDialogFinisher callback. Cancel and the pop layout close the dialog. onActivityResult
 * forwards results to UMShareAPI.
 */
package com.ixnezo.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.ShareBean;
import com.ixnezo.ui.ButtonTouch;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.share.ShareHelper;

/**
 * 分享对话框，统一处理分享逻辑
 */

public class ShareDialogActivity extends FragmentActivity {

    /**
     * The key is prefixed with the full class name so it cannot clash with other extras in the
     * same intent.
     */
    private static final String EXTRA_SHARE_BEAN = "com.ixnezo.project.ui.ShareDialogActivity.extra_share_bean";

    @BindView(R.id.btn_share_wx_circle)
    ButtonTouch mBtnShareWxCircle;
    @BindView(R.id.btn_share_wx)
    ButtonTouch mBtnShareWx;
    @BindView(R.id.btn_share_qq)
    ButtonTouch mBtnShareQq;
    @BindView(R.id.btn_share_zone)
    ButtonTouch mBtnShareZone;
    @BindView(R.id.btn_share_weibo)
    ButtonTouch mBtnShareWeibo;
    @BindView(R.id.btn_share_cancel)
    ButtonTouch mBtnShareCancel;
    @BindView(R.id.share_linear)
    LinearLayout mShareLinear;
    @BindView(com.example.youkedemo.R.id.pop_layout)
    RelativeLayout mPopLayout;

    /**
     * 需要分享的bean
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_share);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        Intent intentData = getIntent();
        // If the extra is missing, shareBean stays null and onClick ignores every click.
        if (intentData != null) {
            shareBean = intentData.getParcelableExtra(EXTRA_SHARE_BEAN);
        }
    }

    public static void start(Context context, ShareBean bean) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        // The bean is read back with getParcelableExtra, so it travels as a Parcelable.
        intent.putExtra(EXTRA_SHARE_BEAN, bean);
        context.startActivity(intent);
    }

    @OnClick(value = {R.id.btn_share_wx_circle, R.id.btn_share_wx, R.id.btn_share_qq,
            R.id.btn_share_zone, R.id.btn_share_weibo, R.id.btn_share_cancel,
            com.example.youkedemo.R.id.pop_layout})
    public void onClick(View view) {
        // This guard comes before the switch, so without a bean even cancel and the pop layout do
        // not finish the activity.
        if (shareBean == null) return;

        SHARE_MEDIA sharePlatform = null;
        switch (view.getId()) {
            case R.id.btn_share_wx_circle:
                sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.btn_share_wx:
                sharePlatform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.btn_share_qq:
                sharePlatform = SHARE_MEDIA.QQ;
                break;
            case R.id.btn_share_zone:
                sharePlatform = SHARE_MEDIA.QZONE;
                break;
            case R.id.btn_share_weibo:
                sharePlatform = SHARE_MEDIA.SINA;
                break;
            // Cancel falls through to the pop layout case, so both finish the dialog and return
            // before any share is attempted.
            case R.id.btn_share_cancel:
            case com.example.youkedemo.R.id.pop_layout:
                finish();
                return;
        }

        // Any id not matched above leaves sharePlatform null, so nothing is shared.
        if (sharePlatform != null) {
            ShareHelper.sharePlatform(this, sharePlatform, shareBean.desc, shareBean.url,
                    shareBean.title, new UMImage(this, shareBean.icon), new ShareDialogFinisher(this, this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that the Umeng share SDK receives the outcome of screens it
        // opened from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
