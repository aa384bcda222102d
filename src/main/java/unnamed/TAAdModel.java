/*
 * Fetches an ad through ApiClient2 and forwards the results to a TAAdListener, acting as its own
 * network callback. requestAd records the ad ID and source and sets requestType. requestType
 * decides whether a callback is reported to the listener as a fetch event, a show-report event or
 * a click-report event. reportAd sends an event through EventReporter using the stored ID and
 * source.
 */
package unnamed;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.ApiClient2;

public class TAAdModel implements ApiClient2.ApiCallback<TAAdBean> {

    private TAAdListener listener;
    private EventReporter reporter;

    private String adSource = "";
    private String adId = "";

    private int requestType;

    private ApiClient2 network;
    public TAAdModel(TAAdListener l){
        this.listener = l;
        reporter = new EventReporter();
        network = new ApiClient2();
    }
    public void release(){
    }

    public void requestAd(String right,String rightIndex,int dspNumber){
        if(network!=null){
            // requestType is set before fetchAd so it is already in place when the callback reads
            // it.
            requestType = TYPE_REQUEST_BEAN;
            adId = right;
            adSource = rightIndex;
            network.fetchAd(right,dspNumber,this);
            LogUtil.log(TAG,"requestAd adId = "+adId);
        }
    }


    public void reportAd(){
        // Uses adId and adSource from the last requestAd call; before any call both are empty
        // strings.
        reporter.report(adId,"推啊","支付宝广告","2","0",""+adSource,"");
    }

    @Override
    public void onError(boolean reSendable, int errCode, String msg) {
        LogUtil.log(TAG,"errMsg = "+msg+" errCode = "+errCode+" serverError = "+reSendable);
        if (listener != null) {
            // While requestType is still 0, no case matches and the listener hears nothing.
            switch (requestType){
                case TYPE_REQUEST_BEAN:
                    listener.onFetchFail(msg,errCode);
                    break;
                case TYPE_REPORT_SHOW:
                    listener.onReportShowFail();
                    break;
                case TYPE_REPORT_CLICK:
                    listener.onReportClickFail();
                    break;
            }

        }
    }

    @Override
    public void onSuccess(TAAdBean bean, int code, String msg) {
        LogUtil.log(TAG,"onSuccess  ");
        // A null bean is ignored, so the listener gets neither a success nor a failure.
        if(bean!=null&&listener!=null){
            switch (requestType){
                case TYPE_REQUEST_BEAN:
                    listener.onFetchSuccess(bean,msg);
                    break;
                case TYPE_REPORT_SHOW:
                    listener.onReportShowSuccess();
                    break;
                case TYPE_REPORT_CLICK:
                    listener.onReportClickSuccess();
                    break;
            }

        }
    }
    private static final String TAG = "TAAdModel";
    public static final int TYPE_REQUEST_BEAN = 111;
    public static final int TYPE_REPORT_SHOW = 112;
    public static final int TYPE_REPORT_CLICK = 113;

}
