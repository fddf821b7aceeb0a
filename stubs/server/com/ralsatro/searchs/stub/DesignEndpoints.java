// Stand-in for the shop's backend: design cases with their filters, case detail, designers, and the
// combo packages (platters) of a design, bought by putting the chosen products into the cart.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;

final class DesignEndpoints {

    static final class Designer {
        long designerId;
        String name;
        String portrait;
        String workYear;
        String goodApartment;
        String goodStyle;
        String price;
        String notes;
        /** 毕业院校 and 获奖; null for none. */
        String completeFrom;
        String awards;
    }

    /** One product of a combo package: the model's product and SKU, and how many. */
    static final class PackageProduct {
        long packageProductId;
        long productId;
        long skuId;
        int num;
    }

    static final class Package {
        /** Id of the package, also the id of its space (space/package detail). */
        long packageId;
        String name;
        List<PackageProduct> products = new ArrayList<>();
    }

    /** A design case; the filter fields hold the ids of the choices of the list's filter tabs. */
    static final class Design {
        long designId;
        String name;
        String pic;
        String area;
        long communityId;
        long apartmentId;
        long style;
        long propertyType;
        long hasBrandId;
        long designerId;
        List<Package> packages = new ArrayList<>();
    }

    static final class Data {
        List<Designer> designers = new ArrayList<>();
        List<Design> designs = new ArrayList<>();
    }

    /** Filter tabs: key (value3), label, and choices as id/name pairs. */
    static final Object[][] FILTERS = {
            {"modelHomeCommunityId", "方案楼盘", new Object[]{6001L, "湖畔花园", 6002L, "城西公寓"}},
            {"modelHomeApartmentId", "方案户型", new Object[]{6101L, "三室两厅", 6102L, "两室一厅"}},
            {"renovationStyle", "设计风格", new Object[]{1L, "北欧", 2L, "现代"}},
            {"propertyType", "房屋性质", new Object[]{1L, "新房", 2L, "二手房"}},
            {"hasBrandId", "方案类型", new Object[]{1L, "整装方案", 2L, "软装方案"}},
    };

    /** The designs of each model (kept beside the model, seeded with it). */
    private static final Map<Model, Data> DATA = Collections.synchronizedMap(new WeakHashMap<Model, Data>());

    private DesignEndpoints() {
    }

    static void register(StubServer s) {
        s.get("wapSearchsappDesignListJSON.action", DesignEndpoints::designs);
        s.get("wapSearchsappDesignDetailJSON.action", DesignEndpoints::design);
        s.get("designerInformationForSearchsJSON.action", DesignEndpoints::designer);
        s.get("showSpaceDetailsJSON.action", DesignEndpoints::spaces);
        s.get("schemePictureForSearchsJSON.action", DesignEndpoints::pictures);
        s.get("togetProvinceForSearchsAppJSON.action", DesignEndpoints::provinces);
        s.get("togetCompanyCityForSearchsAppJSON.action", DesignEndpoints::cities);
        s.get("togetCompanyAreaForSearchsAppJSON.action", DesignEndpoints::areas);
        s.get("wapEPingFangDesignDetailJSON.action", DesignEndpoints::building);
        s.get("isCollectedJSON.action", DesignEndpoints::isCollected);
        s.get("wapEPingFangDesignAddCollectionJSON.action", DesignEndpoints::collectDesign);
        s.get("platterListJSON.action", DesignEndpoints::combos);
        s.get("platterCotainProductJSON.action", DesignEndpoints::combo);
        s.get("buyPackageProductsJSON.action", DesignEndpoints::buyCombo);
        s.get("wapEPingFangSpaceDetailJSON.action", DesignEndpoints::space);
        s.get("wapEPingFangSpacePackageDetailJSON.action", DesignEndpoints::spacePackage);
        s.get("wapEPingFangSpaceAddCollectionJSON.action", (q, model) -> collectSpace(q, model, "space"));
        s.get("wapEPingFangPackagesAddCollectionJSON.action", (q, model) -> collectSpace(q, model, "package"));
    }

