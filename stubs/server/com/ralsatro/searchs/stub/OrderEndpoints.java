// Stand-in for the shop's backend: the endpoints of my orders, order detail, delivery tracking,
// refunds / returns / after-sale, reviews and shipping addresses; also the SOAP picture upload
// service (UPLOAD_IMAGE_URL, route "upload") the return and review screens post pictures to.
package com.ralsatro.searchs.stub;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;
import static com.ralsatro.searchs.stub.Envelope.okMessage;

final class OrderEndpoints {

    static final int PAGE_SIZE = 10;

    /** Order statuses of the model (1..5) as the app's status codes (待付款 2, 待发货 4, 待收货 7, 已完成 10, 已取消 5). */
    private static final int[] APP_STATUS = {0, 2, 4, 7, 10, 5};
    private static final String[] STATUS_SHOW = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    private static final String[] KIND_SHOW = {"", "退款", "退货", "售后"};
    private static final String[] RETURN_STATUS_SHOW = {"处理中", "已同意", "已拒绝"};
    private static final String[] REASONS = {"", "七天无理由退货", "商品质量问题", "发错货", "商品破损", "其他"};

    private OrderEndpoints() {
    }

    static void register(StubServer s) {
        // orders
        s.get("lsitCustomerOrderJSON.action", OrderEndpoints::orderList);
        s.get("orderForSearchsListJSON.action", OrderEndpoints::orderList);
        s.get("wap_orderDetailJSON.action", OrderEndpoints::orderDetail);
        s.get("appToPaymentPageJSON.action", OrderEndpoints::toPaymentPage);
        s.get("buyOrderAgainJSON.action", OrderEndpoints::buyAgain);
        s.get("sureReceivingGoodsJSON.action", OrderEndpoints::confirmReceipt);
        s.get("confirmReceipWapJSON.action", OrderEndpoints::takeOver);
        s.get("wapHomepinDeleteOrder.action", OrderEndpoints::deleteOrder);
        s.get("wapHomepinDelOrderItemProduct.action", OrderEndpoints::deleteOrderLine);
        s.get("returnPayJSON.action", OrderEndpoints::refund);
        s.get("seeLogisticInfoJSON.action", OrderEndpoints::logistics);
        // returns and after-sale
        s.get("wapEPingFangOrdersReturningJSON.action", OrderEndpoints::orderLine);
        s.get("wapEpfCancelOrder2JSON.action", OrderEndpoints::applyReturn);
        s.get("listOrderItemProductsForReturnJSON.action", OrderEndpoints::returnableLines);
        s.get("wapEPingFangOrdersReturningList.action", OrderEndpoints::returnRecords);
        s.get("wapEPingFangOrdersReturningDetail.action", OrderEndpoints::returnRecordDetail);
        s.get("detailOrderItemProductJSON.action", OrderEndpoints::returnForm);
        s.get("submitRejectProductJSON.action", OrderEndpoints::submitReturn);
        s.get("wapOrdersReturningListJSON.action", OrderEndpoints::returnList);
        s.get("wapOrdersReturningDetailJSON.action", OrderEndpoints::returnDetail);
        // reviews
        s.get("waplistCommentOrNotJSON.action", OrderEndpoints::reviewCentre);
        s.get("publishComments.action", OrderEndpoints::publishReview);
        // addresses
        shared(s, "listReceiveAddressEPFJSON.action", OrderEndpoints::addresses);
        s.get("addReceiveAddressJSON.action", OrderEndpoints::addAddress);
        s.get("modifyReceiveAddressJSON.action", OrderEndpoints::modifyAddress);
        s.get("removeReceiveAddressEPFJSON.action", OrderEndpoints::removeAddress);
        s.get("modifyReceiveAddressUsualEPFJSON.action", OrderEndpoints::defaultAddress);
        s.get("addressResolutionJSON.action", OrderEndpoints::parseAddress);
        shared(s, "togetProcinceListEPFJSON.action", OrderEndpoints::provinces);
        shared(s, "togetCityListEPFJSON.action", OrderEndpoints::cities);
        shared(s, "togetAreaListEPFJSON.action", OrderEndpoints::areas);
        // pictures
        shared(s, "gainResourceToken.action", OrderEndpoints::resourceToken);
        shared(s, "upload", OrderEndpoints::upload);
    }

    /** Registers a name other parts may answer too, unless one already does. */
    private static void shared(StubServer s, String name, StubServer.Handler handler) {
        if (!s.answers(name)) {
            s.get(name, handler);
        }
    }

    // ---- look-ups ----

    private static Model.Order order(Model model, Model.Member m, long orderId) {
        for (Model.Order o : model.orders) {
            if (o.orderId == orderId && o.memberId == m.memberId) return o;
        }
        throw new Envelope.Reject(fail(1, "订单不存在"));
    }

    /** The order holding an order line (CartLine.itemId = orderItemProductId). */
    private static Model.Order orderOfLine(Model model, Model.Member m, long itemId) {
        for (Model.Order o : model.orders) {
            if (o.memberId != m.memberId) continue;
            for (Model.CartLine l : o.lines) {
                if (l.itemId == itemId) return o;
            }
        }
        throw new Envelope.Reject(fail(1, "订单商品不存在"));
    }

