/*
 * Applies a SimpleImmersionOwner fragment's immersion bar from the lifecycle calls the fragment
 * forwards, sending each of them through initImmersionBarIfVisible. That gate requires the proxy
 * to still hold the fragment, onActivityCreated to have run, the fragment to be hinted visible and
 * the owner to be enabled, so calls made before the view exists or after onDestroy do nothing.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleImmersionProxy {

    private Fragment fragment;

    private SimpleImmersionOwner owner;

    /**
     * onActivityCreated是否已经执行
     */
    private boolean activityCreated;

    /**
     * A null fragment, or one that is not a SimpleImmersionOwner, throws IllegalArgumentException.
     */
    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            this.owner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    private void initImmersionBarIfVisible() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && owner.isImmersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        activityCreated = true;
        initImmersionBarIfVisible();
    }

    /**
     * Ignores hidden and rechecks the user-visible hint instead.
     */
    public void onHiddenChanged(boolean hidden) {
        initImmersionBarIfVisible();
    }

    /**
     * Only sets the hint; the bar is not updated until the next gated call.
     */
    public void setUserVisible(boolean isVisibleForUser) {
        if (fragment != null){
            fragment.setUserVisibleHint(isVisibleForUser);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        initImmersionBarIfVisible();
    }
}
