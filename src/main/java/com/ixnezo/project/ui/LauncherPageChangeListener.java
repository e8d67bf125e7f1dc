/*
 * Updates the guide screen's controls as pages are selected; the pager position is offset by
 * activity.startPage, so each case is a step of the whole guide rather than a pager index.
 */
package com.ixnezo.project.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrovio.advertsplayer.R;

class LauncherPageChangeListener implements ViewPager.OnPageChangeListener {
  final LauncherGuiderActivity activity;

  LauncherPageChangeListener(LauncherGuiderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Example: startPage 4 and position 1 give case 5, which calls initHelpers; totals outside 0
    // to 10 change nothing.
    switch (activity.startPage + position) {
      case 0:
        activity.layoutBottom.setVisibility(View.GONE);
        break;
      case 1:
        activity.layoutBottom.setVisibility(View.GONE);
        break;
      case 2:
        activity.layoutBottom.setVisibility(View.GONE);
        break;
      case 3:
        activity.layoutBottom.setVisibility(View.GONE);
        break;
      case 4:
        // Step 4 shows the bottom bar but hides the radio group; steps 6 to 10 then move the check
        // from the first to the fifth radio button.
        activity.layoutBottom.setVisibility(View.VISIBLE);
        activity.radioGroup.setVisibility(View.GONE);
        break;
      case 5:
        activity.initHelpers();
        break;
      case 6:
        activity.radioGroup.check(R.id.radioBtn1);
        break;
      case 7:
        activity.radioGroup.check(R.id.radioBtn2);
        break;
      case 8:
        activity.radioGroup.check(R.id.radioBtn3);
        break;
      case 9:
        activity.radioGroup.check(R.id.radioBtn4);
        // Step 9 hides tvOk and step 10 shows it, so swiping back from the last step hides it
        // again.
        activity.tvOk.setVisibility(View.GONE);
        break;
      case 10:
        activity.tvOk.setVisibility(View.VISIBLE);
        activity.radioGroup.check(R.id.radioBtn5);
        break;
    }
  }

}
