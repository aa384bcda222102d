package com.garrilix.walk.plays.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.bean.ccy.AnswerLotteryPageBean;
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.wheelsurfview.RotateListener;
import com.garrilix.common.widget.wheelsurfview.WheelSurfView;
import com.garrilix.walk.R;

import unnamed.CircleLotteryPresenter;
import unnamed.LotteryCallback;

/**
 * The circle lottery: the wheel, the draw button and the draws left today. The page is loaded
 * through the presenter when the view is shown, refreshed or resumed while shown; a tap on the
 * button asks the presenter for a draw, the wheel turns to the draw's slot and, once it stops, the
 * LotteryCallback gets the draw and the page is loaded again. While the next draw cools down the
 * button counts the seconds and loads the page when they run out. compact gives a smaller wheel
 * and button, for a view placed inside another page.
 */
public class CircleLotteryView implements RotateListener {
    private static final String KEY_SLOT = "circle_lottery_slot";

    private final Context context;
    private final CircleLotteryPresenter presenter;
    private final LotteryCallback lotteryCallback;

    private final LinearLayout root;
    private final WheelSurfView wheelView;
    private final TextView btnDraw;
    private final TextView remainText;

    private CountDownTimer countDownTimer;
    /** The draw the wheel turns to, until it stops. */
    private AnswerLotteryResultBean result;
    /** A draw asked for and not yet answered. */
    private boolean drawing;
    private boolean shown;
    /** The slot the wheel last stopped at (0 before the first draw). */
    private int slot;

    public CircleLotteryView(Context context, boolean compact, CircleLotteryPresenter presenter,
                             LotteryCallback lotteryCallback) {
        this.context = context;
        this.presenter = presenter;
        this.lotteryCallback = lotteryCallback;

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        int wheelSize = ScreenUtils.dp2px(context, compact ? 200f : 300f);
        wheelView = new WheelSurfView(context);
        wheelView.setBackgroundResource(R.mipmap.a2_lottery_wheel);
        wheelView.setRotateListener(this);
        root.addView(wheelView, new LinearLayout.LayoutParams(wheelSize, wheelSize));

        btnDraw = new TextView(context);
        btnDraw.setGravity(Gravity.CENTER);
        btnDraw.setTextColor(Color.parseColor("#AA6929"));
        btnDraw.setTextSize(compact ? 14 : 17);
        btnDraw.setOnClickListener(v -> draw());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ScreenUtils.dp2px(context, compact ? 160f : 240f), ScreenUtils.dp2px(context, compact ? 40f : 56f));
        buttonParams.topMargin = ScreenUtils.dp2px(context, compact ? 12f : 24f);
        root.addView(btnDraw, buttonParams);
        setButton(false, context.getString(R.string.clp_lottery_none));

        remainText = new TextView(context);
        remainText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams remainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        remainParams.topMargin = ScreenUtils.dp2px(context, 12f);
        root.addView(remainText, remainParams);
    }

    public View getView() {
        return root;
    }

    public void onShow() {
        shown = true;
        presenter.loadPageCache();
    }

    public void onHide() {
        shown = false;
        stopCountDown();
    }

    public void onRefresh() {
        presenter.loadPageCache();
    }

    /** The page is loaded by onShow and onResume. */
    public void onStart() {
    }

    public void onResume() {
        if (shown) {
            presenter.loadPageCache();
        }
    }

    /** The presenter's loaders drop the replies of what was asked before a pause. */
    public void onPause() {
        drawing = false;
        stopCountDown();
    }

    /** The countdown stopped at onPause already. */
    public void onStop() {
    }

    public void onDestroy() {
        stopCountDown();
        wheelView.setRotateListener(null);
        result = null;
    }

    public void saveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putInt(KEY_SLOT, slot);
        }
    }

    /**
     * Three states: draws left and cooling down (the button counts down), draws left and ready,
     * and no draws left today.
     */
    public void showPage(AnswerLotteryPageBean page) {
        stopCountDown();
        remainText.setText(context.getString(R.string.clp_lottery_remain, page.getCj_surplus_count()));
        if (page.getCd_time() > 0 && page.getCj_surplus_count() > 0) {
            setButton(false, context.getString(R.string.clp_lottery_cooldown, page.getCd_time()));
            countDownTimer = new CountDownTimer(page.getCd_time() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnDraw.setText(context.getString(R.string.clp_lottery_cooldown, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    presenter.loadPageCache();
                }
            };
            countDownTimer.start();
        } else if (page.getCd_time() == 0 && page.getCj_surplus_count() > 0) {
            setButton(true, context.getString(R.string.clp_lottery_draw));
        } else {
            setButton(false, context.getString(R.string.clp_lottery_none));
        }
    }

    /** Turns the wheel to the draw's slot; rotateEnd hands it on. */
    public void showResult(AnswerLotteryResultBean data) {
        drawing = false;
        result = data;
        setButton(false, btnDraw.getText().toString());
        wheelView.startRotate(data.getJp_pos());
    }

    public void showError(String message) {
        drawing = false;
        ToastUtils.show(message);
    }

    private void draw() {
        if (drawing || wheelView.isRotating()) {
            return;
        }
        drawing = true;
        presenter.loadData();
    }

    private void setButton(boolean enabled, String text) {
        btnDraw.setEnabled(enabled);
        btnDraw.setBackgroundResource(enabled ? R.mipmap.answer_lottery_btn : R.mipmap.answer_lottery_btn_none);
        btnDraw.setText(text);
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void rotateBefore(ImageView view) {
    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }

    @Override
    public void rotateEnd(int position, String des) {
        slot = position;
        AnswerLotteryResultBean data = result;
        result = null;
        if (data != null && lotteryCallback != null) {
            lotteryCallback.onLotteryEnd(data);
        }
        presenter.loadPageCache();
    }
}
