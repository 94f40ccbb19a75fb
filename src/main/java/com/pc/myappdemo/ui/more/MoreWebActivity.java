package com.pc.myappdemo.ui.more;

import com.pc.myappdemo.ui.main.SupplierWebActivity;

/**
 * Description: 网页（用户协议等），同SupplierWebActivity
 */
public class MoreWebActivity extends SupplierWebActivity {
}
