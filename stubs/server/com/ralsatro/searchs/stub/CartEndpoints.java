// Stand-in for the shop's backend: the endpoints of the cart, checkout, payment (single and merged)
// and invoices. Orders go to Model.orders (status 1 = 待付款 until paid), a wallet payment lowers
// the member's walletBalance. Model prices are whole yuan; the payment screens read fen.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;
import static com.ralsatro.searchs.stub.Envelope.okMessage;

final class CartEndpoints {

    /** Orders from this amount on ship free; below it the freight is FREIGHT. */
    static final long FREE_FREIGHT_FROM = 1000;
    static final long FREIGHT = 30;
    /** An order with an invoice (开票) pays this percent of its goods as tax, in whole yuan. */
    static final long TAX_PERCENT = 6;

    private CartEndpoints() {
    }

    static void register(StubServer s) {
        // cart
        s.get("updateOipNumSearchsJSON.action", CartEndpoints::changeNum);
        s.get("deleteOipsByOipIdsJSON.action", CartEndpoints::deleteLines);
        s.get("updateItemProductSelectedJSON.action", CartEndpoints::select);
        // checkout
        s.get("confirmOrderSearchsForApp20220128.action", CartEndpoints::confirm);
        if (!s.answers("fetchUsualReceiveAddressJSON.action")) {
            s.get("fetchUsualReceiveAddressJSON.action", CartEndpoints::defaultAddress);
        }
        s.get("queryDepponFeeSyncForApp201118.action", CartEndpoints::freight);
        s.get("beforeSubmitValJSON.action", CartEndpoints::beforeSubmit);
        s.get("updateOrderitemProductRemark.action", CartEndpoints::lineRemark);
        s.get("uploadIdentityInfoJSON.action", CartEndpoints::saveIdentity);
        s.get("submitOrderForSerachsApp20220128.action", CartEndpoints::submit);
        // buy one product now
        s.get("validateInventoryJSON.action", CartEndpoints::validateInventory);
        s.get("api_cdBuy.action", CartEndpoints::singleConfirm);
        s.get("api_dsBuy.action", CartEndpoints::singleSubmit);
        // invoices
        s.get("queryInvoiceNewForApp.action", CartEndpoints::queryInvoices);
        s.get("insertOrModifyInvoiceForApp.action", CartEndpoints::saveInvoice);
        s.get("addMemberInvoiceInfoJSON.action", CartEndpoints::addInvoiceTitle);
        s.get("deleteMemberInvoiceInfoJSON.action", CartEndpoints::deleteInvoiceTitle);
        s.get("updateMemberInvoiceInfoJSON.action", CartEndpoints::editInvoiceTitle);
        // payment
        s.get("appSQPayment.action", CartEndpoints::payPage);
        s.get("verificatePasswordJSON.action", CartEndpoints::payWithBalance);
        s.get("obtainBuildingOrderFirstPayInfoJSON.action", CartEndpoints::firstPayInfo);
        s.get("updateBuildingOrderFirstPayInfoJSON.action", CartEndpoints::updateFirstPay);
        s.get("appShangMaoOrderWeChatPay.action", CartEndpoints::weChatPay);
        s.get("ralsatroProductOrderAlipay.action", CartEndpoints::aliPay);
        s.get("OrderController.servlet", CartEndpoints::cpPay);
        // merged payment
        s.get("appQueryOrdersToPayTogetherJSON.action", CartEndpoints::ordersToPayTogether);
        s.get("appAchieveTotalPayJSON.action", CartEndpoints::mergeTotal);
        s.get("appCreatePaymentRecordJSON.action", CartEndpoints::createPayment);
        s.get("appMergePaymentJSON.action", CartEndpoints::paymentInfo);
        s.get("appConsolidatedForWeChatPayJSON.action", CartEndpoints::mergeWeChatPay);
        s.get("consolidatedForAlipay.action", CartEndpoints::mergeAliPay);
        s.get("OrderControllerMerge.servlet", CartEndpoints::cpMergePay);
    }

    // ---- cart ----

    private static Model.CartLine line(Model model, Model.Member m, long itemId) {
        for (Model.CartLine c : model.cartOf(m.memberId)) {
            if (c.itemId == itemId) return c;
        }
        return null;
    }

    private static int stock(Model model, Model.CartLine c) {
        Model.Sku sku = model.sku(model.product(c.productId), c.skuId);
        return sku == null ? Integer.MAX_VALUE : sku.stock;
    }

    /** HttpResult: sets a cart line's quantity (1 up to the SKU's stock). */
    static Object changeNum(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CartLine c = line(model, m, q.longParam("orderItemProductId", 0));
        int num = q.intParam("sumProductNum", 0);
        if (c == null) {
            return fail(1, "购物车中没有该商品");
        }
        if (num < 1) {
            return fail(1, "商品数量不能少于1件");
        }
        if (num > stock(model, c)) {
            return fail(1, "库存不足");
        }
        c.num = num;
        return ok();
    }

    /** HttpResult: removes cart lines; moveCollection = 1 collects their products first. */
    static Object deleteLines(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Long> ids = q.longList("oipIds");
        if (ids.isEmpty()) {
            return fail(1, "请选择商品");
        }
        boolean collect = q.intParam("moveCollection", 0) == 1;
        for (Iterator<Model.CartLine> it = model.cart.iterator(); it.hasNext(); ) {
            Model.CartLine c = it.next();
            if (c.memberId != m.memberId || !ids.contains(c.itemId)) continue;
            if (collect && !collected(model, m.memberId, c.productId)) {
                Model.Collect k = new Model.Collect();
                k.memberId = m.memberId;
                k.type = "product";
                k.targetId = c.productId;
                model.collects.add(k);
            }
            it.remove();
        }
        return ok();
    }

