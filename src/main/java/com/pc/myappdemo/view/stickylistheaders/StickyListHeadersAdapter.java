package com.pc.myappdemo.view.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * StickyListHeadersListView 的适配器：除了行，还给出每行所属分组的头部和分组 id
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /** position 所在分组的头部 View */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /** position 所在分组的 id，相邻行 id 相同即同一分组 */
    long getHeaderId(int position);
}
