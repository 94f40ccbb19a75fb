/*
 * Binds the order detail screen's view fields and click handlers to views that ButterKnife's
 * Finder locates in source, and clears those fields again. inject looks up each id, casts the
 * result to the field's declared type and, where a handler exists, attaches a listener that
 * forwards the click to a method on the activity. Required lookups go through findRequiredView,
 * whose description string names the field or method bound to the id. The two refund call ids use
 * findOptionalView, so a layout without them gets no listener for them. reset nulls the fields
 * only and leaves every listener in place.
 */
package com.pc.myappdemo.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pc.myappdemo.R;
import com.pc.myappdemo.view.MyActionBar;
import com.pc.myappdemo.view.NoScrollListView;
import com.pc.myappdemo.view.ProgressLayout;

/**
 * Static helper paired with OrderDetailActivity; it holds no state of its own, and all results are
 * written into the target passed to each call.
 */
public class OrderDetailActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; one local view variable is
   * reused for every lookup, so each cast and listener applies to the view found just before it.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
    View view;
    // The quoted text is the description ButterKnife includes in its error if this id is not found
    // in source.
    view = finder.findRequiredView(source, R.id.order_detail_actionbar, "field 'actionBar'");
    target.actionBar = (MyActionBar) view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_ptr_sv, "field 'mScrollView'");
    target.mScrollView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_normal, "field 'normalOrderLayout'");
    target.normalOrderLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_cancel_layout, "field 'cancelOrderLayout'");
    target.cancelOrderLayout = (LinearLayout) view;
    // This id carries both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.order_detail_status_btn_blance, "field 'remainingBalanceBtn' and method 'showRemainingBalance'");
    target.remainingBalanceBtn = (TextView) view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a double tap calls showRemainingBalance once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showRemainingBalance();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_status_success_layout, "field 'successOrderLayout'");
    target.successOrderLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_refund_layout, "field 'refundOrderLayout'");
    target.refundOrderLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_layout, "field 'statusLayout'");
    target.statusLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_img, "field 'statusImg'");
    target.statusImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_txt, "field 'statusTxt'");
    target.statusTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_receive_layout, "field 'receiveTimeLayout'");
    target.receiveTimeLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_receive_time, "field 'receiveTimeTxt'");
    target.receiveTimeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_arrive_name, "field 'arriveNameTxt'");
    target.arriveNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_arrive_value, "field 'arriveValueTxt'");
    target.arriveValueTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_cancel_desc, "field 'orderStatusCancelDesc'");
    target.orderStatusCancelDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_three_btn, "field 'statusThreeBtnLayout'");
    target.statusThreeBtnLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_status_btn_confirm, "field 'statusConfirmBtn'");
    target.statusConfirmBtn = (TextView) view;
    // A tap here leads to confirmReceiptClick, which starts the verify request in the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirmReceiptClick();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_status_btn_callphone, "field 'statusCallPhoneBtn'");
    target.statusCallPhoneBtn = (TextView) view;
    // Forwards to callPhoneClick, which asks before dialing the supplier number found in the last
    // loaded order.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhoneClick();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_status_btn_cancel, "field 'statusCancelOrderBtn' and method 'cancelOrderClick'");
    target.statusCancelOrderBtn = (TextView) view;
    // Forwards to cancelOrderClick, whose outcome depends on the current order status and charge
    // type.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_flow_peisong, "field 'flowPeisongLayout'");
    target.flowPeisongLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_submit_img, "field 'submitOrderImg'");
    target.submitOrderImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_peisong_img, "field 'peisongImg'");
    target.peisongImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_success_img, "field 'confirmImg'");
    target.confirmImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_submit_txt, "field 'flowSubmitOrderTxt'");
    target.flowSubmitOrderTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_peisong_txt, "field 'flowPersongTxt'");
    target.flowPersongTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_success_txt, "field 'flowSuccessTxt'");
    target.flowSuccessTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_flow_cancel, "field 'flowCancelLayout'");
    target.flowCancelLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.order_detail_supplier_layout, "field 'supplierLayout'");
    target.supplierLayout = (RelativeLayout) view;
    // The supplier row is both a field and a click target that opens the supplier's menu.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoSupplierMenu();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_supplier_name, "field 'supplierNameTxt'");
    target.supplierNameTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_lv, "field 'dishLv'");
    target.dishLv = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_peisongfei, "field 'peisongfeiTxt'");
    target.peisongfeiTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_dish_totalmoney, "field 'dishTotalMoneyTxt'");
    target.dishTotalMoneyTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_number, "field 'orderNumberTxt'");
    target.orderNumberTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_time, "field 'orderTimeTxt'");
    target.orderTimeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_phone, "field 'orderPhoneTxt'");
    target.orderPhoneTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_address, "field 'orderAddress'");
    target.orderAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_paytype, "field 'orderPayType'");
    target.orderPayType = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_desc, "field 'orderdesc'");
    target.orderdesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_detail_order_arrivetime, "field 'orderArriveTime'");
    target.orderArriveTime = (TextView) view;
    // findOptionalView gives null when the id is absent, so the listener is attached only when the
    // layout has this view.
    view = finder.findOptionalView(source, R.id.order_detail_status_refund_call_supplier);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.callSupplierPhoneClick();
          }
        });
    }
    // Same optional pattern for the customer service call button in the refund panel.
    view = finder.findOptionalView(source, R.id.order_detail_status_refund_call_service);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.callsericePhoneClick();
          }
        });
    }
    // The feedback button is bound only to a method and has no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.order_detail_status_btn_feedback, "method 'feedbackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.feedbackClick();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order; the feedback button and the two
   * refund call views have no fields, and no click listener is removed.
   */
  public static void reset(OrderDetailActivity target) {
    target.actionBar = null;
    target.progressLayout = null;
    target.mScrollView = null;
    target.normalOrderLayout = null;
    target.cancelOrderLayout = null;
    target.remainingBalanceBtn = null;
    target.successOrderLayout = null;
    target.refundOrderLayout = null;
    target.statusLayout = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.receiveTimeLayout = null;
    target.receiveTimeTxt = null;
    target.arriveNameTxt = null;
    target.arriveValueTxt = null;
    target.orderStatusCancelDesc = null;
    target.statusThreeBtnLayout = null;
    target.statusConfirmBtn = null;
    target.statusCallPhoneBtn = null;
    target.statusCancelOrderBtn = null;
    target.flowPeisongLayout = null;
    target.submitOrderImg = null;
    target.peisongImg = null;
    target.confirmImg = null;
    target.flowSubmitOrderTxt = null;
    target.flowPersongTxt = null;
    target.flowSuccessTxt = null;
    target.flowCancelLayout = null;
    target.supplierLayout = null;
    target.supplierNameTxt = null;
    target.dishLv = null;
    target.peisongfeiTxt = null;
    target.dishTotalMoneyTxt = null;
    target.orderNumberTxt = null;
    target.orderTimeTxt = null;
    target.orderPhoneTxt = null;
    target.orderAddress = null;
    target.orderPayType = null;
    target.orderdesc = null;
    target.orderArriveTime = null;
  }
}
