/*
 * Wraps a typed data list for RecyclerView with header views before it and footer views after it,
 * so positions run through headers, then items, then footers. Header and footer views sit in
 * sparse arrays keyed by their view type, which lets createHolder tell from the type alone whether
 * to wrap a stored view or ask the subclass for an item holder. Each change updates the list or
 * arrays first and then sends the matching notify call at the adapter position, offset by the
 * header count. Grid and staggered grid layouts give headers and footers full-width rows.
 */
package com.zenrovio.blibrary_wos.adapter;

import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovio.blibrary_wos.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter {
    /**
     * Header types start here and footer types start at the next offset. Item rows keep the
     * default type 0, so the three ranges stay apart.
     */
    private static final int HEADER_TYPE_OFFSET = 100000;
    private static final int FOOTER_TYPE_OFFSET = 200000;
    public OnItemClickListener<T> itemClickListener;
    SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    protected List<T> data = new ArrayList<>();

    public interface OnItemClickListener<T> {
        void onItemClick(T item, View view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder<T>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = createHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        applyFullSpan((BaseViewHolder<T>)holder);
    }

    public HeaderFooterAdapter(List<T> data){
        //构造器
        setData(data);
    }

    public HeaderFooterAdapter(){
        this(new ArrayList<T>());
    }

    private boolean isHeaderPosition(int position){
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position){
        return position >=  getHeaderCount() + getDataCount();
    }

    public BaseViewHolder<T> createHolder(ViewGroup parent, int viewType){
        return headerViews.get(viewType) != null ? new HeaderViewHolder(this, headerViews.get(viewType)) :
                footerViews.get(viewType) != null ? new FooterViewHolder(this, footerViews.get(viewType)) :
                createItemHolder(parent);
    }

    protected abstract BaseViewHolder<T> createItemHolder(ViewGroup parent);

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 items and 1 footer, positions 0 and 1 give keys 100000 and 100001, and
        // positions 2 to 4 give type 0. Position 5 gives the footer key at index 5-2-3=0. keyAt
        // follows insertion order here because each new key is larger than every existing one.
        return isHeaderPosition(position) ? headerViews.keyAt(position) :
        isFooterPosition(position) ? footerViews.keyAt(position - getHeaderCount() - getDataCount()):
                super.getItemViewType(position);
    }
    public void bindHolder(BaseViewHolder<T> holder, int position){
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            // Subtracting the header count maps position 2 in the example above to data index 0.
            T item = data.get(position - getHeaderCount()); //item是列表中某一个item的数据
            holder.bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getDataCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)manager;
            GridLayoutManager.SpanSizeLookup oldSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // The layout manager is read when the adapter attaches. The previous lookup is kept as
            // the delegate, so item spans still follow it.
            gridLayoutManager.setSpanSizeLookup(new AdapterSpanSizeLookup(this, gridLayoutManager, oldSizeLookup));
        }
    }

    public void applyFullSpan(BaseViewHolder<T> holder) {
        int lp = holder.getLayoutPosition();
        ViewGroup.LayoutParams olp = holder.itemView.getLayoutParams();
        // Only staggered grid params have a full-span flag; any other layout returns here
        // unchanged.
        if (olp == null || !(olp instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }

        StaggeredGridLayoutManager.LayoutParams lp2 = (StaggeredGridLayoutManager.LayoutParams) olp;
        //设置footer已经header独占1行
        if (isHeaderPosition(lp) || isFooterPosition(lp)) {
            lp2.setFullSpan(true);
        } else {
            lp2.getSpanIndex();
        }
    }

    // 头部操作
    public void addHeaderView(View view) {
        // The key grows with the count, so the new header sits last in the sparse array and its
        // position is size-1 after the put.
        headerViews.put(HEADER_TYPE_OFFSET + headerViews.size(), view);
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    //        数据操作
    public void setData(List<T> data) {
        // The items are copied into the adapter's own list, so a null argument just clears them; a
        // full refresh follows.
        this.data.clear();
        if (data!=null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data!=null) {
            // The start is taken before addAll: with 2 headers and 3 items, the new rows begin at
            // position 5.
            int start = getHeaderCount() + getDataCount();
            this.data.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }
    public void removeData(List<T> data) {
        if (data!=null && data.size() > 0) {
            // Walking from the end keeps the indexes of unvisited items valid while removing, and
            // each removal is notified at its current index plus the header count.
            for (int i = this.data.size() - 1; i >= 0; i--) {
                if (data.contains(this.data.get(i))) {
                    this.data.remove(i);
                    notifyItemRemoved(getHeaderCount() + i);
                }
            }
        }
    }
    public int getDataCount(){
        return data.size();
    }

    /**
     * 插入某项
     */

    public void addItem(T item, int i){
        // Out-of-range indexes are clamped to the list ends: -5 inserts first, and a too-large
        // index appends.
        if (i > getDataCount()) {
            i = getDataCount();
        }else if (i < 0)
            i = 0;
        data.add(i, item);
        notifyItemInserted(getHeaderCount() + i);
    }

    public boolean removeItem(T item) {
        // An item not in the list gives indexOf -1, which removeItemAt rejects with false.
        return removeItemAt(data.indexOf(item));
    }

    public boolean removeItemAt(int i) {
//        数据边界 != 视图边界
        if (i > -1 && i < getDataCount()) {
            data.remove(i);
            notifyItemRemoved(getHeaderCount() + i);
            return true;
        }
        return false;
    }

    //        底部操作
    public void addFooterView(View view) {
        // The new key is one above the last key, so footers stay in insertion order in the sparse
        // array even after a removal leaves a gap.
        int key = footerViews.size() == 0 ? FOOTER_TYPE_OFFSET : footerViews.keyAt(footerViews.size() - 1) + 1;
        footerViews.put(key, view);
        notifyItemInserted(getHeaderCount() + getDataCount() + footerViews.size() - 1);
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public boolean removeFooterView(View view) {
        return removeFooterAt(footerViews.indexOfValue(view));
    }

    public boolean removeFooterAt(int i) {
        if (i > -1 && i < getFooterCount()) {
            footerViews.removeAt(i);
            // Footer i comes after all headers and all items.
            notifyItemRemoved(getDataCount() + getHeaderCount() + i);
            return true;
        }
        return false;
    }

    @Nullable
    public T getItem(int i) {
        return i < data.size() ? data.get(i) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

}