    static Data data(Model model) {
        Data d = DATA.get(model);
        if (d == null) {
            d = new Data();
            Designer a = new Designer();
            a.designerId = 7001;
            a.name = "李明";
            a.portrait = "upload/designer/7001.jpg";
            a.workYear = "8年";
            a.goodApartment = "三居室";
            a.goodStyle = "北欧、现代";
            a.price = "200元/㎡";
            a.notes = "注重功能与光线的家居设计";
            a.completeFrom = "中国美术学院";
            a.awards = "2023年度中国室内设计大奖赛银奖";
            d.designers.add(a);
            d.designs.add(design(8001, "湖畔花园北欧三居", "120㎡", 6001, 6101, 1, 1, 1, 7001,
                    pack("客厅套餐", 1001, 10011, 1, 1002, 10021, 1, 1001, 10012, 1),
                    pack("卧室套餐", 1003, 10031, 1, 1003, 10032, 1, 1004, 10041, 2)));
            d.designs.add(design(8002, "城西公寓现代两居", "89㎡", 6002, 6102, 2, 2, 2, 7001,
                    pack("卧室套餐", 1003, 10032, 1, 1004, 10042, 2)));
            DATA.put(model, d);
        }
        return d;
    }

    private static Design design(long id, String name, String area, long community, long apartment, long style,
                                 long property, long brand, long designer, Package... packages) {
        Design g = new Design();
        g.designId = id;
        g.name = name;
        g.pic = "upload/design/" + id + ".jpg";
        g.area = area;
        g.communityId = community;
        g.apartmentId = apartment;
        g.style = style;
        g.propertyType = property;
        g.hasBrandId = brand;
        g.designerId = designer;
        g.packages.addAll(Arrays.asList(packages));
        int n = 0;
        for (Package p : g.packages) {
            p.packageId = id * 10 + g.packages.indexOf(p) + 1;
            for (PackageProduct pp : p.products) {
                pp.packageProductId = id * 100 + (++n);
            }
        }
        return g;
    }

    /** A package from productId, skuId, num triples. */
    private static Package pack(String name, long... triples) {
        Package p = new Package();
        p.name = name;
        for (int i = 0; i + 2 < triples.length; i += 3) {
            PackageProduct pp = new PackageProduct();
            pp.productId = triples[i];
            pp.skuId = triples[i + 1];
            pp.num = (int) triples[i + 2];
            p.products.add(pp);
        }
        return p;
    }

    static Design design(Model model, long id) {
        for (Design g : data(model).designs) {
            if (g.designId == id) return g;
        }
        return null;
    }

    /** The design's VR 全景 address in the model, "" when it has none. */
    static String vr(Model model, Design g) {
        String address = model.designVrAddresses.get(g.designId);
        return address == null ? "" : address;
    }

    static Designer designer(Model model, long id) {
        for (Designer a : data(model).designers) {
            if (a.designerId == id) return a;
        }
        return null;
    }

    static String choice(String key, long id) {
        for (Object[] f : FILTERS) {
            if (!f[0].equals(key)) continue;
            Object[] c = (Object[]) f[2];
            for (int i = 0; i + 1 < c.length; i += 2) {
                if (((Long) c[i]) == id) return (String) c[i + 1];
            }
        }
        return "";
    }

    /** Price of a design's combo: the cheapest product of each package times its number, summed. */
    static long budget(Model model, Design g) {
        long sum = 0;
        for (Package p : g.packages) {
            long least = Long.MAX_VALUE;
            for (PackageProduct pp : p.products) {
                least = Math.min(least, (long) model.unitPrice(model.product(pp.productId), pp.skuId) * pp.num);
            }
            if (least != Long.MAX_VALUE) sum += least;
        }
        return sum;
    }

    static Map<String, Object> designItem(Model model, Design g) {
        Designer a = designer(model, g.designerId);
        return obj("modelHomeApartmentDesignId", g.designId, "modelHomeApartmentDesignName", g.name,
                "modelHomeCommunityName", choice("modelHomeCommunityId", g.communityId) + " · " + g.name,
                "constructionArea", g.area, "constructionAreaShow", "建筑面积：" + g.area,
                "apartmentLayoutShow", choice("modelHomeApartmentId", g.apartmentId),
                "renovationStyleShow", choice("renovationStyle", g.style),
                "typologicShow", choice("propertyType", g.propertyType), "areaShow", g.area,
                "designerId", g.designerId, "designerName", a == null ? "" : a.name,
                "designerPic", g.pic, "waterfallWidth", 750, "waterfallHeight", 500,
                "modelHomeDesignVrPicAddress", vr(model, g), "modelHomeDesignSharePackageAddress", "design/" + g.designId,
                "createTimestamp", g.designId);
    }

    private static boolean matches(StubServer.Request q, String key, long value) {
        long want = q.longParam(key, 0);
        return want == 0 || want == value;
    }

