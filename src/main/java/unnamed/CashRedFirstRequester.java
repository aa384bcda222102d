/*
 * Fetches a CashRedFirstBean for a given ID through ApiClient2 and passes the outcome to the
 * ResultCallback given at construction. The class acts as its own network callback.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.network.ApiClient2;

public class CashRedFirstRequester implements ApiClient2.ApiCallback<CashRedFirstBean>{

    private ApiClient2 network;
    private ResultCallback<CashRedFirstBean> callback;

    public CashRedFirstRequester(ResultCallback<CashRedFirstBean> callback){
        network = new ApiClient2();
        this.callback = callback;
    }

    public void request(String gID){
        if(network!=null){
            network.fetchCashRedFirst(gID,this);
        }
    }

    @Override
    public void onError(boolean reSendable, int errCode, String msg) {
        if(callback!=null){
            // The reSendable flag is dropped, and only the message and error code reach the
            // callback, in that order.
            callback.onError(msg,errCode);
        }
    }

    @Override
    public void onSuccess(CashRedFirstBean rs, int code, String msg) {
        if(callback!=null){
            callback.onSuccess(rs,code);
        }
    }
}
