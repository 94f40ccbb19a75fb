/*
 * Final merchant sign-up screen: a fragment that only supplies its success layout to BaseFragment
 * and is created through getInstance.
 */
package com.pc.myappdemo.ui.more;

import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseFragment;

/**
 * 商家入驻成功
 */
public class SupplierJoinSuccessFragment extends BaseFragment {

    public static SupplierJoinSuccessFragment getInstance() {
        return new SupplierJoinSuccessFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.act_fg_supplier_join_success;
    }

}
