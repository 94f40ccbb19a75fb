/*
 * Builds a supplier's menu and a dish's option groups from Db.seed as XML. The menu holds the
 * categories and, in the same order, one dish list for each category. A dish is marked hasAttr Y
 * when its option-group list is not empty, and null lists count as empty. The menu is marked out
 * of range only when lat and lng both parse and the distance is beyond the supplier's range.
 * Option groups are looked up by dish id across every supplier, and the first match is used.
 */
package stubserver;

import com.pc.myappdemo.models.dishattrs.DishAttrConfig;
import com.pc.myappdemo.models.dishattrs.DishAttrConfigs;
import com.pc.myappdemo.models.dishattrs.DishAttrType;
import com.pc.myappdemo.models.dishattrs.DishAttrTypes;
import com.pc.myappdemo.models.dishattrs.DishAttrs;
import com.pc.myappdemo.models.suppliermenu.Dish;
import com.pc.myappdemo.models.suppliermenu.DishCategories;
import com.pc.myappdemo.models.suppliermenu.DishCategory;
import com.pc.myappdemo.models.suppliermenu.DishCategoryNode;
import com.pc.myappdemo.models.suppliermenu.DishResultRoot;
import com.pc.myappdemo.models.suppliermenu.Dishes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** dishService/getAllBy (a supplier's menu as seen from a fix) and dishService/getDishAttr (a dish's option groups). */
class DishService {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("dishService/getAllBy", DishService::menu);
        routes.put("dishService/getDishAttr", DishService::attrs);
    }

    private static <T> List<T> list(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static String menu(Map<String, String> p) {
        Db.SupplierRec s = Db.supplier(p.getOrDefault("sid", ""));
        if (s == null)
            return Xml.msg("failure", "商家不存在");
        DishResultRoot root = new DishResultRoot();
        root.setSupplierName(s.name);
        root.setSupportOrderOnline(s.online);
        root.setPhone(s.phone);
        root.setLeastPrice(s.leastPrice);
        root.setDeliveryFloat(s.deliveryFee);
        root.setFreefareLimit(s.freefareLimit);
        root.setPostContent(s.notice);
        root.setIsOpenStatus(s.open);
        String inRange = "Y";
        try {
            double km = Db.distance(Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")), s.lat, s.lng);
            inRange = km <= s.range ? "Y" : "N";
        } catch (RuntimeException noFix) {
            // without a fix the distance is unknown and the menu is offered as in range
        }
        root.setInSaleDistance(inRange);
        DishCategories categories = new DishCategories();
        Dishes dishes = new Dishes();
        for (Db.CategoryRec c : list(s.menu)) {
            DishCategory category = new DishCategory();
            category.setId(c.id);
            category.setName(c.name);
            categories.add(category);
            List<Dish> dishList = new ArrayList<>();
            for (Db.DishRec d : list(c.dishes)) {
                Dish dish = new Dish();
                dish.setId(d.id);
                dish.setName(d.name);
                dish.setPrice(d.price);
                dish.setPicture(d.picture);
                dish.setDescription(d.desc);
                dish.setHasAttr(list(d.attrTypes).isEmpty() ? "N" : "Y");
                dishList.add(dish);
            }
            DishCategoryNode node = new DishCategoryNode();
            node.setDishList(dishList);
            dishes.add(node);
        }
        root.setDishCategories(categories);
        root.setDishes(dishes);
        return Xml.of(root);
    }

    private static String attrs(Map<String, String> p) {
        for (Db.SupplierRec s : Db.seed.suppliers)
            for (Db.CategoryRec c : list(s.menu))
                for (Db.DishRec d : list(c.dishes))
                    if (d.id.equals(p.get("dishId")))
                        return Xml.of(attrs(d));
        return Xml.msg("failure", "菜品不存在");
    }

    private static DishAttrs attrs(Db.DishRec d) {
        List<DishAttrType> types = new ArrayList<>();
        for (Db.AttrTypeRec t : list(d.attrTypes)) {
            List<DishAttrConfig> options = new ArrayList<>();
            for (Db.AttrRec a : list(t.options)) {
                DishAttrConfig config = new DishAttrConfig();
                config.setId(a.id);
                config.setName(a.name);
                config.setPrice(a.price);
                options.add(config);
            }
            DishAttrConfigs configs = new DishAttrConfigs();
            configs.setDishAttrConfigList(options);
            DishAttrType type = new DishAttrType();
            type.setTypeId(t.id);
            type.setTypeName(t.name);
            type.setIsRequired(t.required);
            type.setLimitQty(t.limit);
            type.setDishAttrConfigs(configs);
            types.add(type);
        }
        DishAttrTypes attrTypes = new DishAttrTypes();
        attrTypes.setDishAttrTypeList(types);
        DishAttrs attrs = new DishAttrs();
        attrs.setDishName(d.name);
        attrs.setDishAttrTypes(attrTypes);
        return attrs;
    }
}
