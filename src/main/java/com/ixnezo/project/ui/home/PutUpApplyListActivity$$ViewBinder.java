/*
 * Binds a PutUpApplyListActivity. bind assigns the title text view, the pull-to-refresh list and
 * the right-side layout, and attaches a click listener, built from this binder and the target, to
 * each of three action bar buttons. Those buttons are kept on the unbinder so unbind can detach
 * their listeners after clearing the three fields. The ids come from three different R classes,
 * and each lookup names the R class that defines its id.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenrovio.umengshare.R;

public final class PutUpApplyListActivity$$ViewBinder<T extends PutUpApplyListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = new ViewUnbinder<>(target);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.action_bar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.action_bar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.listview_refresh,
                "field 'refreshListView'");
        target.refreshListView = finder.castView(view, com.zenrovio.advertsplayer.R.id.listview_refresh,
                "field 'refreshListView'");
        view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.layoutRightParent,
                "field 'layoutRightParent'");
        // The field is a plain View, so no castView is needed.
        target.layoutRightParent = view;
        view = finder.findRequiredView(source, com.ixnezo.R.id.action_bar_left_btn, "method 'onClick'");
        // The button is kept so unbind can remove the listener attached on the next line.
        unbinder.backButton = view;
        view.setOnClickListener(new PutUpApplyClickListener(this, target));
        view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.action_bar_right_btn,
                "method 'onClick'");
        unbinder.rightButton = view;
        view.setOnClickListener(new PutUpApplyClickListener2(this, target));
        view = finder.findRequiredView(source, com.zenrovio.advertsplayer.R.id.action_bar_right_btn_question,
                "method 'onClick'");
        unbinder.questionButton = view;
        view.setOnClickListener(new PutUpApplyClickListener3(this, target));
        return unbinder;
    }

    protected static final class ViewUnbinder<T extends PutUpApplyListActivity> implements Unbinder {
        private T target;

        View backButton;

        View rightButton;

        View questionButton;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvTitle = null;
            target.refreshListView = null;
            target.layoutRightParent = null;

            // The listeners were built with the target, so clearing them drops those references to
            // it.
            backButton.setOnClickListener(null);
            rightButton.setOnClickListener(null);
            questionButton.setOnClickListener(null);

            // Clearing the target makes a repeated unbind throw at the check above.
            target = null;
        }
    }
}
