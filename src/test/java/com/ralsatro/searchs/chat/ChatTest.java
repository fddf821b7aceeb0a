/*
 * Robolectric tests that drive the app's chat, message, pop-up, manual and contact screens against
 * a local server started for each test. Each test checks both what the screens show and what the
 * server's in-memory model recorded. setUp starts the server, logs in member 10001 and fixes the
 * device's Android ID; tearDown clears both stored accounts and stops the server, so every test
 * begins from a freshly seeded model. Helpers open the chat screen the way the Mine grid does and
 * wait until its socket is open. await polls a condition while holding the model's lock, letting
 * queued work run between checks, and lists are read back through their adapters or found by their
 * visible text.
 */
package com.ralsatro.searchs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.StandIn;
import com.ralsatro.searchs.chat.util.JWebSocketUtil;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.stub.ChatEndpoints;
import com.ralsatro.searchs.stub.ChatSocketServer;
import com.ralsatro.searchs.stub.Model;
import com.ralsatro.searchs.stub.StubServer;
import com.ralsatro.searchs.ui.activity.MainSearchActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.activity.other.ContactUsActivity;
import com.ralsatro.searchs.ui.activity.other.WebViewActivity;
import com.ralsatro.searchs.ui.activity.useful.AddUsefulExpressionActivity;
import com.ralsatro.searchs.ui.activity.useful.ManageUsefulExpressionActivity;
import com.ralsatro.searchs.ui.activity.personal.ActivityDetailsActivity;
import com.ralsatro.searchs.ui.activity.personal.CustomerReportActivity;
import com.ralsatro.searchs.ui.activity.personal.InstructionsActivity;
import com.ralsatro.searchs.ui.activity.personal.InstructionsDetailsActivity;
import com.ralsatro.searchs.ui.activity.personal.NewsDetailsListActivity;
import com.ralsatro.searchs.ui.activity.personal.NewsListActivity;
import com.ralsatro.searchs.ui.activity.personal.WelfareIntroduceActivity;
import com.ralsatro.searchs.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Chat over the web socket (with customer service, with a shop from its product page),
 * system messages, pop-ups, manuals, contact us, my reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Per-test server. Its model() is the state that both the app's requests and the assertions
     * touch, which is why reads and writes from the test synchronize on it.
     */
    private StubServer server;
    /**
     * The logged-in member. For a member, memberId serves as both sender current id and receiver
     * id in the chat assertions.
     */
    private Model.Member me;

    @Before
    public void setUp() throws Exception {
        // The server must be running before memberById and logIn, because both read its seeded
        // model.
        server = StandIn.start();
        me = server.model().memberById(10001);
        StandIn.logIn(me);
        // Gives the secure ANDROID_ID setting a fixed, non-empty value for any app code that reads
        // it under Robolectric.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    @After
    public void tearDown() {
        // Both the chat account and the login account are removed before the server stops, so the
        // next test's setUp starts with nothing stored.
        AppUtil.removeChatAccount();
        AppUtil.removeAccount();
        server.stop();
    }

    /** The main screen of a logged-in member: it fetches the chat token and opens the socket. */
    private MainSearchActivity mainScreen() throws InterruptedException {
        // setup() runs create, start and resume; the settle then gives the chat-token request and
        // socket open time to finish.
        MainSearchActivity main = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        StandIn.settle(1500);
        return main;
    }

    /** The messages list behind the Mine tab's news icon. */
    private NewsListActivity newsFromMine() throws InterruptedException {
        MainSearchActivity main = StandIn.mineTab();
        StandIn.settle(550);
        // The news icon is clicked only after the Mine tab has settled; follow then yields the
        // activity that the click started.
        main.findViewById(R.id.iv_new_mine_news).performClick();
        NewsListActivity news = StandIn.follow(main, NewsListActivity.class);
        StandIn.settle(1000);
        return news;
    }

    /** The chat screen as the Mine grid's "我的消息" opens it (IntentUtils.PersonalToChatDetail). */
    private ChatDetailsActivity chatWithService() throws Exception {
        // The receiver is filled from the seeded service with both its account id and its current
        // id. sent.receiverCurrentId is compared against the current id later.
        ChatData chatData = new ChatData();
        chatData.setReceiverId(server.model().service.id);
        chatData.setReceiverName(server.model().service.name);
        chatData.setReceiverCurrentId(server.model().service.currentId);
        chatData.setReceiverCurrentName(server.model().service.currentName);
        Bundle bundle = new Bundle();
        // The boolean extra is set to true, as on the Mine grid's path, next to the serialized
        // ChatData.
        bundle.putBoolean("isShouQu", true);
        bundle.putSerializable("chatData", chatData);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtras(bundle);
        ChatDetailsActivity chat = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();
        StandIn.settle(1000);
        // Waits here so that no test types and sends before the socket is open.
        awaitOpenSocket();
        return chat;
    }

    /** A message sent before the app's chat socket is open is dropped (连接已断开), as a user would see. */
    private void awaitOpenSocket() throws Exception {
        // The null check comes first and && short-circuits, because getClient() can be null before
        // the chat token arrives. After 5000 ms without an open client, assertTrue fails the test.
        assertTrue(await(() -> JWebSocketUtil.getInstance().getClient() != null
                && JWebSocketUtil.getInstance().getClient().isOpen(), 5000));
    }

    /**
     * Collects the content of each adapter item in list order. Every item is cast to ChatInfo, so
     * an item of another type would throw ClassCastException.
     */
    private static List<String> shown(ListView list) {
        List<String> contents = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            contents.add(((ChatInfo) list.getAdapter().getItem(i)).getContent());
        }
        return contents;
    }

    /** The 未读/已读 the row of a message I sent shows. */
    private static String readMark(ListView list, String content) {
        // lastIndexOf picks the newest row with that content, so a message sent twice is judged by
        // its latest copy. Passing a null convertView makes the adapter inflate a fresh row.
        View row = list.getAdapter().getView(shown(list).lastIndexOf(content), null, list);
        return ((TextView) row.findViewById(R.id.tv_isRead)).getText().toString();
    }

    @Test
    public void chatWithCustomerService() throws Exception {
        mainScreen();
        ChatDetailsActivity chat = chatWithService();
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat_detail);
        // The seeded greeting must already be in the list before anything is sent, which shows
        // that history loads on open.
        assertTrue(shown(list).toString(), shown(list).contains("您好，有什么可以帮您？"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("  沙发有现货吗？ ");
        // The typed text has leading and trailing spaces. The expected list entry and stored
        // content is "沙发有现货吗？" without them, so the send trims.
        StandIn.tap(chat, "发送");
        assertTrue(shown(list).toString(), await(() -> shown(list).contains("沙发有现货吗？"), 5000));

        // The model's last message is taken as the one just sent, because no other client is
        // sending during this test.
        Model.ChatMessage sent = last(server.model().chatMessages);
        assertEquals("沙发有现货吗？", sent.content);
        assertEquals(me.memberId, sent.senderCurrentId);
        assertEquals(server.model().service.currentId, sent.receiverCurrentId);
        // A successful send leaves the input box empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void chatWithTheShopFromAProductPageRightAfterLoggingIn() throws Exception {
        // Clears the login that setUp made, so tapping 客服 on the product page leads to the login
        // screen.
        AppUtil.removeAccount();
        Bundle product = new Bundle();
        // Product 1001 belongs to shop 501, as the receiver assertion further down expects.
        product.putLong("productId", 1001);
        ActivityController<ProductDetailActivity> opened = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtras(product)).setup();
        ProductDetailActivity page = opened.get();
        StandIn.settle(1200);
        // 联系客服 → 请先登录 → 登录
        StandIn.tap(page, "客服");
        LoginActivity login = StandIn.follow(page, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_account)).setText(me.account);
        ((EditText) login.findViewById(R.id.edit_password)).setText(me.password);
        // 两次点击间隔须超过防重复点击的0.5秒
        StandIn.settle(600);
        // The preceding 600 ms settle is longer than the 0.5 s guard against repeated clicks
        // mentioned above.
        login.findViewById(R.id.btn_login).performClick();
        StandIn.settle(1500);
        // A login screen that is finishing is taken as a successful login.
        assertTrue(login.isFinishing());
        // 回到商品页，联系店铺的客服
        StandIn.tap(page, "客服");
        ChatDetailsActivity chat = StandIn.follow(page, ChatDetailsActivity.class);
        StandIn.settle(1000);
        awaitOpenSocket();
        ((EditText) chat.findViewById(R.id.et_content)).setText("这款沙发有现货吗？");
        StandIn.tap(chat, "发送");
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat_detail);
        assertTrue(shown(list).toString(), await(() -> shown(list).contains("这款沙发有现货吗？"), 5000));
        Model.ChatMessage sent = last(server.model().chatMessages);
        assertEquals(me.memberId, sent.senderCurrentId);
        // The receiver is shop 501's own service account, not the platform service used in
        // chatWithService.
        assertEquals(server.model().shop(501).service.currentId, sent.receiverCurrentId);
        // A chat started from a product page carries that product's id on each message.
        assertEquals(1001, sent.productId);
        // 发送链接: the link shows the product's name, price and picture
        StandIn.tap(chat, "发送链接");
        // Waits until the newest stored message has infoType 4, the type the 发送链接 tap produces,
        // and until the list shows that exact stored content.
        assertTrue(await(() -> last(server.model().chatMessages).infoType == 4 && shown(list).contains(last(server.model().chatMessages).content), 5000));
        // The link row is the last adapter position, since it is the most recent message.
        int at = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(at, null, list);
        // The name and price views are joined with one space, so "北欧布艺三人沙发" and "¥ 2599.00" give
        // the expected string.
        assertEquals("北欧布艺三人沙发 ¥ 2599.00", ((TextView) row.findViewById(R.id.tv_chat_content)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_chat_price)).getText());
        assertEquals("upload/p/1001.jpg", ((ChatInfo) list.getAdapter().getItem(at)).getProductPic());
        // Runs the rest of the product page's lifecycle through its own controller before tearDown
        // stops the server.
        opened.pause().stop().destroy();
    }

    @Test
    public void sendAPictureFromTheAlbum() throws Exception {
        mainScreen();
        ChatDetailsActivity chat = chatWithService();
        // Robolectric's shadow application reports permissions as denied until they are granted,
        // so both are granted before the multimedia button is clicked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.btn_multimedia).performClick();
        StandIn.settle(200);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click passes a null view with position 1 and id 1, the album entry of the choice
        // dialog.
        choose.getListView().performItemClick(null, 1, 1);// 图库
        StandIn.settle(200);

        // 相册选回一张图片
        File picture = new File(chat.getCacheDir(), "sofa.jpg");
        // Writes a real 40×30 JPEG at quality 90 into the cache, so the returned file URI points
        // to readable image data.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album picker must have been started for a result with ACTION_PICK. The same intent
        // is then answered with RESULT_OK and the file's URI.
        ShadowActivity.IntentForResult album = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Shadows.shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // 上传图片，再把图片地址发给客服
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat_detail);
        final List<Model.ChatMessage> messages = server.model().chatMessages;
        // The timeout is 10 s because the picture is uploaded first and only then sent. infoType 1
        // marks the picture message this waits for.
        assertTrue(await(() -> last(messages).infoType == 1 && shown(list).contains(last(messages).content), 10000));
        Model.ChatMessage sent = last(messages);
        // Everything after the first character of the sent content must be a key of the server's
        // uploads map, so a content of "/a.jpg" would be looked up as "a.jpg".
        assertTrue(sent.content, server.model().uploads.containsKey(sent.content.substring(1)));
    }

    @Test
    public void addAQuickReplyPhrase() throws Exception {
        mainScreen();
        ChatDetailsActivity chat = chatWithService();
        // 常用语面板起初收起，点 常用语 才打开
        assertTrue(StandIn.texts(chat).toString(), !StandIn.texts(chat).contains("添加常用语"));
        StandIn.tap(chat, "常用语");
        StandIn.tap(chat, "添加常用语");
        AddUsefulExpressionActivity add = StandIn.follow(chat, AddUsefulExpressionActivity.class);
        ((EditText) add.findViewById(R.id.et_useful_expressions)).setText("可以开发票吗？");
        // Clicking tv_delete on this screen is what submits the phrase. The screen finishing and
        // the server holding the phrase confirm that it saved.
        add.findViewById(R.id.tv_delete).performClick();
        StandIn.settle(800);
        assertTrue(add.isFinishing());
        // The new phrase is stored with the logged-in member as its creator.
        assertEquals("可以开发票吗？", last(server.model().usefulExpressions).expression);
        assertEquals(me.memberId, last(server.model().usefulExpressions).creatorId);
        // 管理常用语：长按这一条 → 确定
        StandIn.tap(chat, "管理常用语");
        ManageUsefulExpressionActivity manage = StandIn.follow(chat, ManageUsefulExpressionActivity.class);
        StandIn.settle(800);
        // findText returns the TextView itself; its parent row is the view that handles the long
        // click.
        View phrase = findText(manage.findViewById(R.id.recycler_manger_useful), "可以开发票吗？");
        ((View) phrase.getParent()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle(800);
        // The phrase must be gone both from the server's list and from the manage screen's visible
        // texts.
        assertTrue(server.model().usefulExpressions.stream().noneMatch(e -> "可以开发票吗？".equals(e.expression)));
        assertTrue(StandIn.texts(manage).toString(), !StandIn.texts(manage).contains("可以开发票吗？"));
    }

    @Test
    public void aReplyOfTheServiceShowsAndIsReportedRead() throws Exception {
        mainScreen();
        ChatDetailsActivity chat = chatWithService();
        // 回复只推给已连上的终端：等我的聊天连接打开
        final ChatSocketServer socket = ChatEndpoints.socket(server);
        assertTrue(await(() -> socket.openConnections(me.memberId) > 0, 5000));
        // 客服在自己的终端上登录聊天并回复
        Model.ChatSession service = new Model.ChatSession();
        service.senderId = server.model().service.id;
        service.senderCurrentId = server.model().service.currentId;
        service.token = "chat-tk-service";
        service.sign = "chat-sg-service";
        synchronized (server.model()) {
            server.model().chatSessions.add(service);
        }
        // The socket address comes from the searchs.ws.url system property. The callbacks are
        // empty because the agent only sends and never checks what it receives.
        WebSocketClient agent = new WebSocketClient(URI.create(System.getProperty("searchs.ws.url")
                + "?sign=chat-sg-service&token=chat-tk-service")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // connectBlocking returns true only after the handshake succeeds, so the sends below go
        // over an open connection.
        assertTrue(agent.connectBlocking());
        // A protobuf chat request of requestType 0 from senderType 2, addressed with the member's
        // id as both receiver id and receiver current id, carrying the reply text.
        agent.send(MessageData.RequestChatInfo.newBuilder().setRequestType(0).setSenderType(2)
                .setSenderId(service.senderId).setSenderCurrentId(service.senderCurrentId)
                .setSenderCurrentName("客服小葵").setReceiverId(me.memberId).setReceiverCurrentId(me.memberId)
                .setInfoType(0).setContent("有现货，今天下单明天发货").build().toByteArray());
        final ListView list = (ListView) chat.findViewById(R.id.lv_chat_detail);
        assertTrue(shown(list).toString(), await(() -> shown(list).contains("有现货，今天下单明天发货"), 5000));
        // Gives the app a moment to report the reply back before its stored status is read.
        StandIn.settle(300);
        Model.ChatMessage reply = last(server.model().chatMessages);
        assertEquals("有现货，今天下单明天发货", reply.content);
        // The stored reply is expected to reach status 7 once the app has reported it.
        assertEquals(7, reply.status);
        // 我发的消息先是 未读；客服打开会话读过后，重开聊天是 已读
        ((EditText) chat.findViewById(R.id.et_content)).setText("好的，谢谢");
        StandIn.tap(chat, "发送");
        assertTrue(await(() -> shown(list).contains("好的，谢谢"), 5000));
        // Right after sending, the member's own message shows 未读.
        assertEquals("未读", readMark(list, "好的，谢谢"));
        // The service's read report is requestType 2 addressed to the member. The wait ends once
        // the newest stored message, "好的，谢谢", also has status 7.
        agent.send(MessageData.RequestChatInfo.newBuilder().setRequestType(2).setReceiverCurrentId(me.memberId)
                .build().toByteArray());
        assertTrue(await(() -> last(server.model().chatMessages).status == 7, 5000));
        // The agent is closed before the chat is reopened, so only the app's connection remains.
        agent.closeBlocking();
        // A new chat screen is built through chatWithService, and its reloaded history must mark
        // the same message 已读.
        assertEquals("已读", readMark((ListView) chatWithService().findViewById(R.id.lv_chat_detail), "好的，谢谢"));
    }

    @Test
    public void theChatReconnectsWhenTheAppComesBackToTheForeground() throws Exception {
        // The controller is kept so the test can drive pause, stop, start and resume itself.
        ActivityController<MainSearchActivity> main = Robolectric.buildActivity(MainSearchActivity.class).setup();
        StandIn.settle(1500);
        final ChatSocketServer socket = ChatEndpoints.socket(server);
        // Exactly one connection, not merely at least one: connections must not pile up across
        // reconnects.
        assertTrue(await(() -> socket.openConnections(me.memberId) == 1, 3000));
        // 退到后台断开，回到前台重新连接
        main.pause().stop();
        // Going to the background must drop the count to 0; coming back must raise it to 1 again.
        assertTrue(await(() -> socket.openConnections(me.memberId) == 0, 3000));
        main.start().resume();
        assertTrue(await(() -> socket.openConnections(me.memberId) == 1, 3000));
    }

    @Test
    public void readSystemMessagesAndAnActivityNotice() throws Exception {
        NewsListActivity news = newsFromMine();
        // 聊天会话（客服和最新一条消息）和系统消息
        List<String> texts = StandIn.texts(news);
        // The first list shows the service's session with its name and latest message, next to the
        // system message category.
        assertTrue(texts.toString(), texts.contains("客服小葵") && texts.contains("您好，有什么可以帮您？"));
        assertTrue(texts.toString(), texts.contains("商品推荐"));
        // 两类消息：商品推荐、活动通知
        assertEquals(2, ((RecyclerView) news.findViewById(R.id.recycler_news)).getAdapter().getItemCount());

        // The notice list is built directly with messageType 3004 and its name, the way a tap on
        // the category would start it.
        Intent intent = new Intent(news, NewsDetailsListActivity.class)
                .putExtra("messageType", 3004).putExtra("messageName", "活动通知");
        NewsDetailsListActivity list = Robolectric.buildActivity(NewsDetailsListActivity.class, intent).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(list).toString(), StandIn.texts(list).contains("家居节全场满1000减100"));

        // messageId is put as a long; the notice opened is seeded as message 81001.
        Intent detail = new Intent(list, ActivityDetailsActivity.class)
                .putExtra("messageId", 81001L).putExtra("messageName", "活动通知");
        ActivityDetailsActivity activity = Robolectric.buildActivity(ActivityDetailsActivity.class, detail).setup().get();
        StandIn.settle(1000);
        assertTrue(StandIn.texts(activity).toString(), StandIn.texts(activity).contains("家居节全场满1000减100"));
        // Opening the detail screen marks the first seeded notice read on the server.
        assertTrue(server.model().notices.get(0).read);
    }

    @Test
    public void aPartnerInviteOpensTheWelfarePage() throws Exception {
        // 赵六's phone was invited to become a partner (the seed's 会员回馈 message 81003)
        StandIn.logIn(server.model().memberById(10004));
        // newsFromMine runs after logging in as member 10004, so the list belongs to that member.
        NewsListActivity news = newsFromMine();
        StandIn.tap(news, "会员回馈");
        NewsDetailsListActivity list = StandIn.follow(news, NewsDetailsListActivity.class);
        StandIn.settle(1000);
        assertTrue(StandIn.texts(list).toString(), StandIn.texts(list).contains("邀请您成为合伙人"));
        StandIn.tap(list, "邀请您成为合伙人");
        WelfareIntroduceActivity welfare = StandIn.follow(list, WelfareIntroduceActivity.class);
        // The next button on the welfare page accepts the invite: accept becomes 1 on the server
        // and the page finishes.
        welfare.findViewById(R.id.tv_introduce_next).performClick();
        StandIn.settle(800);
        assertEquals(1, server.model().partnerInvites.get(0).accept);
        assertTrue(welfare.isFinishing());
    }

    @Test
    public void theMainScreenShowsMyVouchersInAPopUp() throws Exception {
        // The unchecked voucher for this member is added before the main screen is built, so
        // loading the main screen shows the pop-up.
        Model.Voucher voucher = new Model.Voucher();
        voucher.voucherId = 95100;
        voucher.memberId = me.memberId;
        voucher.amount = 50;
        synchronized (server.model()) {
            server.model().vouchers.add(voucher);
        }
        mainScreen();
        // The latest dialog must be the voucher pop-up, and it must already be showing.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != null && popup.isShowing());
        // The cancel icon closes the pop-up, and afterwards the server holds the voucher as
        // checked.
        popup.findViewById(R.id.iv_main_coupon_cancel).performClick();
        StandIn.settle(800);
        assertTrue(!popup.isShowing());
        assertTrue(voucher.checked);
    }

    @Test
    public void readTheUserManuals() throws Exception {
        InstructionsActivity manuals = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        StandIn.settle(1000);
        List<String> texts = StandIn.texts(manuals);
        assertTrue(texts.toString(), texts.contains("用户手册") && texts.contains("商务流程手册"));
        // 点开用户手册，逐张点图片看完两张后返回
        findText(manuals.getWindow().getDecorView(), "用户手册").performClick();
        InstructionsDetailsActivity details = StandIn.follow(manuals, InstructionsDetailsActivity.class);
        // Each click on the picture moves on. After the first of the two pictures the screen stays
        // open; after the second it finishes.
        details.findViewById(R.id.iv_instructions_pic).performClick();
        assertTrue(!details.isFinishing());
        details.findViewById(R.id.iv_instructions_pic).performClick();
        assertTrue(details.isFinishing());

        // 帮助中心：我的页的网页（IntentUtils.redirectWebView）
        String help = "https://m.shopapp.example/wapSearchsHelpCenter.action?mid=" + me.memberId;
        // The extras copy those of the Mine page's help link: loadUrl, title, withTitle true and
        // fromType 3.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(manuals, WebViewActivity.class)
                .putExtra("loadUrl", help).putExtra("title", "帮助中心").putExtra("withTitle", true).putExtra("fromType", 3))
                .setup().get();
        // The shadow WebView records the last URL loaded, which must be the help URL unchanged,
        // including its mid parameter.
        assertEquals(help, Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(StandIn.texts(web).toString(), StandIn.texts(web).contains("帮助中心"));
    }

    @Test
    public void contactUs() throws Exception {
        // accountType 0 is the only extra passed; the test checks only that the 联系我们 title shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class).putExtra("accountType", 0);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        assertTrue(StandIn.texts(contact).toString(), StandIn.texts(contact).contains("联系我们"));
    }

    @Test
    public void viewMyReports() throws Exception {
        // fromMine opens the screen from the Mine grid entry with the given label.
        CustomerReportActivity reports = StandIn.fromMine("报备明细", CustomerReportActivity.class);
        StandIn.settle(200);
        List<String> texts = StandIn.texts(reports);
        // The texts are joined into one string, so the shop name also matches when it is part of a
        // longer text.
        assertTrue(texts.toString(), texts.toString().contains("木语家居旗舰店"));
    }

    // ---- rules and error paths ----

    /** A web page asks for a picture twice before the first is picked: the first ask gets null once, the second the picture. */
    @Test
    public void aWebPagesSecondPictureRequestGetsThePicture() throws Exception {
        // Marks external storage as mounted before the page is built, so the chooser's storage
        // path is available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("loadUrl", "https://m.shopapp.example/wapSearchsHelpCenter.action").putExtra("title", "帮助中心")
                .putExtra("withTitle", true).putExtra("fromType", 3)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.webView);
        // The chrome client is read from the shadow WebView, so the test can call
        // onShowFileChooser directly as a page would.
        WebChromeClient chrome = Shadows.shadowOf(page).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        // The two lists act as value callbacks through method references. The second request comes
        // before any picture is picked, and both pass null chooser params.
        chrome.onShowFileChooser(page, first::add, null);
        chrome.onShowFileChooser(page, second::add, null);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);// 图库
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picker intent is the next started activity, answered with RESULT_OK and a content
        // URI.
        Shadows.shadowOf(web).receiveResult(Shadows.shadowOf(web).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        // The first callback gets exactly one value, null; the second gets exactly one array,
        // whose first element is the picked URI.
        assertEquals(1, first.size());
        assertEquals(null, first.get(0));
        assertEquals(1, second.size());
        assertEquals(picture, second.get(0)[0]);
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        mainScreen();
        ChatDetailsActivity chat = chatWithService();
        // Counts the stored messages beforehand, so the test can show that nothing reached the
        // server.
        int before = server.model().chatMessages.size();
        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        // btn_send is clicked by id with whitespace-only input. The send is refused with a toast,
        // and the message count must stay the same.
        chat.findViewById(R.id.btn_send).performClick();
        StandIn.settle(500);
        assertEquals("消息不能为空哟", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.model().chatMessages.size());
    }

    @Test
    public void aWrongSessionGetsNoMessages() throws Exception {
        // Replaces the saved token with one the server does not know, so the list request is made
        // with a wrong session.
        AppUtil.saveToken("tk-stale");
        NewsDetailsListActivity list = Robolectric.buildActivity(NewsDetailsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailsListActivity.class)
                        .putExtra("messageType", 3004).putExtra("messageName", "活动通知")).setup().get();
        StandIn.settle(1000);
        // With the wrong session the notice is not shown, and the seeded notice stays unread.
        assertTrue(StandIn.texts(list).toString(), !StandIn.texts(list).contains("家居节全场满1000减100"));
        assertTrue(!server.model().notices.get(0).read);
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose whole text equals
     * the given text. It returns null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets answers arrive until the condition holds or the time is up. */
    private boolean await(Callable<Boolean> condition, long millis) throws Exception {
        // Sets a wall-clock deadline. Each pass settles 100 ms before checking, so 5000 ms allows
        // about 50 checks. The condition runs under the model's lock so server threads can't
        // change the model mid-check. The method returns false at the deadline.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            StandIn.settle(100);
            synchronized (server.model()) {
                if (condition.call()) return true;
            }
        }
        return false;
    }

    /**
     * Returns the final element; an empty list throws IndexOutOfBoundsException, since the index
     * becomes -1.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
