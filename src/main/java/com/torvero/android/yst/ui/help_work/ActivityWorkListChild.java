/*
 * Shows one work item with its replies and lets the user rate it with one to five stars. onCreate
 * reads the work id and header texts from the intent, marks the replies read, then builds the
 * header and the reply list. Two preferences keyed by class name plus work id hold the state: the
 * plain key is the rated state ("0" means not rated yet) and the "_star" key holds the last star
 * count tapped. Tapping a star repaints the row and stores the count; the save button submits it,
 * marks the work rated and closes the screen.
 */
package com.torvero.android.yst.ui.help_work;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.android.yst.ui.base.BaseActivity;
import com.torvero.android.yst.ui.help_work.list.WorkChildListAdapter;
import com.torvero.yst.chat.FaqCountTask;
import com.torvero.yst.chat.WorkReplyRequest;
import com.torvero.yst.chat.WorkStarRequest;
import com.torvero.yst.chat.model.WorkReplyInfo;
import com.torvero.yst.util.PrefUtil;
import com.torvero.yst.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityWorkListChild extends BaseActivity {
    
    ListViewEx listView;
    /**
     * initList replaces this empty list with the replies queried for workId.
     */
    List<WorkReplyInfo> items = new ArrayList<WorkReplyInfo>();
    
    private WorkReplyRequest dataManager;
    private String workId;
    WorkChildListAdapter adapter;
    
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private View saveButton;
    /**
     * Last star count chosen, "1" to "5"; only showStarRating sets it, and the save button sends
     * it.
     */
    private String rating;
    private View footerView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(getApplicationContext(), "yst_activity_work_list_child"));
        dataManager = WorkReplyRequest.getInstance(this);
        // If the "pid" extra is missing, workId is null and the preference keys then end in the
        // text "null".
        workId = getIntent().getStringExtra("pid");
        // Replies are marked read as soon as the screen opens, before the list is built.
        WorkReplyRequest.getInstance(this).markRepliesRead(workId);
        initTitleBar();
        initList();
    }
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        
        TextView txt_top_info = (TextView) findViewById(getResId("yst_top_info"));
        if(null != txt_top_info){
            txt_top_info.setVisibility(View.INVISIBLE);
        }
        
        TextView txt_title = (TextView) findViewById(getResId("txt_title"));
        TextView txt_content = (TextView) findViewById(getResId("txt_content"));
        TextView txt_date = (TextView) findViewById(getResId("txt_date"));
        
        txt_title.setText(getIntent().getStringExtra("title"));
        txt_content.setText(getIntent().getStringExtra("content"));
        txt_date.setText(getIntent().getStringExtra("date"));
        
        footerView = findViewById(getResId("layout_work_list_footer"));
        star1 = (ImageView) findViewById(getResId("iv_star_1"));
        star2 = (ImageView) findViewById(getResId("iv_star_2"));
        star3 = (ImageView) findViewById(getResId("iv_star_3"));
        star4 = (ImageView) findViewById(getResId("iv_star_4"));
        star5 = (ImageView) findViewById(getResId("iv_star_5"));
        saveButton = findViewById(getResId("btn_save"));
        
        // Rated state for this work; the default "0" means not rated, so the stars stay clickable.
        String star = PrefUtil.getString(this, getClass().getSimpleName()+"" + workId, "0");
        updateStarState(star);
        
        // For a rated work the stars are repainted from the stored count; showStarRating also
        // reveals the save button, which the next line hides again, so the button is hidden on
        // open either way.
        if(!"0".equals(star)){
            String tmpStar = PrefUtil.getString(this, getClass().getSimpleName()+"" + workId+"_star", "0");
            showStarRating(tmpStar);
        }
        saveButton.setVisibility(View.GONE);
    }
    
    /**
     * Listeners are attached while the work is not rated (state "0"). Otherwise the stars are
     * disabled and the save button gets no listener.
     */
    private void updateStarState(String star){
        if("0".equals(star)){
            star1.setOnClickListener(this);
            star2.setOnClickListener(this);
            star3.setOnClickListener(this);
            star4.setOnClickListener(this);
            star5.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }else{
            // Listeners attached earlier stay in place; disabling the views is what stops further
            // taps.
            star1.setEnabled(false);
            star2.setEnabled(false);
            star3.setEnabled(false);
            star4.setEnabled(false);
            star5.setEnabled(false);
        }
    }
    
    /**
     * Every star is reset to gray first, then stars 1 to N turn yellow; for example, "3" leaves
     * stars 4 and 5 gray. A value other than "0" to "5" leaves all of them gray but is still
     * stored below.
     */
    private void showStarRating(String rating){
        star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_gray"));
        star2.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_gray"));
        star3.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_gray"));
        star4.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_gray"));
        star5.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_gray"));
        if("1".equals(rating)){
            star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
        }else if("2".equals(rating)){
            star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star2.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
        }else if("3".equals(rating)){
            star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star2.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star3.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
        }else if("4".equals(rating)){
            star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star2.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star3.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star4.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
        }else if("5".equals(rating)){
            star1.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star2.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star3.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star4.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
            star5.setImageResource(ResourceUtils.getDrawableId(this, "yst_star_yellow"));
        }
        // Any value other than "0" is kept in rating and written to the "_star" key at once, so a
        // chosen count survives leaving the screen without saving.
        if(!"0".equals(rating)){
            this.rating = rating;
            saveButton.setVisibility(View.VISIBLE);
            PrefUtil.putString(this, getClass().getSimpleName()+"" + workId+"_star", rating);
        }
    }
    
    private void initList() {
        listView = (ListViewEx) findViewById(getResId("yst_listView"));
        // Replies are read from dataManager directly, and the adapter goes on the inner ListView
        // from getRefreshableView, not on the pull-to-refresh wrapper.
        items = dataManager.queryReplies(workId);
        adapter = new WorkChildListAdapter(this, items);
        ListView lv = listView.getRefreshableView();
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Base handling runs first; view ids are compared with resource ids looked up by name on
        // each click.
        if(v.getId() == getResId("btn_save")){
            // rating is set here, because the save button becomes visible only in showStarRating,
            // which assigns it; the request gets a null callback, so the screen closes without
            // waiting for a result.
            WorkStarRequest.getInstance(this).addStar(workId, rating, null);
            // Marks the work rated before finishing, so reopening it shows disabled stars.
            saveRating("1");
            finish();
        }else if(v.getId() == getResId("iv_star_1")){
            showStarRating("1");
        }else if(v.getId() == getResId("iv_star_2")){
            showStarRating("2");
        }else if(v.getId() == getResId("iv_star_3")){
            showStarRating("3");
        }else if(v.getId() == getResId("iv_star_4")){
            showStarRating("4");
        }else if(v.getId() == getResId("iv_star_5")){
            showStarRating("5");
        }
    }
    
    /**
     * 设置是否有用
     * 
     * @param yes
     *            是为true 否为false
     */
    private void setFavorite(boolean yes) {
        logInfo("yes=" + yes);
        FaqCountTask task = new FaqCountTask(this);
        if (yes) {
            task.tableType = FaqCountTask.yesValue;
        } else {
            task.tableType = FaqCountTask.noValue;
        }
        task.questionId = workId;
        // The local state is stored as "1" for yes or "2" for no before the request is submitted;
        // neither is "0", so updateStarState disables the stars.
        if(yes){
            saveRating("1");
        }else{
            saveRating("2");
        }
        task.submit(new WorkListChildCallback(this));
    }
    
    protected void saveRating(String rating){
        // Writes the rated state and reapplies updateStarState, so any value other than "0"
        // disables the stars immediately.
        PrefUtil.putString(this, getClass().getSimpleName()+"" + workId, rating);
        updateStarState(rating);
    }

}
