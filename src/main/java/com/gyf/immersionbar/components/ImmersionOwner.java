/*
 * Callbacks a fragment implements so ImmersionProxy can apply its immersion bar and report
 * lazy-load and visibility changes.
 */
package com.gyf.immersionbar.components;

public interface ImmersionOwner {

    boolean isImmersionBarEnabled();

    void initImmersionBar();

    /**
     * Fragment可见时，在视图创建前只调用一次
     */
    void onLazyBeforeView();

    /**
     * Fragment可见时，在视图创建后只调用一次
     */
    void onLazyAfterView();

    void onVisible();

    void onInvisible();
}
