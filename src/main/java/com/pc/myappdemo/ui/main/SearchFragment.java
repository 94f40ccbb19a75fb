package com.pc.myappdemo.ui.main;

import android.support.v4.app.Fragment;

public class SearchFragment extends Fragment {
    public static SearchFragment getInstance() {
        return new SearchFragment();
    }
}
