/*
 * Looks up the delete screen's action bar and list view in source by id, casts them and stores
 * them in the activity's fields, failing if either is absent; reset sets both fields back to null.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;

public class SupplierMenuDeleteDish$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SupplierMenuDeleteDish target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.menu_dish_delete_lv, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(SupplierMenuDeleteDish target) {
    target.actionBar = null;
    target.mListView = null;
  }
}
