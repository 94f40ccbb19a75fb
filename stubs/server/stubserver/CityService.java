/*
 * Returns the seeded city list, or only a success message when the date parameter equals the
 * seed's update date. City info comes by cityId, or otherwise from the lat and lng parameters as
 * the nearest city closer than 100 km; if no city is found, it returns a failure.
 */
package stubserver;

import com.pc.myappdemo.models.Cities;
import com.pc.myappdemo.models.CitiesResult;
import com.pc.myappdemo.models.City;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.models.CityPinyin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** cityService: the city list with its update date, city info by id or by position, city pinyin. */
class CityService {
    /** A position farther than this from every city is in no city. */
    private static final double MAX_KM = 100;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("cityService", CityService::cities);
        routes.put("cityService/getCityInfo", CityService::cityInfo);
        routes.put("cityService/getCityPinyin", CityService::pinyin);
    }

    private static String cities(Map<String, String> p) {
        if (Db.seed.cityUpdateDate.equals(p.get("date")))
            return Xml.msg("success", "已是最新数据");
        List<City> list = new ArrayList<>();
        for (Db.CityRec rec : Db.seed.cities) {
            City city = new City();
            city.setId(Long.parseLong(rec.id));
            city.setName(rec.name);
            city.setInitial(rec.initial);
            city.setIsHot(rec.hot);
            list.add(city);
        }
        Cities cities = new Cities();
        cities.setCities(list);
        CitiesResult result = new CitiesResult();
        result.setUpdateDate(Db.seed.cityUpdateDate);
        result.setCites(cities);
        return Xml.of(result);
    }

    private static String cityInfo(Map<String, String> p) {
        Db.CityRec found = null;
        if (p.containsKey("cityId")) {
            found = Db.city(p.get("cityId"));
        } else {
            double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng")), best = MAX_KM;
            for (Db.CityRec rec : Db.seed.cities) {
                double km = Db.distance(lat, lng, rec.lat, rec.lng);
                if (km < best) {
                    best = km;
                    found = rec;
                }
            }
        }
        if (found == null)
            return Xml.msg("failure", "没有找到城市");
        CityInfo info = new CityInfo();
        info.setId(found.id);
        info.setName(found.name);
        info.setIsOpen(found.open);
        return Xml.of(info);
    }

    private static String pinyin(Map<String, String> p) {
        Db.CityRec rec = Db.city(p.get("cityId"));
        if (rec == null)
            return Xml.msg("failure", "没有找到城市");
        CityPinyin pinyin = new CityPinyin();
        pinyin.setId(rec.id);
        pinyin.setPinyin(rec.pinyin);
        return Xml.of(pinyin);
    }
}
