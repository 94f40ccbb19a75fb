package stubserver;

import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserAddress;
import com.pc.myappdemo.models.account.UserAddresses;
import com.pc.myappdemo.models.cart.Cart;
import com.pc.myappdemo.models.cart.CartAttr;
import com.pc.myappdemo.models.cart.CartAttrs;
import com.pc.myappdemo.models.cart.CartDish;
import com.pc.myappdemo.models.cart.CartDishInfo;
import com.pc.myappdemo.models.cart.CartOrderResult;
import com.pc.myappdemo.models.cart.ChargeType;
import com.pc.myappdemo.models.cart.ChargeTypes;
import com.pc.myappdemo.models.cart.ContactInfo;
import com.pc.myappdemo.models.cart.OrderMsgResult;
import com.pc.myappdemo.models.order.WxPayToken;
import com.pc.myappdemo.utils.MD5Utils;
import com.pc.myappdemo.utils.WechatConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Ordering: cartService prices a cart; orderService checks a first order's phone by SMS and places orders;
 * customerService takes payments (the balance pays here; WeChat and Alipay never report a payment, so an order
 * left to them stays unpaid); wxpay signs a WeChat pay request; addressService keeps the users' addresses.
 */
class OrderService {
    /** The charge types: type, name, days an arrival time may be chosen on, minutes between two choices. */
    private static final String[][] TYPES = {{"takeout", "餐到付款", "1", "30"}, {"online", "在线支付", "1", "30"},
            {"preorder", "预定", "3", "60"}, {"selfget", "到店自取", "1", "15"}};
    /** Stand-in merchant number and signing key of the WeChat pay account. */
    private static final String WX_PARTNER = "1900000109", WX_KEY = "stand-in-wxpay-key";
    private static final String EXPIRED = "用户身份已过期,请重新登录";

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("cartService", OrderService::cart);
        routes.put("orderService/validatePhone", p -> "<ValidatePhone><isNeedValidate>"
                + (firstOrder(p.get("telephone")) ? "Y" : "N") + "</isNeedValidate></ValidatePhone>");
        routes.put("orderService/getValidateNumber", OrderService::sendCode);
        routes.put("orderService/checkValidateNumber", p -> codeOk(p.get("telephone"), p.get("vnum"))
                ? Xml.msg("success", "验证成功") : Xml.msg("failure", "验证码错误"));
        routes.put("orderService/placeOrder", OrderService::placeOrder);
        routes.put("customerService/cutPayment", OrderService::cutPayment);
        routes.put("customerService/paymentStatus", OrderService::paymentStatus);
        routes.put("wxpay", OrderService::wxToken);
        routes.put("addressService", OrderService::addressList);
        routes.put("addressService/addAddress", p -> saveAddress(p, false));
        routes.put("addressService/EditAddress", p -> saveAddress(p, true));
        routes.put("addressService/DelAddress", OrderService::deleteAddress);
    }

    /** A cart priced on its supplier's menu; error is set when it cannot be priced. */
    private static class Priced {
        Db.SupplierRec supplier;
        List<CartDish> dishes = new ArrayList<>();
        List<Db.OrderDishRec> recs = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        int count;
        String error;
    }

    /** Prices the "dish" array of the app's cart JSON: (dish price + option prices × option qty) × qty. */
    private static Priced price(JSONArray items) throws Exception {
        Priced priced = new Priced();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Db.SupplierRec supplier = null;
            Db.DishRec dish = null;
            for (Db.SupplierRec s : Db.seed.suppliers)
                for (Db.CategoryRec c : list(s.menu))
                    for (Db.DishRec d : list(c.dishes))
                        if (d.id.equals(item.getString("id"))) {
                            supplier = s;
                            dish = d;
                        }
            if (dish == null || priced.supplier != null && priced.supplier != supplier) {
                priced.error = dish == null ? "菜品已下架" : "一次只能在一家餐厅下单";
                return priced;
            }
            priced.supplier = supplier;
            BigDecimal unit = new BigDecimal(dish.price);
            List<CartAttr> attrs = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            JSONArray chosen = item.optJSONArray("attr");
            for (int j = 0; chosen != null && j < chosen.length(); j++) {
                String attrId = chosen.getJSONObject(j).getString("id");
                int n = chosen.getJSONObject(j).getInt("qty");
                Db.AttrRec attr = null;
                for (Db.AttrTypeRec type : list(dish.attrTypes))
                    for (Db.AttrRec a : list(type.options))
                        if (a.id.equals(attrId))
                            attr = a;
                if (attr == null) {
                    priced.error = "菜品选项有误";
                    return priced;
                }
                unit = unit.add(new BigDecimal(attr.price).multiply(BigDecimal.valueOf(n)));
                CartAttr cartAttr = new CartAttr();
                cartAttr.setName(attr.name);
                cartAttr.setQty(String.valueOf(n));
                attrs.add(cartAttr);
                names.append(names.length() > 0 ? "," : "").append(attr.name).append('*').append(n);
            }
            int qty = item.getInt("qty");
            BigDecimal amount = unit.multiply(BigDecimal.valueOf(qty));
            CartDish line = new CartDish();
            line.setName(dish.name);
            line.setQuantity(String.valueOf(qty));
            line.setAmount(fmt(amount));
            line.setAttrs(new CartAttrs()); // an empty <Attrs/> for a dish without options hides the options line
            line.getAttrs().setCartAttrs(attrs.isEmpty() ? null : attrs);
            priced.dishes.add(line);
            Db.OrderDishRec rec = new Db.OrderDishRec();
            rec.dishId = dish.id;
            rec.name = dish.name;
            rec.qty = line.getQuantity();
            rec.amount = line.getAmount();
            rec.attrs = names.length() > 0 ? names.toString() : null;
            priced.recs.add(rec);
            priced.count += qty;
            priced.sum = priced.sum.add(amount);
        }
        if (priced.supplier == null)
            priced.error = "购物车是空的";
        return priced;
    }

    /**
     * The prices of one charge type: delivery fee unless the dishes reach the free-fare limit (none for selfget);
     * SubTotal = dishes + fee; Total takes off the supplier's cut (满减) when paid online and the dishes reach cutLimit.
     * Arrival times run from the first opening hour to the last closing hour of the supplier.
     */
    private static ChargeType chargeType(Priced p, String[] t) {
        Db.SupplierRec s = p.supplier;
        boolean free = t[0].equals("selfget") || p.sum.compareTo(new BigDecimal(s.freefareLimit)) >= 0;
        BigDecimal fee = free ? BigDecimal.ZERO : new BigDecimal(s.deliveryFee.split("-")[0]);
        BigDecimal subTotal = p.sum.add(fee), total = subTotal;
        if (!t[0].equals("takeout") && s.cutLimit != null && p.sum.compareTo(new BigDecimal(s.cutLimit)) >= 0)
            total = subTotal.subtract(new BigDecimal(s.cut));
        ChargeType type = new ChargeType();
        type.setType(t[0]);
        type.setName(t[1]);
        type.setIsSelected(t[0].equals("takeout") ? "Y" : "N");
        type.setDishCount(String.valueOf(p.count));
        type.setTotal(fmt(total));
        type.setSubTotal(fmt(subTotal));
        type.setDeliveryFee(fmt(fee));
        type.setSupportDate(t[2]);
        type.setTimeFrame(t[3]);
        type.setStartTime(String.format("%02d:00", Integer.parseInt(s.startTime)));
        type.setEndTime(String.format("%02d:00", Integer.parseInt(s.endTime2 != null ? s.endTime2 : s.endTime)));
        return type;
    }

    /** Lists with no items in seed.xml load as null. */
    private static <T> List<T> list(List<T> items) {
        return items == null ? new ArrayList<T>() : items;
    }

    private static String fmt(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /** Prices the cart for every charge type; the contact is the default address of the cart's customer. */
    private static String cart(Map<String, String> p) throws Exception {
        JSONObject json = new JSONObject(p.get("cart"));
        Priced priced = price(json.getJSONArray("dish"));
        if (priced.error != null)
            return Xml.msg("failure", priced.error);
        ContactInfo contact = new ContactInfo();
        contact.setTelephone("");
        contact.setAddress("");
        Db.UserRec user = Db.user(json.optString("customer_id"));
        for (Db.AddressRec a : user == null ? new ArrayList<Db.AddressRec>() : addresses(user))
            if ("Y".equals(a.isDefault)) {
                contact.setTelephone(a.phone);
                contact.setAddress(a.address);
            }
        List<ChargeType> types = new ArrayList<>();
        for (String[] t : TYPES)
            types.add(chargeType(priced, t));
        Cart cart = new Cart();
        cart.setContactInfo(contact);
        cart.setChargeTypes(new ChargeTypes());
        cart.getChargeTypes().setChargeTypes(types);
        cart.setCartDishInfo(new CartDishInfo());
        cart.getCartDishInfo().setCartDishs(priced.dishes);
        return Xml.of(cart);
    }

    /** A phone's first order is one with no earlier order of that phone. */
    private static boolean firstOrder(String phone) {
        for (Db.OrderRec order : Db.seed.orders)
            if (order.phone != null && order.phone.equals(phone))
                return false;
        return true;
    }

    private static boolean codeOk(String phone, String vnum) {
        String code = SmsGateway.lastCode(phone);
        return code != null && code.equals(vnum);
    }

    private static String sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("telephone", "");
        if (!"fpo".equals(p.get("type")) || !phone.matches("1\\d{10}"))
            return Xml.msg("failure", "手机号码不正确");
        SmsGateway.send(phone);
        return Xml.msg("success", "验证码已发送");
    }

    /** The user whose session the request carries, or null. */
    private static Db.UserRec session(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        return user != null && user.session.equals(p.get("sessionId")) ? user : null;
    }

    /**
     * Places the order JSON (the cart JSON plus order_type, telephone, address, CID, token, arrive_time, desc).
     * Only takeout (paid on delivery) is open to guests; a phone's first order needs the SMS code (vnum).
     */
    private static String placeOrder(Map<String, String> p) throws Exception {
        Db.UserRec user = session(p);
        if (user == null && !p.getOrDefault("customerId", "").isEmpty())
            return Xml.msg("failure", EXPIRED);
        JSONObject order = new JSONObject(p.get("order"));
        String type = order.getString("order_type"), phone = order.getString("telephone");
        String[] t = null;
        for (String[] x : TYPES)
            if (x[0].equals(type))
                t = x;
        String error = t == null ? "付款方式有误" : user == null && !type.equals("takeout") ? "请先登录"
                : !phone.matches("1\\d{10}") ? "手机号码不正确"
                : firstOrder(phone) && !codeOk(phone, p.get("vnum")) ? "请先验证手机号" : null;
        Priced priced = error == null ? price(order.getJSONArray("dish")) : null;
        if (error == null)
            error = priced.error;
        if (error != null)
            return Xml.msg("failure", error);
        ChargeType charge = chargeType(priced, t);
        int last = 0;
        for (Db.OrderRec o : Db.seed.orders)
            last = Math.max(last, Integer.parseInt(o.id));
        Date now = new Date();
        Db.OrderRec rec = new Db.OrderRec();
        rec.id = String.valueOf(last + 1);
        rec.number = new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%03d", last + 1);
        rec.customerId = user == null ? "" : user.id;
        rec.supplierId = priced.supplier.id;
        rec.type = type;
        rec.status = "InProgress";
        rec.paid = "N";
        rec.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        rec.arriveTime = order.optString("arrive_time").isEmpty() ? null : order.optString("arrive_time"); // 立即送出 sends ""
        rec.phone = phone;
        rec.address = order.optString("address");
        rec.desc = order.optString("desc");
        rec.deliveryFee = charge.getDeliveryFee();
        rec.total = charge.getTotal();
        rec.payType = type.equals("takeout") ? "货到付款" : "";
        rec.dishes = priced.recs;
        Db.seed.orders.add(rec);
        String tied = "N";
        if (user != null && (user.phone == null || user.phone.isEmpty())) {
            user.phone = phone;
            tied = "Y";
        }
        if (type.equals("takeout")) {
            MsgResult result = new MsgResult();
            result.setMessage("success");
            result.setResult(rec.id);
            result.setIsNeedTiedTelephone(tied);
            return Xml.of(result);
        }
        CartOrderResult result = new CartOrderResult();
        result.setOrderId(rec.id);
        result.setAmount(rec.total);
        result.setBalance(user.balance);
        result.setIsNeedTiedTelephone(tied);
        return Xml.of(result);
    }

    private static Db.OrderRec order(String id) {
        for (Db.OrderRec order : Db.seed.orders)
            if (order.id.equals(id))
                return order;
        return null;
    }

    /**
     * Charges an unpaid order: with isUseAmount Y the customer's balance pays as much as it can; the reply's Result
     * is what is left for the chosen provider (type weixin or alipay), and the order is paid when nothing is left.
     */
    private static String cutPayment(Map<String, String> p) {
        Db.OrderRec order = order(p.get("orderId"));
        OrderMsgResult result = new OrderMsgResult();
        result.setMessage("failure");
        if (order == null || "Y".equals(order.paid)) {
            result.setResult(order == null ? "订单不存在" : "订单已支付");
            return Xml.of(result);
        }
        BigDecimal byBalance = new BigDecimal(order.balancePaid == null ? "0" : order.balancePaid);
        BigDecimal due = new BigDecimal(order.total).subtract(byBalance);
        Db.UserRec user = Db.user(order.customerId);
        if ("Y".equals(p.get("isUseAmount")) && user != null) {
            BigDecimal balance = new BigDecimal(user.balance), used = balance.min(due);
            user.balance = fmt(balance.subtract(used));
            order.balancePaid = fmt(byBalance.add(used));
            due = due.subtract(used);
        }
        if (due.signum() == 0) {
            order.paid = "Y";
            order.payType = "余额支付";
        } else {
            order.payType = "alipay".equals(p.get("type")) ? "支付宝支付" : "微信支付";
        }
        result.setMessage("success");
        result.setResult(fmt(due));
        return Xml.of(result);
    }

    private static String paymentStatus(Map<String, String> p) {
        Db.OrderRec order = order(p.get("orderId"));
        return order == null ? Xml.msg("failure", "订单不存在") : Xml.msg("success", "Y".equals(order.paid) ? "paid" : "unpaid");
    }

    /** A WeChat pay request for an unpaid order, signed as WeChat checks it (MD5 of the sorted fields and key). */
    private static String wxToken(Map<String, String> p) {
        Db.OrderRec order = order(p.get("orderId"));
        if (order == null || "Y".equals(order.paid))
            return Xml.msg("failure", order == null ? "订单不存在" : "订单已支付");
        WxPayToken token = new WxPayToken();
        token.appId = WechatConfig.APP_ID;
        token.partnerId = WX_PARTNER;
        // A real WeChat prepay id comes back from WeChat's unified-order call; this stub builds
        // one locally from "wx", the order id and the current milliseconds, and never contacts
        // WeChat.
        token.prepayId = "wx" + order.id + System.currentTimeMillis();
        token.nonceStr = UUID.randomUUID().toString().replace("-", "");
        token.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        token.packageValue = "Sign=WXPay";
        token.sign = MD5Utils.md5("appid=" + token.appId + "&noncestr=" + token.nonceStr + "&package="
                + token.packageValue + "&partnerid=" + token.partnerId + "&prepayid=" + token.prepayId
                + "&timestamp=" + token.timeStamp + "&key=" + WX_KEY).toUpperCase();
        return Xml.of(token);
    }

    /** The user's addresses, kept in a list from now on (a user with none has null from seed.xml). */
    private static List<Db.AddressRec> addresses(Db.UserRec user) {
        if (user.addresses == null)
            user.addresses = new ArrayList<>();
        return user.addresses;
    }

    private static Db.AddressRec address(Db.UserRec user, String id) {
        for (Db.AddressRec a : addresses(user))
            if (a.id.equals(id))
                return a;
        return null;
    }

    private static String addressList(Map<String, String> p) {
        Db.UserRec user = session(p);
        if (user == null)
            return Xml.msg("failure", EXPIRED);
        List<UserAddress> list = new ArrayList<>();
        for (Db.AddressRec a : addresses(user))
            list.add(new UserAddress(Long.valueOf(a.id), a.address, a.phone, a.isDefault));
        UserAddresses result = new UserAddresses();
        result.setAddresses(list);
        return Xml.of(result);
    }

    /** Adds or edits an address; the first address, or one marked isDefault Y, becomes the only default. */
    private static String saveAddress(Map<String, String> p, boolean edit) {
        Db.UserRec user = session(p);
        String phone = p.getOrDefault("telephone", ""), text = p.getOrDefault("address", "").trim();
        Db.AddressRec rec = user == null || !edit ? new Db.AddressRec() : address(user, p.get("address_id"));
        String error = user == null ? EXPIRED : rec == null ? "地址不存在"
                : !phone.matches("1\\d{10}") ? "手机号码不正确" : text.isEmpty() ? "请填写送餐地址" : null;
        if (error != null)
            return Xml.msg("failure", error);
        if (!edit) {
            int last = 0;
            for (Db.UserRec u : Db.seed.users)
                for (Db.AddressRec a : addresses(u))
                    last = Math.max(last, Integer.parseInt(a.id));
            rec.id = String.valueOf(last + 1);
            rec.isDefault = "N";
            user.addresses.add(rec);
        }
        rec.phone = phone;
        rec.address = text;
        if ("Y".equals(p.get("isDefault")) || user.addresses.size() == 1) {
            for (Db.AddressRec a : user.addresses)
                a.isDefault = "N";
            rec.isDefault = "Y";
        }
        return Xml.msg("success", rec.id);
    }

    private static String deleteAddress(Map<String, String> p) {
        Db.UserRec user = session(p);
        Db.AddressRec rec = user == null ? null : address(user, p.get("address_id"));
        if (rec == null)
            return Xml.msg("failure", user == null ? EXPIRED : "地址不存在");
        user.addresses.remove(rec);
        if ("Y".equals(rec.isDefault) && !user.addresses.isEmpty())
            user.addresses.get(0).isDefault = "Y";
        return Xml.msg("success", "删除成功");
    }
}