    private static boolean collected(Model model, long memberId, long productId) {
        for (Model.Collect k : model.collects) {
            if (k.memberId == memberId && "product".equals(k.type) && k.targetId == productId) return true;
        }
        return false;
    }

    /** HttpResult: selected = 1 selects the lines oipIds names, 2 unselects them. */
    static Object select(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        boolean selected = q.intParam("selected", 0) == 1;
        for (Long id : q.longList("oipIds")) {
            Model.CartLine c = line(model, m, id);
            if (c != null) c.selected = selected;
        }
        return ok();
    }

    // ---- checkout ----

    /** The member's cart lines named by oipIds, or null when one is not in the cart. */
    private static List<Model.CartLine> lines(StubServer.Request q, Model model, Model.Member m) {
        List<Model.CartLine> list = new ArrayList<>();
        for (Long id : q.longList("oipIds")) {
            Model.CartLine c = line(model, m, id);
            if (c == null) return null;
            list.add(c);
        }
        return list;
    }

    private static long amount(Model model, List<Model.CartLine> lines) {
        long total = 0;
        for (Model.CartLine c : lines) {
            total += (long) model.unitPrice(model.product(c.productId), c.skuId) * c.num;
        }
        return total;
    }

    static long freightOf(long amount) {
        return amount >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
    }

    static long taxOf(long amount) {
        return (amount * TAX_PERCENT + 50) / 100;
    }

    /** 鲁班同城配送 of the lines to this address (yuan): only where its city has a city station. */
    static long lubanDeliveryOf(Model model, List<Model.CartLine> lines, Model.Address a) {
        long fee = 0;
        for (Model.CartLine c : lines) {
            fee += (long) model.product(c.productId).lubanDeliveryPrice * c.num;
        }
        return a != null && model.warehouseByName(a.city) != null ? fee : 0;
    }

    /** 安装服务 of the lines (yuan). */
    static long lubanInstallOf(Model model, List<Model.CartLine> lines) {
        long fee = 0;
        for (Model.CartLine c : lines) {
            fee += (long) model.product(c.productId).lubanInstallPrice * c.num;
        }
        return fee;
    }

    /** entity.order.OrderItemProduct of a cart or order line. */
    private static Map<String, Object> itemProduct(Model model, Model.CartLine c, long orderId) {
        Model.Product p = model.product(c.productId);
        Model.Shop shop = model.shop(p.shopId);
        Model.Sku sku = model.sku(p, c.skuId);
        int unit = model.unitPrice(p, c.skuId);
        return obj("orderItemProductId", c.itemId,
                "purchaseOrderId", orderId,
                "productId", p.productId,
                "productName", p.name,
                "productNum", c.num,
                "num", c.num,
                "productPic", p.pic,
                "productPrice", unit * 100,
                "realUnitPrice", unit * 100,
                "sku", sku == null ? null : sku.name,
                "skuBrief", sku == null ? null : sku.name,
                "supplierId", p.shopId,
                "supplierName", shop == null ? null : shop.name,
                "remark", c.remark,
                "beginOrderNum", 1);
    }

    /** entity.order.Order of lines not yet ordered (checkout) or of an order; its money in fen. */
    private static Map<String, Object> order(Model model, List<Model.CartLine> lines, long orderId, long fare) {
        List<Object> items = new ArrayList<>();
        List<Object> products = new ArrayList<>();
        int num = 0;
        for (Model.CartLine c : lines) {
            Map<String, Object> product = itemProduct(model, c, orderId);
            products.add(product);
            List<Object> one = new ArrayList<>();
            one.add(product);
            long price = (long) model.unitPrice(model.product(c.productId), c.skuId) * c.num;
            items.add(obj("purchaseOrderId", orderId, "num", c.num, "orderItemType", 0,
                    "orderItemName", model.product(c.productId).name, "realUnitPrice", price * 100,
                    "orderItemProducts", one));
            num += c.num;
        }
        long amount = amount(model, lines);
        return obj("purchaseOrderId", orderId,
                "totalAmount", (amount + fare) * 100,
                "fare", fare * 100,
                "productNum", num,
                "purchaseOrderItems", items,
                "orderItemProducts", products);
    }

