/*
 * List adapter for home topics. fitData replaces the whole list through refresh, each row is the
 * same picture-and-title item that bindPic builds for ads, and no click handler is set on the rows
 * here.
 */
package com.pc.myappdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pc.myappdemo.models.Issue;

import java.util.List;

/**
 * Description: 首页专题
 */
public class HomeSubjectAdapter extends MyBaseAdapter<Issue> {

    public HomeSubjectAdapter(Context context) {
        super(context);
    }

    public void fitData(List<Issue> issues) {
        refresh(issues);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Issue issue = mList.get(position);
        return HomeRecommendAdapter.bindPic(mInflater, convertView, issue.getPicture(), issue.getTitle());
    }
}