    private static Model.CartLine line(Model.Order o, long itemId) {
        for (Model.CartLine l : o.lines) {
            if (l.itemId == itemId) return l;
        }
        return null;
    }

    private static Model.Return returnById(Model model, Model.Member m, long rejectId) {
        for (Model.Return r : model.returns) {
            if (r.rejectId == rejectId && r.memberId == m.memberId) return r;
        }
        throw new Envelope.Reject(fail(1, "退货记录不存在"));
    }

    private static int returnedNum(Model model, long itemId) {
        int n = 0;
        for (Model.Return r : model.returns) {
            if (r.itemId == itemId && r.status != 2) n += r.num;
        }
        return n;
    }

    /** True when a refund of the order line is asked for and not refused. */
    private static boolean refunding(Model model, long itemId) {
        for (Model.Return r : model.returns) {
            if (r.itemId == itemId && r.kind == 1 && r.status != 2) return true;
        }
        return false;
    }

    /** True when some line of the order can still be refunded (paid, not shipped). */
    private static boolean refundable(Model model, Model.Order o) {
        if (o.status != 2) return false;
        for (Model.CartLine l : o.lines) {
            if (!refunding(model, l.itemId)) return true;
        }
        return false;
    }

    /** True when some line of a received order can still be returned. */
    private static boolean returnable(Model model, Model.Order o) {
        if (o.status != 3 && o.status != 4) return false;
        for (Model.CartLine l : o.lines) {
            if (returnedNum(model, l.itemId) < l.num) return true;
        }
        return false;
    }

    private static Model.Comment comment(Model model, long itemId) {
        for (Model.Comment c : model.comments) {
            if (c.itemId == itemId) return c;
        }
        return null;
    }

    private static int linePrice(Model model, Model.CartLine l) {
        Model.Product p = model.product(l.productId);
        return p == null ? 0 : model.unitPrice(p, l.skuId);
    }

    private static long total(Model model, Model.Order o) {
        if (o.total > 0) return o.total;
        long sum = 0;
        for (Model.CartLine l : o.lines) {
            sum += (long) linePrice(model, l) * l.num;
        }
        return sum + o.fare;
    }

    private static int num(Model.Order o) {
        int n = 0;
        for (Model.CartLine l : o.lines) n += l.num;
        return n;
    }

