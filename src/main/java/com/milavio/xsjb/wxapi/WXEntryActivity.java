/*
 * Receives WeChat SDK callbacks: it registers the app, hands its intents to the SDK, and turns a
 * successful authorization whose state carries a bind marker into a BindWXEvent posted on
 * EventBus. Its onCreate runs as a chain of three AspectJ around advices, WithdrawTrackAspect,
 * RedTrackAspect and then RedTaskTrackAspect, each given a closure whose run calls the next link,
 * with onCreateBody last. The JoinPoint built in onCreate travels unchanged through every link.
 * Each onResp case finishes the activity, as does a missing WeChat client.
 */
package com.milavio.xsjb.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.garrilix.common.bean.walk.BindWXEvent;
import unnamed.LogUtil;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.home.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.RedTaskTrackAspect;
import unnamed.RedTrackAspect;
import unnamed.WithdrawTrackAspect;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static description of onCreate's execution, built once by the static initializer; onCreate
	 * pairs it with this instance and the bundle on each call.
	 */
	private static JoinPoint.StaticPart onCreateStaticPart;
	private IWXAPI wxApi;
	/**
	 * Cleared at the end of onCreateBody; onResume toggles it back to true, so a later resume
	 * finds it true and finishes.
	 */
	private boolean firstResume = true;
	private String tag="JLWXEntryActivity";

	static {
		initJoinPoints();
	}

	// 原始的onCreate逻辑，在切面链的最后执行
	static final void onCreateBody(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Static code cannot call super, so superOnCreate makes the base Activity.onCreate call
		// for this activity.
		activity.superOnCreate(savedInstanceState);
		Log.e("xiaoming","微信--activity-创建---");
		activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
		activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// Lets the SDK dispatch the launching intent to onReq or onResp through this handler.
		activity.wxApi.handleIntent(activity.getIntent(), activity);
		// The activity finishes when no client is found, but firstResume is still cleared below.
		if (!activity.checkWeChatInstalled(activity,activity.wxApi)) {
			activity.finish();
		}
		activity.firstResume =false;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("WXEntryActivity.java", WXEntryActivity.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreate", "com.milavio.xsjb.wxapi.WXEntryActivity", "android.os.Bundle",
						"savedInstanceState", "", "void"), 35);
	}

	// 切面链的第三环，之后执行原始的onCreate逻辑
	static final void onCreateRedTaskTrack(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Runs inside RedTrackAspect's advice via SetupClosure, and wraps onCreateBody in
		// HandleCreateClosure so trackTaskClick can proceed to it.
		RedTaskTrackAspect aspect = RedTaskTrackAspect.aspectOf();
		Object[] args = {activity, savedInstanceState, joinPoint};
		AroundClosure closure = new HandleCreateClosure(args);
		ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
		// The closure is unlinked whether the advice returns or throws, and any throwable is
		// rethrown unchanged.
		try {
			aspect.trackTaskClick(proceedingJoinPoint);
			closure.unlink();
		} catch (Throwable e) {
			closure.unlink();
			throw e;
		}
	}

	/**
	 * 检测是否安装微信
	 */
	private boolean  checkWeChatInstalled(Context context,IWXAPI wxApi) {
		//检查是否安装微信
		boolean hasInstalledWeChat = wxApi.isWXAppInstalled()&&wxApi.isWXAppInstalled();
		// Shows a toast and returns false when the SDK reports no client, which makes onCreateBody
		// finish.
		if (!hasInstalledWeChat){
			ToastUtils.show("微信客户端未安装，请确认");
		}
		return  hasInstalledWeChat;
	}

	// 切面链的第二环
	static final void onCreateRedTrack(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
		// Reached from WithdrawTrackAspect's advice via OnCreateClosure; its own closure leads on
		// to onCreateRedTaskTrack.
		RedTrackAspect aspect = RedTrackAspect.aspectOf();
		Object[] args = {activity, savedInstanceState, joinPoint};
		AroundClosure closure = new SetupClosure(args);
		ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
		try {
			aspect.trackRedPacketClickCount(proceedingJoinPoint);
			closure.unlink();
		} catch (Throwable e) {
			closure.unlink();
			throw e;
		}
	}

	// onCreate经过切面链执行
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Builds this call's join point, which every link receives, so each aspect sees the same
		// target and bundle.
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		WithdrawTrackAspect aspect = WithdrawTrackAspect.aspectOf();
		Object[] args = {this, savedInstanceState, joinPoint};
		AroundClosure closure = new OnCreateClosure(args);
		ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
		try {
			aspect.trackHomePage(proceedingJoinPoint);
			closure.unlink();
		} catch (Throwable e) {
			closure.unlink();
			throw e;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stores the new intent so later getIntent calls return it, then lets the SDK dispatch it
		// to onReq or onResp.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onReq(BaseReq req) {

		// Only logs the request type; no request is acted on.
		LogUtil.log(tag,"------- req.getType() "+req.getType());
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.log(tag,"------- resp.errCode "+resp.errCode);
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Both the code and the state come from the authorization response, and the state
				// carries both the bind marker and the value passed on.
				SendAuth.Resp res = ((SendAuth.Resp) resp);
				//用户换取access_token的code
				String code = res.code;
				String bindUrl  =  res.state;
				LogUtil.log(tag,"------- resp.state "+bindUrl);
				if (res.state.contains("wechat_sdk_bind")){
					// Characters from index 16 of the state become the event's second value. A
					// 20-character state yields its last 4 characters, and a state of 16 or fewer
					// characters yields an empty string.
					BindWXEvent bindWXEvent = new BindWXEvent(code,res.state.length()>16?res.state.substring(16):"");
					EventBus.getDefault().post(bindWXEvent);
				}
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				finish();
				Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
				LogUtil.log(tag,"------- BaseResp.ErrCode.ERR_USER_CANCEL   ");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				finish();
				Toast.makeText(this, R.string.auth_failure, Toast.LENGTH_SHORT).show();
				LogUtil.log(tag,"------- ERR_AUTH_DENIED  ");
				break;
			// Any other error code finishes the activity without a toast.
			default:
				finish();
				LogUtil.log(tag,"------- quxiao ");
				break;
		}
	}

	@Override
	public void onResume() {
		// Because onCreateBody cleared the flag, the first resume only sets it back to true, and
		// the next resume finishes the activity.
		if (firstResume) {
			finish();
		} else {
			firstResume = !firstResume;
		}
		super.onResume();
	}

	private void superOnCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
