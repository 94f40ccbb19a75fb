package stubserver;

import com.pc.myappdemo.models.order.OrderAttr;
import com.pc.myappdemo.models.order.OrderAttrs;
import com.pc.myappdemo.models.order.OrderContactInfo;
import com.pc.myappdemo.models.order.OrderContactPhone;
import com.pc.myappdemo.models.order.OrderDetail;
import com.pc.myappdemo.models.order.OrderDish;
import com.pc.myappdemo.models.order.OrderDishes;
import com.pc.myappdemo.models.order.OrderInfo;
import com.pc.myappdemo.models.order.OrderList;
import com.pc.myappdemo.models.order.OrderListItem;
import com.pc.myappdemo.models.order.OrderStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The customer's orders: orderService/orderList, getOrderInfo and verify (confirm receipt),
 * refundService/cancelOrder (an order the supplier has not taken yet) and refundService/apply (ask for a refund).
 */
class OrderInfoService {
    static final String SERVICE_PHONE = "400-600-7000";

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("orderService/orderList", OrderInfoService::list);
        routes.put("orderService/getOrderInfo", OrderInfoService::info);
        routes.put("orderService/verify", OrderInfoService::verify);
        routes.put("refundService/cancelOrder", OrderInfoService::cancel);
        routes.put("refundService/apply", OrderInfoService::apply);
    }

    /** Status: the list's text, the detail's title. */
    private static String[] title(String status) {
        switch (status) {
            case "InProgress": return new String[]{"处理中", "订单已提交，等待商家接单"};
            case "Complete": return new String[]{"配送中", "商家已接单，正在为您配送"};
            case "Cancel": return new String[]{"已取消", "订单已取消"};
            case "Verified": return new String[]{"已完成", "订单已完成"};
            case "pending": return new String[]{"退款中", "退款申请已提交，等待商家处理"};
            case "member_confirm": return new String[]{"已退款", "商家已同意退款"};
            default: return new String[]{"退款被拒", "商家拒绝了退款申请，正在为您配送"};
        }
    }

    static Db.OrderRec order(String id) {
        for (Db.OrderRec o : Db.seed.orders)
            if (o.id.equals(id))
                return o;
        return null;
    }

    /** A logged-in customer's orders, or a guest's orders by the ids the app kept; newest first. */
    private static String list(Map<String, String> p) {
        String customerId = p.get("customer_id");
        List<String> ids = Arrays.asList(p.getOrDefault("ids", "").split(","));
        List<OrderListItem> items = new ArrayList<>();
        for (Db.OrderRec o : Db.seed.orders) {
            if (customerId != null ? !customerId.equals(o.customerId) : !ids.contains(o.id))
                continue;
            OrderListItem item = new OrderListItem();
            item.setOrderId(o.id);
            item.setSupplierName(Db.supplier(o.supplierId).name);
            item.setCreateTime(o.createTime);
            item.setStatus(title(o.status)[0]);
            item.setTotalAmount(o.total);
            items.add(item);
        }
        items.sort((a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));
        OrderList list = new OrderList();
        list.setOrderListItems(items);
        return Xml.of(list);
    }

    private static String info(Map<String, String> p) {
        Db.OrderRec o = order(p.getOrDefault("orderId", ""));
        if (o == null)
            return "<ErrorMessage>订单不存在</ErrorMessage>";
        Db.SupplierRec supplier = Db.supplier(o.supplierId);
        OrderStatus status = new OrderStatus();
        status.setStatus(o.status);
        status.setStatusTitle(title(o.status)[1]);
        status.setReceiveOrderTime(o.receiveTime == null ? o.createTime : o.receiveTime);
        status.setEst(o.arriveTime == null ? "尽快送达" : o.arriveTime);
        boolean refunded = !"takeout".equals(o.type) && "Y".equals(o.paid);
        status.setOrderStatusDesc(title(o.status)[1] + (refunded ? "，已付的" + o.total + "元已退回账户余额" : ""));

        OrderDetail detail = new OrderDetail();
        detail.setOrderId(o.id);
        detail.setOrderNumber(o.number);
        detail.setOrderTime(o.createTime);
        detail.setSupplierId(o.supplierId);
        detail.setSupplier(supplier.name);
        detail.setChargeType(o.type);
        detail.setContactPhone(o.phone);
        detail.setContactAddress(o.address);
        detail.setDeliveryFee(o.deliveryFee);
        detail.setTotalAmount(o.total);
        detail.setArriveTime(o.arriveTime == null ? "立即送出" : o.arriveTime);
        detail.setDescription(o.desc);
        List<OrderDish> dishes = new ArrayList<>();
        for (Db.OrderDishRec rec : o.dishes) {
            OrderDish dish = new OrderDish();
            dish.setName(rec.name);
            dish.setQuantity(rec.qty);
            dish.setAmount(rec.amount);
            if (rec.attrs != null && !rec.attrs.isEmpty()) {
                List<OrderAttr> attrs = new ArrayList<>();
                for (String option : rec.attrs.split(",")) {
                    OrderAttr attr = new OrderAttr();
                    attr.setName(option.split("\\*")[0]);
                    attr.setQuantity(option.split("\\*")[1]);
                    attrs.add(attr);
                }
                dish.setAttrs(new OrderAttrs());
                dish.getAttrs().setAttrList(attrs);
            }
            dishes.add(dish);
        }
        detail.setDishes(new OrderDishes());
        detail.getDishes().setDishList(dishes);

        OrderContactInfo contact = new OrderContactInfo();
        contact.setPhone(Arrays.asList(phone("supplierPhone", supplier.phone), phone("ServicePhone", SERVICE_PHONE)));
        OrderInfo info = new OrderInfo();
        info.setOrderStatus(status);
        info.setOrderDetail(detail);
        info.setContactInfo(contact);
        return Xml.of(info);
    }

    private static OrderContactPhone phone(String type, String number) {
        OrderContactPhone phone = new OrderContactPhone();
        phone.setType(type);
        phone.setNumber(number);
        return phone;
    }

    /** The order named by oid, when the caller may act on it (a guest's order has no customer); else null. */
    private static Db.OrderRec own(Map<String, String> p) {
        Db.OrderRec o = order(p.getOrDefault("oid", ""));
        return o == null || !o.customerId.isEmpty() && !o.customerId.equals(p.get("customerId")) ? null : o;
    }

    /** Confirm receipt of an order on its way. */
    private static String verify(Map<String, String> p) {
        Db.OrderRec o = own(p);
        if (o == null)
            return Xml.msg("failure", "订单不存在");
        if (!o.status.equals("Complete") && !o.status.equals("member_refuse"))
            return Xml.msg("failure", "订单当前状态不能确认收货");
        o.status = "Verified";
        return Xml.msg("success", "确认成功");
    }

    /** Cancel an order the supplier has not taken; what was paid online goes back to the balance. */
    private static String cancel(Map<String, String> p) {
        Db.OrderRec o = own(p);
        if (o == null)
            return Xml.msg("failure", "订单不存在");
        if (!o.status.equals("InProgress"))
            return Xml.msg("failure", "商家已接单，不能直接取消");
        o.status = "Cancel";
        Db.UserRec user = Db.user(o.customerId);
        if (user != null && !"takeout".equals(o.type) && "Y".equals(o.paid))
            user.balance = new BigDecimal(user.balance).add(new BigDecimal(o.total)).stripTrailingZeros().toPlainString();
        return Xml.msg("success", "订单已取消");
    }

    /** Ask for a refund of an order paid online and taken by the supplier; the supplier decides later. */
    private static String apply(Map<String, String> p) {
        Db.OrderRec o = own(p);
        if (o == null)
            return Xml.msg("failure", "订单不存在");
        if ("takeout".equals(o.type) || !o.status.equals("Complete"))
            return Xml.msg("failure", "该订单不能申请退款");
        o.status = "pending";
        o.refundReason = p.get("reason");
        return Xml.msg("success", "退款申请已提交，退款金额" + o.total + "元");
    }
}
