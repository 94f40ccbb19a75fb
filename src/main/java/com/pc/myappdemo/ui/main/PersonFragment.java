package com.pc.myappdemo.ui.main;

import android.support.v4.app.Fragment;

public class PersonFragment extends Fragment {
    public static PersonFragment getInstance() {
        return new PersonFragment();
    }

    public void refresh() {
    }

    public void setUserLogin() {
    }

    public void setUserLogout() {
    }

    public interface OnPersonCallback {
        void onPersonLogin();
    }
}
