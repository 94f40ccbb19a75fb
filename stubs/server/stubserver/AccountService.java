/*
 * Serves the account and supplier-application routes from the in-memory Db.seed; each handler
 * takes the request's parameter map and returns an XML reply, mostly a success or failure message
 * from Xml.msg. A login finds the user by Weibo id, or by phone and password, and a Weibo id that
 * no user has yet creates a new user. Every login and every new phone account gives the user a
 * fresh session built from the id and a running counter, so the session held before no longer
 * passes session(). Registration, password reset and phone binding accept a code only when it
 * equals the last one SmsGateway recorded for that phone, so getValidateNumber must come first. A
 * new user's id is the last user's id plus one, which needs at least one seeded user with a
 * numeric id.
 */
package stubserver;

import com.pc.myappdemo.models.Coupon;
import com.pc.myappdemo.models.CouponsRoot;
import com.pc.myappdemo.models.suppliers.SupplierNode;
import com.pc.myappdemo.models.suppliers.SupplierRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Accounts (customerService: login by phone or Weibo, registration, SMS codes, password reset, the account
 * settings, favourites, session check) and supplierService/apply (supplier join applications).
 * SMS code types: ca = register (phone must be new), fp = forgot password (phone must exist), bp = bind phone.
 */
class AccountService {
    private static final String EXPIRED = "用户身份已过期,请重新登录";
    private static int sessions;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("customerService/login", AccountService::login);
        routes.put("customerService/createAccount", AccountService::createAccount);
        routes.put("customerService/getValidateNumber", AccountService::sendCode);
        routes.put("customerService/checkValidateNumber", AccountService::checkCode);
        routes.put("customerService/resetPassword", AccountService::resetPassword);
        routes.put("customerService/correctUsername", AccountService::correctUsername);
        routes.put("customerService/correctPassword", AccountService::correctPassword);
        routes.put("customerService/verifyIsSetPassword", AccountService::hasPassword);
        routes.put("customerService/verifyCustomerInfo", AccountService::verify);
        routes.put("customerService/editTelephone", AccountService::editTelephone);
        routes.put("customerService/editWeiboAccount", AccountService::editWeibo);
        routes.put("customerService/getCustomerFavorite", AccountService::favourites);
        routes.put("customerService/removeCustomerFavorite", AccountService::removeFavourite);
        routes.put("supplierService/apply", AccountService::apply);
    }

    private static Db.UserRec byPhone(String phone) {
        for (Db.UserRec user : Db.seed.users)
            if (phone != null && phone.equals(user.phone))
                return user;
        return null;
    }

    private static boolean codeOk(Map<String, String> p) {
        String code = SmsGateway.lastCode(p.getOrDefault("telephone", ""));
        return code != null && code.equals(p.get("vnum"));
    }

    /** The user whose id and session the request carries, or null when the session is not the current one. */
    private static Db.UserRec session(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        return user != null && user.session.equals(p.get("sessionId")) ? user : null;
    }

    /** Each login starts a new session; the one before expires. */
    private static String signIn(Db.UserRec user) {
        user.session = "s-" + user.id + "-" + (++sessions);
        return Xml.customer(user);
    }

    private static Db.UserRec newUser(String name) {
        Db.UserRec user = new Db.UserRec();
        user.id = String.valueOf(Integer.parseInt(Db.seed.users.get(Db.seed.users.size() - 1).id) + 1);
        user.name = name;
        user.headPortrait = "";
        user.balance = "0";
        Db.seed.users.add(user);
        return user;
    }

    private static String login(Map<String, String> p) {
        String weibo = p.get("wbaccount");
        if (weibo != null && !weibo.isEmpty()) {
            for (Db.UserRec user : Db.seed.users)
                if (weibo.equals(user.weibo))
                    return signIn(user);
            Db.UserRec user = newUser(p.getOrDefault("weiboName", weibo));
            user.weibo = weibo;
            user.headPortrait = p.getOrDefault("HeadPortrait", "");
            return signIn(user);
        }
        Db.UserRec user = byPhone(p.get("username"));
        if (user == null || user.password == null || !user.password.equals(p.get("password")))
            return Xml.msg("failure", "手机号或密码错误");
        return signIn(user);
    }

    private static String createAccount(Map<String, String> p) {
        if (byPhone(p.get("telephone")) != null)
            return Xml.msg("failure", "该手机号已注册");
        if (!codeOk(p))
            return Xml.msg("failure", "验证码错误");
        Db.UserRec user = newUser(p.get("telephone"));
        user.phone = p.get("telephone");
        user.password = p.get("password");
        return signIn(user);
    }

    private static String sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("telephone", "");
        String type = p.getOrDefault("type", "");
        if (!phone.matches("1\\d{10}"))
            return Xml.msg("failure", "手机号格式不正确");
        boolean known = byPhone(phone) != null;
        if (known && (type.equals("ca") || type.equals("bp")))
            return Xml.msg("failure", "该手机号已注册");
        if (!known && type.equals("fp"))
            return Xml.msg("failure", "该手机号未注册");
        SmsGateway.send(phone);
        return Xml.msg("success", "验证码已发送");
    }

    private static String checkCode(Map<String, String> p) {
        return codeOk(p) ? Xml.msg("success", "验证成功") : Xml.msg("failure", "验证码错误");
    }

    private static String resetPassword(Map<String, String> p) {
        Db.UserRec user = byPhone(p.get("telephone"));
        if (user == null)
            return Xml.msg("failure", "该手机号未注册");
        if (!codeOk(p))
            return Xml.msg("failure", "验证码错误");
        user.password = p.get("password");
        return Xml.msg("success", "密码重置成功");
    }

    private static String correctUsername(Map<String, String> p) {
        Db.UserRec user = session(p);
        if (user == null)
            return Xml.msg("failure", EXPIRED);
        String name = p.getOrDefault("newUsername", "").trim();
        if (name.isEmpty())
            return Xml.msg("failure", "昵称不能为空");
        user.name = name;
        return Xml.msg("success", "昵称修改成功");
    }

    /** Changes the password; an account without one (made by a Weibo login) sets its first. */
    private static String correctPassword(Map<String, String> p) {
        Db.UserRec user = session(p);
        if (user == null)
            return Xml.msg("failure", EXPIRED);
        if (user.password != null && !user.password.equals(p.get("password")))
            return Xml.msg("failure", "原密码错误");
        user.password = p.get("newPassword");
        return Xml.msg("success", "密码设置成功");
    }

    /** Result Y when the account has a password, N when not. */
    private static String hasPassword(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        return user == null ? Xml.msg("failure", "用户不存在") : Xml.msg("success", user.password == null ? "N" : "Y");
    }

    private static String verify(Map<String, String> p) {
        return session(p) == null ? Xml.msg("failure", EXPIRED) : Xml.msg("success", "有效");
    }

    private static String editTelephone(Map<String, String> p) {
        Db.UserRec user = session(p);
        if (user == null)
            return Xml.msg("failure", EXPIRED);
        Db.UserRec owner = byPhone(p.get("telephone"));
        if (owner != null && owner != user)
            return Xml.msg("failure", "该手机号已被其他账号绑定");
        if (!codeOk(p))
            return Xml.msg("failure", "验证码错误");
        user.phone = p.get("telephone");
        return Xml.msg("success", "手机绑定成功");
    }

    private static String editWeibo(Map<String, String> p) {
        Db.UserRec user = session(p);
        if (user == null)
            return Xml.msg("failure", EXPIRED);
        String weibo = p.getOrDefault("weiboAccount", "");
        for (Db.UserRec u : Db.seed.users)
            if (u != user && weibo.equals(u.weibo))
                return Xml.msg("failure", "该微博已绑定其他账号");
        user.weibo = weibo;
        user.headPortrait = p.getOrDefault("HeadPortrait", "");
        return Xml.msg("success", "微博绑定成功");
    }

    /** The user's favourite suppliers, with the distance from the given point when there is one. */
    private static String favourites(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        if (user == null)
            return Xml.msg("failure", "用户不存在");
        SupplierRoot root = new SupplierRoot();
        for (String id : user.favourites) {
            Db.SupplierRec s = Db.supplier(id);
            SupplierNode node = new SupplierNode();
            node.setSupplierId(s.id);
            node.setName(s.name);
            node.setMonthlySales(s.sales);
            node.setLeastPrice(s.leastPrice);
            node.setDeliveryFloat(s.deliveryFee);
            node.setIsOpenStatus(s.open);
            node.setPlaceOrderOnline(s.online);
            node.setPicture(s.picture);
            node.setPopularity(s.popularity);
            node.setHasMenu(s.hasMenu);
            String lat = p.getOrDefault("latitude", ""), lng = p.getOrDefault("longitude", "");
            if (!lat.isEmpty() && !lng.isEmpty())
                node.setDistance(String.format("%.2f",
                        Db.distance(Double.parseDouble(lat), Double.parseDouble(lng), s.lat, s.lng)));
            List<Coupon> coupons = new ArrayList<>();
            for (Db.NamedRec type : Db.seed.couponTypes)
                if (("," + s.couponIds + ",").contains("," + type.id + ",")) {
                    Coupon coupon = new Coupon();
                    coupon.setName(type.name);
                    coupon.setPicture(type.picture);
                    coupons.add(coupon);
                }
            node.setCoupons(new CouponsRoot());
            node.getCoupons().setCouponList(coupons);
            root.add(node);
        }
        return Xml.of(root);
    }

    private static String removeFavourite(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        if (user == null || !user.favourites.remove(p.get("supplierId")))
            return Xml.msg("failure", "未收藏该商家");
        return Xml.msg("success", "已取消收藏");
    }

    /** A supplier's application to join; user names are unique among applications. */
    private static String apply(Map<String, String> p) {
        for (Db.ApplyRec a : Db.seed.applies)
            if (a.username.equals(p.get("username")))
                return Xml.msg("failure", "该用户名已被使用");
        Db.ApplyRec a = new Db.ApplyRec();
        a.cityId = p.get("cityId");
        a.username = p.get("username");
        a.password = p.get("password");
        a.telephone = p.get("telephone");
        a.sname = p.get("sname");
        a.address = p.get("address");
        a.cname = p.get("cname");
        Db.seed.applies.add(a);
        return Xml.msg("success", "申请已提交，我们会尽快审核");
    }
}
