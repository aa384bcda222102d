/*
 * Connects a CircleLotteryView to two loaders. The constructor makes this object the
 * ResultListener of a PageLoader and a ResultLoader, and loadPageCache or loadData feeds each one
 * the current UserManager token. Results come back through onSuccess and are routed by runtime
 * type: a result bean goes to showResult and a page bean goes to showPage. Errors go to showError.
 * Host lifecycle calls are forwarded to the view. Pause also pauses both loaders, and onDestroy is
 * the only place the loaders are released.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.ccy.AnswerLotteryPageBean;
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean;
import com.garrilix.walk.plays.view.CircleLotteryView;

public class CircleLotteryPresenter implements ResultListener<Object> {
    private Context context;
    private CircleLotteryView view;

    private ResultLoader resultLoader;
    private PageLoader pageLoader;

    private boolean compact;

    /**
     * The compact flag is kept here and also passed to the view. The lottery callback goes
     * straight to the view and is not stored here.
     */
    public CircleLotteryPresenter(Context context, boolean compact, LotteryCallback lotteryCallback) {
        this.context = context;
        this.compact = compact;
        view = new CircleLotteryView(context, compact, this, lotteryCallback);
        pageLoader = new PageLoader(this);
        resultLoader = new ResultLoader(this);
    }

    public void onShow() {
        if (view == null || isContextInvalid()) {
            return;
        }
        view.onShow();
    }

    public View getView() {
        return view != null ? view.getView() : null;
    }

    public void loadPageCache() {
        if (context == null) {
            return;
        }
        String token = UserManager.getInstance().getToken();
        pageLoader.load(token);
    }

    public void loadData() {
        if (context == null) {
            return;
        }
        String token = UserManager.getInstance().getToken();
        resultLoader.load(token);
    }

    public void onStart() {
        if (view != null) {
            view.onStart();
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        // The view and the result loader both write into the same bundle. The page loader saves no
        // state.
        view.saveState(bundle);
        resultLoader.saveState(bundle);
    }

    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }

        if (resultLoader != null) {
            resultLoader.pause();
        }

        if (pageLoader != null) {
            pageLoader.pause();
        }
    }

    public void onStop() {
        if (view != null) {
            view.onStop();
        }
    }

    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }

        if (resultLoader != null) {
            resultLoader.release();
        }

        if (pageLoader != null) {
            pageLoader.release();
        }
    }

    /**
     * Only an Activity can be judged finishing or destroyed. Any other non-null context counts as
     * valid.
     */
    private boolean isContextInvalid() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public void onHide() {
        if (view != null) {
            view.onHide();
        }
    }

    public void onRefresh() {
        if (view == null) {
            return;
        }
        view.onRefresh();
    }

    /**
     * Results that arrive after the Activity is finishing or destroyed are dropped. requestType is
     * not used, and objects of any other type are ignored.
     */
    @Override
    public void onSuccess(Object result, int requestType) {
        if (view == null || isContextInvalid()) {
            return;
        }

        if (result instanceof AnswerLotteryResultBean) {
            AnswerLotteryResultBean resultData = (AnswerLotteryResultBean) result;
            view.showResult(resultData);
        } else if (result instanceof AnswerLotteryPageBean) {
            AnswerLotteryPageBean resultData = (AnswerLotteryPageBean) result;
            view.showPage(resultData);
        }
    }

    /**
     * Unlike onSuccess, this shows errors without checking whether the context is still valid.
     */
    @Override
    public void onError(String message, int requestType) {
        if (view == null) {
            return;
        }
        view.showError(message);
    }
}
