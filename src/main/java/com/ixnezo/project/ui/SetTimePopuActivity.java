/*
 * Shows a full-width popup where the user picks one of the next ten days and a two-hour time slot,
 * then hands the choice back to the caller. start passes the initial day and slot indices as
 * extras, and onCreate restores them onto the wheels. One calendar snapshot feeds both the date
 * list and the two slot lists: every slot of the day, or only the slots still ahead of now. Day
 * index 0 is today and gets the shorter list. updateTimeSlots swaps the slot list and resets the
 * slot wheel when the day kind changes. OK returns the texts and indices through setResult, while
 * cancel or a tap on the content area closes without a result.
 */
package com.ixnezo.project.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ItemWheelAdapter;
import com.ixnezo.ui.wheel.widget.adapters.WheelItemData;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressLint("InflateParams")
public class SetTimePopuActivity extends Activity implements View.OnClickListener{
	/**
	 * Number of date entries, counted from today.
	 */
	private static int dayCount = 10;
	boolean scrolling;

	/**
	 * allSlots holds all twelve two-hour slots, and laterSlots only those after the current one
	 * plus the last slot.
	 */
	private List<WheelItem> allSlots;
	private List<WheelItem> laterSlots;

	private ItemWheelAdapter<WheelItem> dateAdapter;
	private ItemWheelAdapter<WheelItem> slotAdapter;
	private Calendar calendar;

	/**
	 * Index into the date list, where 0 is today.
	 */
	private int selectedDay;
	private int selectedSlot;
	@BindView(R.id.wv_date) WheelView wv_Date;
	@BindView(R.id.wv_time_slot) WheelView wv_Time_Slot;
	/**
	 * The extra keys must match those read in onCreate, and the caller gets the result in
	 * onActivityResult under requestCode.
	 */
	public static void start(Activity context, int index_Time, int index_Time_Slot, int requestCode) {
		Intent intent = new Intent(context, SetTimePopuActivity.class);
		intent.putExtra("index_Time", index_Time);
		intent.putExtra("index_Time_Slot", index_Time_Slot);
		context.startActivityForResult(intent, requestCode);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity_pickup_time);
		// The window takes the full width and only as much height as the content needs, so it
		// shows as a popup.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Binding must follow setContentView because the views are looked up in the content just
		// set.
		ButterKnife.bind(this);		
		
		// Both indices default to 0, which is today and the first slot, when the extras are
		// missing.
		selectedDay = getIntent().getIntExtra("index_Time", 0);
		selectedSlot = getIntent().getIntExtra("index_Time_Slot", 0);
		LogOut.d("设置时间：", " \nindex_Time:"+selectedDay+" \nindex_Time_Slot:"+selectedSlot);
		
		
		wv_Date.setDrawShadows(false);
		wv_Time_Slot.setDrawShadows(false);
		
		// The same snapshot of the current time is used to build both lists, so they reflect the
		// moment the screen opened.
		calendar = Calendar.getInstance(Locale.CHINA);
		dateAdapter = new ItemWheelAdapter<WheelItem>(this, buildDates());
		wv_Date.setViewAdapter(dateAdapter);
		wv_Date.setCurrentItem(selectedDay, true);

		// This must run before the slot adapter is created, because it fills allSlots and
		// laterSlots.
		buildTimeSlots();

		// Example: at 15:20 laterSlots holds the slots from 16:00-18:00 through 22:00-24:00, which
		// is four items.
		slotAdapter = new ItemWheelAdapter<WheelItem>(this, selectedDay == 0 ? laterSlots : allSlots);
		wv_Time_Slot.setViewAdapter(slotAdapter);
		wv_Time_Slot.setCurrentItem(selectedSlot, true);

