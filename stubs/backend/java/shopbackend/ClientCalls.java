// Part of the stand-in for the shop's backend: the buyer stores (the supplier's clients), who of
// them are a store's members (V1-V3) or have asked to be, the member level conditions, and the
// visits buyers paid to a store's products. Seeded from clients.json.
package shopbackend;

import shopbackend.ShopBackend.Answer;
import shopbackend.ShopBackend.Refusal;
import shopbackend.ShopBackend.Request;

import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopbackend.Shared.money;
import static shopbackend.Shared.obj;

final class ClientCalls {

    /** A buyer store (a repair shop or retailer that buys from suppliers). */
    static class Buyer {
        String id;
        String name;
        String owner;
        String tel;
        String im;
        String path;
        String memo;
        String mgrscope;
        String provinceid;
        String cityid;
        String areaid;
        String addr;
        String longitude;
        String latitude;
    }

    /** A buyer store's membership of a supplier store: status "0" asked, "1" member, "2" refused. */
    static class Member {
        String id;
        String sellStoreId;
        String storeId;
        int grade;
        String status;
        String memo;
        String ctime;
    }

    /** The condition of a member level: a deal amount and/or an order count, each on ("1") or off. */
    static class Level {
        String storeId;
        int grade;
        String deal;
        String dealStatus;
        String orderNum;
        String orderNumStatus;
    }

    /** count views of a product by a buyer store, the last one at time. */
    static class Visit {
        String storeId;
        String buyerId;
        String goodsId;
        int count;
        String time;
    }

    private static class Seed {
        List<Buyer> buyers;
        List<Member> members;
        List<Level> levels;
        List<Visit> visits;
    }

    private static final String[] GRADE_NAMES = {"", "V1会员", "V2会员", "V3会员"};

    private final ShopBackend backend;
    List<Buyer> buyers;
    List<Member> members;
    List<Level> levels;
    List<Visit> visits;
    /** Calls and chats started from a buyer store's page: "storeId/buyerId/ctype" to a count. */
    final Map<String, Integer> contacts = new LinkedHashMap<>();

    ClientCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("clients.json", Seed.class);
        buyers = seed.buyers;
        members = seed.members;
        for (Member member : members) {
            member.ctime = Shared.time(member.ctime);
        }
        levels = seed.levels;
        visits = seed.visits;
        for (Visit visit : visits) {
            visit.time = visitTime(visit.time);
        }
        contacts.clear();
    }

    /**
     * A visit's seeded time: "@Nm D HH:mm" is day D of the month N months before this one, so
     * that a month's visits stay in that month whatever today is; anything else as Shared.time.
     */
    private static String visitTime(String seed) {
        Matcher monthly = Pattern.compile("@(\\d+)m (\\d+) (\\d\\d:\\d\\d)").matcher(seed);
        if (!monthly.matches()) {
            return Shared.time(seed);
        }
        return YearMonth.now().minusMonths(Integer.parseInt(monthly.group(1))).atDay(Integer.parseInt(monthly.group(2)))
                .atTime(LocalTime.parse(monthly.group(3))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- what other calls read ----

    Buyer buyer(String id) {
        for (Buyer buyer : buyers) {
            if (buyer.id.equals(id)) {
                return buyer;
            }
        }
        return null;
    }

    private Buyer existing(String id) throws Refusal {
        Buyer buyer = buyer(id);
        if (buyer == null) {
            throw ShopBackend.refusal("门店不存在");
        }
        return buyer;
    }

    /** How often buyers looked at a product. */
    int views(String goodsId) {
        int views = 0;
        for (Visit visit : visits) {
            if (visit.goodsId.equals(goodsId)) {
                views += visit.count;
            }
        }
        return views;
    }

    /** The views of a store's products on the days between from and to days ago (0 is today). */
    int views(String store, int fromDaysAgo, int toDaysAgo) {
        int views = 0;
        for (Visit visit : visits) {
            long age = Shared.ageInDays(visit.time);
            if (visit.storeId.equals(store) && age <= fromDaysAgo && age >= toDaysAgo) {
                views += visit.count;
            }
        }
        return views;
    }

    String address(Buyer buyer) {
        return backend.stores.regionName(buyer.provinceid) + backend.stores.regionName(buyer.cityid)
                + backend.stores.regionName(buyer.areaid) + buyer.addr;
    }

    List<Member> membersOf(String store, String status) {
        List<Member> list = new ArrayList<>();
        for (Member member : members) {
            if (member.sellStoreId.equals(store) && member.status.equals(status)) {
                list.add(member);
            }
        }
        list.sort(Comparator.comparing((Member member) -> member.ctime).reversed());
        return list;
    }

    private Member member(String store, String buyerId) {
        for (Member member : membersOf(store, "1")) {
            if (member.storeId.equals(buyerId)) {
                return member;
            }
        }
        return null;
    }

    private Member record(String store, String id) throws Refusal {
        for (Member member : members) {
            if (member.id.equals(id) && member.sellStoreId.equals(store)) {
                return member;
            }
        }
        throw ShopBackend.refusal("会员记录不存在");
    }

    private Level level(String store, int grade) {
        for (Level level : levels) {
            if (level.storeId.equals(store) && level.grade == grade) {
                return level;
            }
        }
        return null;
    }

    private static boolean enabled(Level level) {
        return "1".equals(level.dealStatus) || "1".equals(level.orderNumStatus);
    }

    /** A level's condition as VipLevelEntity has it: "" not set, "-1" switched off, else its threshold. */
    private String condition(String store, int grade) {
        Level level = level(store, grade);
        if (level == null) {
            return "";
        }
        if (!enabled(level)) {
            return "-1";
        }
        return "1".equals(level.dealStatus) ? level.deal : level.orderNum;
    }

    /** A level as OldClienteleEntity has it: "" not set, "-1" switched off, else its member count. */
    private String memberCount(String store, int grade) {
        Level level = level(store, grade);
        if (level == null) {
            return "";
        }
        if (!enabled(level)) {
            return "-1";
        }
        int count = 0;
        for (Member member : membersOf(store, "1")) {
            if (member.grade == grade) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** A buyer store as the member lists show it (the Shop rows of the member entities). */
    private Map<String, Object> row(String store, String id, Buyer buyer, Object grade) {
        StoreCalls.Profile profile = backend.stores.profile(store);
        OrderCalls.Totals totals = backend.orders.totals(store, buyer.id);
        return obj("id", id, "storeId", buyer.id, "storeName", buyer.name, "path", buyer.path, "grade", grade,
                "totalOrderNum", String.valueOf(totals.count), "totalDealMoney", money(totals.money), "check", false,
                "addr", address(buyer), "mgrScope", buyer.mgrscope, "storeTel", buyer.tel, "sellStoreId", store,
                "sellStoreName", profile == null ? "" : profile.name, "sellStoreTel", profile == null ? "" : profile.worktel);
    }

    /** Rows sorted by sortType: "0" deal amount, "1" order count, otherwise as given. */
    private static void sort(List<Map<String, Object>> rows, String sortType) {
        if ("0".equals(sortType)) {
            rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Shared.number((String) row.get("totalDealMoney"))).reversed());
        } else if ("1".equals(sortType)) {
            rows.sort(Comparator.comparingInt((Map<String, Object> row) -> Shared.integer((String) row.get("totalOrderNum"), 0)).reversed());
        }
    }

    /** Members (status "1", of one grade when asked) or applications (status "0") as OldClienteleEntity. */
    private Map<String, Object> memberPage(Request request, String store, String status) {
        int grade = Shared.integer(request.field("grade"), 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member member : membersOf(store, status)) {
            Buyer buyer = buyer(member.storeId);
            if (buyer != null && (grade == 0 || !"1".equals(status) || member.grade == grade)
                    && Shared.matches(buyer.name, request.field("nameStr"))) {
                rows.add(row(store, member.id, buyer, member.grade));
            }
        }
        sort(rows, request.text("sortType"));
        Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
        return obj("size", page.pages, "list", page.items);
    }

    /** Makes a buyer store a member of the grade; false when it already is one. */
    private boolean admit(String store, String buyerId, int grade) {
        if (member(store, buyerId) != null) {
            return false;
        }
        for (Member member : membersOf(store, "0")) {
            if (member.storeId.equals(buyerId)) {
                member.status = "1";
                member.grade = grade;
                return true;
            }
        }
        Member member = new Member();
        member.id = backend.newId();
        member.sellStoreId = store;
        member.storeId = buyerId;
        member.grade = grade;
        member.status = "1";
        member.memo = "";
        member.ctime = Shared.now();
        members.add(member);
        return true;
    }

    private static int grade(String text) throws Refusal {
        int grade = Shared.integer(text, 0);
        if (grade < 1 || grade > 3) {
            throw ShopBackend.refusal("请选择会员等级");
        }
        return grade;
    }

    /** Decides a pending application: approve makes the store a member of grade 1. */
    private void decide(String store, String id, boolean approve, String memo) throws Refusal {
        Member member = record(store, id);
        if (!"0".equals(member.status)) {
            throw ShopBackend.refusal("该申请已处理");
        }
        member.memo = memo;
        if (approve) {
            member.status = "1";
            member.grade = 1;
        } else {
            member.status = "2";
        }
    }

    private void register() {
        // ---- member levels ----
        backend.on("getVipLevelSet", request -> {
            String store = request.store();
            return obj("vipFirst", condition(store, 1), "vipSecond", condition(store, 2), "vipThird", condition(store, 3));
        });
        backend.on("getOldClienteleSetData", request -> {
            String store = request.store();
            int grade = grade(request.field("grade"));
            Level level = level(store, grade);
            return obj("storeId", store, "grade", String.valueOf(grade), "gradeName", GRADE_NAMES[grade], "defaultValue", "0",
                    "deal", level == null ? "" : level.deal, "dealStatus", level == null ? "0" : level.dealStatus, "dealType", "1",
                    "orderNum", level == null ? "" : level.orderNum, "orderNumStatus", level == null ? "0" : level.orderNumStatus,
                    "orderNumType", "1");
        });
        backend.on("setOldClientele", request -> {
            String store = request.store();
            int grade = grade(request.field("grade"));
            if (grade > 1 && level(store, grade - 1) == null) {
                throw ShopBackend.refusal("请先设置V" + (grade - 1) + "会员条件");
            }
            boolean dealOn = "1".equals(request.text("dealStatus"));
            boolean orderOn = "1".equals(request.text("orderNumStatus"));
            if (dealOn && Shared.number(request.field("deal")) <= 0) {
                throw ShopBackend.refusal("请输入累计交易额");
            }
            if (orderOn && Shared.integer(request.field("orderNum"), 0) <= 0) {
                throw ShopBackend.refusal("请输入累计下单量");
            }
            Level level = level(store, grade);
            if (level == null) {
                level = new Level();
                level.storeId = store;
                level.grade = grade;
                levels.add(level);
            }
            level.deal = request.text("deal");
            level.dealStatus = dealOn ? "1" : "0";
            level.orderNum = request.text("orderNum");
            level.orderNumStatus = orderOn ? "1" : "0";
            return null;
        });

        // ---- members and applications ----
        backend.on("getUnCheckedNumber", request -> membersOf(request.store(), "0").size());
        backend.on("getUnCheckedOldClientele", request -> {
            String store = request.store();
            String status = "0".equals(request.text("status")) ? "0" : "1";
            backend.news.read(store, NewsCalls.MEMBERS);
            return obj("vipOne", memberCount(store, 1), "vipTwo", memberCount(store, 2), "vipThree", memberCount(store, 3),
                    "storeVipApplyDtos", memberPage(request, store, status));
        });
        backend.on("setUnCheckedOldClientele", request -> {
            String store = request.store();
            List<String> ids = Shared.split(request.field("storeVipApplyIds"));
            if (ids.isEmpty()) {
                throw ShopBackend.refusal("请选择门店");
            }
            boolean approve = "1".equals(request.text("status"));
            for (String id : ids) {
                decide(store, id, approve, request.text("memo"));
            }
            return null;
        });
        backend.on("oldClienteleOperate", request -> {
            String store = request.store();
            List<String> buyerIds = Shared.split(request.field("storeIds"));
            if (buyerIds.isEmpty()) {
                throw ShopBackend.refusal("请选择门店");
            }
            for (String buyerId : buyerIds) {
                existing(buyerId);
            }
            if ("2".equals(request.text("status"))) {
                for (String buyerId : buyerIds) {
                    Member member = member(store, buyerId);
                    if (member == null) {
                        throw ShopBackend.refusal("该门店不是您的会员");
                    }
                    members.remove(member);
                }
                return null;
            }
            int grade = grade(request.field("grade"));
            String condition = condition(store, grade);
            if (condition.isEmpty() || "-1".equals(condition)) {
                throw ShopBackend.refusal("您尚未设置V" + grade + "会员");
            }
            int added = 0;
            for (String buyerId : buyerIds) {
                if (admit(store, buyerId, grade)) {
                    added++;
                }
            }
            // R02044: nothing was added, every store was a member already
            return added == 0 ? new Answer("R02044", "所选门店已是您的会员", null) : null;
        });
        backend.on("addOldClienteleList", request -> {
            String store = request.store();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Buyer buyer : buyers) {
                if (member(store, buyer.id) == null && Shared.matches(buyer.name, request.field("nameStr"))) {
                    rows.add(row(store, buyer.id, buyer, "0"));
                }
            }
            sort(rows, request.text("sortType"));
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("size", page.pages, "list", page.items);
        });
        backend.on("updateLevel", request -> {
            String store = request.store();
            Member member = member(store, request.text("storeId"));
            if (member == null) {
                throw ShopBackend.refusal("该门店不是您的会员");
            }
            member.grade = grade(request.field("grade"));
            return null;
        });

        // the older member calls of the message centre
        backend.on("loadMessageMyMember", request -> memberPage(request, request.store(), "1"));
        backend.on("loadMessageWaitExamine", request -> memberPage(request, request.store(), "0"));
        backend.on("deleteMessageMyMember", request -> {
            Member member = record(request.store(), request.text("storeVipId"));
            if (!"1".equals(member.status)) {
                throw ShopBackend.refusal("该门店不是您的会员");
            }
            members.remove(member);
            return null;
        });
        backend.on("passVipMessageExamine", request -> {
            decide(request.store(), request.text("storeVipId"), true, "");
            return null;
        });
        backend.on("refuseMessageExamine", request -> {
            decide(request.store(), request.text("storeVipId"), false, "");
            return null;
        });

        // ---- buyer stores ----
        backend.on("storeList", request -> {
            request.loggedIn();
            double longitude = Shared.number(request.field("longitude"));
            double latitude = Shared.number(request.field("latitude"));
            boolean located = longitude != 0 || latitude != 0;
            List<Buyer> found = new ArrayList<>();
            for (Buyer buyer : buyers) {
                if ((Shared.matches(buyer.name, request.field("searchStr")) || Shared.matches(buyer.addr, request.field("searchStr")))
                        && Shared.matches(buyer.mgrscope, request.field("mgrScope"))
                        && (request.text("areaId").isEmpty() || request.text("areaId").equals(buyer.areaid) || request.text("areaId").equals(buyer.cityid))) {
                    found.add(buyer);
                }
            }
            if (located) {
                found.sort(Comparator.comparingDouble(buyer -> distance(buyer, longitude, latitude)));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Buyer buyer : found) {
                rows.add(obj("id", buyer.id, "name", buyer.name, "mgrscope", buyer.mgrscope, "path", buyer.path,
                        "provinceName", backend.stores.regionName(buyer.provinceid), "cityName", backend.stores.regionName(buyer.cityid),
                        "areaName", backend.stores.regionName(buyer.areaid), "addr", buyer.addr,
                        "distance", located ? String.format(Locale.ROOT, "%.1fkm", distance(buyer, longitude, latitude)) : ""));
            }
            return obj("list", Shared.page(rows, request.field("pageNum"), request.field("pageSize")).items);
        });
        backend.on("storeDetail", request -> {
            request.loggedIn();
            Buyer buyer = existing(request.text("storeId"));
            return obj("name", buyer.name, "im", buyer.im, "tel", buyer.tel, "memo", buyer.memo, "mgrscope", buyer.mgrscope,
                    "provinceName", backend.stores.regionName(buyer.provinceid), "cityName", backend.stores.regionName(buyer.cityid),
                    "areaName", backend.stores.regionName(buyer.areaid), "addr", buyer.addr, "path", buyer.path,
                    "longitude", buyer.longitude, "latitude", buyer.latitude);
        });
        backend.on("statisticsPhoneAndChat", request -> {
            String store = request.store();
            Buyer buyer = existing(request.text("tostoreid"));
            contacts.merge(store + "/" + buyer.id + "/" + request.text("ctype"), 1, Integer::sum);
            return null;
        });

        // ---- visits ----
        backend.on("getVisit", request -> {
            String store = request.store();
            String month = Shared.blank(request.field("time")) ? Shared.month(Shared.now()) : request.text("time");
            Map<String, List<Visit>> byBuyer = new LinkedHashMap<>();
            Set<String> goods = new HashSet<>();
            int views = 0;
            List<Visit> inMonth = new ArrayList<>();
            for (Visit visit : visits) {
                if (visit.storeId.equals(store) && Shared.month(visit.time).equals(month)) {
                    inMonth.add(visit);
                }
            }
            inMonth.sort(Comparator.comparing((Visit visit) -> visit.time).reversed());
            for (Visit visit : inMonth) {
                byBuyer.computeIfAbsent(visit.buyerId, id -> new ArrayList<>()).add(visit);
                goods.add(visit.goodsId);
                views += visit.count;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Visit>> entry : byBuyer.entrySet()) {
                Buyer buyer = buyer(entry.getKey());
                Set<String> species = new HashSet<>();
                int num = 0;
                for (Visit visit : entry.getValue()) {
                    species.add(visit.goodsId);
                    num += visit.count;
                }
                rows.add(obj("storeId", buyer.id, "storeOwnerId", buyer.id, "name", buyer.name, "path", buyer.path,
                        "num", String.valueOf(num), "species", String.valueOf(species.size()), "lasttime", entry.getValue().get(0).time));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("totalnum", String.valueOf(rows.size()), "totalGoodsNum", String.valueOf(goods.size()),
                    "size", page.pages, "storeCountDtos", page.items);
        });
        backend.on("visitorStatisticsDetail", request -> {
            String store = request.store();
            Buyer buyer = existing(request.text("storeId"));
            String month = Shared.blank(request.field("time")) ? Shared.month(Shared.now()) : request.text("time");
            List<Map<String, Object>> rows = new ArrayList<>();
            int num = 0;
            for (Visit visit : visits) {
                ProductCalls.Product product = backend.products.product(visit.goodsId);
                if (visit.storeId.equals(store) && visit.buyerId.equals(buyer.id) && Shared.month(visit.time).equals(month) && product != null) {
                    num += visit.count;
                    rows.add(obj("id", product.id, "name", product.name, "path", ProductCalls.path(product),
                            "viewtime", visit.time, "count", String.valueOf(visit.count)));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("viewtime")).reversed());
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            return obj("storeId", buyer.id, "storeName", buyer.name, "path", buyer.path, "num", String.valueOf(num),
                    "szie", String.valueOf(page.pages), "goodsCountDetailDtos", page.items);
        });
    }

    /** Kilometres from a point to a buyer store. */
    private static double distance(Buyer buyer, double longitude, double latitude) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(Shared.number(buyer.latitude));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Shared.number(buyer.longitude) - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
