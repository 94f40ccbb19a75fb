/*
 * Serves the supplier list routes from the Db.seed data. Most handlers start from city, which
 * keeps suppliers whose cityId equals the request's; they then filter, sort and page the records
 * and copy them into the app's model classes for Xml.of. In suppliers, sortId picks the key: "2"
 * orders by sales and "3" by popularity, both descending through negation, "4" by leastPrice
 * ascending, and any other value by km from lat and lng. km is 0 for every supplier when either
 * coordinate is blank, so the stable List.sort keeps seed order. Numeric fields are held as
 * strings and parsed on each comparison. page turns the one-based page and pageSize into a clamped
 * subList, so page 3 of size 10 over 25 items gives indices 20 to 25, and a page past the end is
 * empty. A filter passes when it is blank and otherwise needs an exact match, with couponIds split
 * on commas. dishes treats a null menu or dish list as empty, and since every name contains "", an
 * empty keyword matches every dish.
 */
package stubserver;

import com.pc.myappdemo.models.Coupon;
import com.pc.myappdemo.models.CouponsRoot;
import com.pc.myappdemo.models.recommend.*;
import com.pc.myappdemo.models.search.*;
import com.pc.myappdemo.models.suppliers.*;

import java.util.*;
import java.util.function.Supplier;

/**
 * The lists that lead to a supplier's menu: a city's suppliers with their filters (supplierService/getSortList,
 * showSuppliers), the suppliers an ad names (adService/recommendedSupplierByIds), suppliers with their recommended
 * dishes (dishService/recommendDishes), hot keywords and search (supplierService/topSearch, recommendedSupplier,
 * dishService/searchDish). Pages count from 1; an empty filter value means any.
 */
