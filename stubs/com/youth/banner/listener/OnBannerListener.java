/* Stand-in for banner 1.4.x (com.youth.banner, only 2.x served with another API): the page click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
