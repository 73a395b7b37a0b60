// Part of the stand-in for the shop's backend: the supplier's own store (profile, its promotions
// and its sign-ups to platform activities), the province/city/area tree and the lists a store
// picks from (business scopes, store notes, preferential policies). Seeded from stores.json.
package shopbackend;

import shopbackend.ShopBackend.Refusal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopbackend.Shared.obj;

final class StoreCalls {

    /** A province, city or area; provinces have cities, cities have areas. */
    static class Region {
        int id;
        String name;
        List<Region> cities;
        List<Region> areas;
    }

    /** A value of one of the lists a store picks from. */
    static class Choice {
        String value;
        String valuename;
    }

    /** A supplier's store as its profile screen edits it. */
    static class Profile {
        String storeId;
        String name;
        String username;
        String worktel;
        String provinceid;
        String cityid;
        String areaid;
        String addr;
        String longitude;
        String latitude;
        String mgrscope;
        String mgrbrands;
        String comment;
        String preferential;
        String memo;
        String personnum;
        String size;
        String licences;
        String path;
        String storeImages;
        String ctime;
    }

    /** A store's own promotion: type "1" free text (满赠), type "2" order amount less a sum (满减). */
    static class Promotion {
        String id;
        String storeId;
        String type;
        String content;
        String orderNum;
        String reduceNum;
        String ctime;
    }

    /** A platform activity stores may sign up for. */
    static class Activity {
        String id;
        String name;
        String objects;
        String rules;
        String content;
        String starttime;
        String endtime;
        String path;
    }

    static class Application {
        String activityId;
        String storeId;
        String name;
        String tel;
        String memo;
        String ctime;
    }

    private static class Seed {
        List<Region> provinces;
        List<String> scopes;
        List<Choice> comments;
        List<Choice> preferentials;
        List<Profile> profiles;
        List<Promotion> promotions;
        List<Activity> activities;
        List<Application> applications;
    }

    private final ShopBackend backend;
    List<Region> provinces;
    List<String> scopes;
    List<Choice> comments;
    List<Choice> preferentials;
    List<Profile> profiles;
    List<Promotion> promotions;
    List<Activity> activities;
    List<Application> applications;

    StoreCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("stores.json", Seed.class);
        provinces = seed.provinces;
        scopes = seed.scopes;
        comments = seed.comments;
        preferentials = seed.preferentials;
        profiles = seed.profiles;
        for (Profile profile : profiles) {
            profile.ctime = Shared.time(profile.ctime);
        }
        promotions = seed.promotions;
        for (Promotion promotion : promotions) {
            promotion.ctime = Shared.time(promotion.ctime);
        }
        activities = seed.activities;
        for (Activity activity : activities) {
            activity.starttime = Shared.time(activity.starttime);
            activity.endtime = Shared.time(activity.endtime);
        }
        applications = seed.applications;
        for (Application application : applications) {
            application.ctime = Shared.time(application.ctime);
        }
    }

    // ---- what other calls read ----

    Profile profile(String storeId) {
        for (Profile profile : profiles) {
            if (profile.storeId.equals(storeId)) {
                return profile;
            }
        }
        return null;
    }

    /** The profile of a store, refused when there is none. */
    Profile existing(String storeId) throws Refusal {
        Profile profile = profile(storeId);
        if (profile == null) {
            throw ShopBackend.refusal("店铺不存在");
        }
        return profile;
    }

    /** A new store's profile, made at registration. */
    Profile create(String storeId) {
        Profile profile = new Profile();
        profile.storeId = storeId;
        profile.ctime = Shared.now();
        profiles.add(profile);
        return profile;
    }

    /** The name of a province, city or area id; "" when unknown. */
    String regionName(String id) {
        int wanted = Shared.integer(id, -1);
        for (Region province : provinces) {
            if (province.id == wanted) {
                return province.name;
            }
            for (Region city : province.cities) {
                if (city.id == wanted) {
                    return city.name;
                }
                for (Region area : city.areas) {
                    if (area.id == wanted) {
                        return area.name;
                    }
                }
            }
        }
        return "";
    }

    /** Whether the area lies in the city and the city in the province. */
    boolean validAddress(String provinceId, String cityId, String areaId) {
        for (Region province : provinces) {
            for (Region city : province.cities) {
                for (Region area : city.areas) {
                    if (String.valueOf(province.id).equals(provinceId) && String.valueOf(city.id).equals(cityId)
                            && String.valueOf(area.id).equals(areaId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** "广东省广州市天河区..." of a profile. */
    String address(Profile profile) {
        return regionName(profile.provinceid) + regionName(profile.cityid) + regionName(profile.areaid) + Shared.text(profile.addr);
    }

    /** The names of the chosen values of a list (a comma list of values). */
    static List<String> names(List<Choice> choices, String values) {
        List<String> names = new ArrayList<>();
        for (String value : Shared.split(values)) {
            for (Choice choice : choices) {
                if (choice.value.equals(value)) {
                    names.add(choice.valuename);
                }
            }
        }
        return names;
    }

    List<Promotion> promotionsOf(String store) {
        List<Promotion> list = new ArrayList<>();
        for (Promotion promotion : promotions) {
            if (promotion.storeId.equals(store)) {
                list.add(promotion);
            }
        }
        list.sort(Comparator.comparing((Promotion promotion) -> promotion.ctime).reversed());
        return list;
    }

    /** The text a promotion shows to buyers. */
    static String describe(Promotion promotion) {
        return "2".equals(promotion.type)
                ? "订单满" + promotion.orderNum + "元减" + promotion.reduceNum + "元"
                : promotion.content;
    }

    static String typeName(Promotion promotion) {
        return "2".equals(promotion.type) ? "满减" : "满赠";
    }

    Activity activity(String id) throws Refusal {
        for (Activity activity : activities) {
            if (activity.id.equals(id)) {
                return activity;
            }
        }
        throw ShopBackend.refusal("活动不存在");
    }

    boolean applied(String activityId, String store) {
        for (Application application : applications) {
            if (application.activityId.equals(activityId) && application.storeId.equals(store)) {
                return true;
            }
        }
        return false;
    }

    static boolean over(Activity activity) {
        return activity.endtime.compareTo(Shared.now()) < 0;
    }

    private List<Map<String, Object>> regions(List<Region> regions) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region region : regions) {
            list.add(obj("id", region.id, "name", region.name));
        }
        return list;
    }

    private Region region(List<Region> regions, String id) throws Refusal {
        for (Region region : regions) {
            if (String.valueOf(region.id).equals(id)) {
                return region;
            }
        }
        throw ShopBackend.refusal("地区不存在");
    }

    private List<Map<String, Object>> scopeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < scopes.size(); i++) {
            list.add(obj("value", String.valueOf(i + 1), "valuename", scopes.get(i)));
        }
        return list;
    }

    private Promotion promotion(String store, String id) throws Refusal {
        for (Promotion promotion : promotions) {
            if (promotion.id.equals(id) && promotion.storeId.equals(store)) {
                return promotion;
            }
        }
        throw ShopBackend.refusal("活动不存在");
    }

    private void register() {
        // ---- places and the lists a store picks from (registration uses them before login) ----
        backend.on("loadProvinceList", request -> regions(provinces));
        backend.on("loadCityList", request -> regions(region(provinces, request.text("parentId")).cities));
        backend.on("loadAreaList", request -> {
            for (Region province : provinces) {
                for (Region city : province.cities) {
                    if (String.valueOf(city.id).equals(request.text("parentId"))) {
                        return regions(city.areas);
                    }
                }
            }
            throw ShopBackend.refusal("地区不存在");
        });
        backend.on("areaTreeList", request -> {
            request.loggedIn();
            List<Map<String, Object>> tree = new ArrayList<>();
            for (Region province : provinces) {
                for (Region city : province.cities) {
                    List<Map<String, Object>> areas = new ArrayList<>();
                    for (Region area : city.areas) {
                        areas.add(obj("id", String.valueOf(area.id), "name", area.name));
                    }
                    tree.add(obj("id", String.valueOf(city.id), "name", city.name, "childs", areas));
                }
            }
            return tree;
        });
        backend.on("mgrScope", request -> scopeList());
        backend.on("loadMgrScope", request -> {
            request.loggedIn();
            return scopeList();
        });
        backend.on("storeCommer", request -> comments);
        backend.on("loadStoreComment", request -> comments);
        backend.on("storePreferential", request -> preferentials);
        backend.on("loadUserPreferential", request -> preferentials);

        // ---- the store's profile ----
        backend.on("shopDetail", request -> {
            Profile profile = existing(request.store());
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (String path : Shared.split(profile.storeImages)) {
                pictures.add(obj("path", path));
            }
            return obj("name", profile.name, "username", profile.username, "worktel", profile.worktel,
                    "provinceid", profile.provinceid, "cityid", profile.cityid, "areaid", profile.areaid,
                    "provinceName", regionName(profile.provinceid), "cityName", regionName(profile.cityid),
                    "areaName", regionName(profile.areaid), "addr", profile.addr,
                    "longitude", profile.longitude, "latitude", profile.latitude,
                    "mgrscope", profile.mgrscope, "mgrbrands", profile.mgrbrands, "comment", profile.comment,
                    "preferential", profile.preferential, "memo", profile.memo, "personnum", profile.personnum,
                    "pictures", pictures);
        });
        backend.on("saveStoreData", request -> {
            String store = request.store();
            Profile profile = existing(store);
            String name = request.required("name", "企业名称不能为空");
            String username = request.required("username", "姓名不能为空");
            String worktel = request.required("worktel", "电话号码不能为空");
            String addr = request.required("addr", "详细地址不能为空");
            if (!validAddress(request.text("provinceid"), request.text("cityid"), request.text("areaid"))) {
                throw ShopBackend.refusal("请选择正确的所在地区");
            }
            profile.name = name;
            profile.username = username;
            profile.worktel = worktel;
            profile.provinceid = request.text("provinceid");
            profile.cityid = request.text("cityid");
            profile.areaid = request.text("areaid");
            profile.addr = addr;
            profile.longitude = request.text("longitude");
            profile.latitude = request.text("latitude");
            profile.mgrscope = request.text("mgrscope");
            profile.personnum = request.text("personnum");
            profile.memo = request.text("memo");
            profile.storeImages = String.join(",", Shared.split(request.field("storeImages")));
            profile.path = Shared.split(profile.storeImages).isEmpty() ? "" : Shared.split(profile.storeImages).get(0);
            profile.mgrbrands = request.text("mgrbrands");
            profile.comment = request.text("comment");
            profile.preferential = request.text("preferential");
            if (!request.text("size").isEmpty()) {
                profile.size = request.text("size");
            }
            if (!request.text("licences").isEmpty()) {
                profile.licences = request.text("licences");
            }
            for (ShopBackend.Account account : backend.accounts) {
                if (account.storeId.equals(store) && !account.employ) {
                    account.name = name;
                }
            }
            return null;
        });
        backend.on("loadShopDetail", request -> {
            String asked = request.text("storeId");
            Profile profile = existing(asked.isEmpty() ? request.store() : asked);
            return obj("name", profile.name, "path", profile.path,
                    "share", obj("title", profile.name, "memo", Shared.blank(profile.memo) ? "欢迎光临" + profile.name : profile.memo,
                            "url", "http://www.supplier.example/store/" + profile.storeId));
        });

        // ---- the store's promotions ----
        backend.on("loadActivities", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Promotion promotion : promotionsOf(request.store())) {
                list.add(obj("id", promotion.id, "type", promotion.type, "content", describe(promotion),
                        "orderNum", promotion.orderNum, "reduceNum", promotion.reduceNum));
            }
            return list;
        });
        backend.on("editActivity", request -> {
            String store = request.store();
            String type = request.text("type");
            Promotion promotion = new Promotion();
            promotion.type = type;
            if ("1".equals(type)) {
                promotion.content = request.required("visitcontent", "请输入活动内容");
            } else if ("2".equals(type)) {
                double orderNum = Shared.number(request.field("orderNum"));
                double reduceNum = Shared.number(request.field("reduceNum"));
                if (orderNum <= 0 || reduceNum <= 0) {
                    throw ShopBackend.refusal("请输入满减金额");
                }
                if (reduceNum >= orderNum) {
                    throw ShopBackend.refusal("减免金额须小于订单金额");
                }
                promotion.orderNum = request.text("orderNum");
                promotion.reduceNum = request.text("reduceNum");
            } else {
                throw ShopBackend.refusal("请选择活动类型");
            }
            if (request.text("id").isEmpty()) {
                promotion.id = backend.newId();
                promotion.storeId = store;
                promotion.ctime = Shared.now();
                promotions.add(promotion);
            } else {
                Promotion old = promotion(store, request.text("id"));
                old.type = promotion.type;
                old.content = promotion.content;
                old.orderNum = promotion.orderNum;
                old.reduceNum = promotion.reduceNum;
            }
            return null;
        });
        backend.on("deleteActivity", request -> {
            promotions.remove(promotion(request.store(), request.text("id")));
            return null;
        });

        // ---- platform activities ----
        backend.on("loadActivityDetail", request -> {
            String store = request.store();
            Activity activity = activity(request.text("id"));
            return obj("id", activity.id, "name", activity.name, "rules", activity.rules, "objects", activity.objects,
                    "starttime", activity.starttime, "endtime", activity.endtime, "content", activity.content,
                    "path", activity.path, "timeout", over(activity), "apply", applied(activity.id, store));
        });
        backend.on("requestActivityApply", request -> {
            String store = request.store();
            Activity activity = activity(request.text("activityId"));
            if (over(activity)) {
                throw ShopBackend.refusal("活动已结束");
            }
            if (applied(activity.id, store)) {
                throw ShopBackend.refusal("您已报名该活动");
            }
            Application application = new Application();
            application.activityId = activity.id;
            application.storeId = store;
            application.name = request.required("name", "请输入联系人");
            application.tel = request.required("tel", "请输入联系电话");
            application.memo = request.text("memo");
            application.ctime = Shared.now();
            applications.add(application);
            return "报名成功";
        });
    }
}
