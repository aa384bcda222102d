package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

/**
 * What the idiom answer page's views ask of the screen that hosts them: its dialogs (lives, guide,
 * red packets, withdraw task, rules) and ads.
 */
public interface AnswerConfig {
    void showAddLife(LiveBean liveBean);

    void showGuide();

    void showRandomRedPack(int type, boolean reward);

    void showInterAd();

    void showRedPack(RedPackageBean redPackageBean);

    void showTxTask();

    void showRules(String rules);

    /** Keeps the red packet's config id until its reward video ends, then opens it. */
    void setPendingText(String text);
}
