/*
 * First step of merchant sign-up. It validates the seven form inputs in screen order, sends them
 * with the stored city id as a join request, and shows the server's reply in a dialog. The
 * dialog's confirm button notifies the host activity. The host must implement
 * SupplierJoinCallback, which is captured in onAttach. The progress dialog is built in
 * onViewCreated and shown around the network call.
 */
package com.pc.myappdemo.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.SupplierJoinRequest;
import com.pc.myappdemo.ui.MatchUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

/**
 * 商家入驻（第一步）
 */
public class SupplierJoinFragment extends BaseFragment {
    @InjectView(R.id.supplier_join_username)
    EditText usernameEt;
    @InjectView(R.id.supplier_join_pwd)
    EditText passwordEt;
    @InjectView(R.id.supplier_join_pwd_2)
    EditText passwordEt2;
    @InjectView(R.id.supplier_join_contact_name)
    EditText contactNameTxt;
    @InjectView(R.id.supplier_join_phone)
    EditText phoneEt;
    @InjectView(R.id.supplier_join_shopname)
    EditText supplierNameEt;
    @InjectView(R.id.supplier_join_address)
    EditText addressEt;

    /**
     * Created in onViewCreated; showProgress and hideProgress do nothing while it is still null.
     */
    ProgressDialog progressDialog;
    private SupplierJoinCallback callback;

    /**
     * Implemented by the hosting activity, which is told through onSubmitJoinMsg once the user
     * confirms the result dialog after a submission.
     */
    public static interface SupplierJoinCallback {
        void onSubmitJoinMsg();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement
        // SupplierJoinCallback, so only such activities can host this fragment.
        callback = (SupplierJoinCallback) activity;
    }

    public static SupplierJoinFragment getInstance() {
        return new SupplierJoinFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initProgressDialog();
    }

    @Optional
    @OnClick(R.id.supplier_join_submit_btn)
    public void onSubmit() {
        // Checks stop at the first failure: the error is set on that field and nothing further is
        // validated or sent, so problems are reported one at a time from top to bottom.
        String userName = usernameEt.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            usernameEt.setError("用户名不为空");
            return;
        }
        if (!MatchUtils.isLetter(userName)) {
            usernameEt.setError("用户名只能由字母或数字组成");
            return;
        }

        String password = passwordEt.getText().toString();
        String rePassword = passwordEt2.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEt.setError("密码不为空");
            return;
        }
        if (!MatchUtils.isPasswLength(password)) {
            passwordEt.setError("密码长度不少于6位,由数字和字母组成");
            return;
        }
        if (TextUtils.isEmpty(rePassword)) {
            passwordEt2.setError("确认密码不为空");
            return;
        }
        if (!MatchUtils.isPasswLength(rePassword)) {
            passwordEt2.setError("密码长度不少于6位,由数字和字母组成");
            return;
        }
        // Both entries pass the emptiness and length checks before they are compared, so a
        // mismatch is reported only after each is valid on its own, and the error goes on the
        // confirmation field.
        if (!password.equals(rePassword)) {
            passwordEt2.setError("两次输入的密码不一致");
            return;
        }

        String name = contactNameTxt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            contactNameTxt.setError("姓名不能为空");
            return;
        }
        if (!MatchUtils.isChinese(name)) {
            contactNameTxt.setError("姓名必须为中文");
            return;
        }

        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phoneEt.setError("联系电话不能为空");
            return;
        }
        // A phone value passes if it matches either the mobile-number check or the phone check in
        // MatchUtils.
        if (!MatchUtils.isMobileNumber(phone) && !MatchUtils.isPhone(phone)) {
            phoneEt.setError("电话格式不正确");
            return;
        }

        String shopName = supplierNameEt.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            supplierNameEt.setError("店铺名称不能为空");
            return;
        }

        String address = addressEt.getText().toString();
        if (TextUtils.isEmpty(address)) {
            addressEt.setError("店铺地址不能为空");
            return;
        }

        // The dialog is shown before the request and hidden first in both callbacks, so it closes
        // whether the call succeeds or fails.
        showProgress();
        //请求加盟
        SupplierJoinRequest.supplierJoin(LocationStorage.getInstance().getCityId(), userName, password, phone, shopName, address, name, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                // A reply containing the text ErrorMessage is treated as a failure and is not
                // parsed; any other body is read as a MsgResult.
                if (s.contains("ErrorMessage")) {
                    ToastUtils.show("提交失败，请重新提交...");
                    return;
                }

                MsgResult msgResult = XmlUtils.toBean(s, MsgResult.class);
                // The host callback fires only from this dialog's confirm button, and only if
                // onAttach stored an activity.
                ToastUtils.showSingleTipDialog(getActivity(), msgResult.getResult(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (callback != null) {
                            callback.onSubmitJoinMsg();
                        }
                    }
                });

            }

            @Override
            public void onError(VolleyError volleyError) {
                hideProgress();
                ToastUtils.show("网络异常，请重新提交...");
            }
        });
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Touching outside the dialog does not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在提交商家信息...");
    }

    public void showProgress() {
        // The isShowing checks make repeated show or hide calls do nothing extra.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.act_fg_supplier_join;
    }

}
