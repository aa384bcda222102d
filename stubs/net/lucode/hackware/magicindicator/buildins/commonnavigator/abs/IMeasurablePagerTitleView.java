/* Stand-in for MagicIndicator (JitPack hackware1993:MagicIndicator, not served): a title that reports where its text is. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
