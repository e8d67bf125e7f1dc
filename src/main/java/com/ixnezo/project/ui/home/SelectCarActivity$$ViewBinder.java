/*
 * Binds a SelectCarActivity's hint text, pull-to-refresh grid and two buttons by id, failing if
 * any of them is missing from the layout. unbind clears those four fields through unbindViews and
 * then drops the target, so each unbinder works once and later calls throw. createUnbinder and
 * unbindViews are protected hooks that a subclass can override to supply its own unbinder or clear
 * more fields.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zenrovio.advertsplayer.R;

public class SelectCarActivity$$ViewBinder<T extends SelectCarActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvShowHint, "field 'tvShowHint'");
        target.tvShowHint = finder.castView(view, R.id.tvShowHint, "field 'tvShowHint'");
        // The grid view's id fills the field named refreshListView.
        view = finder.findRequiredView(source, R.id.gridView, "field 'refreshListView'");
        target.refreshListView = finder.castView(view, R.id.gridView, "field 'refreshListView'");
        view = finder.findRequiredView(source, R.id.btnSelectCar, "field 'btnSelectCar'");
        target.btnSelectCar = finder.castView(view, R.id.btnSelectCar, "field 'btnSelectCar'");
        view = finder.findRequiredView(source, R.id.btnDesignateTask, "field 'btnDesignateTask'");
        target.btnDesignateTask = finder.castView(view, R.id.btnDesignateTask, "field 'btnDesignateTask'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends SelectCarActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared while target is still set, and nulling it afterwards is what
            // makes the next unbind throw.
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.tvShowHint = null;
            target.refreshListView = null;
            target.btnSelectCar = null;
            target.btnDesignateTask = null;
        }
    }
}