    static Model.Address defaultAddressOf(Model model, long memberId) {
        Model.Address first = null;
        for (Model.Address a : model.addresses) {
            if (a.memberId != memberId) continue;
            if (a.usual == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    private static Model.Address address(Model model, long memberId, long id) {
        for (Model.Address a : model.addresses) {
            if (a.memberId == memberId && a.receiveAddressId == id) return a;
        }
        return null;
    }

    /** entity.personal.AddressEntity */
    static Map<String, Object> addressEntity(Model.Address a) {
        return obj("receiveAddressId", a.receiveAddressId, "receiverName", a.receiverName,
                "mobilePhone", a.mobilePhone, "province", a.province, "provinceId", a.provinceId,
                "city", a.city, "cityId", a.cityId, "area", a.area, "areaId", a.areaId,
                "address", a.address, "usual", a.usual);
    }

    /** SubmitData fields both checkouts share: the member's wallet (fen) and default address. */
    private static Map<String, Object> submitData(Model model, Model.Member m, Map<String, Object> order) {
        Model.Address a = defaultAddressOf(model, m.memberId);
        return obj("order", order,
                "receiveAddressEntity", a == null ? null : addressEntity(a),
                "walletBalance", m.walletBalance * 100,
                "hasWallet", m.walletBalance > 0 ? 1 : 0,
                "switchAddr", 0,
                "memberShipPrice", 0,
                "voucherList", VipEndpoints.checkoutVouchers(model, m),
                "voucherId", VipEndpoints.checkoutVoucherId(model, m),
                "fullPayment", 1);
    }

    /** HttpResult<SubmitData>: the order confirmation of the chosen cart lines. */
    static Object confirm(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.CartLine> lines = lines(q, model, m);
        if (lines == null || lines.isEmpty()) {
            return fail(1, "请选择至少一件商品");
        }
        Map<String, Object> data = submitData(model, m, order(model, lines, 0, 0));
        // the order ships when its slowest line does
        int cycle = 0;
        for (Model.CartLine c : lines) {
            Model.Product p = model.product(c.productId);
            cycle = Math.max(cycle, Model.supplyCycle(p, model.sku(p, c.skuId)));
        }
        data.put("maxCommonSupplyCycle", cycle);
        // 到货时间: the first day it can arrive; 身份信息; the non-member hint; 购买抵用券
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH) + cycle, 0, 0, 0);
        data.put("customerArrivalTimestamp", day.getTimeInMillis() / 1000 * 1000);
        data.putAll(identity(model, m, lines));
        java.util.Set<Long> shops = new java.util.HashSet<>();
        for (Model.CartLine c : lines) shops.add(model.product(c.productId).shopId);
        data.put("nonMemberFreeMoneyStr", ProductEndpoints.nonMemberFreeMoney(model, m, shops));
        data.put("showBuyvouchers", VipEndpoints.canBuyVouchers(model, m) ? 1 : 0);
        return ok(data);
    }

    static boolean needsIdentity(Model model, List<Model.CartLine> lines) {
        for (Model.CartLine c : lines) {
            if (model.product(c.productId).needIdentity) return true;
        }
        return false;
    }

    static boolean hasIdentity(Model.Member m) {
        return m.identityName != null && m.certificatetypeNo != null && m.positivePicOfIdentity != null
                && m.reversePicOfIdentity != null;
    }

    /** SubmitData's 身份信息: asked (showUploadIdentity) when a line needs it, with the member's on file. */
    private static Map<String, Object> identity(Model model, Model.Member m, List<Model.CartLine> lines) {
        return obj("showUploadIdentity", needsIdentity(model, lines) ? 1 : 0, "isIdentityAll", hasIdentity(m) ? 1 : 0,
                "iMemberName", m.identityName, "iCertificatetypeNo", m.certificatetypeNo,
                "iPositivePicOfIdentity", m.positivePicOfIdentity, "iReversePicOfIdentity", m.reversePicOfIdentity);
    }

    /** HttpResult: saves the member's 身份信息, every field and both pictures required. */
    static Object saveIdentity(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String name = q.param("memberName", "").trim();
        String no = q.param("certificatetypeNo", "").trim();
        String front = q.param("positivePicOfIdentity", "").trim();
        String back = q.param("reversePicOfIdentity", "").trim();
        if (name.isEmpty() || no.isEmpty()) {
            return fail(1, "请填写姓名和身份证号码");
        }
        if (front.isEmpty() || back.isEmpty()) {
            return fail(1, "请上传身份证正反面图片");
        }
        m.identityName = name;
        m.certificatetypeNo = no;
        m.positivePicOfIdentity = front;
        m.reversePicOfIdentity = back;
        return okMessage("身份信息已保存", null);
    }

    /** DefaultData: the member's default shipping address (none when the member has none). */
    static Object defaultAddress(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Address a = defaultAddressOf(model, m.memberId);
        return obj("receiveAddress", a == null ? null : addressEntity(a));
    }

    /** HttpResult<FreightData>: trunk delivery, free from FREE_FREIGHT_FROM. */
    static Object freight(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.CartLine> lines = lines(q, model, m);
        if (lines == null || address(model, m.memberId, q.longParam("receiveAddressId", 0)) == null) {
            return fail(1, "无法计算运费");
        }
        long fee = freightOf(amount(model, lines));
        Map<String, Object> data = obj("deppon", obj("firstTitle", "主干网配送",
                "secondTitle", fee > 0 ? "物流费" : "满" + FREE_FREIGHT_FROM + "元包邮", "totalFee", fee));
        // 鲁班: city delivery to the door (fen), and installation: A 需要安装 with its fee, B 不需要安装
        Model.Address a = address(model, m.memberId, q.longParam("receiveAddressId", 0));
        long delivery = lubanDeliveryOf(model, lines, a);
        if (delivery > 0) {
            data.put("lubanDelivery", obj("firstTitle", "送至" + a.city + a.area, "secondTitle", "送货上楼",
                    "lubanDeliveryTotalPrice", delivery * 100));
        }
        long install = lubanInstallOf(model, lines);
        if (install > 0) {
            data.put("lubanInstall", obj("firstTitle", "鲁班安装服务",
                    "firstOption", obj("secondTitle", "需要安装", "lubanInstallTotalPrice", install * 100),
                    "secondOption", obj("secondTitle", "不需要安装", "lubanInstallTotalPrice", 0)));
        }
        return ok(data);
    }

    private static String checkLines(Model model, List<Model.CartLine> lines) {
        if (lines == null || lines.isEmpty()) {
            return "购物车商品已变化，请刷新";
        }
        for (Model.CartLine c : lines) {
            Model.Product p = model.product(c.productId);
            if (p.status != 2) {
                return p.name + " 已下架";
            }
            if (c.num > stock(model, c)) {
                return p.name + " 库存不足";
            }
        }
        return null;
    }

    /** CommResult: the lines are still in the cart and in stock, the address is the member's. */
    static Object beforeSubmit(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.CartLine> lines = lines(q, model, m);
        String error = checkLines(model, lines);
        if (error == null && address(model, m.memberId, q.longParam("receiveAddr", 0)) == null) {
            error = "请填写收货信息";
        }
        if (error != null) {
            return obj("error", true, "errorMessage", error, "needRefresh", lines == null ? 1 : 0);
        }
        return obj("error", false, "errorMessage", "", "needRefresh", 0);
    }

    /** HttpResult: the remark of one line at checkout (a cart line of the member); the order keeps it. */
    static Object lineRemark(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CartLine c = line(model, m, q.longParam("orderItemProductId", 0));
        if (c == null) {
            return fail(1, "购物车中没有该商品");
        }
        c.remark = q.param("remark", "").trim();
        return ok();
    }

    private static Model.Order newOrder(Model model, Model.Member m, List<Model.CartLine> lines, long addressId,
                                        boolean invoiced) {
        Model.Order o = new Model.Order();
        o.orderId = model.newId();
        o.memberId = m.memberId;
        o.status = 1;
        o.createdAt = System.currentTimeMillis();
        o.receiveAddressId = addressId;
        for (Model.CartLine c : lines) {
            Model.CartLine l = new Model.CartLine();
            l.itemId = model.newId();
            l.memberId = m.memberId;
            l.productId = c.productId;
            l.skuId = c.skuId;
            l.num = c.num;
            l.selected = true;
            l.remark = c.remark;
            o.lines.add(l);
            Model.Sku sku = model.sku(model.product(c.productId), c.skuId);
            if (sku != null) sku.stock -= c.num;
        }
        long amount = amount(model, o.lines);
        o.fare = freightOf(amount);
        o.tax = invoiced ? taxOf(amount) : 0;
        o.total = amount + o.fare + o.tax;
        model.orders.add(o);
        return o;
    }

    /** Pays what the wallet covers (yuan); a fully paid order goes to 待发货. Returns the amount paid. */
    private static long payFromWallet(Model model, Model.Member m, Model.Order o, long most) {
        long pay = Math.min(Math.min(m.walletBalance, most), due(o));
        if (pay > 0) {
            Model.WalletHistory h = new Model.WalletHistory();
            h.walletHistoryId = model.newId();
            h.memberId = m.memberId;
            h.changeAmount = -pay;
            h.preChangeAmount = m.walletBalance;
            h.createdTimestamp = System.currentTimeMillis();
            h.targetType = 3;
            h.targetId = o.orderId;
            h.remark = "钱包支付订单";
            model.walletHistory.add(h);
        }
        m.walletBalance -= pay;
        o.walletPaid += pay;
        if (due(o) == 0) o.status = 2;
        return pay;
    }

    /** What is left to pay: of the first payment when one is set (a builder's order), else of the total. */
    static long due(Model.Order o) {
        return Math.max(0, (o.firstAmount > 0 ? o.firstAmount : o.total) - o.walletPaid - o.cashPaid);
    }

    /**
     * HttpResult<OrderSubmitData>: makes the order (待付款) of the cart lines and takes them out of
     * the cart; useWallet = 1 pays from the wallet first. paymentPage 2 opens the pay page, 4 the
     * paid result.
     */
    static Object submit(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.CartLine> lines = lines(q, model, m);
        String error = checkLines(model, lines);
        long addressId = q.longParam("receiveAddr", 0);
        Model.Address to = address(model, m.memberId, addressId);
        if (error == null && to == null) {
            error = "请填写收货信息";
        }
        if (error == null && needsIdentity(model, lines) && !hasIdentity(m)) {
            error = "请上传身份信息";
        }
        if (error != null) {
            return fail(1, error);
        }
        boolean invoiced = q.intParam("isInvoiced", 0) == 1;
        Model.Order o = newOrder(model, m, lines, addressId, invoiced);
        // 鲁班: city delivery, and installation when A was ticked (isInstall 2), each with a waybill notice
        o.lubanDeliveryFee = lubanDeliveryOf(model, o.lines, to);
        o.lubanInstallFee = q.intParam("isInstall", 1) == 2 ? lubanInstallOf(model, o.lines) : 0;
        o.total += o.lubanDeliveryFee + o.lubanInstallFee;
        if (o.lubanDeliveryFee + o.lubanInstallFee > 0) {
            o.lubanWaybillNo = "LB" + o.orderId;
            Model.LubanNotice n = new Model.LubanNotice();
            n.time = o.createdAt;
            n.content = "已下单，鲁班师傅将" + (o.lubanDeliveryFee > 0 ? "送至" + to.city + to.area + to.address : "")
                    + (o.lubanDeliveryFee > 0 && o.lubanInstallFee > 0 ? "并" : "") + (o.lubanInstallFee > 0 ? "上门安装" : "");
            o.lubanNotices.add(n);
        }
        o.remark = q.param("postscript");
        o.customerArrivalTimestamp = q.longParam("customerArrivalTimestamp", 0);
        for (String file : q.param("enclosureFiles", "").split(",")) {
            if (!file.trim().isEmpty()) o.enclosureFiles.add(file.trim());
        }
        VipEndpoints.spendVoucher(model, m, o, q.longParam("voucherId", 0));
        if (invoiced) {
            // 开票: the title chosen at checkout (sent by its fields) or the one its id names
            o.invoiceTitleId = q.longParam("invoiceApplicationForm.invoiceApplicationFormId", 0);
            for (Model.Invoice i : model.invoices) {
                if (i.memberId == m.memberId && i.invoiceTitle.equals(q.param("invoiceApplicationForm.customerInformation"))
                        && i.invoiceType == q.intParam("invoiceType", 0)) {
                    o.invoiceTitleId = i.invoiceTitleId;
                }
            }
        }
        model.cart.removeAll(lines);
        if (q.intParam("useWallet", 0) == 1) {
            payFromWallet(model, m, o, m.walletBalance);
        }
        return ok(obj("purchaseOrderId", o.orderId, "paymentPage", o.status == 1 ? 2 : 4));
    }

    // ---- buy one product now ----

    private static Model.CartLine single(StubServer.Request q, Model model, Model.Member m) {
        Model.Product p = model.product(q.longParam("pid", 0));
        if (p == null) return null;
        Model.CartLine c = new Model.CartLine();
        c.memberId = m.memberId;
        c.productId = p.productId;
        c.skuId = q.longParam("minutiaId", 0);
        c.num = Math.max(1, q.intParam("cnum", 1));
        return c;
    }

    /** CommResult: every product oipIds names is on sale and in stock. */
    static Object validateInventory(StubServer.Request q, Model model) {
        q.requireMember(model);
        for (Long id : q.longList("oipIds")) {
            Model.Product p = model.product(id);
            if (p != null && p.status != 2) {
                return obj("error", true, "errorMessage", "商品已下架", "needRefresh", 0);
            }
            boolean inStock = p != null && p.skus.isEmpty();
            if (p != null) {
                for (Model.Sku s : p.skus) {
                    if (s.stock > 0) inStock = true;
                }
            }
            if (!inStock) {
                return obj("error", true, "errorMessage", "商品已售罄", "needRefresh", 0);
            }
        }
        return obj("error", false, "errorMessage", "", "needRefresh", 0);
    }

    /** SubmitData (no envelope): the confirmation of one product, SKU and quantity. */
    static Object singleConfirm(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CartLine c = single(q, model, m);
        // none for a product off the shelf (validateInventory tells why)
        if (c == null || model.product(c.productId).status != 2) {
            return obj();
        }
        List<Model.CartLine> lines = new ArrayList<>();
        lines.add(c);
        // its freight as the order will charge it (到店自提 then leaves it out)
        Map<String, Object> data = submitData(model, m, order(model, lines, 0, freightOf(amount(model, lines))));
        Model.Product p = model.product(c.productId);
        data.put("product", Shapes.productBean(model, p));
        Model.Sku sku = model.sku(p, c.skuId);
        if (sku != null) {
            // entity.product.MinutiaBean: the chosen SKU, its price in fen
            data.put("productMinutia", obj("productMinutiaId", sku.skuId, "sku", sku.name, "skuBrief", sku.name,
                    "price", sku.price * 100, "virtualNum", sku.stock, "beginOrderNum", p.beginOrderNum,
                    "isNeedMOQMultiple", p.isNeedMOQMultiple,
                    "commonSupplyCycle", Model.supplyCycle(p, sku)));
        }
        return data;
    }

    /** OrderResult: makes the order of one product (待付款) to the address mdId. */
    static Object singleSubmit(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CartLine c = single(q, model, m);
        long addressId = q.longParam("mdId", 0);
        if (c == null) {
            return obj("errormessage", "商品不存在");
        }
        if (address(model, m.memberId, addressId) == null) {
            return obj("errormessage", "请填写收货信息");
        }
        List<Model.CartLine> lines = new ArrayList<>();
        lines.add(c);
        if (checkLines(model, lines) != null) {
            return obj("errormessage", checkLines(model, lines));
        }
        // the single checkout quotes no invoice tax
        Model.Order o = newOrder(model, m, lines, addressId, false);
        // 到店自提: a store named (warehouseName) pays no freight; else the fare the checkout sent (fen), never
        // more than the model's, which 到店自提 sends as 0; deliveryMode is kept as sent
        String store = q.param("warehouseName");
        o.pickupStore = store == null || store.trim().isEmpty() ? null : store.trim();
        o.deliveryMode = q.intParam("deliveryMode", 0);
        long fare = o.fare;
        try {
            fare = Math.min(fare, Math.round(Double.parseDouble(q.param("fare", String.valueOf(fare * 100))) / 100));
        } catch (NumberFormatException e) {
            // an unreadable fare charges the model's
        }
        fare = o.pickupStore != null ? 0 : Math.max(0, fare);
        o.total -= o.fare - fare;
        o.fare = fare;
        o.remark = q.param("scriptMessage");
        if (q.intParam("isInvoiced", 0) == 1) {
            // 开票: the form sent is kept as one of the member's invoice titles, as the cart's checkout
            // names one; its invoiceType is 1 个人, 2 增值税普通, 3 增值税专用 (NewInvoiceActivity)
            Model.Invoice i = new Model.Invoice();
            i.invoiceTitleId = model.newId();
            i.memberId = m.memberId;
            i.invoiceType = q.intParam("invoiceType", 0) == 3 ? 2 : 3;
            i.invoiceKind = q.intParam("invoiceType", 0) == 1 ? 1 : 2;
            i.invoiceTitle = q.param("invoiceApplicationForm.customerInformation", q.param("invoiceApplicationForm.invoiceContent"));
            i.taxpayerId = q.param("invoiceApplicationForm.invoiceNo");
            i.registrationAddress = q.param("invoiceApplicationForm.address");
            i.registrationTelephone = q.param("invoiceApplicationForm.telephone");
            i.openingBank = q.param("invoiceApplicationForm.bankAddress");
            i.bankAccount = q.param("invoiceApplicationForm.bankAccount");
            model.invoices.add(i);
            o.invoiceTitleId = i.invoiceTitleId;
        }
        return obj("order", orderJson(model, o));
    }

    // ---- invoices ----

    private static Model.Invoice invoice(Model model, long memberId, long id) {
        for (Model.Invoice i : model.invoices) {
            if (i.invoiceTitleId == id && (memberId == 0 || i.memberId == memberId)) return i;
        }
        return null;
    }

    /** HttpResult<QueryInvoiceData>: the member's invoice titles of one type and kind, chosen one first. */
    static Object queryInvoices(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("invoiceType", 0);
        int kind = q.intParam("invoiceKind", 0);
        long chosen = q.longParam("invoiceTitleId", 0);
        List<Model.CartLine> lines = lines(q, model, m);
        long amount = lines == null ? 0 : amount(model, lines);
        List<Object> list = new ArrayList<>();
        for (Model.Invoice i : model.invoices) {
            if (i.memberId != m.memberId) continue;
            if (type != 0 && i.invoiceType != type || kind != 0 && i.invoiceKind != kind) continue;
            Map<String, Object> info = obj("invoiceTitleId", i.invoiceTitleId, "invoiceType", i.invoiceType,
                    "invoiceKind", i.invoiceKind, "invoiceTitle", i.invoiceTitle, "taxpayerId", i.taxpayerId,
                    "registrationAddress", i.registrationAddress, "registrationTelephone", i.registrationTelephone,
                    "openingBank", i.openingBank, "bankAccount", i.bankAccount,
                    "usual", i.invoiceTitleId == chosen ? "1" : "0",
                    // 税费 (taxOf), in fen
                    "taxTotal", taxOf(amount) * 100, "taxTotalDeci", taxOf(amount) * 100);
            if (i.invoiceTitleId == chosen) list.add(0, info); else list.add(info);
        }
        // 2 = 增值税专用发票, 3 = 普通发票
        List<String> types = new ArrayList<>();
        types.add("2");
        types.add("3");
        return ok(obj("invoice", list, "canOpenInvoiceType", types));
    }

    /** HttpResult<InvoiceInfo>: adds an invoice title, or changes the one invoice.invoiceTitleId names. */
    static Object saveInvoice(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String title = q.param("invoice.invoiceTitle");
        int type = q.intParam("invoice.invoiceType", 3);
        int kind = q.intParam("invoice.invoiceKind", 1);
        if (title == null || title.trim().isEmpty()) {
            return fail(1, "请填写发票抬头");
        }
        if (kind == 2 && !q.has("invoice.taxpayerId")) {
            return fail(1, "请填写纳税人识别号");
        }
        Model.Invoice i = invoice(model, m.memberId, q.longParam("invoice.invoiceTitleId", 0));
        if (i == null) {
            i = new Model.Invoice();
            i.invoiceTitleId = model.newId();
            i.memberId = m.memberId;
            model.invoices.add(i);
        }
        i.invoiceType = type;
        i.invoiceKind = kind;
        i.invoiceTitle = title.trim();
        i.taxpayerId = q.param("invoice.taxpayerId");
        i.registrationAddress = q.param("invoice.registrationAddress");
        i.registrationTelephone = q.param("invoice.registrationTelephone");
        i.openingBank = q.param("invoice.openingBank");
        i.bankAccount = q.param("invoice.bankAccount");
        return ok(obj("invoiceTitleId", i.invoiceTitleId));
    }

    /** InvoiceResult: the member's plain (个人/单位 title only) invoice titles. */
    private static Object invoiceList(Model model, long memberId, String error) {
        List<Object> list = new ArrayList<>();
        for (Model.Invoice i : model.invoices) {
            if (i.memberId == memberId) {
                list.add(obj("invoiceTitleId", i.invoiceTitleId, "invoiceTitle", i.invoiceTitle,
                        "memberId", i.memberId, "invoiceDetail", i.invoiceKind, "usual", 0));
            }
        }
        return obj("error", error != null, "errorMessage", error == null ? "" : error, "invoiceList", list);
    }

    static Object addInvoiceTitle(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String title = q.param("invoice.invoiceTitle");
        if (title == null || title.trim().isEmpty()) {
            return invoiceList(model, m.memberId, "请填写发票抬头");
        }
        Model.Invoice i = new Model.Invoice();
        i.invoiceTitleId = model.newId();
        i.memberId = m.memberId;
        i.invoiceType = 3;
        i.invoiceKind = 2;
        i.invoiceTitle = title.trim();
        model.invoices.add(i);
        return invoiceList(model, m.memberId, null);
    }

    /** InvoiceResult; the request names the title only, its owner is the member left. */
    static Object deleteInvoiceTitle(StubServer.Request q, Model model) {
        Model.Invoice i = invoice(model, 0, q.longParam("invoiceTitleId", 0));
        if (i == null) {
            return obj("error", true, "errorMessage", "发票抬头不存在");
        }
        model.invoices.remove(i);
        return invoiceList(model, i.memberId, null);
    }

    static Object editInvoiceTitle(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Invoice i = invoice(model, m.memberId, q.longParam("invoiceTitleId", 0));
        String title = q.param("invoiceTitle");
        if (i == null) {
            return invoiceList(model, m.memberId, "发票抬头不存在");
        }
        if (title == null || title.trim().isEmpty()) {
            return invoiceList(model, m.memberId, "请填写发票抬头");
        }
        i.invoiceTitle = title.trim();
        return invoiceList(model, m.memberId, null);
    }

    // ---- payment ----

    static Model.Order orderOf(Model model, long memberId, long orderId) {
        for (Model.Order o : model.orders) {
            if (o.orderId == orderId && o.memberId == memberId) return o;
        }
        return null;
    }

    /** entity.order.Order of a placed order, with the *Show texts (yuan) the pay page shows. */
    static Map<String, Object> orderJson(Model model, Model.Order o) {
        Map<String, Object> m = order(model, o.lines, o.orderId, o.fare);
        m.put("status", o.status);
        m.put("statusShow", o.status == 1 ? "待付款" : o.status == 2 ? "待发货" : o.status == 3 ? "待收货" : "已完成");
        m.put("createdTimestamp", o.createdAt);
        m.put("payedAmount", (o.walletPaid + o.cashPaid) * 100);
        m.put("needPayAmount", due(o) * 100);
        m.put("productPriceShow", String.valueOf(o.total - o.fare - o.tax - o.lubanDeliveryFee - o.lubanInstallFee));
        m.put("farePriceShow", String.valueOf(o.fare));
        if (o.lubanDeliveryFee > 0) m.put("lubanDeliveryShow", String.valueOf(o.lubanDeliveryFee));
        if (o.lubanInstallFee > 0) m.put("lubanInstallPriceShow", String.valueOf(o.lubanInstallFee));
        m.put("isCanPay", o.status == 1 ? 1 : 0);
        m.put("isCanAdjustedPrice", o.isCanAdjustedPrice);
        if (o.walletPaid > 0) m.put("walletAmountShow", String.valueOf(o.walletPaid));
        return m;
    }

    private static Model.Order payable(StubServer.Request q, Model model, Model.Member m, String key) {
        Model.Order o = orderOf(model, m.memberId, q.longParam(key, 0));
        return o != null && o.status == 1 ? o : null;
    }

    /** HttpResult<SQPaymentBean>: the order with what is due, the wallet and cash coupon balances (fen). */
    static Object payPage(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = orderOf(model, m.memberId, q.longParam("purchaseOrderId", 0));
        if (o == null) {
            return fail(1, "订单不存在");
        }
        return ok(obj("order", orderJson(model, o), "amount", due(o) * 100,
                "balance", m.walletBalance * 100, "cash", VipEndpoints.cashBalance(model, m) * 100, "valbeDor", 1));
    }

    /** The member's unpaid order purchaseOrderId whose first payment may be adjusted, or a rejection. */
    private static Model.Order adjustable(StubServer.Request q, Model model, Model.Member m) {
        Model.Order o = payable(q, model, m, "purchaseOrderId");
        if (o == null || o.isCanAdjustedPrice != 1) {
            throw new Envelope.Reject(fail(1, "该订单不能调整首付"));
        }
        return o;
    }

    /** HttpResult<OrderFirstPayInfo>: the order's first payment and its total (fen). */
    static Object firstPayInfo(StubServer.Request q, Model model) {
        Model.Order o = adjustable(q, model, q.requireMember(model));
        return ok(obj("firstAmount", (o.firstAmount > 0 ? o.firstAmount : o.total) * 100, "totalAmount", o.total * 100));
    }

    /** HttpResult: sets the first payment (amount, fen) the pay page then asks for. */
    static Object updateFirstPay(StubServer.Request q, Model model) {
        Model.Order o = adjustable(q, model, q.requireMember(model));
        long amount = q.longParam("amount", 0) / 100;
        if (amount <= 0 || amount > o.total) {
            return fail(1, "首付金额应在1到" + o.total + "元之间");
        }
        o.firstAmount = amount;
        return okMessage("调整成功", null);
    }

    /**
     * Spends unused cash coupons on an order, smallest first, up to what is due: a coupon larger than
     * that keeps the rest unused, for the next order or the member, and a used record of its own
     * keeps what the order spent.
     */
    private static void payFromCash(Model model, Model.Member m, Model.Order o) {
        List<Model.Voucher> mine = VipEndpoints.unused(model, m, VipEndpoints.TYPE_CASH_COUPON);
        mine.sort((a, b) -> Integer.compare(a.amount, b.amount));
        for (Model.Voucher v : mine) {
            long owed = due(o);
            if (owed <= 0) break;
            Model.Voucher spent = v;
            if (v.amount > owed) {
                v.amount -= owed;
                spent = WalletEndpoints.giveVoucher(model, m, owed, v.type, v.name);
                spent.beginTimestamp = v.beginTimestamp;
                spent.endTimestamp = v.endTimestamp;
            }
            VipEndpoints.spend(spent, o);
        }
        if (due(o) == 0) o.status = 2;
    }

    /**
     * HttpResult<WalletPayBean>: pays an order (orderId) or a merged payment (paymentId) with the
     * cash coupons (cashBalance sent) and then the wallet (walletBalance sent); needPayAmount
     * (fen) is what is left for WeChat, Alipay or UnionPay.
     */
    static Object payWithBalance(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        boolean useCash = q.has("cashBalance");
        boolean useWallet = q.has("walletBalance");
        if (!useCash && !useWallet) {
            return fail(1, "请选择支付方式");
        }
        List<Model.Order> orders = new ArrayList<>();
        Model.Payment payment = null;
        if (q.has("paymentId")) {
            payment = paymentOf(model, m, q.longParam("paymentId", 0));
            if (payment == null || payment.status != 0) {
                return fail(1, "支付单不存在或已支付");
            }
            for (Long id : payment.orderIds) {
                Model.Order o = orderOf(model, m.memberId, id);
                if (o != null && o.status == 1) orders.add(o);
            }
        } else {
            Model.Order o = payable(q, model, m, "orderId");
            if (o == null) {
                return fail(1, "订单不存在或已支付");
            }
            orders.add(o);
        }
        long left = 0;
        for (Model.Order o : orders) {
            if (useCash) payFromCash(model, m, o);
            if (useWallet) payFromWallet(model, m, o, m.walletBalance);
            left += due(o);
        }
        if (payment != null) {
            payment.total = left;
            if (left == 0) payment.status = 1;
        }
        long orderId = orders.isEmpty() ? 0 : orders.get(0).orderId;
        return ok(obj("purchaseOrderId", orderId, "paymentId", payment == null ? 0 : payment.paymentId,
                "needPayAmount", left * 100, "purchaseOrder", obj("purchaseOrderId", orderId)));
    }

    /** A WeChat Pay prepay order (WXPayResult.signParams) for the amount due; paid only by WeChat. */
    private static Object weChatPrepay(Model model, long due) {
        long n = model.newId();
        // The prepay id, nonce and sign are made up locally here. Real WeChat Pay issues the
        // prepay id from its unified-order API and needs a sign computed over these fields with
        // the merchant key, so the WeChat SDK cannot complete a payment with them, and nothing in
        // this handler marks the order paid.
        return ok(obj("signParams", obj("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109",
                "prepayid", "wx-prepay-" + n, "packageValue", "Sign=WXPay", "noncestr", "nonce" + n,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign-" + n,
                "total_amount", due * 100)));
    }

    /** An Alipay order string for the amount due; the Alipay stand-in answers it unpaid. */
    private static String aliOrderString(String what, long id, long due) {
        // A real Alipay app payment takes a merchant-signed order string that carries app_id,
        // method, biz_content (holding fields such as these) and sign. This string is unsigned
        // plain fields that the Alipay SDK would not accept.
        return "out_trade_no=" + what + id + "&total_amount=" + due + "&subject=搜材订单";
    }

    static Object weChatPay(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = payable(q, model, m, "purchaseOrderId");
        return o == null ? fail(1, "订单不存在或已支付") : weChatPrepay(model, due(o));
    }

    /** AlipayResult (no envelope). */
    static Object aliPay(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = payable(q, model, m, "purchaseOrderId");
        return o == null ? obj() : obj("orderString", aliOrderString("PO", o.orderId, due(o)));
    }

    /** CpPayResult: the UnionPay (云闪付) order parameters of the amount due; the UnionPay pages' stand-in answers unpaid. */
    private static Object cpOrder(String no, long due) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HHmmss");
        java.util.Date now = new java.util.Date();
        Map<String, Object> params = obj("Version", "20150922", "AccessType", "0", "MerOrderNo", no,
                "TranDate", day.format(now), "TranTime", time.format(now), "OrderAmt", String.valueOf(due * 100),
                "TranType", "0001", "BusiType", "0001", "CurryNo", "CNY", "CommodityMsg", "搜材订单");
        return obj("sendmsg", "MerOrderNo=" + no + "&OrderAmt=" + due * 100, "params", params);
    }

