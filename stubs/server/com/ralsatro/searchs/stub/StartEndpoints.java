// Stand-in for the shop's backend: the endpoints the start (guide, splash, open-screen advert, main
// screen) and the four main tabs (home, categories, cart, Mine) call.
package com.ralsatro.searchs.stub;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;

final class StartEndpoints {

    /** Page size of product lists. */
    static final int PAGE_SIZE = 10;

    /** The key MainPresenter signs the version check with (MD5 of it is the token parameter). */
    static final String VERSION_CHECK_KEY = "&keyYOUR_VERSION_CHECK_KEY";

    private StartEndpoints() {
    }

    static void register(StubServer s) {
        s.get("openAppAdvertisingJSON.action", StartEndpoints::openAdvert);
        s.get("insertInstalledHistory.json", StartEndpoints::installReport);
        s.get("chatTokenJson.action", StartEndpoints::chatToken);
        s.get("flav.html", StartEndpoints::checkVersion);
        s.get("showSearchAppHome20220318JSON.action", StartEndpoints::home);
        s.get("listProductsByLayoutTagId20220318JSON.action", StartEndpoints::layoutTagProducts);
        s.get("wap_lcnew2JSON.action", StartEndpoints::categories);
        s.get("searchsListCategoryTags20220318JSON.action", StartEndpoints::categoryTags);
        s.get("shopCartForBlocJOSN.action", StartEndpoints::cart);
        s.get("appRecommendProductsJSON.action", StartEndpoints::recommend);
        s.get("personalCenterJSON.action", StartEndpoints::personalCenter);
        s.get("queryBasicInfo.action", StartEndpoints::memberInfo);
        s.get("selectWareHouseByLocation.action", StartEndpoints::warehouseByLocation);
        s.get("cityStationJSON.action", StartEndpoints::cityStations);
        s.get("selectCityJSON.action", StartEndpoints::selectCity);
    }

    // ---- start ----

    /** HttpResult<TransitionData>: the first active open-screen advert, or no ad. */
    static Object openAdvert(StubServer.Request q, Model model) {
        List<Model.Advert> open = model.adverts("open");
        if (open.isEmpty()) {
            return ok(obj());
        }
        Model.Advert a = open.get(0);
        return ok(obj("ad", a.pic, "sec", a.sec));
    }

    /** HttpResult: records one install report. */
    static Object installReport(StubServer.Request q, Model model) {
        model.installs++;
        return Envelope.okMessage("安装记录已保存", null);
    }

    /** HttpResult<ChatTokenData>: opens a chat session for the member named by senderId. */
    static Object chatToken(StubServer.Request q, Model model) {
        long senderId = q.longParam("senderId", 0);
        Model.Member member = model.memberById(senderId);
        if (member == null) {
            return fail(1, "用户不存在");
        }
        Model.ChatSession session = null;
        for (Model.ChatSession c : model.chatSessions) {
            if (c.senderId == senderId) session = c;
        }
        if (session == null) {
            session = new Model.ChatSession();
            session.senderId = senderId;
            model.chatSessions.add(session);
        }
        long n = model.newId();
        session.senderName = q.param("senderName", member.customerName);
        session.senderCurrentId = q.longParam("senderCurrentId", senderId);
        session.senderCurrentName = q.param("senderCurrentName", session.senderName);
        session.token = "chat-tk-" + senderId + "-" + n;
        session.sign = "chat-sg-" + senderId + "-" + n;
        return ok(obj("senderType", 1,
                "senderId", session.senderId,
                "senderName", session.senderName,
                "senderCurrentId", session.senderCurrentId,
                "senderCurrentName", session.senderCurrentName,
                "token", session.token,
                "sign", session.sign));
    }

    /** UpdateResult {error, errorMassage, result: UpdateBean}; the token must be MD5 of the key. */
    static Object checkVersion(StubServer.Request q, Model model) {
        String token = q.param("token");
        if (token == null || !token.equalsIgnoreCase(md5Hex(VERSION_CHECK_KEY))) {
            return obj("error", true, "errorMassage", "校验失败");
        }
        Model.Version v = model.version;
        return obj("error", false, "errorMassage", "",
                "result", obj("versionCode", v.versionCode,
                        "versionName", v.versionName,
                        "updateLog", v.updateLog,
                        "versionAddress", v.versionAddress,
                        "apkSize", v.apkSize,
                        "isForceUpdate", v.isForceUpdate,
                        "createdTimestamp", v.createdTimestamp));
    }

