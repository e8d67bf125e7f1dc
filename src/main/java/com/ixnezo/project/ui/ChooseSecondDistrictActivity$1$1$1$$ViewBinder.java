/*
 * Binds a second-district row. bind casts the view with id tvName into the row's mTextView, and
 * the returned Unbinder sets that field back to null.
 */
package com.ixnezo.project.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * Binds tvName of a second-district row.
 */
public class ChooseSecondDistrictActivity$1$1$1$$ViewBinder<T extends ChooseSecondDistrictActivity$1$1$1> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // findRequiredView fails if the row layout has no tvName.
    target.mTextView = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'mTextView'"), R.id.tvName, "field 'mTextView'");
    return new Unbinder() {
      @Override public void unbind() {
        target.mTextView = null;
      }
    };
  }
}
