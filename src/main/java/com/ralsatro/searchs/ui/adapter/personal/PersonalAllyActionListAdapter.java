/*
 * Lists action tiles for a personal-center page, each showing the icon and title of a
 * NewPersonalActionItem from the caller's list. A click listener is attached once per holder when
 * it is created. At tap time it looks up the tapped item by the holder's position and routes by
 * the item's id to one of several member-related screens, some of which require login. The
 * PersonalCenterInfo given to the constructor is forwarded only to the membership screen.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.ralsatro.searchs.entity.personal.NewPersonalActionItem;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.ui.activity.ally.AllyWalletActivity;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryCashVoucherForMembersActivity;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryMoneyBagForMembersActivity;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryMoneyForMembersActivity;
import com.ralsatro.searchs.ui.activity.ally.GiveRedToMembersActivity;
import com.ralsatro.searchs.ui.activity.personal.ActiveVipActivity;
import com.ralsatro.searchs.utils.IntentUtils;

import java.util.List;

public class PersonalAllyActionListAdapter extends RecyclerView.Adapter<PersonalAllyActionListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, held without copying; binds and clicks read from it directly, so changes
     * the caller makes are seen on the next bind or tap.
     */
    private List<NewPersonalActionItem> mList;
    private int accountType = 0;
    private PersonalCenterInfo personalCenterInfo;


    /**
     * personalCenterInfo is captured once and forwarded as-is on taps, so a newer value needs a
     * new adapter.
     */
    public PersonalAllyActionListAdapter(Context mContext, List<NewPersonalActionItem> mList, int accountType, PersonalCenterInfo personalCenterInfo) {
        this.mContext = mContext;
        this.mList = mList;
        this.accountType = accountType;
        this.personalCenterInfo = personalCenterInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_personal_action,parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Setting the listener here rather than in onBindViewHolder gives one listener per holder;
        // it stays correct after recycling because it resolves the item from getPosition only when
        // tapped.
        viewHolder.ll_new_mine_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mList.get(viewHolder.getPosition()).getId()) {
                    // Id 1 passes the PersonalCenterInfo in a Bundle under the key
                    // personalCenterInfo; it requires login, as do ids 3 and 4, while ids 2, 5 and
                    // 6 open without a login check.
                    case 1:
                        //特约会员
                        if (HomeApp.hasLogin) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("personalCenterInfo", personalCenterInfo);
                            ActivityUtil.startActivity((Activity) mContext, ActiveVipActivity.class, bundle);
                        } else
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        break;
                    case 2:
                        //搜赚现金
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryMoneyForMembersActivity.class, null);
                        break;

                    case 3:
                        //发裂变红包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, GiveRedToMembersActivity.class, null);
                        } else {
                            IntentUtils.redirectToThirdLogin((Activity) mContext);
                        }
                        break;

                    case 4:
                        //裂变钱包
                        if (HomeApp.hasLogin) {
                            ActivityUtil.startActivity((Activity) mContext, AllyWalletActivity.class, null);
                        } else
                            IntentUtils.redirectToThirdLogin((Activity) mContext);

                        break;
                    case 5:
                        //搜赚抵用券
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryCashVoucherForMembersActivity.class, null);
                        break;

                    case 6:
                        //搜赚福袋
                        ActivityUtil.startActivity((Activity) mContext, DiscoveryMoneyBagForMembersActivity.class, null);
                        break;
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The icon is set as the view's background rather than its image source, so it is
        // stretched to the view's bounds.
        holder.iv_new_mine_item_pic.setBackgroundResource(mList.get(position).getResId());
        holder.tv_new_mine_item_text.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_new_mine_item;
        private ImageView iv_new_mine_item_pic;
        private TextView tv_new_mine_item_text,tv_badge;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_new_mine_item = (LinearLayout) itemView.findViewById(R.id.ll_new_mine_item);
            iv_new_mine_item_pic = (ImageView) itemView.findViewById(R.id.iv_new_mine_item_pic);
            tv_new_mine_item_text = (TextView) itemView.findViewById(R.id.tv_new_mine_item_text);
            tv_badge = (TextView) itemView.findViewById(R.id.tv_badge);
        }
    }
}