    private static Model.Address address(Model model, long memberId, long receiveAddressId) {
        for (Model.Address a : model.addresses) {
            if (a.memberId == memberId && a.receiveAddressId == receiveAddressId) return a;
        }
        return null;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ---- shapes ----

    /** entity.order.OrderItemProduct (also ReturnSingle / ReturnOrder, which read the same names); prices in fen. */
    private static Map<String, Object> lineShape(Model model, Model.Order o, Model.CartLine l) {
        Model.Product p = model.product(l.productId);
        Model.Sku sku = model.sku(p, l.skuId);
        Model.Shop shop = p == null ? null : model.shop(p.shopId);
        int price = linePrice(model, l);
        int rejected = returnedNum(model, l.itemId);
        boolean canReturn = (o.status == 3 || o.status == 4) && rejected < l.num;
        return obj("orderItemProductId", l.itemId,
                "purchaseOrderId", o.orderId,
                "productId", l.productId,
                "productCode", p == null ? null : p.code,
                "productName", p == null ? "" : p.name,
                "productPic", p == null ? null : p.pic,
                "productNum", l.num,
                "num", l.num,
                "productPrice", price * 100,
                "realUnitPrice", price * 100,
                "realStockPrice", price * 100,
                "realTotalPrice", price * l.num * 100,
                "remark", l.remark,
                "sku", sku == null ? "" : sku.name,
                "skuBrief", sku == null ? "" : sku.name,
                "supplierId", p == null ? 0 : p.shopId,
                "supplierName", shop == null ? "" : shop.name,
                "categoryName3", p == null ? "" : categoryName(model, p.categoryId),
                "isComment", o.status != 4 ? 0 : comment(model, l.itemId) == null ? 1 : 2,
                "refundProcess", refunding(model, l.itemId) ? 1 : 0,
                "rejectedNum", rejected,
                "mostRejectNum", l.num - rejected,
                "isShowRejectBtn", canReturn ? 1 : 0,
                "showRejectStatus", rejected > 0 ? "已申请退货" : "",
                "consignStatus", o.status == 3 ? 3 : o.status == 4 ? 4 : 0,
                "spotGoods", 1,
                "beginOrderNum", 1,
                "createdTimestamp", o.createdAt,
                "status", APP_STATUS[o.status]);
    }

    private static String categoryName(Model model, long id) {
        Model.Category c = model.category(id);
        return c == null ? "" : c.name;
    }

    private static List<Object> lineShapes(Model model, Model.Order o) {
        List<Object> list = new ArrayList<>();
        for (Model.CartLine l : o.lines) list.add(lineShape(model, o, l));
        return list;
    }

    /** The order's lines as one purchase item of single products (orderItemType 0). */
    private static List<Object> purchaseItems(Model model, Model.Order o) {
        List<Object> items = new ArrayList<>();
        long sum = 0;
        for (Model.CartLine l : o.lines) sum += (long) linePrice(model, l) * l.num;
        items.add(obj("purchaseOrderId", o.orderId,
                "num", num(o),
                "orderItemName", "单品",
                "orderItemType", 0,
                "realUnitPrice", sum * 100,
                "productPrice", sum * 100,
                "stockPriceTotal", sum * 100,
                "modelHomeApartmentDesignName", "",
                "orderItemProducts", lineShapes(model, o)));
        return items;
    }

    /** entity.order.Order (amounts in fen, the *Show texts in yuan), with the buttons the list shows for its status. */
    private static Map<String, Object> orderShape(Model model, Model.Order o) {
        long total = total(model, o);
        boolean refund = o.status == 2 && !refundable(model, o);
        int productNum = num(o);
        return obj("purchaseOrderId", o.orderId,
                "status", APP_STATUS[o.status],
                "statusShow", refund ? "退款中" : STATUS_SHOW[o.status],
                "orderTypeText", STATUS_SHOW[o.status],
                "createdTimestamp", o.createdAt,
                "productNum", productNum,
                "numForOrderListShow", productNum,
                "totalAmount", total * 100,
                "needPayAmount", (o.status == 1 ? total - o.walletPaid - o.cashPaid : 0) * 100,
                "payedAmount", (o.status == 1 ? o.walletPaid + o.cashPaid : total) * 100,
                "fare", o.fare * 100,
                "allPriceForOrderListShow", "¥" + total,
                "allCoinForOrderListShow", "0",
                "isCanPay", o.status == 1 ? 1 : 0,
                "payBtnShow", o.status == 1 ? 1 : 0,
                "payBtnShowString", "去付款",
                "isShowCancleOrder", o.status == 1 ? 1 : 0,
                "isShowDeleteOrder", o.status >= 4 ? 1 : 0,
                "isBuyAgain", o.status >= 4 ? 1 : 0,
                "isShowReceiveOrder", o.status == 3 ? 1 : 0,
                "isShowLogistics", o.waybillNo != null && (o.status == 3 || o.status == 4) ? 1 : 0,
                "isShowRefundBtn", returnable(model, o) ? 1 : 0,
                "canRefundBtnShow", refundable(model, o) ? 1 : 0,
                "purchaseOrderItems", purchaseItems(model, o));
    }

    /** entity.order.DepponExpressData: the trace of a shipped order, newest first. */
    private static Map<String, Object> trace(Model.Order o) {
        if (o.waybillNo == null || o.status < 3 || o.status > 4) return null;
        List<Object> list = new ArrayList<>();
        long hour = 3600_000L;
        if (o.status == 4) {
            list.add(obj("time", time(o.createdAt + 72 * hour), "site", "收货地", "status", "SIGNED",
                    "description", "您的快件已签收，感谢使用德邦物流"));
        }
        list.add(obj("time", time(o.createdAt + 30 * hour), "site", "转运中心", "status", "TRANSIT",
                "description", "快件已到达转运中心，正在发往目的地"));
        list.add(obj("time", time(o.createdAt + 24 * hour), "site", "始发营业部", "status", "GOT",
                "description", "德邦物流已揽收，运单号" + o.waybillNo));
        return obj("responseParam", obj("tracking_number", o.waybillNo, "trace_list", list));
    }

    private static Map<String, Object> addressShape(Model.Address a) {
        return obj("receiveAddressId", a.receiveAddressId, "receiverName", a.receiverName,
                "mobilePhone", a.mobilePhone, "province", a.province, "provinceId", a.provinceId,
                "city", a.city, "cityId", a.cityId, "area", a.area, "areaId", a.areaId,
                "address", a.address, "usual", a.usual);
    }

    // ---- orders ----

    /**
     * HttpResult<OrderData>: the member's orders of one status (sts, -1 = all), a page at a time; a
     * dealer's 内部订单 / 外部订单 ask needChangePrice 3 / 1, the orders of that list.
     */
    static Object orderList(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int sts = q.intParam("sts", -1);
        int kind = q.intParam("needChangePrice", 0);
        int page = Math.max(1, q.intParam("currentPage", 1));
        List<Model.Order> mine = new ArrayList<>();
        for (Model.Order o : model.orders) {
            if (o.memberId == m.memberId && (sts <= 0 || APP_STATUS[o.status] == sts)
                    && (kind == 0 || o.needChangePrice == kind)) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < mine.size() && i < page * PAGE_SIZE; i++) {
            data.add(orderShape(model, mine.get(i)));
        }
        return ok(obj("orders", obj("data", data)));
    }

    /**
     * OrderDetailData (not wrapped): the order with its address, invoice, member and delivery trace;
     * a supplier also reads his customers' orders that hold his shop's products.
     */
    static Object orderDetail(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long orderId = q.longParam("orderId", 0);
        Model.Order o = null;
        for (Model.Order each : model.orders) {
            if (each.orderId == orderId && m.supplierShopId != 0
                    && !WalletEndpoints.suppliedLines(model, each, m.supplierShopId).isEmpty()) o = each;
        }
        if (o == null) o = order(model, m, orderId);
        Map<String, Object> detail = orderShape(model, o);
        Model.Address a = address(model, o.memberId, o.receiveAddressId);
        if (a != null) {
            detail.put("receiverName", a.receiverName);
            detail.put("mobilePhone", a.mobilePhone);
            detail.put("province", a.province);
            detail.put("city", a.city);
            detail.put("area", a.area);
            detail.put("address", a.address);
        }
        Model.Product first = o.lines.isEmpty() ? null : model.product(o.lines.get(0).productId);
        Model.Shop shop = first == null ? null : model.shop(first.shopId);
        if (shop != null) {
            detail.put("supplierId", shop.shopId);
            detail.put("brandId", shop.brandId);
            detail.put("brandName", shop.brandName);
        }
        detail.put("postscript", o.remark);
        detail.put("deliverySingleNo", o.waybillNo == null ? "" : o.waybillNo);
        // 预计送达时间; the buyer's 身份信息 when a line needs it
        detail.put("customerArrivalTimestamp", o.customerArrivalTimestamp);
        Model.Member buyer = model.memberById(o.memberId);
        if (buyer != null && CartEndpoints.needsIdentity(model, o.lines)) {
            detail.put("name", buyer.identityName);
            detail.put("certificatetypeNo", buyer.certificatetypeNo);
            detail.put("positivePicOfIdentity", buyer.positivePicOfIdentity);
            detail.put("reversePicOfIdentity", buyer.reversePicOfIdentity);
        }
        long total = total(model, o);
        detail.put("productPriceShow", String.valueOf(total - o.fare - o.tax - o.lubanDeliveryFee - o.lubanInstallFee));
        if (o.tax > 0) detail.put("taxPriceShow", String.valueOf(o.tax));
        detail.put("farePriceShow", String.valueOf(o.fare));
        // 路邦配送费, 商品安装费
        if (o.lubanDeliveryFee > 0) detail.put("lubanDeliveryShow", String.valueOf(o.lubanDeliveryFee));
        if (o.lubanInstallFee > 0) detail.put("lubanInstallPriceShow", String.valueOf(o.lubanInstallFee));
        // an order paid in part (首付 adjusted): its 定金 and 尾款, and what is left to pay once the 定金 is paid
        if (o.firstAmount > 0 && o.firstAmount < total) {
            detail.put("halfPaymentPriceShow", String.valueOf(o.firstAmount));
            detail.put("lastPaymentPriceShow", String.valueOf(total - o.firstAmount));
            if (o.status < 5) detail.put("needPayAmount", Math.max(0, total - o.walletPaid - o.cashPaid) * 100);
        }
        if (o.walletPaid > 0) detail.put("walletAmountShow", String.valueOf(o.walletPaid));
        if (o.cashPaid > 0) detail.put("cashVoucherAmountShow", String.valueOf(o.cashPaid));
        detail.put("orderItemProducts", lineShapes(model, o));
        detail.put("transferStatusString", WalletEndpoints.ORDER_STATUS[o.status]);
        detail.put("purchaseOrderInfo", obj("payupTimestamp", o.createdAt));
        for (Model.Invoice i : model.invoices) {
            if (i.invoiceTitleId != o.invoiceTitleId) continue;
            detail.put("invoiceTitle", i.invoiceTitle);
            detail.put("businessInvoiceNo", i.taxpayerId);
            // "address,phone", both or neither (OrderDetailActivity splits it)
            if (i.registrationAddress != null && !i.registrationAddress.isEmpty()
                    && i.registrationTelephone != null && !i.registrationTelephone.isEmpty()) {
                detail.put("addressAndPhoneForInvoice", i.registrationAddress + "," + i.registrationTelephone);
            }
            detail.put("bankAddress", i.openingBank);
            detail.put("bankAccount", i.bankAccount);
        }
        Map<String, Object> answer = obj("error", false, "order", detail, "member", Shapes.member(m),
                "chatOrderIdStr", String.valueOf(o.orderId), "depponTracejson", trace(o));
        // 路邦信息: the 鲁班 waybill and its notices, newest first
        if (o.lubanWaybillNo != null) {
            List<Object> notices = new ArrayList<>();
            for (Model.LubanNotice n : o.lubanNotices) {
                notices.add(0, obj("createTime", time(n.time), "interfaceType", n.content));
            }
            answer.put("rountnoticeOfLuBan", obj(o.lubanWaybillNo, notices));
        }
        // the photos added at checkout
        List<Object> pictures = new ArrayList<>();
        for (String file : o.enclosureFiles) pictures.add(obj("picPath", file));
        answer.put("productBigPicss", pictures);
        // 订单聊天 (a group account's entry) talks to the shop's customer service
        if (shop != null && shop.service != null) {
            answer.put("data", obj("receiverId", shop.service.id, "receiverName", shop.service.name,
                    "receiverCurrentId", shop.service.currentId, "receiverCurrentName", shop.service.currentName));
        }
        return answer;
    }

    /** HttpResult<AppToPaymentPageData>: an unpaid order goes to the single payment page (2). */
    static Object toPaymentPage(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = order(model, m, q.longParam("purchaseOrderId", 0));
        if (o.status != 1) {
            return fail(1, "该订单无需支付");
        }
        return ok(obj("paymentPage", 2, "purchaseOrderId", o.orderId, "paymentId", 0));
    }

    /** HttpResult: puts the order's products into the cart again; none when one is off the shelf. */
    static Object buyAgain(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = order(model, m, q.longParam("purchaseOrderId", 0));
        for (Model.CartLine l : o.lines) {
            if (model.product(l.productId).status != 2) {
                return fail(1, "商品已下架");
            }
        }
        for (Model.CartLine l : o.lines) {
            Model.CartLine in = null;
            for (Model.CartLine c : model.cartOf(m.memberId)) {
                if (c.productId == l.productId && c.skuId == l.skuId) in = c;
            }
            if (in == null) {
                in = new Model.CartLine();
                in.itemId = model.newId();
                in.memberId = m.memberId;
                in.productId = l.productId;
                in.skuId = l.skuId;
                model.cart.add(in);
            }
            in.num += l.num;
            in.selected = true;
            in.addedAt = model.newId();
        }
        return okMessage("已加入购物车", null);
    }

    /** HttpResult: confirms receipt of an order waiting to be received; it is then done. */
    static Object confirmReceipt(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = order(model, m, q.longParam("purchaseOrderId", 0));
        if (o.status != 3) {
            return fail(1, "该订单不是待收货状态");
        }
        o.status = 4;
        return okMessage("确认收货成功", null);
    }

    /** HttpResult: confirms receipt through one of the order's lines. */
    static Object takeOver(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = orderOfLine(model, m, q.longParam("orderItemProductId", 0));
        if (o.status != 3) {
            return fail(1, "该订单不是待收货状态");
        }
        o.status = 4;
        return okMessage("确认收货成功", null);
    }

    /** HttpResult: cancels an unpaid order; removes a done or cancelled one. */
    static Object deleteOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = order(model, m, q.longParam("purchaseOrderIds", 0));
        if (o.status == 1) {
            o.status = 5;
            return okMessage("订单已取消", null);
        }
        if (o.status >= 4) {
            model.orders.remove(o);
            return okMessage("订单已删除", null);
        }
        return fail(1, "该订单不能删除");
    }

