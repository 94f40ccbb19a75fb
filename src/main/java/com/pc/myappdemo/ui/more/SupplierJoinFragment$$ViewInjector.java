/*
 * Binds the seven text inputs of SupplierJoinFragment's layout to its fields and connects the
 * submit button to onSubmit. reset nulls the same seven fields so the fragment no longer refers to
 * those views.
 */
package com.pc.myappdemo.ui.more;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class SupplierJoinFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SupplierJoinFragment target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the id is not found in
    // source, so a layout missing any of these inputs stops injection here.
    view = finder.findRequiredView(source, R.id.supplier_join_username, "field 'usernameEt'");
    target.usernameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_pwd, "field 'passwordEt'");
    target.passwordEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_pwd_2, "field 'passwordEt2'");
    target.passwordEt2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_contact_name, "field 'contactNameTxt'");
    target.contactNameTxt = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_phone, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_shopname, "field 'supplierNameEt'");
    target.supplierNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.supplier_join_address, "field 'addressEt'");
    target.addressEt = (EditText) view;
    // The submit button is optional: if the layout lacks it, no listener is set and onSubmit is
    // never triggered by a tap.
    view = finder.findOptionalView(source, R.id.supplier_join_submit_btn);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onSubmit();
          }
        });
    }
  }

  public static void reset(SupplierJoinFragment target) {
    target.usernameEt = null;
    target.passwordEt = null;
    target.passwordEt2 = null;
    target.contactNameTxt = null;
    target.phoneEt = null;
    target.supplierNameEt = null;
    target.addressEt = null;
  }
}
