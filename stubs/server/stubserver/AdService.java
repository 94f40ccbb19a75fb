/*
 * Filters the seeded ads by the cityId and type parameters and the subjects by the city parameter,
 * and returns each list of matches as XML, which is empty when nothing matches.
 */
package stubserver;

import com.pc.myappdemo.models.Ad;
import com.pc.myappdemo.models.Ads;
import com.pc.myappdemo.models.Issue;
import com.pc.myappdemo.models.Issues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** adService/getAds (ads of a type in a city) and issueService/getIssue (the city's subjects). */
class AdService {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("adService/getAds", AdService::ads);
        routes.put("issueService/getIssue", AdService::issues);
    }

    private static String ads(Map<String, String> p) {
        List<Ad> list = new ArrayList<>();
        for (Db.AdRec rec : Db.seed.ads) {
            if (rec.cityId.equals(p.get("cityId")) && rec.type.equals(p.get("type"))) {
                Ad ad = new Ad();
                ad.setId(rec.id);
                ad.setTitle(rec.title);
                ad.setPicture(rec.picture);
                ad.setUrl(rec.url);
                list.add(ad);
            }
        }
        Ads ads = new Ads();
        ads.setAds(list);
        return Xml.of(ads);
    }

    private static String issues(Map<String, String> p) {
        List<Issue> list = new ArrayList<>();
        for (Db.IssueRec rec : Db.seed.issues) {
            if (rec.cityId.equals(p.get("city"))) {
                Issue issue = new Issue();
                issue.setTitle(rec.title);
                issue.setPicture(rec.picture);
                issue.setUrl(rec.url);
                list.add(issue);
            }
        }
        Issues issues = new Issues();
        issues.setIssues(list);
        return Xml.of(issues);
    }
}
