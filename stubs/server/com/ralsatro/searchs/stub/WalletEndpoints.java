// Stand-in for the shop's backend: the wallet (balance, history, recharge, transfer, withdraw, bank
// card), phone and electricity top-ups, the ally tools, potential customers, partners, the member
// drive and the supplier tools. Balances are the model members' walletBalance (the wallet) and
// allyWalletBalance (the ally main wallet), whole yuan; every change leaves a WalletHistory row.
// Answers send fen where the app's entity divides by 100.
package com.ralsatro.searchs.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;
import static com.ralsatro.searchs.stub.Envelope.okMessage;

final class WalletEndpoints {

    /** History rows younger than this are 最近记录 (decide 1), older ones 之前记录 (decide 2). */
    static final long RECENT_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /** The fee of one withdrawal, yuan. */
    static final long WITHDRAW_FEE = 5;

    /** Recharge bonus: from this amount (yuan) on, this percent is added. Largest first. */
    static final long[][] BONUS = {{500, 12}, {100, 10}};

    static final int TYPE_RECHARGE = 1;
    static final int TYPE_PHONE = 1000;
    static final int TYPE_ELECTRICITY = 1001;
    /** Memberships activated (offline or by voucher) and wallet money given to experience members. */
    static final int TYPE_ACTIVATE = 10;
    static final int TYPE_ALLY_WALLET = 11;
    static final int TYPE_ALLY_CASH = 12;
    static final int TYPE_ALLY_RED = 13;
    static final int TYPE_ALLY_CASH_VOUCHER = 14;
    static final int TYPE_ALLY_PACKAGE = 15;

    private WalletEndpoints() {
    }

    static void register(StubServer s) {
        s.get("walletbalanceJSON.action", WalletEndpoints::balance);
        s.get("walletHistoryListJSON.action", WalletEndpoints::history);
        s.get("walletbalanceForMainJSON.action", WalletEndpoints::mainBalanceWithTypes);
        s.get("walletHistoryListForMainJSON.action", WalletEndpoints::mainHistory);
        s.get("rechargeProportion.action", WalletEndpoints::rechargeProportion);
        s.get("achieveTotalMoney.action", WalletEndpoints::achieveTotalMoney);
        s.get("createYakoolCoinOrder.action", WalletEndpoints::createRechargeOrder);
        s.get("rechargePayForWallet.action", WalletEndpoints::alipayForOrder);
        s.get("appWeChatPayForWallet.action", WalletEndpoints::weChatPayForOrder);
        s.get("transferGiveOperate.action", WalletEndpoints::transferGive);
        s.get("withdrawYourMoneyJSON.action", WalletEndpoints::withdraw);
        s.get("modifyBankMessageJSON.action", WalletEndpoints::modifyBank);
        s.get("listPhoneBillsJSON.action", (q, model) -> bills(q, model, model.phoneBills, new ArrayList<>()));
        s.get("listElectricityFeesJSON.action", (q, model) -> bills(q, model, model.electricityFees, model.electricityAreas));
        s.get("insertYakoolCoinOrder2.action", WalletEndpoints::billOrder);
        s.get("insertYakoolCoinOrder3.action", WalletEndpoints::billOrder);
        s.get("listYakoolCoinOrdersByOrdererId2JSON.action", WalletEndpoints::billRecords);
        s.get("transferToExperienceMemberForMainJSON.action", (q, model) -> allyGive(q, model, TYPE_ALLY_CASH));
        s.get("transferToExperienceMemberForFriendsJSON.action", (q, model) -> allyGive(q, model, TYPE_ALLY_RED));
        s.get("transferToExperienceMemberFoVoucherMainJSON.action", (q, model) -> allyGive(q, model, TYPE_ALLY_CASH_VOUCHER));
        s.get("transferToExperienceMemberForVoucherPackageJSON.action", (q, model) -> allyGive(q, model, TYPE_ALLY_PACKAGE));
        s.get("transferToExperienceMemberJSON.action", WalletEndpoints::walletToExperienceMember);
        s.get("listYakoolCoinOrdersByActivatorIdJSON.action", (q, model) -> activatorRecords(q, model, TYPE_ACTIVATE, TYPE_ALLY_WALLET));
        s.get("listYakoolCoinOrdersByActivatorId2JSON.action", (q, model) -> activatorRecords(q, model, TYPE_ALLY_CASH));
        s.get("listYakoolCoinOrdersByActivatorId3JSON.action", (q, model) -> activatorRecords(q, model, TYPE_ALLY_RED));
        s.get("listYakoolCoinOrdersByActivatorId4JSON.action", (q, model) -> activatorRecords(q, model, TYPE_ALLY_CASH_VOUCHER));
        s.get("listYakoolCoinOrdersByActivatorId5JSON.action", (q, model) -> activatorRecords(q, model, TYPE_ALLY_PACKAGE));
        s.get("activeSuperManByOfflineJSON.action", WalletEndpoints::activateOffline);
        s.get("activeSuperManByVoucherJSON.action", (q, model) -> voucherToPhone(q, model, true));
        s.get("activeSuperManByFriendVoucherJSON.action", (q, model) -> voucherToPhone(q, model, false));
        s.get("addShopDemandJSON.action", WalletEndpoints::addDemand);
        s.get("listSearchsDemandsJSON.action", WalletEndpoints::demands);
        s.get("recruitPartnerJSON.action", WalletEndpoints::recruitPartner);
        s.get("acceptTobePartnerJSON.action", WalletEndpoints::acceptPartner);
        s.get("memberRecruitJSON.action", WalletEndpoints::memberRecruit);
        s.get("orderSupplierListJSON.action", WalletEndpoints::supplierOrders);
        s.get("receiveOrder.action", WalletEndpoints::supplierReceive);
        s.get("writeLogisticsJSON.action", WalletEndpoints::writeLogistics);
        s.get("supplierChequesShowJSON.action", WalletEndpoints::settlements);
        s.get("transferDetailOrdersJSON.action", WalletEndpoints::settlementOrders);
        s.get("supplierGetUserCartJSON.action", WalletEndpoints::customerCart);
        s.get("modifyItemProductJSON.action", WalletEndpoints::adjustCartLine);
    }

