/*
 * Builds the upper half of the answer page and fills it from the beans that AnswerPresenter
 * delivers. On its first onResume the view asks the presenter for the page, the red list and the
 * guide. After that, each answer result or opened red packet asks for the red list again. Each
 * load redraws the shared level, money and lives texts. The interactive flag is the gate through
 * which a dialog elsewhere blocks taps on claimable rows.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.IdiomCharsBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

import java.util.List;

import unnamed.AnswerConfig;
import unnamed.AnswerPresenter;

/**
 * The idiom answer page's upper part: lives, levels, money and rules, the red packets of the red
 * list and the idiom with its blank. With no life left it asks the screen for the add-life dialog;
 * a red packet that is ready opens after its video.
 */
public class AnswerPageView {
    private final Activity activity;
    private final AnswerPresenter presenter;
    private final AnswerConfig config;
    private final View root;
    private final TextView livesText;
    private final TextView levelText;
    private final TextView moneyText;
    private final TextView questionText;
    private final LinearLayout redListLay;

    private String rules;
    private boolean interactive = true;
    /**
     * Makes onResume load only on the first resume of this instance, so coming back from a dialog
     * or another screen does not reload the page.
     */
    private boolean loaded;

    public AnswerPageView(Activity activity, AnswerPresenter presenter, AnswerConfig config) {
        this.activity = activity;
        this.presenter = presenter;
        this.config = config;
        // Inflating with a null parent drops the layout_* attributes of the XML root, which is why
        // the top-aligned RelativeLayout params are set by hand just below.
        root = LayoutInflater.from(activity).inflate(R.layout.view_answer_page, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.setLayoutParams(params);
        livesText = root.findViewById(R.id.answer_page_lives);
        levelText = root.findViewById(R.id.answer_page_level);
        moneyText = root.findViewById(R.id.answer_page_money);
        questionText = root.findViewById(R.id.answer_page_question);
        redListLay = root.findViewById(R.id.answer_page_red_list);
        // rules is read when the button is tapped, not when the listener is set, so the latest
        // showAnswerPage wins; a tap before any page has loaded passes null.
        root.findViewById(R.id.answer_page_rules).setOnClickListener(v -> config.showRules(rules));
    }

    public View getView() {
        return root;
    }

    public void showAnswerPage(AnswerPageBean bean) {
        if (bean == null) return;
        rules = bean.getRules();
        levelText.setText("已过" + bean.getCgNum() + "关");
        moneyText.setText("余额" + bean.getUser_money() + "元");
        showLive(bean.getLive());
        // A null live skips both the text and the dialog; a count of 0 (or below) first shows
        // "体力0" and then asks config for the add-life dialog.
        if (bean.getLive() != null && bean.getLive().getLives() <= 0) {
            config.showAddLife(bean.getLive());
        }
    }

    public void showLive(LiveBean live) {
        if (live != null) {
            livesText.setText("体力" + live.getLives());
        }
    }

    /** The idiom with its blank shown as "？". */
    public void showQuestionIdiom(QuestionIdiomBean bean) {
        if (bean == null || bean.getQuestions() == null) return;
        StringBuilder text = new StringBuilder();
        List<IdiomCharsBean> idioms = bean.getQuestions().getIdiom();
        // Only the first idiom is used, and each null or empty char becomes "？", e.g.
        // ["画","","点","睛"] shows "画？点睛"; with no idiom or chars the question text is set empty.
        if (idioms != null && !idioms.isEmpty() && idioms.get(0).getChars() != null) {
            for (String c : idioms.get(0).getChars()) {
                text.append(c == null || c.isEmpty() ? "？" : c);
            }
        }
        questionText.setText(text);
        // The level text changes only when the bean carries cgInfo, otherwise it keeps what
        // showAnswerPage or showResult last wrote.
        if (bean.getCgInfo() != null) {
            levelText.setText("已过" + bean.getCgInfo().getCgNum() + "关");
        }
        showLive(bean.getLive());
    }

    public void showResult(AnswerResultBean data) {
        if (data == null) return;
        levelText.setText("已过" + data.getCgNum() + "关");
        moneyText.setText("余额" + data.getUser_money() + "元");
        // Passing a level can make a red packet claimable, so the list is read again and comes
        // back through showRedList.
        presenter.loadRedList();
    }

    /** One row per red packet: its levels and money; a ready one opens after its video. */
    public void showRedList(List<RedListBean.RedBean> list) {
        // Old rows are cleared before the null check, so each reload replaces the list and a null
        // list leaves the strip empty.
        redListLay.removeAllViews();
        if (list == null) return;
        for (RedListBean.RedBean red : list) {
            TextView item = new TextView(activity);
            // Status 2 is shown as claimed, 1 as claimable, and any other value as not reached;
            // only status 1 gets a click listener.
            String state = red.getStatus() == 2 ? "已领" : red.getStatus() == 1 ? "可领" : "未达成";
            item.setText(red.getNeed_num() + "关 " + red.getMoney() + "元 " + state);
            if (red.getStatus() == 1) {
                item.setOnClickListener(v -> {
                    // interactive is checked at tap time rather than when the row is built, so
                    // setInteractive(false) also blocks rows already on screen.
                    if (interactive) config.setPendingText(red.getId());
                });
            }
            // Zero width with weight 1 gives every row an equal share of the strip, however many
            // packets there are.
            redListLay.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void showRedPacket(RedPackageBean data) {
        if (data == null) return;
        config.showRedPack(data);
        // The red list is read again after opening a packet so its row can change state.
        presenter.loadRedList();
    }

    public void setInteractive(boolean enable) {
        interactive = enable;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (!loaded) {
            loaded = true;
            presenter.loadAnswerPage();
            presenter.loadRedList();
            presenter.checkGuide();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
