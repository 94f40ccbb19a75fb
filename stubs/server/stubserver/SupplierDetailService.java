/*
 * Builds a supplier's detail by copying its Db record field by field into SupplierDetail, with
 * IsNeedSecondPeriod "Y" only when startTime2 is set. collect adds a known supplier to a known
 * customer's favourites at most once.
 */
package stubserver;

import com.pc.myappdemo.models.supplierdetails.SupplierDetail;
import com.pc.myappdemo.models.supplierdetails.SupplierDetailPhoto;
import com.pc.myappdemo.models.supplierdetails.SupplierDetailPhotos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A supplier's page (supplierService/getSupplierById) and saving it as a customer's favourite. */
class SupplierDetailService {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("supplierService/getSupplierById", SupplierDetailService::detail);
        routes.put("customerService/collectionSupplier", SupplierDetailService::collect);
    }

    private static String detail(Map<String, String> p) {
        Db.SupplierRec s = Db.supplier(p.getOrDefault("supId", ""));
        if (s == null)
            return "<ErrorMessage>商家不存在</ErrorMessage>";
        SupplierDetail d = new SupplierDetail();
        d.setSupId(s.id);
        d.setSupName(s.name);
        d.setSupIntro(s.intro);
        d.setImgUrl(s.picture == null ? "" : s.picture);
        d.setAddress(s.address);
        d.setSupplierPhone(s.phone);
        d.setLatitude(String.valueOf(s.lat));
        d.setLongtitude(String.valueOf(s.lng));
        d.setStartTime(s.startTime);
        d.setEndTime(s.endTime);
        d.setIsNeedSecondPeriod(s.startTime2 == null ? "N" : "Y");
        d.setStartTime2(s.startTime2);
        d.setEndTime2(s.endTime2);
        d.setDeliveryFloat(s.deliveryFee);
        d.setLeastPrice(s.leastPrice);
        d.setPostContent(s.notice);
        d.setDeliveryDesc(s.deliveryDesc);
        List<SupplierDetailPhoto> photos = new ArrayList<>();
        for (String url : s.photos) {
            SupplierDetailPhoto photo = new SupplierDetailPhoto();
            photo.setImgUrl(url);
            photos.add(photo);
        }
        SupplierDetailPhotos list = new SupplierDetailPhotos();
        list.setPhotos(photos);
        d.setPhotos(list);
        return Xml.of(d);
    }

    /** Keeps the supplier in the customer's favourites (Db.UserRec.favourites), once. */
    private static String collect(Map<String, String> p) {
        Db.UserRec user = Db.user(p.getOrDefault("customerId", ""));
        String supId = p.getOrDefault("supplierId", "");
        if (user == null)
            return Xml.msg("failure", "请先登录");
        if (Db.supplier(supId) == null)
            return Xml.msg("failure", "商家不存在");
        if (user.favourites.contains(supId))
            return Xml.msg("success", "已收藏过该商家");
        user.favourites.add(supId);
        return Xml.msg("success", "收藏成功");
    }
}