    // ---- wallet ----

    static String yuan(long amount) {
        return String.format(Locale.US, "%.2f", (double) amount);
    }

    /** HttpResult<WalletBalanceBean> of the member's wallet. */
    static Object balance(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(balanceBean(m.walletBalance));
    }

    static Map<String, Object> balanceBean(long balance) {
        // balanceString is whole yuan: the ally screens read it with Long.valueOf.
        return obj("balance", balance, "balanceString", String.valueOf(balance), "isCanRecharge", 1,
                "remark", "钱包余额可用于支付订单");
    }

    /** HttpResult<WalletHistoryListBean>: decide 1 = 最近记录, 2 = 之前记录. */
    static Object history(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(obj("walletHistoryList", historyRows(model, m.memberId, false, q.intParam("decide", 1))));
    }

    static Object mainHistory(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(obj("walletHistoryList", historyRows(model, m.memberId, true, q.intParam("decide", 1))));
    }

    private static List<Object> historyRows(Model model, long memberId, boolean main, int decide) {
        long since = System.currentTimeMillis() - RECENT_MILLIS;
        List<Object> rows = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (int i = model.walletHistory.size() - 1; i >= 0; i--) {
            Model.WalletHistory h = model.walletHistory.get(i);
            if (h.memberId != memberId || h.main != main || (h.createdTimestamp >= since) != (decide == 1)) {
                continue;
            }
            rows.add(obj("walletHistoryId", h.walletHistoryId, "memberId", h.memberId,
                    "changeAmount", h.changeAmount * 100, "preChangeAmount", h.preChangeAmount * 100,
                    "createdTimestamp", h.createdTimestamp, "remark", h.remark, "status", 1,
                    "targetId", h.targetId, "targetType", h.targetType,
                    "timeString", format.format(new Date(h.createdTimestamp)),
                    "changeAmountString", (h.changeAmount > 0 ? "+" : "") + yuan(h.changeAmount),
                    "targetTypeString", h.remark));
        }
        return rows;
    }

    /** Changes a wallet by change (negative = out) and records it. */
    static void change(Model model, Model.Member m, boolean main, long change, int targetType, long targetId,
                       String remark) {
        Model.WalletHistory h = new Model.WalletHistory();
        h.walletHistoryId = model.newId();
        h.memberId = m.memberId;
        h.main = main;
        h.preChangeAmount = main ? m.allyWalletBalance : m.walletBalance;
        h.changeAmount = change;
        h.createdTimestamp = System.currentTimeMillis();
        h.targetType = targetType;
        h.targetId = targetId;
        h.remark = remark;
        if (main) {
            m.allyWalletBalance += change;
        } else {
            m.walletBalance += change;
        }
        model.walletHistory.add(h);
    }

    /** A whole positive yuan amount, or -1. */
    static long amount(String text) {
        try {
            long v = Long.parseLong(text == null ? "" : text.trim());
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- recharge ----

    /** HttpResult<List<RechargeProportionBean>>: the bonus table. */
    static Object rechargeProportion(StubServer.Request q, Model model) {
        List<Object> list = new ArrayList<>();
        long upper = 0;
        for (long[] b : BONUS) {
            String interval = upper == 0 ? "充值" + b[0] + "元及以上" : "充值" + b[0] + "元至" + (upper - 1) + "元";
            list.add(obj("interval", interval, "proportion", "赠送" + b[1] + "%"));
            upper = b[0];
        }
        return ok(list);
    }

    static long withBonus(long amount) {
        for (long[] b : BONUS) {
            if (amount >= b[0]) {
                return amount + amount * b[1] / 100;
            }
        }
        return amount;
    }

    /** HttpResult<AchieveTotalMoneyBean>: what a recharge of amount brings in. */
    static Object achieveTotalMoney(StubServer.Request q, Model model) {
        q.requireMember(model);
        String text = q.param("amount", "0").trim();
        long amount = "0".equals(text) ? 0 : amount(text);
        if (amount < 0) {
            return fail(1, "请输入正确的金额");
        }
        return ok(obj("amount", amount, "totalAmount", withBonus(amount)));
    }

    /** HttpResult<YakoolCoinOrderBean>: an unpaid wallet recharge for the member or targetTelephone. */
    static Object createRechargeOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long amount = amount(q.param("amount"));
        if (amount < 0) {
            return fail(1, "请输入正确的金额");
        }
        Model.Member target = m;
        if (q.has("targetTelephone")) {
            target = model.memberByAccount(q.param("targetTelephone").trim());
            if (target == null) {
                return fail(1, "该手机号未注册");
            }
        }
        Model.CoinOrder o = coinOrder(model, m, TYPE_RECHARGE, amount,
                target == m ? "钱包充值" : "为" + target.telephone + "充值");
        o.targetId = target.memberId;
        o.telephone = target.telephone;
        o.quantity = withBonus(amount);
        return ok(coinOrderBean(o));
    }

    static Model.CoinOrder coinOrder(Model model, Model.Member orderer, int type, long amount, String description) {
        Model.CoinOrder o = new Model.CoinOrder();
        o.yakoolCoinOrderId = model.newId();
        o.ordererId = orderer.memberId;
        o.type = type;
        o.totalAmount = amount;
        o.quantity = amount;
        o.description = description;
        o.createTimestamp = System.currentTimeMillis();
        model.coinOrders.add(o);
        return o;
    }

    /** entity.wallet.YakoolCoinOrderBean */
    static Map<String, Object> coinOrderBean(Model.CoinOrder o) {
        return obj("yakoolCoinOrderId", String.valueOf(o.yakoolCoinOrderId), "yakoolCoinOrder", coinOrderInfo(o));
    }

    /** entity.wallet.YakoolCoinOrderInfo */
    static Map<String, Object> coinOrderInfo(Model.CoinOrder o) {
        return obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "ordererId", o.ordererId,
                "targetAccountId", o.targetId, "type", o.type, "status", o.status, "quantity", o.quantity,
                "totalAmount", o.totalAmount * 100, "totalAmountString", yuan(o.totalAmount),
                "orderDescription", o.description, "createTimestamp", o.createTimestamp);
    }

