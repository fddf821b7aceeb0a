// Stand-in for the shop's backend: the endpoints of search, product lists, product details, adding to
// the cart, favourites, browsing history, shops, offline stores, the picture gallery and price reports.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;
import static com.ralsatro.searchs.stub.Envelope.okMessage;

/** Prices go out in fen (the model's whole yuan × 100), as the entities' getters read them. */
final class ProductEndpoints {

    /** collectType of products in the favourite requests. */
    static final int COLLECT_PRODUCT = 1;

    private ProductEndpoints() {
    }

    static void register(StubServer s) {
        // search
        shared(s, "listHistoryKeyword.action", ProductEndpoints::searchHistory);
        shared(s, "deleteHistoryKeywordJSON.action", ProductEndpoints::deleteSearchHistory);
        shared(s, "waplistkwJSON.action", ProductEndpoints::keywordLinks);
        // product lists
        shared(s, "wapProductListJSON.action", ProductEndpoints::productList);
        shared(s, "achiveFCategoryIdJSON.action", ProductEndpoints::parentCategory);
        shared(s, "searchPromotionProductsJSON.action", ProductEndpoints::campaignProducts);
        // product detail
        shared(s, "searchsAppProductDetailJSON.action", ProductEndpoints::productDetail);
        shared(s, "searchsAppListProductMinutiasJSON.action", ProductEndpoints::minutias);
        shared(s, "searchPromotionJson.action", ProductEndpoints::promotion);
        shared(s, "wap_listCommentJSON.action", ProductEndpoints::comments);
        shared(s, "productVideo.action", ProductEndpoints::productVideo);
        shared(s, "listPackageByProductIdForApp.action", ProductEndpoints::packages);
        shared(s, "depponRuleJSON.action", ProductEndpoints::freight);
        // add to cart
        shared(s, "searchsAppPutInCartJSON.action", ProductEndpoints::putInCart);
        shared(s, "putSinglePackagesInCart.action", ProductEndpoints::putPackageInCart);
        shared(s, "putSerialsPackagesInCart.action", ProductEndpoints::putDesignInCart);
        // favourites
        shared(s, "addCollectionWapSearchsJSON.action", ProductEndpoints::addCollect);
        shared(s, "cancelCollectionAppSearchsJSON.action", ProductEndpoints::cancelCollect);
        shared(s, "listCommonLabelJSON.action", ProductEndpoints::judgeCollect);
        shared(s, "searchsApplistCollection.action", ProductEndpoints::collectList);
        shared(s, "remove_collectionJSON.action", ProductEndpoints::removeCollects);
        shared(s, "wapaddCollectionShopByFeeJSON.action", ProductEndpoints::addShopCollect);
        shared(s, "wapshopListCommonLabelJson.action", ProductEndpoints::judgeShopCollect);
        shared(s, "wapshopListCollection_bdJSON.action", ProductEndpoints::shopCollectList);
        shared(s, "wapremoveShopCollectionJSON.action", ProductEndpoints::removeShopCollects);
        // browsing history
        shared(s, "historyListForSearchsJson.action", ProductEndpoints::browsingHistory);
        shared(s, "listBrowsingHistoryepfJSON.action", ProductEndpoints::historyPages);
        shared(s, "wapDeleteHistoryForSearchsJSON.action", ProductEndpoints::clearHistory);
        // price report
        shared(s, "nonLowestPriceReportJSON.action", ProductEndpoints::priceReport);
        // shops
        shared(s, "dealarIndexPageJSON.action", ProductEndpoints::shopHome);
        shared(s, "dealarSearchProductsJSON.action", ProductEndpoints::shopProducts);
        // offline stores and the region pickers of the store list
        shared(s, "showExperienceStoreJSON.action", ProductEndpoints::experienceStores);
        shared(s, "searchWearhouseForEPFJSON.action", ProductEndpoints::storeList);
        shared(s, "searchWarehouseForApp.action", ProductEndpoints::nearStores);
        shared(s, "wap_searchProvinceListJSON.action", ProductEndpoints::provinces);
        shared(s, "wap_searchCityListJSON.action", ProductEndpoints::cities);
        shared(s, "wap_searchAreaListJSON.action", ProductEndpoints::areas);
        // picture gallery and picture labels (collections)
        shared(s, "wapShowTumallPicJSON.action", ProductEndpoints::pictures);
        shared(s, "wapListLabelsJSON.action", ProductEndpoints::labels);
        shared(s, "wapAddNewLabelJSON.action", ProductEndpoints::addLabel);
        shared(s, "wapModefyCollectionLabelNameJSON.action", ProductEndpoints::renameLabel);
        shared(s, "wapDelLabelJSON.action", ProductEndpoints::deleteLabel);
        shared(s, "wapAddCollectionJSON.action", ProductEndpoints::togglePicture);
        shared(s, "wapListCollectionsJSON.action", ProductEndpoints::labelPictures);
        shared(s, "listAdvertisingInForumJSON.action", ProductEndpoints::forumAdverts);
    }

    /** Registers an endpoint unless a part registered before this one already answers it. */
    private static void shared(StubServer s, String name, StubServer.Handler handler) {
        if (!s.answers(name)) {
            s.get(name, handler);
        }
    }

    // ---- search ----

    /** HttpResult<SearchData>: the member's (or guest's) searched keywords, newest first, and the hot ones. */
    static Object searchHistory(StubServer.Request q, Model model) {
        Model.Member m = q.optionalMember(model);
        long memberId = m == null ? 0 : m.memberId;
        List<Model.SearchKeyword> mine = new ArrayList<>();
        for (Model.SearchKeyword k : model.searchKeywords) {
            if (k.memberId == memberId) mine.add(k);
        }
        mine.sort(Comparator.comparingLong((Model.SearchKeyword k) -> k.time).reversed());
        List<Object> history = new ArrayList<>();
        for (Model.SearchKeyword k : mine) {
            history.add(obj("historyKeywordId", k.keywordId, "keyword", k.keyword));
        }
        return ok(obj("historyKeywords", history, "hotKeywords", model.hotKeywords));
    }

    /**
     * HttpResult: deletes one searched keyword; without an id, all of them. The request names no
     * member (the real server keeps it in its HTTP session), so "all" is every keyword kept here.
     */
    static Object deleteSearchHistory(StubServer.Request q, Model model) {
        long id = q.longParam("historyKeywordId", 0);
        Model.Member m = q.member(model);
        Iterator<Model.SearchKeyword> it = model.searchKeywords.iterator();
        while (it.hasNext()) {
            Model.SearchKeyword k = it.next();
            if (id != 0 ? k.keywordId == id : m == null || k.memberId == m.memberId) it.remove();
        }
        return ok();
    }

