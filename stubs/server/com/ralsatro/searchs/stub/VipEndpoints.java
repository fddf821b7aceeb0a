// Stand-in for the shop's backend: super-VIP membership (cards, coin orders, records), my vouchers,
// voucher activation by code, and the voucher packages bought through a coin order.
package com.ralsatro.searchs.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;
import static com.ralsatro.searchs.stub.Envelope.okMessage;

final class VipEndpoints {

    /** voucherType of the super-VIP cards; also the coin-order type of a VIP purchase. */
    static final int TYPE_VIP = 50;
    /** Coin-order type of a brand voucher. */
    static final int TYPE_BRAND_VOUCHER = 60;
    /** voucherType of the voucher packages on the buy-vouchers screen. */
    static final int TYPE_VOUCHER = 2;
    /** voucherType of the 现金券: the list the Mine tab opens as 现金券 list (我的券包, MyCashListActivity). */
    static final int TYPE_CASH_COUPON = 4;
    /** voucherType of the membership cards (会员卡) and of the red packets (亲友红包). */
    static final int TYPE_VIP_CARD = 3;
    static final int TYPE_RED_PACKET = 5;

    static final long DAY = 24L * 60 * 60 * 1000;

    /** A card or voucher package on sale; days = VIP days a VIP card gives. */
    static final class Card {
        long voucherRechargeId;
        int voucherType;
        String name;
        int payAmount;
        int denomination;
        int days;

        Card(long id, int voucherType, String name, int payAmount, int denomination, int days) {
            this.voucherRechargeId = id;
            this.voucherType = voucherType;
            this.name = name;
            this.payAmount = payAmount;
            this.denomination = denomination;
            this.days = days;
        }
    }

    /** The cards on sale of each model (kept beside the model, seeded with it). */
    private static final Map<Model, List<Card>> CARDS = Collections.synchronizedMap(new WeakHashMap<Model, List<Card>>());

    /** Member activation codes of each model: code → VIP days; a used code is removed. */
    private static final Map<Model, Map<String, Integer>> CODES = Collections.synchronizedMap(new WeakHashMap<Model, Map<String, Integer>>());

    private VipEndpoints() {
    }

    static void register(StubServer s) {
        s.get("superMemberInfo.action", VipEndpoints::superMember);
        s.get("voucherRecharge.action", VipEndpoints::cards);
        s.get("insertYakoolCoinOrder.action", VipEndpoints::createOrder);
        s.get("superMemberAppAlipay.action", WalletEndpoints::alipayForOrder);
        s.get("superMemberAppWeChatPay.action", WalletEndpoints::weChatPayForOrder);
        s.get("myVouchersJSON.action", VipEndpoints::myVouchers);
        s.get("activeVoucher.action", VipEndpoints::activate);
        s.get("voucherActiveDetailed.action", VipEndpoints::activationDetail);
        s.get("voucherUseDetailedJSON.action", VipEndpoints::voucherDetail);
        s.get("listStatisticsVoucherBatchsJSON.action", VipEndpoints::batches);
        s.get("listVoucherBatchs.action", VipEndpoints::batches);
        s.get("voucherInfo.action", VipEndpoints::batchInfo);
        s.get("addIssuingVoucherOrders.action", VipEndpoints::issue);
        s.get("obtainVoucherAddressJSON.action", VipEndpoints::issueAddress);
        s.get("listVouchers.action", VipEndpoints::issued);
        s.get("listYakoolCoinOrdersForEpf.action", VipEndpoints::memberRecords);
        s.get("verifyActivationCodeJSON.action", VipEndpoints::activateMember);
        s.get("listBrandVouchersJSON.action", VipEndpoints::brandVouchers);
        s.get("buyBrandVoucherJSON.action", VipEndpoints::buyBrandVoucher);
        s.get("listYakoolCoinOrdersByOrdererIdJSON.action", (q, model) -> myBrandVouchers(q, model, false));
        s.get("listYakoolCoinOrdersBySupplierIdJSON.action", (q, model) -> myBrandVouchers(q, model, true));
        s.get("cancleYakoolCoinOrderJSON.action", VipEndpoints::cancelBrandVoucher);
        s.get("writeOffYakoolCoinOrderJSON.action", VipEndpoints::writeOff);
        s.get("cashCouponJSON.action", VipEndpoints::cashCoupons);
        s.get("selectStoresByBrandVoucherJSON.action", VipEndpoints::acceptingStores);
    }

