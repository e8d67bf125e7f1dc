/*
 * Base holder whose subclasses set up their views in the hooks and fill them in bind for one item.
 */
package com.zenrovio.blibrary_wos.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*recycleview viewholder的基本类
* */


public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{
    protected View contentView;

    /**
     * Both hooks run inside this constructor, before any subclass constructor body, so subclass
     * fields are still unset inside them.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        this.contentView = itemView;
        initView(itemView);
        onViewAttached(itemView);
    }

    //初始化视图
    protected void initView(View itemView) {

    }

    public void onViewAttached(View view) {

    }

    public Context getContext(){
        return itemView.getContext();
    }

    public abstract void bind(T data, int position);
}
