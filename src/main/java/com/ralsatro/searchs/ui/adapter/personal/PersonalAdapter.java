/*
 * Drives a personal-center RecyclerView whose first two rows are an avatar header and a collection
 * summary, followed by one row per PersonalItem in personalItems. initData builds that menu from
 * HomeApp.hasLogin and the flags of AppUtil.getAccount(), and puts an invisible entry at each end
 * that renders as a blank title row. updateData rebuilds the menu, swaps in the member, counts and
 * pictures from a MemberData, then redraws every row. Adapter positions from 2 upward map to list
 * index position - 2. A visible item becomes a tappable row that routes by its id to another
 * screen, or to login when that is required.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.PersonalItem;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.login.ForgetPwdActivity;
import com.ralsatro.searchs.ui.activity.member.MemberCenterActivity;
import com.ralsatro.searchs.ui.activity.other.ContactUsActivity;
import com.ralsatro.searchs.ui.activity.personal.BasicInfoActivtiy;
import com.ralsatro.searchs.ui.activity.personal.BrowsingHistoryActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletActivity;
import com.ralsatro.searchs.ui.widget.detail.MineAvatarView;
import com.ralsatro.searchs.ui.widget.detail.MineCollectView;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, drawables and navigation; every click branch casts it to Activity, so it
     * must be an Activity for taps to work.
     */
    private Context mContext;
    /**
     * Menu rows in display order; index i is shown at adapter position i + 2, and each item's
     * visibility decides whether it is drawn as a menu row or a blank title row.
     */
    private List<PersonalItem> personalItems;
    /**
     * Null until updateData supplies one; while it is null the avatar header is not loaded with
     * profile data.
     */
    private Member member;
    /**
     * Positions 0 and 1 are always the avatar and collect headers; each later row is an item or a
     * title depending on its PersonalItem's visibility.
     */
    private static final int TYPE_AVATAR = 0;
    private static final int TYPE_COLLECT = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_ITEM = 3;

    /**
     * Defaults to five zeros; handed to the avatar view together with member.
     */
    private List<Integer> orderTypeNums;
    /**
     * Defaults to four zeros; passed with collectProducts to the collect view.
     */
    private List<Integer> collectTypeNums;
    private List<String> collectProducts;

    /**
     * The menu is built at once, so it reflects the login state at construction; a later change
     * shows only after updateData, or after initData followed by a notify call.
     */
    public PersonalAdapter(Context context) {
        mContext = context;
        initData();
    }

    /**
     * Rebuilds the menu and resets all counts and pictures to defaults, reading the account flags
     * afresh on each call. It does not notify the adapter itself. Item ids are the keys the click
     * switch in onBindItemHolder routes on.
     */
    public void initData() {
        personalItems = new ArrayList<>();
        // Invisible leading entry, drawn as a blank title row at adapter position 2 just below the
        // headers.
        personalItems.add(new PersonalItem(0, "", false));
        // Order and coupon rows exist only for a logged-in account; AppUtil.getAccount() is not
        // called here when logged out.
        if (HomeApp.hasLogin) {
            // Own orders (id 12) appear only for a common account that is not also a bloc account;
            // a bloc account instead gets internal (id 8) and external (id 10) rows, each behind
            // its own see-order flag. For example isBLocAccount 1, seeInnerOrder 1, seeOuterOrder
            // 0, isBlocCommonAccount 0 yields only the internal-orders row.
            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1 && AppUtil.getAccount().getIsBLocAccount() != 1) {
                personalItems.add(new PersonalItem(12, R.drawable.dingdan, "我的订单", "", true));
            }
            if (AppUtil.getAccount().getIsBLocAccount() == 1 && AppUtil.getAccount().getSeeInnerOrder() == 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1) {
                personalItems.add(new PersonalItem(8, R.drawable.dingdan, "内部订单", "", true));
            }
            if (AppUtil.getAccount().getIsBLocAccount() == 1 && AppUtil.getAccount().getSeeOuterOrder() == 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1) {
                personalItems.add(new PersonalItem(10, R.drawable.wbdd, "外部订单", "", true));
            }
            // The coupon row (id 14) depends on the common-account flag alone.
            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                personalItems.add(new PersonalItem(14, R.drawable.coupon, "我的抵用券", "", true));
            }
        }

        // Favourites, history and help are added whether or not the user is logged in; taps on the
        // first two still check login.
        personalItems.add(new PersonalItem(9, R.drawable.mine_shoucang, "我的收藏", "", true));
        personalItems.add(new PersonalItem(1, R.drawable.mine_lishi, "浏览历史", "", true));
        personalItems.add(new PersonalItem(2, R.drawable.mine_bangzhu, "帮助中心", "", true));

        String title;
        // The company-info row (id 7) needs login, companyMember equal to 500, and both
        // targetMemberId and blocIdForGroup null; the && chain stops at hasLogin, so the account
        // is not read when logged out.
        if (HomeApp.hasLogin && AppUtil.getAccount().getCompanyMember() == 500 &&
                AppUtil.getAccount().getTargetMemberId() == null &&
                AppUtil.getAccount().getBlocIdForGroup() == null
                ) {
            // A memberStatus of 1 shows the plain title; any other value shows the prompt to
            // complete the information.
            if (AppUtil.getAccount().getMemberStatus() == 1) {
                title = "公司信息";
            } else {
                title = "完善公司信息";
            }
            personalItems.add(new PersonalItem(7, R.drawable.mine_jibenxinxi, title, "", true));
        }

        personalItems.add(new PersonalItem(4, R.drawable.mine_guanyu, "关于我们", "", true));
        // The contact-service row (id 5) appears only for a logged-in account with neither bloc
        // flag equal to 1.
        if (HomeApp.hasLogin && AppUtil.getAccount().getIsBLocAccount() != 1 && AppUtil.getAccount().getIsBlocCommonAccount() != 1)
            personalItems.add(new PersonalItem(5, R.drawable.mine_kefu, "联系客服", "", true));
        personalItems.add(new PersonalItem(3, R.drawable.dzgl, "地址管理", "", true));
        // Account security (id 11) is the only row with a right-hand hint string.
        personalItems.add(new PersonalItem(11, R.drawable.zhaq, "账户安全", "可修改登录密码", true));

        // Invisible trailing entry, drawn as a blank title row after the last menu row. Logged
        // out, the list is spacer, 9, 1, 2, 4, 3, 11, spacer: eight items and ten adapter rows.
        personalItems.add(new PersonalItem(0, "", false));

        orderTypeNums = new ArrayList<>();
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);

        // These defaults reach the collect view even before any update, since it is filled on
        // every bind.
        collectTypeNums = new ArrayList<>();
        collectTypeNums.add(0);
        collectTypeNums.add(0);
        collectTypeNums.add(0);
        collectTypeNums.add(0);

        collectProducts = new ArrayList<>();

    }

    /**
     * Null input is ignored and leaves the adapter unchanged. Otherwise the lists from MemberData
     * are assigned directly, not copied, and replace the defaults.
     */
    public void updateData(MemberData memberData) {
        if (memberData != null) {
            // rebuild the menu first so the fresh counts below are not reset to defaults
            initData();

            member = memberData.getMember();

            orderTypeNums = memberData.getOrderCounts();
            collectTypeNums = memberData.getCollectCounts();
            collectProducts = memberData.getPics();

            // A full refresh is needed because the rebuilt menu may differ in length from the old
            // one.
            notifyDataSetChanged();
        }

    }

    /**
     * Only positions 0 and 1 are fixed; for later positions the PersonalItem at index position - 2
     * decides. With the logged-out list, positions 2 and 9 (the two spacers) are titles and
     * positions 3 to 8 are items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_AVATAR;
        } else if (position == 1) {
            return TYPE_COLLECT;
        } else if (isVisible(position - 2)) {
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }

    }

    /**
     * attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
     * params still apply.
     */
    private View inflate(ViewGroup parent, int resId) {
        return LayoutInflater.from(mContext).inflate(resId, parent, false);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the avatar and collect headers ahead of the menu list.
        return (personalItems.size() + 2);
    }

    /**
     * Takes an index into personalItems, not an adapter position; getItemViewType subtracts 2
     * before calling it.
     */
    public boolean isVisible(int position) {
        return personalItems.get(position).isVisible();
    }

    /**
     * The default branch is not reached through getItemViewType, which only returns the four known
     * types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AVATAR:
                return new AvatarViewHolder(inflate(parent, R.layout.personal_avatar_module));
            case TYPE_COLLECT:
                return new CollectViewHolder(inflate(parent, R.layout.personal_collect_module));
            case TYPE_TITLE:
                return new TitleViewHolder(inflate(parent, R.layout.personal_title_item));
            case TYPE_ITEM:
                return new ItemViewHolder(inflate(parent, R.layout.personal_info_item));
            default:
                throw new IllegalArgumentException("Wrong type!");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position, so it matches the holder created for it
        // and each cast below holds.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_AVATAR:
                onBindAvatarHolder((AvatarViewHolder) holder);
                break;
            case TYPE_COLLECT:
                onBindCollectHolder((CollectViewHolder) holder);
                break;
            case TYPE_ITEM:
                // Menu rows receive the list index, not the adapter position.
                onBindItemHolder((ItemViewHolder) holder, position - 2);
                break;
            case TYPE_TITLE:
                onBindTitleHolder((TitleViewHolder) holder);
                break;
        }
    }

    /**
     * Holds a blank spacer row; it binds no data.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {
        private MineAvatarView personalAvatarView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            personalAvatarView = (MineAvatarView) itemView.findViewById(R.id.personal_avatar_view);
        }
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {
        MineCollectView personalCollectView;

        public CollectViewHolder(View itemView) {
            super(itemView);
            personalCollectView = (MineCollectView) itemView.findViewById(R.id.personal_collect_view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        SuperTextView layoutPersonalItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layoutPersonalItem = (SuperTextView) itemView.findViewById(R.id.layout_personal_item);
        }
    }

    /**
     * setContext runs on every bind, but profile and order counts are loaded only once member is
     * non-null, so before updateData only the context is set.
     */
    private void onBindAvatarHolder(AvatarViewHolder holder) {
        MineAvatarView personalAvatarView = holder.personalAvatarView;
        personalAvatarView.setContext(mContext);
        if (member != null)
            personalAvatarView.loadPersonalInfo(member,orderTypeNums);
    }

    /**
     * Uses the four default zero counts and an empty picture list until updateData replaces them.
     */
    private void onBindCollectHolder(CollectViewHolder holder) {
        MineCollectView personalCollectView = holder.personalCollectView;
        personalCollectView.setContext(mContext);
        personalCollectView.setData(collectTypeNums, collectProducts);
    }


    private void onBindTitleHolder(TitleViewHolder holder) {
    }

    /**
     * position is an index into personalItems; only TYPE_ITEM rows reach here, and those are
     * visible by definition of getItemViewType.
     */
    private void onBindItemHolder(ItemViewHolder holder, final int position) {

        final PersonalItem personalItem = personalItems.get(position);
        if (personalItem.isVisible()) {
            SuperTextView layoutPersonalItem = holder.layoutPersonalItem;
            layoutPersonalItem.setLeftString(personalItem.getTitle());
            layoutPersonalItem.setRightString(personalItem.getRightTitle());
            // Each visible item's resource id is resolved directly as a drawable.
            layoutPersonalItem.setLeftIcon(ContextCompat.getDrawable(mContext, personalItem.getResId()));
            // A new listener replaces the previous one on each bind, so a recycled row always
            // routes by the item now bound to it.
            layoutPersonalItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which isFastDoubleClick returns true are dropped before any
                    // navigation.
                    if (DoubleClickUtil.isFastDoubleClick())
                        return;
                    // Routes by item id, not by position. Most branches read HomeApp.hasLogin at
                    // tap time and send a logged-out user to the login flow instead; the help,
                    // about and contact branches open without that check.
                    switch (personalItem.getId()) {
                        case 1:
                            //浏览历史
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, BrowsingHistoryActivity.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        // Opens the help page in an in-app web view with its own title.
                        case 2:
                            //帮助中心
                            IntentUtils.redirectWebView(mContext, "https://m.shop.example/wapHelpCenter.action", "帮助中心", true, 3, false);
                            break;
                        case 3:
                            //地址管理
                            if (HomeApp.hasLogin)
                                IntentUtils.redirectAddressManager(mContext, 2, 0, 0, 0L);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        // Opens the about page through the second web-view helper.
                        case 4:
                            //关于我们
                            IntentUtils.redirectWebView2(mContext, "https://m.shop.example/w_about.html", "关于示例网", true, 3, false);
                            break;
                        case 5:
                            //联系客服
                            ActivityUtil.startActivity((Activity) mContext, ContactUsActivity.class, null);
                            break;
                        case 6:
                            //会员中心
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, MemberCenterActivity.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 7:
                            //完善公司信息
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, BasicInfoActivtiy.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        // Internal, external and own orders share one order screen, told apart by
                        // the kind argument 0, 1 and 2 respectively.
                        case 8:
                            //内部订单
                            if (HomeApp.hasLogin)
                                IntentUtils.redirectToOrderKind((Activity) mContext, 0, "内部订单", 0);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 9:
                            //我的收藏
                            if (HomeApp.hasLogin)
                                IntentUtils.redirectToCollect((Activity) mContext, 0);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 10:
                            //外部订单
                            if (HomeApp.hasLogin)
                                IntentUtils.redirectToOrderKind((Activity) mContext, 1, "外部订单", 0);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 11:
                            //我的密码
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, ForgetPwdActivity.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 12:
                            //我的订单
                            if (HomeApp.hasLogin)
                                IntentUtils.redirectToOrderKind((Activity) mContext, 2, "我的订单", 0);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 13:
                            //我的余额
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, WalletActivity.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                        case 14:
                            //我的抵用券 CouponActivity
                            if (HomeApp.hasLogin)
                                ActivityUtil.startActivity((Activity) mContext, CouponActivity.class, null);
                            else
                                IntentUtils.redirectToThirdLogin((Activity) mContext);
                            break;
                    }
                }
            });
        }
    }
}
