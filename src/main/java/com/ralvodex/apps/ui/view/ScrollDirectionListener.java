/*
 * Callbacks that BZListView fires when its first visible row moves down or up.
 */
package com.ralvodex.apps.ui.view;

public interface ScrollDirectionListener {
    public void onScrollDown();

    public void onScrollUp();
}
