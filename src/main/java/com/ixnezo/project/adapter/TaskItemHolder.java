/*
 * Binds one task row of TaskInfoAdapter, where the owner's mode decides what the row shows: mode 1
 * shows a thumbnail with assignment labels, mode 2 the start-stage photo and status, and mode 3
 * the end-stage photo and status. Each bind first hides every status view and re-enables the ok
 * box, then shows only the views the chosen case needs, because a holder is rebound to other rows.
 * The ok box and the report, remind and reporting views are package-visible so that the click
 * listeners attached at the end, and their server callbacks, can change the same row.
 */
package com.ixnezo.project.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.TaskInfo;
import com.zenrovio.advertsplayer.R;

class TaskItemHolder extends ViewBinder2<TaskInfo> {
    private ImageView image;
    private TextView brandText;
    private TextView plateText;
    private TextView addressText;
    private ImageView postedImage;
    private CheckBox errorCheck;
    private TextView failedText;
    private View acceptView;
    private View refuseView;
    private View noneView;
    CheckBox okCheck;
    TextView reportText;
    TextView remindText;
    TextView reportingText;

    final TaskInfoAdapter owner;

    TaskItemHolder(TaskInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void initViews(View root) {
        image = (ImageView) root.findViewById(R.id.igvShow);
        plateText = (TextView) root.findViewById(R.id.tvNumberPlate);
        brandText = (TextView) root.findViewById(R.id.tvBrand);
        okCheck = (CheckBox) root.findViewById(R.id.cbOk);
        errorCheck = (CheckBox) root.findViewById(R.id.cbError);
        addressText = (TextView) root.findViewById(R.id.tvAddress);
        reportText = (TextView) root.findViewById(R.id.tvReport);
        remindText = (TextView) root.findViewById(R.id.tvRemind);
        postedImage = (ImageView) root.findViewById(R.id.igvBePosted);

        failedText = (TextView) root.findViewById(R.id.tvFailed);
        reportingText = (TextView) root.findViewById(R.id.tvReporting);

        acceptView = root.findViewById(R.id.tvDesignateAccept);
        refuseView = root.findViewById(R.id.tvDesignateRefuse);
        noneView = root.findViewById(R.id.tvDesignateNone);
    }

    @Override
    public void bindItem(final TaskInfo item, int position) {
        // init show
        plateText.setText(item.plate);
        brandText.setText(item.brand_title);
        addressText.setText(item.address);

        // init normal visibility
        okCheck.setEnabled(true);
        postedImage.setVisibility(View.GONE);
        acceptView.setVisibility(View.GONE);
        refuseView.setVisibility(View.GONE);
        noneView.setVisibility(View.GONE);

        okCheck.setVisibility(View.GONE);
        errorCheck.setVisibility(View.GONE);
        reportText.setVisibility(View.GONE);
        reportingText.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        failedText.setVisibility(View.GONE);

        switch (owner.mode) {
            case 1:
                // Mode 1 shows the task's 240x170 thumbnail rather than a stage photo.
                com.bumptech.glide.Glide.with(owner.context).load(item.image_240_170).centerCrop().into(image);
                acceptView.setVisibility(View.GONE);
                refuseView.setVisibility(View.GONE);
                noneView.setVisibility(View.GONE);
                // Labels appear only when zp_types is "2". In that case an open_types of "2"
                // chooses between accept and refuse, and any other open_types shows the none
                // label.
                if ("2".equals(item.zp_types)) {
                    if ("2".equals(item.open_types)) {
                        // For example, state "3" with star_type 1 shows accept, state "2" with
                        // star_type 0 shows refuse, and state "3" with star_type 0 shows neither.
                        if ("1".equals(item.state) || item.star_type != 0) {
                            acceptView.setVisibility(View.VISIBLE);
                        } else if ("2".equals(item.state) && item.star_type == 0) {
                            refuseView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noneView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // Set Image
                com.bumptech.glide.Glide.with(owner.context).load(item.zstar_image).centerCrop().into(image);

                // An empty start photo shows the posted marker and the remind link, unless
                // star_type is 2, in which case the error box is shown instead.
                if (TextUtils.isEmpty(item.zstar_image)) {
                    if (item.star_type != 2) {
                        postedImage.setVisibility(View.VISIBLE);
                        remindText.setVisibility(View.VISIBLE);
                    } else {
                        errorCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With a photo present, star_type 0 shows an unticked, enabled box plus the
                    // report link, 1 shows a ticked and locked box, 2 shows the error box and 3
                    // shows the reporting label; any other value leaves every status view hidden.
                    if (item.star_type == 0) {
                        okCheck.setVisibility(View.VISIBLE);
                        okCheck.setChecked(false);
                        reportText.setVisibility(View.VISIBLE);
                    } else if (item.star_type == 1) {
                        okCheck.setVisibility(View.VISIBLE);
                        okCheck.setChecked(true);
                        okCheck.setEnabled(false);
                    } else if (item.star_type == 2) {
                        errorCheck.setVisibility(View.VISIBLE);
                        postedImage.setVisibility(View.GONE);
                        remindText.setVisibility(View.GONE);
                    } else if (item.star_type == 3) {
                        reportingText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Set Image
                com.bumptech.glide.Glide.with(owner.context).load(item.zend_image).centerCrop().into(image);

                // Follows the same rules as mode 2, read from zend_image and end_type.
                if (TextUtils.isEmpty(item.zend_image)) {
                    if (item.end_type != 2) {
                        postedImage.setVisibility(View.VISIBLE);
                        remindText.setVisibility(View.VISIBLE);
                    } else {
                        errorCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (item.end_type == 0) {
                        okCheck.setVisibility(View.VISIBLE);
                        okCheck.setChecked(false);
                        reportText.setVisibility(View.VISIBLE);
                    } else if (item.end_type == 1) {
                        okCheck.setVisibility(View.VISIBLE);
                        okCheck.setChecked(true);
                        okCheck.setEnabled(false);
                    } else if (item.end_type == 2) {
                        errorCheck.setVisibility(View.VISIBLE);
                        postedImage.setVisibility(View.GONE);
                        remindText.setVisibility(View.GONE);
                    } else if (item.end_type == 3) {
                        reportingText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        // New listeners are attached on each bind so that clicks act on this item and position,
        // replacing the listeners left from the row's earlier item.
        image.setOnClickListener(new TaskImageClickListener(this, item, position));
        reportText.setOnClickListener(new ReportClickListener(this, item));
        remindText.setOnClickListener(new RemindClickListener(this, item));
        // In modes 2 and 3 a tap on the box sends the stage submit; in mode 1 this listener sends
        // nothing.
        okCheck.setOnClickListener(new DesignateClickListener(this, item));
    }
}
