// Part of the stand-in for the shop's backend: the platform's catalogue, i.e. the product
// categories with their spec values, the brands (a store may add its own) and the colours.
// Seeded from catalog.json.
package shopbackend;

import shopbackend.ShopBackend.Refusal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.Shared.obj;

final class CatalogCalls {

    private static final String SEEDED = "2023-03-01 10:00:00";

    /** A platform category (the last level), with the specs its products are sold in. */
    static class Category {
        String id;
        String groupName;
        List<Spec> specs;
    }

    static class Spec {
        String id;
        String name;
        List<String> vals;
    }

    /** A brand of the platform, or one a store added (storeid set). */
    static class Brand {
        String id;
        String name;
        String namespell;
        String logo;
        String storeid;
        String ctime;
    }

    /** A colour of the colour spec; storeid is set for one a store added. */
    static class Color {
        String id;
        String val;
        String storeid;
        String ctime;
    }

    private static class Seed {
        List<Category> categories;
        List<Brand> brands;
        List<String> colors;
    }

    private final ShopBackend backend;
    List<Category> categories;
    List<Brand> brands;
    List<Color> colors;

    CatalogCalls(ShopBackend backend) {
        this.backend = backend;
        register();
    }

    void reset() {
        Seed seed = Shared.seed("catalog.json", Seed.class);
        categories = seed.categories;
        for (Category category : categories) {
            for (int i = 0; i < category.specs.size(); i++) {
                category.specs.get(i).id = category.id + (i + 1);
            }
        }
        brands = seed.brands;
        for (Brand brand : brands) {
            brand.ctime = SEEDED;
        }
        colors = new ArrayList<>();
        for (int i = 0; i < seed.colors.size(); i++) {
            Color color = new Color();
            color.id = String.valueOf(401 + i);
            color.val = seed.colors.get(i);
            color.ctime = SEEDED;
            colors.add(color);
        }
    }

    Category category(String id) {
        for (Category category : categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    Brand brand(String id) {
        for (Brand brand : brands) {
            if (brand.id.equals(id)) {
                return brand;
            }
        }
        return null;
    }

    String categoryName(String id) {
        Category category = category(id);
        return category == null ? "" : category.groupName;
    }

    String brandName(String id) {
        Brand brand = brand(id);
        return brand == null ? "" : brand.name;
    }

    /** The brands a store sees: the platform's and its own, by initial. */
    private List<Brand> brandsOf(String store) {
        List<Brand> list = new ArrayList<>();
        for (Brand brand : brands) {
            if (brand.storeid == null || brand.storeid.equals(store)) {
                list.add(brand);
            }
        }
        list.sort(Comparator.comparing((Brand brand) -> brand.namespell).thenComparingLong(brand -> Shared.idNumber(brand.id)));
        return list;
    }

    /** A brand as the brand search and the brand adding answer it. */
    private static Map<String, Object> brandDetail(Brand brand) {
        return obj("id", brand.id, "name", brand.name, "namespell", brand.namespell, "logo", brand.logo,
                "level", "0", "parentid", "0", "storeid", brand.storeid, "memo", "", "ctime", brand.ctime, "utime", brand.ctime);
    }

    /** The spec items of a category as the SKU editor reads them. */
    private List<Map<String, Object>> skuItems(String categoryId) throws Refusal {
        Category category = category(categoryId);
        if (category == null) {
            throw ShopBackend.refusal("商品分类不存在");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Spec spec : category.specs) {
            List<Map<String, Object>> vals = new ArrayList<>();
            for (int i = 0; i < spec.vals.size(); i++) {
                vals.add(obj("id", spec.id + "0" + (i + 1), "specid", spec.id, "val", spec.vals.get(i), "showval", spec.vals.get(i),
                        "sort", String.valueOf(i + 1), "ctime", SEEDED, "utime", SEEDED));
            }
            items.add(obj("name", spec.name, "specVals", vals));
        }
        return items;
    }

    private void register() {
        backend.on("getQueryCategoryByName", request -> {
            request.loggedIn();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Category category : categories) {
                if (Shared.matches(category.groupName, request.field("search"))) {
                    found.add(obj("id", category.id, "groupName", category.groupName));
                }
            }
            Shared.Page<Map<String, Object>> page = Shared.page(found, request.field("pageNum"), request.field("pageSize"));
            return obj("size", page.pages, "list", page.items);
        });
        backend.on("searchSku", request -> {
            request.loggedIn();
            return skuItems(request.text("categoryId"));
        });
        backend.on("searchSkuNew", request -> {
            request.loggedIn();
            return skuItems(request.text("categoryId"));
        });
        backend.on("searchColor", request -> {
            String store = request.store();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Color color : colors) {
                if ((color.storeid == null || color.storeid.equals(store)) && Shared.matches(color.val, request.field("color"))) {
                    found.add(obj("id", color.id, "specid", "color", "val", color.val, "showval", color.val,
                            "sort", String.valueOf(found.size() + 1), "ctime", color.ctime, "utime", color.ctime));
                }
            }
            return found;
        });
        backend.on("saveNewColor", request -> {
            String store = request.store();
            String val = request.required("color", "请输入颜色");
            for (Color color : colors) {
                if ((color.storeid == null || color.storeid.equals(store)) && color.val.equals(val)) {
                    throw ShopBackend.refusal("该颜色已存在");
                }
            }
            Color color = new Color();
            color.id = backend.newId();
            color.val = val;
            color.storeid = store;
            color.ctime = Shared.now();
            colors.add(color);
            return color.id;
        });
        backend.on("getBrand", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Brand brand : brandsOf(request.store())) {
                list.add(obj("id", brand.id, "text", brand.name));
            }
            return list;
        });
        backend.on("goodsBrands", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Brand brand : brandsOf(request.account == null ? null : request.account.storeId)) {
                list.add(obj("text", brand.name));
            }
            return list;
        });
        backend.on("searchBrand", request -> {
            String name = request.required("name", "请输入品牌名称");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Brand brand : brandsOf(request.store())) {
                if (Shared.matches(brand.name, name) || brand.namespell.equalsIgnoreCase(name)) {
                    list.add(brandDetail(brand));
                }
            }
            return list;
        });
        backend.on("addBrand", request -> {
            String store = request.store();
            String name = request.required("name", "请输入品牌名称");
            for (Brand brand : brandsOf(store)) {
                if (brand.name.equalsIgnoreCase(name)) {
                    throw ShopBackend.refusal("品牌已存在，请在列表中选择");
                }
            }
            Brand brand = new Brand();
            brand.id = backend.newId();
            brand.name = name;
            char first = Character.toUpperCase(name.charAt(0));
            brand.namespell = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            brand.logo = "";
            brand.storeid = store;
            brand.ctime = Shared.now();
            brands.add(brand);
            return brandDetail(brand);
        });
        backend.on("getOftenBrand", request -> {
            String store = request.store();
            Map<String, Integer> uses = new LinkedHashMap<>();
            for (ProductCalls.Product product : backend.products.ofStore(store)) {
                if (brand(product.brandid) != null) {
                    uses.merge(product.brandid, 1, Integer::sum);
                }
            }
            List<String> often = new ArrayList<>(uses.keySet());
            often.sort((a, b) -> uses.get(b) - uses.get(a));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : often.subList(0, Math.min(8, often.size()))) {
                Brand brand = brand(id);
                list.add(obj("id", brand.id, "keyword", brand.name, "status", "2", "type", "2", "storeid", store,
                        "equcode", brand.namespell, "ctime", brand.ctime, "utime", brand.ctime));
            }
            return list;
        });
    }
}