    /** OrderSingleDeleteData: removes one line of an unpaid order; needRefresh 1 when the order went with it. */
    static Object deleteOrderLine(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        if (o.status != 1) {
            return obj("error", true, "errorMessage", "只能删除待付款订单的商品", "needRefresh", 0);
        }
        Model.CartLine l = line(o, itemId);
        o.lines.remove(l);
        if (o.total > 0) {
            o.total = Math.max(0, o.total - (long) linePrice(model, l) * l.num);
        }
        if (o.lines.isEmpty()) {
            model.orders.remove(o);
        }
        return obj("error", false, "errorMessage", "删除成功", "needRefresh", o.lines.isEmpty() ? 1 : 0);
    }

    /** HttpResult: a refund request for one line of a paid order not yet shipped. */
    static Object refund(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        Model.CartLine l = line(o, itemId);
        if (o.status != 2 || refunding(model, itemId)) {
            return fail(1, "该商品不能申请退款");
        }
        addReturn(model, m, o, l, 1, l.num, 0, "未发货退款", new ArrayList<String>());
        return okMessage("退款申请已提交", null);
    }

    /** HttpResult<DepponExpressInfo>: the waybill and trace of a shipped order. */
    static Object logistics(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = order(model, m, q.longParam("purchaseOrderId", 0));
        Map<String, Object> trace = trace(o);
        if (trace == null) {
            return fail(1, "该订单暂无物流信息");
        }
        return ok(obj("logisticsCompany", "德邦物流", "logisticsNo", o.waybillNo, "depponTracejson", trace));
    }