    static Object cpPay(StubServer.Request q, Model model) {
        long id = q.longParam("MerOrderNo", 0);
        for (Model.Order o : model.orders) {
            if (o.orderId == id && o.status == 1) return cpOrder(String.valueOf(id), due(o));
        }
        return obj("sendmsg", "订单不存在或已支付");
    }

    static Object cpMergePay(StubServer.Request q, Model model) {
        long id = q.longParam("MerOrderNo", 0);
        for (Model.Payment p : model.payments) {
            if (p.paymentId == id && p.status == 0) return cpOrder(String.valueOf(id), p.total);
        }
        return obj("sendmsg", "支付单不存在或已支付");
    }

    // ---- merged payment ----

    private static Model.Payment paymentOf(Model model, Model.Member m, long id) {
        for (Model.Payment p : model.payments) {
            if (p.paymentId == id && p.memberId == m.memberId) return p;
        }
        return null;
    }

    /** HttpResult<OrderData>: the member's unpaid orders. */
    static Object ordersToPayTogether(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Object> list = new ArrayList<>();
        for (Model.Order o : model.orders) {
            if (o.memberId == m.memberId && o.status == 1) list.add(orderJson(model, o));
        }
        return ok(obj("orders", obj("data", list)));
    }

    /** The unpaid orders orderIds names, or null when one is not the member's or not unpaid. */
    private static List<Model.Order> unpaid(StubServer.Request q, Model model, Model.Member m) {
        List<Model.Order> list = new ArrayList<>();
        for (Long id : q.longList("orderIds")) {
            Model.Order o = orderOf(model, m.memberId, id);
            if (o == null || o.status != 1) return null;
            list.add(o);
        }
        return list.isEmpty() ? null : list;
    }

