/*
 * Connects the comment EditText of a CommentPublishFragment to its layout and clears it again.
 * bind looks the view up by id as a required view, casts it into mEtCommentEditor and returns an
 * unbinder; the unbinder keeps the target only until unbind nulls that field.
 */
package com.zenrovio.shop.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class CommentPublishFragment$$ViewBinder<T extends CommentPublishFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CommentPublishFragment$$ViewBinder.CommentPublishUnbinder<T> unbinder = createUnbinder(target);
    target.mEtCommentEditor = finder.castView(finder.findRequiredView(source, R.id.et_comment_editor, "field 'mEtCommentEditor'"), R.id.et_comment_editor, "field 'mEtCommentEditor'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that clears more fields.
   */
  protected CommentPublishFragment$$ViewBinder.CommentPublishUnbinder<T> createUnbinder(T target) {
    return new CommentPublishFragment$$ViewBinder.CommentPublishUnbinder<T>(target);
  }

  protected static class CommentPublishUnbinder<T extends CommentPublishFragment> implements Unbinder {
    private T target;

    protected CommentPublishUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target is dropped after the first call.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      T target = this.target;
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mEtCommentEditor = null;
    }
  }
}