    /** The member's unpaid coin order named by yakoolCoinOrderId, or a rejection. */
    static Model.CoinOrder unpaidOrder(StubServer.Request q, Model model, Model.Member m) {
        for (Model.CoinOrder o : model.coinOrders) {
            if (String.valueOf(o.yakoolCoinOrderId).equals(q.param("yakoolCoinOrderId")) && o.ordererId == m.memberId) {
                if (o.status != 0) {
                    throw new Envelope.Reject(fail(1, "订单已支付"));
                }
                return o;
            }
        }
        throw new Envelope.Reject(fail(1, "订单不存在"));
    }

    /**
     * HttpResult<AlipayResult>: the order string the Alipay client is started with. The order stays
     * unpaid: no payment service confirms it here.
     */
    static Object alipayForOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CoinOrder o = unpaidOrder(q, model, m);
        // Unlike the order string of Alipay's app payment, which carries app_id, method,
        // biz_content and a signature made with the merchant's key, this string holds only
        // out_trade_no, total_amount and subject, unsigned, with subject not URL-encoded.
        String orderString = "out_trade_no=" + o.yakoolCoinOrderId + "&total_amount=" + yuan(o.totalAmount)
                + "&subject=" + o.description;
        return ok(obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "orderString", orderString));
    }

    /** HttpResult<WalletWeChatBean>: the WeChat pay request; the order stays unpaid. */
    static Object weChatPayForOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.CoinOrder o = unpaidOrder(q, model, m);
        long now = System.currentTimeMillis();
        // In WeChat Pay the prepayid comes back from WeChat's own order call, and sign is an MD5
        // or HMAC-SHA256 over the sorted request fields plus the merchant's API key; here prepayid
        // is built locally from the order id, and sign is the MD5 of the order id and the current
        // time only.
        return ok(obj("signParams", obj("appid", "wx-stand-in", "partnerid", "stand-in",
                "prepayid", "prepay-" + o.yakoolCoinOrderId, "packageValue", "Sign=WXPay",
                "noncestr", Long.toHexString(now), "timestamp", String.valueOf(now / 1000),
                "sign", StartEndpoints.md5Hex(o.yakoolCoinOrderId + ":" + now),
                "yakoolCoinOrderId", o.yakoolCoinOrderId, "total_amount", o.totalAmount * 100)));
    }

    // ---- transfer ----

    /** HttpResult: moves amount of the member's wallet to the member with telephone. */
    static Object transferGive(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long amount = amount(q.param("amount"));
        Model.Member to = model.memberByAccount(q.param("telephone"));
        if (amount < 0) {
            return fail(1, "请输入正确的金额");
        }
        if (to == null) {
            return fail(1, "该手机号未注册");
        }
        if (to == m) {
            return fail(1, "不能转赠给自己");
        }
        if (amount > m.walletBalance) {
            return fail(1, "钱包余额不足");
        }
        change(model, m, false, -amount, 2, to.memberId, "转赠给" + to.telephone);
        change(model, to, false, amount, 2, m.memberId, "来自" + m.telephone + "的转赠");
        return okMessage("转赠成功", null);
    }

    // ---- withdraw ----

    /**
     * withdrawalEvent 1: HttpResult<WithdrawData> (balance in fen and yuan, the member's bank card);
     * 2: withdraws spand fen plus the fee to the bank card.
     */
    static Object withdraw(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (q.intParam("withdrawalEvent", 1) != 2) {
            return ok(obj("member", Shapes.member(m), "totalUserNum", m.walletBalance * 100,
                    "totalUserMoney", yuan(m.walletBalance), "balance", yuan(m.walletBalance)));
        }
        long fen = q.longParam("spand", 0);
        if (fen <= 0 || fen % 100 != 0) {
            return fail(1, "请输入正确的提现金额");
        }
        if (m.bankAccount == null || m.bankAccount.isEmpty()) {
            return fail(1, "请先添加银行卡");
        }
        long amount = fen / 100;
        if (amount + WITHDRAW_FEE > m.walletBalance) {
            return fail(1, "钱包余额不足");
        }
        String card = m.bankAccount.length() > 4 ? m.bankAccount.substring(m.bankAccount.length() - 4) : m.bankAccount;
        change(model, m, false, -(amount + WITHDRAW_FEE), 4, 0, "提现到尾号" + card + "的银行卡（含手续费" + WITHDRAW_FEE + "元）");
        return okMessage("提现申请已提交", null);
    }

    /** HttpResult: saves the member's withdrawal bank card. */
    static Object modifyBank(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (!q.has("member.bankAccountName") || !q.has("member.BankAddress") || !q.has("member.bankAccount")) {
            return fail(1, "请填写完整的银行卡信息");
        }
        m.bankAccountName = q.param("member.bankAccountName").trim();
        m.bankAddress = q.param("member.BankAddress").trim();
        m.bankAccount = q.param("member.bankAccount").trim();
        return okMessage("银行卡信息已保存", null);
    }

    // ---- phone and electricity bills ----

    static Map<String, Object> billInfo(Model.VoucherRecharge v) {
        return obj("voucherRechargeId", v.id, "payAmount", v.payAmount, "denomination", v.denomination,
                "activityAmount", v.denomination, "content", v.content);
    }

    /** HttpResult<VoucherRechargeData>: the amounts (and the electricity areas). */
    static Object bills(StubServer.Request q, Model model, List<Model.VoucherRecharge> amounts,
                        List<Model.VoucherRecharge> areas) {
        q.requireMember(model);
        List<Object> list = new ArrayList<>();
        for (Model.VoucherRecharge v : amounts) {
            list.add(billInfo(v));
        }
        List<Object> list2 = new ArrayList<>();
        for (Model.VoucherRecharge v : areas) {
            list2.add(billInfo(v));
        }
        return ok(obj("voucherRechargeList", list, "voucherRechargeList2", list2));
    }

    static Model.VoucherRecharge find(List<Model.VoucherRecharge> list, long id) {
        for (Model.VoucherRecharge v : list) {
            if (v.id == id) return v;
        }
        return null;
    }

    /** HttpResult<YakoolCoinOrderBean>: an unpaid phone-bill (1000) or electricity (1001) order. */
    static Object billOrder(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("type", 0);
        boolean phone = type == TYPE_PHONE;
        if (!phone && type != TYPE_ELECTRICITY) {
            return fail(1, "充值类型错误");
        }
        Model.VoucherRecharge bill = find(phone ? model.phoneBills : model.electricityFees,
                q.longParam("voucherRechargeId", 0));
        String account = q.param("telephone", "").trim();
        if (bill == null) {
            return fail(1, "请选择充值金额");
        }
        if (account.isEmpty() || (phone && !account.matches("1\\d{10}"))) {
            return fail(1, phone ? "请输入正确的手机号" : "请输入充值户号");
        }
        // Bill amounts are fen, as the top-up screens show them; the order is whole yuan.
        Model.CoinOrder o = coinOrder(model, m, type, bill.payAmount / 100,
                (phone ? "话费充值" : "电费充值") + bill.denomination / 100 + "元");
        o.quantity = bill.denomination / 100;
        o.telephone = account;
        if (!phone) {
            o.province = q.param("province");
            o.city = q.param("city");
            Model.VoucherRecharge area = find(model.electricityAreas, q.longParam("eleType", 0));
            o.description += (area == null ? "" : "（" + area.content + "）")
                    + " " + q.param("province", "") + q.param("city", "");
        }
        return ok(coinOrderBean(o));
    }

    /**
     * A page of coin-order records: RechargeRecordInfo (bill records; the account as brandName) or
     * VipCardRecordInfo (ally records); amounts in fen.
     */
    static Map<String, Object> recordPage(List<Model.CoinOrder> orders, int currentPage) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<Object> rows = new ArrayList<>();
        for (Model.CoinOrder o : StartEndpoints.page(orders, currentPage)) {
            boolean bill = o.type == TYPE_PHONE || o.type == TYPE_ELECTRICITY;
            rows.add(obj("yakoolCoinOrderId", o.yakoolCoinOrderId, "telephone", o.telephone,
                    "brandName", o.telephone, "typeString", o.description, "typeString2", o.description,
                    "totalAmount", o.totalAmount * 100,
                    "originalAmount", (bill ? o.quantity : o.totalAmount) * 100,
                    "province", o.province, "city", o.city,
                    "totalAmountString", yuan(o.totalAmount), "quantity", o.quantity,
                    "createTimestamp", o.createTimestamp, "effectTimestamp", o.createTimestamp,
                    "sourceString", o.description, "timeString", format.format(new Date(o.createTimestamp)),
                    "statusString2", o.status == 1 ? "成功" : "待支付"));
        }
        return obj("yakoolCoinOrderDataPage", obj("data", rows));
    }

    /** HttpResult<RechargeRecordData>: the member's coin orders of type, newest first. */
    static Object billRecords(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("type", 0);
        List<Model.CoinOrder> list = new ArrayList<>();
        for (int i = model.coinOrders.size() - 1; i >= 0; i--) {
            Model.CoinOrder o = model.coinOrders.get(i);
            if (o.ordererId == m.memberId && o.type == type) list.add(o);
        }
        return ok(recordPage(list, q.intParam("currentPage", 1)));
    }

    // ---- ally tools ----

    /** The member with this phone; one who has none gets an experience account. */
    static Model.Member memberForPhone(Model model, String telephone) {
        Model.Member m = model.memberByAccount(telephone);
        if (m == null) {
            m = new Model.Member();
            m.memberId = model.newId();
            m.account = telephone;
            m.telephone = telephone;
            m.customerName = telephone;
            m.memberType = 1;
            m.status = 1;
            model.members.add(m);
        }
        return m;
    }

    static String phoneParam(StubServer.Request q) {
        String phone = q.param("telephone", "").replace(" ", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Envelope.Reject(fail(1, "请输入正确的手机号"));
        }
        return phone;
    }

    static Model.CoinOrder record(Model model, Model.Member activator, Model.Member target, int type, long amount,
                                  long quantity, String description) {
        Model.CoinOrder o = coinOrder(model, activator, type, amount, description);
        o.activatorId = activator.memberId;
        o.targetId = target.memberId;
        o.telephone = target.telephone;
        o.quantity = quantity;
        o.status = 1;
        return o;
    }

    /** A voucher for to, in the list (Model.Voucher.type) of what was given. */
    static Model.Voucher giveVoucher(Model model, Model.Member to, long amount, int type, String name) {
        Model.Voucher v = new Model.Voucher();
        v.voucherId = model.newId();
        v.memberId = to.memberId;
        v.amount = (int) amount;
        v.type = type;
        v.name = name;
        model.vouchers.add(v);
        return v;
    }

    /** WalletBalanceBean of the ally main wallet with the types the give screens offer (type 1, 2, 10). */
    static Object mainBalanceWithTypes(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int type = q.intParam("type", 1);
        Map<String, Object> bean = balanceBean(m.allyWalletBalance);
        List<Object> vrs = new ArrayList<>();
        List<Object> vps = new ArrayList<>();
        if (type == 1) {
            vrs.add(obj("content", "自定义金额", "payAmount", 0, "num", 0, "voucherType", 1));
            for (Model.VoucherRecharge v : model.voucherRecharges) {
                vrs.add(obj("content", v.content, "payAmount", v.payAmount * 100, "num", 1, "voucherType", 1));
            }
        } else if (type == 2) {
            vrs.add(obj("content", "自定义红包", "payAmount", 0, "num", 0, "voucherType", 2));
        } else if (type == 10) {
            for (Model.VoucherRecharge v : model.voucherPackages) {
                vps.add(obj("voucherPackageId", v.id, "name", v.content, "content", v.content,
                        "payAmount", v.payAmount * 100, "num", 1, "voucherType", 3));
            }
        }
        bean.put("vrs", vrs);
        bean.put("vps", vps);
        return ok(bean);
    }

    /**
     * HttpResult: gives from the ally main wallet to the member with telephone: cash to the wallet,
     * num red packets (vouchers sharing amount), a cash voucher, or a voucher package.
     */
    static Object allyGive(StubServer.Request q, Model model, int type) {
        Model.Member m = q.requireMember(model);
        String phone = phoneParam(q);
        long amount;
        Model.VoucherRecharge pack = null;
        if (type == TYPE_ALLY_PACKAGE) {
            pack = find(model.voucherPackages, q.longParam("voucherPackageId", 0));
            if (pack == null) {
                return fail(1, "礼包不存在");
            }
            amount = pack.payAmount;
        } else {
            amount = q.longParam("amount", 0);
        }
        int num = type == TYPE_ALLY_RED ? q.intParam("num", 0) : 1;
        if (amount <= 0 || num < 1 || amount < num) {
            return fail(1, "请输入正确的金额");
        }
        if (amount > m.allyWalletBalance) {
            return fail(1, "盟友账户余额不够");
        }
        Model.Member to = memberForPhone(model, phone);
        String what;
        if (type == TYPE_ALLY_CASH) {
            what = "现金";
            change(model, to, false, amount, 5, m.memberId, "盟友发放现金");
        } else if (type == TYPE_ALLY_RED) {
            what = "红包";
            for (int i = 0; i < num; i++) {
                giveVoucher(model, to, amount / num + (i < amount % num ? 1 : 0), VipEndpoints.TYPE_RED_PACKET, what);
            }
        } else if (type == TYPE_ALLY_CASH_VOUCHER) {
            what = "现金券";
            giveVoucher(model, to, amount, VipEndpoints.TYPE_CASH_COUPON, what);
        } else {
            what = pack.content;
            giveVoucher(model, to, pack.denomination, VipEndpoints.TYPE_CASH_COUPON, what);
        }
        change(model, m, true, -amount, type, to.memberId, "发放" + what + "给" + phone);
        record(model, m, to, type, amount, num, "发放" + what);
        return okMessage("发放成功", null);
    }

    /** HttpResult: gives amount of the member's own wallet to the member (or experience member) with telephone. */
    static Object walletToExperienceMember(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String phone = phoneParam(q);
        long amount = q.longParam("amount", 0);
        if (amount <= 0) {
            return fail(1, "请输入正确的金额");
        }
        if (amount > m.walletBalance) {
            return fail(1, "钱包余额不足");
        }
        Model.Member to = memberForPhone(model, phone);
        if (to == m) {
            return fail(1, "不能转给自己");
        }
        change(model, m, false, -amount, 2, to.memberId, "转给体验会员" + phone);
        change(model, to, false, amount, 2, m.memberId, "来自" + m.telephone + "的转入");
        record(model, m, to, TYPE_ALLY_WALLET, amount, 1, "钱包转入");
        return okMessage("转账成功", null);
    }

    /** HttpResult<VipCardRecordData>: what the member gave or activated, of the types given. */
    static Object activatorRecords(StubServer.Request q, Model model, int... types) {
        Model.Member m = q.requireMember(model);
        List<Model.CoinOrder> list = new ArrayList<>();
        for (int i = model.coinOrders.size() - 1; i >= 0; i--) {
            Model.CoinOrder o = model.coinOrders.get(i);
            for (int t : types) {
                if (o.activatorId == m.memberId && o.type == t) list.add(o);
            }
        }
        return ok(recordPage(list, q.intParam("currentPage", 1)));
    }

    /** HttpResult: activates the membership of kind (a recharge denomination), paid offline. */
    static Object activateOffline(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String phone = phoneParam(q);
        Model.VoucherRecharge kind = null;
        for (Model.VoucherRecharge v : model.voucherRecharges) {
            if (v.denomination == q.intParam("kind", -1)) kind = v;
        }
        if (kind == null) {
            return fail(1, "请选择会员类型");
        }
        Model.Member to = memberForPhone(model, phone);
        to.memberLevel = 1;
        giveVoucher(model, to, kind.denomination, VipEndpoints.TYPE_VIP_CARD, kind.content);
        record(model, m, to, TYPE_ACTIVATE, kind.payAmount, kind.denomination, "线下开通会员（" + kind.content + "）");
        return okMessage("开通成功", null);
    }

    /**
     * HttpResult: the member's unused voucher voucherId goes to telephone; activate = it also opens
     * the membership there (activeSuperManByVoucherJSON), else it is a red packet for a friend.
     */
    static Object voucherToPhone(StubServer.Request q, Model model, boolean activate) {
        Model.Member m = q.requireMember(model);
        String phone = phoneParam(q);
        Model.Voucher voucher = null;
        for (Model.Voucher v : model.vouchers) {
            if (v.voucherId == q.longParam("voucherId", 0) && v.memberId == m.memberId && v.status == 0) voucher = v;
        }
        if (voucher == null) {
            return fail(1, "券不存在或已使用");
        }
        Model.Member to = memberForPhone(model, phone);
        if (to == m) {
            return fail(1, "不能发给自己");
        }
        voucher.memberId = to.memberId;
        voucher.fromMemberId = m.memberId;
        if (activate) {
            to.memberLevel = 1;
            record(model, m, to, TYPE_ACTIVATE, voucher.amount, 1, "用券开通会员");
        }
        return okMessage(activate ? "开通成功" : "发送成功", null);
    }

    // ---- potential customers ----

    /** customerType 1 = 家居, 2 = 家电; houseType and customerLevel count from 0. */
    static final String[] CUSTOMER_TYPES = {"", "家居客户", "家电客户"};
    static final String[] HOUSE_TYPES = {"旧房装修", "新房装修", "局部装修"};
    static final String[] CUSTOMER_LEVELS = {"A级", "B级", "C级", "D级"};

    /** HttpResult: records a potential customer of the member (the demand.* fields). */
    static Object addDemand(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (!q.has("demand.nickName")) {
            return fail(1, "请填写客户姓名");
        }
        Model.Demand d = new Model.Demand();
        d.demandId = model.newId();
        d.memberId = m.memberId;
        d.customerType = q.intParam("demand.customerType", 1);
        d.createTimestamp = System.currentTimeMillis();
        for (Map.Entry<String, List<String>> e : q.params().entrySet()) {
            if (e.getKey().startsWith("demand.") && !e.getValue().isEmpty()) {
                d.fields.put(e.getKey().substring("demand.".length()), e.getValue().get(0));
            }
        }
        model.demands.add(d);
        return okMessage("添加成功", null);
    }

    static String label(String[] names, String i) {
        try {
            int n = Integer.parseInt(i == null ? "" : i.trim());
            return n >= 0 && n < names.length ? names[n] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** HttpResult<PotentialClientsData>: a page of the member's potential customers of customerType. */
    static Object demands(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        int customerType = q.intParam("customerType", 0);
        List<Model.Demand> list = new ArrayList<>();
        for (int i = model.demands.size() - 1; i >= 0; i--) {
            Model.Demand d = model.demands.get(i);
            if (d.memberId == m.memberId && (customerType == 0 || d.customerType == customerType)) list.add(d);
        }
        int size = Math.max(1, q.intParam("pageSize", StartEndpoints.PAGE_SIZE));
        int from = Math.max(0, (q.intParam("currentPage", 1) - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + size; i++) {
            Model.Demand d = list.get(i);
            Map<String, Object> row = obj("demandId", d.demandId, "createTimestamp", d.createTimestamp,
                    "customerTypeShow", label(CUSTOMER_TYPES, String.valueOf(d.customerType)));
            row.putAll(d.fields);
            row.put("houseTypeShow", label(HOUSE_TYPES, d.fields.get("houseType")));
            row.put("customerLevelShow", label(CUSTOMER_LEVELS, d.fields.get("customerLevel")));
            rows.add(row);
        }
        return ok(obj("demands", rows));
    }

    // ---- partners ----

    /** HttpResult: invites the phone to become a partner (a message it can accept). */
    static Object recruitPartner(StubServer.Request q, Model model) {
        String phone = phoneParam(q);
        for (Model.PartnerInvite p : model.partnerInvites) {
            if (p.telephone.equals(phone) && p.accept == 0) {
                return fail(1, "已邀请过该手机号，请等待对方答复");
            }
        }
        Model.PartnerInvite p = new Model.PartnerInvite();
        p.messageId = model.newId();
        p.telephone = phone;
        model.partnerInvites.add(p);
        // 被邀请的会员在消息中心的"会员回馈"里看到邀请（ChatEndpoints）
        Model.Member invited = model.memberByAccount(phone);
        if (invited != null) {
            Model.Notice n = new Model.Notice();
            n.messageId = p.messageId;
            n.memberId = invited.memberId;
            n.messageType = 3008;
            n.title = "会员回馈";
            n.description = "邀请您成为合伙人";
            n.createdTimestamp = System.currentTimeMillis();
            model.notices.add(n);
        }
        return okMessage("邀请已发送", null);
    }

    /** HttpResult: answers the partner invitation messageId (accept 1 = 同意). */
    static Object acceptPartner(StubServer.Request q, Model model) {
        for (Model.PartnerInvite p : model.partnerInvites) {
            if (p.messageId == q.longParam("messageId", 0)) {
                if (p.accept != 0) {
                    return fail(1, "该邀请已答复");
                }
                p.accept = q.intParam("accept", 0) == 1 ? 1 : 2;
                return okMessage(p.accept == 1 ? "您已成为合伙人" : "已拒绝邀请", null);
            }
        }
        return fail(1, "邀请不存在");
    }

    // ---- member drive ----

    /**
     * HttpResult<MembershipDriveData>: the cities (by pinyin initial) and company categories; with
     * telephone it also records an application.
     */
    static Object memberRecruit(StubServer.Request q, Model model) {
        if (q.has("telephone")) {
            String phone = phoneParam(q);
            if (!q.has("companyMainPerson")) {
                return fail(1, "姓名不能为空");
            }
            if (model.warehouse(q.longParam("cityId", 0)) == null) {
                return fail(1, "请选择城市");
            }
            if (!model.companyTypes.containsValue(q.intParam("membership", 0))) {
                return fail(1, "请选择公司类别");
            }
            for (Model.RecruitApplication a : model.recruitApplications) {
                if (a.telephone.equals(phone)) {
                    return fail(1, "该手机号已申请过");
                }
            }
            Model.RecruitApplication a = new Model.RecruitApplication();
            a.applicationId = model.newId();
            a.telephone = phone;
            a.companyMainPerson = q.param("companyMainPerson").trim();
            a.membership = q.intParam("membership", 0);
            a.cityId = q.longParam("cityId", 0);
            model.recruitApplications.add(a);
        }
        Map<String, List<Object>> city = new TreeMap<>();
        for (Model.Warehouse w : model.warehouses) {
            String letter = w.pinyin == null || w.pinyin.isEmpty() ? "#" : w.pinyin.substring(0, 1).toUpperCase();
            city.computeIfAbsent(letter, k -> new ArrayList<>()).add(Shapes.cityMapInfo(w));
        }
        return ok(obj("city", city, "membershipMap", model.companyTypes,
                "recruitment_head", "upload/recruit/head.png", "recruitment_foot", "upload/recruit/foot.png"));
    }

    // ---- supplier ----

    static final String[] ORDER_STATUS = {"", "待付款", "待发货", "已发货", "已完成", "已取消"};

    static long supplierShop(Model.Member m) {
        if (m.supplierShopId == 0) {
            throw new Envelope.Reject(fail(1, "您还不是供货商"));
        }
        return m.supplierShopId;
    }

    /** The lines of order this shop supplies. */
    static List<Model.CartLine> suppliedLines(Model model, Model.Order order, long shopId) {
        List<Model.CartLine> lines = new ArrayList<>();
        for (Model.CartLine line : order.lines) {
            Model.Product p = model.product(line.productId);
            if (p != null && p.shopId == shopId) lines.add(line);
        }
        return lines;
    }

    /** A paid, not cancelled order of the supplier's shop, by id, or a rejection. */
    static Model.Order supplierOrder(Model model, long shopId, long orderId) {
        for (Model.Order o : model.orders) {
            if (o.orderId == orderId && o.status >= 2 && o.status <= 4 && !suppliedLines(model, o, shopId).isEmpty()) {
                return o;
            }
        }
        throw new Envelope.Reject(fail(1, "订单不存在"));
    }

    /** timeInterval 1 近一周, 2 今天, 3 近一个月, 4 近三个月, 5 近一年: back from today's start by this field and amount. */
    static final int[][] TIME_INTERVALS = {{Calendar.DAY_OF_MONTH, -7}, {Calendar.DAY_OF_MONTH, 0},
            {Calendar.MONTH, -1}, {Calendar.MONTH, -3}, {Calendar.YEAR, -1}};

    /** When the window timeInterval names starts, or 0 for none. */
    static long since(int timeInterval) {
        if (timeInterval < 1 || timeInterval > TIME_INTERVALS.length) return 0;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(TIME_INTERVALS[timeInterval - 1][0], TIME_INTERVALS[timeInterval - 1][1]);
        return c.getTimeInMillis();
    }

    /** How a paid order was paid, as orderPayedStatus names it: 1 全款 at once, 2 首款 only, 3 尾款 too. */
    static int paidAs(Model.Order o) {
        if (o.firstAmount <= 0 || o.firstAmount >= o.total) return 1;
        return o.walletPaid + o.cashPaid < o.total ? 2 : 3;
    }

    /**
     * HttpResult<SupplierListData>: the paid orders holding the supplier's products, newest first;
     * purchaseOrderId, orderStatus (1 = 待发货, 3 = 已发货), orderPayedStatus (how it was paid) and
     * timeInterval (when it was placed) narrow them.
     */
    static Object supplierOrders(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        long shop = supplierShop(m);
        List<Object> rows = new ArrayList<>();
        List<Model.Order> orders = new ArrayList<>(model.orders);
        orders.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<Model.Order> matched = new ArrayList<>();
        int paid = q.intParam("orderPayedStatus", 0);
        long since = since(q.intParam("timeInterval", 0));
        for (Model.Order o : orders) {
            if (o.status < 2 || o.status > 4 || suppliedLines(model, o, shop).isEmpty()) continue;
            if (q.has("purchaseOrderId") && !String.valueOf(o.orderId).contains(q.param("purchaseOrderId").trim())) continue;
            int tab = q.intParam("orderStatus", 0);
            if ((tab == 1 && o.status != 2) || (tab == 3 && o.status == 2)) continue;
            if ((paid != 0 && paid != paidAs(o)) || o.createdAt < since) continue;
            matched.add(o);
        }
        for (Model.Order o : StartEndpoints.page(matched, q.intParam("currentPage", 1))) {
            List<Object> products = new ArrayList<>();
            int num = 0;
            long total = 0;
            for (Model.CartLine line : suppliedLines(model, o, shop)) {
                Model.Product p = model.product(line.productId);
                int unit = model.unitPrice(p, line.skuId);
                num += line.num;
                total += (long) unit * line.num;
                products.add(obj("orderItemProductId", line.itemId, "productId", p.productId,
                        "productName", p.name, "productPic", p.pic, "productNum", line.num, "realStockPrice", unit));
            }
            rows.add(obj("purchaseOrderId", o.orderId, "productNum", num, "stockPriceTotal", total * 100,
                    "createdTimestamp", o.createdAt, "payupTimestamp", o.createdAt,
                    "isReceiveOrder", o.supplierReceived ? 1 : 0, "transferShow", o.status == 2 ? 1 : 0,
                    "transferStatusString", ORDER_STATUS[o.status], "address", "",
                    "purchaseOrderInfo", obj("payupTimestamp", o.createdAt),
                    "purchaseOrderItems", Collections.singletonList(obj("orderItemProducts", products))));
        }
        return ok(obj("orders", obj("data", rows), "isNeedDepponConsign", 0));
    }

    /** HttpResult: the supplier accepts (接单) a paid order. */
    static Object supplierReceive(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = supplierOrder(model, supplierShop(m), q.longParam("purchaseOrderId", 0));
        if (o.supplierReceived) {
            return fail(1, "订单已接单");
        }
        o.supplierReceived = true;
        return okMessage("接单成功", null);
    }

    /** HttpResult: ships an order awaiting delivery with the logistics company and number. */
    static Object writeLogistics(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Order o = supplierOrder(model, supplierShop(m), q.longParam("orderId", 0));
        if (!q.has("logisticsNo")) {
            return fail(1, "请填写物流单号");
        }
        if (o.status != 2) {
            return fail(1, "订单已发货");
        }
        o.logisticsCompany = q.param("logisticsCompany", "");
        o.waybillNo = q.param("logisticsNo").trim();
        o.status = 3;
        return okMessage("发货成功", null);
    }

    static long sum(List<Long> amounts) {
        long total = 0;
        for (Long a : amounts) total += a;
        return total;
    }

    /** HttpResult<SupplierScheduleData>: the supplier's settlements, newest first. */
    static Object settlements(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<Model.MerchantTransfer> list = new ArrayList<>();
        for (Model.MerchantTransfer t : model.merchantTransfers) {
            if (t.memberId == m.memberId) list.add(t);
        }
        list.sort((a, b) -> Long.compare(b.tradeTimestamp, a.tradeTimestamp));
        List<Object> rows = new ArrayList<>();
        for (Model.MerchantTransfer t : StartEndpoints.page(list, q.intParam("currentPage", 1))) {
            long amount = sum(t.orderAmounts);
            rows.add(obj("merchantTransferId", t.merchantTransferId, "orgTradeDate", format.format(new Date(t.tradeTimestamp)),
                    "orgTradeDateTimestamp", t.tradeTimestamp, "amount", (double) amount * 100,
                    "feeAmount", (double) t.feeAmount * 100, "dealAmount", (double) (amount - t.feeAmount) * 100));
        }
        return ok(obj("merchantTransfers", rows));
    }

    /** HttpResult<ScheduleDetailData>: the orders one settlement of the member pays. */
    static Object settlementOrders(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        for (Model.MerchantTransfer t : model.merchantTransfers) {
            if (t.merchantTransferId == q.longParam("merchantTransferId", 0) && t.memberId == m.memberId) {
                List<Object> rows = new ArrayList<>();
                for (int i = 0; i < t.orderIds.size(); i++) {
                    rows.add(obj("paymentApplicationId", t.merchantTransferId * 100 + i + 1,
                            "purchaseOrderId", t.orderIds.get(i), "settlementType", 1, "type", 1,
                            "applicationAmount", (double) t.orderAmounts.get(i) * 100));
                }
                return ok(obj("merchantType", 1, "resultList", rows));
            }
        }
        return fail(1, "结算单不存在");
    }

    /** HttpResult<AdjustPriceData>: the cart of the customer with telephone, with any adjusted prices. */
    static Object customerCart(StubServer.Request q, Model model) {
        Model.Member customer = model.memberByAccount(q.param("telephone", "").replace(" ", ""));
        if (customer == null) {
            return fail(1, "该手机号未注册");
        }
        List<Object> rows = new ArrayList<>();
        for (Model.CartLine line : model.cartOf(customer.memberId)) {
            Model.Product p = model.product(line.productId);
            if (p == null) continue;
            rows.add(obj("orderItemProductId", line.itemId, "productName", p.name, "productPic", p.pic,
                    "productNum", line.num,
                    "productPrice", line.adjustedPrice > 0 ? line.adjustedPrice : model.unitPrice(p, line.skuId)));
        }
        return ok(obj("orderItemProducts", rows));
    }

    /** HttpResult: sets the unit price (sent in fen) and quantity of a cart line. */
    static Object adjustCartLine(StubServer.Request q, Model model) {
        long price = amount(q.param("productPrice")) / 100;
        long num = amount(q.param("productNum"));
        if (price <= 0 || num < 0) {
            return fail(1, "请输入正确的价格和数量");
        }
        for (Model.CartLine line : model.cart) {
            if (line.itemId == q.longParam("orderItemProductId", 0)) {
                line.adjustedPrice = (int) price;
                line.num = (int) num;
                return okMessage("调价成功", null);
            }
        }
        return fail(1, "商品不存在");
    }
}
