package com.ralvodex.apps.ui.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter base of the list fragments (ListFragment.adapter).
 */
public abstract class ListAdapter2<T> extends BaseAdapter {
}
