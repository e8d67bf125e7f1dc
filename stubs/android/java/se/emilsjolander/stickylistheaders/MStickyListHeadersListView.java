// Replacement for a pull-to-refresh sticky-header list that the served StickyListHeaders and PullToRefresh
// libraries do not include: a PullToRefreshBase around a StickyListHeadersListView, pulled at its top and bottom.
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MStickyListHeadersListView extends PullToRefreshBase<StickyListHeadersListView> {
    public MStickyListHeadersListView(Context context) {
        super(context);
    }

    public MStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs) {
        return new StickyListHeadersListView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView().getWrappedList();
        if (list.getCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView().getWrappedList();
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == count - 1 && last != null && last.getBottom() <= list.getBottom();
    }
}
