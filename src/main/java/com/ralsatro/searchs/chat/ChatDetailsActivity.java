/*
 * Runs the chat screen for one conversation. initData reads the caller's extras, works out which
 * entry path opened the screen (comeFrom), chooses the receiver and whether the chat is with the
 * official service, then gets a chat token either from the cache or from the presenter.
 * getFirstData uses that token to request the conversation history, and getCurrentChatSuccess
 * fills chatMessageList and shows an optional product card. New text, image and product-link
 * messages all go through the ChatUtil singleton, chosen by comeFrom and isShouQu. Incoming and
 * echoed messages arrive as EventBus ChatEvents and are appended to the same list. Camera and
 * gallery picks go through PermissionGen and PhotoSelectUtils.
 */
package com.ralsatro.searchs.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.BitmapHelper;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.ralsatro.searchs.event.ChatEvent;
import com.ralsatro.searchs.event.ChatPicEvent;
import com.ralsatro.searchs.ui.adapter.useful.UsefulExpressionsListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PhotoSelectUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天页面详情页
 */
public class ChatDetailsActivity extends BaseLoadMvpActivity<ChatDetailsPresenter>
        implements ChatDetailsView, View.OnClickListener {

    private ListView listView;
    private ChatMessageAdapter adapter_chatMessage;

    /**
     * One list serves as both the history and the live chat. getCurrentChatSuccess and
     * onEvent(ChatEvent) append to it, and the adapter is built over this same reference. Until
     * the history has loaded, the adapter is null, so events that arrive earlier are only stored
     * here and appear once initChatMsgListView runs.
     */
    private List<ChatInfo> chatMessageList = new ArrayList<>();
    private EditText et_content;
    private PhotoSelectUtils photoSelectUtils;//拍照选图工具类对象
    private Context mContext;
    private TextView btn_send;
    private Member member;
    private ImageView btn_multimedia;
    private LinearLayout ll_product_all;
    private TextView tv_product_link;
    private ImageView iv_product_pic;
    private ImageView iv_product_cancel;
    private TextView tv_product_content;
    private TextView tv_product_price;
    private TextView tv_commonLanguage, tv_chat_public;
    private ImageView iv_commonLanguage;
    private LinearLayout ll_commonLanguage, ll_common_add, ll_common_manage;
    private RecyclerView recycler_useful;
    private LinearLayout ll_empty;
    private UsefulExpressionsListAdapter expressionsListAdapter;
    /**
     * Set in the photo callback to the full path of the file that was taken or picked.
     */
    private String localImage;//选择的图片地址
    /**
     * Optional extra. If it is non-empty, onCreate puts it into the input box so the user can send
     * it.
     */
    private String chatOrderIdStr;


    /**
     * Path returned by the image upload. It is set only in case 3 of onEvent(ChatPicEvent) and
     * sent straight away.
     */
    String picPath;

    //从那个页面来的    0=商品详情页面，1=聊天列表页面，2=订单详情页面,3=案例中心
    private int comeFrom = 0;

    //商品详情
    private ProductDetail productDetail;
    //聊天列表过来的
    private CurrentChatInfo currentChatInfo;
    //案例中心详情
    private CaseCenterDetailsData caseCenterDetailsData;
    //订单详情的数据
    private ChatData chatData;

    /**
     * Replaced in initData by the "orderItemProducts" extra, which may be null. The product card
     * and product-link sending for non-product entries only act when this list holds exactly one
     * item.
     */
    private List<OrderItemProduct> orderItemProducts = new ArrayList<>();

    //是否是售后
    private boolean isShouQu;


    @Override
    protected ChatDetailsPresenter createPresenter() {
        return new ChatDetailsPresenter(this, this);
    }


    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check lets both
     * onCreate and onResume try to register without error.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        // The quick-phrase list is reloaded on every resume. This includes returning from the add
        // and manage screens opened in onClick, so changes made there appear.
        mvpPresenter.getListUsefulExpressions();
        // Every resume refreshes the shared uuid from the device's Settings.Secure.ANDROID_ID.
        HomeApp.uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        mContext = this;
        // initData must run before initUI, because initUI passes titleName (set in initData) to
        // the toolbar.
        initData();
        initUI();
        // The quick-phrase adapter must exist before getUsefulExpressionsSuccess runs. That result
        // is requested in onResume, which comes after onCreate.
        setRecyclerNews();
        // Builds photoSelectUtils before any ChatPicEvent can ask for the camera or gallery, and
        // before onActivityResult forwards results to it.
        initPhotoSelectUtils();
        // The screen starts in the loading state. showLayoutContent and the other state callbacks
        // switch it from there.
        showLoadLayout();

        if (chatOrderIdStr != null && !chatOrderIdStr.isEmpty()) {
            et_content.setText(chatOrderIdStr + "");
        }
        // The "official service" button is only offered while the chat is not already with the
        // official service. Tapping it restarts the screen in official mode.
        if (HomeApp.isOfficial) {
            tv_chat_public.setVisibility(View.GONE);
        } else {
            tv_chat_public.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置快捷语列表
     */
    private void setRecyclerNews() {
        recycler_useful.setLayoutManager(new LinearLayoutManager(this));
        expressionsListAdapter = new UsefulExpressionsListAdapter(this, this);
        recycler_useful.setAdapter(expressionsListAdapter);
    }

    /**
     * Runs on the main thread because it changes chatMessageList and the adapter. Only what == 0
     * is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//必须加这个注解
    public void onEvent(ChatEvent chatEvent) {
        switch (chatEvent.getWhat()) {

            case 0:
                Log.e("666", "=======聊天详情页面=收到了聊天信息==");
                MessageData.ChatInfoData dataStr = chatEvent.getObj().getMValueMap().get("data");

                ChatInfo bean = new ChatInfo();
                bean.setChatInfoId(dataStr.getChatInfoId());
                bean.setCustomerInfoId(dataStr.getCustomerInfoId());
                bean.setSenderType(dataStr.getSenderType());
                bean.setSenderId(dataStr.getSenderId());
                bean.setSenderCurrentId(dataStr.getSenderCurrentId());
                bean.setSenderCurrentName(dataStr.getSenderCurrentName());
                bean.setReceiverId(dataStr.getReceiverId());
                bean.setReceiverName(dataStr.getReceiverName());
                bean.setReceiverCurrentId(dataStr.getReceiverCurrentId());
                bean.setReceiverCurrentName(dataStr.getReceiverCurrentName());
                bean.setContent(dataStr.getContent());
                bean.setStatus(dataStr.getStatus());
                bean.setInfoType(dataStr.getInfoType());
                bean.setCreatedTimestamp(dataStr.getCreatedTimestamp());
                bean.setProductPic(dataStr.getProductPic());
                bean.setProductPrice(dataStr.getProductPrice());
                bean.setProductName(dataStr.getProductName());
                bean.setProductId(dataStr.getProductId());

                // returnType 1 is an echo of this user's own message, and returnType 0 is a
                // message from the other side. Only a received message is also handed to
                // ChatUtil.sendForService. For any other returnType the bean is built but not
                // shown.
                if (chatEvent.getObj().getReturnType() == 1) {
                    //自己发出消息
                    //数据处理--加到list
                    bean.setIsMeSend(1);
                    chatMessageList.add(bean);
                } else if (chatEvent.getObj().getReturnType() == 0) {
                    //接收到的消息--处理加到list--返回一个消息(已送达)
                    bean.setIsMeSend(0);
                    chatMessageList.add(bean);
                    ChatUtil.getInstance().sendForService(bean);
                }
                // The adapter is null until the history has loaded. setSelection with an index
                // equal to the list size (one past the last item) scrolls to the bottom.
                if (adapter_chatMessage != null) {
                    adapter_chatMessage.Update(chatMessageList);
                    //一直滚动到底部等于setSelection
                    listView.setSelection(chatMessageList.size());
                }

                break;
        }
    }


    // 接收图片
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ChatPicEvent chatPicEvent) {
        switch (chatPicEvent.getWhat()) {
            case 1://调取照相机
                requestTakePhotoPermission();
                break;
            case 2://选择相册
                requestSelectPhotoPermission();
                break;
            case 3:
                DialogUtils.hideHubWaitDialog();
                //上传图片成功的回调
                picPath = (String) chatPicEvent.getObj();
                Log.e("聊天", "----上传图片回调--2->" + ImageUtil.spliceOriginImageUrl(picPath));

                // Image sending follows the same comeFrom split as text in onClick, but uses other
                // ChatUtil methods. For example, comeFrom 2 calls sendPicToShouQuFromCenter and
                // comeFrom 3 calls sendPicToDesignerFromCase. The 1 marks image content, while
                // this class passes 0 for text and 4 for product links.
                if (comeFrom == 0) {
                    if (isShouQu) {
                        ChatUtil.getInstance().sendPicToShouQuFrom0(picPath, 1, requestType, productDetail);
                    } else {
                        ChatUtil.getInstance().sendFrom0(picPath, 1, requestType, productDetail, HomeApp.isOfficial);
                    }
                } else if (comeFrom == 1) {
                    ChatUtil.getInstance().sendFrom1(picPath, 1, requestType, currentChatInfo);

                } else if (comeFrom == 2) {
                    ChatUtil.getInstance().sendPicToShouQuFromCenter(picPath, 1, requestType, chatData, HomeApp.isOfficial);
                } else if (comeFrom == 3) {
                    ChatUtil.getInstance().sendPicToDesignerFromCase(picPath, 1, requestType, caseCenterDetailsData);
                }


                break;

        }
    }

    /**
     * 时间戳格式转换
     */
    private String formatTime(Long pattern) {
        // Formats a millisecond epoch value as eight date digits (year, month, day), a slash, then
        // 24-hour hours and minutes, using the device's default time zone. A new formatter is
        // created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd/HHmm");
        return sdf.format(new Date(pattern));
    }

    /**
     * Passed unchanged to every ChatUtil send call. Nothing in this class assigns it, so it keeps
     * its default of 0.
     */
    private int requestType;
    private String chatToken;
    private String chatSign;//签名
    /**
     * The sender fields are copied from chatTokenData in getFirstData and then passed to the
     * history request.
     */
    private Integer senderType;
    private Long senderId;
    private Long senderCurrentId;
    private String senderName;
    private String senderCurrentName;
    /**
     * The receiver fields are chosen in getFirstData according to comeFrom and isOfficial.
     */
    private Long receiverId;
    private Long receiverCurrentId;
    private String receiverName;
    private String receiverCurrentName;
    private Integer receiverIdType;
    private Long productId;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        //从某个页面进入需要意图携带得信息们
        productDetail = (ProductDetail) bundle.getSerializable("productDetail");//商品详情
        currentChatInfo = (CurrentChatInfo) bundle.getSerializable("currentChatInfo");//聊天列表
        caseCenterDetailsData = (CaseCenterDetailsData) bundle.getSerializable("caseCenterDetailsData");//案例中心详情
        chatData = (ChatData) bundle.getSerializable("chatData");//订单详情
        isShouQu = bundle.getBoolean("isShouQu");

        // clickOfficial is 0 on a normal open. With chatData present, a non-null second receiver
        // current id selects the second receiver set and a non-official chat; otherwise the first
        // set is used and the chat is official. Without chatData the chat is official. When
        // clickOfficial is non-zero, isOfficial keeps the value set by the official-service
        // button, and only the first receiver set from chatData is used.
        if (HomeApp.clickOfficial == 0) {
            //正常流程   非点击官方
            if (chatData != null) {
                if (chatData.getReceiverCurrentId2() != null) {
                    serviceReceiverId = chatData.getReceiverId2();
                    serviceReceiverCurrentId = chatData.getReceiverCurrentId2();
                    serviceReceiverName = chatData.getReceiverName2();
                    HomeApp.isOfficial = false;
                } else {
                    serviceReceiverId = chatData.getReceiverId();
                    serviceReceiverCurrentId = chatData.getReceiverCurrentId();
                    serviceReceiverName = chatData.getReceiverName();
                    HomeApp.isOfficial = true;
                }
            } else {
                HomeApp.isOfficial = true;
            }
        } else {
            //点击官方客服
            if (chatData != null) {
                serviceReceiverId = chatData.getReceiverId();
                serviceReceiverCurrentId = chatData.getReceiverCurrentId();
                serviceReceiverName = chatData.getReceiverName();
            }
        }

        Log.d("聊天", "----是否是官方客服----->" + HomeApp.isOfficial);
        Log.d("聊天", "----是否是官方客服---clickOfficial-->" + HomeApp.clickOfficial);


        // Read after the official decision, but it does not depend on it. onCreate uses it to
        // prefill the input.
        chatOrderIdStr = bundle.getString("chatOrderIdStr");

        orderItemProducts = (List<OrderItemProduct>) bundle.getSerializable("orderItemProducts");//订单内页商品
        // Under isShouQu, a productDetail gives 0 and anything else gives 2. Otherwise the checks
        // run in sequence, so a later match overrides an earlier one. For example, extras holding
        // both productDetail and caseCenterDetailsData end with comeFrom 3 and the case-center
        // receiver as the title.
        if (isShouQu) {
            titleName = serviceReceiverName;
            if (productDetail != null) {
                comeFrom = 0;
            } else {
                comeFrom = 2;
            }
        } else {
            if (productDetail != null) {
                comeFrom = 0;
                titleName = serviceReceiverName;
            }
            if (currentChatInfo != null) {
                comeFrom = 1;
                titleName = currentChatInfo.getReceiverName();
            }
            if (caseCenterDetailsData != null) {
                comeFrom = 3;
                titleName = caseCenterDetailsData.getReceiverName();
            }
        }

        // No cached token with a logged-in member means the token is requested, with member id and
        // customer name each passed twice. The result comes back through getChatTokenDataSuccess.
        // A cached token leads straight to getFirstData. If no token and no member exist, nothing
        // here requests the history.
        Log.d("666", "=====comeFrom====>" + comeFrom);
        //以下是第一步获取conversation
        //看用户是否登陆--获取用户信息
        if (AppUtil.getChatToken() == null) {
            if (AppUtil.getAccount() != null) {//判断用户是否登陆
                member = AppUtil.getAccount();
                mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
            }
        } else {
            chatTokenData = AppUtil.getChatToken();
            getFirstData();
        }
    }

    /**
     * Set only from chatData in initData. They are used as the receiver when comeFrom is 2, or
     * when comeFrom is 0 and isShouQu is set.
     */
    private Long serviceReceiverId;
    private Long serviceReceiverCurrentId;
    private String serviceReceiverName;

    //发送消息需要得
    private ChatTokenData chatTokenData;

    /**
     * Caching the token lets later openings of this screen take the cached branch in initData and
     * skip this request.
     */
    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        this.chatTokenData = chatTokenData;
        AppUtil.saveChatToken(chatTokenData);//本地保存信息和token
        //用户登陆成功--调接口获取首页数据
        getFirstData();
    }


    /**
     * The field initializer runs when the object is constructed, before onCreate, so it does not
     * overwrite the title that initData sets.
     */
    private String titleName = "";

    @Override
    protected void initUI() {
        super.initUI();
        listView = (ListView) findViewById(R.id.lv_chat_detail);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_send = (TextView) findViewById(R.id.btn_send);
        btn_multimedia = (ImageView) findViewById(R.id.btn_multimedia);

        ll_product_all = (LinearLayout) findViewById(R.id.ll_product_all);
        tv_product_link = (TextView) findViewById(R.id.tv_product_link);
        iv_product_pic = (ImageView) findViewById(R.id.iv_product_pic);
        tv_product_content = (TextView) findViewById(R.id.tv_product_content);
        tv_product_price = (TextView) findViewById(R.id.tv_product_price);
        iv_product_cancel = (ImageView) findViewById(R.id.iv_product_cancel);

        tv_commonLanguage = findViewById(R.id.tv_commonLanguage);
        iv_commonLanguage = findViewById(R.id.iv_commonLanguage);
        ll_commonLanguage = findViewById(R.id.ll_commonLanguage);
        ll_common_add = findViewById(R.id.ll_common_add);
        ll_common_manage = findViewById(R.id.ll_common_manage);
        recycler_useful = findViewById(R.id.recycler_useful);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_chat_public = (TextView) findViewById(R.id.tv_chat_public);
        // Uses titleName, which is why onCreate calls initData first.
        initToolBar(titleName, true);

        initStateLayout();


        btn_send.setOnClickListener(this);
        btn_multimedia.setOnClickListener(this);
        tv_product_link.setOnClickListener(this);
        iv_product_cancel.setOnClickListener(this);
        tv_commonLanguage.setOnClickListener(this);
        iv_commonLanguage.setOnClickListener(this);
        ll_common_add.setOnClickListener(this);
        ll_common_manage.setOnClickListener(this);
        //官方客服
        tv_chat_public.setOnClickListener(this);
        // The send button is shown for any non-empty text, even whitespace only. onClick trims the
        // text and rejects an empty result.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_content.getText().toString().length() > 0) {
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opening the keyboard closes the quick-phrase panel and shows its toggle text again. This
        // keeps the panel and the keyboard from being visible together.
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //软键盘打开
                    ll_commonLanguage.setVisibility(View.GONE);
                    tv_commonLanguage.setVisibility(View.VISIBLE);
                    iv_commonLanguage.setVisibility(View.GONE);
                }
            }
        });

    }


    // 初始化聊天内容的ListView
    private void initChatMsgListView() {
        // Built once, when the history arrives, over the shared chatMessageList. Later updates
        // from onEvent go through adapter_chatMessage.Update with that same list.
        adapter_chatMessage = new ChatMessageAdapter(mContext, chatMessageList);
        listView.setAdapter(adapter_chatMessage);
        // 一直滚动到底部
        listView.setSelection(chatMessageList.size());
    }


    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped before the switch, so this applies to every button handled
        // here.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return; //执行此处仅允许一秒点击一次
        }
        switch (v.getId()) {
            case R.id.btn_send:
                String contentStr = et_content.getText().toString().trim();
                if (contentStr.length() <= 0) {
                    MyToast.showShortToast("消息不能为空哟");
                    return;
                }
                //发送文字消息
                if (comeFrom == 0) {
                    if (isShouQu) {
                        ChatUtil.getInstance().sendFromShouQu(contentStr, 0, requestType, productDetail, HomeApp.isOfficial);
                    } else {
                        ChatUtil.getInstance().sendFrom0(contentStr, 0, requestType, productDetail, HomeApp.isOfficial);
                    }
                } else if (comeFrom == 1) {
                    ChatUtil.getInstance().sendFrom1(contentStr, 0, requestType, currentChatInfo);
                } else if (comeFrom == 2) {
                    ChatUtil.getInstance().sendContactUsFromShouQu(contentStr, 0, requestType, chatData, HomeApp.isOfficial);
                } else if (comeFrom == 3) {
                    ChatUtil.getInstance().sendFrom3(contentStr, 0, requestType, caseCenterDetailsData);
                }

                // Clearing the input also fires the TextWatcher, which hides the send button
                // again.
                setEditText();
                break;
            case R.id.btn_multimedia:
                //上传图片
                DialogUtils.showChatPicDialog(ChatDetailsActivity.this);
                break;
            case R.id.tv_product_link:
                //移除商品--发出去
                if (comeFrom == 0) {
                    String productLink = "https://www.store.example/product-4294967297-" + productDetail.getProduct().getProductId() + ".html";
                    if (isShouQu) {
                        ChatUtil.getInstance().sendFromShouQu(productLink, 4, requestType, productDetail, HomeApp.isOfficial);
                    } else {
                        ChatUtil.getInstance().sendFrom0(productLink, 4, requestType, productDetail, HomeApp.isOfficial);
                    }
                } else {
                    if (orderItemProducts != null && orderItemProducts.size() == 1) {
                        OrderItemProduct orderItemProduct = orderItemProducts.get(0);
                        String productLink = "https://www.store.example/product-4294967297-" + orderItemProduct.getProductId() + ".html";
                        ChatUtil.getInstance().sendFromOrderDetail(productLink, 4, requestType, orderItemProduct, chatData, HomeApp.isOfficial);
                    }
                }
                ll_product_all.setVisibility(View.GONE);
                setEditText();
                break;
            case R.id.iv_product_cancel:
                //移除商品--不发出去
                ll_product_all.setVisibility(View.GONE);
                break;
            case R.id.tv_commonLanguage:
                iv_commonLanguage.setVisibility(View.VISIBLE);
                ll_commonLanguage.setVisibility(View.VISIBLE);
                tv_commonLanguage.setVisibility(View.GONE);
                break;
            case R.id.iv_commonLanguage:
                iv_commonLanguage.setVisibility(View.GONE);
                ll_commonLanguage.setVisibility(View.GONE);
                tv_commonLanguage.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_common_add:
                // senderId is filled only after getFirstData has run. If the token has not arrived
                // yet, null is passed.
                IntentUtils.redirectToAddUsefulExpression(this, senderId, null);
                break;
            case R.id.ll_common_manage:
                IntentUtils.redirectToManageUsefulExpression(this, senderId);
                break;
            case R.id.tv_chat_public:
                // Official mode is set before the restart, so the new instance's initData keeps it
                // through the clickOfficial branch.
                HomeApp.isOfficial = true;
                reStartActivity();//重新刷新页面

                break;


        }
    }

    /**
     * 重新刷新页面
     * 点击 官方客服
     */
    private void reStartActivity() {
        // The same intent is reused, so the new instance reads the same extras. clickOfficial is
        // set after startActivity returns, but the new instance's onCreate runs later on the main
        // thread and still sees it as 1.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        HomeApp.clickOfficial = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting here means the official-click flag does not carry over to later openings of
        // this screen.
        HomeApp.clickOfficial = 0;

    }


    /**
     * Public, so code that holds this activity can replace the input text. The TextWatcher then
     * shows or hides the send button.
     */
    public void setEditTextStr(String contentStr) {
        et_content.setText(contentStr);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Does nothing without a token, so it is only effective after initData found a cached
        // token or getChatTokenDataSuccess stored one.
        if (chatTokenData != null) {
            senderType = chatTokenData.getSenderType();
            senderId = chatTokenData.getSenderId();
            senderName = chatTokenData.getSenderName();
            senderCurrentId = chatTokenData.getSenderCurrentId();
            senderCurrentName = chatTokenData.getSenderCurrentName();
            chatSign = chatTokenData.getSign();
            chatToken = chatTokenData.getToken();
            // comeFrom 0 and 1 always use receiver id type 0, and so does 2. Only comeFrom 3 takes
            // the type from the case data. A product entry that is not after-sales picks the first
            // or second receiver set of productDetail according to isOfficial. productId is sent
            // only for a product entry, and is null otherwise.
            if (comeFrom == 0) {
                receiverIdType = 0;
                if (isShouQu) {
                    receiverId = serviceReceiverId;
                    receiverName = serviceReceiverName;
                    receiverCurrentId = serviceReceiverCurrentId;
                    receiverCurrentName = serviceReceiverName;
                } else {
                    if (HomeApp.isOfficial) {
                        receiverId = productDetail.getReceiverId();
                        receiverName = productDetail.getReceiverName();
                        receiverCurrentId = productDetail.getReceiverCurrentId();
                        receiverCurrentName = productDetail.getReceiverCurrentName();
                    } else {
                        receiverId = productDetail.getReceiverId2();
                        receiverName = productDetail.getReceiverName2();
                        receiverCurrentId = productDetail.getReceiverCurrentId2();
                        receiverCurrentName = productDetail.getReceiverCurrentName2();
                    }
                }
                productId = productDetail.getProduct().getProductId();
            } else if (comeFrom == 1) {
                receiverIdType = 0;
                receiverId = currentChatInfo.getReceiverId();
                receiverName = currentChatInfo.getReceiverName();
                receiverCurrentId = currentChatInfo.getReceiverCurrentId();
                receiverCurrentName = currentChatInfo.getReceiverCurrentName();
                productId = null;
            } else if (comeFrom == 2) {
                receiverIdType = 0;
                receiverId = serviceReceiverId;
                receiverName = serviceReceiverName;
                receiverCurrentId = serviceReceiverCurrentId;
                receiverCurrentName = serviceReceiverName;
                productId = null;

            } else if (comeFrom == 3) {
                receiverIdType = caseCenterDetailsData.getReceiverIdType();
                receiverId = caseCenterDetailsData.getReceiverId();
                receiverName = caseCenterDetailsData.getReceiverName();
                receiverCurrentId = caseCenterDetailsData.getReceiverCurrentId();
                receiverCurrentName = caseCenterDetailsData.getReceiverCurrentName();
                productId = null;
            }

            Log.d("聊天", "----comeFrom----->" + comeFrom);
            Log.d("聊天", "----receiverIdType----->" + receiverIdType);
            Log.d("聊天", "----receiverId----->" + receiverId);
            Log.d("聊天", "----receiverName----->" + receiverName);
            Log.d("聊天", "----receiverCurrentId----->" + receiverCurrentId);
            Log.d("聊天", "----receiverCurrentName----->" + receiverCurrentName);
            Log.d("聊天", "----productId----->" + productId);
            // The answer comes back through getCurrentChatSuccess.
            mvpPresenter.getCurrentChatJSON(senderType, senderId, senderName, senderCurrentId, senderCurrentName,
                    receiverIdType, receiverId, receiverName, receiverCurrentId, receiverCurrentName, productId, chatSign, chatToken);
        }
    }


    @Override
    public void getCurrentChatSuccess(CurrentChatInfo currentChatInfo) {

        // The response list is reversed in place before it is copied. A message counts as the
        // user's own when its sender current id equals the token's sender current id; for example,
        // a token id of 42 marks every message whose senderCurrentId is 42 with isMeSend 1. The
        // messages are appended to, not swapped for, the existing list contents.
        if (currentChatInfo.getChatInfoes().size() > 0) {
            Collections.reverse(currentChatInfo.getChatInfoes());
            for (int i = 0; i < currentChatInfo.getChatInfoes().size(); i++) {
                ChatInfo chatInfo = currentChatInfo.getChatInfoes().get(i);
                if (chatInfo.getSenderCurrentId().longValue() == chatTokenData.getSenderCurrentId()) {
                    chatInfo.setIsMeSend(1);
                } else {
                    chatInfo.setIsMeSend(0);
                }
                chatMessageList.add(chatInfo);
            }
        }

        initChatMsgListView();//初始化聊天列表-

        //判断是否从商品进入的，进入的话显示商品，没进入的话隐藏商品信息
        if (comeFrom == 0) {
            ll_product_all.setVisibility(View.VISIBLE);
            ProductBean product = productDetail.getProduct();

            ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(product.getProductPic()), iv_product_pic, mContext);
            tv_product_content.setText(product.getProductName());
            // The price is shown with a yuan sign and formatted by AppUtil.doubleToString.
            tv_product_price.setText("¥ " + AppUtil.doubleToString(product.getProductPrice()));
        } else {
            if (orderItemProducts != null && orderItemProducts.size() == 1) {
                ll_product_all.setVisibility(View.VISIBLE);
                OrderItemProduct orderItemProduct = orderItemProducts.get(0);

                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()), iv_product_pic, mContext);
                tv_product_content.setText(orderItemProduct.getProductName());
                tv_product_price.setText("¥ " + AppUtil.doubleToString(orderItemProduct.getProductPrice()));
            } else {
                ll_product_all.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> usefulExpressionInfos) {

        // The adapter is cleared first, so each reload replaces the phrases instead of adding to
        // them. An empty result shows the empty view and hides the list.
        expressionsListAdapter.clear();
        if (usefulExpressionInfos.size() > 0) {
            expressionsListAdapter.addAll(usefulExpressionInfos);
            ll_empty.setVisibility(View.GONE);
            recycler_useful.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            recycler_useful.setVisibility(View.GONE);
        }

    }

    /**
     * These view callbacks pass the presenter's requests for loading, content, empty and error
     * states, and for the progress dialog, to the base activity's helpers.
     */
    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens in onCreate or onResume and may already have been
        // undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**------------------------------------------拍照选图-权限with----------------------------------------------*/
    /**
     * 初始化图片选择工具
     */

    private void initPhotoSelectUtils() {
        // The extension is taken after the last dot. For "IMG_1.jpg" that is "jpg"; a name with no
        // dot gives the whole name, since lastIndexOf returns -1. The image is resized by
        // BitmapHelper, turned into bytes, and handed to the presenter with its path and
        // extension.
        photoSelectUtils = new PhotoSelectUtils(ChatDetailsActivity.this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                //拿到file对象 进行下面的操作
                //压缩outputFile--相册、拍照都可以过滤
                String photoPath = outputFile.getName();
                String fileext = photoPath.substring(photoPath.lastIndexOf(".") + 1);
                byte b[] = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                localImage = outputFile.getPath();
                mvpPresenter.getTokenReq(b, outputFile.getPath(), fileext);
            }
        }, false);
    }

    /**
     * 请求拍照所需权限
     */
    private void requestTakePhotoPermission() {

        // Request code 10001 links this request to takePhoto on success and showTip on failure.
        PermissionGen.with(ChatDetailsActivity.this)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request();
    }

    /**
     * 请求选择相册图片所需权限
     */
    private void requestSelectPhotoPermission() {

        // Request code 10002 links this request to selectPhoto on success and showSelectTip on
        // failure.
        PermissionGen.needPermission(ChatDetailsActivity.this, 10002,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }
        );
    }

    /**
     * 获取图片存储权限
     */
    private void requestWritingPermission() {

        PermissionGen.needPermission(ChatDetailsActivity.this, 10005,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }
        );
    }

    private void requestWritePermission() {

        PermissionGen.needPermission(ChatDetailsActivity.this, 10006,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }
        );
    }

    /**
     * 获取到拍照权限后，执行拍照操作
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        // 拍照
        photoSelectUtils.takePhoto();
    }


    @PermissionFail(requestCode = 10001)
    private void showTip() {
        // A denied permission opens a dialog that points the user to the system settings. The
        // gallery failure handler below does the same.
        DialogUtils.showSettingDialog(ChatDetailsActivity.this);
    }

    @PermissionFail(requestCode = 10002)
    private void showSelectTip() {
        DialogUtils.showSettingDialog(ChatDetailsActivity.this);
    }


    /**
     * 获取到相册权限后，执行选择图片操作
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        //拉起相册进行图片选择
        photoSelectUtils.selectPhoto();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls the @PermissionSuccess or @PermissionFail method of the request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results reach PhotoSelectUtils here, which then calls onFinish.
        // photoSelectUtils is created in onCreate, so it is set by the time any result arrives.
        photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }


    /**
     * 发送完以后，editText设置成为空
     */
    private void setEditText() {
        // Clearing the text triggers onTextChanged, which hides the send button.
        et_content.getText().clear();
    }





    /**------------------------------------------键盘穿透-------------------------------------------*/

    /**
     * 点击发送按钮时正常分发事件，点击其它地方时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 发送按钮需要接收MotionEvent不能被拦截，所以这里手动判断一下
        int location[] = {0, 0};
        // The send button's rectangle is worked out in window coordinates. At the activity level
        // the event's getX and getY are relative to the window too, so the two can be compared.
        btn_send.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];
        int right = x + btn_send.getWidth();
        int bottom = y + btn_send.getHeight();

        int rawX = (int) ev.getX();
        int rawY = (int) ev.getY();
        // A touch strictly inside the send button goes to the window as usual, so the keyboard
        // stays open while sending. Any other touch goes to the helper, whose return value is
        // ignored; false is returned in that case.
        if (rawX > x && rawX < right && rawY > y && rawY < bottom) {
            if (getWindow().superDispatchTouchEvent(ev)){
                return true;
            }
            return onTouchEvent(ev);
        } else {
            handlerOtherTypeDispatchTouchEvent(ev);
        }
        return false;
    }

    /**
     * 点击其它地方的时候隐藏键盘，并不再获相焦点<br/>
     *
     * @param event
     * @return
     */
    private boolean handlerOtherTypeDispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN decides whether to hide the keyboard. After that the event goes through
        // the activity's normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Get current focus ,if choice a EditText,then hideKeyboard
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                // Hide soft input
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window rectangle. A null or non-EditText focus returns false, so the keyboard is left
        // alone.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                // setFocusable(false) makes the field give up focus, and
                // setFocusableInTouchMode(true) makes it focusable again, so a later tap can still
                // focus it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

}
