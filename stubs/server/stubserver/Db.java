package stubserver;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/** The stand-in server's data, loaded afresh from seed.xml (stubs/server-data) on every start. */
public class Db {
    public static Seed seed;

    static void load() {
        seed = (Seed) xStream().fromXML(Db.class.getResourceAsStream("/seed.xml"));
    }

    private static XStream xStream() {
        XStream xStream = new XStream();
        xStream.allowTypesByWildcard(new String[]{"stubserver.**"});
        xStream.processAnnotations(Seed.class);
        return xStream;
    }

    public static CityRec city(String id) {
        for (CityRec city : seed.cities)
            if (city.id.equals(id))
                return city;
        return null;
    }

    public static SupplierRec supplier(String id) {
        for (SupplierRec supplier : seed.suppliers)
            if (supplier.id.equals(id))
                return supplier;
        return null;
    }

    public static UserRec user(String id) {
        for (UserRec user : seed.users)
            if (user.id.equals(id))
                return user;
        return null;
    }

    /** Distance in km between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    @XStreamAlias("seed")
    public static class Seed {
        @XStreamAsAttribute public String cityUpdateDate;
        public List<CityRec> cities = new ArrayList<>();
        public List<AdRec> ads = new ArrayList<>();
        public List<IssueRec> issues = new ArrayList<>();
        public List<NamedRec> areas = new ArrayList<>();
        public List<NamedRec> categories = new ArrayList<>();
        public List<NamedRec> couponTypes = new ArrayList<>();
        public List<NamedRec> sortOrders = new ArrayList<>();
        public List<SupplierRec> suppliers = new ArrayList<>();
        public List<UserRec> users = new ArrayList<>();
        public List<OrderRec> orders = new ArrayList<>();
        public List<FeedbackRec> feedbacks = new ArrayList<>();
        /** Phone orders reported by the app: "supplierId,customerId". */
        public List<String> calls = new ArrayList<>();
        public List<ApplyRec> applies = new ArrayList<>();
    }

    @XStreamAlias("city")
    public static class CityRec {
        @XStreamAsAttribute public String id, name, initial, hot, open, pinyin;
        @XStreamAsAttribute public double lat, lng;
    }

    /** An ad: type is 广告轮播 or 个性推荐; it names suppliers (comma-separated ids) or a web address. */
    @XStreamAlias("ad")
    public static class AdRec {
        @XStreamAsAttribute public String id, cityId, type, title, picture, url, supplierIds;
    }

    @XStreamAlias("issue")
    public static class IssueRec {
        @XStreamAsAttribute public String id, cityId, title, picture, url;
    }

    /** A filter value (business area, supplier category, coupon type, sort order); areas hold roads. */
    @XStreamAlias("item")
    public static class NamedRec {
        @XStreamAsAttribute public String id, name, cityId, picture;
        @XStreamImplicit public List<NamedRec> roads;
    }

    /** A supplier; cutLimit/cut: orders paid online whose dishes reach cutLimit yuan take cut yuan off. */
    @XStreamAlias("supplier")
    public static class SupplierRec {
        @XStreamAsAttribute public String id, cityId, name, areaId, roadId, categoryId, couponIds,
                open, online, hasMenu, leastPrice, deliveryFee, freefareLimit, sales, popularity,
                phone, address, startTime, endTime, startTime2, endTime2, notice, intro, deliveryDesc, picture,
                cutLimit, cut;
        @XStreamAsAttribute public double lat, lng, range;
        public List<String> photos = new ArrayList<>();
        @XStreamImplicit public List<CategoryRec> menu = new ArrayList<>();
    }

    @XStreamAlias("category")
    public static class CategoryRec {
        @XStreamAsAttribute public String id, name;
        @XStreamImplicit public List<DishRec> dishes = new ArrayList<>();
    }

    @XStreamAlias("dish")
    public static class DishRec {
        @XStreamAsAttribute public String id, name, price, picture, desc, recommend;
        @XStreamImplicit public List<AttrTypeRec> attrTypes = new ArrayList<>();
    }

    /** An option group of a dish: required Y/N, limit = how many options the user must/may pick. */
    @XStreamAlias("attrType")
    public static class AttrTypeRec {
        @XStreamAsAttribute public String id, name, required, limit;
        @XStreamImplicit public List<AttrRec> options = new ArrayList<>();
    }

    @XStreamAlias("attr")
    public static class AttrRec {
        @XStreamAsAttribute public String id, name, price;
    }

    /** An account: password is the MD5 the app sends; balance in yuan. */
    @XStreamAlias("user")
    public static class UserRec {
        @XStreamAsAttribute public String id, name, phone, password, session, weibo, headPortrait, balance;
        @XStreamImplicit public List<AddressRec> addresses = new ArrayList<>();
        public List<String> favourites = new ArrayList<>();
    }

    @XStreamAlias("address")
    public static class AddressRec {
        @XStreamAsAttribute public String id, address, phone, isDefault;
    }

    /** An order: type takeout/online/preorder/selfget, status InProgress/Complete/Cancel/Verified/pending/member_confirm/member_refuse;
     *  balancePaid is the part of the total paid from the customer's balance. */
    @XStreamAlias("order")
    public static class OrderRec {
        @XStreamAsAttribute public String id, number, customerId, supplierId, type, status, paid, createTime,
                receiveTime, arriveTime, phone, address, desc, deliveryFee, total, payType, balancePaid, refundReason;
        @XStreamImplicit public List<OrderDishRec> dishes = new ArrayList<>();
    }

    /** A dish of an order; attrs are its options as name*count, comma-separated. */
    @XStreamAlias("orderDish")
    public static class OrderDishRec {
        @XStreamAsAttribute public String dishId, name, qty, amount, attrs;
    }

    @XStreamAlias("feedback")
    public static class FeedbackRec {
        @XStreamAsAttribute public String type, desc, supId, orderId, customerId, contact;
    }

    /** A supplier's application to join (supplierService/apply). */
    @XStreamAlias("apply")
    public static class ApplyRec {
        @XStreamAsAttribute public String cityId, username, password, telephone, sname, address, cname;
    }
}