class SupplierListService {
    private static final int HOT_KEYWORDS = 6;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("supplierService/getSortList", SupplierListService::sortList);
        routes.put("supplierService/showSuppliers", SupplierListService::suppliers);
        routes.put("adService/recommendedSupplierByIds", SupplierListService::adSuppliers);
        routes.put("dishService/recommendDishes", SupplierListService::recommendDishes);
        routes.put("supplierService/topSearch", SupplierListService::topSearch);
        routes.put("supplierService/recommendedSupplier", SupplierListService::searchSuppliers);
        routes.put("dishService/searchDish", SupplierListService::searchDishes);
    }

    /** The city's business areas with their roads, and the categories, coupon types and sort orders. */
    private static String sortList(Map<String, String> p) {
        SupplierCondsRoot root = new SupplierCondsRoot();
        root.setAreaNodes(new SupplierCondAreaNodes());
        root.getAreaNodes().setAreaList(new ArrayList<>());
        for (Db.NamedRec rec : Db.seed.areas) {
            if (rec.cityId.equals(p.get("cityId"))) {
                SupplierCondAreaNode area = node(rec, SupplierCondAreaNode::new);
                area.setRoadNodes(new SupplierCondAreaRoadNodes());
                area.getRoadNodes().setRoads(nodes(rec.roads, SupplierCondBaseNode::new));
                root.getAreaNodes().getAreaList().add(area);
            }
        }
        root.setCategoryNodes(new SupplierCondCategoryNodes());
        root.getCategoryNodes().setCategories(nodes(Db.seed.categories, SupplierCondBaseNode::new));
        root.setCouponsNodes(new SupplierCondCouponsNodes());
        root.getCouponsNodes().setCoupons(nodes(Db.seed.couponTypes, SupplierCondCouponsNode::new));
        root.setSortNodes(new SupplierCondSortNodes());
        root.getSortNodes().setSortNodes(nodes(Db.seed.sortOrders, SupplierCondSortNode::new));
        return Xml.of(root);
    }

    /** A page of the city's suppliers that pass the filters, in the order of sortId (the seed's sortOrders). */
    private static String suppliers(Map<String, String> p) {
        List<Db.SupplierRec> found = new ArrayList<>();
        for (Db.SupplierRec s : city(p))
            if (any(p, "areaId", s.areaId) && any(p, "roadId", s.roadId) && any(p, "categoryId", s.categoryId)
                    && any(p, "couponId", s.couponIds.split(",")))
                found.add(s);
        String sort = p.getOrDefault("sortId", "");
        found.sort(Comparator.comparingDouble(s -> sort.equals("2") ? -Double.parseDouble(s.sales)
                : sort.equals("3") ? -Double.parseDouble(s.popularity)
                : sort.equals("4") ? Double.parseDouble(s.leastPrice) : km(s, p.get("lat"), p.get("lng"))));
        SupplierRoot root = new SupplierRoot();
        for (Db.SupplierRec s : page(found, p))
            root.add(supplier(s, p.get("lat"), p.get("lng")));
        return Xml.of(root);
    }

    /** The suppliers an ad names, in its order; none for an ad with a web address. */
    private static String adSuppliers(Map<String, String> p) {
        SupplierRoot root = new SupplierRoot();
        for (Db.AdRec ad : Db.seed.ads)
            if (ad.id.equals(p.get("id")) && !blank(ad.supplierIds))
                for (String id : ad.supplierIds.split(","))
                    root.add(supplier(Db.supplier(id), p.get("latitude"), p.get("longitude")));
        return Xml.of(root);
    }

    /** A page of the city's suppliers that have recommended dishes, best selling first, with those dishes. */
    private static String recommendDishes(Map<String, String> p) {
        List<Db.SupplierRec> found = new ArrayList<>();
        for (Db.SupplierRec s : city(p))
            if (!dishes(s, "Y", "").isEmpty())
                found.add(s);
        found.sort(Comparator.comparingDouble(s -> -Double.parseDouble(s.sales)));
        RecommSuppliers root = new RecommSuppliers();
        root.setSupplierList(new ArrayList<>());
        for (Db.SupplierRec s : page(found, p)) {
            RecommSupplier supplier = new RecommSupplier();
            supplier.setId(s.id);
            supplier.setName(s.name);
            supplier.setDistance(distance(s, p.get("lat"), p.get("lng")));
            supplier.setRecommDishes(new RecommDishes());
            supplier.getRecommDishes().setDishList(new ArrayList<>());
            for (Db.DishRec d : dishes(s, "Y", "")) {
                RecommDish dish = new RecommDish();
                dish.setId(d.id);
                dish.setName(d.name);
                dish.setImgUrl(d.picture);
                supplier.getRecommDishes().getDishList().add(dish);
            }
            root.getSupplierList().add(supplier);
        }
        return Xml.of(root);
    }

    /** Hot keywords of a city: supplier categories by their suppliers' popularity, or recommended dishes by their supplier's sales. */
    private static String topSearch(Map<String, String> p) {
        Map<String, Double> score = new LinkedHashMap<>();
        for (Db.SupplierRec s : city(p)) {
            if ("dish".equals(p.get("type")))
                for (Db.DishRec d : dishes(s, "Y", ""))
                    score.merge(d.name, Double.parseDouble(s.sales), Double::sum);
            else
                score.merge(category(s), Double.parseDouble(s.popularity), Double::sum);
        }
        TopSearch top = new TopSearch();
        top.setItems(new ArrayList<>());
        score.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(HOT_KEYWORDS)
                .forEach(e -> {
                    TopSearchItem item = new TopSearchItem();
                    item.setKeyword(e.getKey());
                    top.getItems().add(item);
                });
        return Xml.of(top);
    }

    /** The city's suppliers whose name or category holds the keyword. */
    private static String searchSuppliers(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        SearchSuppliers root = new SearchSuppliers();
        root.setSupplierList(new ArrayList<>());
        for (Db.SupplierRec s : city(p)) {
            if (!keyword.isEmpty() && (s.name.contains(keyword) || category(s).contains(keyword))) {
                SearchSupplier supplier = new SearchSupplier();
                supplier.setId(s.id);
                supplier.setName(s.name);
                root.getSupplierList().add(supplier);
            }
        }
        return Xml.of(root);
    }

    /** The dishes of the city's suppliers whose name holds the keyword. */
    private static String searchDishes(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        SearchDishes root = new SearchDishes();
        root.setDishList(new ArrayList<>());
        for (Db.SupplierRec s : city(p)) {
            for (Db.DishRec d : keyword.isEmpty() ? new ArrayList<Db.DishRec>() : dishes(s, null, keyword)) {
                SearchDish dish = new SearchDish();
                dish.setId(d.id);
                dish.setName(d.name);
                dish.setPrice(d.price);
                dish.setSupplierId(s.id);
                dish.setSupplierName(s.name);
                root.getDishList().add(dish);
            }
        }
        return Xml.of(root);
    }

    private static SupplierNode supplier(Db.SupplierRec s, String lat, String lng) {
        SupplierNode node = new SupplierNode();
        node.setSupplierId(s.id);
        node.setName(s.name);
        node.setMonthlySales(s.sales);
        node.setPopularity(s.popularity);
        node.setLeastPrice(s.leastPrice);
        node.setDeliveryFloat(s.deliveryFee);
        node.setDistance(distance(s, lat, lng));
        node.setIsOpenStatus(s.open);
        node.setPlaceOrderOnline(s.online);
        node.setHasMenu(s.hasMenu);
        node.setPicture(s.picture);
        node.setCoupons(new CouponsRoot());
        node.getCoupons().setCouponList(new ArrayList<>());
        for (Db.NamedRec type : Db.seed.couponTypes) {
            if (Arrays.asList(s.couponIds.split(",")).contains(type.id)) {
                Coupon coupon = new Coupon();
                coupon.setName(type.name);
                coupon.setPicture(type.picture);
                node.getCoupons().getCouponList().add(coupon);
            }
        }
        return node;
    }

    private static List<Db.SupplierRec> city(Map<String, String> p) {
        List<Db.SupplierRec> list = new ArrayList<>();
        for (Db.SupplierRec s : Db.seed.suppliers)
            if (s.cityId.equals(p.get("cityId")))
                list.add(s);
        return list;
    }

    /** A supplier's dishes whose name holds the keyword, only recommended ones when recommend is "Y". */
    private static List<Db.DishRec> dishes(Db.SupplierRec s, String recommend, String keyword) {
        List<Db.DishRec> list = new ArrayList<>();
        for (Db.CategoryRec c : s.menu == null ? new ArrayList<Db.CategoryRec>() : s.menu)
            for (Db.DishRec d : c.dishes == null ? new ArrayList<Db.DishRec>() : c.dishes)
                if ((recommend == null || recommend.equals(d.recommend)) && d.name.contains(keyword))
                    list.add(d);
        return list;
    }

    private static String category(Db.SupplierRec s) {
        for (Db.NamedRec c : Db.seed.categories)
            if (c.id.equals(s.categoryId))
                return c.name;
        return "";
    }

    /** Km from the given position, 0 without one. */
    private static double km(Db.SupplierRec s, String lat, String lng) {
        return blank(lat) || blank(lng) ? 0 : Db.distance(Double.parseDouble(lat), Double.parseDouble(lng), s.lat, s.lng);
    }

    private static String distance(Db.SupplierRec s, String lat, String lng) {
        return String.format(Locale.US, "%.2f", km(s, lat, lng));
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Integer.parseInt(p.get("pageSize")), from = (Integer.parseInt(p.get("page")) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    /** The filter is empty or names one of the values. */
    private static boolean any(Map<String, String> p, String key, String... values) {
        return blank(p.get(key)) || Arrays.asList(values).contains(p.get(key));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static <T extends SupplierCondBaseNode> T node(Db.NamedRec rec, Supplier<T> make) {
        T node = make.get();
        node.setId(rec.id);
        node.setName(rec.name);
        return node;
    }

    private static <T extends SupplierCondBaseNode> List<T> nodes(List<Db.NamedRec> recs, Supplier<T> make) {
        List<T> list = new ArrayList<>();
        for (Db.NamedRec rec : recs == null ? new ArrayList<Db.NamedRec>() : recs)
            list.add(node(rec, make));
        return list;
    }
}
