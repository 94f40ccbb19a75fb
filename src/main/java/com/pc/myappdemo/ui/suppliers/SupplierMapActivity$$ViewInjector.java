/*
 * Looks up the supplier map screen's action bar and map view in source by id, casts them and
 * stores them in the activity's fields, failing if either is absent; reset sets both fields back
 * to null.
 */
package com.pc.myappdemo.ui.suppliers;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;

public class SupplierMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SupplierMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_map_actionbar, "field 'singleActionBar'");
    target.singleActionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.supplier_map_mv, "field 'mapView'");
    target.mapView = (MapView) view;
  }

  public static void reset(SupplierMapActivity target) {
    target.singleActionBar = null;
    target.mapView = null;
  }
}
