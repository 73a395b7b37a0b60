// Part of the stand-in for the shop's backend: the home page, i.e. the banners and the index of
// the logged-in store, worked out from its orders, ledger, visits, members and messages, and the
// app's newest release, whose package it publishes in the object store.
// Seeded from home.json (banners, the menu grid and the release).
package shopbackend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static shopbackend.Shared.money;
import static shopbackend.Shared.obj;

final class HomeCalls {

    /** A banner; event "4" opens h5url, event "5" opens the platform activity refid. */
    static class Banner {
        String id;
        String mainpic;
        String memo;
        String event;
        String refid;
        String type;
        String h5url;
        String sort;
        String isshow;
        Boolean share;
        JsonObject shareDto;
    }

    /** An entry of the home page's menu grid. */
    static class MenuItem {
        String categoryValue;
        String categoryName;
        String imgUrl;
        String h5Path;
        String imgHigh;
        String imgWeight;
    }

    /** The app's newest release; file is its package's key in the object store. */
    static class Release {
        String versionCode;
        String versionName;
        int isForced;
        String memo;
        String file;
    }

    private static class Seed {
        List<Banner> banners;
        List<MenuItem> menu;
        Release release;
    }

    private final ShopBackend backend;
    List<Banner> banners;
    List<MenuItem> menu;
    Release release;

    HomeCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("home.json", Seed.class);
        banners = seed.banners;
        menu = seed.menu;
        release = seed.release;
    }

    /** The release's package: a zip holding a manifest with its version. */
    private static byte[] apk(Release release) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.solverel.supplier\" android:versionCode=\"" + release.versionCode
                    + "\" android:versionName=\"" + release.versionName + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private List<Banner> shown() {
        List<Banner> shown = new ArrayList<>();
        for (Banner banner : banners) {
            if ("1".equals(banner.isshow)) {
                shown.add(banner);
            }
        }
        shown.sort(Comparator.comparingInt(banner -> Shared.integer(banner.sort, 0)));
        return shown;
    }

    private int ordersIn(String store, String status) {
        int count = 0;
        for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
            if (order.status.equals(status)) {
                count++;
            }
        }
        return count;
    }

    /** The badge of a menu entry: what waits for the store there. */
    private int badge(String store, String value) {
        switch (value) {
            case "100":
                return ordersIn(store, "1");
            case "103":
                return backend.clients.membersOf(store, "0").size();
            case "106": {
                int open = 0;
                for (OrderCalls.Return request : backend.orders.returnsOf(store)) {
                    if ("0".equals(request.status) || "1".equals(request.status)) {
                        open++;
                    }
                }
                return open;
            }
            case "107": {
                int unanswered = 0;
                for (OrderCalls.Comment comment : backend.orders.commentsOf(store)) {
                    if (Shared.blank(comment.reMemo)) {
                        unanswered++;
                    }
                }
                return unanswered;
            }
            default:
                return 0;
        }
    }

    private void register() {
        backend.on("getBanner", request -> {
            request.loggedIn();
            return shown();
        });
        backend.on("homePageBanner", request -> {
            request.loggedIn();
            return shown();
        });
        backend.on("getIndex", request -> {
            ShopBackend.Account account = request.loggedIn();
            String store = account.storeId;
            int orders = 0;
            for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
                if (!"12".equals(order.status)) {
                    orders++;
                }
            }
            int paidToday = 0;
            for (CashCalls.Entry entry : backend.cash.ledger(store)) {
                if (CashCalls.INCOME.equals(entry.type) && Shared.ageInDays(entry.ctime) == 0) {
                    paidToday++;
                }
            }
            List<Map<String, Object>> grid = new ArrayList<>();
            for (MenuItem item : menu) {
                if (account.employ && "104".equals(item.categoryValue)) {
                    continue;
                }
                grid.add(obj("categoryValue", item.categoryValue, "categoryName", item.categoryName, "imgUrl", item.imgUrl,
                        "h5Path", item.h5Path, "imgHigh", item.imgHigh, "imgWeight", item.imgWeight,
                        "count", badge(store, item.categoryValue)));
            }
            int unread = backend.news.unread(store);
            return obj("msgCount", String.valueOf(unread), "msgNew", unread > 0,
                    "vistorCount", String.valueOf(backend.clients.views(store, Integer.MAX_VALUE, 0)),
                    "vistorRedSpot", String.valueOf(backend.clients.views(store, 0, 0)),
                    "orderCount", String.valueOf(orders), "orderRedSpot", String.valueOf(ordersIn(store, "1")),
                    "earnedBalance", money(backend.cash.earned(store)), "earnedBalanceRedSpot", String.valueOf(paidToday),
                    "enableWithDrawMoney", money(backend.cash.withdrawable(store)),
                    "disableWithDrawMoney", money(backend.cash.unsettled(store)),
                    "indexCategoryResponseList", grid);
        });
        backend.on("checkVersion", request -> {
            backend.objects.put(release.file, apk(release), "application/vnd.android.package-archive");
            return obj("versionCode", release.versionCode, "versionName", release.versionName, "isForced", release.isForced,
                    "memo", release.memo, "downloadURL", backend.address() + ObjectStore.BUCKET + "/" + release.file);
        });
        backend.on("homePageData", request -> {
            String store = request.store();
            String month = Shared.month(Shared.now());
            int ordersMonth = 0;
            for (OrderCalls.Order order : backend.orders.ordersOf(store)) {
                if (Shared.month(order.ctime).equals(month) && !"12".equals(order.status)) {
                    ordersMonth++;
                }
            }
            double moneyMonth = 0;
            for (CashCalls.Entry entry : backend.cash.ledger(store)) {
                if (CashCalls.INCOME.equals(entry.type) && Shared.month(entry.ctime).equals(month)) {
                    moneyMonth += entry.amount;
                }
            }
            int unread = backend.news.unread(store);
            return obj("msgNew", unread > 0, "msgCount", String.valueOf(unread),
                    "vistorToday", String.valueOf(backend.clients.views(store, 0, 0)),
                    "ordersMonth", String.valueOf(ordersMonth), "moneyMonth", money(moneyMonth),
                    "orderCount", String.valueOf(backend.orders.ordersOf(store).size()),
                    "vipCount", backend.clients.membersOf(store, "1").size(),
                    "acceptCount", String.valueOf(ordersIn(store, "1")), "payCount", String.valueOf(ordersIn(store, "22")),
                    "sendCount", String.valueOf(ordersIn(store, "33")), "receiveCount", String.valueOf(ordersIn(store, "44")));
        });
    }
}
