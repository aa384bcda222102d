/*
 * Creates and initializes an OaidService on the first call that has a non-null context. It returns
 * the service's OAID only while both the cached init result and the service report support, and
 * returns null otherwise.
 */
package unnamed;

import android.content.Context;

/**
 * Oaid帮助方法
 */
public class OaidHelper implements OaidProvider{

    public OaidService oaidService;
    public boolean initialized = false;
    public boolean supported = false;

    public OaidHelper() {
    }

    /**
     * 获取广告（Oaid）标识
     */
    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {   //防止初始化多次
            oaidService = new OaidService();
            // Only an init return value of 1 marks the device as supported. The result is cached
            // and init is never retried.
            int ret = oaidService.init(context, null);
            supported = (ret == 1) ? true : false;
            initialized = true;
        }
        Logger.log("getOAID", "isSupported", supported);
        if (supported && oaidService.isSupported()) {
            return oaidService.getOaidValue();
        }
        return null;
    }

}
