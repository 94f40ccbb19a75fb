/*
 * Shows a prompt dialog with a title, the given message and two buttons, and passes each button
 * press to a listener the caller supplies. newInstance stores the message and listener on the
 * fragment, and onCreateDialog builds the AlertDialog from them when the dialog is shown.
 */
package com.pc.myappdemo.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Description: 提示登录的对话框，确定去登录，取消关闭
 */
public class LoginDialogFragment extends DialogFragment {
    /**
     * Body text of the dialog. Only newInstance sets it.
     */
    private String message;
    private DialogClickListener listener;

    /**
     * Both buttons call the listener without a null check, so callers must pass a non-null
     * listener.
     */
    public static LoginDialogFragment newInstance(String message, int type, DialogClickListener listener) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.message = message;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doPositiveClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doNegativeClick();
                    }
                }).create();
    }

    /**
     * Gets the login (positive) and cancel (negative) presses. AlertDialog closes itself after
     * either button by default, so implementers only react to the choice.
     */
    public interface DialogClickListener {
        void doPositiveClick();

        void doNegativeClick();
    }
}
