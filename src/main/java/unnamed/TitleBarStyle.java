/*
 * Adjusts the default title bar style: a transparent background, a white left arrow icon, white
 * text on the left, center and right views, and an invisible divider. The center and right views
 * also get a background from ʞ(), which is called on a u29e object after it has been given three
 * ColorDrawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.R;

/**
 * 白字、透明背景的主题样式
 */
public class TitleBarStyle extends DefaultTitleBarStyle {

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getLeftIcon(Context context) {
        return loadDrawable(context, R.drawable.bar_arrows_left_white);
    }

    @Override
    public TextView getCenterView(Context context) {
        TextView centerView = super.getCenterView(context);
        centerView.setTextColor(Color.WHITE);
        // A new u29e instance is built on each call, not shared between views.
        com.hjq.bar.u254.u29e drawable = new com.hjq.bar.u254.u29e();

        drawable.ᓟ(new ColorDrawable(0));
        drawable.ɔ(new ColorDrawable(0x22000000));
        drawable.በ(new ColorDrawable(0x22000000));
        setViewBackground(centerView , drawable.ʞ());
        return centerView;
    }

    @Override
    public TextView getLeftView(Context context) {
        TextView leftView = super.getLeftView(context);
        leftView.setTextColor(Color.WHITE);
        return leftView;
    }

    @Override
    public TextView getRightView(Context context) {
        TextView rightView = super.getRightView(context);
        rightView.setTextColor(Color.WHITE);
        // Uses the same background steps as the center view.
        com.hjq.bar.u254.u29e drawable = new com.hjq.bar.u254.u29e();

        drawable.ᓟ(new ColorDrawable(0));
        drawable.ɔ(new ColorDrawable(0x22000000));
        drawable.በ(new ColorDrawable(0x22000000));
        setViewBackground(rightView , drawable.ʞ());
        return rightView;
    }

    @Override
    public View getDividerView(Context context) {
        View divider = super.getDividerView(context);
        // The divider is given a color but set INVISIBLE, so it still takes up its layout space.
        setViewBackground(divider , new ColorDrawable(0xFFECECEC));
        divider.setVisibility(View.INVISIBLE);
        return divider;
    }
}
