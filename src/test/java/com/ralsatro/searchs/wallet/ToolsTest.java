/*
 * Exercises the tool screens that an ally member (10001) reaches from the home page, the Mine tab
 * or by opening an activity directly. These are phone and electricity top-ups, gifts of cash, cash
 * vouchers and red packets, membership activation, potential customers, dealer invitations and the
 * member drive. Each test drives the UI with the WalletTest and StandIn helpers and then checks
 * the StubServer model (coinOrders, vouchers, members, demands, partnerInvites), toasts or screen
 * texts. Several tests click the same list item twice in a row to check that a double tap keeps
 * the selection. setUp starts a server and logs in for every test; tearDown stops it.
 */
package com.ralsatro.searchs.wallet;

import static com.ralsatro.searchs.wallet.WalletTest.click;
import static com.ralsatro.searchs.wallet.WalletTest.open;
import static com.ralsatro.searchs.wallet.WalletTest.shows;
import static com.ralsatro.searchs.wallet.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.ally.CashForMembersReportActivity;
import com.ralsatro.searchs.ui.activity.ally.CashVoucherForMembersReportActivity;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryCashVoucherForMembersActivity;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryMoneyForMembersActivity;
import com.ralsatro.searchs.ui.activity.ally.GiveRedToMembersActivity;
import com.ralsatro.searchs.ui.activity.personal.ActiveVipActivity;
import com.ralsatro.searchs.ui.activity.member.MembershipDriveActivity;
import com.ralsatro.searchs.ui.activity.member.SelectMemberCityActivity;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeReportActivity;
import com.ralsatro.searchs.ui.activity.ally.SendRedToFriendActivity;
import com.ralsatro.searchs.ui.activity.ally.SendRedToFriendListActivity;
import com.ralsatro.searchs.ui.activity.personal.OfflineActiveActivity;
import com.ralsatro.searchs.ui.activity.personal.AddPotentialClientsActivity;
import com.ralsatro.searchs.ui.activity.personal.InviteDealersActivity;
import com.ralsatro.searchs.ui.activity.personal.VipCardReportActivity;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;
import com.ralsatro.searchs.ui.activity.personal.PotentialClientsListActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeReportActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletPayActivity;
import com.ralsatro.searchs.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Phone and electricity top-ups, ally gifts and activations, red packet to a friend,
 * potential customers, partners, the member drive.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private StubServer server;
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Member 10001 acts as the ally here; the balance assertions below show its ally wallet
        // starting at 2000.
        me = server.model().memberById(10001);
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topUpAPhoneBill() throws Exception {
        PhoneRechargeActivity recharge = open(PhoneRechargeActivity.class);
        assertTrue(StandIn.texts(recharge).toString(), shows(recharge, "￥ 49"));
        type(recharge, R.id.et_recharge_phone, "13800000002");
        // After a valid number, going on creates a coin order and opens the wallet payment screen
        // for it.
        click(recharge, R.id.tv_recharge_next);
        WalletPayActivity pay = StandIn.follow(recharge, WalletPayActivity.class);
        assertTrue(shows(pay, "话费充值50元"));
        // Takes the first coin order, so it relies on the top-up being the only coin order created
        // so far.
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(1000, order.type);
        assertEquals("13800000002", order.telephone);
        PhoneRechargeReportActivity report = open(PhoneRechargeReportActivity.class);
        assertTrue(StandIn.texts(report).toString(), shows(report, "13800000002"));
    }

    @Test
    public void payAnElectricityBill() throws Exception {
        // the home page's tools row → 电费缴纳
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        // The home page is built directly, with a longer settle than elsewhere, so its tools row
        // has loaded before 电费缴纳 is tapped.
        StandIn.settle(1500);
        StandIn.tap(main, "电费缴纳");
        ElectricityRechargeActivity recharge = StandIn.follow(main, ElectricityRechargeActivity.class);
        StandIn.settle(800);
        assertTrue(StandIn.texts(recharge).toString(), shows(recharge, "国家电网") && shows(recharge, "￥ 99"));
        click(recharge, R.id.tv_recharge_next);
        // Going on with no account number is refused with a toast, before any area has been
        // picked.
        assertEquals("请输入充值户号！", ShadowToast.getTextOfLatestToast());
        // the area picker: its first province and city
        click(recharge, R.id.tv_recharge_area);
        // Confirms the area picker without changing it, which keeps its first province and city.
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        StandIn.settle(500);
        type(recharge, R.id.et_recharge_account, "3300123456");
        click(recharge, R.id.tv_recharge_next);
        WalletPayActivity pay = StandIn.follow(recharge, WalletPayActivity.class);
        assertTrue(StandIn.texts(pay).toString(), shows(pay, "¥ 99.00"));
        Model.CoinOrder order = server.model().coinOrders.get(0);
        // The electricity bill is stored in the same coin order list as the phone top-up, with the
        // account number in the telephone field.
        assertEquals(1001, order.type);
        assertEquals("3300123456", order.telephone);
        // 查看明细: the bill with its area, in yuan
        click(recharge, R.id.tv_delete);
        ElectricityRechargeReportActivity report = StandIn.follow(recharge, ElectricityRechargeReportActivity.class);
        StandIn.settle(800);
        List<String> row = StandIn.texts(report);
        // Reads the text right after the label 支付金额：, so it relies on StandIn.texts listing each
        // label directly before its value.
        assertTrue(row.toString(), row.contains("浙江省杭州市") && "￥ 99".equals(row.get(row.indexOf("支付金额：") + 1)));
    }

    @Test
    public void allyActivatesAMembershipOffline() throws Exception {
        // the ally panel's 会员激活 carries the Mine tab's switches: 手取会员卡, 线下活动, 钱包充值
        ActiveVipActivity active = StandIn.fromMine("会员激活", ActiveVipActivity.class);
        StandIn.tap(active, "线下活动");
        type(active, R.id.et_active_phone, "13900000007");
        StandIn.tap(active, "激活");
        StandIn.settle(800);
        // The customer is looked up by account after activation, and it holds member level 1.
        Model.Member customer = server.model().memberByAccount("13900000007");
        assertEquals(1, customer.memberLevel);
        assertEquals(10, server.model().coinOrders.get(0).type);
        VipCardReportActivity report = open(VipCardReportActivity.class);
        assertTrue(StandIn.texts(report).toString(), shows(report, "13900000007"));
    }

    @Test
    public void allyGivesCashToAMember() throws Exception {
        DiscoveryMoneyForMembersActivity give = StandIn.fromMine("发现金券", DiscoveryMoneyForMembersActivity.class);
        assertTrue(StandIn.texts(give).toString(), shows(give, "2000 元"));
        // the gift type 充100得110 gives 100 yuan
        StandIn.tap(give, "充100得110");
        // Picking the gift type fills the price field with its amount, 100.
        assertEquals("100", ((TextView) give.findViewById(R.id.et_cashForMembers_price)).getText().toString());
        type(give, R.id.et_cashForMembers_phone, "13800000002");
        click(give, "发现金券");
        // The ally wallet drops from 2000 to 2000 - 100 = 1900, and the page's balance line
        // redraws to match.
        assertEquals(1900, me.allyWalletBalance);
        assertEquals(200, server.model().memberById(10002).walletBalance);
        assertTrue(StandIn.texts(give).toString(), shows(give, "1900 元"));
        CashForMembersReportActivity report = open(CashForMembersReportActivity.class);
        List<String> row = StandIn.texts(report);
        // Reads the value right after the label 金额：, so it relies on the label and its value being
        // next to each other in the texts list.
        assertTrue(row.toString(), row.contains("13800000002") && "￥ 100.00".equals(row.get(row.indexOf("金额：") + 1)));
    }

    /** The ally panel's 发现金 (DiscoveryCashVoucherForMembersActivity): a cash voucher out of the ally wallet. */
    @Test
    public void allyGivesACashVoucherToAMember() throws Exception {
        DiscoveryCashVoucherForMembersActivity give = StandIn.fromMine("发现金", DiscoveryCashVoucherForMembersActivity.class);
        assertTrue(StandIn.texts(give).toString(), shows(give, "2000 元"));
        type(give, R.id.et_cashForMembers_phone, "13800000002");
        type(give, R.id.et_cashForMembers_price, "80");
        click(give, "确认发放");
        // A voucher of 80 is taken from the ally wallet: 2000 - 80 = 1920.
        assertEquals(1920, me.allyWalletBalance);
        boolean given = false;
        for (Model.Voucher v : server.model().vouchers) {
            // in the member's 现金券 (voucherType 4, 我的券包), not among the 抵用券
            given |= v.memberId == 10002 && v.amount == 80 && v.type == 4;
        }
        assertTrue(given);
    }

    /**
     * Unlike order in SupplierTest, a missing id gives null, so a caller reading a field fails
     * with a NullPointerException instead of a message.
     */
    private Model.Voucher voucher(long id) {
        for (Model.Voucher v : server.model().vouchers) {
            if (v.voucherId == id) return v;
        }
        return null;
    }

    /** 送亲友红包: one to send, one sent to 李四. */
    @Test
    public void sendARedPacketVoucherToAFriend() throws Exception {
        SendRedToFriendListActivity list = StandIn.fromMine("送亲友红包", SendRedToFriendListActivity.class);
        assertTrue(StandIn.texts(list).toString(), shows(list, "亲友红包") && shows(list, "亲友账户：13800000002(已送)"));
        click(list, "送亲友");
        SendRedToFriendActivity send = StandIn.follow(list, SendRedToFriendActivity.class);
        StandIn.settle(500);
        type(send, R.id.et_toFriend_phone, "13800000004");
        click(send, R.id.tv_toFriend_ok);
        // Sending moves voucher 95006 to member 10004, the member that the typed phone number
        // 13800000004 resolves to.
        assertEquals(10004, voucher(95006).memberId);
        SendRedToFriendListActivity again = open(SendRedToFriendListActivity.class);
        // A freshly opened list shows the sent packet against the new friend's number.
        assertTrue(StandIn.texts(again).toString(), shows(again, "亲友账户：13800000004(已送)"));
    }

    /** A space typed after "138 1" is left out by the 3-4-4 grouping; the field stays "138 1". */
    @Test
    public void aSpaceTypedIntoAFriendsPhoneIsLeftOut() throws Exception {
        SendRedToFriendListActivity list = StandIn.fromMine("送亲友红包", SendRedToFriendListActivity.class);
        click(list, "送亲友");
        SendRedToFriendActivity send = StandIn.follow(list, SendRedToFriendActivity.class);
        EditText phone = (EditText) send.findViewById(R.id.et_toFriend_phone);
        phone.setText("1381");
        // The space is appended to the existing text rather than set, so the field's formatter
        // handles it as a typed edit.
        phone.getText().append(" ");
        assertEquals("138 1", phone.getText().toString());
    }

    /** 线下活动: a quick double tap on 560 (before the grid has redrawn) picks it, as one tap does. */
    @Test
    public void allyDoubleTapsAnOfflineAmount() throws Exception {
        ActiveVipActivity active = StandIn.fromMine("会员激活", ActiveVipActivity.class);
        StandIn.tap(active, "线下活动");
        StandIn.settle(500);
        RecyclerView amounts = active.findViewById(R.id.recycleView_type);
        // Both clicks land on the same child with no settle between them, so the second arrives
        // before the grid redraws. The order must still record that child's amount.
        amounts.getChildAt(1).performClick();
        amounts.getChildAt(1).performClick();
        type(active, R.id.et_active_phone, "13900000007");
        StandIn.tap(active, "激活");
        StandIn.settle(800);
        assertEquals(560, server.model().coinOrders.get(0).quantity);
    }

    /** 钱包充值: an amount with a decimal part is refused with a message instead of a crash. */
    @Test
    public void allyTypesADecimalWalletRechargeAmount() throws Exception {
        ActiveVipActivity active = StandIn.fromMine("会员激活", ActiveVipActivity.class);
        StandIn.tap(active, "钱包充值");
        StandIn.settle(500);
        type(active, R.id.et_cash_phone, "13900000007");
        // An amount with a fraction is refused with a toast at the 充值 step.
        type(active, R.id.et_cash_price, "10.5");
        StandIn.tap(active, "充值");
        assertEquals("请填写正确的充值金额!", ShadowToast.getTextOfLatestToast());
    }

    /** 发裂变红包: a quick double tap on the amount 50 keeps it. */
    @Test
    public void allyDoubleTapsARedPacketAmount() throws Exception {
        GiveRedToMembersActivity give = open(GiveRedToMembersActivity.class);
        RecyclerView amounts = give.findViewById(R.id.rv_redToMembers);
        // Child 0 is clicked twice without settling; afterwards the price field must still hold
        // 50, not be cleared.
        amounts.getChildAt(0).performClick();
        amounts.getChildAt(0).performClick();
        StandIn.settle(500);
        assertEquals("50", ((EditText) give.findViewById(R.id.et_redToMembers_price)).getText().toString());
    }

    /** 发现金券: a quick double tap on the gift type 充100得110 keeps it. */
    @Test
    public void allyDoubleTapsACashGiftType() throws Exception {
        DiscoveryMoneyForMembersActivity give = open(DiscoveryMoneyForMembersActivity.class);
        RecyclerView types = give.findViewById(R.id.recycleView_type);
        // Child 1 is clicked twice without settling; afterwards the price field must still hold
        // 100.
        types.getChildAt(1).performClick();
        types.getChildAt(1).performClick();
        StandIn.settle(500);
        assertEquals("100", ((TextView) give.findViewById(R.id.et_cashForMembers_price)).getText().toString());
    }

    /** 手取会员卡 tab: a card to activate and one activated for 李四; activating the first for 赵六. */
    @Test
    public void allyActivatesAMembershipWithAVipCard() throws Exception {
        ActiveVipActivity active = StandIn.fromMine("会员激活", ActiveVipActivity.class);
        StandIn.tap(active, "手取会员卡");
        assertTrue(StandIn.texts(active).toString(), shows(active, "超级会员年卡") && shows(active, "去激活")
                && shows(active, "会员账号：13800000002(已激活)"));
        // The view with id tv_coupon_detail opens the activation screen for the card still to be
        // activated.
        click(active, R.id.tv_coupon_detail);
        OfflineActiveActivity card = StandIn.follow(active, OfflineActiveActivity.class);
        type(card, R.id.et_active_phone, "13800000004");
        click(card, "激活");
        // Activating with the card raises member 10004 to level 1 and moves card voucher 95003 to
        // that member.
        assertEquals(1, server.model().memberById(10004).memberLevel);
        assertEquals(10004, voucher(95003).memberId);
    }

    @Test
    public void managePotentialCustomers() throws Exception {
        PotentialClientsListActivity list = StandIn.fromMine("意向客户", PotentialClientsListActivity.class);
        // The view with id tv_delete opens the form that adds a potential customer.
        click(list, R.id.tv_delete);
        AddPotentialClientsActivity add = StandIn.follow(list, AddPotentialClientsActivity.class);
        click(add, "确认添加");
        // Submitting the empty form is refused with a prompt for the name, before any other field
        // is checked.
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_potential_add_nickName, "王先生");
        type(add, R.id.et_potential_add_tel, "13900000009");
        click(add, "A级");
        click(add, "旧房装修");
        click(add, "全部");
        click(add, "确认添加");
        // The new customer is stored in the model's demands, with the form fields under their
        // field names.
        assertEquals("王先生", server.model().demands.get(0).fields.get("nickName"));
        PotentialClientsListActivity again = open(PotentialClientsListActivity.class);
        // The list shows the name with its grade in brackets.
        assertTrue(StandIn.texts(again).toString(), shows(again, "王先生(A级)") && shows(again, "13900000009"));
        // the filter tabs: a 家居 customer is not among the 家电 ones
        StandIn.tap(again, "家电客户");
        StandIn.settle(800);
        assertTrue(StandIn.texts(again).toString(), !shows(again, "王先生(A级)"));
        StandIn.tap(again, "家居客户");
        StandIn.settle(800);
        assertTrue(StandIn.texts(again).toString(), shows(again, "王先生(A级)"));
    }

    @Test
    public void inviteADealerToBecomeAPartner() throws Exception {
        InviteDealersActivity invite = StandIn.fromMine("分销商邀请", InviteDealersActivity.class);
        type(invite, R.id.et_invite_phone, "13900000009");
        click(invite, "发起邀请");
        List<Model.PartnerInvite> invites = server.model().partnerInvites;
        // Takes the newest invite, the last in the list, since the model may hold invites from
        // before this test.
        Model.PartnerInvite sent = invites.get(invites.size() - 1);
        assertEquals("13900000009", sent.telephone);

        // The invited member opens the invitation message and accepts it.
        long messageId = sent.messageId;
        // The invited member's screen is opened straight from the invite's messageId, as the
        // invitation message would open it.
        WelfareIntroduceActivity welfare = Robolectric.buildActivity(WelfareIntroduceActivity.class,
                new Intent().putExtra("messageId", messageId)).setup().get();
        click(welfare, R.id.tv_introduce_next);
        // Accepting sets accept to 1 on the same invite object the test holds, so the server
        // updates it in place.
        assertEquals(1, sent.accept);
    }

    @Test
    public void aSpaceTypedInTheDealersNumberIsDropped() throws Exception {
        InviteDealersActivity invite = StandIn.fromMine("分销商邀请", InviteDealersActivity.class);
        EditText phone = (EditText) invite.findViewById(R.id.et_invite_phone);
        phone.setText("1");
        phone.getText().append(" ");
        // The space typed after a single digit is dropped, since grouping only adds spaces after
        // digits.
        assertEquals("1", phone.getText().toString());
        phone.getText().append("38123");
        // With the 3-4-4 grouping, 138123 becomes 138 123, with a space after the third digit.
        assertEquals("138 123", phone.getText().toString());
    }

    /** Nothing starts the member drive (IntentUtils.toMembershipDrive has no caller): opened directly. */
    @Test
    public void applyToBeRecruitedAsAMerchant() throws Exception {
        MembershipDriveActivity drive = open(MembershipDriveActivity.class);
        click(drive, R.id.btn_membership_apply);
        // Applying before a city is chosen shows the prompt and stays on the page.
        assertTrue(StandIn.texts(drive).toString(), shows(drive, "请选择城市"));
        click(drive, R.id.tv_membership_city);
        SelectMemberCityActivity city = StandIn.follow(drive, SelectMemberCityActivity.class);
        assertTrue(StandIn.texts(city).toString(), shows(city, "北京"));
    }

    @Test
    public void allyRulesAndErrors() throws Exception {
        DiscoveryMoneyForMembersActivity give = open(DiscoveryMoneyForMembersActivity.class);
        // Seven digits are refused as an incomplete phone number, before the amount is checked.
        type(give, R.id.et_cashForMembers_phone, "1380000");
        click(give, R.id.tv_cashForMembers_ok);
        assertEquals("请输入完整的手机号！", ShadowToast.getTextOfLatestToast());
        type(give, R.id.et_cashForMembers_phone, "13800000002");
        // 5000 is more than the ally's 2000, so the gift is refused.
        type(give, R.id.et_cashForMembers_price, "5000");
        click(give, R.id.tv_cashForMembers_ok);
        assertEquals("盟友账户余额不够！", ShadowToast.getTextOfLatestToast());
        // The refused gift leaves the ally wallet at 2000.
        assertEquals(2000, me.allyWalletBalance);
    }

    /** The ally's 发现金 records on a wrong session (errorCode 101, no data) show no records. */
    @Test
    public void cashVoucherRecordsOnAWrongSession() throws Exception {
        // Saves a token that the server rejects before the report loads, so the list request
        // fails.
        AppUtil.saveToken("tk-expired");
        CashVoucherForMembersReportActivity report = open(CashVoucherForMembersReportActivity.class);
        assertTrue(StandIn.texts(report).toString(), shows(report, "暂无数据"));
    }
}
