package stubserver;

import java.util.Map;

/** Endpoints several screens share: feedback and error reports, phone orders, the account balance. */
class CommonService {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("supplierService/feedBack", CommonService::feedback);
        routes.put("telephoneOrder", CommonService::telephoneOrder);
        routes.put("customerService/getAmount", CommonService::amount);
    }

    /** type E: an error report on a supplier; type F: feedback, maybe on an order. Kept in Db.seed.feedbacks. */
    private static String feedback(Map<String, String> p) {
        if (p.getOrDefault("desc", "").trim().isEmpty())
            return Xml.msg("failure", "请填写内容");
        Db.FeedbackRec rec = new Db.FeedbackRec();
        rec.type = p.get("type");
        rec.desc = p.get("desc");
        rec.supId = p.get("supId");
        rec.orderId = p.get("orderId");
        rec.customerId = p.get("customerId");
        rec.contact = p.get("contact");
        Db.seed.feedbacks.add(rec);
        return Xml.msg("success", "提交成功");
    }

    /** A call to a supplier made from the app, kept in Db.seed.calls. */
    private static String telephoneOrder(Map<String, String> p) {
        Db.seed.calls.add(p.get("supplierId") + "," + p.getOrDefault("customerId", ""));
        return Xml.msg("success", "已记录");
    }

    private static String amount(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        return user == null ? Xml.msg("failure", "用户不存在") : Xml.msg("success", user.balance);
    }
}