    static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- home tab ----

    /** HttpResult<NewHomeData>; open to guests, 101 when a wrong session is sent. */
    static Object home(StubServer.Request q, Model model) {
        q.optionalMember(model);
        List<Object> c0 = new ArrayList<>();
        for (Model.Category c : model.childCategories(0)) {
            c0.add(obj("categoryTagId", c.id, "categoryTagName", c.name, "fcategoryTagId", 0L,
                    "substationType", 0, "picPath", c.pic, "picPath1", c.pic));
        }
        List<Object> s0 = new ArrayList<>();
        int sort = 0;
        for (Model.LayoutTag t : model.layoutTags) {
            if (t.warehouseId != 0) continue;
            s0.add(obj("tagName", t.name, "tagNameCheck", t.tagNameCheck, "layoutTagPic", t.pic,
                    "layoutTagPic1", t.pic, "sortNo", ++sort, "urlType", t.urlType, "substationType", 0,
                    "labelId", String.valueOf(t.layoutTagId), "newLabelId", String.valueOf(t.layoutTagId)));
        }
        List<Object> cfs = new ArrayList<>();
        sort = 0;
        for (Model.Warehouse w : model.warehouses) {
            cfs.add(obj("tagName", w.warehouseName, "tagNameCheck", w.warehouseName, "sortNo", ++sort,
                    "urlType", 5, "substationType", w.substationType, "labelId", String.valueOf(w.warehouseId),
                    "newLabelId", String.valueOf(w.warehouseId)));
        }
        List<Model.Product> newOnes = new ArrayList<>();
        List<Model.Product> hot = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (p.newArrival) newOnes.add(p);
            if (p.hot) hot.add(p);
        }
        hot.sort(Comparator.comparingInt((Model.Product p) -> p.sold).reversed());
        List<Object> vrs = new ArrayList<>();
        for (Model.VoucherRecharge v : model.homeTools) {
            vrs.add(obj("voucherRechargeId", v.id, "pic", v.pic, "content", v.content));
        }
        Map<String, Object> data = obj("k", model.keyword,
                "a4Title", model.a4Title,
                "a14Title", model.a14Title,
                "c0", c0, "s0", s0, "cfs", cfs,
                "a1", adverts(model, "a1"), "a4", adverts(model, "a4"), "a14", adverts(model, "a14"),
                "p0", Shapes.goodItems(model, model.products),
                "p1", Shapes.goodItems(model, newOnes),
                "p2", Shapes.goodItems(model, hot),
                "vrs", vrs);
        return ok(data);
    }

    private static List<Object> adverts(Model model, String slot) {
        List<Object> list = new ArrayList<>();
        for (Model.Advert a : model.adverts(slot)) {
            list.add(Shapes.advertisingItem(a));
        }
        return list;
    }

    /**
     * HttpResult<SubstationProductListData>: a page of the products a layout tag groups; a city
     * station's tag only those of its station.
     */
    static Object layoutTagProducts(StubServer.Request q, Model model) {
        Model.LayoutTag tag = model.layoutTag(q.longParam("layoutTagId", 0));
        if (tag == null) {
            return fail(1, "栏目不存在");
        }
        Model.Warehouse station = model.warehouse(tag.warehouseId);
        List<Model.Product> all = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (station != null && !station.productIds.contains(p.productId)) continue;
            for (Long c : tag.categoryIds) {
                if (model.categoryUnder(p.categoryId, c)) {
                    all.add(p);
                    break;
                }
            }
        }
        return ok(obj("layoutTagProductsData",
                obj("data", Shapes.goodItems(model, page(all, q.intParam("currentPage", 1))))));
    }

    static <T> List<T> page(List<T> all, int currentPage) {
        int from = Math.max(0, (currentPage - 1) * PAGE_SIZE);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- categories tab ----

    /**
     * CategoryData (no envelope): menu (level 1) → titles (level 2) → items (level 3); for the
     * city station a substationType names, its own first-level categories only.
     */
    static Object categories(StubServer.Request q, Model model) {
        Model.Warehouse station = model.warehouseByType(q.has("substationType") ? q.intParam("substationType", 0) : null);
        List<Object> menus = new ArrayList<>();
        for (Model.Category top : model.childCategories(0)) {
            if (station != null && !station.categoryIds.contains(top.id)) continue;
            List<Object> titles = new ArrayList<>();
            int serial = 0;
            for (Model.Category second : model.childCategories(top.id)) {
                List<Object> items = new ArrayList<>();
                for (Model.Category third : model.childCategories(second.id)) {
                    items.add(obj("categoryTagId", third.id, "categoryTagName", third.name,
                            "categoryId", third.id, "categoryName", third.name,
                            "categoryIds", String.valueOf(third.id),
                            "picPath", third.pic, "picPath1", third.pic, "subStationPic", third.pic));
                }
                titles.add(obj("categoryTagId", second.id, "categoryTagName", second.name,
                        "categoryId", second.id, "categoryName", second.name,
                        "categoryTagCode", String.valueOf(second.id), "fcategoryTagId", top.id,
                        "picPath", second.pic, "serialNum", ++serial, "source", 0, "status", 1,
                        "isBrand", false, "categoryTags", items));
            }
            menus.add(obj("categoryTagId", top.id, "categoryTagName", top.name, "categoryTags", titles));
        }
        return obj("categoryTags", menus);
    }

    /**
     * HttpResult<ForumCategoryData>: categoryTagId among the tags of its level (0 = the first
     * level), each with two levels below it; the callers pick the requested tag out of the list.
     */
    static Object categoryTags(StubServer.Request q, Model model) {
        long id = q.longParam("categoryTagId", 0);
        Model.Category tag = id == 0 ? null : model.category(id);
        if (id != 0 && tag == null) {
            return fail(1, "分类不存在");
        }
        return ok(obj("categoryTags", forumCategories(model, tag == null ? 0 : tag.parentId, 3)));
    }

    private static List<Object> forumCategories(Model model, long parent, int depth) {
        List<Object> list = new ArrayList<>();
        int serial = 0;
        for (Model.Category c : model.childCategories(parent)) {
            list.add(obj("categoryTagId", c.id, "categoryTagName", c.name,
                    "categoryId", c.id, "categoryName", c.name,
                    "categoryIds", String.valueOf(c.id), "categoryTagCode", String.valueOf(c.id),
                    "fcategoryTagId", parent, "picPath", c.pic, "serialNum", ++serial,
                    "source", 0, "status", 1, "isChecked", 0,
                    "categoryTags", depth > 1 ? forumCategories(model, c.id, depth - 1) : new ArrayList<Object>()));
        }
        return list;
    }

    // ---- cart tab ----

    /**
     * HttpResult<CartOrderData>: the member's cart lines of one brand (cType = brandId; 0 = the
     * brand added to last), the brand heads, and theLast = that brand.
     */
    static Object cart(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        List<Model.CartLine> lines = model.cartOf(member.memberId);
        // 除去失效的: a line whose product is off the shelf is left out
        lines.removeIf(c -> model.product(c.productId) == null || model.product(c.productId).status != 2);
        lines.sort(Comparator.comparingLong((Model.CartLine c) -> c.addedAt).reversed());
        Map<Long, Model.Shop> brands = new LinkedHashMap<>();
        for (Model.CartLine line : lines) {
            Model.Product p = model.product(line.productId);
            Model.Shop shop = p == null ? null : model.shop(p.shopId);
            if (shop != null && !brands.containsKey(shop.brandId)) {
                brands.put(shop.brandId, shop);
            }
        }
        long theLast = brands.isEmpty() ? 0 : brands.keySet().iterator().next();
        long brandId = q.longParam("cType", 0);
        if (brandId == 0) {
            brandId = theLast;
        }
        List<Object> heads = new ArrayList<>();
        for (Model.Shop shop : brands.values()) {
            heads.add(obj("brandId", shop.brandId, "brandName", shop.brandName, "brandLogo", shop.logo));
        }
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (Model.CartLine line : lines) {
            Model.Product p = model.product(line.productId);
            Model.Shop shop = p == null ? null : model.shop(p.shopId);
            if (shop == null || shop.brandId != brandId) continue;
            count += line.num;
            items.add(cartItem(model, member, line, p, shop));
        }
        Map<String, Object> order = obj("purchaseOrderItems", items, "notificationNum", count,
                "poiList", new ArrayList<Object>());
        return ok(obj("order", order, "purchaseOrderId", member.memberId, "heads", heads, "theLast", theLast));
    }

    /** entity.cart.PurchaseOrder of one single-product cart line; prices in fen, as the entity reads them. */
    static Map<String, Object> cartItem(Model model, Model.Member member, Model.CartLine line,
                                        Model.Product p, Model.Shop shop) {
        int unit = line.adjustedPrice > 0 ? line.adjustedPrice : model.unitPrice(p, line.skuId);
        Model.Sku sku = model.sku(p, line.skuId);
        List<Object> products = new ArrayList<>();
        products.add(obj("purchaseOrderItemId", line.itemId,
                "purchaseOrderId", member.memberId,
                "orderItemProductId", line.itemId,
                "productId", p.productId,
                "productCode", p.code,
                "productName", p.name,
                "productNum", line.num,
                "productPic", p.pic,
                "productPrice", unit * 100,
                "realUnitPrice", unit * 100,
                "realUnitPriceAndInstal", unit * 100,
                "realTotalPrice", unit * line.num * 100,
                "productMinutiaId", line.skuId,
                "supplierId", p.shopId,
                "brandName", shop.brandName,
                // sku: the minutia ids of the chosen SKU (as the SKU window's minutias carry them)
                "sku", sku == null ? null : String.valueOf(sku.skuId),
                "skuBrief", sku == null ? null : sku.name,
                "selected", line.selected ? 1 : 0,
                "isSelected", line.selected,
                "itemProductStatus", 1,
                // 调价: the member's switch (the Mine tab's 调价) lets him adjust his cart's lines
                "isPriceAdjustment", member.isShowChangePrice,
                "beginOrderNum", p.beginOrderNum));
        return obj("num", line.num,
                "orderItemName", p.name,
                "orderItemType", 0,
                "purchaseOrderId", member.memberId,
                "purchaseOrderItemId", line.itemId,
                "isSelected", line.selected,
                "realUnitPrice", unit * line.num * 100,
                "orderItemProducts", products);
    }

    /**
     * HttpResult<CollectionSimilarData>: best sellers on sale, not already in the member's cart
     * nor the product asked about (productId).
     */
    static Object recommend(StubServer.Request q, Model model) {
        Model.Member member = q.optionalMember(model);
        long asked = q.longParam("productId", 0);
        List<Model.Product> list = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (p.status != 2 || p.productId == asked) continue;
            boolean inCart = false;
            if (member != null) {
                for (Model.CartLine c : model.cartOf(member.memberId)) {
                    if (c.productId == p.productId) inCart = true;
                }
            }
            if (!inCart) list.add(p);
        }
        list.sort(Comparator.comparingInt((Model.Product p) -> p.sold).reversed());
        return ok(obj("similarProducts", Shapes.productBeans(model, list)));
    }

    // ---- Mine tab ----

    /**
     * HttpResult<PersonalCenterInfo> (+ companyTypeCode outside data): counters and switches of the
     * session's member; a guest (no session) gets the guest page; a wrong session gets 101.
     */
    static Object personalCenter(StubServer.Request q, Model model) {
        Model.Member m = q.optionalMember(model);
        List<Model.Product> similar = new ArrayList<>(model.products);
        similar.removeIf(p -> p.status != 2);
        similar.sort(Comparator.comparingInt((Model.Product p) -> p.sold).reversed());
        List<Object> recharges = new ArrayList<>();
        for (Model.VoucherRecharge v : model.voucherRecharges) {
            recharges.add(obj("denomination", v.denomination, "payAmountString", String.valueOf(v.payAmount)));
        }
        Map<String, Object> info = obj("similarProducts", Shapes.productBeans(model, similar),
                "voucherRecharges", recharges,
                "receiverId", model.service.id, "receiverName", model.service.name,
                "receiverCurrentId", model.service.currentId, "receiverCurrentName", model.service.currentName,
                "accountType", 0);
        if (m == null) {
            return ok(info);
        }
        long id = m.memberId;
        info.put("accountType", m.accountType);
        info.put("watingPayCount", model.countOrders(id, 1));
        info.put("waitingConsignCount", model.countOrders(id, 2));
        info.put("watingGoodsCount", model.countOrders(id, 3));
        info.put("receiptCount", model.countOrders(id, 4));
        info.put("orderCount", model.countOrders(id, 0));
        info.put("productCount", model.countCollects(id, "product"));
        info.put("shopCount", model.countCollects(id, "shop"));
        info.put("historyCount", model.countHistory(id));
        // a dealer's 内部订单 and 外部订单: the orders its two lists show (they ask needChangePrice 3 and 1)
        info.put("internalOrderCount", model.orders.stream().filter(o -> o.memberId == id && o.needChangePrice == 3).count());
        info.put("externalOrderCount", model.orders.stream().filter(o -> o.memberId == id && o.needChangePrice == 1).count());
        // the badges of 我的抵用券 and 我的满减券: the lists they open ask voucherType 0 and 2
        info.put("voucherCount", VipEndpoints.unused(model, m, 0).size());
        info.put("voucherCount1", VipEndpoints.unused(model, m, 2).size());
        // the member's switches: which entries of the Mine tab it shows
        info.put("viewWallet", m.viewWallet);
        info.put("viewVoucher", m.viewVoucher);
        info.put("viewCashCoupon", m.viewCashCoupon);
        info.put("viewFullminusCoupon", m.viewFullminusCoupon);
        info.put("canBackCashVoucher", m.canBackCashVoucher);
        info.put("brandVoucherShow", m.brandVoucherShow);
        info.put("issueVoucher", m.issueVoucher);
        info.put("activateVoucher", m.activateVoucher);
        info.put("writeOffBrandVoucherShow", m.writeOffBrandVoucherShow);
        info.put("viewReport", m.viewReport);
        info.put("inviteDistributors", m.inviteDistributors);
        info.put("intendedCustomer", m.intendedCustomer);
        info.put("sunflowerMember", m.sunflowerMember);
        info.put("sendRedPacketShow2", m.sendRedPacketShow2);
        info.put("tumallShow", m.tumallShow);
        info.put("experienceShopShow", m.experienceShopShow);
        info.put("nowHomeShow", m.nowHomeShow);
        info.put("friendFunctionShow", m.friendFunctionShow);
        info.put("activeSuperMan", m.activeSuperMan);
        info.put("voucherActiveSuperMan", m.voucherActiveSuperMan);
        info.put("offLineactiveSuperMan", m.offLineactiveSuperMan);
        info.put("walletActiveSuperMan", m.walletActiveSuperMan);
        info.put("sendCashShow", m.sendCashShow);
        info.put("sendRedPacketShow1", m.sendRedPacketShow1);
        info.put("sendCashVoucherShow", m.sendCashVoucherShow);
        info.put("sendCashPackageShow", m.sendCashPackageShow);
        info.put("friendWalletShow", m.friendWalletShow);
        Map<String, Object> answer = ok(info);
        answer.put("companyTypeCode", model.companyTypeCode);
        return answer;
    }

    /** HttpResult<MemberData>: the session's member with counters. */
    static Object memberInfo(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(Shapes.memberData(model, m, false));
    }

    // ---- city station ----

    /** HttpResult<WarehouseInfo>: the city station serving the located city. */
    static Object warehouseByLocation(StubServer.Request q, Model model) {
        q.optionalMember(model);
        Model.Warehouse w = model.warehouseByName(q.param("location"));
        if (w == null) {
            return fail(1, "当前城市暂未开通城市站");
        }
        return ok(obj("warehouse", Shapes.cityMapInfo(w)));
    }

    /** HttpResult<HomeSelectCityData>: the city stations grouped by the pinyin's first letter. */
    static Object cityStations(StubServer.Request q, Model model) {
        Map<String, List<Object>> groups = new TreeMap<>();
        for (Model.Warehouse w : model.warehouses) {
            String letter = w.pinyin == null || w.pinyin.isEmpty() ? "#" : w.pinyin.substring(0, 1).toUpperCase();
            List<Object> list = groups.get(letter);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(letter, list);
            }
            list.add(Shapes.cityMapInfo(w));
        }
        return ok(obj("city", groups, "recruitment_head", "城市站火热招募中", "recruitment_foot", "更多城市即将开通"));
    }

    /** HttpResult<MemberData>: moves the member to the chosen city station. */
    static Object selectCity(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Warehouse w = model.warehouse(q.longParam("member.companyCityId", 0));
        if (w == null) {
            w = model.warehouseByName(q.param("member.companyCity"));
        }
        if (w == null) {
            return fail(1, "城市站不存在");
        }
        m.warehouseId = w.warehouseId;
        m.warehouseName = w.warehouseName;
        m.companyCity = w.warehouseName;
        m.companyCityId = w.warehouseId;
        m.city = w.warehouseName;
        return ok(Shapes.memberData(model, m, false));
    }
}
