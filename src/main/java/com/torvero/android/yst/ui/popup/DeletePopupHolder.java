/*
 * Shows a full-screen delete/cancel sheet at the bottom of a root view and calls
 * DeleteListener.onDelete when delete is tapped. The inner DeletePopup is created on first show
 * and reused. Its content slides up when built and slides down on any click. A DismissDeleteTask
 * then closes the window once the 500 ms slide ends.
 */
package com.torvero.android.yst.ui.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.torvero.yst.util.ResourceUtils;

public class DeletePopupHolder{
	Activity activity;
	DeleteListener listener;
	DeletePopup popup;
	
	public DeletePopupHolder(Activity activity, DeleteListener listener){
		this.activity = activity;
		this.listener = listener;
	}
	
	public void show(View root){
		if(popup == null){
			popup = new DeletePopup(activity);
		}
        if(popup.isPopupShowing())
        	popup.dismissPopup();
        else
        	popup.showAtBottom(root);
	}
	
	public interface DeleteListener{
		void onDelete();
	}
	public class DeletePopup extends PopupBase {
		private final int animDuration = 500;
		private View contentLayout;

		public DeletePopup(Activity activity) {
			// A width and height of 0 make the window cover the whole screen.
			super(activity, ResourceUtils.getLayoutId(activity, "yst_pop_takepho_img_del"), 0, 0);
			initViews();
		}
		
		@Override
		public void onPopupClick(View v) {
			if(v.getId() == getResId("btn_del")){
				listener.onDelete();
			}

			// Every bound view, including cancel and the backdrop, starts the closing slide.
			playHideAnimation();
			
			Handler handler = new Handler();
			// The delay equals the animation duration, so the window stays until the slide-down
			// finishes. new Handler() binds to the calling thread's looper.
			handler.postDelayed(new DismissDeleteTask(this), animDuration);
		}

		public void initViews() {
			View v;
			if ((v =findViewAndBindClick(getResId("layout_full")))!=null) {
				// Alpha 100 out of 255 dims the backdrop. Binding it means a tap outside the
				// content also closes the sheet.
				v.getBackground().setAlpha(100);
			}
			
			findViewAndBindClick(getResId("btn_del"));
			findViewAndBindClick(getResId("btn_cancel"));

			contentLayout = findView(getResId("layout_content")); // 动画部分
			// Started only here, from the constructor, so only the first show slides in.
			playShowAnimation();
		}
		
		private void playShowAnimation() {
			// 动画部分
			if (contentLayout != null) {
				// Moves from one full own height below its place (Y 1) up to its place (Y 0).
				TranslateAnimation translateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 1,
						Animation.RELATIVE_TO_SELF, 0);
				translateAnimation.setDuration(animDuration);
				contentLayout.startAnimation(translateAnimation);
			}
		}
		
		private void playHideAnimation() {
			// 创建并启动动画
			if (contentLayout != null) {
				// Moves from its place (Y 0) down by its own height (Y 1).
				TranslateAnimation translateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 1);
				translateAnimation.setDuration(animDuration);
				contentLayout.startAnimation(translateAnimation);
			}
		}
	}
}
