/*
 * Fetches the signed-in user's account balance once, when the screen opens, and shows it formatted
 * as money. A toast appears instead when the reply can't be parsed, reports a failure, or the
 * request fails.
 */
package com.pc.myappdemo.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseTitleActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.net.request.AccountMgrRequest;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.utils.ResUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseTitleActivity {
    @InjectView(R.id.account_balance_money)
    TextView balanceTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        // Views must be bound before the request starts, because the callback writes to
        // balanceTxt.
        injectViews();
        AccountMgrRequest.getAccountBalance(UserMananger.getUserId(this), new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply is XML, and toBean yields null when it can't be mapped to MsgResult;
                // that case is treated as an unknown error.
                MsgResult msgResult = XmlUtils.toBean(response, MsgResult.class);
                if (msgResult == null) {
                    ToastUtils.showOtherError();
                } else if (msgResult.getMessage().equals("success")) {
                    balanceTxt.setText(ResUtils.getStringFormat(AccountBalanceActivity.this, R.string.str_money, msgResult.getResult()));
                } else {
                    ToastUtils.show(msgResult.getResult());
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.showNetError();
            }
        });
    }
}
