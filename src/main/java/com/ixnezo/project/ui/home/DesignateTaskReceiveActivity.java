/*
 * Screen showing a designated task identified by p_id, with buttons to accept or decline it.
 * setupViews reads p_id, adds the inflated content to scrollRefreshView and binds the views.
 * requestData then fetches the task for that p_id. Accepting hands off to TaskOkApplyActivity,
 * while declining submits a 0 result through addTaskCar.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseRefreshScrollViewActivity;
import com.zenrovio.advertsplayer.R;

public class DesignateTaskReceiveActivity extends BaseRefreshScrollViewActivity {
    public static void start(Activity activity, String p_id) {
        Intent intent = new Intent(activity, DesignateTaskReceiveActivity.class);
        intent.putExtra("p_id", p_id);
        activity.startActivity(intent);
    }

    public static void start(Context context, String p_id) {
        Intent intent = new Intent(context, DesignateTaskReceiveActivity.class);
        intent.putExtra("p_id", p_id);

        // Starting from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK. setFlags replaces
        // rather than adds, so the final flags are NEW_TASK plus CLEAR_TOP, which removes
        // activities above an existing instance of this screen in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private String p_id;

    @BindView(R.id.tvFromDate)
    TextView tvFromDate;
    @BindView(R.id.tvToDate)
    TextView tvToDate;
    @BindView(R.id.tvDaysNum)
    TextView tvDaysNum;
    @BindView(R.id.tvReward)
    TextView tvReward;

    @Override
    protected void setupViews() {
        // p_id is read here and used later by requestData and by both buttons. A missing extra
        // leaves it null.
        p_id = getIntent().getStringExtra("p_id");

        View contentView = getLayoutInflater().inflate(R.layout.home_activity_designate_task_receive, null);
        scrollRefreshView.addView(contentView);
        // The content is attached to scrollRefreshView before binding, because
        // ButterKnife.bind(this) searches the activity's window for the ids.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.btnAccept, R.id.btnNotAccept})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnAccept:
                // Accepting stores this instance in the static taskReceiveActivity and opens
                // TaskOkApplyActivity with p_id and true, instead of submitting from here.
                taskReceiveActivity=this;
                TaskOkApplyActivity.start(activity, p_id, true);

                break;
            case R.id.btnNotAccept:

                submitAcceptance(false);

                break;
        }
    }

    @Override
    protected void requestData() {
        userApi.fetchDesignateTask(p_id, new DesignateTaskInfoCallback(this));
    }

    @Override
    protected void setupListeners() {

    }

    /**
     * true:接受; false:拒绝
     *
     * @param flag
     */
    private void submitAcceptance(boolean flag) {
        // flag is sent as 1 or 0. The two middle arguments are null, and the result goes to a
        // FinishOnSuccessCallback built with this screen.
        userApi.addTaskCar(p_id, flag ? 1 : 0, null, null, new FinishOnSuccessCallback(this));
    }

    /**
     * Set by the accept button to the instance that was tapped, and replaced by each later accept.
     */
    public static Activity taskReceiveActivity;

}
