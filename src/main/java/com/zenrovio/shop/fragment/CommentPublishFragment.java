/*
 * Screen for writing a comment on one order. The order number travels in the fragment arguments
 * set by newInstance, and the send menu item triggers submitComment. A valid text is sent through
 * the presenter together with the account id, and the reply is handled by a
 * CommentPublishSubscriber given this fragment.
 */
package com.zenrovio.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.system.ClipboardUtils;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.base.BaseFragment;
import com.zenrovio.shop.presenter.BasePresenter;
import com.zenrovio.shop.presenter.CommentPublishPresenter;

/**
 * 评论发表等
 */
public class CommentPublishFragment extends BaseFragment {
    private static final String ARG_ORDER_NUMBER = "arg_order_number";
    @BindView(R.id.et_comment_editor) EditText mEtCommentEditor;
    private CommentPublishPresenter presenter;

    public static CommentPublishFragment newInstance(String orderNumber) {
        Bundle args = new Bundle();
        // Kept in the arguments so it survives re-creation of the fragment and can be read back in
        // submitComment.
        args.putString(ARG_ORDER_NUMBER, orderNumber);
        CommentPublishFragment fragment = new CommentPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept as a typed field so submitComment can call publishComment, and also returned to the
        // base class.
        presenter = new CommentPublishPresenter(getActivity());
        return presenter;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish_comment, container, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    private String getCommentText() {
        return mEtCommentEditor.getText().toString();
    }

    @Override
    protected int getMenuRes() {
        return R.menu.menu_send;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_send) {
            submitComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void submitComment() {
        String text = getCommentText();
        // Length counts UTF-16 characters and nothing is trimmed, so 300 characters pass, 301 are
        // refused, and a text made only of spaces is accepted.
        if (text.length() <= 0) {
            ToastUtils.showText(getActivity(), "请输入评论内容");
        } else if (text.length() > 300) {
            ToastUtils.showText(getActivity(), "字数超出限制,最多300字");
        } else {
            // The keyboard is hidden and loading is shown before the request starts.
            ClipboardUtils.hideKeyboard(getActivity());
            showLoading();
            presenter.publishComment(userManager.getAccountId(), getArguments().getString(ARG_ORDER_NUMBER), text, new CommentPublishSubscriber(this));
        }
    }
}
