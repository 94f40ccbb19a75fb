/*
 * Binds AddressMgrActivity's action bar, list and empty-text fields to the views with their ids.
 * findRequiredView fails when any of these views is absent. reset sets the same three fields back
 * to null.
 */
package com.pc.myappdemo.ui.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;

public class AddressMgrActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressMgrActivity target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.address_mgr_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.address_mgr_lv, "field 'addressLv'");
    target.addressLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.address_mgr_empty, "field 'emptyTxt'");
    target.emptyTxt = (TextView) view;
  }

  public static void reset(AddressMgrActivity target) {
    target.actionBar = null;
    target.addressLv = null;
    target.emptyTxt = null;
  }
}
