/*
 * onCreate fills the form from an address passed in for editing. onSubmit validates the input and
 * chooses the store by login state, and done returns the result. A local save finishes at once,
 * while a server save finishes only when the reply message equals "success".
 */
package com.pc.myappdemo.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.db.UserAddressDao;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.AddressRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.ui.MatchUtils;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.view.MyActionBar;

/**
 * 新增地址，带 address_modify 时编辑该地址。登录用户存到服务器，未登录的存到本地数据库；
 * 完成后返回 203 和 phone、address_add。从下单页来（activity_tag 为 TakeoutOrderActivity）时，
 * 不填地址返回也回 203（不带数据），下单页随之关闭
 */
public class CreateAddressActivity extends BaseActivity {
    @InjectView(R.id.address_create_actionbar) MyActionBar actionBar;
    @InjectView(R.id.address_create_phone) EditText phoneEt;
    @InjectView(R.id.address_create_address) EditText addressEt;
    @InjectView(R.id.address_create_default) CheckBox defaultCb;

    /**
     * Null when creating a new address. Otherwise it is the address being edited, reused as the
     * local row to save and as the id source for the server.
     */
    private UserAddress address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_create);
        injectViews();

        address = (UserAddress) getIntent().getSerializableExtra("address_modify");
        if (address != null) {
            actionBar.setTitle("编辑地址");
            phoneEt.setText(address.getTelephone());
            addressEt.setText(address.getAddress());
            // Only "Y" checks the box. Any other value, or a missing flag, leaves it unchecked.
            defaultCb.setChecked("Y".equals(address.getIsDefault()));
        }
        actionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the action bar's back button through onBackPressed, so the order-screen
                // result is set on that path too.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if ("TakeoutOrderActivity".equals(getIntent().getStringExtra("activity_tag"))) {
            // Set before super.onBackPressed finishes the activity, so the caller receives it.
            setResult(Consts.RESULT_ADDRESS_EDIT_FINISH);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.address_create_submit)
    public void onSubmit() {
        // Both inputs are trimmed, so spaces around a number still pass the mobile check, which
        // needs a 1 followed by 10 digits.
        final String phone = phoneEt.getText().toString().trim();
        final String text = addressEt.getText().toString().trim();
        if (!MatchUtils.isMobileNumber(phone)) {
            ToastUtils.show(getString(R.string.error_phone_number));
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请填写送餐地址");
            return;
        }
        if (!UserMananger.isLogin(this)) {
            // 本地：第一个地址或勾选了默认的成为唯一的默认地址
            UserAddressDao dao = DaoUtils.getUserAddressDao();
            // In edit mode the passed row is updated in place. A new address starts as
            // non-default.
            UserAddress saved = address != null ? address : new UserAddress(null, text, phone, "N");
            // The address also becomes default when it is the only one stored: count 0 when
            // adding, or 1 when editing. For example, adding to an empty table makes the address
            // default even with the box unchecked.
            boolean isDefault = defaultCb.isChecked() || dao.count() == (address != null ? 1 : 0);
            if (isDefault) {
                // Clears every stored default first, so that only the saved row carries "Y"
                // afterwards.
                for (UserAddress a : dao.loadAll()) {
                    a.setIsDefault("N");
                    dao.update(a);
                }
                saved.setIsDefault("Y");
            }
            saved.setTelephone(phone);
            saved.setAddress(text);
            // insertOrReplace handles both a new row and an edited one.
            dao.insertOrReplace(saved);
            done(phone, text);
            return;
        }
        Callback<MsgResult> cb = new Callback<MsgResult>() {
            @Override
            public void onSuccess(MsgResult result) {
                // A null reply shows nothing and keeps the screen open. Any message other than
                // "success" shows the result text and also keeps the screen open.
                if (result != null && "success".equals(result.getMessage())) {
                    done(phone, text);
                } else if (result != null) {
                    ToastUtils.show(result.getResult());
                }
            }

            @Override
            public void onError(VolleyError e) {
                ToastUtils.showNetError();
            }
        };
        String isDefault = defaultCb.isChecked() ? "Y" : "N";
        if (address == null) {
            AddressRequest.addAddress(text, phone, isDefault, cb);
        } else {
            // Edit mode sends the existing id to the server as text.
            AddressRequest.modifyAddress(String.valueOf(address.getId()), text, phone, isDefault, cb);
        }
    }

    private void done(String phone, String text) {
        Intent data = new Intent();
        data.putExtra("phone", phone);
        data.putExtra("address_add", text);
        setResult(Consts.RESULT_ADDRESS_EDIT_FINISH, data);
        finish();
    }
}
