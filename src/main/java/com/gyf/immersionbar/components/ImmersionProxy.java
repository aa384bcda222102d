/*
 * Drives an ImmersionOwner fragment's immersion-bar setup and lazy-load hooks from the lifecycle
 * calls the fragment forwards to it. Every decision reads the fragment's user-visible hint.
 * viewCreated, set by onActivityCreated, gates the work that needs the view, and two flags make
 * each lazy hook fire at most once per proxy. onDestroy drops both references, and after that no
 * method calls the owner.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionProxy {

    private Fragment fragment;

    private ImmersionOwner owner;

    /**
     * onActivityCreated是否已经执行
     */
    private boolean viewCreated;

    /**
     * 懒加载的两个方法是否已经执行过，避免重复调用
     */
    private boolean beforeViewLoaded;
    private boolean afterViewLoaded;

    /**
     * Passing null, or a fragment that does not implement ImmersionOwner, fails the instanceof
     * check and throws IllegalArgumentException, so owner is set whenever fragment is.
     */
    public ImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            this.owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * Fires the before-view hook only if the fragment is already hinted visible; otherwise
     * onVisibilityChanged fires it when the hint turns true.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint()
                && !beforeViewLoaded) {
            owner.onLazyBeforeView();
            beforeViewLoaded = true;
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set before the hint check, so a later onVisibilityChanged can run the after-view work
        // even if the fragment is hidden at this point.
        viewCreated = true;
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isImmersionBarEnabled()) {
                owner.initImmersionBar();
            }
            if (!afterViewLoaded) {
                owner.onLazyAfterView();
                afterViewLoaded = true;
            }
        }
    }

    /**
     * Reports visible on every resume while hinted visible, not just on the first.
     */
    public void onResume() {
        if (fragment != null && fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    /**
     * Unlike onResume, this does not check the hint, so onInvisible runs on every pause while the
     * proxy still holds the fragment.
     */
    public void onPause() {
        if (fragment != null) {
            owner.onInvisible();
        }
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    /**
     * Reapplies the bar and reports visible without checking viewCreated or the lazy flags.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isImmersionBarEnabled()) {
                owner.initImmersionBar();
            }
            owner.onVisible();
        }
    }

    /**
     * Decides from the fragment's current hint, not the argument. For example, if the hint is true
     * before the view exists, only onLazyBeforeView fires, and the after-view hook waits for
     * onActivityCreated.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
        if (fragment != null) {
            if (fragment.getUserVisibleHint()) {

                if (!beforeViewLoaded) {
                    owner.onLazyBeforeView();
                    beforeViewLoaded = true;
                }

                if (viewCreated && fragment.getUserVisibleHint()) {
                    if (owner.isImmersionBarEnabled()) {
                        owner.initImmersionBar();
                    }
                    if (!afterViewLoaded) {
                        owner.onLazyAfterView();
                        afterViewLoaded = true;
                    }
                    owner.onVisible();
                }
            } else if (viewCreated) { //如果当前视图已经存在允许被隐藏 触发隐藏
                owner.onInvisible();
            }
        }
    }

    /**
     * Only sets the hint and calls no owner method itself.
     */
    public void hintUserVisible(boolean isVisible) {

        if (fragment == null) return;
        fragment.setUserVisibleHint(isVisible);
    }
}
