// Stand-in for the shop's backend: builds the JSON shapes of the app's shared entities (GoodItem,
// ProductBean, Member, MemberData, CityMapInfo, AdvertisingItem) from model rows. Names are the
// entities' Java field names, which is what the app's Gson reads.
package com.ralsatro.searchs.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.ralsatro.searchs.stub.Envelope.obj;

public final class Shapes {

    private static final Gson GSON = new Gson();

    private Shapes() {
    }

    private static String categoryName(Model model, long id) {
        Model.Category c = model.category(id);
        return c == null ? "" : c.name;
    }

    private static long parentId(Model model, long id) {
        Model.Category c = model.category(id);
        return c == null ? 0 : c.parentId;
    }

    /** entity.good.GoodItem; prices in fen, as the entity reads them. */
    public static Map<String, Object> goodItem(Model model, Model.Product p) {
        Model.Category top = model.topCategory(p.categoryId);
        return obj("productId", p.productId,
                "productName", p.name,
                "productPic", p.pic,
                "picAddress", p.pic,
                "productPrice", p.price * 100,
                "promotionPrice", p.promotionPrice * 100,
                "memberShipPrice", p.memberShipPrice * 100,
                // the cards' 会员价 outside a promotion
                "voucherDiscountPrice", p.memberShipPrice * 100,
                // 2 = 促销, as the cards read it
                "promoteSales", p.promotionPrice > 0 ? 2 : 0,
                "categoryName", categoryName(model, p.categoryId),
                "category2Name", categoryName(model, parentId(model, p.categoryId)),
                "category1Id", top == null ? 0 : top.id,
                "supplierId", p.shopId,
                "salesStatus", 1,
                "displayNum", p.sold,
                "targetId", p.productId,
                "targetName", p.name);
    }

    /** entity.product.ProductBean; prices in fen, as the entity reads them. */
    public static Map<String, Object> productBean(Model model, Model.Product p) {
        Model.Shop shop = model.shop(p.shopId);
        Model.Category top = model.topCategory(p.categoryId);
        long parent = parentId(model, p.categoryId);
        Map<String, Object> m = obj("productId", p.productId,
                "productCode", p.code,
                "productName", p.name,
                "productPic", p.pic,
                "productPrice", p.price * 100,
                "promotionPrice", p.promotionPrice * 100,
                "isPromotion", p.promotionPrice > 0 ? 1 : 0,
                "promoteSales", p.promotionPrice > 0 ? 2 : 0,
                "memberShipPrice", p.memberShipPrice * 100,
                // the cards' 会员价 outside a promotion
                "voucherDiscountPrice", p.memberShipPrice * 100,
                "categoryId", p.categoryId,
                "categoryName", categoryName(model, p.categoryId),
                "category2Id", parent,
                "category1Id", top == null ? 0 : top.id,
                "soldNum", p.sold,
                "displaySoldNum", p.sold,
                "status", 1,
                "hasShelve", true,
                "beginOrderNum", p.beginOrderNum,
                "isNeedMOQMultiple", p.isNeedMOQMultiple,
                // 出样: how many offline stores show it
                "isDisplaySampleNum", model.storesWith(p.productId).size(),
                "commonSupplyCycle", p.commonSupplyCycle,
                "supplierId", p.shopId,
                "sku", p.skus.isEmpty() ? null : p.skus.get(0).name);
        if (shop != null) {
            m.put("supplierName", shop.name);
            m.put("brandId", shop.brandId);
            m.put("brandName", shop.brandName);
            m.put("brandLogo", shop.logo);
        }
        return m;
    }

    /** entity.personal.Member: the account without its password, token and sign. */
    public static JsonObject member(Model.Member m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.remove("password");
        o.remove("token");
        o.remove("sign");
        o.remove("walletBalance");
        o.remove("accountType");
        return o;
    }

    /**
     * entity.personal.MemberData; with the session's token and sign when withSession (login,
     * register). collectCounts = products, shops, designs; orderCounts = 待付款, 待发货, 待收货, 已完成.
     */
    public static Map<String, Object> memberData(Model model, Model.Member m, boolean withSession) {
        return obj("member", member(m),
                "token", withSession ? m.token : null,
                "sign", withSession ? m.sign : null,
                "collectCounts", Arrays.asList(model.countCollects(m.memberId, "product"),
                        model.countCollects(m.memberId, "shop"), model.countCollects(m.memberId, "design")),
                "orderCounts", Arrays.asList(model.countOrders(m.memberId, 1), model.countOrders(m.memberId, 2),
                        model.countOrders(m.memberId, 3), model.countOrders(m.memberId, 4)),
                "pics", new ArrayList<String>());
    }

    /** entity.member.CityMapInfo */
    public static Map<String, Object> cityMapInfo(Model.Warehouse w) {
        return obj("warehouseId", w.warehouseId, "warehouseName", w.warehouseName, "mPinyin", w.pinyin);
    }

    /** entity.advertise.AdvertisingItem */
    public static Map<String, Object> advertisingItem(Model.Advert a) {
        return obj("advertisingItemId", a.advertId,
                "advertisingId", a.advertId,
                "advertisingItemName", a.name,
                "advertisingName", a.name,
                "advertisingItemPic", a.pic,
                "advertisingItemPic1", a.pic,
                "advertisingImage", a.pic,
                "advertisingItemURL", a.url,
                "url", a.url,
                "advertisingDataType", a.type);
    }

    public static List<Object> goodItems(Model model, List<Model.Product> products) {
        List<Object> list = new ArrayList<>();
        for (Model.Product p : products) {
            list.add(goodItem(model, p));
        }
        return list;
    }

    public static List<Object> productBeans(Model model, List<Model.Product> products) {
        List<Object> list = new ArrayList<>();
        for (Model.Product p : products) {
            list.add(productBean(model, p));
        }
        return list;
    }
}