    /** HttpResult<CaseCenterData>: a page of the designs the filters, keyword and designer pick, with the filter tabs. */
    static Object designs(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long designerId = q.longParam("designerId", 0);
        long apartmentOf = q.longParam("modelHomeApartmentId", 0);
        // The designer's and the same-layout lists leave out the case they are shown under.
        long except = designerId != 0 || apartmentOf != 0 ? q.longParam("modelHomeApartmentDesignId", 0) : 0;
        String keyWord = q.param("keyWord", "").trim();
        List<Design> found = new ArrayList<>();
        for (Design g : data(model).designs) {
            if (g.designId == except) continue;
            if (designerId != 0 && g.designerId != designerId) continue;
            if (!matches(q, "modelHomeCommunityId", g.communityId) || !matches(q, "modelHomeApartmentId", g.apartmentId)
                    || !matches(q, "renovationStyle", g.style) || !matches(q, "propertyType", g.propertyType)
                    || !matches(q, "hasBrandId", g.hasBrandId)) continue;
            if (!keyWord.isEmpty() && !g.name.contains(keyWord)
                    && !choice("modelHomeCommunityId", g.communityId).contains(keyWord)) continue;
            found.add(g);
        }
        List<Object> items = new ArrayList<>();
        for (Design g : StartEndpoints.page(found, q.intParam("currentPage", 1))) {
            items.add(designItem(model, g));
        }
        List<Object> tabs = new ArrayList<>();
        for (Object[] f : FILTERS) {
            List<Object> choices = new ArrayList<>();
            Object[] c = (Object[]) f[2];
            for (int i = 0; i + 1 < c.length; i += 2) {
                choices.add(obj("id", c[i], "value", c[i + 1], "itemSelected", false));
            }
            tabs.add(obj("value", f[1], "value3", f[0], "isTabSelected", 1, "picInside", choices));
        }
        return ok(obj("modelHomeDesigns", obj("data", items), "allSelects", tabs));
    }

    /** The designer, with the picture and id of each of its designs other than except (its works row, PicInfo). */
    static Map<String, Object> designerInfo(Model model, Designer a, long except) {
        List<Object> works = new ArrayList<>();
        for (Design g : data(model).designs) {
            if (g.designerId == a.designerId && g.designId != except) {
                works.add(obj("picPath", g.pic, "productId", g.designId));
            }
        }
        return obj("designerId", a.designerId, "memberId", a.designerId, "designerName", a.name,
                "portrait", a.portrait, "workYearShow", a.workYear, "goodApartmentShow", a.goodApartment,
                "goodStyleShow", a.goodStyle, "stanardPriceShow", a.price, "abstractNotes", a.notes,
                "completeFrom", a.completeFrom, "awards", a.awards, "productBigPicTmp", works);
    }

    /** HttpResult<CaseCenterDetailsData>: one design with its designer. */
    static Object design(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        if (g == null) {
            return fail(1, "案例不存在");
        }
        Designer a = designer(model, g.designerId);
        return ok(obj("modelHomeApartmentDesignId", g.designId, "modelHomeApartmentId", g.apartmentId,
                "showVRBtn", vr(model, g).isEmpty() ? 0 : 1, "modelHomeDesignVrPicAddress", vr(model, g),
                "showPicBtn", 1, "carouselPic", g.pic, "apartmentPic", g.pic,
                "designer", a == null ? null : designerInfo(model, a, g.designId),
                "receiverIdType", 0, "receiverId", g.designerId, "receiverName", a == null ? "" : a.name,
                "receiverCurrentId", g.designerId, "receiverCurrentName", a == null ? "" : a.name,
                "modelHomeApartmentDesign", obj("shareTitleShow", g.name, "designerPic", g.pic,
                        "modelHomeDesignSharePackageAddress", "design/" + g.designId)));
    }

    /** HttpResult<SpaceDetailsData>: the design's spaces (its packages) with their pictures and products. */
    static Object spaces(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        if (g == null) {
            return fail(1, "案例不存在");
        }
        List<Object> spaces = new ArrayList<>();
        for (Package p : g.packages) {
            List<Object> pics = new ArrayList<>();
            List<Object> products = new ArrayList<>();
            for (PackageProduct pp : p.products) {
                Model.Product product = model.product(pp.productId);
                pics.add(obj("value", product.pic));
                products.add(obj("productId", product.productId, "productName", product.name, "productPic", product.pic,
                        "productCode", product.code, "unit", "件", "productPrice", (double) model.unitPrice(product, pp.skuId),
                        "postCouponPrice", (double) model.unitPrice(product, pp.skuId)));
            }
            spaces.add(obj("value", p.name.replace("套餐", ""), "picInside", pics, "mapListsInside", products));
        }
        return ok(obj("mapLists", spaces));
    }

