/*
 * Builds the personal-center header: avatar, account name, an "all orders" entry and a four-column
 * grid of order-status shortcuts with counts. The constructor inflates and binds the views and
 * seeds five zero counts. setContext must then be called: it stores the context used by every
 * click path and creates the grid adapter that loadPersonalInfo later updates. Every click path
 * checks HomeApp.hasLogin, and a guest is always sent to the login screen.
 */
package com.ralsatro.searchs.ui.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.data.OrderConstant;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.ui.adapter.listener.OnItemClickListener;
import com.ralsatro.searchs.ui.adapter.personal.OrderTypeAdapter;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心  头像View
 */

public class MineAvatarView extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in the two-argument constructor and stay null
     * before that.
     */
    @BindView(R.id.image_mine_avatar)
    CircleImageView imageMineAvatar;
    @BindView(R.id.text_account_name)
    TextView textAccountName;
    @BindView(R.id.item_mine_avatar)
    RelativeLayout itemMineAvatar;
    @BindView(R.id.recycler_mine_order)
    RecyclerView recyclerMineOrder;
    @BindView(R.id.layout_all_order)
    LinearLayout layoutAllOrder;

    /**
     * Set only by setContext. The click handlers cast it to Activity, so it must be an Activity
     * instance.
     */
    private Context context;
    // 各类型订单数量
    private List<Integer> orderTypeNums;
    // 订单类型适配器
    private OrderTypeAdapter orderTypeAdapter;

    /**
     * Does not inflate, bind or seed counts, so the bound fields and orderTypeNums remain null
     * with this constructor.
     */
    public MineAvatarView(Context context) {
        super(context);
    }

    public MineAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.personal_avatar_view, this);
        // Binding must follow inflation because it looks up the ids inside the layout just
        // inflated.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // 初始化 订单数量状态类型
        orderTypeNums = new ArrayList<>();
        // Five zero placeholders; this list is handed to the adapter in setRecyclerMineOrder and
        // replaced by loadPersonalInfo.
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
    }

    /**
     * Must run before loadPersonalInfo, which calls setItemNums on the adapter created here.
     * Calling it again builds a fresh adapter over the current counts.
     */
    public void setContext(Context context) {
        this.context = context;

        // 设置RecyclerView 各项订单类型
        setRecyclerMineOrder();
    }

    /**
     * 设置RecyclerView 各项订单类型
     */
    private void setRecyclerMineOrder() {
        // Four columns per row.
        recyclerMineOrder.setLayoutManager(new GridLayoutManager(context, 4));
        orderTypeAdapter = new OrderTypeAdapter(context, orderTypeNums);
        recyclerMineOrder.setAdapter(orderTypeAdapter);

        // 点击item事件
        orderTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 前两个订单状态
                    if (position == 0 || position == 1) {
                        // 跳转各状态订单列表界面
                        IntentUtils.redirectToOrder((Activity) context, (position + 1), OrderConstant.ORDER_TYPE_NAMES[position]);
                    }
                    // 进入评价列表
                    if (position == 2) {
                        IntentUtils.redirectToEvaluate(context);
                    }

                    // 进入退货列表
                    if (position == 3) {
                        // A logged-in tap at any position above 3 matches no branch and does
                        // nothing.
                        IntentUtils.redirectToReturn(context);
                    }
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
            }
        });
    }

    // 加载个人信息
    public void loadPersonalInfo(Member member, List<Integer> newOrderTypeNums) {
        // 登录用户
        if (HomeApp.hasLogin) {
            // 会员信息
            if (member != null) {
                // 昵称
                String name = member.getCustomerName();
                // An empty customer name is shown as a fixed anonymous label instead.
                if (name.equals("")) {
                    name = "匿名";
                }
                textAccountName.setText(name);
                //  头像
                if (!TextUtils.isEmpty(member.getPortrait())) {
                    String url = ImageUtil.spliceOriginImageUrl(member.getPortrait());
                    KLog.e("头像地址：---------" + url);
                    ImageLoader.loadAvatarImage(url, imageMineAvatar, context);
                }
            }
        } else {
            // 未登录
            textAccountName.setText("登录/注册");
            // A guest gets an empty URL, leaving the avatar choice to ImageLoader.
            ImageLoader.loadAvatarImage("", imageMineAvatar, context);
        }

        // 各类型订单数量
        if (newOrderTypeNums != null && newOrderTypeNums.size() > 0) {
            orderTypeNums = newOrderTypeNums;
            orderTypeAdapter.setItemNums(orderTypeNums);
        }
    }

    @OnClick({R.id.text_account_name, R.id.item_mine_avatar, R.id.layout_all_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_account_name:
                // 未登录用户
                if (!HomeApp.hasLogin) {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.item_mine_avatar:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 修改头像
                    DialogUtils.showPhotoDialog((Activity) context);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
            case R.id.layout_all_order:
                // 登录用户
                if (HomeApp.hasLogin) {
                    // 跳转 所有订单列表界面
                    IntentUtils.redirectToOrder((Activity) context, 0);
                } else {
                    // 跳转登录界面
                    IntentUtils.redirectToThirdLogin((Activity) context);
                }
                break;
        }
    }
}