    private static Map<String, Object> totalPay(Model model, Model.Member m, String targetId, long due) {
        return obj("targetId", targetId, "totalAmount", due * 100, "balance", m.walletBalance * 100,
                "cash", VipEndpoints.cashBalance(model, m) * 100, "valbeDor", 1);
    }

    /** HttpResult<MergeTotalPayInfo>: what the chosen orders come to together. */
    static Object mergeTotal(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.Order> orders = unpaid(q, model, m);
        if (orders == null) {
            return fail(1, "请选择待付款订单");
        }
        long due = 0;
        for (Model.Order o : orders) due += due(o);
        return ok(totalPay(model, m, q.param("orderIds"), due));
    }

    /** HttpResult<MergePaymentInfo>: a payment record of the chosen orders. */
    static Object createPayment(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        List<Model.Order> orders = unpaid(q, model, m);
        if (orders == null) {
            return fail(1, "请选择待付款订单");
        }
        Model.Payment p = new Model.Payment();
        p.paymentId = model.newId();
        p.memberId = m.memberId;
        for (Model.Order o : orders) {
            p.orderIds.add(o.orderId);
            p.total += due(o);
        }
        model.payments.add(p);
        return ok(obj("paymentId", p.paymentId));
    }

    /** HttpResult<MergeTotalPayInfo>: the payment record's amount due. */
    static Object paymentInfo(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Payment p = paymentOf(model, m, q.longParam("paymentId", 0));
        if (p == null) {
            return fail(1, "支付单不存在");
        }
        return ok(totalPay(model, m, String.valueOf(p.paymentId), p.status == 0 ? p.total : 0));
    }

    static Object mergeWeChatPay(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Payment p = paymentOf(model, m, q.longParam("paymentId", 0));
        return p == null || p.status != 0 ? fail(1, "支付单不存在或已支付") : weChatPrepay(model, p.total);
    }

    static Object mergeAliPay(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Payment p = paymentOf(model, m, q.longParam("paymentId", 0));
        if (p == null || p.status != 0) {
            return fail(1, "支付单不存在或已支付");
        }
        return ok(obj("orderString", aliOrderString("PM", p.paymentId, p.total)));
    }
}
