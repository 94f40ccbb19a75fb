/*
 * Lets the user pick between calling the supplier and calling customer service about an order,
 * with both numbers passed as intent extras. Tapping either one starts a call and closes the
 * screen; cancel just closes it.
 */
package com.pc.myappdemo.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;

/**
 * 订单详情的电话选择：商家电话、客服电话，点哪个拨哪个
 */
public class OrderDetailPhoneActivity extends BaseActivity {
    @InjectView(R.id.order_phone_supplier)
    TextView supplierPhoneTxt;
    @InjectView(R.id.order_phone_service)
    TextView servicePhoneTxt;

    private String supplierPhone;
    private String servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_phone);
        injectViews();
        // The raw extras are kept so that call dials exactly the number shown after the label.
        supplierPhone = getIntent().getStringExtra("supplierPhone");
        servicePhone = getIntent().getStringExtra("servicePhone");
        supplierPhoneTxt.setText("商家电话：" + supplierPhone);
        servicePhoneTxt.setText("客服电话：" + servicePhone);
    }

    @OnClick(R.id.order_phone_supplier)
    public void callSupplier() {
        call(supplierPhone);
    }

    @OnClick(R.id.order_phone_service)
    public void callService() {
        call(servicePhone);
    }

    @OnClick(R.id.order_phone_cancel)
    public void close() {
        finish();
    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer, using a tel: URI built from
     * the stored number.
     */
    private void call(String phone) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        // Finishing right after starting the call means this chooser doesn't reappear when the
        // call ends.
        finish();
    }
}
