package com.pc.myappdemo.ui.suppliers;

import com.pc.myappdemo.ui.main.SupplierWebActivity;

/**
 * Description: 食品安全认证网页，同SupplierWebActivity
 */
public class SupplierQualificationActivity extends SupplierWebActivity {
}
