/*
 * Binds FavoriteActivity's list and empty-state text by id and nulls both on reset; the activity
 * adds its own item listeners, so no click wiring happens here.
 */
package com.pc.myappdemo.ui.more;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pc.myappdemo.R;

public class FavoriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.more.FavoriteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.favorite_empty, "field 'emptyTxt'");
    target.emptyTxt = (TextView) view;
  }

  public static void reset(com.pc.myappdemo.ui.more.FavoriteActivity target) {
    target.listView = null;
    target.emptyTxt = null;
  }
}