    static List<Card> cards(Model model) {
        List<Card> list = CARDS.get(model);
        if (list == null) {
            list = new ArrayList<>();
            list.add(new Card(5001, TYPE_VIP, "超级会员月卡", 30, 0, 30));
            list.add(new Card(5002, TYPE_VIP, "超级会员年卡", 298, 0, 365));
            list.add(new Card(2001, TYPE_VOUCHER, "100元抵用券", 90, 100, 0));
            list.add(new Card(2002, TYPE_VOUCHER, "500元抵用券", 420, 500, 0));
            CARDS.put(model, list);
        }
        return list;
    }

    static Model.BrandVoucher brandVoucher(Model model, long id) {
        for (Model.BrandVoucher b : model.brandVouchers) {
            if (b.brandVoucherId == id) return b;
        }
        return null;
    }

    /** A merchant's voucher batch: num vouchers of voucherAmount (fen) for orders from limitAmount (fen). */
    static final class Batch {
        long voucherBatchId;
        long ownerId;
        int kind;
        String description;
        long voucherAmount;
        long limitAmount;
        int num;
        long createTimestamp;
        /** The valid times of the vouchers it issues. */
        long beginTimestamp;
        long endTimestamp;
        /** The vouchers issued from the batch, and when each was issued. */
        List<Long> voucherIds = new ArrayList<>();
        List<Long> issuedAt = new ArrayList<>();
    }

    private static final Map<Model, List<Batch>> BATCHES = Collections.synchronizedMap(new WeakHashMap<Model, List<Batch>>());

    static List<Batch> batches(Model model) {
        List<Batch> list = BATCHES.get(model);
        if (list == null) {
            list = new ArrayList<>();
            Batch b = new Batch();
            b.voucherBatchId = 96001;
            b.ownerId = 10001;
            b.kind = 2;
            b.description = "新客50元抵用券";
            b.voucherAmount = 5000;
            b.limitAmount = 50000;
            b.num = 100;
            b.createTimestamp = 1767225600000L;
            b.beginTimestamp = 1767225600000L;
            b.endTimestamp = 1798718400000L;
            list.add(b);
            BATCHES.put(model, list);
        }
        return list;
    }

    /** The owner's name and address last issued to each phone: name + the nine address fields. */
    private static final Map<Model, Map<String, String[]>> ISSUE_ADDRESSES = Collections.synchronizedMap(new WeakHashMap<Model, Map<String, String[]>>());

    static Map<String, String[]> issueAddresses(Model model) {
        Map<String, String[]> map = ISSUE_ADDRESSES.get(model);
        if (map == null) {
            map = new java.util.HashMap<>();
            ISSUE_ADDRESSES.put(model, map);
        }
        return map;
    }

    static Map<String, Integer> codes(Model model) {
        Map<String, Integer> codes = CODES.get(model);
        if (codes == null) {
            codes = new java.util.LinkedHashMap<>();
            codes.put("VIP2026ACTIVATE01", 365);
            codes.put("VIP2026ACTIVATE02", 30);
            CODES.put(model, codes);
        }
        return codes;
    }

