// Stand-in for com.github.lygttpod:SuperTextView:2.4.2 (SuperTextView), which the registry does not
// serve. A one-line row (RelativeLayout): an icon and a text on the left, a text in the centre, a
// text and an icon on the right. Texts can also come from the XML attributes sLeftTextString,
// sCenterTextString and sRightTextString when the layout declares them.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private ImageView leftIconIV;
    private ImageView rightIconIV;
    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (attrs != null) {
            // Only the three text attributes are read; other attributes the layout sets on this
            // view, such as text colours, sizes or icons, are ignored here, whereas the library
            // applies them.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sLeftTextString".equals(name)) {
                    setLeftString(attrText(attrs, i));
                } else if ("sCenterTextString".equals(name)) {
                    setCenterString(attrText(attrs, i));
                } else if ("sRightTextString".equals(name)) {
                    setRightString(attrText(attrs, i));
                }
            }
        }
    }

    private CharSequence attrText(AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(index);
    }

    private void initView() {
        Context context = getContext();
        int padding = dp(15);
        setPadding(padding, dp(10), padding, dp(10));
        setMinimumHeight(dp(48));

        leftIconIV = new ImageView(context);
        leftIconIV.setId(generateViewId());
        leftIconIV.setVisibility(GONE);
        LayoutParams leftIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIconParams.addRule(ALIGN_PARENT_LEFT);
        leftIconParams.addRule(CENTER_VERTICAL);
        leftIconParams.rightMargin = dp(10);
        addView(leftIconIV, leftIconParams);

        leftTextView = textView(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LayoutParams leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextParams.addRule(RIGHT_OF, leftIconIV.getId());
        leftTextParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftTextParams);

        centerTextView = textView(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        rightIconIV = new ImageView(context);
        rightIconIV.setId(generateViewId());
        rightIconIV.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        rightIconParams.leftMargin = dp(10);
        addView(rightIconIV, rightIconParams);

        rightTextView = textView(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(LEFT_OF, rightIconIV.getId());
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightTextParams);
    }

    private TextView textView(int gravity) {
        TextView textView = new TextView(getContext());
        textView.setId(generateViewId());
        textView.setGravity(gravity);
        textView.setTextSize(14);
        textView.setTextColor(Color.DKGRAY);
        return textView;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftTextView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconIV.setImageDrawable(drawable);
        leftIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconIV.setImageDrawable(drawable);
        rightIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(@DrawableRes int resId) {
        rightIconIV.setImageResource(resId);
        rightIconIV.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }
}
