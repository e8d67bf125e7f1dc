/*
 * Shows one appendix item as a dialog whose content, title bar and function button depend on the
 * item's type: text, url or image. newInstance stores the item and the title in the arguments, and
 * onCreateView inflates and binds the views. onActivityCreated reads the item back and runs title,
 * content, title-bar and button setup in that order, then wires the two dismiss targets. The
 * listener classes in this package keep a reference to the fragment, read its package-private
 * views and appendixData, and call back into downloadImage and openLink.
 */
package com.zenrovio.shop.fragment.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.system.ClipboardUtils;
import com.zenrovio.blibrary_wos.text.FixedTextView;
import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.bean.AppendixData;

public class DialogAppendixFragment extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onActivityCreated and initTitle.
     */
    private static final String ARG_APPENDIX = "arg_appendix";
    private static final String ARG_APPENDIX_TITLE = "arg_appendix_title";

    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.fl_title_container)
    FrameLayout mFlTitleContainer;
    @BindView(R.id.fl_tansparent_dismiss)
    FrameLayout mFlTransparentDismiss;
    @BindView(R.id.ftv_title)
    FixedTextView mFtvTitle;
    @BindView(R.id.sv_content_container)
    ScrollView mSvContentContainer;
    @BindView(R.id.sbtn_function)
    Button mSbtnFunction;
    @BindView(R.id.iv_dismiss_btn)
    ImageView mIvDismissBtn;

    /**
     * Set in onActivityCreated. The setup methods and click listeners call getType or getDes on it
     * directly.
     */
    AppendixData appendixData;

    public static DialogAppendixFragment newInstance(AppendixData appendixData, String title) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_APPENDIX, appendixData);
        args.putString(ARG_APPENDIX_TITLE, title);
        DialogAppendixFragment fragment = new DialogAppendixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DialogAppendixFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a transparent window background, the dialog shows only what the inflated layout
        // draws.
        Window window = getDialog().getWindow();
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Inflated with no parent, so layout_ attributes on the layout's root view are not
        // applied.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_appendix_hyperlink,
                null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        appendixData = getArguments().getParcelable(ARG_APPENDIX);

        // Registered before setupContent adds any views, so the next layout pass measures the
        // filled scroll view.
        mSvContentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AppendixLayoutListener(this));

        initTitle();

        setupContent();

        // A type other than text, url or image adds no content and leaves the title bar and the
        // button as laid out.
        updateTitleContainer();

        setupFunctionButton();

        mFlTransparentDismiss.setOnClickListener(new DismissOverlayClickListener(this));
        mIvDismissBtn.setOnClickListener(new DismissButtonClickListener(this));
    }

    private void initTitle() {
        if(appendixData.getType().equals("image")) {
            mFtvTitle.setTextColor(Color.WHITE);
        }
        // The title text comes from the arguments, not from appendixData.
        mFtvTitle.setText(getArguments().getString(ARG_APPENDIX_TITLE));
    }

    protected void updateTitleContainer() {
        switch (appendixData.getType()) {
            case "text":
                mFlTitleContainer.setBackgroundResource(R.drawable.bg_dialog_title);
                break;

            case "url": // Do nothing
                break;

            case "image":
                // GONE also frees the space the title bar would take in the root layout.
                mFlTitleContainer.setVisibility(View.GONE);

                break;
        }
    }

    protected void setupContent() {
        switch (appendixData.getType()) {
            case "text":
                createTextContent();
                break;

            case "url":
                createLinkContent();
                break;

            case "image":
                createImageContent();
                break;
        }
    }

    private void createImageContent() {
        // Glide loads getThumImage into this view asynchronously; PhotoViewClickListener opens the
        // getDes value on tap.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSvContentContainer.addView(imageView);
        Glide.with(this)
                .load(appendixData.getThumImage())
                .placeholder(R.drawable.banner_placeholder)
                .centerCrop()
                .into(imageView);
        imageView.setClickable(true);
        imageView.setOnClickListener(new PhotoViewClickListener(this));
    }

    private void createTextContent() {
        TextView textView = new TextView(getContext());
        // At least three lines, so a short description still gives the dialog some height.
        textView.setMinLines(3);
        mSvContentContainer.addView(textView);
        textView.setText(appendixData.getDes());
    }

    private void createLinkContent() {
        TextView textView = new TextView(getContext());
        // The height is fixed at exactly three lines, whatever the length of the link text.
        textView.setLines(3);
        // setFlags replaces all paint flags, which is why anti-aliasing has to be set again on the
        // next line.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setClickable(true);
        textView.setOnClickListener(new WebViewClickListener(this));
        mSvContentContainer.addView(textView);
        // The description is wrapped in a blue font tag and parsed as HTML, so any markup inside
        // it is rendered too.
        textView.setText(Html.fromHtml(colorize(appendixData.getDes())));
    }

    private void setupFunctionButton() {
        switch (appendixData.getType()) {
            case "text":
                mSbtnFunction.setVisibility(View.GONE);
                break;

            case "url":
                mSbtnFunction.setText("");
                break;

            case "image":
                mSbtnFunction.setText("");
                break;
        }
        // The listener is attached for every type, including text, where the button is hidden.
        mSbtnFunction.setOnClickListener(new FunctionButtonClickListener(this));
    }

    private String colorize(String text) {
        // For example, "abc" becomes <font color="#0000FF">abc</font>.
        return String.format("<font color=\"#0000FF\">%s", text) + "</font>";
    }

    final void downloadImage() {
        // Downloads from the getDes value, not from the thumbnail, and hands the file to
        // DownloadFileTarget.
        Glide.with(this)
                .load(appendixData.getDes())
                .downloadOnly(new DownloadFileTarget(this));
    }

    final void openLink() {
        // Copies the description to the clipboard; a null description shows a toast instead.
        if(appendixData.getDes() != null) {
            ClipboardUtils.copyTextWithToast(getContext(), appendixData.getDes());
        } else {
            ToastUtils.showText(getContext(), "");
        }
    }
}
