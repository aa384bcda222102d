package com.garrilix.answer.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;

import java.util.List;

import unnamed.AnswerConfig;
import unnamed.AnswerPresenter;

/**
 * The idiom answer page's lower part: the characters offered for the blank, the answer's outcome,
 * the daily task and the withdraw task. A tap on a character submits it with the seconds the
 * question has been on show; a right answer brings the next question and, every few levels, the
 * pass red packet.
 */
public class AnswerView {
    private final Activity activity;
    private final AnswerPresenter presenter;
    private final AnswerConfig config;
    private final View root;
    private final TextView tipText;
    private final TextView dailyTaskText;
    private final TextView guideText;
    private final TextView[] optionViews = new TextView[4];

    private QuestionsBean question;
    private long questionStart;
    private int passRedLevels;
    private boolean enabled = true;
    private boolean submitting;
    private boolean loaded;

    public AnswerView(Activity activity, AnswerPresenter presenter, AnswerConfig config) {
        this.activity = activity;
        this.presenter = presenter;
        this.config = config;
        root = LayoutInflater.from(activity).inflate(R.layout.view_answer_bottom, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.setLayoutParams(params);
        tipText = root.findViewById(R.id.answer_tip);
        dailyTaskText = root.findViewById(R.id.answer_daily_task);
        guideText = root.findViewById(R.id.answer_guide);
        int[] ids = {R.id.answer_option_0, R.id.answer_option_1, R.id.answer_option_2, R.id.answer_option_3};
        for (int i = 0; i < ids.length; i++) {
            optionViews[i] = root.findViewById(ids[i]);
            optionViews[i].setOnClickListener(v -> submit(((TextView) v).getText().toString()));
        }
        root.findViewById(R.id.answer_tx_task).setOnClickListener(v -> config.showTxTask());
    }

    public View getView() {
        return root;
    }

    /** Sends the chosen character for the question on show, once per question until its answer comes. */
    private void submit(String answer) {
        if (!enabled || submitting || question == null || answer.isEmpty()) return;
        submitting = true;
        long seconds = (SystemClock.elapsedRealtime() - questionStart) / 1000;
        presenter.submitAnswer(String.valueOf(question.getId()), answer, String.valueOf(seconds));
    }

    public void showQuestionIdiom(QuestionIdiomBean bean) {
        if (bean == null || bean.getQuestions() == null) return;
        question = bean.getQuestions();
        questionStart = SystemClock.elapsedRealtime();
        submitting = false;
        List<String> options = question.getAnswer_str();
        for (int i = 0; i < optionViews.length; i++) {
            String option = options != null && i < options.size() ? options.get(i) : "";
            optionViews[i].setText(option);
            optionViews[i].setVisibility(option.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }
        guideText.setVisibility(question.getQuestion_num() == 1 ? View.VISIBLE : View.GONE);
    }

    public void showAnswerPage(AnswerPageBean bean) {
        if (bean != null) {
            passRedLevels = bean.getPass_red_levels();
        }
    }

    /** A right answer: its money, the next question, the daily task, and the pass red packet on its levels. */
    public void showResult(AnswerResultBean data) {
        submitting = false;
        if (data == null) return;
        question = null;
        tipText.setText("回答正确 +" + data.getGold() + "元");
        presenter.loadQuestionIdiom();
        presenter.loadDailyTask();
        if (passRedLevels > 0 && data.getCgNum() % passRedLevels == 0) {
            presenter.setInteractive(false);
            config.showRandomRedPack(data.getCgNum(), false);
        }
    }

    /** A refused answer or request: its message shows and the page is read again (a wrong answer costs a life). */
    public void showError(int status, String errMsg) {
        submitting = false;
        tipText.setText(errMsg);
        presenter.loadAnswerPage();
    }

    public void showDailyTask(DailyTaskResultBean.Result bean) {
        if (bean == null || bean.getCgrwtx() == null) return;
        DailyTaskResultBean.Cgrwtx task = bean.getCgrwtx();
        dailyTaskText.setText("每日任务 " + task.getFinish_num() + "/" + task.getNeed_num());
    }

    public void showRedPacket(RedPackageBean data, boolean reward) {
        if (data == null) return;
        config.showRedPack(data);
    }

    public void hideGuide() {
        guideText.setVisibility(View.GONE);
    }

    /** Turns the offered characters on or off (off while a dialog of the page is up). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (TextView option : optionViews) {
            option.setEnabled(enabled);
        }
    }

    /** Reads the question on the board and the daily task again. */
    public void refresh() {
        presenter.loadQuestionIdiom();
        presenter.loadDailyTask();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (!loaded) {
            loaded = true;
            refresh();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