    // ---- returns and after-sale ----

    private static Model.Return addReturn(Model model, Model.Member m, Model.Order o, Model.CartLine l,
                                          int kind, int num, int reason, String reasonText, List<String> pics) {
        Model.Return r = new Model.Return();
        r.rejectId = model.newId();
        r.memberId = m.memberId;
        r.orderId = o.orderId;
        r.itemId = l.itemId;
        r.kind = kind;
        r.num = num;
        r.reason = reason;
        r.reasonText = reasonText;
        r.pics = pics;
        r.createdAt = System.currentTimeMillis();
        model.returns.add(r);
        return r;
    }

    private static List<String> pictures(String joined) {
        List<String> pics = new ArrayList<>();
        if (joined == null) return pics;
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty()) pics.add(p.trim());
        }
        return pics;
    }

    /** Checks a return of num pieces of a received line; answers why not otherwise. */
    private static void checkReturnable(Model model, Model.Order o, Model.CartLine l, int num) {
        if (o.status != 3 && o.status != 4) {
            throw new Envelope.Reject(fail(1, "订单未发货，不能退货"));
        }
        int left = l.num - returnedNum(model, l.itemId);
        if (num <= 0 || num > left) {
            throw new Envelope.Reject(fail(1, "退货数量不能超过" + left + "件"));
        }
    }

    /** HttpResult<ReturnSingleData>: one ordered line (for the return and review forms). */
    static Object orderLine(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        return ok(obj("orderItemProductSingle", lineShape(model, o, line(o, itemId))));
    }

    /** HttpResult: applies for a return of reject_num pieces with the reason and uploaded pictures. */
    static Object applyReturn(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        Model.CartLine l = line(o, itemId);
        int num = q.intParam("reject_num", 0);
        checkReturnable(model, o, l, num);
        int reason = q.intParam("rejectReason", 0);
        addReturn(model, m, o, l, 2, num, reason, q.param("reject_reason", ""), pictures(q.param("picPathString")));
        return okMessage("退货申请已提交", null);
    }

    /** HttpResult<ReturnOrderData>: received lines that can still be returned. */
    static Object returnableLines(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int page = Math.max(1, q.intParam("currentPage", 1));
        List<Object> all = new ArrayList<>();
        for (Model.Order o : model.orders) {
            if (o.memberId != m.memberId) continue;
            for (Model.CartLine l : o.lines) {
                Map<String, Object> shape = lineShape(model, o, l);
                if (Integer.valueOf(1).equals(shape.get("isShowRejectBtn"))) all.add(shape);
            }
        }
        return ok(obj("orderItemProductsReturn", obj("data", page(all, page))));
    }

    private static List<Object> page(List<Object> all, int page) {
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            data.add(all.get(i));
        }
        return data;
    }

    /** ReturnRecord / ReturnDetail of one request. */
    private static Map<String, Object> recordShape(Model model, Model.Return r) {
        Model.Order o = null;
        for (Model.Order each : model.orders) {
            if (each.orderId == r.orderId) o = each;
        }
        Map<String, Object> m = o == null || line(o, r.itemId) == null
                ? obj("orderItemProductId", r.itemId, "purchaseOrderId", r.orderId)
                : lineShape(model, o, line(o, r.itemId));
        int price = o == null || line(o, r.itemId) == null ? 0 : linePrice(model, line(o, r.itemId));
        m.put("rejectId", r.rejectId);
        m.put("rejectProductId", r.rejectId);
        m.put("num", r.num);
        m.put("needRejectNum", r.num);
        m.put("needRejectMoney", (long) price * r.num * 100);
        m.put("rejectReason", r.reason);
        m.put("reason", r.reasonText);
        m.put("remark", r.reasonText);
        m.put("title", KIND_SHOW[r.kind]);
        m.put("status", r.status);
        m.put("statusRp", r.status);
        m.put("createdTimestamp", r.createdAt);
        m.put("orderCreateTimestamp", o == null ? 0 : o.createdAt);
        return m;
    }

    private static List<Object> pictureShapes(Model.Return r) {
        List<Object> pics = new ArrayList<>();
        for (String p : r.pics) pics.add(obj("picPath", p));
        return pics;
    }

    /** HttpResult<ReturnRecordData>: the member's return requests, newest first. */
    static Object returnRecords(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> all = new ArrayList<>();
        for (int i = model.returns.size() - 1; i >= 0; i--) {
            Model.Return r = model.returns.get(i);
            if (r.memberId == m.memberId) all.add(recordShape(model, r));
        }
        return ok(obj("returnManagements", obj("data", page(all, Math.max(1, q.intParam("currentPage", 1))))));
    }

    /** HttpResult<ReturnDetailData>: one return request with its pictures. */
    static Object returnRecordDetail(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Return r = returnById(model, m, q.longParam("rejectProductId", 0));
        return ok(obj("returnManagement", recordShape(model, r), "productBigPics", pictureShapes(r)));
    }

    /** HttpResult<ReturnData>: the after-sale form of one line: refund amounts for rejectedNum pieces and the reasons. */
    static Object returnForm(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        Model.CartLine l = line(o, itemId);
        int num = Math.max(1, q.intParam("rejectedNum", 1));
        List<Object> reasons = new ArrayList<>();
        for (int i = 1; i < REASONS.length; i++) reasons.add(obj("content", REASONS[i], "voucherRechargeId", i));
        return ok(obj("orderItemProduct", lineShape(model, o, l),
                "moneyList", money(linePrice(model, l), num),
                "vrs", reasons));
    }

    private static List<Object> money(int price, int num) {
        List<Object> list = new ArrayList<>();
        list.add(obj("value", "商品金额", "value3", String.valueOf((long) price * num)));
        list.add(obj("value", "退款金额", "value3", String.valueOf((long) price * num)));
        return list;
    }

    /** HttpResult: submits an after-sale request (ReturnActivity) with the uploaded pictures. */
    static Object submitReturn(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        Model.CartLine l = line(o, itemId);
        int num = q.intParam("rejectedNum", 0);
        checkReturnable(model, o, l, num);
        int reason = q.intParam("rejectReason", 0);
        String text = q.param("describe", "");
        if (text.isEmpty() && reason > 0 && reason < REASONS.length) text = REASONS[reason];
        addReturn(model, m, o, l, 3, num, reason, text, pictures(q.param("describeFiles")));
        return okMessage("售后申请已提交", null);
    }

    /** HttpResult<ReturnListData>: every refund / return / after-sale request of the member. */
    static Object returnList(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> data = new ArrayList<>();
        for (int i = model.returns.size() - 1; i >= 0; i--) {
            Model.Return r = model.returns.get(i);
            if (r.memberId != m.memberId) continue;
            Map<String, Object> rec = recordShape(model, r);
            Model.Product p = model.product(rec.get("productId") instanceof Long ? (Long) rec.get("productId") : 0);
            Model.Shop shop = p == null ? null : model.shop(p.shopId);
            data.add(obj("rejectId", r.rejectId,
                    "brandName", shop == null ? "" : shop.brandName,
                    "productName", rec.get("productName"),
                    "productPic", rec.get("productPic"),
                    "skuBrief", rec.get("skuBrief"),
                    "productPrice", "¥" + ((Number) rec.get("needRejectMoney")).longValue() / 100,
                    "needRejectNum", r.num,
                    "statusString", KIND_SHOW[r.kind] + RETURN_STATUS_SHOW[r.status]));
        }
        return ok(obj("returningList", obj("data", data)));
    }

    /** HttpResult<OrderReturnData>: one request: the line, amounts, pictures, time and reason. */
    static Object returnDetail(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Return r = returnById(model, m, q.longParam("rejectId", 0));
        Map<String, Object> rec = recordShape(model, r);
        int price = ((Number) rec.get("needRejectMoney")).intValue() / 100 / Math.max(1, r.num);
        return ok(obj("rejectProduct", rec,
                "moneyList", money(price, r.num),
                "productBigPics", pictureShapes(r),
                "timestamp", time(r.createdAt),
                "ramark", KIND_SHOW[r.kind] + RETURN_STATUS_SHOW[r.status],
                "rejectReasonString", r.reasonText));
    }

    // ---- reviews ----

    /** HttpResult<EvaluateData>: received lines reviewed (isComment 1) or not yet (0), with both counts. */
    static Object reviewCentre(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int isComment = q.intParam("isComment", 0);
        int yes = 0;
        int not = 0;
        List<Object> all = new ArrayList<>();
        for (Model.Order o : model.orders) {
            if (o.memberId != m.memberId || o.status != 4) continue;
            for (Model.CartLine l : o.lines) {
                boolean done = comment(model, l.itemId) != null;
                if (done) yes++;
                else not++;
                if (done == (isComment == 1)) all.add(lineShape(model, o, l));
            }
        }
        return ok(obj("countIsCommentYes", yes, "countIsCommentNot", not,
                "orderItemProductsData", obj("data", page(all, Math.max(1, q.intParam("cpn", 1))))));
    }

    /** HttpResult: reviews a received line once, with the uploaded pictures. */
    static Object publishReview(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long itemId = q.longParam("orderItemProductId", 0);
        Model.Order o = orderOfLine(model, m, itemId);
        if (o.status != 4) {
            return fail(1, "确认收货后才能评价");
        }
        if (comment(model, itemId) != null) {
            return fail(1, "该商品已评价");
        }
        Model.Comment c = new Model.Comment();
        c.commentId = model.newId();
        c.memberId = m.memberId;
        c.itemId = itemId;
        c.content = q.param("comment.content", "");
        c.pics = pictures(q.param("picPathStr"));
        c.createdAt = System.currentTimeMillis();
        model.comments.add(c);
        return okMessage("评价成功", null);
    }

    // ---- addresses ----

    /** HttpResult<AddressData>: the member's addresses, the default first. */
    static Object addresses(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> list = new ArrayList<>();
        for (Model.Address a : model.addresses) {
            if (a.memberId == m.memberId && a.usual == 1) list.add(addressShape(a));
        }
        for (Model.Address a : model.addresses) {
            if (a.memberId == m.memberId && a.usual != 1) list.add(addressShape(a));
        }
        return ok(obj("receiveAddresses", list));
    }

    private static void fill(Model.Address a, StubServer.Request q) {
        a.receiverName = q.param("receiveAddress.receiverName", "");
        a.mobilePhone = q.param("receiveAddress.mobilePhone", "");
        a.province = q.param("receiveAddress.province", "");
        a.provinceId = q.longParam("receiveAddress.provinceId", 0);
        a.city = q.param("receiveAddress.city", "");
        a.cityId = q.longParam("receiveAddress.cityId", 0);
        a.area = q.param("receiveAddress.area", "");
        a.areaId = q.longParam("receiveAddress.areaId", 0);
        a.address = q.param("receiveAddress.address", "");
        if (a.receiverName.isEmpty() || a.mobilePhone.isEmpty() || a.address.isEmpty()) {
            throw new Envelope.Reject(fail(1, "请填写完整的收货信息"));
        }
    }

    /** The member's only default address becomes a (or none when a is null). */
    private static void makeDefault(Model model, long memberId, Model.Address a) {
        for (Model.Address each : model.addresses) {
            if (each.memberId == memberId) each.usual = each == a ? 1 : 0;
        }
    }

    /** ReceiveAddressData (not wrapped): the new address; the first one is the default. */
    static Object addAddress(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Address a = new Model.Address();
        fill(a, q);
        a.receiveAddressId = model.newId();
        a.memberId = m.memberId;
        boolean first = true;
        for (Model.Address each : model.addresses) {
            if (each.memberId == m.memberId) first = false;
        }
        model.addresses.add(a);
        if (first || q.intParam("receiveAddress.usual", 0) == 1) {
            makeDefault(model, m.memberId, a);
        }
        return obj("error", false, "receiveAddress", addressShape(a));
    }

    private static Model.Address mine(StubServer.Request q, Model model, Model.Member m) {
        Model.Address a = address(model, m.memberId, q.longParam("receiveAddressId", 0));
        if (a == null) {
            throw new Envelope.Reject(fail(1, "收货地址不存在"));
        }
        return a;
    }

    /** HttpResult: changes an address; usual 1 makes it the default. */
    static Object modifyAddress(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Address a = mine(q, model, m);
        fill(a, q);
        if (q.intParam("receiveAddress.usual", 0) == 1) {
            makeDefault(model, m.memberId, a);
        }
        return okMessage("修改成功", null);
    }

    /** HttpResult: removes an address; when it was the default, the oldest left becomes it. */
    static Object removeAddress(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Address a = mine(q, model, m);
        model.addresses.remove(a);
        if (a.usual == 1) {
            for (Model.Address each : model.addresses) {
                if (each.memberId == m.memberId) {
                    makeDefault(model, m.memberId, each);
                    break;
                }
            }
        }
        return okMessage("删除成功", null);
    }

    /** HttpResult: makes an address the default. */
    static Object defaultAddress(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        makeDefault(model, m.memberId, mine(q, model, m));
        return okMessage("设置成功", null);
    }

    /** CopyAddressData: finds province, city, area, an 11-digit mobile and a name in pasted text. */
    static Object parseAddress(StubServer.Request q, Model model) {
        String text = q.param("address", "");
        for (Model.Province p : model.provinces) {
            for (Model.City c : p.cities) {
                for (int i = 0; i < c.areas.size(); i++) {
                    String area = c.areas.get(i);
                    int at = text.indexOf(area);
                    if (at < 0) continue;
                    String rest = text.substring(at + area.length()).trim();
                    String head = text.substring(0, at);
                    Matcher phone = Pattern.compile("1\\d{10}").matcher(text);
                    String mobile = phone.find() ? phone.group() : "";
                    String name = head.replace(p.province, "").replace(c.city, "").replace(mobile, "")
                            .replaceAll("[\\s,，:：]+", " ").trim();
                    rest = rest.replace(mobile, "").replaceAll("[\\s,，]+", " ").trim();
                    if (name.isEmpty() && rest.contains(" ")) {
                        name = rest.substring(rest.lastIndexOf(' ') + 1);
                        rest = rest.substring(0, rest.lastIndexOf(' '));
                    }
                    return obj("error", false, "name", name, "mobile", mobile,
                            "province", p.province, "provinceId", p.provinceId,
                            "city", c.city, "cityId", c.cityId,
                            "area", area, "areaId", c.areaId(i), "address", rest);
                }
            }
        }
        return obj("error", true);
    }

    /** HttpResult<AddressProvinceData> */
    static Object provinces(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            list.add(obj("provinceId", p.provinceId, "province", p.province, "pinyinName", p.pinyin));
        }
        return ok(obj("provinces", list));
    }

    /** HttpResult<AddressCityData>: the cities of provinceId. */
    static Object cities(StubServer.Request q, Model model) {
        long provinceId = q.longParam("provinceId", 0);
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            if (p.provinceId != provinceId) continue;
            for (Model.City c : p.cities) {
                list.add(obj("provinceId", p.provinceId, "province", p.province, "cityId", c.cityId, "city", c.city));
            }
        }
        return ok(obj("cities", list));
    }

    /** HttpResult<AddressAreaData>: the areas of cityId (area ids are cityId * 100 + n). */
    static Object areas(StubServer.Request q, Model model) {
        long cityId = q.longParam("cityId", 0);
        List<Object> list = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            for (Model.City c : p.cities) {
                if (c.cityId != cityId) continue;
                for (int i = 0; i < c.areas.size(); i++) {
                    list.add(obj("areaId", c.areaId(i), "area", c.areas.get(i)));
                }
            }
        }
        return ok(obj("areas", list));
    }

    // ---- pictures ----

    /** Token (not wrapped): a token for the upload service. */
    static Object resourceToken(StubServer.Request q, Model model) {
        return obj("error", "false", "resourceToken", "rt-" + model.newId());
    }

    private static final Pattern ARG = Pattern.compile("<arg(\\d)[^>]*>([^<]*)</arg\\1>");

    /**
     * The SOAP upload service: reads the picture (arg0, base64) and its type (arg2) from the
     * envelope, keeps it, and answers the saved path in a toWriteImageWithOutPathResponse.
     */
    static Object upload(StubServer.Request q, Model model) {
        String xml = q.body == null ? "" : new String(q.body, StandardCharsets.UTF_8);
        String[] args = new String[7];
        Matcher mt = ARG.matcher(xml);
        while (mt.find()) {
            int i = Integer.parseInt(mt.group(1));
            if (i < args.length) args[i] = mt.group(2).trim();
        }
        // 聊天图片 toWriteMutiSizeImage（UploadChatPicTask）：arg1 目录, arg3 文件名, arg4 类型, arg6 token
        boolean chat = xml.contains("toWriteMutiSizeImage") && args[1] != null && args[1].contains("/chatimage/");
        String token = chat ? args[6] : args[4];
        String body;
        if (args[0] == null || args[0].isEmpty() || token == null || !token.startsWith("rt-")) {
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>上传失败</faultstring></soap:Fault>";
        } else {
            byte[] bytes = Base64.getMimeDecoder().decode(args[0]);
            String path = chat ? args[1].substring(args[1].indexOf("/chatimage/") + 1) + "/" + args[3] + "." + args[4]
                    : "upload/images/" + model.newId() + "." + (args[2] == null || args[2].isEmpty() ? "jpg" : args[2]);
            model.uploads.put(path, bytes);
            body = "<ns2:toWriteImageWithOutPathResponse xmlns:ns2=\"http://images.appsite.example\">"
                    + "<return>" + path + "</return></ns2:toWriteImageWithOutPathResponse>";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }
}
