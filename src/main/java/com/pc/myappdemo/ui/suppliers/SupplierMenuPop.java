/*
 * Shows one dish at full size and reports the user's choice to the screen that opened it. onCreate
 * reads the DishCategoryData extra and fills the image, name, price and description from its dish.
 * onAddClick sends the same object back, with a result code chosen by the dish's attribute flag.
 * onCloseClick finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.pc.myappdemo.ui.suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.http.TakeOutVolley;
import com.pc.myappdemo.models.suppliermenu.DishCategoryData;
import com.pc.myappdemo.utils.Consts;
import com.pc.myappdemo.utils.ResUtils;

/**
 * 菜品大图：图片、菜名、价格、介绍。加入购物车返回 101（无规格，菜单直接加一份）或 102（有规格，菜单去选规格）。
 */
public class SupplierMenuPop extends BaseActivity {
    @InjectView(R.id.menu_pop_img)
    NetworkImageView dishImg;
    @InjectView(R.id.menu_pop_name)
    TextView nameTxt;
    @InjectView(R.id.menu_pop_price)
    TextView priceTxt;
    @InjectView(R.id.menu_pop_desc)
    TextView descTxt;

    DishCategoryData dishCategoryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_menu_pop);
        injectViews();
        // The extra is required, because every line after this dereferences it.
        dishCategoryData = (DishCategoryData) getIntent().getSerializableExtra(Consts.EXTRA_SUPPLIER_DISH_ITEM);
        // The same placeholder shows while the picture loads and when its URL fails.
        dishImg.setDefaultImageResId(R.drawable.default_icon_menu);
        dishImg.setErrorImageResId(R.drawable.default_icon_menu);
        dishImg.setImageUrl(dishCategoryData.getDish().getPicture(), TakeOutVolley.getImageLoader());
        nameTxt.setText(dishCategoryData.getDish().getName());
        priceTxt.setText(ResUtils.getStringFormat(this, R.string.supplier_money, dishCategoryData.getDish().getPrice()));
        descTxt.setText(dishCategoryData.getDish().getDescription());
    }

    @OnClick(R.id.menu_pop_add)
    void onAddClick() {
        Intent intent = new Intent();
        intent.putExtra(Consts.EXTRA_SUPPLIER_DISH_ITEM, dishCategoryData);
        // Only an exact "Y" selects the attribute code; null or any other value gives the plain
        // code.
        setResult("Y".equals(dishCategoryData.getDish().getHasAttr())
                ? Consts.RESULT_MENU_POP_SELECTED_HAS_ATTR_CODE : Consts.RESULT_MENU_POP_SELECTED_CODE, intent);
        finish();
    }

    @OnClick(R.id.menu_pop_close)
    void onCloseClick() {
        finish();
    }
}