    static Card card(Model model, long id) {
        for (Card c : cards(model)) {
            if (c.voucherRechargeId == id) return c;
        }
        return null;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** The member's paid VIP orders, oldest first. */
    static List<Model.CoinOrder> vipOrders(Model model, Model.Member m) {
        List<Model.CoinOrder> list = new ArrayList<>();
        for (Model.CoinOrder o : model.coinOrders) {
            if (o.type == TYPE_VIP && o.ordererId == m.memberId && o.status == 1) list.add(o);
        }
        list.sort((a, b) -> Long.compare(a.createTimestamp, b.createTimestamp));
        return list;
    }

    /** When the member's VIP ends: each paid card adds its days from its payment or the end before; 0 = never VIP. */
    static long vipEnd(Model model, Model.Member m) {
        long end = 0;
        for (Model.CoinOrder o : vipOrders(model, m)) {
            end = Math.max(end, o.createTimestamp) + o.quantity * DAY;
        }
        return end;
    }

    /** HttpResult<SuperVipData>: the member, the VIP records, and the end date while VIP lasts. */
    static Object superMember(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> records = new ArrayList<>();
        for (Model.CoinOrder o : vipOrders(model, m)) {
            records.add(obj("createTimestamp", o.createTimestamp, "totalAmount", o.totalAmount,
                    "totalAmountString", WalletEndpoints.yuan(o.totalAmount),
                    "sourceString", o.description, "statusString", "已支付"));
        }
        long end = vipEnd(model, m);
        boolean active = end > System.currentTimeMillis();
        return ok(obj("member", obj("memberId", m.memberId, "customerName", m.customerName, "portrait", m.portrait),
                "yakoolCoinOrderList", records,
                "failureTimestamp", active ? end : 0L,
                "failureTimestampStr", active ? date(end) + "到期" : "",
                "supermanRights", "upload/vip/rights.png"));
    }

    /** HttpResult<VoucherRechargeBean>: the cards of the voucherType asked for, each with its 套餐说明 where the model holds one. */
    static Object cards(StubServer.Request q, Model model) {
        int type = q.intParam("voucherType", 0);
        List<Object> daily = new ArrayList<>();
        for (Card c : cards(model)) {
            if (c.voucherType != type) continue;
            daily.add(obj("voucherRechargeId", c.voucherRechargeId, "voucherType", c.voucherType,
                    "voucherTypeString", c.name, "voucherTypeColor", "e53935",
                    "payAmount", c.payAmount, "payAmountString", String.valueOf(c.payAmount),
                    "denomination", c.denomination,
                    "activityAmount", 0, "activityAmountString", "",
                    "activityAmountPerMonthString", c.days > 0 ? String.valueOf(c.payAmount * 30 / c.days) : "",
                    "rechargeContent", model.vipCardTips.get(c.voucherRechargeId)));
        }
        return ok(obj("dailyUseRange", "全场通用", "daily", daily));
    }

    /** HttpResult<YakoolCoinOrderBean>: an unpaid coin order for num of a card. */
    static Object createOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Card c = card(model, q.longParam("voucherRechargeId", 0));
        int num = q.intParam("num", 1);
        if (c == null || c.voucherType != q.intParam("voucherType", -1)) {
            return fail(1, "套餐不存在");
        }
        if (num < 1) {
            return fail(1, "数量不正确");
        }
        Model.CoinOrder o = new Model.CoinOrder();
        o.yakoolCoinOrderId = model.newId();
        o.ordererId = m.memberId;
        o.targetId = m.memberId;
        o.activatorId = q.longParam("scanmid", 0);
        o.type = c.voucherType;
        o.totalAmount = (long) c.payAmount * num;
        o.quantity = c.voucherType == TYPE_VIP ? (long) c.days * num : num;
        o.description = c.name + (num > 1 ? " x" + num : "");
        o.createTimestamp = System.currentTimeMillis();
        model.coinOrders.add(o);
        return ok(obj("yakoolCoinOrderId", String.valueOf(o.yakoolCoinOrderId),
                "yakoolCoinOrder", obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "ordererId", o.ordererId,
                        "totalAmount", (double) o.totalAmount, "totalAmountString", WalletEndpoints.yuan(o.totalAmount),
                        "orderDescription", o.description, "quantity", o.quantity, "status", o.status,
                        "type", o.type, "createTimestamp", o.createTimestamp)));
    }

    /**
     * One CouponData, amounts in fen: status 2 unused, 1 used; stautsDescription 0 unused, 1 used,
     * 2 past its end, 3 not yet activated.
     */
    static Map<String, Object> coupon(Model.Voucher v) {
        boolean ended = v.endTimestamp > 0 && v.endTimestamp < System.currentTimeMillis();
        return obj("voucherId", v.voucherId, "voucherNo", "V" + v.voucherId,
                "voucherAmount", v.amount * 100, "leftAmount", v.status == 0 ? v.amount * 100 : 0,
                "status", v.status == 0 ? 2 : 1, "stautsDescription", v.memberId == 0 ? 3 : v.status == 1 ? 1 : ended ? 2 : 0,
                "type", v.type, "voucherType", 0, "voucherTypeName", v.name == null ? "抵用券" : v.name, "description201118", "全场通用",
                "kindColor", "fff3e0", "kindFontColor", "e53935", "kindPic", "upload/voucher/kind-0.png",
                "beginTimestamp", v.beginTimestamp, "endTimestamp", v.endTimestamp,
                "endTimestampShow", v.endTimestamp > 0 ? date(v.endTimestamp) : "",
                "activatorId", v.memberId, "telephone", v.telephone, "checkStatus", v.checked ? 1 : 0);
    }

    /**
     * HttpResult<CouponBean>: the member's vouchers of the voucherType asked, those for the member's
     * phone not yet activated, and those the member sent on (status 51, the friend's account), unused first.
     */
    static Object myVouchers(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("voucherType", 0);
        List<Model.Voucher> mine = new ArrayList<>();
        for (Model.Voucher v : model.vouchers) {
            boolean forMe = v.memberId == 0 ? v.telephone != null && v.telephone.equals(m.telephone) : v.memberId == m.memberId;
            if (v.type == type && (forMe || v.fromMemberId == m.memberId)) mine.add(v);
        }
        mine.sort((a, b) -> Integer.compare(a.status, b.status));
        List<Object> list = new ArrayList<>();
        for (Model.Voucher v : mine) {
            Map<String, Object> c = coupon(v);
            Model.Member friend = model.memberById(v.memberId);
            if (v.fromMemberId == m.memberId && friend != m) {
                c.put("status", 51);
                c.put("telephone", friend == null ? "" : friend.telephone);
            }
            list.add(c);
        }
        Map<String, Object> bean = obj("vouchers", list);
        // the main screen's start pop-ups: each slot holding a message to this member
        for (Model.PopupMessage p : model.popupMessages) {
            if (p.memberId == 0 || p.memberId == m.memberId) {
                bean.put(p.slot, obj("messageId", p.messageId, "messageContent", p.messageContent, "eventId", p.eventId,
                        "eventName", p.eventName, "eventPic", p.eventPic,
                        "commercePrice", p.commercePrice, "postCouponPrice", p.postCouponPrice));
            }
        }
        return ok(bean);
    }

    /**
     * HttpResult<CouponDetailsBean>: one of the member's vouchers, or one issued from the member's
     * batch to activatorId; one spent on an order has that use as the record (fen): the order and when.
     */
    static Object voucherDetail(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long id = q.longParam("voucherId", 0);
        for (Model.Voucher v : model.vouchers) {
            if (v.voucherId != id) continue;
            boolean issued = false;
            for (Batch b : batches(model)) {
                if (b.ownerId == m.memberId && b.voucherIds.contains(v.voucherId) && q.longParam("activatorId", -1) == v.memberId) issued = true;
            }
            if (v.memberId != m.memberId && !issued) continue;
            Model.Member owner = model.memberById(v.memberId);
            List<Object> records = new ArrayList<>();
            if (v.orderId != 0) {
                records.add(obj("voucherId", v.voucherId, "memberId", v.memberId, "memberName", owner == null ? "" : owner.customerName,
                        "beforeChangedAmount", v.amount * 100, "changedAmount", v.amount * 100, "endChangedAmount", 0,
                        "changeAmountShow", "-" + v.amount, "source", 1, "targetDescribe", "订单抵扣",
                        "targetId", v.orderId, "createTimestamp", v.usedTimestamp));
            }
            Map<String, Object> coupon = coupon(v);
            coupon.put("plainCode", "V" + v.voucherId);
            if (v.secretCode != null) coupon.put("secretCodeShow", v.secretCode);
            return ok(obj("voucher", coupon, "orderVoucherUsedRecords", records));
        }
        return fail(1, "抵用券不存在");
    }

    /** HttpResult: gives the not yet activated voucher with this code and phone to the member. */
    static Object activate(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String code = q.param("secretCode", "").trim();
        String phone = q.param("telephone", "").trim();
        for (Model.Voucher v : model.vouchers) {
            if (code.equalsIgnoreCase(v.secretCode == null ? "" : v.secretCode)) {
                if (v.memberId != 0) {
                    return fail(1, "该激活码已被使用");
                }
                if (!phone.equals(v.telephone)) {
                    return fail(1, "手机号与激活码不匹配");
                }
                v.memberId = m.memberId;
                return okMessage("激活成功", null);
            }
        }
        return fail(1, "激活码不存在");
    }

    /** HttpResult<VoucherActivationData>: a voucher for the member's phone not yet activated, and the shops that activate it. */
    static Object activationDetail(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long id = q.longParam("voucherId", 0);
        for (Model.Voucher v : model.vouchers) {
            if (v.voucherId != id || v.memberId != 0 || v.telephone == null || !v.telephone.equals(m.telephone)) continue;
            List<Object> shops = new ArrayList<>();
            for (Model.Member keeper : model.members) {
                Model.Shop shop = model.shop(keeper.supplierShopId);
                if (shop != null) shops.add(obj("account", shop.name, "companyPhone", keeper.telephone));
            }
            Map<String, Object> coupon = coupon(v);
            coupon.put("secretCode", v.secretCode);
            return ok(obj("voucher", coupon, "activeMembers", shops));
        }
        return fail(1, "抵用券不存在");
    }

    // ---- member centre ----

    /**
     * HttpResult<CoinOrderBean>: the member's VIP orders (source 0 bought, 1 by code), when VIP ends, and the
     * recommended products: the hot ones on sale with a member price, best-selling first.
     */
    static Object memberRecords(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> list = new ArrayList<>();
        for (Model.CoinOrder o : model.coinOrders) {
            if (o.type != TYPE_VIP || o.ordererId != m.memberId) continue;
            list.add(obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "productId", o.yakoolCoinOrderId,
                    "createTimestamp", o.createTimestamp, "source", o.totalAmount == 0 ? 1 : 0,
                    "status", o.status, "totalAmount", (double) o.totalAmount));
        }
        Collections.reverse(list);
        List<Model.Product> recommended = new ArrayList<>();
        for (Model.Product p : model.products) {
            if (p.hot && p.status == 2 && p.memberShipPrice > 0) recommended.add(p);
        }
        recommended.sort((a, b) -> Integer.compare(b.sold, a.sold));
        long end = vipEnd(model, m);
        return ok(obj("yakoolCoin", obj("validateTimeStamp", end > System.currentTimeMillis() ? end : 0L),
                "listYakoolCoinOrders", obj("data", list),
                "headImg", "", "recommendProducts", Shapes.productBeans(model, recommended)));
    }

    /** HttpResult<MemberData>: an unused activation code makes the member VIP for its days. */
    static Object activateMember(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String code = q.param("activationCode", "").trim();
        Integer days = codes(model).remove(code);
        if (days == null) {
            return fail(1, "激活码无效或已被使用");
        }
        Model.CoinOrder o = new Model.CoinOrder();
        o.yakoolCoinOrderId = model.newId();
        o.ordererId = m.memberId;
        o.targetId = m.memberId;
        o.type = TYPE_VIP;
        o.quantity = days;
        o.status = 1;
        o.description = "激活码开通";
        o.createTimestamp = System.currentTimeMillis();
        model.coinOrders.add(o);
        m.memberLevel = 1;
        return ok(Shapes.memberData(model, m, false));
    }

    // ---- brand vouchers ----

    static Map<String, Object> brandVoucherJson(Model model, Model.BrandVoucher b) {
        Model.Shop shop = model.shop(b.shopId);
        return obj("brandVoucherId", b.brandVoucherId, "brandName", shop == null ? "" : shop.brandName,
                "brandVoucherContent", b.content, "memberIdStr", String.valueOf(b.shopId),
                "kindColor", "fff3e0", "kindFontColor", "e53935", "kindPic", shop == null ? "" : shop.logo,
                "priceToBePaid", b.price * 100);
    }

    /** HttpResult<BrandVoucherListData>: the brand vouchers of a shop (supplierId) or of a brand. */
    static Object brandVouchers(StubServer.Request q, Model model) {
        q.optionalMember(model);
        long supplierId = q.longParam("supplierId", 0);
        long brandId = q.longParam("brandId", 0);
        List<Object> list = new ArrayList<>();
        for (Model.BrandVoucher b : model.brandVouchers) {
            Model.Shop shop = model.shop(b.shopId);
            if (b.shopId == supplierId || (shop != null && brandId != 0 && shop.brandId == brandId)) {
                list.add(brandVoucherJson(model, b));
            }
        }
        return ok(obj("brandVouchers", list));
    }

    static Map<String, Object> orderInfo(Model.CoinOrder o) {
        return obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "ordererId", o.ordererId,
                "totalAmount", (double) o.totalAmount, "totalAmountString", WalletEndpoints.yuan(o.totalAmount),
                "orderDescription", o.description, "quantity", o.quantity, "status", o.status,
                "type", o.type, "createTimestamp", o.createTimestamp);
    }

    /** HttpResult<BuyBrandVoucherDetailsInfo> (amounts in fen): what the voucher costs; with isSubmit an unpaid coin order for it. */
    static Object buyBrandVoucher(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.BrandVoucher b = brandVoucher(model, q.longParam("brandVoucherId", 0));
        if (b == null) {
            return fail(1, "该券已下架");
        }
        Map<String, Object> info = obj("brandVoucher", brandVoucherJson(model, b),
                "needPayAmount", b.price * 100, "freeMoney", 0L, "paymentPage", 0);
        if (q.has("isSubmit")) {
            Model.Shop shop = model.shop(b.shopId);
            Model.CoinOrder o = new Model.CoinOrder();
            o.yakoolCoinOrderId = model.newId();
            o.ordererId = m.memberId;
            o.targetId = m.memberId;
            o.type = TYPE_BRAND_VOUCHER;
            o.totalAmount = b.price;
            o.quantity = 1;
            o.description = (shop == null ? "" : shop.brandName) + b.content;
            o.createTimestamp = System.currentTimeMillis();
            o.brandVoucherId = b.brandVoucherId;
            o.uniqueKey = "BV" + o.yakoolCoinOrderId;
            model.coinOrders.add(o);
            info.put("yakoolCoinOrderId", o.yakoolCoinOrderId);
            info.put("yakoolCoinOrder", orderInfo(o));
        }
        return ok(info);
    }

    /**
     * HttpResult<MyBrandVoucherListInfo>: a page of the member's brand vouchers, newest first; bySupplier = the
     * vouchers of the member's shop that were written off.
     */
    static Object myBrandVouchers(StubServer.Request q, Model model, boolean bySupplier) {
        Model.Member m = q.requireMember(model);
        List<Model.CoinOrder> found = new ArrayList<>();
        for (Model.CoinOrder o : model.coinOrders) {
            if (o.type != TYPE_BRAND_VOUCHER) continue;
            Model.BrandVoucher b = brandVoucher(model, o.brandVoucherId);
            if (bySupplier ? (b != null && b.shopId == m.supplierShopId && o.failureStatus == 1) : o.ordererId == m.memberId) {
                found.add(o);
            }
        }
        Collections.reverse(found);
        List<Object> list = new ArrayList<>();
        for (Model.CoinOrder o : StartEndpoints.page(found, q.intParam("currentPage", 1))) {
            Model.BrandVoucher b = brandVoucher(model, o.brandVoucherId);
            Model.Shop shop = b == null ? null : model.shop(b.shopId);
            Model.Member orderer = model.memberById(o.ordererId);
            list.add(obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "status", o.status,
                    "brandName", shop == null ? "" : shop.brandName, "memberIdStr", String.valueOf(b == null ? 0 : b.shopId),
                    "uniqueKeyString", o.status == 1 ? "brandVoucher-" + o.uniqueKey : "",
                    "failureStatus", o.failureStatus, "failureTimestamp", o.failureTimestamp,
                    "productId", o.brandVoucherId, "kindColor", "fff3e0", "kindFontColor", "e53935",
                    "kindPic", shop == null ? "" : shop.logo, "telephone", orderer == null ? "" : orderer.telephone,
                    "totalAmountString", WalletEndpoints.yuan(o.totalAmount), "orderDescription", o.description));
        }
        return ok(obj("yakoolCoinOrderDataPage", obj("data", list)));
    }

    /** HttpResult: drops the member's unpaid brand voucher order. */
    static Object cancelBrandVoucher(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CoinOrder o = WalletEndpoints.unpaidOrder(q, model, m);
        model.coinOrders.remove(o);
        return okMessage("已取消", null);
    }

    /** HttpResult: the shop's member writes off a paid brand voucher of the shop by its key. */
    static Object writeOff(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String key = q.param("uniqueKey", "");
        for (Model.CoinOrder o : model.coinOrders) {
            if (o.type != TYPE_BRAND_VOUCHER || !key.equals(o.uniqueKey)) continue;
            Model.BrandVoucher b = brandVoucher(model, o.brandVoucherId);
            if (b == null || b.shopId != m.supplierShopId) {
                return fail(1, "该券不是本店的券");
            }
            if (o.status != 1) {
                return fail(1, "该券未支付");
            }
            if (o.failureStatus == 1) {
                return fail(1, "该券已核销");
            }
            o.failureStatus = 1;
            o.failureTimestamp = System.currentTimeMillis();
            return okMessage("核券成功", null);
        }
        return fail(1, "券码无效");
    }

    // ---- vouchers a merchant issues ----

    static Map<String, Object> batchJson(Batch b) {
        return obj("voucherBatchId", b.voucherBatchId, "blocId", b.ownerId, "kind", b.kind,
                "kindString", "抵用券", "kindString2", "抵用券", "description", b.description,
                "voucherAmount", b.voucherAmount, "limitAmount", b.limitAmount, "num", b.num,
                "useNum", b.voucherIds.size(), "surplusNum", b.num - b.voucherIds.size(), "rechargeNum", 0,
                "status", 1, "createTimestamp", b.createTimestamp, "voucherDiscount", 0.0,
                "amountOrDiscount", String.valueOf(b.voucherAmount / 100),
                "kindColor", "fff3e0", "kindFontColor", "e53935", "kindPic", "",
                "sumConsumption", 0L, "sumProfit", 0L, "sumOrderPrice", 0L);
    }

    static Batch batch(Model model, Model.Member m, long id) {
        for (Batch b : batches(model)) {
            if (b.voucherBatchId == id && b.ownerId == m.memberId) return b;
        }
        return null;
    }

    /** HttpResult<VoucherBatchListData>: the member's batches (of kind, when sent), matching description. */
    static Object batches(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int kind = q.intParam("kind", 0);
        String text = q.param("description", "").trim();
        List<Object> list = new ArrayList<>();
        for (Batch b : batches(model)) {
            if (b.ownerId != m.memberId || (kind != 0 && b.kind != kind) || !b.description.contains(text)) continue;
            list.add(batchJson(b));
        }
        return ok(obj("voucherBatchList", list));
    }

    /** HttpResult<VoucherInfo>. */
    static Object batchInfo(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Batch b = batch(model, m, q.longParam("voucherBatchId", 0));
        if (b == null) {
            return fail(1, "批次不存在");
        }
        return ok(obj("voucherBatch", batchJson(b)));
    }

    /** HttpResult: issues "phone,num" vouchers of the batch to the member with that phone (or to be activated by it). */
    static Object issue(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Batch b = batch(model, m, q.longParam("voucherBatchId", 0));
        String[] target = q.param("distributeVoucherParams", "").split(",");
        if (b == null) {
            return fail(1, "批次不存在");
        }
        int num;
        try {
            num = target.length == 2 ? Integer.parseInt(target[1].trim()) : 0;
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1 || target[0].trim().length() != 11) {
            return fail(1, "手机号或数量不正确");
        }
        if (num > b.num - b.voucherIds.size()) {
            return fail(1, "剩余数量不足");
        }
        String phone = target[0].trim();
        String[] address = q.param("distributeVoucherAddressParams", "").split(",", -1);
        if (address.length == 9) {
            String[] saved = new String[10];
            saved[0] = q.param("name", "");
            System.arraycopy(address, 0, saved, 1, 9);
            issueAddresses(model).put(phone, saved);
        }
        Model.Member to = model.memberByAccount(phone);
        for (int i = 0; i < num; i++) {
            Model.Voucher v = new Model.Voucher();
            v.voucherId = model.newId();
            v.memberId = to == null ? 0 : to.memberId;
            v.amount = (int) (b.voucherAmount / 100);
            v.telephone = phone;
            v.beginTimestamp = b.beginTimestamp;
            v.endTimestamp = b.endTimestamp;
            if (to == null) v.secretCode = "FQ" + v.voucherId;
            model.vouchers.add(v);
            b.voucherIds.add(v.voucherId);
            b.issuedAt.add(System.currentTimeMillis());
        }
        return okMessage("发券成功", null);
    }

    /** HttpResult<VoucherAddressInfo>: the owner and address last issued to this phone. */
    static Object issueAddress(StubServer.Request q, Model model) {
        q.requireMember(model);
        String[] a = issueAddresses(model).get(q.param("telephone", "").trim());
        if (a == null) {
            return fail(1, "");
        }
        return ok(obj("name", a[0], "provinceId", id(a[1]), "province", a[2],
                "cityId", id(a[3]), "city", a[4], "areaId", id(a[5]), "area", a[6],
                "xq0", a[7], "xq1", a[8], "xq2", a[9]));
    }

    private static long id(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HttpResult<SendIssueVoucherData>: a page of the vouchers issued from the member's batch, newest first. */
    static Object issued(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Batch b = batch(model, m, q.longParam("voucherBatchId", 0));
        if (b == null) {
            return fail(1, "批次不存在");
        }
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("currentPage", 1) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (int i = b.voucherIds.size() - 1 - from; i >= 0 && list.size() < size; i--) {
            Model.Voucher v = null;
            for (Model.Voucher x : model.vouchers) {
                if (x.voucherId == b.voucherIds.get(i)) v = x;
            }
            if (v == null) continue;
            Model.Member to = model.memberById(v.memberId);
            String[] a = v.telephone == null ? null : issueAddresses(model).get(v.telephone);
            list.add(obj("voucherId", v.voucherId, "voucherBatchId", b.voucherBatchId, "voucherAmount", b.voucherAmount,
                    "activatorId", v.memberId, "activatorName", to == null ? "" : to.customerName,
                    "telephone", v.telephone, "rechargeTimestamp", b.issuedAt.get(i),
                    "alreadyUsed", (long) v.status, "address", a == null ? "" : a[2] + a[4] + a[6] + a[7] + a[8] + a[9],
                    "voucherDiscount", 0.0, "voucherType", 0, "amountOrDiscount", String.valueOf(b.voucherAmount / 100)));
        }
        return ok(obj("voucherList", list));
    }

    // ---- vouchers at checkout, cash coupons ----

    /** The member's unused vouchers of the 抵用券 list, largest first. */
    static List<Model.Voucher> unused(Model model, Model.Member m) {
        return unused(model, m, 0);
    }

    /** The member's unused vouchers of one list (voucherType), largest first. */
    static List<Model.Voucher> unused(Model model, Model.Member m, int type) {
        List<Model.Voucher> mine = new ArrayList<>();
        for (Model.Voucher v : model.vouchers) {
            if (v.memberId == m.memberId && v.status == 0 && v.type == type) mine.add(v);
        }
        mine.sort((a, b) -> Integer.compare(b.amount, a.amount));
        return mine;
    }

    /** SubmitData.voucherList: one group of the member's unused vouchers (freeMoney in fen), none when there are none. */
    static List<Object> checkoutVouchers(Model model, Model.Member m) {
        List<Object> group = new ArrayList<>();
        for (Model.Voucher v : unused(model, m)) {
            Map<String, Object> c = coupon(v);
            c.put("freeMoney", v.amount * 100);
            group.add(c);
        }
        return group.isEmpty() ? new ArrayList<>() : Collections.<Object>singletonList(group);
    }

    /** SubmitData.showBuyvouchers: the member's 抵用券 entry is on and voucher packages are on sale. */
    static boolean canBuyVouchers(Model model, Model.Member m) {
        for (Card c : cards(model)) {
            if (m.viewVoucher == 1 && c.voucherType == TYPE_VOUCHER) return true;
        }
        return false;
    }

    /** SubmitData.voucherId: the voucher the checkout uses first (the largest), 0 = none. */
    static long checkoutVoucherId(Model model, Model.Member m) {
        List<Model.Voucher> mine = unused(model, m);
        return mine.isEmpty() ? 0 : mine.get(0).voucherId;
    }

    /** Spends the member's unused voucher voucherId on the new order, up to what is due. */
    static void spendVoucher(Model model, Model.Member m, Model.Order o, long voucherId) {
        for (Model.Voucher v : unused(model, m)) {
            if (v.voucherId != voucherId) continue;
            spend(v, o);
            if (CartEndpoints.due(o) == 0) o.status = 2;
        }
    }

    /** Spends the voucher on the order, up to what is due, keeping the order and the time for its record. */
    static void spend(Model.Voucher v, Model.Order o) {
        v.status = 1;
        v.orderId = o.orderId;
        v.usedTimestamp = System.currentTimeMillis();
        o.cashPaid += Math.min(v.amount, CartEndpoints.due(o));
    }

    /** Cash coupons: the member's unused vouchers (status 0) of the 现金券 list, in yuan. */
    static long cashBalance(Model model, Model.Member m) {
        long sum = 0;
        for (Model.Voucher v : unused(model, m, TYPE_CASH_COUPON)) sum += v.amount;
        return sum;
    }

    /**
     * HttpResult<CashBalanceData>: the balance of the member's unused cash coupons (yuan) and the
     * coupons, decide 1 the unused ones (voucherUsedStatus 1), 2 the used ones (2).
     */
    static Object cashCoupons(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        boolean used = q.intParam("decide", 1) == 2;
        List<Object> list = new ArrayList<>();
        for (Model.Voucher v : model.vouchers) {
            if (v.memberId != m.memberId || v.type != TYPE_CASH_COUPON || (v.status != 0) != used) continue;
            list.add(obj("orderVoucherUsedRecordId", v.voucherId, "voucherId", v.voucherId, "memberId", m.memberId,
                    "changedAmount", (long) v.amount, "changedAmountString", (used ? "-" : "+") + v.amount,
                    "source", used ? 1 : 2, "sourceString", used ? "订单使用" : "抵用券激活",
                    "targetDescribe", "抵用券 V" + v.voucherId, "voucherUsedStatus", used ? 2 : 1));
        }
        return ok(obj("balance", String.valueOf(cashBalance(model, m)), "orderVoucherUsedRecords", list));
    }

    /**
     * HttpResult<BrandShopsData>: the stores that take the brand voucher, the shops of its brand, each
     * with the telephone and default address of the member who runs it.
     */
    static Object acceptingStores(StubServer.Request q, Model model) {
        q.requireMember(model);
        Model.BrandVoucher b = brandVoucher(model, q.longParam("brandVoucherId", 0));
        Model.Shop own = b == null ? null : model.shop(b.shopId);
        if (own == null) {
            return fail(1, "抵扣券不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Model.Shop shop : model.shops) {
            if (shop.brandId != own.brandId) continue;
            Model.Member keeper = null;
            for (Model.Member m : model.members) {
                if (m.supplierShopId == shop.shopId) keeper = m;
            }
            Model.Address a = keeper == null ? null : CartEndpoints.defaultAddressOf(model, keeper.memberId);
            list.add(obj("companyName", shop.name, "telephone", keeper == null ? "" : keeper.telephone,
                    "province", a == null ? "" : a.province, "city", a == null ? "" : a.city,
                    "area", a == null ? "" : a.area, "addressDetail", a == null ? "" : a.address));
        }
        return ok(obj("companyInfos", list));
    }
}