		wv_Date.addChangingListener(new SetTimePopuWheelChangeListener(this));
		wv_Date.addScrollingListener(new SetTimePopuWheelScrollListener(this));
	}

	
	@OnClick({R.id.tv_ok, R.id.tv_cancel, R.id.lay_content})
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
            	//日期
            	int index_Days = wv_Date.getCurrentItem();
            	// text and label hold the same "MM月dd日" string, and value holds the "yyyy-MM-dd"
            	// form.
            	String days_TxtString = dateAdapter.getItem(index_Days).getText();//日期文本
            	String days_1 = dateAdapter.getItem(index_Days).getLabel();//日期1
            	String days_2 = dateAdapter.getItem(index_Days).getValue();//日期2
            	//时间段
            	int index_Slot = wv_Time_Slot.getCurrentItem();
            	// The slot is returned as its display text, for example "14:00-16:00", along with
            	// its index.
            	String str_Slot = (String) slotAdapter.getItemText(index_Slot);
            	Intent intent_Time = new Intent();
    			intent_Time.putExtra("days", days_TxtString);
    			intent_Time.putExtra("days_1", days_1);
    			intent_Time.putExtra("days_2", days_2);
    			intent_Time.putExtra("index_Days", index_Days);
    			intent_Time.putExtra("slot", str_Slot);
    			intent_Time.putExtra("index_Slot", index_Slot);
    			setResult(RESULT_OK, intent_Time);
                finish();
                break;
            case R.id.tv_cancel://取消
            // A tap outside the dialog content also closes it, and since no result is set the
            // caller receives RESULT_CANCELED.
            case R.id.lay_content:
                finish();
                break;
        }

    }

	/**
	 * A non-static inner class. Slot items set only text, so their label and value stay null.
	 */
	public class WheelItem implements WheelItemData {
		public String text;
		public String label;//日期 1
		public String value;//日期 2
		
		@Override
		public String getText() {
			return text;
		}
		@Override
		public String getLabel() {
			return label;
		}
		@Override
		public String getValue() {
			return value;
		}
		
	}

	final void updateTimeSlots(boolean isToday) {
		LogOut.d(" 更新时间段 "," isToday :"+isToday);
		// A new adapter replaces the old one so the wheel redraws with the other list.
		slotAdapter = new ItemWheelAdapter<WheelItem>(this, isToday ? laterSlots : allSlots);
		wv_Time_Slot.setViewAdapter(slotAdapter);
		// The slot index is reset because the old index may not exist in the shorter list.
		selectedSlot = 0;
		wv_Time_Slot.setCurrentItem(selectedSlot, true);
	}

	@SuppressLint("SimpleDateFormat")
	private List<WheelItem> buildDates() {
		List<WheelItem> dates = new ArrayList<WheelItem>();
		for (int i = 0; i < dayCount; i++) {
			// The shared calendar is cloned so that add does not move it. DAY_OF_YEAR arithmetic
			// rolls over month and year ends, so i=9 is nine days ahead even across a new year.
			Calendar date = (Calendar) calendar.clone();
			date.add(Calendar.DAY_OF_YEAR, i);
			WheelItem item = new WheelItem();
			// No Locale is passed, so these formats use the device default.
			DateFormat df = new SimpleDateFormat("MM月dd日");
			DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
			
			item.text = df.format(date.getTime());
			item.label = df.format(date.getTime());
			item.value = df2.format(date.getTime());
			dates.add(item);
		}
		return dates;
	}

	private void buildTimeSlots() {
		String[] times = new String[]{"00:00-02:00", "02:00-04:00", "04:00-06:00", "06:00-08:00", "08:00-10:00", "10:00-12:00",
			                          "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00", "22:00-24:00"};
		allSlots = new ArrayList<WheelItem>();
		laterSlots = new ArrayList<WheelItem>();

		// Integer division maps the hour to the slot that contains it: 15 gives 7, which is
		// "14:00-16:00".
		int from = calendar.get(Calendar.HOUR_OF_DAY)/2;//当前时间段的索引
		for (int i = 0; i < times.length; i++) {
			WheelItem item = new WheelItem();
			item.text = times[i];
			allSlots.add(item);
			// Only slots strictly after the current one are kept, but the last slot is always
			// added so the list is never empty. At 23:10, from is 11 and only "22:00-24:00"
			// remains.
			if(i > from || i == times.length - 1){
				laterSlots.add(item);
			}
		}
	}
	
}
