/*
 * Builds the personal center's menu list from NewPersonalActionItem entries, each carrying an icon
 * resource, a title and a numeric id. Binding sets the icon and title and colours one title red.
 * For a logged-in user it also shows a count badge on the entries with ids 1 and 14, using the two
 * voucher counts passed in. A click handler set once per holder dispatches on the clicked entry's
 * id. Each handled id opens a screen or a web page, and many first check HomeApp.hasLogin, calling
 * redirectToThirdLogin instead when it is false. accountType and personalCenterInfo are read only
 * by the message entry.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.personal.NewPersonalActionItem;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.ui.activity.ally.SendRedToFriendListActivity;
import com.ralsatro.searchs.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.ralsatro.searchs.ui.activity.cash.CashCouponActivity;
import com.ralsatro.searchs.ui.activity.cash.FullCutCouponActivity;
import com.ralsatro.searchs.ui.activity.cash.MyCashListActivity;
import com.ralsatro.searchs.ui.activity.coupon.ActivateVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.IssueStaticsVouchersActivity;
import com.ralsatro.searchs.ui.activity.home2.NewHome2Activity;
import com.ralsatro.searchs.ui.activity.login.ForgetPwdActivity;
import com.ralsatro.searchs.ui.activity.mito.MitoCollectionManagementActivity;
import com.ralsatro.searchs.ui.activity.personal.AdvertisingActivity;
import com.ralsatro.searchs.ui.activity.personal.BasicInfoActivtiy;
import com.ralsatro.searchs.ui.activity.personal.CustomerReportActivity;
import com.ralsatro.searchs.ui.activity.personal.InstructionsActivity;
import com.ralsatro.searchs.ui.activity.personal.InviteDealersActivity;
import com.ralsatro.searchs.ui.activity.personal.NewsListActivity;
import com.ralsatro.searchs.ui.activity.personal.OfflineShopListActivity;
import com.ralsatro.searchs.ui.activity.personal.PotentialClientsListActivity;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.List;

public class PersonalActionListAdapter extends RecyclerView.Adapter<PersonalActionListAdapter.ViewHolder> {
    private Context mContext;
    private List<NewPersonalActionItem> mList;
    private int voucherCount;// 优惠券数量
    private int voucherCount1;// 满减券数量
    /**
     * Value 3 sends the message entry to the news list; any other value, including the default 0,
     * opens a chat instead.
     */
    private int accountType=0;
    /**
     * Must be non-null whenever the message entry is tapped with accountType other than 3, since
     * its receiver fields are read then.
     */
    private PersonalCenterInfo personalCenterInfo;
    /**
     * Rebuilt on each such tap, so it holds only the last chat opened.
     */
    private ChatData chatData;

    /**
     * References are kept as given. mList is read both when binding and at click time, so changing
     * it needs a matching notify call to keep rows and ids aligned.
     */
    public PersonalActionListAdapter(Context mContext, List<NewPersonalActionItem> mList, int voucherCount, int voucherCount1, int accountType,PersonalCenterInfo personalCenterInfo) {
        this.mContext = mContext;
        this.mList = mList;
        this.voucherCount = voucherCount;
        this.voucherCount1 = voucherCount1;
        this.accountType = accountType;
        this.personalCenterInfo = personalCenterInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_personal_action, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Attached once per created holder. The entry is looked up at click time through
        // getPosition, so the same listener serves whatever entry the holder is later bound to.
        viewHolder.ll_new_mine_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch uses the entry's id, not its position, so reordering mList keeps each
                // entry's action. An id with no case, such as 21, makes the tap do nothing.
                switch (mList.get(viewHolder.getPosition()).getId()) {
                    case 1://优惠券
                        // When logged out, the user goes to redirectToThirdLogin instead; this
                        // pattern repeats in most cases below. Most branches cast mContext to
                        // Activity, so the adapter must be built with an Activity context.
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 2://修改密码
                        // No login check here, as for ids 7, 9, 10, 11, 13 and 15.
                        ActivityUtil.startActivity((Activity)mContext, ForgetPwdActivity.class,null);
                        break;
                    case 3://基本信息
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity)mContext, BasicInfoActivtiy.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 4://收货地址管理
                        if(HomeApp.hasLogin ) {
                            // Takes the plain Context, unlike the Activity-based calls around it.
                            IntentUtils.redirectAddressManager(mContext, 2,  0, 1, 0L);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 5://我的消息
                        if (HomeApp.hasLogin ) {
                            // Account type 3 opens the message list; every other type goes
                            // straight into a chat.
                            if(accountType==3){
                                ActivityUtil.startActivity((Activity)mContext, NewsListActivity.class,null);
                            }else {
                                // Both receiver sets, the plain fields and those suffixed 2, are
                                // copied one by one from personalCenterInfo into a fresh ChatData.
                                chatData = new ChatData();
                                chatData.setReceiverCurrentId(personalCenterInfo.getReceiverCurrentId());
                                chatData.setReceiverId(personalCenterInfo.getReceiverId());
                                chatData.setReceiverName(personalCenterInfo.getReceiverName());
                                chatData.setReceiverCurrentName(personalCenterInfo.getReceiverCurrentName());
                                chatData.setReceiverCurrentId2(personalCenterInfo.getReceiverCurrentId2());
                                chatData.setReceiverId2(personalCenterInfo.getReceiverId2());
                                chatData.setReceiverName2(personalCenterInfo.getReceiverName2());
                                chatData.setReceiverCurrentName2(personalCenterInfo.getReceiverCurrentName2());
                                IntentUtils.PersonalToChatDetail((Activity) mContext, true, chatData);
                            }
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 6://帮助中心
                        // Logged-in users get the help page with memberId appended as the mid
                        // parameter. Logged-out users get it without that parameter, so this entry
                        // opens the page either way and never asks for login.
                        if(HomeApp.hasLogin) {
                            IntentUtils.redirectWebView(mContext, "https://m.shopapp.example/wapSearchsHelpCenter.action?mid="+HomeApp.memberId, "帮助中心",true, 3, false);
                        } else {
                            IntentUtils.redirectWebView(mContext, "https://m.shopapp.example/wapSearchsHelpCenter.action", "帮助中心",true, 3, false);
                        }
                        break;
                    case 7://关于我们
                        // Opened through redirectWebView2 rather than redirectWebView, with no
                        // login check.
                        IntentUtils.redirectWebView2(mContext, "https://m.shopapp.example/w_abusSQ.html", "关于优家网", true, 3, false);
                        break;
                    case 8://发放优惠券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, IssueStaticsVouchersActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 9://广告中心
                        ActivityUtil.startActivity((Activity) mContext, AdvertisingActivity.class, null);
                        break;
                    case 10://激活券
                        ActivityUtil.startActivity((Activity) mContext, ActivateVouchersActivity.class, null);
                        break;
                    case 11://潜在客户
                        ActivityUtil.startActivity((Activity) mContext, PotentialClientsListActivity.class, null);
                        break;
                    case 12://钱包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, WalletActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 13://线下店 list
                        ActivityUtil.startActivity((Activity) mContext, OfflineShopListActivity.class, null);
                        break;
                    case 14://满减券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, FullCutCouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 15://邀请微商
                        ActivityUtil.startActivity((Activity) mContext, InviteDealersActivity.class, null);
                        break;
                    case 16://现金劵
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, CashCouponActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 17://举报 我的反馈
                        if(HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity)mContext, CustomerReportActivity.class,null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 18://说明
                        if(HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity)mContext, InstructionsActivity.class,null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 19://收藏管理
                        if(HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity)mContext, MitoCollectionManagementActivity.class,null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 20://会员中心
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, VipActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 22://现金券 list
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MyCashListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 23://分享给好友 send red list
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, SendRedToFriendListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    case 24://品牌代金券
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, MyBrandVoucherListActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                    // Id 25 carries no label; it opens NewHome2Activity behind the same login
                    // check.
                    case 25:
                        if (HomeApp.hasLogin){
                            ActivityUtil.startActivity((Activity) mContext, NewHome2Activity.class, null);
                        }else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The icon is set as the view's background, not its image source.
        holder.iv_new_mine_item_pic.setBackgroundResource(mList.get(position).getResId());
        holder.tv_new_mine_item_text.setText(mList.get(position).getTitle());
        // Matched on the exact title text rather than the id, so changing that title's wording
        // drops the red colour. Both branches set a colour because holders are recycled.
        if (mList.get(position).getTitle().equals("发抵用券")){
            holder.tv_new_mine_item_text.setTextColor(mContext.getResources().getColor(R.color.red700));
        }else {
            holder.tv_new_mine_item_text.setTextColor(mContext.getResources().getColor(R.color.text_mine_grey));
        }
        if (HomeApp.hasLogin) {
            // Reset first so a recycled holder does not carry the badge from its previous entry;
            // only ids 1 and 14 can turn it back on.
            holder.tv_badge.setVisibility(View.INVISIBLE);
            if (mList.get(position).getId() == 1) {//优惠券
                // Counts above 99 show as "99+" and smaller positive counts as the number, e.g.
                // 150 gives "99+" and 7 gives "7". Zero or a negative count leaves the badge
                // hidden.
                if (voucherCount > 0) {
                    if (voucherCount > 99) {
                        holder.tv_badge.setText("99+");
                    } else {
                        holder.tv_badge.setText(""+voucherCount);
                    }
                    holder.tv_badge.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_badge.setVisibility(View.INVISIBLE);
                }
            }
            // Same capping rule for id 14, using voucherCount1.
            if (mList.get(position).getId() == 14) {//满减券
                if (voucherCount1 > 0) {
                    if (voucherCount1 > 99) {
                        holder.tv_badge.setText("99+");
                    } else {
                        holder.tv_badge.setText(""+voucherCount1);
                    }
                    holder.tv_badge.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_badge.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Logged out, no badge is shown whatever the counts.
            holder.tv_badge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_new_mine_item;
        private ImageView iv_new_mine_item_pic;
        private TextView tv_new_mine_item_text;
        private TextView tv_badge;

        public ViewHolder(View itemView) {
            super(itemView);
            // The found views are cast directly, so the row layout must use a LinearLayout,
            // ImageView and TextViews for these ids or the casts throw.
            ll_new_mine_item = (LinearLayout) itemView.findViewById(R.id.ll_new_mine_item);
            iv_new_mine_item_pic = (ImageView) itemView.findViewById(R.id.iv_new_mine_item_pic);
            tv_new_mine_item_text = (TextView) itemView.findViewById(R.id.tv_new_mine_item_text);
            tv_badge = (TextView) itemView.findViewById(R.id.tv_badge);
        }
    }
}
