package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's door to ARouter: fills a screen's @Autowired fields from its intent extras (through the
 * screen's $$ARouter$$Autowired class) and hands out ARouter's services.
 */
public class RouteHelper {
    private static final RouteHelper INSTANCE = new RouteHelper();

    public static RouteHelper getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** null when no service of that type is registered. */
    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
