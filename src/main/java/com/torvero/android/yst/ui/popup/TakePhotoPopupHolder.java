/*
 * Shows a full-screen sheet at the bottom of a root view offering camera, album or cancel, and
 * reports the choice through TakePhotoListener. The inner TakePhotoPopup is created on first show
 * and reused. show closes it when it is already open. Its content slides up when built and slides
 * down on any click, after which a DismissTask closes the window.
 */
package com.torvero.android.yst.ui.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.torvero.yst.util.ResourceUtils;

public class TakePhotoPopupHolder{
	Activity activity;
	TakePhotoListener listener;
	TakePhotoPopup popup;
	public TakePhotoPopupHolder(Activity activity, TakePhotoListener listener){
		this.activity = activity;
		this.listener = listener;
	}
	
	public void show(View root){
		if(popup == null)
			popup = new TakePhotoPopup(activity);
        if(popup.isPopupShowing())
        	popup.dismissPopup();
        else
        	popup.showAtBottom(root);
	}
	
	public interface TakePhotoListener{
		void onTakePhoto();
		void onAlbum();
	}
	
	public class TakePhotoPopup extends PopupBase {
		
		private final int animDuration = 500;
		private View contentLayout;
		
		public TakePhotoPopup(Activity activity) {
			super(activity, ResourceUtils.getLayoutId(activity, "yst_pop_takepho_img"), 0, 0);
			initViews();
		}
		
		@Override
		public void onPopupClick(View v) {
			// The camera and album buttons report to the listener. Cancel and the backdrop only
			// close the sheet.
			if(v.getId() == getResId("btn_takepho")){
				listener.onTakePhoto();
			}else if(v.getId() == getResId("btn_img")){
				listener.onAlbum();
			}
			playHideAnimation();
			
			Handler handler = new Handler();
			// Dismissal waits the full 500 ms so the slide-down stays visible. The Handler uses
			// the calling thread's looper.
			handler.postDelayed(new DismissTask(this), animDuration);
		}

		public void initViews() {
			View v;
			if ((v =findViewAndBindClick(getResId("layout_full")))!=null) {
				// Alpha 100 of 255 dims the backdrop. Its click binding lets a tap outside the
				// buttons close the sheet.
				v.getBackground().setAlpha(100);
			}
			
			findViewAndBindClick(getResId("btn_takepho"));
			findViewAndBindClick(getResId("btn_img"));
			findViewAndBindClick(getResId("btn_cancel"));

			contentLayout = findView(getResId("layout_content")); // 动画部分
			// Called once from the constructor, so only the first show slides in. Later shows of
			// the reused popup appear without the animation.
			playShowAnimation();
		}
		
		private void playShowAnimation() {
			// 动画部分
			if (contentLayout != null) {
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
