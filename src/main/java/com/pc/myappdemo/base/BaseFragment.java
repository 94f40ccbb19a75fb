/*
 * Base fragment whose subclasses name a layout. onCreateView inflates that layout without
 * attaching it and binds annotated views to it, and onDestroyView unbinds them so the destroyed
 * view's widgets are not held. The attached activity is stored in a field in onAttach.
 */
package com.pc.myappdemo.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Description: Fragment基类，加载getFragmentLayout()并绑定控件
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    protected abstract int getFragmentLayout();
}
