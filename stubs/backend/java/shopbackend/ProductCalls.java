// Part of the stand-in for the shop's backend: a store's products (on sale with status "0", off
// the shelf with "1"), its own product categories, and what buyers see of them (detail page,
// SKUs, the in-shop search, favourites). Seeded from products.json.
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import shopbackend.ShopBackend.Refusal;
import shopbackend.ShopBackend.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopbackend.Shared.money;
import static shopbackend.Shared.obj;

final class ProductCalls {

    /** A store's own product category; the first of a store is its default one. */
    static class Category {
        String id;
        String storeId;
        String name;
    }

    /**
     * A product, with the fields addNewProduct sends. standardcfg is {"list":[SKU...]}, each SKU
     * with its prices (pricemember the wholesale price, which the backend keeps as the SKU's
     * price too; pricesell the retail price, shown as the market price; pricevip, pricevipSecond
     * and pricevipThird the V1-V3 member prices), inventory, optional skupic and skus
     * [{name, valName, val}]; memo is the description [{type: "text"|"image", value}].
     */
    static class Product {
        String id;
        String storeId;
        String name;
        String categoryid;
        String brandid;
        String storecategoryid;
        String status;
        String images;
        int mainPicIndex;
        String videoPath;
        String videoDuration;
        int freeType;
        String fee;
        String placeorigin;
        String keywords;
        String minNum;
        String maxNum;
        /** Shown on the platform's home page: "-1" no, "0" asked for, "1" yes. */
        String isNew;
        String showcase;
        int sales;
        /** Buyer stores that keep this product among their favourites. */
        List<String> favorites;
        String ctime;
        String uptime;
        JsonElement standardcfg;
        JsonElement memo;
    }

    private static class Seed {
        List<Category> categories;
        List<Product> products;
    }

    private final ShopBackend backend;
    List<Category> categories;
    List<Product> products;

    ProductCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("products.json", Seed.class);
        categories = seed.categories;
        products = seed.products;
        for (Product product : products) {
            product.ctime = Shared.time(product.ctime);
            product.uptime = Shared.time(product.uptime);
        }
    }

    // ---- finding ----

    List<Product> ofStore(String store) {
        List<Product> list = new ArrayList<>();
        for (Product product : products) {
            if (product.storeId.equals(store)) {
                list.add(product);
            }
        }
        list.sort(Comparator.comparing((Product product) -> product.uptime).thenComparingLong(product -> Shared.idNumber(product.id)).reversed());
        return list;
    }

    /** Any store's product, or null. */
    Product product(String id) {
        for (Product product : products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** A product of the store, refused when it is not one. */
    Product own(String store, String id) throws Refusal {
        Product product = product(id);
        if (product == null || !product.storeId.equals(store)) {
            throw ShopBackend.refusal("商品不存在或已删除");
        }
        return product;
    }

    private List<Product> owned(String store, String ids) throws Refusal {
        List<Product> list = new ArrayList<>();
        for (String id : Shared.split(ids)) {
            list.add(own(store, id));
        }
        if (list.isEmpty()) {
            throw ShopBackend.refusal("请选择商品");
        }
        return list;
    }

    List<Category> categoriesOf(String store) {
        List<Category> list = new ArrayList<>();
        for (Category category : categories) {
            if (category.storeId.equals(store)) {
                list.add(category);
            }
        }
        return list;
    }

    private Category category(String store, String id) throws Refusal {
        for (Category category : categoriesOf(store)) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        throw ShopBackend.refusal("分类不存在");
    }

    private String categoryName(String id) {
        for (Category category : categories) {
            if (category.id.equals(id)) {
                return category.name;
            }
        }
        return "";
    }

    // ---- what a product's SKUs add up to ----

    static List<JsonObject> skus(Product product) {
        List<JsonObject> skus = new ArrayList<>();
        JsonElement list = product.standardcfg.getAsJsonObject().get("list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement sku : list.getAsJsonArray()) {
                skus.add(sku.getAsJsonObject());
            }
        }
        return skus;
    }

    static String value(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The cheapest SKU, whose prices stand for the product's. */
    private static JsonObject cheapest(Product product) {
        JsonObject cheapest = null;
        for (JsonObject sku : skus(product)) {
            if (cheapest == null || Shared.number(value(sku, "price")) < Shared.number(value(cheapest, "price"))) {
                cheapest = sku;
            }
        }
        return cheapest == null ? new JsonObject() : cheapest;
    }

    static String price(Product product) {
        return money(Shared.number(value(cheapest(product), "price")));
    }

    static String priceV(Product product) {
        return money(Shared.number(value(cheapest(product), "pricevip")));
    }

    static String priceM(Product product) {
        return money(Shared.number(value(cheapest(product), "pricesell")));
    }

    static int inventory(Product product) {
        int inventory = 0;
        for (JsonObject sku : skus(product)) {
            inventory += Shared.integer(value(sku, "inventory"), 0);
        }
        return inventory;
    }

    /** "颜色:黑色 规格:4L" of an SKU. */
    static String skuName(JsonObject sku) {
        StringBuilder name = new StringBuilder();
        JsonElement parts = sku.get("skus");
        if (parts != null && parts.isJsonArray()) {
            for (JsonElement part : parts.getAsJsonArray()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(value(part.getAsJsonObject(), "valName"));
            }
        }
        return name.toString();
    }

    /** The pictures, main picture first. */
    static List<String> pictures(Product product) {
        List<String> pictures = Shared.split(product.images);
        if (product.mainPicIndex > 0 && product.mainPicIndex < pictures.size()) {
            pictures.add(0, pictures.remove(product.mainPicIndex));
        }
        return pictures;
    }

    static String path(Product product) {
        List<String> pictures = pictures(product);
        return pictures.isEmpty() ? "" : pictures.get(0);
    }

    static boolean onSale(Product product) {
        return "0".equals(product.status);
    }

    static String feeText(Product product) {
        switch (product.freeType) {
            case 1:
                return "运费¥" + money(Shared.number(product.fee));
            case 2:
                return "运费到付";
            default:
                return "包邮";
        }
    }

    private static Map<String, Object> share(Product product) {
        return obj("url", "http://www.supplier.example/goods/" + product.id, "title", product.name,
                "memo", product.name + " 批发价¥" + price(product), "path", path(product));
    }

    /**
     * The specs of a product in the order its SKUs name them, each value with an sid: spec i
     * (from 1), value j (from 1) has sid i*100+j; productSku takes these sids joined with ':'.
     */
    private static Map<String, List<String>> specs(Product product) {
        Map<String, List<String>> specs = new LinkedHashMap<>();
        for (JsonObject sku : skus(product)) {
            JsonElement parts = sku.get("skus");
            if (parts != null && parts.isJsonArray()) {
                for (JsonElement part : parts.getAsJsonArray()) {
                    List<String> values = specs.computeIfAbsent(value(part.getAsJsonObject(), "name"), name -> new ArrayList<>());
                    String valName = value(part.getAsJsonObject(), "valName");
                    if (!values.contains(valName)) {
                        values.add(valName);
                    }
                }
            }
        }
        return specs;
    }

    // ---- the shapes the screens read ----

    /** A row of the product lists (ProductListBean.ListBean). */
    private Map<String, Object> row(Product product) {
        return obj("id", product.id, "name", product.name, "path", path(product), "price", price(product),
                "priceV", priceV(product), "priceM", priceM(product), "sales", String.valueOf(product.sales),
                "inventory", String.valueOf(inventory(product)), "collections", String.valueOf(product.favorites.size()),
                "status", product.status, "showcase", product.showcase, "storeType", "2",
                "goodsNew", Shared.ageInDays(product.ctime) <= 7, "isNew", product.isNew, "share", share(product));
    }

    /** A product as the recommendation strips read it (Product_RecommendEntity.Result). */
    private Map<String, Object> card(Product product) {
        StoreCalls.Profile profile = backend.stores.profile(product.storeId);
        ShopBackend.Account owner = backend.owner(product.storeId);
        return obj("goodsId", product.id, "name", product.name, "path", path(product), "price", price(product),
                "priceV", priceV(product), "priceM", priceM(product), "inventory", String.valueOf(inventory(product)),
                "storeId", product.storeId, "storeName", profile == null ? "" : profile.name,
                "im", owner == null ? "" : owner.emchat, "shareUrl", "http://www.supplier.example/goods/" + product.id,
                "priceType", "1", "priceShowType", "2", "isAct", false, "isVip", false, "isLogin", true);
    }

    private static String descriptionHtml(Product product) {
        StringBuilder html = new StringBuilder();
        if (product.memo != null && product.memo.isJsonArray()) {
            for (JsonElement part : product.memo.getAsJsonArray()) {
                JsonObject item = part.getAsJsonObject();
                if ("image".equals(value(item, "type"))) {
                    html.append("<p><img src=\"").append(value(item, "value")).append("\" width=\"100%\"/></p>");
                } else {
                    html.append("<p>").append(value(item, "value")).append("</p>");
                }
            }
        }
        return html.toString();
    }

    /** The buyers' detail page of a product (ProductDetailBean). */
    private Map<String, Object> detail(Product product) {
        String store = product.storeId;
        StoreCalls.Profile profile = backend.stores.profile(store);
        ShopBackend.Account owner = backend.owner(store);
        int onSale = 0;
        int newThisWeek = 0;
        Set<String> followers = new HashSet<>();
        for (Product other : ofStore(store)) {
            followers.addAll(other.favorites);
            if (onSale(other)) {
                onSale++;
                if (Shared.ageInDays(other.ctime) < 7) {
                    newThisWeek++;
                }
            }
        }
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (String path : pictures(product)) {
            pictures.add(obj("path", path));
        }
        List<Map<String, Object>> activities = new ArrayList<>();
        for (StoreCalls.Promotion promotion : backend.stores.promotionsOf(store)) {
            activities.add(obj("content", StoreCalls.describe(promotion), "typeDesc", StoreCalls.typeName(promotion)));
        }
        List<Map<String, Object>> notes = new ArrayList<>();
        for (String note : StoreCalls.names(backend.stores.comments, profile == null ? "" : profile.comment)) {
            notes.add(obj("valuename", note, "memo", note, "path", ""));
        }
        List<Map<String, Object>> spec = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<String>> entry : specs(product).entrySet()) {
            i++;
            List<Map<String, Object>> values = new ArrayList<>();
            for (int j = 0; j < entry.getValue().size(); j++) {
                values.add(obj("name", entry.getValue().get(j), "sid", String.valueOf(i * 100 + j + 1)));
            }
            spec.add(obj("name", entry.getKey(), "list", values));
        }
        List<OrderCalls.Comment> comments = backend.orders.commentsOn(product.id);
        Map<String, Object> detail = obj("goodsId", product.id, "name", product.name, "path", path(product),
                "status", product.status, "storeId", store, "im", owner == null ? "" : owner.emchat,
                "preferential", String.join(",", StoreCalls.names(backend.stores.preferentials, profile == null ? "" : profile.preferential)),
                "feeTypeDesc", feeText(product), "viewCount", String.valueOf(backend.clients.views(product.id)),
                "minBatch", Shared.blank(product.minNum) ? null : product.minNum,
                "storeImage", profile == null ? "" : profile.path, "storeName", profile == null ? "" : profile.name,
                "goodsNum", String.valueOf(onSale), "goodsWeekNum", String.valueOf(newThisWeek),
                "collectionNum", String.valueOf(followers.size()), "inventory", String.valueOf(inventory(product)),
                "picDetail", descriptionHtml(product), "price", price(product),
                "actType", "3", "actPrice", price(product), "actTime", "", "actSalesNum", "0", "actReserveNum", "0",
                "actDisTime", 0L, "actPercent", 0,
                "storeActivityExist", !activities.isEmpty(), "storeActivityList", activities,
                "comments", notes, "commentsExist", !comments.isEmpty(), "commentsCount", String.valueOf(comments.size()),
                "pictures", pictures, "share", share(product), "standardcfg", obj("spec", spec));
        if (!Shared.blank(product.videoPath)) {
            detail.put("video", product.videoPath);
            detail.put("videoDuration", Shared.blank(product.videoDuration) ? "0" : product.videoDuration);
        }
        if (!comments.isEmpty()) {
            OrderCalls.Comment latest = comments.get(0);
            ClientCalls.Buyer buyer = backend.clients.buyer(latest.buyerStoreId);
            detail.put("commentsGoods", obj("commentsStoreImg", "http://files.example/" + (buyer == null ? "" : buyer.path),
                    "commentsStoreName", buyer == null ? "" : buyer.name, "commentsCreateTime", latest.ctime,
                    "commentsContent", latest.memo, "commentsSkuName", latest.skuname));
        }
        return detail;
    }

    /** The form of addNewProduct / modifyProduct checked and written onto the product. */
    private void fill(Product product, Request request, String store) throws Refusal {
        String name = request.required("name", "请输入商品名称");
        if (backend.catalog.category(request.text("categoryid")) == null) {
            throw ShopBackend.refusal("请选择商品分类");
        }
        if (!request.text("brandid").isEmpty() && backend.catalog.brand(request.text("brandid")) == null) {
            throw ShopBackend.refusal("品牌不存在");
        }
        String storeCategory = request.text("storecategoryid");
        if (storeCategory.isEmpty()) {
            storeCategory = categoriesOf(store).isEmpty() ? "" : categoriesOf(store).get(0).id;
        } else {
            category(store, storeCategory);
        }
        List<String> images = Shared.split(request.field("images"));
        if (images.isEmpty()) {
            throw ShopBackend.refusal("请上传商品图片");
        }
        JsonElement standardcfg = json(request.text("standardcfg"), "{\"list\":[]}");
        JsonElement list = standardcfg.isJsonObject() ? standardcfg.getAsJsonObject().get("list") : null;
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ShopBackend.refusal("请设置商品规格和价格");
        }
        for (JsonElement sku : list.getAsJsonArray()) {
            if (!sku.isJsonObject() || Shared.number(value(sku.getAsJsonObject(), "pricemember")) <= 0) {
                throw ShopBackend.refusal("请设置商品规格和价格");
            }
            sku.getAsJsonObject().addProperty("price", value(sku.getAsJsonObject(), "pricemember"));
        }
        JsonElement memo = json(request.text("memo"), "[]");
        if (!memo.isJsonArray()) {
            memo = new JsonArray();
        }
        String minNum = request.text("minNum");
        String maxNum = request.text("maxNum");
        if (!minNum.isEmpty() && !maxNum.isEmpty() && Shared.integer(maxNum, 0) < Shared.integer(minNum, 0)) {
            throw ShopBackend.refusal("最大购买量不能小于起批量");
        }
        int freeType = Shared.integer(request.field("freeType"), 0);
        if (freeType == 1 && Shared.number(request.field("fee")) <= 0) {
            throw ShopBackend.refusal("请输入运费");
        }
        product.name = name;
        product.categoryid = request.text("categoryid");
        product.brandid = request.text("brandid");
        product.storecategoryid = storeCategory;
        product.status = "1".equals(request.text("status")) ? "1" : "0";
        product.images = String.join(",", images);
        product.mainPicIndex = Math.min(Math.max(0, Shared.integer(request.field("mainPicIndex"), 0)), images.size() - 1);
        product.videoPath = request.text("videoPath");
        product.videoDuration = request.text("videoDuration");
        product.freeType = freeType;
        product.fee = freeType == 1 ? request.text("fee") : "0";
        product.placeorigin = request.text("placeorigin");
        product.keywords = request.text("keywords");
        product.minNum = minNum;
        product.maxNum = maxNum;
        product.standardcfg = standardcfg;
        product.memo = memo;
        product.uptime = Shared.now();
    }

    private static JsonElement json(String text, String empty) throws Refusal {
        try {
            return JsonParser.parseString(text.isEmpty() ? empty : text);
        } catch (JsonSyntaxException e) {
            throw ShopBackend.refusal("商品数据格式不正确");
        }
    }

    /** A page of the store's products with the given status (null for any), as ProductListBean. */
    private Object listPage(Request request, String status) throws Refusal {
        String store = request.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product product : ofStore(store)) {
            if ((status == null || status.equals(product.status))
                    && (request.text("categoryId").isEmpty() || request.text("categoryId").equals(product.storecategoryid))
                    && (Shared.matches(product.name, request.field("goodsName")) || Shared.matches(product.keywords, request.field("goodsName")))) {
                rows.add(row(product));
            }
        }
        Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("pageNum"), request.field("pageSize"));
        return obj("size", String.valueOf(page.pages), "list", page.items);
    }

    private Object addCategory(Request request) throws Refusal {
        String store = request.store();
        String name = request.required("name", "请输入分类名称");
        for (Category category : categoriesOf(store)) {
            if (category.name.equals(name)) {
                throw ShopBackend.refusal("分类名称已存在");
            }
        }
        Category category = new Category();
        category.id = backend.newId();
        category.storeId = store;
        category.name = name;
        categories.add(category);
        return category.id;
    }

    private void register() {
        // ---- lists ----
        backend.on("loadProductUpLists", request -> listPage(request, "0"));
        backend.on("loadProductDownLists", request -> listPage(request, "1"));
        backend.on("loadProductLists", request -> listPage(request, null));

        // ---- on the shelf, off it, away ----
        backend.on("putAwayProduct", request -> {
            for (Product product : owned(request.store(), request.field("ids"))) {
                if (inventory(product) <= 0) {
                    throw ShopBackend.refusal("商品“" + product.name + "”库存为0，不能上架");
                }
            }
            for (Product product : owned(request.store(), request.field("ids"))) {
                product.status = "0";
                product.uptime = Shared.now();
            }
            return null;
        });
        backend.on("soldOutProduct", request -> {
            for (Product product : owned(request.store(), request.field("ids"))) {
                product.status = "1";
                product.isNew = "-1";
                product.showcase = "0";
                product.uptime = Shared.now();
            }
            return null;
        });
        backend.on("deleteProduct", request -> {
            products.removeAll(owned(request.store(), request.field("ids")));
            return null;
        });

        // ---- adding and editing ----
        backend.on("addNewProduct", request -> {
            Product product = new Product();
            fill(product, request, request.store());
            product.id = backend.newId();
            product.storeId = request.store();
            product.isNew = "-1";
            product.showcase = "0";
            product.favorites = new ArrayList<>();
            product.ctime = product.uptime;
            products.add(product);
            return product.id;
        });
        backend.on("modifyProduct", request -> {
            Product product = own(request.store(), request.text("id"));
            fill(product, request, request.store());
            if (!onSale(product)) {
                product.isNew = "-1";
                product.showcase = "0";
            }
            return product.id;
        });
        backend.on("isProductEnableEdit", request -> {
            Product product = own(request.store(), request.text("id"));
            if ("0".equals(product.isNew)) {
                throw ShopBackend.refusal("商品正在申请上首页，审核期间不能编辑");
            }
            return null;
        });
        backend.on("loadProductInfo", request -> {
            Product product = own(request.store(), request.text("id"));
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (String path : pictures(product)) {
                pictures.add(obj("path", path));
            }
            return obj("id", product.id, "name", product.name, "keyWords", product.keywords, "placeOrigin", product.placeorigin,
                    "fee", product.fee, "feeType", String.valueOf(product.freeType),
                    "categoryId", product.categoryid, "groupName", backend.catalog.categoryName(product.categoryid),
                    "storeCategoryId", product.storecategoryid, "storeCategoryName", categoryName(product.storecategoryid),
                    "brandId", product.brandid, "brandName", backend.catalog.brandName(product.brandid),
                    "video", product.videoPath, "videoDuration", product.videoDuration,
                    "maxNum", product.maxNum, "minNum", product.minNum,
                    "standardcfg", product.standardcfg.toString(), "description", product.memo.toString(),
                    "pictures", pictures);
        });

        // ---- the store's categories ----
        backend.on("loadFirstCategories", request -> {
            String store = request.store();
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(obj("id", "", "name", "全部商品", "goodsCnt", String.valueOf(ofStore(store).size())));
            for (Category category : categoriesOf(store)) {
                int count = 0;
                for (Product product : ofStore(store)) {
                    if (category.id.equals(product.storecategoryid)) {
                        count++;
                    }
                }
                list.add(obj("id", category.id, "name", category.name, "goodsCnt", String.valueOf(count)));
            }
            return list;
        });
        backend.on("addNewCate", this::addCategory);
        backend.on("addNewFirstCate", request -> {
            addCategory(request);
            return null;
        });
        backend.on("editFirstCate", request -> {
            String store = request.store();
            Category category = category(store, request.text("id"));
            String name = request.required("name", "请输入分类名称");
            for (Category other : categoriesOf(store)) {
                if (other != category && other.name.equals(name)) {
                    throw ShopBackend.refusal("分类名称已存在");
                }
            }
            category.name = name;
            return null;
        });
        backend.on("deleteFirstCate", request -> {
            String store = request.store();
            Category category = category(store, request.text("id"));
            Category first = categoriesOf(store).get(0);
            if (category == first) {
                throw ShopBackend.refusal("默认分类不能删除");
            }
            for (Product product : ofStore(store)) {
                if (category.id.equals(product.storecategoryid)) {
                    product.storecategoryid = first.id;
                }
            }
            categories.remove(category);
            return null;
        });
        backend.on("resortFirstCate", request -> {
            String store = request.store();
            Category category = category(store, request.text("id"));
            List<Category> mine = categoriesOf(store);
            int at = mine.indexOf(category);
            if (at > 1) {
                Category above = mine.get(at - 1);
                int i = categories.indexOf(above);
                int j = categories.indexOf(category);
                categories.set(i, category);
                categories.set(j, above);
            }
            return null;
        });
        backend.on("changeProductCategory", request -> {
            String store = request.store();
            Category category = category(store, request.text("categoryId"));
            for (Product product : owned(store, request.field("ids"))) {
                product.storecategoryid = category.id;
            }
            return null;
        });

        // ---- home page and showcase ----
        backend.on("applyShowInMall", request -> {
            Product product = own(request.store(), request.text("id"));
            if (!onSale(product)) {
                throw ShopBackend.refusal("下架商品不能申请上首页");
            }
            if (!"-1".equals(product.isNew)) {
                throw ShopBackend.refusal("该商品已申请过上首页");
            }
            product.isNew = "0";
            return "申请已提交，请等待审核";
        });
        backend.on("cancelShowInMall", request -> {
            Product product = own(request.store(), request.text("id"));
            if ("-1".equals(product.isNew)) {
                throw ShopBackend.refusal("该商品未在首页展示");
            }
            product.isNew = "-1";
            return "已撤销";
        });
        backend.on("showcase", request -> {
            Product product = own(request.store(), request.text("goodId"));
            if (!onSale(product)) {
                throw ShopBackend.refusal("下架商品不能放入橱窗");
            }
            product.showcase = "1".equals(request.text("show")) ? "1" : "0";
            return null;
        });

        // ---- what buyers see ----
        backend.on("loadProductDetail", request -> {
            request.loggedIn();
            Product product = product(request.text("id"));
            if (product == null) {
                throw ShopBackend.refusal("商品已下架");
            }
            return detail(product);
        });
        backend.on("productPic", request -> {
            request.loggedIn();
            Product product = product(request.text("id"));
            if (product == null) {
                throw ShopBackend.refusal("商品已下架");
            }
            return obj("detail", "http://www.supplier.example/goods/spec.html?id=" + product.id,
                    "picdetail", descriptionHtml(product), "help", "http://www.supplier.example/help/buy.html");
        });
        backend.on("productSku", request -> {
            request.loggedIn();
            Product product = product(request.text("id"));
            if (product == null) {
                throw ShopBackend.refusal("商品已下架");
            }
            List<String> sids = Shared.split(request.text("sku").replace(':', ','));
            Map<String, String> chosen = new LinkedHashMap<>();
            int i = 0;
            for (Map.Entry<String, List<String>> entry : specs(product).entrySet()) {
                i++;
                for (int j = 0; j < entry.getValue().size(); j++) {
                    if (sids.contains(String.valueOf(i * 100 + j + 1))) {
                        chosen.put(entry.getKey(), entry.getValue().get(j));
                    }
                }
            }
            for (JsonObject sku : skus(product)) {
                boolean fits = !chosen.isEmpty();
                JsonElement parts = sku.get("skus");
                if (parts != null && parts.isJsonArray()) {
                    for (JsonElement part : parts.getAsJsonArray()) {
                        String wanted = chosen.get(value(part.getAsJsonObject(), "name"));
                        fits &= wanted == null || wanted.equals(value(part.getAsJsonObject(), "valName"));
                    }
                }
                if (fits) {
                    return obj("name", skuName(sku), "skupic", value(sku, "skupic"),
                            "inventory", String.valueOf(Shared.integer(value(sku, "inventory"), 0)),
                            "price", money(Shared.number(value(sku, "price"))));
                }
            }
            throw ShopBackend.refusal("所选规格不存在");
        });
        backend.on("shopSpecifications", request -> {
            request.loggedIn();
            Product product = product(request.text("tosToreId"));
            if (product == null) {
                throw ShopBackend.refusal("商品已下架");
            }
            StoreCalls.Profile profile = backend.stores.existing(product.storeId);
            return obj("name", product.name, "categoryName", backend.catalog.categoryName(product.categoryid),
                    "brandName", backend.catalog.brandName(product.brandid), "uptime", product.uptime,
                    "inventory", String.valueOf(inventory(product)), "placeOrigin", product.placeorigin,
                    "storeName", profile.name, "storeTel", profile.worktel, "storeAddr", backend.stores.address(profile));
        });
        backend.on("searchInShop", request -> {
            String store = request.text("storeId").isEmpty() ? request.store() : request.text("storeId");
            request.loggedIn();
            List<Product> found = new ArrayList<>();
            for (Product product : ofStore(store)) {
                if (onSale(product) && Shared.matches(product.name, request.field("key"))
                        && (request.text("categoryId").isEmpty() || request.text("categoryId").equals(product.storecategoryid))) {
                    found.add(product);
                }
            }
            switch (request.text("sort")) {
                case "1":
                    found.sort(Comparator.comparing((Product product) -> product.uptime));
                    break;
                case "2":
                    found.sort(Comparator.comparing((Product product) -> product.uptime).reversed());
                    break;
                case "3":
                    found.sort(Comparator.comparingDouble(product -> Shared.number(price(product))));
                    break;
                case "4":
                    found.sort(Comparator.comparingDouble((Product product) -> Shared.number(price(product))).reversed());
                    break;
                case "6":
                    found.sort(Comparator.comparing((Product product) -> product.ctime).reversed());
                    break;
                default:
                    found.sort(Comparator.comparingInt((Product product) -> product.sales).reversed());
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Product product : found) {
                rows.add(obj("id", product.id, "name", product.name, "path", path(product), "price", price(product),
                        "priceV", priceV(product), "priceM", priceM(product),
                        "viewCount", String.valueOf(backend.clients.views(product.id))));
            }
            Shared.Page<Map<String, Object>> page = Shared.page(rows, request.field("page"), request.field("pageSize"));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Category category : categoriesOf(store)) {
                for (Product product : found) {
                    if (category.id.equals(product.storecategoryid)) {
                        groups.add(obj("id", category.id, "name", category.name, "path", path(product)));
                        break;
                    }
                }
            }
            return obj("cat1List", obj("size", page.pages, "list", page.items), "cat2List", groups);
        });
        backend.on("goods_recommend", request -> {
            Product product = product(request.text("id"));
            String store = product != null ? product.storeId : request.text("id").isEmpty() ? request.store() : request.text("id");
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Product other : ofStore(store)) {
                if (onSale(other) && other != product && cards.size() < 6
                        && (product == null || other.categoryid.equals(product.categoryid) || other.storecategoryid.equals(product.storecategoryid))) {
                    cards.add(card(other));
                }
            }
            return cards;
        });
        backend.on("goods_leader_board", request -> {
            Product product = product(request.text("id"));
            String store = product != null ? product.storeId : request.text("id").isEmpty() ? request.store() : request.text("id");
            List<Product> ranked = new ArrayList<>();
            for (Product other : ofStore(store)) {
                if (onSale(other)) {
                    ranked.add(other);
                }
            }
            ranked.sort(Comparator.comparingInt((Product other) -> other.sales).reversed());
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Product other : ranked.subList(0, Math.min(10, ranked.size()))) {
                cards.add(card(other));
            }
            return cards;
        });
        backend.on("collection", request -> {
            Product product = own(request.store(), request.text("goodId"));
            List<Map<String, Object>> tels = new ArrayList<>();
            for (String buyerId : product.favorites) {
                ClientCalls.Buyer buyer = backend.clients.buyer(buyerId);
                if (buyer != null) {
                    tels.add(obj("storeName", buyer.name, "tel", buyer.tel));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(tels, request.field("pageNum"), request.field("pageSize"));
            return obj("name", product.name, "path", path(product), "price", price(product), "priceV", priceV(product),
                    "priceM", priceM(product), "sales", String.valueOf(product.sales),
                    "inventory", String.valueOf(inventory(product)), "collections", String.valueOf(product.favorites.size()),
                    "tels", obj("list", page.items));
        });
    }
}
