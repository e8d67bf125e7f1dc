/*
 * Wires the photo popup's four taps. bind finds layTakePhoto, btnTakePhoto, btnPickPhoto and
 * btnCancel by id and sets a different listener on each, without assigning any field on the
 * activity. The Unbinder only clears those four listeners.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * Sends taps on TakePhotoActivity's backdrop and its three buttons to onClick.
 */
public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Each view is kept in a final local so the Unbinder can reach it after bind returns.
    final View backdrop = finder.findRequiredView(source, R.id.layTakePhoto, "method 'onClick'");
    backdrop.setOnClickListener(new TakePhotoFirstClickListener(this, target));
    final View camera = finder.findRequiredView(source, R.id.btnTakePhoto, "method 'onClick'");
    camera.setOnClickListener(new TakePhotoSecondClickListener(this, target));
    final View album = finder.findRequiredView(source, R.id.btnPickPhoto, "method 'onClick'");
    album.setOnClickListener(new TakePhotoThirdClickListener(this, target));
    final View cancel = finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    cancel.setOnClickListener(new TakePhotoFourthClickListener(this, target));
    return new Unbinder() {
      @Override public void unbind() {
        backdrop.setOnClickListener(null);
        camera.setOnClickListener(null);
        album.setOnClickListener(null);
        cancel.setOnClickListener(null);
      }
    };
  }
}
