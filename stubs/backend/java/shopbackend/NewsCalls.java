// Part of the stand-in for the shop's backend: the message centre (its categories with what is
// unread), the platform's system news, business-school and witness articles, the order news
// (made from the orders' status history) and a store's notification settings. Seeded from
// news.json.
package shopbackend;

import shopbackend.ShopBackend.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.Shared.obj;

final class NewsCalls {

    static final String ORDERS = "1";
    static final String SYSTEM = "2";
    static final String SCHOOL = "4";
    static final String MEMBERS = "31";

    static class Article {
        String id;
        String title;
        String content;
        String createtime;
        String edittime;
        String path;
        String h5Url;
    }

    /** A category of the message centre. */
    static class Category {
        String value;
        String valuename;
        String path;
    }

    /** A kind of notification a store can switch off. */
    static class NotifyType {
        String value;
        String valuename;
    }

    /** A piece of news: when it happened, its title and text, and what it is about. */
    private static class Item {
        final String time;
        final String title;
        final String content;

        Item(String time, String title, String content) {
            this.time = time;
            this.title = title;
            this.content = content;
        }
    }

    private static class Seed {
        List<Article> system;
        List<Article> school;
        List<Article> witness;
        List<Category> categories;
        List<NotifyType> notifyTypes;
        Map<String, List<String>> notifyOff;
        Map<String, Map<String, String>> lastRead;
    }

    private final ShopBackend backend;
    List<Article> system;
    List<Article> school;
    List<Article> witness;
    List<Category> categories;
    List<NotifyType> notifyTypes;
    /** Per store, the notification values switched off. */
    Map<String, List<String>> notifyOff;
    /** Per store and category, when the store last opened its list. */
    Map<String, Map<String, String>> lastRead;

    NewsCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("news.json", Seed.class);
        system = articles(seed.system);
        school = articles(seed.school);
        witness = articles(seed.witness);
        categories = seed.categories;
        notifyTypes = seed.notifyTypes;
        notifyOff = new HashMap<>(seed.notifyOff);
        lastRead = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> store : seed.lastRead.entrySet()) {
            Map<String, String> read = new HashMap<>();
            store.getValue().forEach((value, time) -> read.put(value, Shared.time(time)));
            lastRead.put(store.getKey(), read);
        }
    }

    private static List<Article> articles(List<Article> articles) {
        for (Article article : articles) {
            article.createtime = Shared.time(article.createtime);
            article.edittime = Shared.time(article.edittime);
        }
        articles.sort(Comparator.comparing((Article article) -> article.createtime).reversed());
        return articles;
    }

    /** The news of a category for a store, newest first. */
    private List<Item> items(String store, String value) {
        List<Item> items = new ArrayList<>();
        switch (value) {
            case ORDERS:
                for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
                    for (OrderCalls.Event event : order.events) {
                        items.add(new Item(event.createtime, "订单" + order.ordercode, event.memo));
                    }
                }
                break;
            case SYSTEM:
            case SCHOOL:
                for (Article article : SYSTEM.equals(value) ? system : school) {
                    items.add(new Item(article.createtime, article.title, article.content));
                }
                break;
            default:
                for (ClientCalls.Member member : backend.clients.membersOf(store, "0")) {
                    ClientCalls.Buyer buyer = backend.clients.buyer(member.storeId);
                    items.add(new Item(member.ctime, "会员申请", (buyer == null ? "门店" : buyer.name) + "申请成为您的会员"));
                }
        }
        items.sort(Comparator.comparing((Item item) -> item.time).reversed());
        return items;
    }

    private String lastRead(String store, String value) {
        Map<String, String> read = lastRead.get(store);
        return read == null || read.get(value) == null ? "" : read.get(value);
    }

    /** Marks a category of the message centre as read by the store. */
    void read(String store, String value) {
        lastRead.computeIfAbsent(store, key -> new HashMap<>()).put(value, Shared.now());
    }

    private int unread(String store, String value) {
        int unread = 0;
        for (Item item : items(store, value)) {
            if (item.time.compareTo(lastRead(store, value)) > 0) {
                unread++;
            }
        }
        return unread;
    }

    /** Unread messages of all categories. */
    int unread(String store) {
        int unread = 0;
        for (Category category : categories) {
            unread += unread(store, category.value);
        }
        return unread;
    }

    /** A page of articles as NewsResponse; the first page marks the category read. */
    private Object articlePage(Request request, List<Article> articles, String value) throws ShopBackend.Refusal {
        String store = request.store();
        Shared.Page<Article> page = Shared.page(articles, request.field("pageNum"), request.field("pageSize"));
        if (value != null && Shared.integer(request.field("pageNum"), 1) == 1) {
            read(store, value);
        }
        return obj("size", page.pages, "list", page.items);
    }

    private void register() {
        backend.on("loadMessageList", request -> {
            String store = request.store();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : categories) {
                List<Item> items = items(store, category.value);
                Item latest = items.isEmpty() ? null : items.get(0);
                list.add(obj("value", category.value, "valuename", category.valuename, "path", category.path,
                        "msg", latest == null ? "暂无消息" : latest.content, "date", latest == null ? "" : Shared.day(latest.time),
                        "isNew", unread(store, category.value) > 0));
            }
            return list;
        });
        backend.on("loadSystenNewsList", request -> articlePage(request, system, SYSTEM));
        backend.on("loadSolveRelNewsList", request -> articlePage(request, school, SCHOOL));
        backend.on("loadMessageWitnes", request -> articlePage(request, witness, null));
        backend.on("loadOrderNewsList", request -> {
            String store = request.store();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
                ClientCalls.Buyer buyer = backend.clients.buyer(order.buyerId);
                for (OrderCalls.Event event : order.events) {
                    rows.add(obj("refId", order.id, "title", "订单" + order.ordercode, "content", event.memo,
                            "createtime", event.createtime, "storeName", buyer == null ? "" : buyer.name,
                            "path", buyer == null ? "" : buyer.path));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("createtime")).reversed());
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
            if (Shared.integer(request.field("pageNum"), 1) == 1) {
                read(store, ORDERS);
            }
            return obj("size", page.pages, "list", page.items);
        });

        // ---- notification settings: memo "1" is switched off ----
        backend.on("msgNotify", request -> {
            List<String> off = notifyOff.getOrDefault(request.store(), new ArrayList<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (NotifyType type : notifyTypes) {
                list.add(obj("value", type.value, "valuename", type.valuename, "memo", off.contains(type.value) ? "1" : "0"));
            }
            return list;
        });
        backend.on("modifyMsgNotify", request -> {
            String store = request.store();
            String value = request.text("dictValId");
            boolean known = false;
            for (NotifyType type : notifyTypes) {
                known |= type.value.equals(value);
            }
            if (!known) {
                throw ShopBackend.refusal("通知类型不存在");
            }
            List<String> off = notifyOff.computeIfAbsent(store, key -> new ArrayList<>());
            if (!off.remove(value)) {
                off.add(value);
            }
            return null;
        });
    }
}
