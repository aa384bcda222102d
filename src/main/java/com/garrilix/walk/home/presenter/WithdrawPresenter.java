/*
 * Coordinates the withdrawal screen. It owns models for the user token, Alipay withdrawal, captcha
 * verification and SMS verification, and creates models for sign-in, random verification and phone
 * binding lazily on first use. Each model reports back either to this presenter's onSuccess and
 * onError or to an anonymous ResultCallback. Results are pushed to two optional targets: the
 * AtmWithDrawFragment for the UI and an outer ResultCallback, and the constructor used decides
 * which one is set. The user id is read once at construction and reused for most requests; signIn
 * reads it fresh.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.util.Log;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.CommonRequestModel;
import com.garrilix.walk.home.model.SignModel;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.TiXianModel;
import com.garrilix.walk.home.model.WithdrawModel3;
import com.garrilix.walk.home.model.YiDunTokenModel;
import com.garrilix.walk.home.model.YiDunVerifyModel;

import unnamed.PasswordVerifier;
import unnamed.ResultCallback;
import unnamed.UserManager;
import unnamed.YiDunVerifier;

public class WithdrawPresenter implements ResultCallback<WithdrawResult> {
    private YiDunTokenModel userInfoModel;
    private TiXianModel randomVerifyModel;
    private CommonRequestModel commonRequestModel;
    private final WithdrawModel3 withdrawModel;
    private YiDunVerifier yiDunVerifyModel;
    private YiDunVerifyModel smsModel;
    private ResultCallback callback;
    private AtmWithDrawFragment fragment;
    /**
     * Captured once when the presenter is built, so a login change afterwards is not seen by
     * requests that use it.
     */
    private  final String userId;
    private SignModel signModel;
    /**
     * Constructor for callers without a fragment: results go only to the callback, and every
     * fragment call is skipped.
     */
    public WithdrawPresenter(Activity activity, ResultCallback callback) {
        this.callback = callback;
        userInfoModel = new YiDunTokenModel(this);
        withdrawModel = new WithdrawModel3(this);
        yiDunVerifyModel = new YiDunVerifier(this);
        smsModel = new YiDunVerifyModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    public void showNetError(String message, int status) {
        if(fragment != null){
            fragment.showNetError(message,status);
        }
    }

    public void showHint(String msg,int status){
        if(fragment != null){
            fragment.showHint(msg,status);
        }
    }

    /**
     * Handles only model code 111 with a UserInfo result; any other code or type is ignored.
     */
    public void onUserInfo(Object result, int model) {
        if (model == 111) {
            if (result instanceof UserInfo) {
                if(fragment != null){
                    fragment.showUserInfo((UserInfo) result);
                }
            }
        }
    }

    /**
     * Constructor for the screen itself: results go to the fragment, and callback stays null.
     */
    public WithdrawPresenter(Activity activity, AtmWithDrawFragment fragment) {
        this.fragment = fragment;
        userInfoModel = new YiDunTokenModel(this);
        withdrawModel = new WithdrawModel3(this);
        yiDunVerifyModel = new YiDunVerifier(this);
        smsModel = new YiDunVerifyModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    /**
     * Builds a new verifier on each call. On success, the fragment case also refetches user info
     * before unlocking, and the callback gets the string "unlock" rather than the server result.
     */
    public void verifyPassword(String password) {
        new PasswordVerifier(new ResultCallback() {
            @Override
            public void onSuccess(Object result, int model) {
                if (fragment != null) {
                    fetchUserInfo();
                    fragment.onUnlockSuccess();
                }

                if (callback != null) {
                    callback.onSuccess("unlock", model);
                }
            }

            @Override
            public void onError(String msg, int model) {
                if (fragment != null) {
                    fragment.showError(model, msg);
                }

                if (callback != null) {
                    callback.onError(msg, model);
                }
            }
        }).verify(userId, password);
    }

    public void sendSms(String yiDunToken, String smsCode) {
        if (smsModel != null) {
            smsModel.reportVerifyError(yiDunToken, smsCode);
        }
    }

    public void resendSms() {
        if (smsModel != null) {
            smsModel.requestVerify();
        }
    }

    /**
     * The stored user id is added here. The outcome arrives in this class's onSuccess or onError,
     * since WithdrawModel3 was built with this.
     */
    public void requestWithdraw(String money, String alipayAccount, String alipayName, String amount, String smsCode) {
        if (withdrawModel != null) {
            withdrawModel.requestWithdraw(userId, money, alipayAccount, alipayName, amount, smsCode);
        }
    }

    /**
     * Errors show only a toast and are not passed to the fragment or the callback.
     */
    public void loadSignupActivity() {
        new SignupActivityModel(new ResultCallback<SignupActivityBean.Result>() {
            @Override
            public void onSuccess(SignupActivityBean.Result result, int model) {
                if (fragment != null) {
                    fragment.onSignupActivity(result);
                }
            }

            @Override
            public void onError(String msg, int model) {
                ToastUtils.showToast(msg);
            }
        }).requestSignup();
    }

    /**
     * The model is created once and reused. Either outcome refetches user info, so the displayed
     * user info is reloaded whether binding worked or not.
     */
    public void bindPhone(String phone) {
        if (commonRequestModel == null) {
            commonRequestModel = new CommonRequestModel(new ResultCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel result, int model) {
                    // 重新拉取用户信息
                    fetchUserInfo();
                }

                @Override
                public void onError(String msg, int model) {
                    // 失败时也重新拉取用户信息
                    fetchUserInfo();
                }
            });
        }

        commonRequestModel.request(phone);
    }

    public void showError(String msg, int model) {
        if(fragment != null){
            fragment.showError(model,msg);
        }
    }

    /**
     * Skipped silently if the token model is missing. It uses the user id captured at
     * construction.
     */
    public void fetchUserInfo() {
        if (userInfoModel != null) {
            userInfoModel.requestToken(userId,"1");
        }
    }

    /**
     * Only model code 211 reaches the fragment; the result object is not used.
     */
    public void onAuthorized(Object  result, int model) {
        if(model == 211){
            if(fragment != null){
                fragment.onAuthorized();
            }
        }
    }

    /**
     * Unlike the other requests, this one reads the current user id each time rather than the
     * stored one.
     */
    public void signIn() {
        if (signModel == null) {
            signModel = new SignModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result, int model) {
                    if (fragment != null) {
                        fragment.onSignSuccess();
                    }

                    if (callback != null) {
                        callback.onSuccess("sign", model);
                    }
                }

                @Override
                public void onError(String msg, int model) {
                    if (fragment != null) {
                        fragment.showError(model,msg);
                    }

                    if (callback != null) {
                        callback.onError(msg, model);
                    }
                }
            });
        }

        signModel.requestSign(UserManager.getInstance().getUserId());
    }

    /**
     * Failure path of the withdrawal model and of the other models built with this presenter. The
     * fragment gets the code before the message.
     */
    @Override
    public void onError(String msg, int model) {
        if(fragment != null){
            fragment.showError(model,msg);
        }

        if (callback != null) {
            callback.onError(msg, model);
        }
    }

    public void onYiDunError(YiDunVerifyErrorBean yiDunVerifyError) {
        if (fragment != null) {
            fragment.showYiDunError(yiDunVerifyError);
        }
    }

    /**
     * Skipped when the verifier is missing; otherwise it passes the stored user id with both
     * captcha values.
     */
    public void yiDunVerify(String token, String validate) {
        if (yiDunVerifyModel != null) {
            yiDunVerifyModel.verify(userId, token, validate);
        }
    }


    /**
     * Lazily created model. On error, a toast is shown and the fragment's loading state is turned
     * off, but the outer callback is not told.
     */
    public void randomVerify() {
        if (randomVerifyModel == null) {
            randomVerifyModel = new TiXianModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result, int model) {
                    if (fragment != null) {
                        fragment.onRandomSuccess();
                    }

                    if (callback != null) {
                        callback.onSuccess("random", model);
                    }
                }

                @Override
                public void onError(String msg, int model) {
                    ToastUtils.showToast(msg);
                    if (fragment != null) {
                        fragment.setLoading(false);
                    }
                }
            });
        }

        randomVerifyModel.requestWithdraw();
    }


    /**
     * Expects a non-null bean. A true result reports code 200 to the callback and verification
     * success to the fragment. A false one reports code 101 with a retry message to both.
     */
    public void onYiDunSuccess(YiDunVerifyBean yiDunVerify) {
        Log.e("jdoe", "yiDunVerifySuccess---:" + yiDunVerify);
        if (yiDunVerify.isResult()) {
            if (callback != null) {
                callback.onSuccess(yiDunVerify, 200);
            }
            if (fragment != null) {
                fragment.onVerifySuccess();
            }
        } else {
            if (callback != null) {
                callback.onError("验证失败，请重新验证!",101);
            }
            if (fragment != null) {
                fragment.showHint("验证失败，请重新验证!",101);
            }
        }
    }

    /**
     * Success of the withdrawal: the fragment gets the code first and the result second, and the
     * callback gets them in the reverse order.
     */
    @Override
    public void onSuccess(WithdrawResult result, int model) {
        if (fragment != null) {
            fragment.onWithdrawResult(model, result);
        }

        if (callback != null) {
            callback.onSuccess(result, model);
        }
    }
}
