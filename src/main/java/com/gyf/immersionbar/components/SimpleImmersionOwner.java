package com.gyf.immersionbar.components;

/**
 * Implemented by fragments that use SimpleImmersionProxy.
 */
public interface SimpleImmersionOwner {
    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     * Whether can implement immersion bar.
     *
     * @return true为可以实现
     */
    boolean isImmersionBarEnabled();

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    void initImmersionBar();
}
