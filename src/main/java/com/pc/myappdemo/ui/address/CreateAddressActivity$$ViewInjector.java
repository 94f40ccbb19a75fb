/*
 * Binds CreateAddressActivity's action bar, phone and address inputs, and default check box to
 * their views. Clicks on the submit view go to onSubmit. reset nulls the four fields but leaves
 * the click listener on the view.
 */
package com.pc.myappdemo.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;

public class CreateAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_create_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.address_create_phone, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.address_create_address, "field 'addressEt'");
    target.addressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.address_create_default, "field 'defaultCb'");
    target.defaultCb = (CheckBox) view;
    // The submit view is looked up only to attach its listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.address_create_submit, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
  }

  /**
   * Nulls the fields only. The submit listener stays on the view.
   */
  public static void reset(CreateAddressActivity target) {
    target.actionBar = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.defaultCb = null;
  }
}
