package com.pc.myappdemo.ui.suppliers;

import com.pc.myappdemo.base.BaseActivity;

public class SupplierMenuPop extends BaseActivity {
}
