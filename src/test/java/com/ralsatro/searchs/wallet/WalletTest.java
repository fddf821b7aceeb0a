/*
 * Drives the wallet screens under Robolectric the way a user would, against a StubServer whose
 * Model the tests read back to check balances, coin orders and bank details. setUp starts the
 * server and logs in member 10001 before every test, and tearDown stops it; the assertions expect
 * member 10001 to start at 500 and member 10002 at 100. The static helpers open a screen, type
 * into an EditText by id, click by id or by visible word, and look for on-screen text, calling
 * StandIn.settle around each action. Screens reached by a tap are picked up with StandIn.follow,
 * and toasts and dialogs are read from Robolectric's shadows.
 */
package com.ralsatro.searchs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.ally.AllyWalletActivity;
import com.ralsatro.searchs.ui.activity.coupon.AddBankCardActivity;
import com.ralsatro.searchs.ui.activity.coupon.AddCardSucceedActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletDonationActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletPayActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletRechargeActivity;
import com.ralsatro.searchs.ui.activity.wallet.WithdrawActivity;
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
 * The wallet (balance and history, ally wallet), recharge, transfer, withdraw.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Assigned by setUp before every test and stopped in tearDown; tests check its model() for
     * orders after acting through the UI.
     */
    private StubServer server;
    /**
     * Member 10001, the one logged in; its walletBalance, bankAccount and bankAddress are asserted
     * directly after UI actions.
     */
    private Model.Member me;
    /**
     * Member 10002, whose balance a transfer to 13800000002 raises, so a 120 transfer takes it
     * from 100 to 220.
     */
    private Model.Member other;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        me = server.model().memberById(10001);
        other = server.model().memberById(10002);
        StandIn.logIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs the full lifecycle (create, start, resume, visible) so the views exist before
     * the caller reads them, then the screen gets 800 to settle.
     */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        StandIn.settle(800);
        return activity;
    }

    /**
     * Sets the text directly, with no key events; the id must belong to an EditText or the cast
     * throws ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * findViewById gives null for an id not in the current layout, and the click then throws
     * NullPointerException.
     */
    static void click(Activity a, int id) throws InterruptedException {
        StandIn.settle(550);
        a.findViewById(id).performClick();
        StandIn.settle(800);
    }

    /** Taps the control that shows word, as a user finds it. */
    static void click(Activity a, String word) throws InterruptedException {
        StandIn.tap(a, word);
        StandIn.settle(800);
    }

    /**
     * Substring match over every text StandIn.texts gathers, so "500" also matches "500.00", "¥
     * 500.00" or any longer number containing 500; an empty list gives false.
     */
    static boolean shows(Activity a, String text) {
        List<String> texts = StandIn.texts(a);
        for (String t : texts) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void viewMyWallet() throws Exception {
        WalletActivity wallet = StandIn.fromMine("我的钱包", WalletActivity.class);
        // The texts list is the failure message, so a failing check prints what the screen showed.
        assertTrue(StandIn.texts(wallet).toString(), shows(wallet, "500"));
        click(wallet, R.id.ll_wallet_before);
        assertTrue(StandIn.texts(wallet).toString(), shows(wallet, "钱包支付订单") && shows(wallet, "-100.00"));

        // the ally panel's 盟友钱包
        AllyWalletActivity ally = StandIn.fromMine("盟友钱包", AllyWalletActivity.class);
        click(ally, R.id.ll_wallet_before);
        assertTrue(StandIn.texts(ally).toString(), shows(ally, "2000") && shows(ally, "盟友钱包充值"));
    }

    @Test
    public void rechargeTheWallet() throws Exception {
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.ll_wallet_recharge);
        WalletRechargeActivity recharge = StandIn.follow(wallet, WalletRechargeActivity.class);
        StandIn.settle(800);
        // With the 10% bonus shown, typing 100 must display 110.00, that is 100 + 100 × 10%.
        assertTrue(shows(recharge, "赠送10%"));
        type(recharge, R.id.et_to_inputAmount, "100");
        StandIn.settle(800);
        assertTrue(StandIn.texts(recharge).toString(), shows(recharge, "110.00"));
        click(recharge, R.id.tv_to_recharge);
        WalletPayActivity pay = StandIn.follow(recharge, WalletPayActivity.class);
        // The pay screen charges only the typed 100, not the 110 credited.
        assertTrue(shows(pay, "¥ 100.00"));
        click(pay, R.id.tv_wallet_payNow);
        StandIn.settle(500);
        // The Alipay stand-in never pays: the order stays unpaid and the balance unchanged.
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // The recharge is the model's first coin order, and its quantity records the credited 110
        // (100 plus the 10% bonus), not the 100 paid.
        Model.CoinOrder order = server.model().coinOrders.get(0);
        assertEquals(0, order.status);
        assertEquals(110, order.quantity);
        assertEquals(500, me.walletBalance);
    }

    @Test
    public void transferBalanceToAnotherMember() throws Exception {
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.ll_wallet_give);
        WalletDonationActivity give = StandIn.follow(wallet, WalletDonationActivity.class);
        StandIn.settle(800);
        assertTrue(shows(give, "¥ 500.00"));
        // The number is typed with spaces, yet the history line checked below expects 13800000002
        // without them.
        type(give, R.id.et_donation_account, "138 0000 0002");
        type(give, R.id.et_donation_money, "120");
        click(give, R.id.tv_donation_pay);
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // 500 − 120 = 380 for the sender, and 100 + 120 = 220 for member 10002 below.
        assertEquals(380, me.walletBalance);
        assertEquals(220, other.walletBalance);
        // The wallet screen was told to reload: it shows the new balance and the transfer.
        StandIn.settle(800);
        assertTrue(StandIn.texts(wallet).toString(), shows(wallet, "380") && shows(wallet, "转赠给13800000002"));
    }

    @Test
    public void withdrawToABankCard() throws Exception {
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // The screen opens with the 500.00元 balance and the card already on file for member 10001.
        assertTrue(shows(withdraw, "500.00元") && shows(withdraw, "6222020000000000001"));
        click(withdraw, R.id.tv_withdraw_change);
        AddBankCardActivity card = StandIn.follow(withdraw, AddBankCardActivity.class);
        type(card, R.id.et_recruit_cardNo, "6222020000000009999");
        click(card, "提交");
        // The test then goes on with the same withdraw activity object it opened first.
        assertEquals("6222020000000009999", me.bankAccount);

        type(withdraw, R.id.et_withdraw_money, "100");
        click(withdraw, R.id.tv_withdraw_conform);
        // The confirm tap is expected to open a support-library AlertDialog; its positive button
        // sends the withdrawal.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle(800);
        // 500 − 100 withdrawn − 5 fee = 395.
        assertEquals(395, me.walletBalance);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingABankCardShowsTheSuccessScreen() throws Exception {
        // With no card on file, the first submit of empty fields must stop at the holder-name
        // prompt.
        me.bankAccount = null;
        AddBankCardActivity card = open(AddBankCardActivity.class);
        click(card, "提交");
        assertTrue(shows(card, "请填写持卡人姓名"));
        type(card, R.id.et_recruit_name, "张三");
        type(card, R.id.et_recruit_bank, "中国银行");
        type(card, R.id.et_recruit_cardNo, "6216600000000000001");
        click(card, "提交");
        StandIn.follow(card, AddCardSucceedActivity.class);
        // The bank name typed into et_recruit_bank is stored as bankAddress.
        assertEquals("中国银行", me.bankAddress);
    }

    @Test
    public void transferAndWithdrawRules() throws Exception {
        WalletDonationActivity give = open(WalletDonationActivity.class);
        // Ten digits, one short of the eleven the message asks for.
        type(give, R.id.et_donation_account, "2380000000");
        click(give, R.id.tv_donation_pay);
        assertTrue(shows(give, "请输入11位的手机号码"));
        type(give, R.id.et_donation_account, "13800000002");
        // 900 is more than the 500 balance.
        type(give, R.id.et_donation_money, "900");
        click(give, R.id.tv_donation_pay);
        assertTrue(shows(give, "钱包余额不足"));
        // Eleven digits, but no member of the model has this number.
        type(give, R.id.et_donation_account, "13900000000");
        type(give, R.id.et_donation_money, "10");
        click(give, R.id.tv_donation_pay);
        assertTrue(shows(give, "该手机号未注册"));
        // None of the three rejected transfers moved any money.
        assertEquals(500, me.walletBalance);
        assertEquals(100, other.walletBalance);
        // A withdrawal needs the 5 yuan fee on top of the amount.
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // 498 + 5 fee = 503, more than the 500 balance.
        type(withdraw, R.id.et_withdraw_money, "498");
        click(withdraw, R.id.tv_withdraw_conform);
        assertTrue(shows(withdraw, "钱包余额不足"));
    }

    @Test
    public void aWrongSessionGetsErrorCode101() throws Exception {
        // Overwrites the token that logIn saved, so the wallet loads with a different token.
        AppUtil.saveToken("tk-expired");
        WalletActivity wallet = open(WalletActivity.class);
        assertTrue(StandIn.texts(wallet).toString(), shows(wallet, "登录已失效"));
    }
}
