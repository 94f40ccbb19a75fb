/*
 * Lists the user's favorite suppliers for the stored location. A tap opens the supplier's menu or
 * detail page, and a long press offers removal. load fetches the list and feeds it to the adapter,
 * and each confirmed removal calls load again so the rows match the server afterwards. The empty
 * view is attached only inside a successful reply, so the empty text never shows while the first
 * request is pending.
 */
package com.pc.myappdemo.ui.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.pc.myappdemo.R;
import com.pc.myappdemo.adapters.SuppliersAdapter;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.models.suppliers.SupplierNode;
import com.pc.myappdemo.models.suppliers.SupplierRoot;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.FavoriteRequest;
import com.pc.myappdemo.utils.ErrorMsgMgr;
import com.pc.myappdemo.utils.IntentUtils;
import com.pc.myappdemo.utils.ToastUtils;
import com.pc.myappdemo.utils.XmlUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

/**
 * 我的收藏：收藏的商家，点击进入菜单（没有菜单的进入详情），长按取消收藏
 */
public class FavoriteActivity extends BaseActivity {
    @InjectView(R.id.favorite_list)
    ListView listView;
    @InjectView(R.id.favorite_empty)
    TextView emptyTxt;

    /**
     * The adapter is the only holder of the supplier list; both click handlers read items back
     * from it by position.
     */
    private SuppliersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        injectViews();
        adapter = new SuppliersAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SupplierNode supplier = (SupplierNode) adapter.getItem(position);
                // Only a hasMenu of exactly "Y" opens the menu page; any other value, null
                // included, opens the detail page.
                if ("Y".equals(supplier.getHasMenu()))
                    IntentUtils.supplierToMenu(FavoriteActivity.this, supplier.getSupplierId(), supplier.getName());
                else
                    IntentUtils.supplierToDetail(FavoriteActivity.this, supplier.getSupplierId(), supplier.getName());
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmRemove((SupplierNode) adapter.getItem(position));
                // Returning true consumes the long press, so the item click doesn't also fire.
                return true;
            }
        });
        load();
    }

    private void load() {
        // Sends the user id together with the latitude and longitude kept in LocationStorage.
        FavoriteRequest.getFavorites(UserMananger.getUserId(this), LocationStorage.getInstance().getLatitude(this),
                LocationStorage.getInstance().getLongitude(this), new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        SupplierRoot root = XmlUtils.toBean(s, SupplierRoot.class);
                        // An unparsable reply passes null to fitData, so what the list then shows
                        // is up to the adapter.
                        adapter.fitData(root == null ? null : root.getSupplierList());
                        // Attached after data arrives, so the empty text appears only when a reply
                        // came back with no suppliers.
                        listView.setEmptyView(emptyTxt);
                    }

                    @Override
                    public void onError(VolleyError e) {
                        ErrorMsgMgr.showNoNetWork(FavoriteActivity.this);
                    }
                });
    }

    private void confirmRemove(final SupplierNode supplier) {
        ToastUtils.showTwoDialog(this, "取消收藏" + supplier.getName() + "?", "取消", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the request starts, so it isn't left open while
                        // the removal is pending.
                        dialog.dismiss();
                        FavoriteRequest.removeFavorite(supplier.getSupplierId(), UserMananger.getUserId(FavoriteActivity.this),
                                new Callback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        MsgResult result = XmlUtils.toBean(s, MsgResult.class);
                                        // The result text is toasted only when the reply parses,
                                        // but the list is reloaded in every success case.
                                        if (result != null)
                                            ToastUtils.show(FavoriteActivity.this, result.getResult());
                                        // Reloading from the server, rather than dropping the row
                                        // locally, keeps the list accurate even when the server
                                        // refused the removal.
                                        load();
                                    }

                                    @Override
                                    public void onError(VolleyError e) {
                                        ErrorMsgMgr.showNoNetWork(FavoriteActivity.this);
                                    }
                                });
                    }
                });
    }
}
