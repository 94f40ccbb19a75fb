package com.pc.myappdemo.ui.login;

import android.support.v4.app.DialogFragment;

public class LoginDialogFragment extends DialogFragment {
    public static LoginDialogFragment newInstance(String message, int type, DialogClickListener listener) {
        return new LoginDialogFragment();
    }

    public interface DialogClickListener {
        void doPositiveClick();

        void doNegativeClick();
    }
}
