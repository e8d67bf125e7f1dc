/*
 * Fills the task receive screen's date, duration and reward labels once the task info request
 * succeeds with data. A failure or null data leaves the labels as they were.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.DesignateTaskInfo;
import com.ixnezo.util.TimeUtil;

class DesignateTaskInfoCallback implements ResultCallback<DesignateTaskInfo> {
    final DesignateTaskReceiveActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<DesignateTaskInfo> result) {
        if (result.status.success && result.data != null) {
            DesignateTaskInfo info = result.data;
            // Each timestamp is made into a string by appending it to an empty string, then
            // TimeUtil formats it as year.month.day.
            String endDate = TimeUtil.getSimpleDate((new StringBuilder()).append("").append(info.zend_time).toString(), "yyyy.MM.dd");
            String startDate = TimeUtil.getSimpleDate((new StringBuilder()).append("").append(info.zstar_time).toString(), "yyyy.MM.dd");
            // Each label is a fixed prefix followed by the value. The duration and price labels
            // also end with a fixed suffix.
            host.tvFromDate.setText((new StringBuilder()).append("\u4ECE\uFF1A").append(startDate).toString());
            host.tvToDate.setText((new StringBuilder()).append("\u7C98\u8D34\u81F3\uFF1A").append(endDate).toString());
            host.tvDaysNum.setText((new StringBuilder()).append("\u5171\uFF1A").append(info.days).append("\u5929").toString());
            host.tvReward.setText((new StringBuilder()).append(info.price).append("\u5143").toString());
        }
    }

    DesignateTaskInfoCallback(DesignateTaskReceiveActivity host) {
        this.host = host;
    }
}
