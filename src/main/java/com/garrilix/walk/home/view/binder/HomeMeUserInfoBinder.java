/*
 * Fills the profile card of the me page: avatar, account ID, nickname, registration text, coin,
 * cash and withdrawal totals, and a scrolling row of ad words; it also wires the card's buttons.
 * The Updatable passed to the constructor is copied into each holder on bind, so the settings icon
 * can call it back. One MarqueeAdapter lives in the binder and is shared by every holder; it is
 * created on the first bind that has ad words and only refilled after that. The holder remembers
 * the last gold and withdrawal values, so the number views are reset only when a value changes.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.AppConfig2;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.ProfitListActivity;
import com.garrilix.walk.home.adapter.MarqueeAdapter;
import com.garrilix.walk.home.model.ShopModel;
import com.garrilix.walk.widget.NumberTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.AppConfigHolder;
import unnamed.EventTracker;
import unnamed.KvStore;
import unnamed.Updatable;
import unnamed.UserManager;

/**
 * 我的用户信息
 */
public class HomeMeUserInfoBinder extends ItemViewBinder<HomeMeUserInfo, HomeMeUserInfoBinder.UserInfoViewHolder> {
    /**
     * Called back through the holder when the settings icon is tapped; it may be null, which
     * onClick checks.
     */
    private Updatable listener;
    /**
     * Null until the first bind that has a non-empty ad word list.
     */
    private MarqueeAdapter marqueeAdapter;

    public HomeMeUserInfoBinder(Updatable listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder holder, @NonNull HomeMeUserInfo item) {
        // With no data nothing is rebound, and the holder keeps its previous content and its
        // cached gold.
        if(item.getData() == null) {
            return;
        }

        Context context = holder.signInTimeText.getContext();
        if(context == null) {
            return;
        }

        // With shop_switch equal to 1 the right-hand panel is shown and total_step shows the gold
        // count; any other value hides the panel and leaves its text untouched.
        if(AppConfigHolder.getConfig().getShop_switch() == 1) {
            // Compared with the gold from this holder's previous bind, which is overwritten only
            // after both checks; moving that assignment above them would make both checks always
            // false.
            if(holder.gold != item.getData().getGold()) {
                holder.totalStepText.setNumberString("" + item.getData().getGold());
            }
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rightLayout.setVisibility(View.GONE);
        }

        // holder.gold starts at 0, so a first bind with gold 0 skips these setNumberString calls
        // and the number views keep their layout text; with gold 120 they are set to "120".
        if(holder.gold != item.getData().getGold()) {
            holder.coinText.setNumberString("" + item.getData().getGold());
        }
        // The binder's listener is handed to the holder again on every bind.
        holder.listener = listener;
        holder.gold = item.getData().getGold();
        holder.accountIdText.setText("账户ID：" + UserManager.getInstance().getUserId());
        holder.nameText.setText(item.getData().getNickname());
        // The registration time is the first format argument and the fixed step-count label is the
        // second.
        holder.signInTimeText.setText(context.getString(R.string.home_me_sign_in_time, item.getData().getRegTime(), "小时计步"));
        holder.moneyRmbText.setText(item.getData().getMoney());
        holder.totalWithdrawalText.setPostfixString("元");
        // A non-empty withdrawal is pushed to the view only when it differs from the one
        // remembered; a null or empty one shows 0 and leaves lastWithdraw unchanged.
        if(!TextUtils.isEmpty(item.getData().getWithdraw())) {
            if(!item.getData().getWithdraw().equals(holder.lastWithdraw)) {
                holder.totalWithdrawalText.setNumberString(item.getData().getWithdraw());
            }
            holder.lastWithdraw = item.getData().getWithdraw();
        } else {
            holder.totalWithdrawalText.setNumberString("0");
        }

        Glide.with(holder.avatar).load(item.getData().getUserhead()).into(holder.avatar);

        List<MarqueeViewBean> marqueeViewBeanList = item.getData().getAd_word();
        // A null or empty list hides the marquee row, and the shared adapter keeps its earlier
        // data.
        if(marqueeViewBeanList == null || marqueeViewBeanList.isEmpty()) {
            holder.marqueeLayout.setVisibility(View.GONE);
        } else {
            holder.marqueeLayout.setVisibility(View.VISIBLE);
            // Created from the first non-empty list that any holder sees, then only refilled
            // through setData.
            if(marqueeAdapter == null) {
                marqueeAdapter = new MarqueeAdapter(marqueeViewBeanList, holder.itemView.getContext(),"1");
            } else {
                marqueeAdapter.setData(marqueeViewBeanList);
            }
            // Every holder shows the shared adapter, a holder created after it included.
            holder.marqueeView.setAdapter(marqueeAdapter);
            // stopFlipping follows every setAdapter, so the row ends each bind with flipping
            // stopped.
            holder.marqueeView.stopFlipping();
        }
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view  = inflater.inflate(R.layout.home_me_user_info_layout, parent, false);
        return new UserInfoViewHolder(view);
    }