    /** HttpResult<CasePicListData>: the design's pictures. */
    static Object pictures(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        if (g == null) {
            return fail(1, "案例不存在");
        }
        return ok(obj("carouselPics", java.util.Collections.singletonList(obj("value", g.pic))));
    }

    /** HttpResult<DesignerDetailsData>. */
    static Object designer(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Designer a = designer(model, q.longParam("designerId", 0));
        if (a == null) {
            return fail(1, "设计师不存在");
        }
        return ok(obj("designer", designerInfo(model, a, 0)));
    }

    /** HttpResult<ProvinceListData>: the model's provinces. */
    static Object provinces(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            list.add(obj("provinceId", p.provinceId, "province", p.province));
        }
        return ok(obj("provinceDesign", list));
    }

    static Model.Province province(Model model, long id) {
        for (Model.Province p : model.provinces) {
            if (p.provinceId == id) return p;
        }
        return null;
    }

    /** HttpResult<CityListData>: the cities of a province. */
    static Object cities(StubServer.Request q, Model model) {
        Model.Province p = province(model, q.longParam("provinceId", 0));
        List<Object> list = new ArrayList<>();
        if (p != null) {
            for (Model.City c : p.cities) {
                list.add(obj("modelHomeCityId", c.cityId, "modelHomeCityName", c.city));
            }
        }
        return ok(obj("cityDesign", list));
    }

    /** HttpResult<AreaListData>: the areas of a city; an area's id is its city's id * 100 + its place. */
    static Object areas(StubServer.Request q, Model model) {
        Model.Province p = province(model, q.longParam("provinceId", 0));
        List<Object> list = new ArrayList<>();
        if (p != null) {
            for (Model.City c : p.cities) {
                if (c.cityId != q.longParam("modelHomeCityId", 0)) continue;
                for (int i = 0; i < c.areas.size(); i++) {
                    list.add(obj("countyId", c.areaId(i), "county", c.areas.get(i)));
                }
            }
        }
        return ok(obj("areaDesign", list));
    }

    /** HttpResult<ComboData>: the designs that have combo packages. */
    static Object combos(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Design g : data(model).designs) {
            if (g.packages.isEmpty()) continue;
            list.add(obj("modelHomeApartmentDesignId", g.designId, "modelHomeApartmentPicAddress", g.pic,
                    "modelHomeApartmentDesignName", g.name, "combinationBudget", budget(model, g) * 100));
        }
        return ok(obj("packagesList", list));
    }

    /** HttpResult<ComboDetailsData>: the packages of a design with their products. */
    static Object combo(StubServer.Request q, Model model) {
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        if (g == null || g.packages.isEmpty()) {
            return fail(1, "套餐不存在");
        }
        List<Object> packages = new ArrayList<>();
        for (Package p : g.packages) {
            List<Object> products = new ArrayList<>();
            for (PackageProduct pp : p.products) {
                Model.Product product = model.product(pp.productId);
                Model.Sku sku = model.sku(product, pp.skuId);
                products.add(obj("packageProductId", pp.packageProductId, "productPic", product.pic,
                        "productNum", pp.num, "unit", "件", "productName", product.name,
                        "skuBrief", sku == null ? "" : sku.name));
            }
            packages.add(obj("packageName", p.name, "packageProductList", products));
        }
        return ok(obj("combinationBudget", String.valueOf(budget(model, g)),
                "modelHomeApartmentDesignName", g.name, "packagesList", packages));
    }

    /** HttpResult<ComboBuyData>: puts the chosen package products into the member's cart (none when one is off the shelf); oipIds = the new cart lines. */
    static Object buyCombo(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        List<Long> ids = q.longList("packageProductIdsStr");
        if (g == null) {
            return fail(1, "套餐不存在");
        }
        if (ids.isEmpty()) {
            return fail(1, "请选择套餐商品");
        }
        List<PackageProduct> chosen = new ArrayList<>();
        for (Long id : ids) {
            PackageProduct found = null;
            for (Package p : g.packages) {
                for (PackageProduct pp : p.products) {
                    if (pp.packageProductId == id) found = pp;
                }
            }
            if (found == null) {
                return fail(1, "商品不在该套餐中");
            }
            if (model.product(found.productId).status != 2) {
                return fail(1, "商品已下架");
            }
            chosen.add(found);
        }
        StringBuilder oipIds = new StringBuilder();
        for (PackageProduct pp : chosen) {
            Model.CartLine c = new Model.CartLine();
            c.itemId = model.newId();
            c.memberId = m.memberId;
            c.productId = pp.productId;
            c.skuId = pp.skuId;
            c.num = pp.num;
            c.selected = true;
            c.addedAt = c.itemId;
            model.cart.add(c);
            oipIds.append(oipIds.length() == 0 ? "" : ",").append(c.itemId);
        }
        return ok(obj("modelHomeApartmentDesignId", g.designId, "oipIds", oipIds.toString()));
    }

    // ---- building design detail and its collection ----

    /** collectType of a collected design (building), as the building screen sends it. */
    static final int COLLECT_DESIGN = 17;

    static Map<String, Object> packageProduct(Model model, long packageId, PackageProduct pp) {
        Model.Product product = model.product(pp.productId);
        Model.Sku sku = model.sku(product, pp.skuId);
        return obj("packageId", packageId, "productId", pp.productId, "productMinutiaId", pp.skuId,
                "productName", product.name, "productPic", product.pic, "skuBrief", sku == null ? "" : sku.name,
                "productNum", pp.num, "productPrice", model.unitPrice(product, pp.skuId), "softAndHard", 1);
    }

    /** HttpResult<BuildingDetailData>: the design, its products by package ("name--count", 全部 first) and pictures. */
    static Object building(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Design g = design(model, q.longParam("modelHomeApartmentDesignId", 0));
        if (g == null) {
            return fail(1, "方案不存在");
        }
        Map<String, Object> lists = new java.util.LinkedHashMap<>();
        List<Object> all = new ArrayList<>();
        Map<String, Object> byPackage = new java.util.LinkedHashMap<>();
        for (Package p : g.packages) {
            List<Object> items = new ArrayList<>();
            for (PackageProduct pp : p.products) {
                items.add(packageProduct(model, g.designId, pp));
            }
            all.addAll(items);
            byPackage.put(p.name + "--" + items.size(), items);
        }
        lists.put("全部--" + all.size(), all);
        lists.putAll(byPackage);
        int area = Integer.parseInt(g.area.replaceAll("[^0-9]", ""));
        return ok(obj("modelHomeApartmentDesign", obj("modelHomeApartmentDesignId", g.designId,
                        "modelHomeApartmentDesignName", g.name, "constructionArea", area, "budget", budget(model, g) * 100,
                        "modelHomeDesignVrPicAddress", vr(model, g)),
                "mapLists", lists,
                "picLists", obj("效果图", java.util.Collections.singletonList(obj("id", g.designId, "type", 1, "name", g.name,
                        "value", g.pic)))));
    }

    static Model.Collect designCollect(Model model, long memberId, long designId) {
        return collect(model, memberId, "design", designId);
    }

    static Model.Collect collect(Model model, long memberId, String type, long targetId) {
        for (Model.Collect c : model.collects) {
            if (c.memberId == memberId && type.equals(c.type) && c.targetId == targetId) return c;
        }
        return null;
    }

    /** HttpResult: error false when the member collected the design. */
    static Object isCollected(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("collectType", 0);
        String kind = type == COLLECT_DESIGN ? "design" : type == COLLECT_SPACE ? "space" : type == COLLECT_PACKAGE ? "package" : null;
        if (kind != null && collect(model, m.memberId, kind, q.longParam("targetObjectId", 0)) != null) {
            return ok();
        }
        return fail(1, "未收藏");
    }

    /** HttpResult: collects the design. */
    static Object collectDesign(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Design g = design(model, q.longParam("targetObjectId", 0));
        if (g == null) {
            return fail(1, "方案不存在");
        }
        if (designCollect(model, m.memberId, g.designId) == null) {
            Model.Collect c = new Model.Collect();
            c.memberId = m.memberId;
            c.type = "design";
            c.targetId = g.designId;
            c.collectionId = model.newId();
            c.time = System.currentTimeMillis();
            model.collects.add(c);
        }
        return Envelope.okMessage("收藏成功", null);
    }

    /** HttpResult: removes the member's collection of the design (cancelCollectionAppSearchsJSON with collectType 17). */
    static Object uncollectDesign(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Collect c = designCollect(model, m.memberId, q.longParam("targetObjectId", 0));
        if (c == null) {
            return fail(1, "未收藏");
        }
        model.collects.remove(c);
        return Envelope.okMessage("已取消收藏", null);
    }

    // ---- space (type 1) and package (type 2) detail and their collection ----

    /** collectType of a collected space and of a collected package, as the space detail screen sends them. */
    static final int COLLECT_SPACE = 16;
    static final int COLLECT_PACKAGE = 19;

    /** The design holding the package (space) of that id, or null. */
    static Design designOf(Model model, long packageId) {
        for (Design g : data(model).designs) {
            for (Package p : g.packages) {
                if (p.packageId == packageId) return g;
            }
        }
        return null;
    }

    static Package pack(Design g, long packageId) {
        for (Package p : g.packages) {
            if (p.packageId == packageId) return p;
        }
        return null;
    }

    static List<Object> packageProducts(Model model, Package p) {
        List<Object> items = new ArrayList<>();
        for (PackageProduct pp : p.products) {
            items.add(packageProduct(model, p.packageId, pp));
        }
        return items;
    }

    static long packagePrice(Model model, Package p) {
        long sum = 0;
        for (PackageProduct pp : p.products) {
            sum += (long) model.unitPrice(model.product(pp.productId), pp.skuId) * pp.num;
        }
        return sum;
    }

    /** HttpResult<SpaceDetailData>: the space (a package of a design) with its pictures and products. */
    static Object space(StubServer.Request q, Model model) {
        long id = q.longParam("modelHomeApartmentSpaceId", 0);
        Design g = designOf(model, id);
        if (g == null) {
            return fail(1, "空间不存在");
        }
        Package p = pack(g, id);
        int num = 0;
        for (PackageProduct pp : p.products) {
            num += pp.num;
        }
        long price = packagePrice(model, p);
        return ok(obj("carouselPics", Collections.singletonList(obj("value", g.pic)),
                "modelHomeApartmentSpace", obj("modelHomeApartmentSpaceId", p.packageId,
                        "modelHomeApartmentSpaceName", p.name.replace("套餐", ""), "modelHomeApartmentSpacePicAddress", g.pic,
                        "budget", price * 100, "constructionArea", Integer.parseInt(g.area.replaceAll("[^0-9]", "")),
                        "allProductNum", num, "allSoftProductNum", num, "totalSoftPrice", price * 100,
                        "modelHomeDesignVrPicAddress", ""),
                "packageProducts", packageProducts(model, p)));
    }

    /** HttpResult<SpaceGroupDetailData>: the package with its products. */
    static Object spacePackage(StubServer.Request q, Model model) {
        long id = q.longParam("_packageId", 0);
        Design g = designOf(model, id);
        if (g == null) {
            return fail(1, "套餐不存在");
        }
        Package p = pack(g, id);
        return ok(obj("packages", obj("packageId", p.packageId, "packageName", p.name, "packagePic", g.pic,
                        "packagePrice", packagePrice(model, p) * 100),
                "packageProducts", packageProducts(model, p)));
    }

    /** HttpResult: collects the space or the package (type "space" / "package"). */
    static Object collectSpace(StubServer.Request q, Model model, String type) {
        Model.Member m = q.requireMember(model);
        long id = q.longParam("targetObjectId", 0);
        if (designOf(model, id) == null) {
            return fail(1, "space".equals(type) ? "空间不存在" : "套餐不存在");
        }
        if (collect(model, m.memberId, type, id) == null) {
            Model.Collect c = new Model.Collect();
            c.memberId = m.memberId;
            c.type = type;
            c.targetId = id;
            c.collectionId = model.newId();
            c.time = System.currentTimeMillis();
            model.collects.add(c);
        }
        return Envelope.okMessage("收藏成功", null);
    }

    /** HttpResult: removes the member's collection of the space or package (the app cancels both with collectType 16). */
    static Object uncollectSpace(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long id = q.longParam("targetObjectId", 0);
        Model.Collect c = collect(model, m.memberId, "space", id);
        if (c == null) {
            c = collect(model, m.memberId, "package", id);
        }
        if (c == null) {
            return fail(1, "未收藏");
        }
        model.collects.remove(c);
        return Envelope.okMessage("已取消收藏", null);
    }
}
