// Stand-in for the shop's backend: the endpoints of the newer home page, the city stations
// (substations) and their service-station market, the brand centre, the local life services, and
// the new version's installer that the version check names.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;

/**
 * Registers the home, city-station, market, brand, local-service and installer handlers on the
 * StubServer; each one builds its HttpResult-shaped map from the shared Model with Envelope,
 * Shapes and StartEndpoints.page, not from a live backend.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer s) {
        s.get("showSearchAppHome20220902JSON.action", HomeEndpoints::home2);
        s.get("showSearchAppsubstation20220414JSON.action", HomeEndpoints::substation);
        s.get("listCategoryTagJSON.action", HomeEndpoints::marketCategories);
        s.get("listProductsBy3TagIdJSON.action", HomeEndpoints::marketProducts);
        s.get("sqnewBrandListJSON.action", HomeEndpoints::brands);
        s.get("localLivingServiceListHeader.action", HomeEndpoints::localHeader);
        s.get("localLivingServiceListContent.action", HomeEndpoints::localContent);
        Model.Version v = s.model().version;
        if (v != null && v.versionAddress != null) {
            s.get(v.versionAddress.substring(v.versionAddress.lastIndexOf('/') + 1), HomeEndpoints::apk);
        }
    }

    // ---- new version ----

    /** The installer the version check names (versionAddress): apkSize bytes of the new version. */
    static Object apk(StubServer.Request q, Model model) {
        // The installer served here is only the text "searchs" plus the version name, padded with
        // dots to at least apkSize characters. A real Android installer is a ZIP archive, so this
        // body can match the announced size but cannot be installed.
        StringBuilder file = new StringBuilder("searchs " + model.version.versionName + "\n");
        while (file.length() < model.version.apkSize) {
            file.append('.');
        }
        return file;
    }

    // ---- newer home page ----

    /**
     * HttpResult<NewHome2Data>: recharge shortcuts, layout-tag tabs, banners, products, and the
     * first-level categories as the same-city (c0) and nationwide (c1) entries.
     */
    static Object home2(StubServer.Request q, Model model) {
        q.optionalMember(model);
        List<Object> vrs = new ArrayList<>();
        for (Model.VoucherRecharge v : model.homeTools) {
            vrs.add(obj("voucherRechargeId", v.id, "pic", v.pic, "content", v.content));
        }
        List<Object> ks = new ArrayList<>();
        for (Model.LayoutTag t : model.layoutTags) {
            if (!t.categoryIds.isEmpty() && t.warehouseId == 0) {
                ks.add(obj("layoutTagId", t.layoutTagId, "tagName", t.name, "tagNameCheck", t.tagNameCheck));
            }
        }
        return ok(obj("k", model.keyword, "vrs", vrs, "ks", ks,
                "a1", adverts(model, "a1"), "a2", adverts(model, "a4"), "a3", adverts(model, "a14"),
                "p0", Shapes.goodItems(model, model.products),
                "c0", marketData(model, 1), "c1", marketData(model, 2)));
    }

    /** entity.newHome.MarketData of each first-level category. */
    private static List<Object> marketData(Model model, int substationType) {
        List<Object> list = new ArrayList<>();
        for (Model.Category c : model.childCategories(0)) {
            list.add(obj("categoryTagId", c.id, "categoryTagName", c.name, "fcategoryTagId", 0L,
                    "substationType", substationType, "picPath", c.pic, "picPath1", c.pic));
        }
        return list;
    }

    private static List<Object> adverts(Model model, String slot) {
        List<Object> list = new ArrayList<>();
        for (Model.Advert a : model.adverts(slot)) {
            list.add(Shapes.advertisingItem(a));
        }
        return list;
    }

    // ---- city station / special zone ----

    /**
     * HttpResult<SubstationInfo> of forumId: a city station (warehouse) shows its own first-level
     * categories and its own layout tags; a layout tag (special zone) shows its own categories and
     * itself.
     */
    static Object substation(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long forumId = q.longParam("forumId", 0);
        List<Object> ct = new ArrayList<>();
        List<Object> k = new ArrayList<>();
        Model.Warehouse w = model.warehouse(forumId);
        Model.LayoutTag zone = model.layoutTag(forumId);
        if (w != null) {
            for (Long id : w.categoryIds) {
                Model.Category c = model.category(id);
                if (c != null) {
                    ct.add(categoryInfo(c, w.substationType));
                }
            }
            for (Model.LayoutTag t : model.layoutTags) {
                if (t.warehouseId == w.warehouseId) {
                    k.add(titleInfo(t));
                }
            }
        } else if (zone != null) {
            for (Long id : zone.categoryIds) {
                Model.Category c = model.category(id);
                if (c != null) {
                    ct.add(categoryInfo(c, 0));
                }
            }
            k.add(titleInfo(zone));
        } else {
            return fail(1, "城市站不存在");
        }
        return ok(obj("a", adverts(model, "a1"), "ct", ct, "k", k));
    }

    /** entity.substation.CategoryInfo */
    private static Map<String, Object> categoryInfo(Model.Category c, int substationType) {
        return obj("categoryTagId", c.id, "categoryTagName", c.name, "picPath", c.pic, "picPath1", c.pic,
                "substationType", substationType);
    }

    /** entity.substation.TitleInfo */
    private static Map<String, Object> titleInfo(Model.LayoutTag t) {
        return obj("layoutTagId", t.layoutTagId, "tagName", t.name, "isChecked", false);
    }

    // ---- service-station market ----

    /** HttpResult<MarketCategoryData>: the children of fcategoryTagId (0 = first level). */
    static Object marketCategories(StubServer.Request q, Model model) {
        long parent = q.longParam("fcategoryTagId", 0);
        if (parent != 0 && model.category(parent) == null) {
            return fail(1, "分类不存在");
        }
        Integer type = q.has("substationType") ? q.intParam("substationType", 0) : null;
        List<Object> tags = new ArrayList<>();
        for (Model.Category c : model.childCategories(parent)) {
            tags.add(categoryInfo(c, type == null ? 0 : type));
        }
        return ok(obj("categoryTags", tags));
    }

    /** HttpResult<SubstationProductListData>: a page of the products under categoryTagId. */
    static Object marketProducts(StubServer.Request q, Model model) {
        long tagId = q.longParam("categoryTagId", 0);
        if (model.category(tagId) == null) {
            return fail(1, "分类不存在");
        }
        List<Model.Product> all = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (model.categoryUnder(p.categoryId, tagId)) {
                all.add(p);
            }
        }
        return ok(obj("layoutTagProductsData", obj("data",
                Shapes.goodItems(model, StartEndpoints.page(all, q.intParam("currentPage", 1))))));
    }

    // ---- brand centre ----

    /**
     * HttpResult<BrandDataInfo>: the brands of brandType (0 = all) grouped by their pinyin's first
     * letter, only the city station's own when a substationType names one; a wrong session gets 101.
     */
    static Object brands(StubServer.Request q, Model model) {
        q.optionalMember(model);
        int brandType = q.intParam("brandType", 0);
        Model.Warehouse station = model.warehouseByType(q.has("substationType") ? q.intParam("substationType", 0) : null);
        Map<String, List<Object>> map = new TreeMap<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (Model.Shop shop : model.shops) {
            if ((brandType != 0 && shop.brandType != brandType) || !seen.add(shop.brandId)) {
                continue;
            }
            if (station != null && !station.brandIds.contains(shop.brandId)) {
                continue;
            }
            String pinyin = shop.brandPinyin == null ? "" : shop.brandPinyin;
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            List<Object> list = map.get(letter);
            if (list == null) {
                list = new ArrayList<>();
                map.put(letter, list);
            }
            list.add(obj("brandId", shop.brandId, "brandName", shop.brandName, "brandLogo", shop.logo,
                    "brandType", shop.brandType, "brandStyle", 0, "mPinyin", pinyin));
        }
        return ok(obj("brandMap", map, "firstLetters", new ArrayList<>(map.keySet())));
    }

    // ---- local life services ----

    /** HttpResult<CategoryTagInfo>: the service kinds (child categories) under ctid. */
    static Object localHeader(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long ctid = q.longParam("ctid", 0);
        if (model.category(ctid) == null) {
            return fail(1, "分类不存在");
        }
        List<Object> tags = new ArrayList<>();
        for (Model.Category c : model.childCategories(ctid)) {
            tags.add(obj("categoryTagId", c.id, "categoryTagName", c.name, "picPath", c.pic));
        }
        return ok(obj("categoryTags", tags));
    }

    /** HttpResult<CompanyData>: a page of the shops selling under ctid, each with those products. */
    static Object localContent(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long ctid = q.longParam("ctid", 0);
        if (model.category(ctid) == null) {
            return fail(1, "分类不存在");
        }
        Map<Long, List<Model.Product>> byShop = new LinkedHashMap<>();
        for (Model.Product p : model.products) {
            if (model.categoryUnder(p.categoryId, ctid)) {
                List<Model.Product> list = byShop.get(p.shopId);
                if (list == null) {
                    list = new ArrayList<>();
                    byShop.put(p.shopId, list);
                }
                list.add(p);
            }
        }
        List<Object> companies = new ArrayList<>();
        for (Map.Entry<Long, List<Model.Product>> e : byShop.entrySet()) {
            Model.Shop shop = model.shop(e.getKey());
            if (shop == null) continue;
            Set<String> tagNames = new LinkedHashSet<>();
            for (Model.Product p : e.getValue()) {
                Model.Category c = model.category(p.categoryId);
                if (c != null) tagNames.add(c.name);
            }
            companies.add(obj("companyName", shop.name, "companyPicPath", shop.logo, "memberId", shop.shopId,
                    "isCloseStore", 0, "tags", String.join(" ", tagNames), "tagNames", new ArrayList<>(tagNames),
                    "products", Shapes.goodItems(model, e.getValue())));
        }
        int pageSize = Math.max(1, q.intParam("pageSize", StartEndpoints.PAGE_SIZE));
        int currentPage = Math.max(1, q.intParam("currentPage", 1));
        int from = (currentPage - 1) * pageSize;
        List<Object> page = from >= companies.size() ? new ArrayList<>()
                : new ArrayList<>(companies.subList(from, Math.min(companies.size(), from + pageSize)));
        return ok(obj("companyInfos", page));
    }
}
