/* Stand-in for the device-identifier (MSA OAID) SDK that the OAID helper wraps (SDK not served):
 * this device has no OAID provider, so init reports it unsupported and there is no id. */
package unnamed;

import android.content.Context;

public class OaidService {
    /** What init returns when the device offers an OAID. */
    public static final int SUPPORTED = 1;
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private boolean supported;

    public int init(Context context, Object listener) {
        supported = false;
        return DEVICE_NOT_SUPPORTED;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getOaidValue() {
        return null;
    }
}
