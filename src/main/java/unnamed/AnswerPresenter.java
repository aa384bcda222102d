/*
 * Drives the answer screen: it owns an AnswerView, an AnswerPageView and a set of requesters, and
 * passes each server result to whichever views apply. Most load methods build their requester and
 * callback on the first call and reuse them afterwards; loadDailyTask instead makes a new
 * requester every time. Results chain together: a successful live load or red-packet opening
 * triggers loadAnswerPage, and guide results are broadcast as FlagConfig events on the default
 * EventBus. Failures from the presenter's own callback and several nested ones end in onError,
 * which only the AnswerView displays. Lifecycle calls from the host are forwarded to both views.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.AnswerPageView;
import com.garrilix.answer.view.AnswerView;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;

import org.greenrobot.eventbus.EventBus;

public class AnswerPresenter implements ResultCallback<AnswerResultBean> {
    private final Activity activity;
    /**
     * Read once from UserManager at construction and sent with every request, so a later change of
     * user is not picked up.
     */
    private final String userId;
    private DailyTaskRequester dailyTaskLoader;
    private LiveRequester liveLoader;
    private ReportRequester reportLoader;
    private RedListRequester redListLoader;
    private GuideRequester guideLoader;
    private OpenRedRequester openRedLoader;
    private PassRedRequester redPassLoader;
    private final AnswerView answerView;
    /**
     * Created in the constructor with this presenter, which it calls back through
     * showQuestionIdiom and onError.
     */
    private final QuestionIdiomRequester questionIdiomRequester;
    private final AnswerPageView answerPageView;
    /**
     * Given this presenter as its ResultCallback, so submitted answers come back through onSuccess
     * and onError here.
     */
    private final AnswerRequester newAnswerRequester;
    public boolean finished = false;
    private AnswerPageRequester answerPageLoader;

    public AnswerPresenter(Activity context, AnswerConfig config) {
        activity = context;
        userId = UserManager.getInstance().getUserId();
        answerView = new AnswerView(activity, this, config);
        answerPageView = new AnswerPageView(context, this, config);
        questionIdiomRequester = new QuestionIdiomRequester(this);
        newAnswerRequester = new AnswerRequester(this);
    }


    /**
     * A new requester and callback are created on each call, unlike the cached loaders below, and
     * failures are dropped silently.
     */
    public void loadDailyTask() {
        dailyTaskLoader = new DailyTaskRequester(new ResultCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result bean, int status) {
                // The response can arrive after the activity has gone, so the view is not touched
                // once the activity is destroyed.
                if (activity.isDestroyed()) return;
                answerView.showDailyTask(bean);
            }

            @Override
            public void onError(String errMsg, int status) {
            }
        });
        dailyTaskLoader.request();
    }

    /**
     * The requester is cached after the first call. A success updates both views with the same
     * bean, while a failure is only logged and never reaches onError.
     */
    public void loadAnswerPage() {
        if (answerPageLoader == null) {
            answerPageLoader = new AnswerPageRequester(new ResultCallback<AnswerPageBean>() {
                @Override
                public void onSuccess(AnswerPageBean bean, int status) {
                    if (answerView != null) {
                        answerView.showAnswerPage(bean);
                    }

                    if (answerPageView != null) {
                        answerPageView.showAnswerPage(bean);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    LogUtil.log("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
                }
            });
        }
        answerPageLoader.request(userId);
    }

    /**
     * Callback that was handed to AnswerRequester for submitted answers; both views receive the
     * same result bean.
     */
    @Override
    public void onSuccess(AnswerResultBean data, int status) {
        if (answerView != null) {
            answerView.showResult(data);
        }

        if (answerPageView != null) {
            answerPageView.showResult(data);
        }
    }


    /**
     * After the live data is shown, the answer page is reloaded, so one successful loadLive call
     * leads to two requests.
     */
    public void loadLive() {
        if (liveLoader == null) {
            liveLoader = new LiveRequester(new ResultCallback<LiveBean>() {
                @Override
                public void onSuccess(LiveBean bean, int status) {
                    if (answerPageView != null) {
                        answerPageView.showLive(bean);
                    }
                    loadAnswerPage();
                }

                @Override
                public void onError(String errMsg, int status) {
                    AnswerPresenter.this.onError(errMsg, status);
                }
            });
        }
        liveLoader.request(userId);
    }

    /**
     * The type is fixed at "1"; the result returns through QuestionIdiomRequester to
     * showQuestionIdiom or onError.
     */
    public void loadQuestionIdiom() {
        if (questionIdiomRequester != null){
            questionIdiomRequester.fetchQuestionIdiom(userId, "1");
        }
    }

    public void onPause() {
        if (answerView != null) {
            answerView.onPause();
        }

        if (answerPageView != null) {
            answerPageView.onPause();
        }
    }

    public void onResume() {
        if (answerView != null) {
            answerView.onResume();
        }

        if (answerPageView != null) {
            answerPageView.onResume();
        }
    }

    public void onStop() {
        if (answerView != null) {
            answerView.onStop();
        }

        if (answerPageView != null) {
            answerPageView.onStop();
        }
    }

    /**
     * Reloads the answer page for both views, but only the AnswerView gets an explicit refresh.
     */
    public void refreshAll() {
        loadAnswerPage();
        if (answerView != null) {
            answerView.refresh();
        }
    }

    public View getAnswerView() {
        return answerView != null ? answerView.getView() : null;
    }

    public View getAnswerPageView() {
        return answerPageView != null ? answerPageView.getView() : null;
    }

    /**
     * Requests the guide only when the config's is_guide string contains "2" and the stored
     * KEY_ANSWER_GUIDE_2 flag is still false. For example, "1,2" with no stored flag triggers
     * loadGuide("get"), while an empty or null string never does.
     */
    public void checkGuide() {
        boolean isDone = KvStore.INSTANCE.getBoolean("KEY_ANSWER_GUIDE_2", false);
        String isGuide = AppConfigHolder.getConfig().getIs_guide();
        if (!TextUtils.isEmpty(isGuide) && isGuide.contains("2") && !isDone) {
            loadGuide("get");
        }
    }

    /**
     * Errors go to onError, and the list from a successful response reaches the AnswerPageView
     * only.
     */
    public void loadRedList() {
        if (redListLoader == null) {
            redListLoader = new RedListRequester(new ResultCallback<RedListBean>() {
                @Override
                public void onSuccess(RedListBean bean, int status) {
                    if (answerPageView != null) {
                        answerPageView.showRedList(bean.getList());
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    AnswerPresenter.this.onError(errMsg, status);
                }
            });
        }
        redListLoader.request(userId);
    }

    public void setInteractive(boolean enable) {
        if (answerView != null) {
            answerView.setEnabled(enable);
        }

        if (answerPageView != null) {
            answerPageView.setInteractive(enable);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (answerView != null) {
            answerView.onSaveInstanceState(outState);
        }

        if (answerPageView != null) {
            answerPageView.onSaveInstanceState(outState);
        }
    }

    /**
     * Shared error sink for the submit callback, QuestionIdiomRequester and several nested
     * callbacks; only the AnswerView shows the error, with the status passed before the message.
     */
    @Override
    public void onError(String errMsg, int status) {
        if (answerView != null) {
            answerView.showError(status, errMsg);
        }
    }

    public void showQuestionIdiom(QuestionIdiomBean questionIdiomBean) {
        if (answerView != null) {
            answerView.showQuestionIdiom(questionIdiomBean);
        }

        if (answerPageView != null) {
            answerPageView.showQuestionIdiom(questionIdiomBean);
        }
    }

    /**
     * On success the answer page is reloaded before the packet is shown on the AnswerPageView;
     * configId is passed to the request unchanged.
     */
    public void openRedPacket(String configId) {
        LogUtil.d("AnswerPresenter", "---openAnswerRed---");

        if (openRedLoader == null) {
            openRedLoader = new OpenRedRequester(new ResultCallback<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean data, int status) {
                    loadAnswerPage();
                    if (answerPageView != null) {
                        answerPageView.showRedPacket(data);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    AnswerPresenter.this.onError(errMsg, status);
                }
            });
        }
        openRedLoader.request(userId, configId);
    }

    public void loadGuide(String type) {
        if (guideLoader == null) {
            guideLoader = new GuideRequester(new ResultCallback<GuideBean>() {
                @Override
                public void onSuccess(GuideBean bean, int status) {
                    // Only an is_guide of 0 on a "get" request hides the guide, and
                    // FlagConfig(true) is posted only if an AnswerView exists. Any other result
                    // stores KEY_ANSWER_GUIDE_2 as true, which stops checkGuide from requesting
                    // again, and posts FlagConfig(false).
                    if (bean.getIs_guide() == 0 && TextUtils.equals("get", type)) {
                        if (answerView != null) {
                            answerView.hideGuide();
                            EventBus.getDefault().post(new FlagConfig(true));
                        }
                    } else {
                        KvStore.INSTANCE.putBoolean("KEY_ANSWER_GUIDE_2", true);
                        EventBus.getDefault().post(new FlagConfig(false));
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    // A failure leaves the stored flag unset, so checkGuide can request again
                    // later, but FlagConfig(false) is still posted.
                    LogUtil.log("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
                    EventBus.getDefault().post(new FlagConfig(false));
                }
            });
        }
        guideLoader.request(userId, type, "2");
    }

    /**
     * Success shows the packet on the AnswerView with false as its second argument; interaction is
     * not re-enabled on this path.
     */
    public void requestPassRedPacket(String bonusId) {
        LogUtil.d("AnswerPresenter", "---requestPassRed---");

        if (redPassLoader == null) {
            redPassLoader = new PassRedRequester(new ResultCallback<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean data, int status) {
                    if (answerView != null) {
                        answerView.showRedPacket(data, false);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    // Both views are re-enabled before the failure is reported, so the screen
                    // accepts input again after a failed request.
                    setInteractive(true);
                    AnswerPresenter.this.onError(errMsg, status);
                }
            });
        }
        redPassLoader.request(userId, bonusId);
    }

    /**
     * Sends the report and discards both outcomes, so nothing is shown to the user.
     */
    public void reportAnswerStatus() {
        if (reportLoader == null) {
            reportLoader = new ReportRequester(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data, int status) {

                }

                @Override
                public void onError(String errMsg, int status) {

                }
            });
        }
        reportLoader.request(userId);

    }

    /**
     * totalSecond is passed as a string, and the result arrives at this presenter's onSuccess or
     * onError.
     */
    public void submitAnswer(String idiomId, String answer, String totalSecond) {
        if (newAnswerRequester != null) {
            newAnswerRequester.submit(userId, idiomId, answer, totalSecond);
        }
    }
}
