/*
 * Base list adapter that owns mList, a context and an inflater, leaving getView to subclasses.
 * refresh clears mList, refills it from the given list and redraws. The items are therefore added
 * into the adapter's own list, and later adds or removes on the caller's list are not reflected
 * until the next refresh.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 列表适配器基类，数据复制到mList
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** 替换全部数据，null为清空 **/
    public void refresh(List<T> list) {
        mList.clear();
        if (list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