    /** HttpResult<WapListKeyWordBean>: keywords (kd) and shops (ks) matching what is typed. */
    static Object keywordLinks(StubServer.Request q, Model model) {
        String k = q.param("k", "").trim();
        int max = q.intParam("s", 10);
        List<Object> kd = new ArrayList<>();
        List<Object> ks = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Model.Product p : model.products) {
                if (kd.size() < max && matches(model, p, k)) {
                    kd.add(obj("keywordId", p.productId, "keyword", p.name, "type", 0, "status", 1));
                }
            }
            for (Model.Shop shop : model.shops) {
                if (ks.size() < max && (shop.name.contains(k) || shop.brandName.contains(k))) {
                    ks.add(obj("keyword", shop.name, "type", 1, "status", 1, "supplierId", shop.shopId,
                            "brandId", shop.brandId, "brandName", shop.brandName, "newBrandName", shop.name,
                            "brandLogo", shop.logo));
                }
            }
        }
        return ok(obj("kd", kd, "ks", ks));
    }

    /** A keyword matches a product by its name, category, shop or brand. */
    static boolean matches(Model model, Model.Product p, String k) {
        if (p.name.contains(k)) return true;
        Model.Category c = model.category(p.categoryId);
        for (; c != null; c = c.parentId == 0 ? null : model.category(c.parentId)) {
            if (c.name.contains(k)) return true;
        }
        Model.Shop shop = model.shop(p.shopId);
        return shop != null && (shop.name.contains(k) || shop.brandName.contains(k));
    }

    // ---- product lists ----

    /**
     * SingleData (no envelope): a page (cpn) of the products matching keyword k, category cid /
     * categoryIds / ctid, brands, shop sid and price range lp..hp, sorted by ot (0 销量, 1 价格升,
     * 2 价格降), only new arrivals with np=3, with the brand and category filters (named) of all
     * matches. A member's keyword is kept in the search history. The drawer's shop kind shopType,
     * stars star and SKU attributes attrPath narrow the list too; its sections come from the matches.
     */
    static Object productList(StubServer.Request q, Model model) {
        Model.Member m = q.optionalMember(model);
        String k = q.param("k", "").trim();
        List<Long> cats = new ArrayList<>();
        for (String key : new String[]{"cid", "categoryIds", "ctid"}) {
            for (Long id : q.longList(key)) {
                if (id > 0) cats.add(id);
            }
        }
        List<Long> brands = q.longList("brandIds");
        long shopId = q.longParam("sid", 0);
        long low = q.longParam("lp", -1);
        long high = q.longParam("hp", -1);
        // np=3: 新品上架
        boolean newOnly = q.intParam("np", 0) == 3;
        // the drawer's 店铺类型, 评级 and attributes ("颜色:墨绿;尺寸:80cm")
        int shopType = q.intParam("shopType", 0);
        int star = q.intParam("star", 0);
        List<String> attrs = split(q.param("attrPath", "").replace(';', ','));
        List<Model.Product> all = new ArrayList<>();
        List<Model.Product> matched = new ArrayList<>();
        for (Model.Product p : model.products) {
            Model.Shop shop = model.shop(p.shopId);
            if (newOnly && !p.newArrival) continue;
            if (!k.isEmpty() && !matches(model, p, k)) continue;
            if (!cats.isEmpty() && !underAny(model, p.categoryId, cats)) continue;
            if (!brands.isEmpty() && (shop == null || !brands.contains(shop.brandId))) continue;
            if (shopId != 0 && p.shopId != shopId) continue;
            matched.add(p);
            int price = model.unitPrice(p, 0);
            if (low >= 0 && price < low || high >= 0 && price > high) continue;
            if (shopType != 0 && (shop == null || shop.companyMember != shopType)) continue;
            if (star != 0 && p.star != star) continue;
            if (!hasAttributes(p, attrs)) continue;
            all.add(p);
        }
        int sort = q.intParam("ot", 0);
        if (sort == 1) {
            all.sort(Comparator.comparingInt((Model.Product p) -> model.unitPrice(p, 0)));
        } else if (sort == 2) {
            all.sort(Comparator.comparingInt((Model.Product p) -> model.unitPrice(p, 0)).reversed());
        } else {
            all.sort(Comparator.comparingInt((Model.Product p) -> p.sold).reversed());
        }
        if (!k.isEmpty()) {
            rememberKeyword(model, m == null ? 0 : m.memberId, k);
        }
        Map<Long, Object> brandItems = new LinkedHashMap<>();
        Map<Long, Object> categoryItems = new LinkedHashMap<>();
        for (Model.Product p : all) {
            Model.Shop shop = model.shop(p.shopId);
            if (shop != null && !brandItems.containsKey(shop.brandId)) {
                brandItems.put(shop.brandId, obj("brandId", shop.brandId, "name", shop.brandName,
                        "value", shop.brandName, "isBrand", true));
            }
            Model.Category c = model.category(p.categoryId);
            if (c != null && !categoryItems.containsKey(c.id)) {
                categoryItems.put(c.id, obj("categoryId", c.id, "name", c.name,
                        "value", c.name, "isCategory", true));
            }
        }
        List<Object> props = new ArrayList<>();
        props.add(obj("title", "品牌", "isBrands", 1, "attributes", new ArrayList<>(brandItems.values())));
        props.add(obj("title", "分类", "isCategory", 1, "attributes", new ArrayList<>(categoryItems.values())));
        props.addAll(drawerSections(model, matched, low, high, shopType, star, attrs));
        return obj("products", obj("data", Shapes.goodItems(model, StartEndpoints.page(all, q.intParam("cpn", 1)))),
                "propItems", props,
                "keyword", k,
                "keywordFlag", all.isEmpty() ? 0 : 1,
                "cid", cats.isEmpty() ? 0L : cats.get(0));
    }

    /** A SKU attribute's title and value: "颜色:浅灰" → [颜色, 浅灰]; a name without a title is 规格. */
    private static String[] attribute(Model.Sku s) {
        int colon = s.name.indexOf(':');
        return colon < 0 ? new String[]{"规格", s.name} : new String[]{s.name.substring(0, colon), s.name.substring(colon + 1)};
    }

    /** Whether the product has, for each attribute title picked, a SKU of one of the values picked under it. */
    private static boolean hasAttributes(Model.Product p, List<String> picked) {
        Map<String, Boolean> titles = new LinkedHashMap<>();
        for (String a : picked) {
            String title = a.contains(":") ? a.substring(0, a.indexOf(':')) : "规格";
            boolean has = titles.containsKey(title) && titles.get(title);
            for (Model.Sku s : p.skus) {
                String[] av = attribute(s);
                has |= a.equals(av[0] + ":" + av[1]);
            }
            titles.put(title, has);
        }
        return !titles.containsValue(false);
    }

    /**
     * The drawer's 价格 (bands of the products' prices, as wide as the order of the dearest price),
     * 店铺类型 (their shops' kinds), 评级 (their stars) and one section per SKU attribute (颜色, 尺寸…),
     * each built from the products matched; what the request picked comes back checked.
     */
    private static List<Object> drawerSections(Model model, List<Model.Product> products, long low, long high,
                                               int shopType, int star, List<String> attrs) {
        int dearest = 0;
        for (Model.Product p : products) dearest = Math.max(dearest, model.unitPrice(p, 0));
        int width = 1;
        while (width * 10 <= dearest) width *= 10;
        java.util.TreeMap<Integer, Object> bands = new java.util.TreeMap<>();
        Map<Integer, Object> kinds = new LinkedHashMap<>();
        java.util.TreeMap<Integer, Object> stars = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        Map<String, Map<String, Object>> attributes = new LinkedHashMap<>();
        for (Model.Product p : products) {
            int from = model.unitPrice(p, 0) / width * width;
            bands.put(from, obj("name", "价格", "value", from + "-" + (from + width - 1),
                    "lowPrice", String.valueOf(from), "hightPrice", String.valueOf(from + width - 1),
                    "isPrice", true, "isChecked", from == low && from + width - 1 == high ? 2 : 0));
            Model.Shop shop = model.shop(p.shopId);
            String kind = shop == null ? null : model.companyMemberNames.get(String.valueOf(shop.companyMember));
            if (kind != null) {
                kinds.put(shop.companyMember, obj("name", String.valueOf(shop.companyMember), "value", kind,
                        "isShopType", true, "isChecked", shop.companyMember == shopType ? 2 : 0));
            }
            if (p.star > 0) {
                stars.put(p.star, obj("name", String.valueOf(p.star), "value", p.star + "星",
                        "isPriceStar", true, "isChecked", p.star == star ? 2 : 0));
            }
            for (Model.Sku s : p.skus) {
                String[] av = attribute(s);
                String path = av[0] + ":" + av[1];
                if (!attributes.containsKey(av[0])) attributes.put(av[0], new LinkedHashMap<>());
                attributes.get(av[0]).put(av[1], obj("name", av[0], "value", av[1], "attributeIdAndAttributeValueId", path,
                        "isAttribute", true, "isChecked", attrs.contains(path) ? 2 : 0));
            }
        }
        List<Object> sections = new ArrayList<>();
        if (!bands.isEmpty()) sections.add(obj("title", "价格", "isPrice", 1, "attributes", new ArrayList<>(bands.values())));
        if (!kinds.isEmpty()) sections.add(obj("title", "店铺类型", "isShopType", 1, "attributes", new ArrayList<>(kinds.values())));
        if (!stars.isEmpty()) sections.add(obj("title", "评级", "isPriceStar", 1, "attributes", new ArrayList<>(stars.values())));
        for (Map.Entry<String, Map<String, Object>> e : attributes.entrySet()) {
            sections.add(obj("title", e.getKey(), "isAttribute", 1, "attributes", new ArrayList<>(e.getValue().values())));
        }
        return sections;
    }

    private static boolean underAny(Model model, long categoryId, List<Long> ancestors) {
        for (Long a : ancestors) {
            if (model.categoryUnder(categoryId, a)) return true;
        }
        return false;
    }

    private static void rememberKeyword(Model model, long memberId, String keyword) {
        for (Model.SearchKeyword k : model.searchKeywords) {
            if (k.memberId == memberId && k.keyword.equals(keyword)) {
                k.time = model.newId();
                return;
            }
        }
        Model.SearchKeyword k = new Model.SearchKeyword();
        k.keywordId = model.newId();
        k.memberId = memberId;
        k.keyword = keyword;
        k.time = k.keywordId;
        model.searchKeywords.add(k);
    }

    /** ProductCategory (no envelope): the parent of category cid. */
    static Object parentCategory(StubServer.Request q, Model model) {
        Model.Category c = model.category(q.longParam("cid", 0));
        if (c == null) {
            return obj("error", true, "cid", 0);
        }
        return obj("error", false, "cid", c.parentId == 0 ? c.id : c.parentId);
    }

    /** HttpResult<CampaignData>: the promoted products grouped by first-level category name. */
    static Object campaignProducts(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Map<String, List<Object>> map = new LinkedHashMap<>();
        for (Model.Product p : model.products) {
            if (p.promotionPrice <= 0) continue;
            Model.Category top = model.topCategory(p.categoryId);
            String name = top == null ? "" : top.name;
            if (!map.containsKey(name)) map.put(name, new ArrayList<>());
            map.get(name).add(Shapes.productBean(model, p));
        }
        return ok(obj("productsMap", map));
    }

    // ---- product detail ----

    /** The product of a detail answer: its status (2 = on sale), categories open, with its stores and shop kind. */
    static Map<String, Object> detailBean(Model model, Model.Product p, Model.Member m) {
        Map<String, Object> bean = Shapes.productBean(model, p);
        Model.Shop shop = model.shop(p.shopId);
        // 门店: some offline store shows it
        bean.put("reload", !model.storesWith(p.productId).isEmpty());
        bean.put("companyMember", shop == null ? 0 : shop.companyMember);
        bean.put("status", p.status);
        bean.put("category1Status", 1);
        bean.put("category2Status", 1);
        bean.put("categoryStatus", 1);
        bean.put("hasShelve", false);
        // the cards' 会员价 only: the page keeps its 原价 row, no 折扣价 block
        bean.remove("voucherDiscountPrice");
        // 每个商品都收"非全网最低价"举报
        bean.put("isShowNonLowestPrice", 1);
        bean.put("producingArea", "中国");
        bean.put("gram", p.gram);
        if (m != null) bean.put("memberId", m.memberId);
        // 售后热线 and 提醒
        bean.put("buildUseInstructionsTel", p.buildUseInstructionsTel);
        bean.put("buildUseInstructions", p.buildUseInstructions);
        bean.put("buildUseInstructionsUrl", p.buildUseInstructionsUrl);
        return bean;
    }

    /** OfflineWarehouseData of a store: navigationAddress is the address a map app searches. */
    static Map<String, Object> offlineWarehouse(Model.Store st) {
        return obj("warehouseName", st.name, "address", st.province + st.city + st.area + st.address,
                "navigationAddress", st.city + st.address, "linkManTel", st.phone, "mapPic", st.pic,
                "officeHours", st.hours);
    }

    /**
     * ProductInMembersData of the dealers who sell a brand, each with its default address
     * (allAddress is what follows the area, which the list puts after province, city and area).
     */
    static List<Object> brandDealers(Model model, long brandId) {
        List<Object> list = new ArrayList<>();
        for (Model.Member d : model.members) {
            if (!d.dealerBrandIds.contains(brandId)) continue;
            Model.Address a = CartEndpoints.defaultAddressOf(model, d.memberId);
            list.add(obj("companyName", d.companyName, "account", d.account, "telephone", d.telephone,
                    "province", a == null ? "" : a.province, "city", a == null ? "" : a.city,
                    "area", a == null ? "" : a.area, "addressDetail", a == null ? "" : a.address,
                    "allAddress", a == null ? "" : a.address));
        }
        return list;
    }

    /** MinutiaCombinate of one SKU. */
    static Map<String, Object> combinate(Model.Product p, Model.Sku s) {
        return obj("productMinutiaId", s.skuId,
                "productId", p.productId,
                "sku", String.valueOf(s.skuId),
                "skuBrief", s.name,
                "price", s.price * 100,
                "promotionPrice", p.promotionPrice > 0 ? s.price * 100 : 0,
                "memberShipPrice", p.memberShipPrice * 100,
                "virtualNum", s.stock,
                "beginOrderNum", p.beginOrderNum,
                "isNeedMOQMultiple", p.isNeedMOQMultiple,
                "commonSupplyCycle", Model.supplyCycle(p, s),
                "picPath", p.pic);
    }

    /**
     * HttpResult<ProductDetail>: the product, its chosen SKU (minutiaId, else the first), whether
     * the member collected it, its shop's brand vouchers (with a hint to members who are not VIP),
     * its shop's chat account, the offline stores that show it and its brand's dealers; viewing it adds it to the member's browsing history. A wrong session
     * gets the guest's page flagged 101 (the app logs out and still shows the page).
     */
    static Object productDetail(StubServer.Request q, Model model) {
        Model.Member m = q.member(model);
        boolean expired = m == null && q.hasSession();
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null) {
            return fail(1, "商品不存在");
        }
        Model.Sku sku = model.sku(p, q.longParam("minutiaId", 0));
        if (sku == null && !p.skus.isEmpty()) sku = p.skus.get(0);
        boolean collected = false;
        if (m != null) {
            collected = findCollect(model, m.memberId, "product", p.productId) != null;
            Model.History seen = null;
            for (Model.History h : model.history) {
                if (h.memberId == m.memberId && h.productId == p.productId) seen = h;
            }
            if (seen == null) {
                seen = new Model.History();
                seen.memberId = m.memberId;
                seen.productId = p.productId;
                model.history.add(seen);
            }
            seen.time = model.newId();
        }
        int collectionNum = 0;
        for (Model.Collect c : model.collects) {
            if ("product".equals(c.type) && c.targetId == p.productId) collectionNum++;
        }
        Model.Shop shop = model.shop(p.shopId);
        List<Object> brandVouchers = new ArrayList<>();
        long mostOff = 0;
        for (Model.BrandVoucher b : model.brandVouchers) {
            if (b.shopId != p.shopId) continue;
            brandVouchers.add(obj("brandVoucherId", b.brandVoucherId, "brandVoucherContent", b.content,
                    "brandId", shop == null ? 0 : shop.brandId));
            mostOff = Math.max(mostOff, b.freeMoney);
        }
        Model.Service service = shop == null ? null : shop.service;
        Map<String, Object> product = detailBean(model, p, m);
        // 有视频的商品：视频由本服务给出
        product.put("videoPath", p.video == null ? null : "http://" + q.host + "/productVideo.action?productId=" + p.productId);
        // the stores that show it: the one in the member's city station, and the others
        Model.Store cityStore = null;
        List<Object> otherStores = new ArrayList<>();
        for (Model.Store st : model.storesWith(p.productId)) {
            if (cityStore == null && m != null && st.warehouseId == m.warehouseId) {
                cityStore = st;
            } else {
                otherStores.add(offlineWarehouse(st));
            }
        }
        Map<String, Object> answer = ok(obj("product", product,
                "offlineWarehouse", cityStore == null ? null : offlineWarehouse(cityStore),
                "offlineWarehouseOthers", otherStores,
                "productInMembers", brandDealers(model, shop == null ? 0 : shop.brandId),
                "productMinutia", sku == null ? null : combinate(p, sku),
                "productOtherPics", otherPics(p),
                "productAttributes", new ArrayList<Object>(),
                "imageStr", p.imageStr,
                "productDetailforPic", detailPics(p),
                "consignAddress", p.consignAddress,
                "isShow", collected,
                "collectionNum", collectionNum,
                "sku", sku == null ? null : sku.name,
                "brandVouchers", brandVouchers,
                "nonMemberFreeMoneyStr", nonMemberFreeMoney(model, m, java.util.Collections.singleton(p.shopId)),
                "receiverId", service == null ? null : service.id,
                "receiverName", service == null ? null : service.name,
                "receiverCurrentId", service == null ? null : service.currentId,
                "receiverCurrentName", service == null ? null : service.currentName));
        if (expired) {
            answer.putAll(Envelope.sessionExpired());
        }
        return answer;
    }

    /** To a member who is not VIP: the most the brand vouchers of these shops take off; null when none or a VIP. */
    static String nonMemberFreeMoney(Model model, Model.Member m, java.util.Collection<Long> shopIds) {
        long mostOff = 0;
        for (Model.BrandVoucher b : model.brandVouchers) {
            if (shopIds.contains(b.shopId)) mostOff = Math.max(mostOff, b.freeMoney);
        }
        return mostOff > 0 && (m == null || m.memberLevel != 1) ? "开通会员可用品牌满减券，最高减" + mostOff + "元" : null;
    }

    /**
     * HttpResult<MinutiaData>: the SKU choices grouped by attribute ("颜色:浅灰" → 颜色 / 浅灰, the
     * value's id is the SKU's) and the combination of each SKU.
     */
    static Object minutias(StubServer.Request q, Model model) {
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null) {
            return fail(1, "商品不存在");
        }
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        Map<String, Object> combinates = new LinkedHashMap<>();
        for (Model.Sku s : p.skus) {
            int colon = s.name.indexOf(':');
            String title = colon < 0 ? "规格" : s.name.substring(0, colon);
            String value = colon < 0 ? s.name : s.name.substring(colon + 1);
            if (!groups.containsKey(title)) groups.put(title, new ArrayList<>());
            groups.get(title).add(obj(String.valueOf(s.skuId), value));
            combinates.put(String.valueOf(s.skuId), combinate(p, s));
        }
        return ok(obj("_productMinutia", groups, "minutias", combinates));
    }

    /** PromotionData (no envelope): the product's promotion, when it has a promotion price. */
    static Object promotion(StubServer.Request q, Model model) {
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null || p.promotionPrice <= 0) {
            return obj("productId", q.longParam("productId", 0));
        }
        int stock = 0;
        for (Model.Sku s : p.skus) stock += s.stock;
        return obj("productId", p.productId,
                "productInPromotion", obj("num", stock + p.sold, "useNum", p.sold, "restNum", stock));
    }

    /** The banner's other pictures of a product (ProductOtherPic). */
    static List<Object> otherPics(Model.Product p) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < p.otherPics.size(); i++) {
            list.add(obj("productOtherPicId", p.productId * 100 + i + 1, "picPath", p.otherPics.get(i)));
        }
        return list;
    }

    /** The 详情 pictures of a product (ProductDetailforPicBean). */
    static List<Object> detailPics(Model.Product p) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < p.detailPics.size(); i++) {
            Model.DetailPic d = p.detailPics.get(i);
            list.add(obj("productDetailforPicId", p.productId * 100 + i + 1, "productId", p.productId,
                    "productName", p.name, "picPath", d.picPath, "type", d.type, "sort", i + 1));
        }
        return list;
    }

    /** The product's video file (the stand-in makes its bytes: an MP4 header box naming the product). */
    static Object productVideo(StubServer.Request q, Model model) {
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null || p.video == null) {
            return fail(1, "视频不存在");
        }
        byte[] name = p.video.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(16 + name.length);
        box.putInt(16 + name.length).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0x200).put(name);
        return box.array();
    }

    /**
     * HttpResult<CommentData>: the reviews of product targetProductId (the reviews of its order
     * lines), newest first, each with its writer and pictures.
     */
    static Object comments(StubServer.Request q, Model model) {
        long productId = q.longParam("targetProductId", 0);
        List<Model.Comment> mine = new ArrayList<>();
        for (Model.Comment c : model.comments) {
            if (productOfLine(model, c.itemId) == productId) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((Model.Comment c) -> c.createdAt).reversed());
        Model.Product p = model.product(productId);
        List<Object> list = new ArrayList<>();
        for (Model.Comment c : mine) {
            Model.Member writer = model.memberById(c.memberId);
            List<Object> pics = new ArrayList<>();
            for (String pic : c.pics) pics.add(obj("picPath", pic));
            list.add(obj("creatorName", writer == null ? "" : writer.nickname, "content", c.content,
                    "createTimestamp", c.createdAt, "targetProductName", p == null ? "" : p.name, "commentPics", pics));
        }
        return ok(obj("commentsList", list));
    }

    /** The product of an order line, 0 when no order holds the line. */
    private static long productOfLine(Model model, long itemId) {
        for (Model.Order o : model.orders) {
            for (Model.CartLine l : o.lines) {
                if (l.itemId == itemId) return l.productId;
            }
        }
        return 0;
    }

    /** HttpResult<PackageProductData>: the packages holding the product, by package id; prices whole yuan. */
    static Object packages(StubServer.Request q, Model model) {
        long productId = q.longParam("productId", 0);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Model.ProductPackage pk : model.packages) {
            List<Object> items = new ArrayList<>();
            boolean holds = false;
            for (Model.PackageLine l : pk.lines) {
                Model.Product p = model.product(l.productId);
                if (p == null) continue;
                Model.Sku sku = model.sku(p, l.skuId);
                holds |= p.productId == productId;
                items.add(obj("packageId", pk.packageId, "productId", p.productId, "productMinutiaId", l.skuId,
                        "productName", p.name, "productPic", p.pic, "skuBrief", sku == null ? "" : sku.name,
                        "productNum", l.num, "productPrice", model.unitPrice(p, l.skuId)));
            }
            if (holds) map.put(String.valueOf(pk.packageId), items);
        }
        return ok(obj("mapLists", map));
    }

    /** HttpResult<Frieght>: free within the province it ships from, else 30 yuan plus 2 a kilogram. */
    static Object freight(StubServer.Request q, Model model) {
        String from = q.param("queryPrice.originalProvince");
        String to = q.param("queryPrice.destProvince");
        if (to == null || to.isEmpty()) {
            return fail(1, "请选择收货地区");
        }
        long kg = (long) Math.ceil(Double.parseDouble(q.param("gram", "0")) / 1000);
        int price = to.equals(from) ? 0 : (int) (30 + 2 * kg);
        return ok(obj("price", price));
    }

    // ---- add to cart ----

    /** Adds num of a product's SKU to the member's cart (one line per product and SKU); the line. */
    static Model.CartLine addLine(Model model, Model.Member m, Model.Product p, long skuId, int num) {
        Model.CartLine line = null;
        for (Model.CartLine c : model.cartOf(m.memberId)) {
            if (c.productId == p.productId && c.skuId == skuId) line = c;
        }
        if (line == null) {
            line = new Model.CartLine();
            line.itemId = model.newId();
            line.memberId = m.memberId;
            line.productId = p.productId;
            line.skuId = skuId;
            model.cart.add(line);
        }
        line.num += num;
        line.selected = true;
        line.addedAt = model.newId();
        return line;
    }

    /** The SKU a request names for a product (0 = the product's first); null when it is not the product's. */
    static Model.Sku skuFor(Model model, Model.Product p, long skuId) {
        if (skuId == 0) return p.skus.isEmpty() ? null : p.skus.get(0);
        return model.sku(p, skuId);
    }

    /** HttpResult<OrderResult>: puts productNum of the product's SKU minutiaId into the cart. */
    static Object putInCart(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null) {
            return fail(1, "商品不存在");
        }
        if (p.status != 2) {
            return fail(1, "商品已下架");
        }
        Model.Sku sku = skuFor(model, p, q.longParam("minutiaId", 0));
        if (sku == null && !p.skus.isEmpty()) {
            return fail(1, "请选择商品规格");
        }
        int num = q.intParam("productNum", 0);
        if (num < 1) {
            return fail(1, "请选择购买数量");
        }
        if (sku != null && num > sku.stock) {
            return fail(1, "库存不足");
        }
        // 购物车里改规格: orderItemProductIdByCom names the cart line to change (CartEndpoints' part)
        long changed = q.longParam("orderItemProductIdByCom", 0);
        for (Model.CartLine c : model.cartOf(m.memberId)) {
            if (changed != 0 && c.itemId == changed && c.productId == p.productId) {
                c.skuId = sku == null ? 0 : sku.skuId;
                c.num = num;
                return okMessage("修改成功", obj("orderItemProductId", c.itemId));
            }
        }
        Model.CartLine line = addLine(model, m, p, sku == null ? 0 : sku.skuId, num);
        return okMessage("加入购物车成功", obj("orderItemProductId", line.itemId));
    }

    /** Adds "productId:minutiaId,…" pairs (each once) to the cart; the error envelope when one is wrong. */
    private static Object putPairs(Model model, Model.Member m, List<String> pairs) {
        List<Model.Product> products = new ArrayList<>();
        List<Long> skus = new ArrayList<>();
        for (String pair : pairs) {
            String[] ids = pair.split(":");
            Model.Product p = ids.length == 2 ? model.product(parseLong(ids[0])) : null;
            Model.Sku sku = p == null ? null : skuFor(model, p, parseLong(ids[1]));
            if (p == null || p.status != 2 || sku == null && !p.skus.isEmpty()) {
                return fail(1, "商品不存在或已下架");
            }
            products.add(p);
            skus.add(sku == null ? 0 : sku.skuId);
        }
        if (products.isEmpty()) {
            return fail(1, "请选择商品");
        }
        for (int i = 0; i < products.size(); i++) {
            addLine(model, m, products.get(i), skus.get(i), 1);
        }
        return okMessage("加入购物车成功", null);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        if (csv == null) return list;
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) list.add(s.trim());
        }
        return list;
    }

    /** HttpResult: puts the chosen products of a package ("productId:minutiaId,…") into the cart. */
    static Object putPackageInCart(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return putPairs(model, m, split(q.param("productAndMinutiaIds")));
    }

    /** HttpResult: puts the chosen products of a whole design ("packageId--productId:minutiaId,…") into the cart. */
    static Object putDesignInCart(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<String> pairs = new ArrayList<>();
        for (String s : split(q.param("productAndMinutiaIdsSerials"))) {
            int dash = s.indexOf("--");
            pairs.add(dash < 0 ? s : s.substring(dash + 2));
        }
        return putPairs(model, m, pairs);
    }

    // ---- favourites ----

    static Model.Collect findCollect(Model model, long memberId, String type, long targetId) {
        for (Model.Collect c : model.collects) {
            if (c.memberId == memberId && type.equals(c.type) && c.targetId == targetId) return c;
        }
        return null;
    }

    static Model.Collect addCollectRow(Model model, long memberId, String type, long targetId) {
        Model.Collect c = findCollect(model, memberId, type, targetId);
        if (c == null) {
            c = new Model.Collect();
            c.collectionId = model.newId();
            c.memberId = memberId;
            c.type = type;
            c.targetId = targetId;
            model.collects.add(c);
        }
        c.time = model.newId();
        return c;
    }

    /** CollectResult {error, collectType, allCN}: allCN = the member's favourites of that type. */
    private static Object collectResult(Model model, Model.Member m, boolean error, String type, int collectType) {
        return obj("error", error, "collectType", collectType, "allCN", model.countCollects(m.memberId, type));
    }

    /** CollectResult: collects the product (with its SKU). */
    static Object addCollect(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Product p = model.product(q.longParam("collection.targetObjectId", 0));
        if (p == null) {
            return obj("error", true, "errorMessage", "商品不存在");
        }
        addCollectRow(model, m.memberId, "product", p.productId).skuId = q.longParam("productMinutiaId", 0);
        return collectResult(model, m, false, "product", COLLECT_PRODUCT);
    }

    /** CollectResult: un-collects the product; error when it was not collected. */
    static Object cancelCollect(StubServer.Request q, Model model) {
        if (q.intParam("collectType", COLLECT_PRODUCT) == DesignEndpoints.COLLECT_DESIGN) return DesignEndpoints.uncollectDesign(q, model);
        if (q.intParam("collectType", COLLECT_PRODUCT) == DesignEndpoints.COLLECT_SPACE) return DesignEndpoints.uncollectSpace(q, model);
        Model.Member m = q.requireMember(model);
        Model.Collect c = findCollect(model, m.memberId, "product", q.longParam("targetObjectId", 0));
        if (c != null) model.collects.remove(c);
        return collectResult(model, m, c == null, "product", COLLECT_PRODUCT);
    }

    /** CollectResult: error = false when the member collected the product. */
    static Object judgeCollect(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        boolean collected = findCollect(model, m.memberId, "product", q.longParam("targetObjectId", 0)) != null;
        return collectResult(model, m, !collected, "product", COLLECT_PRODUCT);
    }

    /**
     * CollectionData (no envelope): a page of the member's collected products (collectType 1;
     * the app sends its page size there) and the counts of each kind.
     */
    static Object collectList(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.Collect> mine = new ArrayList<>();
        for (Model.Collect c : model.collects) {
            if (c.memberId == m.memberId && "product".equals(c.type) && model.product(c.targetId) != null) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((Model.Collect c) -> c.time).reversed());
        List<Object> data = new ArrayList<>();
        for (Model.Collect c : StartEndpoints.page(mine, q.intParam("currentPage", 1))) {
            Model.Product p = model.product(c.targetId);
            Model.Category top = model.topCategory(p.categoryId);
            data.add(obj("collectionId", c.collectionId, "targetObjectId", p.productId,
                    "productMinutiaId", c.skuId, "productName", p.name, "productPic", p.pic,
                    "productPrice", model.unitPrice(p, c.skuId) * 100, "collectType", COLLECT_PRODUCT,
                    "type", COLLECT_PRODUCT, "createTimestamp", c.time, "category1Id", top == null ? 0 : top.id));
        }
        return obj("error", false, "errorMessage", "",
                "collections", obj("data", data),
                "softByCollection", mine.size(),
                "apartmentByCollection", model.countCollects(m.memberId, "design"),
                "spaceByCollection", 0, "packageByCollection", 0, "hardByCollection", 0);
    }

    /** HttpResult: removes the member's favourites whose collectionIds are listed in cds. */
    static Object removeCollects(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Long> ids = q.longList("cds");
        if (ids.isEmpty()) {
            return fail(1, "请选择要删除的收藏");
        }
        model.collects.removeIf(c -> c.memberId == m.memberId && ids.contains(c.collectionId));
        return okMessage("删除成功", null);
    }

    /** CollectResult: collects the shop (targetObjectId = supplierId). */
    static Object addShopCollect(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Shop shop = model.shop(q.longParam("targetObjectId", 0));
        if (shop == null) {
            return obj("error", true, "errorMessage", "店铺不存在");
        }
        addCollectRow(model, m.memberId, "shop", shop.shopId);
        return collectResult(model, m, false, "shop", 2);
    }

    /** CollectResult: error = false when the shop is collected; isDel 1 un-collects it. */
    static Object judgeShopCollect(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Collect c = findCollect(model, m.memberId, "shop", q.longParam("targetObjectId", 0));
        if (c != null && q.intParam("isDel", 0) == 1) {
            model.collects.remove(c);
        }
        return collectResult(model, m, c == null, "shop", 2);
    }

    /** HttpResult<CollectionShopListBean>: a page of the member's collected shops. */
    static Object shopCollectList(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.Collect> mine = new ArrayList<>();
        for (Model.Collect c : model.collects) {
            if (c.memberId == m.memberId && "shop".equals(c.type) && model.shop(c.targetId) != null) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((Model.Collect c) -> c.time).reversed());
        List<Object> data = new ArrayList<>();
        for (Model.Collect c : StartEndpoints.page(mine, q.intParam("currentPage", 1))) {
            Model.Shop shop = model.shop(c.targetId);
            data.add(obj("collectionId", c.collectionId, "targetObjectId", shop.shopId, "supplierId", shop.shopId,
                    "companyMember", shop.companyMember, "productName", shop.name, "productPic", shop.logo));
        }
        return ok(obj("collection", obj("data", data)));
    }

    /** CollectResult: removes the member's shop favourites whose collectionIds are listed in cds. */
    static Object removeShopCollects(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Long> ids = q.longList("cds");
        boolean removed = model.collects.removeIf(c -> c.memberId == m.memberId && "shop".equals(c.type)
                && ids.contains(c.collectionId));
        return collectResult(model, m, !removed, "shop", 2);
    }

    // ---- browsing history ----

    private static List<Model.History> historyOf(Model model, long memberId) {
        List<Model.History> list = new ArrayList<>();
        for (Model.History h : model.history) {
            if (h.memberId == memberId && model.product(h.productId) != null) list.add(h);
        }
        list.sort(Comparator.comparingLong((Model.History h) -> h.time).reversed());
        return list;
    }

    /** HttpResult<BrowsingHistoryInfo>: the products the member viewed, newest first. */
    static Object browsingHistory(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> list = new ArrayList<>();
        for (Model.History h : historyOf(model, m.memberId)) {
            Model.Product p = model.product(h.productId);
            Model.Category top = model.topCategory(p.categoryId);
            list.add(obj("visitingTargetObjectId", p.productId, "visitingTargetObjectName", p.name,
                    "productPic", p.pic, "productPrice", model.unitPrice(p, 0) * 100, "category1Id", top == null ? 0 : top.id));
        }
        return ok(obj("visitingTargetHistories", list));
    }

    /** HttpResult<HistoryData>: a page of the viewed products (type 1; designs, spaces, packages: none kept). */
    static Object historyPages(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> products = new ArrayList<>();
        for (Model.History h : StartEndpoints.page(historyOf(model, m.memberId), q.intParam("currentPage", 1))) {
            Model.Product p = model.product(h.productId);
            products.add(obj("visitingTargetObjectId", p.productId, "visitingTargetObjectName", p.name,
                    "targetObjectId", p.productId, "targetObjectName", p.name, "productPic", p.pic,
                    "productPrice", model.unitPrice(p, 0) * 100, "memberShipPrice", p.memberShipPrice * 100));
        }
        return ok(obj("browsingHistoryProduct", products, "visitingTargetHistories", products,
                "modelHomeApartmentDesigns", new ArrayList<Object>(),
                "modelHomeApartmentSpaces", new ArrayList<Object>(), "packages", new ArrayList<Object>()));
    }

    /** HttpResult: clears the member's browsing history. */
    static Object clearHistory(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        model.history.removeIf(h -> h.memberId == m.memberId);
        return okMessage("清空成功", null);
    }

    // ---- price report ----

    /** HttpResult: keeps the member's report that a product's price is not the lowest. */
    static Object priceReport(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Product p = model.product(q.longParam("productId", 0));
        if (p == null) {
            return fail(1, "商品不存在");
        }
        if (!q.has("productPrice")) {
            return fail(1, "请输入其他平台的价格");
        }
        Model.PriceReport r = new Model.PriceReport();
        r.reportId = model.newId();
        r.memberId = m.memberId;
        r.productId = p.productId;
        r.productPrice = q.param("productPrice");
        r.differencePrice = q.param("differencePrice");
        model.priceReports.add(r);
        return okMessage("举报成功，我们会尽快核实", null);
    }

    // ---- shops ----

    /** HttpResult<ShopCenterInfo>: the dealer (shop) head, its brand and its product series (categories). */
    static Object shopHome(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Model.Shop shop = model.shop(q.longParam("supplierId", 0));
        if (shop == null) {
            return fail(1, "店铺不存在");
        }
        Map<Long, Object> series = new LinkedHashMap<>();
        for (Model.Product p : model.products) {
            Model.Category c = model.category(p.categoryId);
            if (p.shopId == shop.shopId && c != null && !series.containsKey(c.id)) {
                series.put(c.id, obj("productSeriesId", String.valueOf(c.id), "productSeriesName", c.name,
                        "supplierId", shop.shopId));
            }
        }
        List<Object> brands = new ArrayList<>();
        brands.add(obj("brandId", shop.brandId, "brandName", shop.brandName, "brandLogo", shop.logo,
                "supplierId", shop.shopId, "companyMember", shop.companyMember));
        return ok(obj("supplierBrands", brands,
                "dealarMember", obj("companyName", shop.name, "companyShortName", shop.name, "companyMember", shop.companyMember),
                "productSeriesList", new ArrayList<>(series.values())));
    }

    /**
     * HttpResult<DealarSearchProductsInfo>: a page of the shop's products matching keyWord and
     * series productTagId, by orderType (1 销量, 2 价格升, 3 价格降, else newest first).
     */
    static Object shopProducts(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long shopId = q.longParam("supplierId", 0);
        String k = q.param("keyWord", "").trim();
        long series = q.longParam("productTagId", 0);
        List<Model.Product> list = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (p.shopId != shopId) continue;
            if (!k.isEmpty() && !matches(model, p, k)) continue;
            if (series != 0 && !model.categoryUnder(p.categoryId, series)) continue;
            list.add(p);
        }
        int order = q.intParam("orderType", 0);
        if (order == 1) {
            list.sort(Comparator.comparingInt((Model.Product p) -> p.sold).reversed());
        } else if (order == 2) {
            list.sort(Comparator.comparingInt((Model.Product p) -> model.unitPrice(p, 0)));
        } else if (order == 3) {
            list.sort(Comparator.comparingInt((Model.Product p) -> model.unitPrice(p, 0)).reversed());
        } else {
            list.sort(Comparator.comparingLong((Model.Product p) -> p.productId).reversed());
        }
        int size = Math.max(1, q.intParam("pageSize", StartEndpoints.PAGE_SIZE));
        int from = Math.max(0, (q.intParam("currentPage", 1) - 1) * size);
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Model.Product p = list.get(i);
            Model.Shop shop = model.shop(p.shopId);
            Model.Category c = model.category(p.categoryId);
            Model.Category top = model.topCategory(p.categoryId);
            data.add(obj("productId", p.productId, "productName", p.name, "productCode", p.code,
                    "productPic", p.pic, "productPrice", p.price * 100L, "promotionPrice", p.promotionPrice * 100L,
                    "promoteSales", p.promotionPrice > 0 ? 2 : 0, "voucherDiscountPrice", p.memberShipPrice * 100L,
                    "brandId", shop.brandId, "brandName", shop.brandName,
                    "categoryId", p.categoryId, "categoryName", c == null ? "" : c.name,
                    "category1Id", top == null ? 0 : top.id, "category1Name", top == null ? "" : top.name));
        }
        return ok(obj("products", obj("data", data)));
    }

    // ---- offline stores ----

    /** HttpResult<WarehousesData>: the experience stores with their pictures (the pictures of their city's products). */
    static Object experienceStores(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Model.Store st : model.stores) {
            Model.Warehouse station = model.warehouse(st.warehouseId);
            List<Object> pics = new ArrayList<>();
            for (Model.Product p : model.products) {
                boolean ofCity = station != null && station.productIds.contains(p.productId);
                if (pics.size() < 3 && ofCity) pics.add(obj("picPath", p.pic));
            }
            List<String> hours = new ArrayList<>();
            hours.add("营业时间 " + st.hours);
            hours.add("电话 " + st.phone);
            list.add(obj("warehouseName", st.name, "address", st.province + st.city + st.area + st.address,
                    "navigationAddress", st.city + st.address, "mapPic", st.pic,
                    "workingStrs", hours, "productBigPics", pics));
        }
        return ok(obj("warehouses", list));
    }

    /** WareHouse: a store, every field a string as the entity has it. */
    static Map<String, Object> wareHouse(Model.Store st) {
        return obj("warehouseId", String.valueOf(st.storeId), "warehouseName", st.name,
                "abbreviationName", st.name, "province", st.province, "provinceId", String.valueOf(st.provinceId),
                "city", st.city, "cityId", String.valueOf(st.cityId), "areaId", String.valueOf(st.areaId),
                "officeArea", st.area, "address", st.address, "officeHours", st.hours,
                "linkManTel", st.phone, "storeSettlePhone", st.phone, "mapPic", st.pic,
                "longitude", String.valueOf(st.longitude), "latitude", String.valueOf(st.latitude), "status", "1");
    }

    /**
     * HttpResult<WarehouseListData>: the stores in the chosen province / city / area; for a
     * product (productId > 0) those of the city stations that carry it.
     */
    static Object storeList(StubServer.Request q, Model model) {
        long province = q.longParam("provinceId", 0);
        long city = q.longParam("cityId", 0);
        long area = q.longParam("areaId", 0);
        long productId = q.longParam("productId", 0);
        List<Object> data = new ArrayList<>();
        for (Model.Store st : model.stores) {
            if (province > 0 && st.provinceId != province) continue;
            if (city > 0 && st.cityId != city) continue;
            if (area > 0 && st.areaId != area) continue;
            Model.Warehouse station = model.warehouse(st.warehouseId);
            if (productId > 0 && (station == null || !station.productIds.contains(productId))) continue;
            data.add(wareHouse(st));
        }
        return ok(obj("warehouses", obj("data", data)));
    }

    /** HttpResult<WareHousesListBean>: the stores nearest to the given place first. */
    static Object nearStores(StubServer.Request q, Model model) {
        double lng = parseDouble(q.param("longitude"));
        double lat = parseDouble(q.param("latitude"));
        List<Model.Store> list = new ArrayList<>(model.stores);
        list.sort(Comparator.comparingDouble((Model.Store st) ->
                (st.longitude - lng) * (st.longitude - lng) + (st.latitude - lat) * (st.latitude - lat)));
        List<Object> data = new ArrayList<>();
        for (Model.Store st : list) {
            data.add(wareHouse(st));
        }
        return ok(obj("warehouses", data));
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HttpResult<List<ProvinceData>> */
    static Object provinces(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            list.add(obj("provinceId", p.provinceId, "province", p.province));
        }
        return ok(list);
    }

    /** HttpResult<List<CityData>>: the cities of provinceId. */
    static Object cities(StubServer.Request q, Model model) {
        long id = q.longParam("provinceId", 0);
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            if (p.provinceId != id) continue;
            for (Model.City c : p.cities) {
                list.add(obj("cityId", c.cityId, "city", c.city));
            }
        }
        return ok(list);
    }

    /** HttpResult<List<AreaData>>: the areas of cityId; an area's id is its city's id * 100 + its place. */
    static Object areas(StubServer.Request q, Model model) {
        long id = q.longParam("cityId", 0);
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            for (Model.City c : p.cities) {
                if (c.cityId != id) continue;
                for (int i = 0; i < c.areas.size(); i++) {
                    list.add(obj("areaId", c.areaId(i), "area", c.areas.get(i)));
                }
            }
        }
        return ok(list);
    }

    // ---- picture gallery ----

    /** The picture's row in a label, or null. Picture requests name no member: labels are the device user's. */
    private static Model.Collect pictureCollect(Model model, long picId) {
        for (Model.Collect c : model.collects) {
            if ("picture".equals(c.type) && c.targetId == picId) return c;
        }
        return null;
    }

    private static Model.PictureLabel label(Model model, long labelId) {
        for (Model.PictureLabel l : model.pictureLabels) {
            if (l.labelId == labelId) return l;
        }
        return null;
    }

    /** HttpResult<MitoData>: a page of the gallery by style and space, with the filter tabs. */
    static Object pictures(StubServer.Request q, Model model) {
        int style = q.intParam("style", 0);
        int space = q.intParam("space", 0);
        List<Model.Picture> list = new ArrayList<>();
        for (Model.Picture p : model.pictures) {
            if (style > 0 && p.style != style || space > 0 && p.space != space) continue;
            list.add(p);
        }
        List<Object> data = new ArrayList<>();
        for (Model.Picture p : StartEndpoints.page(list, q.intParam("currentPage", 1))) {
            data.add(obj("tumallPicId", p.picId, "picName", p.name, "picPath", p.path, "style", p.style,
                    "usingSpace", p.space, "waterfallWidth", 300, "waterfallHeight", 400,
                    "hasBeenCollected", pictureCollect(model, p.picId) == null ? 0 : 1));
        }
        List<Object> fields = new ArrayList<>();
        fields.add(filterField("风格", "style", style, "现代", "北欧"));
        fields.add(filterField("空间", "space", space, "客厅", "卧室"));
        return ok(obj("tumallPicLists", obj("data", data), "filterFields", fields));
    }

    private static Object filterField(String name, String param, int selected, String... options) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            list.add(obj("optionName", options[i], "optionParam", i + 1, "isItemSelected", selected == i + 1));
        }
        return obj("fieldName", name, "param", param, "isTabSelected", selected > 0 ? 1 : 0, "filterOptions", list);
    }

    private static Map<String, Object> labelInfo(Model model, Model.PictureLabel l, boolean first) {
        int n = 0;
        String pic = null;
        for (Model.Collect c : model.collects) {
            if ("picture".equals(c.type) && c.labelId == l.labelId) {
                n++;
                Model.Picture p = picture(model, c.targetId);
                if (pic == null && p != null) pic = p.path;
            }
        }
        return obj("labelId", l.labelId, "labelName", l.name, "labelPic", pic, "collectionNum", n,
                "defaultLabel", first ? 1 : 0);
    }

    private static Model.Picture picture(Model model, long picId) {
        for (Model.Picture p : model.pictures) {
            if (p.picId == picId) return p;
        }
        return null;
    }

    /** HttpResult<CollectionLabelsData>: the labels, the first one the default. */
    static Object labels(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Model.PictureLabel l : model.pictureLabels) {
            list.add(labelInfo(model, l, list.isEmpty()));
        }
        return ok(obj("collectionLabels", list));
    }

    /** HttpResult<CollectionLabelsData2>: adds a label of a new name. */
    static Object addLabel(StubServer.Request q, Model model) {
        String name = q.param("labelName", "").trim();
        if (name.isEmpty()) {
            return fail(1, "请输入分组名称");
        }
        for (Model.PictureLabel l : model.pictureLabels) {
            if (l.name.equals(name)) return fail(1, "分组名称已存在");
        }
        Model.PictureLabel l = new Model.PictureLabel();
        l.labelId = model.newId();
        l.name = name;
        model.pictureLabels.add(l);
        return okMessage("新建分组成功", obj("collectionLabel", labelInfo(model, l, model.pictureLabels.size() == 1)));
    }

    /** HttpResult: renames a label. */
    static Object renameLabel(StubServer.Request q, Model model) {
        Model.PictureLabel l = label(model, q.longParam("labelId", 0));
        String name = q.param("labelName", "").trim();
        if (l == null) {
            return fail(1, "分组不存在");
        }
        if (name.isEmpty()) {
            return fail(1, "请输入分组名称");
        }
        l.name = name;
        return okMessage("修改成功", null);
    }

    /** HttpResult: deletes a label and the pictures filed in it. */
    static Object deleteLabel(StubServer.Request q, Model model) {
        Model.PictureLabel l = label(model, q.longParam("labelId", 0));
        if (l == null) {
            return fail(1, "分组不存在");
        }
        model.pictureLabels.remove(l);
        model.collects.removeIf(c -> "picture".equals(c.type) && c.labelId == l.labelId);
        return okMessage("删除成功", null);
    }

    /** HttpResult: files the picture into the label; a picture already filed is taken out again. */
    static Object togglePicture(StubServer.Request q, Model model) {
        Model.Picture p = picture(model, q.longParam("targetObjectId", 0));
        Model.PictureLabel l = label(model, q.longParam("labelId", 0));
        if (p == null || l == null) {
            return fail(1, p == null ? "图片不存在" : "分组不存在");
        }
        Model.Collect c = pictureCollect(model, p.picId);
        if (c != null) {
            model.collects.remove(c);
            return okMessage("已取消收藏", null);
        }
        c = addCollectRow(model, 0, "picture", p.picId);
        c.labelId = l.labelId;
        return okMessage("收藏成功", null);
    }

    /** HttpResult<MitoCollectionData>: a page of the pictures filed in a label. */
    static Object labelPictures(StubServer.Request q, Model model) {
        long labelId = q.longParam("labelId", 0);
        List<Model.Collect> list = new ArrayList<>();
        for (Model.Collect c : model.collects) {
            if ("picture".equals(c.type) && c.labelId == labelId && picture(model, c.targetId) != null) list.add(c);
        }
        list.sort(Comparator.comparingLong((Model.Collect c) -> c.time).reversed());
        int size = Math.max(1, q.intParam("pageSize", StartEndpoints.PAGE_SIZE));
        int from = Math.max(0, (q.intParam("currentPage", 1) - 1) * size);
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Model.Collect c = list.get(i);
            Model.Picture p = picture(model, c.targetId);
            data.add(obj("collectionId", c.collectionId, "labelId", labelId, "targetObjectId", p.picId,
                    "productPic", p.path, "productName", p.name, "hasBeenCollected", 1, "createTimestamp", c.time,
                    "waterfallWidth", 300, "waterfallHeight", 400));
        }
        return ok(obj("collectionsDataPage", obj("data", data)));
    }

    /** HttpResult<ForumAdvertisingData>: the channel's adverts (slot "forum"). */
    static Object forumAdverts(StubServer.Request q, Model model) {
        List<Object> items = new ArrayList<>();
        for (Model.Advert a : model.adverts("forum")) {
            Map<String, Object> item = Shapes.advertisingItem(a);
            item.put("forumId", q.longParam("forumId", 0));
            item.put("isFromForum", true);
            items.add(item);
        }
        List<Object> forums = new ArrayList<>();
        forums.add(obj("advertisingItems", items));
        return ok(obj("advertisingInForums", forums, "categoryTagId", q.longParam("forumId", 0)));
    }
}
