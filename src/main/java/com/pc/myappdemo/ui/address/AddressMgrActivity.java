/*
 * Lists the user's delivery addresses from one of two stores, chosen on each load by login state:
 * the server through AddressRequest when logged in, the local database through DaoUtils otherwise.
 * loadAddresses fills the adapter when the screen opens, after a delete, and after
 * CreateAddressActivity returns the edit result code. A row click either hands the address back to
 * a caller that started this screen for a result, or opens it for editing. Each row also has edit
 * and delete buttons wired by the adapter.
 */
package com.pc.myappdemo.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.MyBaseAdapter;
import com.pc.myappdemo.adapters.ViewHolder;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.db.UserAddressDao;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.models.account.UserAddresses;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.AddressRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.view.MyActionBar;

import java.util.List;

/**
 * 我的地址：登录用户的地址在服务器，未登录的在本地数据库。可新增、编辑、删除；
 * 被要求返回结果时（下单页选地址）点一行返回 204 和所选地址，否则点一行编辑
 */
public class AddressMgrActivity extends BaseActivity {
    /**
     * These fields are filled by injectViews in onCreate and are null until then, so any use must
     * come after that call.
     */
    @InjectView(R.id.address_mgr_actionbar) MyActionBar actionBar;
    @InjectView(R.id.address_mgr_lv) ListView addressLv;
    @InjectView(R.id.address_mgr_empty) TextView emptyTxt;

    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_mgr);
        injectViews();

        actionBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result, so returning with the edit result code reloads the list in
                // onActivityResult.
                IntentUtils.openActivityForResult(AddressMgrActivity.this, CreateAddressActivity.class, null, Consts.REQUEST_ADDRESS_CREATE);
            }
        });
        adapter = new AddressAdapter(this);
        addressLv.setAdapter(adapter);
        // The empty text shows whenever the adapter holds no rows.
        addressLv.setEmptyView(emptyTxt);
        addressLv.setOnItemClickListener((parent, view, position, id) -> {
            UserAddress address = (UserAddress) adapter.getItem(position);
            // getCallingActivity is non-null only when this screen was started for a result. That
            // is how picking mode is told apart from managing mode.
            if (getCallingActivity() != null) {
                Intent data = new Intent();
                data.putExtra("address_check", address);
                setResult(Consts.RESULT_ADDRESS_CHECK_FINISH, data);
                finish();
            } else {
                edit(address);
            }
        });
        // The first load runs after the adapter is attached, so refresh has a list to fill.
        loadAddresses();
    }

    /**
     * Checks login state on every call, so logging in or out between loads switches the source.
     */
    private void loadAddresses() {
        if (!UserMananger.isLogin(this)) {
            adapter.refresh(DaoUtils.getUserAddressDao().loadAll());
            return;
        }
        AddressRequest.getAddressList(new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // A reply containing "failure" is parsed as a MsgResult and only its message is
                // shown. The list keeps its previous rows.
                if (response.contains("failure")) {
                    ToastUtils.show(XmlUtils.toBean(response, MsgResult.class).getResult());
                    return;
                }
                UserAddresses addresses = XmlUtils.toBean(response, UserAddresses.class);
                // A reply that does not parse passes null to refresh.
                adapter.refresh(addresses == null ? null : addresses.getAddresses());
            }

            @Override
            public void onError(VolleyError e) {
                // On a network error the list is left as it was.
                ToastUtils.showNetError();
            }
        });
    }

    /**
     * Passes the address under address_modify so that CreateAddressActivity opens in edit mode on
     * it.
     */
    private void edit(UserAddress address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address_modify", address);
        IntentUtils.openActivityForResult(this, CreateAddressActivity.class, bundle, Consts.REQUEST_ADDRESS_MODIFY);
    }

    /**
     * Runs from the confirmation dialog's callback. The local path also moves the default mark to
     * another row, while the remote path shows the server's reply.
     */
    private void delete(final UserAddress address) {
        ToastUtils.showTwoDialog(this, "确定删除该地址?", "取消", "删除", (dialog, which) -> {
            if (!UserMananger.isLogin(this)) {
                // 删掉默认地址时，剩下的第一个成为默认
                UserAddressDao dao = DaoUtils.getUserAddressDao();
                dao.delete(address);
                List<UserAddress> rest = dao.loadAll();
                // For example, deleting default A from A, B, C leaves B and C, and the first row
                // loadAll returns becomes default. Deleting a non-default address changes no
                // marks.
                if ("Y".equals(address.getIsDefault()) && !rest.isEmpty()) {
                    rest.get(0).setIsDefault("Y");
                    dao.update(rest.get(0));
                }
                // Reloads from the local database, since login state still selects it as the
                // source.
                loadAddresses();
                return;
            }
            // The address id is sent to the server as text.
            AddressRequest.deleteAddress(String.valueOf(address.getId()), new Callback<String>() {
                @Override
                public void onSuccess(String response) {
                    MsgResult result = XmlUtils.toBean(response, MsgResult.class);
                    if (result != null) {
                        ToastUtils.show(result.getResult());
                    }
                    // Reloads whether or not the reply reports success, so the list shows what the
                    // server now holds.
                    loadAddresses();
                }

                @Override
                public void onError(VolleyError e) {
                    ToastUtils.showNetError();
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit-finish code causes a reload. The request code is not checked, so both
        // create and modify results reload.
        if (resultCode == Consts.RESULT_ADDRESS_EDIT_FINISH) {
            loadAddresses();
        }
    }

    /**
     * Fills each row with the phone, the address and a default badge shown only for "Y". Edit and
     * delete listeners are set again on every bind, so a recycled row always acts on its current
     * address.
     */
    private class AddressAdapter extends MyBaseAdapter<UserAddress> {
        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_address_mgr_item, null);
            }
            final UserAddress address = mList.get(position);
            ((TextView) ViewHolder.get(convertView, R.id.address_item_phone)).setText(address.getTelephone());
            ((TextView) ViewHolder.get(convertView, R.id.address_item_address)).setText(address.getAddress());
            ViewHolder.get(convertView, R.id.address_item_default)
                    .setVisibility("Y".equals(address.getIsDefault()) ? View.VISIBLE : View.GONE);
            ViewHolder.get(convertView, R.id.address_item_edit).setOnClickListener(v -> edit(address));
            ViewHolder.get(convertView, R.id.address_item_delete).setOnClickListener(v -> delete(address));
            return convertView;
        }
    }
}