    static class UserInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView avatar;
        private TextView accountIdText;
        private TextView nameText;
        private TextView toHbButton;
        private TextView signInTimeText;
        private NumberTextView coinText;
        private TextView moneyRmbText;
        private NumberTextView totalWithdrawalText;
        private NumberTextView totalStepText;
        private TextView checkCoinText;
        private ImageView settingsIcon;
        private View rightLayout;

        /**
         * Withdrawal text from the last non-empty bind; it is null until then, so the first
         * non-empty value is always shown.
         */
        private String lastWithdraw;
        /**
         * Gold from the previous bind, 0 before the first one; it drives the change checks in
         * onBindViewHolder.
         */
        private int gold;
        private Updatable listener;
        private View marqueeLayout;
        private XMarqueeView marqueeView;
        private TextView checkRmbText;
        private TextView shareButton;

        UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_avatar);
            accountIdText = itemView.findViewById(R.id.city);
            nameText = itemView.findViewById(R.id.user_name);
            toHbButton = itemView.findViewById(R.id.to_hb);
            signInTimeText = itemView.findViewById(R.id.sign_in_time);
            coinText = itemView.findViewById(R.id.my_coin);
            moneyRmbText = itemView.findViewById(R.id.money_rmb);
            totalWithdrawalText = itemView.findViewById(R.id.total_withdrawal);
            totalStepText = itemView.findViewById(R.id.total_step);
            checkCoinText = itemView.findViewById(R.id.check_coin);
            settingsIcon = itemView.findViewById(R.id.homeMeSetIv);
            rightLayout = itemView.findViewById(R.id.right_lay);
            marqueeLayout = itemView.findViewById(R.id.marqueeLay);
            marqueeView = itemView.findViewById(R.id.xMarqueeView);
            // This holder is the click listener for five views: the settings icon, the coin link,
            // the red-packet button, the cash link and the share button.
            settingsIcon.setOnClickListener(this);
            checkCoinText.setOnClickListener(this);
            toHbButton.setOnClickListener(this);
            checkRmbText = itemView.findViewById(R.id.check_rmb);
            checkRmbText.setOnClickListener(this);
            shareButton = itemView.findViewById(R.id.share_btn);
            shareButton.setOnClickListener(this);

            // Tracks the button impression once, when the new card is first attached, and only if
            // the button reports itself as shown at that moment.
            itemView.post(() -> {
                if(toHbButton.isShown()) {
                    EventTracker.track(AppConstants.appContext,"personalpg_moneybutton_show", "", "");
                }
            });
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(itemView == null || itemView.getContext() == null) {
                return;
            }
            Context context = itemView.getContext();
            // The coin link opens ProfitListActivity, the red-packet button opens the splash
            // screen with type 3 and the cash link opens it with type 10, and each of these logs
            // its click event.
            if(id == R.id.check_coin) {
                context.startActivity(new Intent(context, ProfitListActivity.class));
                EventTracker.track(context,"personalpg_walletmassage_click", "", "");
            } else if(id == R.id.to_hb) {  // 查看红包
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
                EventTracker.track(AppConstants.appContext,"personalpg_moneybutton_click", "", "");
            } else if(id == R.id.check_rmb) {  // 领取现金
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
                EventTracker.track(AppConstants.appContext, "personalpg_gettingmoney_click", "", "");
            } else if(id == R.id.homeMeSetIv) {  // 打开设置
                // Settings are opened only through the listener; with no listener the tap does
                // nothing.
                if(listener != null) {
                    listener.update();
                }
            } else if(id == R.id.share_btn) {  // 商城
                // ShopModel.token is a shared static value that is read from KvStore only while
                // empty; an empty stored value leaves the URL as the bare h5BaseUrl.
                if(TextUtils.isEmpty(ShopModel.token)) {
                    ShopModel.token = KvStore.getString("KEY_H5_SHOP_TOKEN", "");
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The token is appended as is to h5BaseUrl, and Task is passed as "JF" together
                // with the Url and an empty Title.
                bundle.putString("Url", AppConfig2.h5BaseUrl + ShopModel.token);
                bundle.putString("Title", "");
                bundle.putString("Task", "JF");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
