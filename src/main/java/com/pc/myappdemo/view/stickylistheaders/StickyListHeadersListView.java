/*
 * Shows an inner ListView whose rows are built by WrapperAdapter. Each row is a RowView that puts
 * the group header above the adapter's row when that row starts a group, so row positions stay
 * equal to adapter positions. Each scroll callback of the list calls updateStickyHeader with the
 * first visible position, which keeps one extra header view on top of the list for that position's
 * group. That header shifts up as the next group's first row reaches it. Adapter data changes set
 * headerDirty through the wrapper's observer, so the floating header is rebuilt on the next update
 * even when its group id is unchanged.
 */
package com.pc.myappdemo.view.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 分组头部吸顶的列表：内部是一个 ListView，每组第一行上方显示该组头部，
 * 列表顶部始终浮着第一个可见行所在分组的头部。行号与适配器的 position 一一对应。
 */
public class StickyListHeadersListView extends FrameLayout {

    private final ListView list;
    private StickyListHeadersAdapter adapter;
    private WrapperAdapter wrapper;
    private OnStickyHeaderChangedListener stickyHeaderChangedListener;

    private View stickyHeader;
    private long stickyHeaderId;
    /**
     * Tells whether stickyHeaderId holds a real value, since any long, 0 included, can be a header
     * id.
     */
    private boolean hasStickyHeader;
    /**
     * Set by the wrapper's observer when adapter data changes, and forces the next update to
     * rebuild the floating header.
     */
    private boolean headerDirty;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (wrapper != null) {
            // Unregisters from the old adapter so its changes stop reaching this view.
            wrapper.release();
        }
        this.adapter = adapter;
        wrapper = adapter == null ? null : new WrapperAdapter(adapter);
        // The old floating header is dropped, and the next update builds one from the new adapter.
        removeStickyHeader();
        list.setAdapter(wrapper);
    }

    /** 选中适配器中的第 position 行 */
    public void setSelection(int position) {
        list.setSelection(position);
    }

    public void setFastScrollEnabled(boolean enabled) {
        list.setFastScrollEnabled(enabled);
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        this.stickyHeaderChangedListener = listener;
    }

    private void removeStickyHeader() {
        if (stickyHeader != null) {
            removeView(stickyHeader);
            stickyHeader = null;
        }
        hasStickyHeader = false;
    }

    private void updateStickyHeader(int first) {
        // An empty adapter, or a position outside it, removes the floating header.
        if (adapter == null || first < 0 || first >= adapter.getCount()) {
            removeStickyHeader();
            return;
        }
        long headerId = adapter.getHeaderId(first);
        boolean changed = !hasStickyHeader || headerId != stickyHeaderId;
        if (changed || headerDirty) {
            headerDirty = false;
            // Passes the current floating header as convertView so the adapter can rebind it in
            // place; a view is swapped in only when the adapter returns a different one.
            View header = adapter.getHeaderView(first, stickyHeader, this);
            if (header != stickyHeader) {
                if (stickyHeader != null) {
                    removeView(stickyHeader);
                }
                ViewGroup.LayoutParams old = header.getLayoutParams();
                // Keeps the height from the header's own layout params when it has them, else wrap
                // content, with full width and pinned to the top.
                int height = old != null ? old.height : LayoutParams.WRAP_CONTENT;
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                stickyHeader = header;
            }
            stickyHeaderId = headerId;
            hasStickyHeader = true;
            // The listener fires only for a new group, not for a rebuild caused by data changes.
            if (changed && stickyHeaderChangedListener != null) {
                stickyHeaderChangedListener.onStickyHeaderChanged(this, stickyHeader, first, headerId);
            }
        }
        // 下一组的头部顶上来时，把浮动头部往上推
        float offset = 0;
        // Child 1 is the row at first + 1. When that row starts a new group and its top is above
        // the floating header's bottom, the header moves up by the overlap. Example: header height
        // 40 and next top 25 give offset -15.
        if (list.getChildCount() > 1 && first + 1 < adapter.getCount()
                && adapter.getHeaderId(first + 1) != headerId) {
            int nextTop = list.getChildAt(1).getTop();
            if (nextTop < stickyHeader.getHeight()) {
                offset = nextTop - stickyHeader.getHeight();
            }
        }
        stickyHeader.setTranslationY(offset);
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    /** 把分组头部放进每组第一行的适配器 */
    private class WrapperAdapter extends BaseAdapter {

        private final StickyListHeadersAdapter delegate;
        /**
         * Marks the floating header dirty, then forwards the delegate's change events to the
         * ListView.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                headerDirty = true;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                headerDirty = true;
                notifyDataSetInvalidated();
            }
        };

        WrapperAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(observer);
        }

        void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows of any type are wrapped in a RowView, and the delegate gets the row's previous
            // item view as its convertView.
            RowView row = convertView instanceof RowView ? (RowView) convertView : new RowView(getContext());
            row.setItem(delegate.getView(position, row.item, row));
            // A row starts a group when it is the first row or its header id differs from the one
            // before; ids 1, 1, 2 put headers on rows 0 and 2.
            boolean first = position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1);
            if (first) {
                row.setHeader(delegate.getHeaderView(position, row.header, row));
            } else if (row.header != null) {
                row.header.setVisibility(GONE);
            }
            return row;
        }
    }

    /** 一行：可选的分组头部 + 适配器的行 */
    private static class RowView extends LinearLayout {

        View header;
        View item;

        RowView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void setItem(View view) {
            // Replaces the child only when the delegate returned a different view, so a recycled
            // view stays in place.
            if (view != item) {
                if (item != null) {
                    removeView(item);
                }
                item = view;
                addView(view);
            }
        }

        void setHeader(View view) {
            if (view != header) {
                if (header != null) {
                    removeView(header);
                }
                header = view;
                // Index 0 puts the header above the item in this vertical layout.
                addView(view, 0);
            }
            // Made visible on every call, since an earlier reuse may have hidden it.
            view.setVisibility(VISIBLE);
        }
    }
}
