/*
 * Stand-in for TitleBar (JitPack getActivity:TitleBar, not served): a bar with a left (back)
 * view, a centred title and a right view. The layout's android:text or app:title seeds the title,
 * app:rightTitle the right view's text.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) { this(context, null); }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = side(context, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        // The left view shows a fixed arrow character as text, where the library's TitleBar shows
        // a back icon drawable.
        leftView.setText("\u2190");
        rightView = side(context, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only app:title and app:rightTitle are read here. The library's TitleBar also reads other
        // attributes, such as leftTitle, leftIcon and titleColor.
        if (attrs != null) {
            String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
            int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
            if (res != 0) titleView.setText(res);
            else if (title != null) titleView.setText(title);
            rightView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "rightTitle"));
        }
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    private TextView side(Context context, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TextView getLeftView() { return leftView; }

    public TextView getTitleView() { return titleView; }

    public TextView getRightView() { return rightView; }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener == null ? null : listener::onLeftClick);
        titleView.setOnClickListener(listener == null ? null : listener::onTitleClick);
        rightView.setOnClickListener(listener == null ? null : listener::onRightClick);
        return this;
    }
}
