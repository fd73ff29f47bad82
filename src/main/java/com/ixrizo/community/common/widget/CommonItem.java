/*
 * Builds a horizontal row in code, without inflating a layout: a 36dp left image, then a middle
 * column with a 15sp title over a 12sp hint of at most two lines, then a right-hand text and a
 * 14dp arrow icon, added in that order. The constructor creates every child before it reads the
 * styled attributes, so each attribute has a view to act on. Visibility follows rules rather than
 * fixed flags: the left image shows when a drawable or the show flag is given, the arrow shows
 * unless turned off, and the hint hides whenever its text is empty. Callers change content
 * afterwards through the public fields.
 */
package com.ixrizo.community.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrizo.community.R;

/**
 * A form or list row: an optional left image, a title with a hint line under it, a right-hand
 * text and a right arrow. The parts are public fields; layouts may set the optional attributes
 * ci_title, ci_hint, ci_rightText, ci_leftImg, ci_showLeftImg and ci_showRightImg.
 */
public class CommonItem extends LinearLayout {
    /**
     * Hidden (GONE) unless the layout gives a ci_leftImg drawable or sets ci_showLeftImg to true.
     */
    public ImageView leftImg;
    public TextView titleTv;
    /**
     * A TextWatcher ties its visibility to its text, so callers that set or clear the text need
     * not toggle it themselves.
     */
    public TextView hint;
    public TextView rightText;
    public ImageView rightImgView;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // The default of 15dp left and right and 10dp top and bottom applies only when the layout
        // gave no horizontal padding; in that case any top or bottom padding from XML is replaced
        // as well.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), dp(10), dp(15), dp(10));
        }

        leftImg = new ImageView(context);
        leftImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams leftParams = new LayoutParams(dp(36), dp(36));
        leftParams.rightMargin = dp(10);
        addView(leftImg, leftParams);

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setTextColor(Color.parseColor("#333333"));
        middle.addView(titleTv);
        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hint.setTextColor(Color.parseColor("#999999"));
        hint.setMaxLines(2);
        hint.setEllipsize(TextUtils.TruncateAt.END);
        middle.addView(hint);
        // Width 0 with weight 1 gives the middle column whatever width the image, right text and
        // arrow leave over, so a long title wraps or ellipsizes here instead of pushing the arrow
        // out of the row.
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.parseColor("#666666"));
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.leftMargin = dp(10);
        addView(rightText, rightParams);

        rightImgView = new ImageView(context);
        // The arrow is a platform icon tinted light grey, so no app drawable is needed for it.
        rightImgView.setImageResource(android.R.drawable.ic_media_play);
        rightImgView.setColorFilter(Color.parseColor("#BBBBBB"));
        LayoutParams arrowParams = new LayoutParams(dp(14), dp(14));
        arrowParams.leftMargin = dp(6);
        addView(rightImgView, arrowParams);

        // The hint line takes no room while it is empty.
        hint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hint.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        titleTv.setText(a.getString(R.styleable.CommonItem_ci_title));
        // setText here already triggers the watcher, so the hint's visibility follows the
        // attribute from the start.
        hint.setText(a.getString(R.styleable.CommonItem_ci_hint));
        rightText.setText(a.getString(R.styleable.CommonItem_ci_rightText));
        Drawable left = a.getDrawable(R.styleable.CommonItem_ci_leftImg);
        // A drawable alone is enough to show the image; ci_showLeftImg set to true with no
        // drawable shows an empty 36dp slot.
        boolean showLeft = left != null || a.getBoolean(R.styleable.CommonItem_ci_showLeftImg, false);
        // ci_showRightImg defaults to true, so the arrow shows unless the layout sets it to false.
        rightImgView.setVisibility(a.getBoolean(R.styleable.CommonItem_ci_showRightImg, true) ? VISIBLE : GONE);
        // All values are read into locals before recycle, because the TypedArray must not be used
        // after it is released.
        a.recycle();
        leftImg.setImageDrawable(left);
        leftImg.setVisibility(showLeft ? VISIBLE : GONE);
        // Applies the empty-hint rule once more after all attributes are read; with no ci_hint the
        // hint starts out GONE and takes no height.
        hint.setVisibility(TextUtils.isEmpty(hint.getText()) ? GONE : VISIBLE);
    }

    /**
     * Converts dp to pixels and truncates toward zero; for example 50dp at density 2.0 gives
     * 100px, and 36dp at density 1.5 gives 54px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
