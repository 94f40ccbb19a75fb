/*
 * Binds AccountMgrActivity's nine view fields by id and connects six clickable views to its
 * handlers: get code, change name, change password, bind phone, bind Weibo and log out. reset
 * nulls the nine fields, but the click listeners stay on their views.
 */
package com.pc.myappdemo.ui.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pc.myappdemo.R;

public class AccountMgrActivity$$ViewInjector {
  /**
   * No base-class injector is called here, unlike the title-activity injectors, because
   * AccountMgrActivity extends BaseActivity directly.
   */
  public static void inject(ButterKnife.Finder finder, final com.pc.myappdemo.ui.more.AccountMgrActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name, "field 'nameEdit'");
    target.nameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.account_pwd_title, "field 'pwdTitleTxt'");
    target.pwdTitleTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.account_pwd_old, "field 'oldPwdEdit'");
    target.oldPwdEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.account_pwd_new, "field 'newPwdEdit'");
    target.newPwdEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.account_phone, "field 'phoneTxt'");
    target.phoneTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.account_phone_new, "field 'newPhoneEdit'");
    target.newPhoneEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.account_phone_code, "field 'codeEdit'");
    target.codeEdit = (EditText) view;
    // The code button is both a bound field and a click target, so a single lookup sets codeBtn
    // and attaches onGetCode.
    view = finder.findRequiredView(source, R.id.account_phone_code_btn, "field 'codeBtn' and method 'onGetCode'");
    target.codeBtn = (TextView) view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap doesn't send two code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.account_weibo, "field 'weiboTxt'");
    target.weiboTxt = (TextView) view;
    // Views that only trigger a method get no field, which is why nothing for them appears in
    // reset.
    view = finder.findRequiredView(source, R.id.account_name_btn, "method 'onModifyName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onModifyName();
        }
      });
    view = finder.findRequiredView(source, R.id.account_pwd_btn, "method 'onModifyPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onModifyPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.account_phone_btn, "method 'onBindPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBindPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.account_weibo_btn, "method 'onBindWeibo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBindWeibo();
        }
      });
    view = finder.findRequiredView(source, R.id.account_logout_btn, "method 'onLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogout();
        }
      });
  }

  /**
   * Only fields are cleared here; listeners attached in inject remain on the views and still hold
   * target.
   */
  public static void reset(com.pc.myappdemo.ui.more.AccountMgrActivity target) {
    target.nameEdit = null;
    target.pwdTitleTxt = null;
    target.oldPwdEdit = null;
    target.newPwdEdit = null;
    target.phoneTxt = null;
    target.newPhoneEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.weiboTxt = null;
  }
}
