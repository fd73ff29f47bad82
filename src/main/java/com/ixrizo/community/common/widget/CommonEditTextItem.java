/*
 * Builds a compound form row by inflating a fixed layout into this RelativeLayout and styling its
 * image, title, edit box, unit label and divider from XML attributes. Every constructor hands off
 * to init, which reads the attributes by styleable index, recycles the TypedArray, inflates the
 * layout, then applies the values to the child views. An optional maximum length installs a text
 * watcher that trims longer input and shows a toast. Callers reach the children directly through
 * the public fields.
 */
package com.ixrizo.community.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrizo.community.R;

public class CommonEditTextItem extends RelativeLayout {

    /**
     * Public so screens can read or change the text, title, image and unit after construction;
     * they are assigned only once init has run.
     */
    public EditText editText;
    public ImageView imageView;
    public TextView titleTv;
    public TextView unit;
    private LinearLayout ll_edGrivity;


    public CommonEditTextItem(Context context) {
        super(context);
        // Passing null attributes makes every read in init fall back to its default, so a
        // code-built item shows only the divider, with image, title, edit box and unit hidden.
        init(context, null);
    }

    public CommonEditTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonEditTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument RelativeLayout constructor needs a newer API level than the others, hence
     * the lint suppression; it still routes through init.
     */
    @SuppressLint("NewApi")
    public CommonEditTextItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public void init(final Context context, AttributeSet attrs) {
        // Attributes are read by position in the CommonEditTextItem styleable array, so reordering
        // its entries changes which value lands where; every read must finish before the recycle
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEditTextItem);
        Drawable img = a.getDrawable(4);
        // Visibility attributes go straight to setVisibility, so they must hold View.VISIBLE,
        // View.INVISIBLE or View.GONE values; by default only the divider shows.
        int dividerVis = a.getInt(2, View.VISIBLE);
        int imgVis = a.getInt(5, View.GONE);
        String titleStr = a.getString(8);
        int titleVis = a.getInt(9, View.GONE);
        String hintStr = a.getString(14);
        int hintVis = a.getInt(20, View.GONE);
        a.getInt(0, View.GONE);
        String editStr = a.getString(19);
        // Whole numbers applied as sp below: 15 for the title and 13 for the edit text unless set.
        int titleSize = a.getInteger(7, 15);
        int editSize = a.getInteger(18, 13);
        int titleColor = a.getColor(6, context.getResources().getColor(R.color.txt_light_gray));// 标题颜色
        int hintColor = a.getColor(15, context.getResources().getColor(R.color.hint_text_color));// 提示文字颜色
        int editColor = a.getColor(13, context.getResources().getColor(R.color.hint_text_color));// 编辑文字颜色
        // Defaults to 1, which takes the first branch of the input type chain and gives a plain
        // text field.
        int editInputType = a.getInteger(16, 1);
        int unitSize = a.getInt(12, 15);
        String unitText = a.getString(10);
        int unitColor = a.getColor(11, context.getResources().getColor(R.color.txt_light_gray));// 单位文字颜色
        // Zero, the default, means no length limit and no watcher.
        final int maxLength = a.getInteger(17, 0);
        a.recycle();
        // Inflating with this as root attaches the layout's children to this view, so every
        // findViewById below must come after it.
        LayoutInflater.from(context).inflate(R.layout.common_normal_edittext, this);
        imageView = (ImageView) findViewById(R.id.imgView);
        titleTv = (TextView) findViewById(R.id.tv_title);
        editText = (EditText) findViewById(R.id.editText);
        ll_edGrivity = findViewById(R.id.ll_ed);
        View divider = findViewById(R.id.divide);
        unit = findViewById(R.id.tv_unit);
        // An empty or missing unit string hides the label; its size and color are still applied,
        // so a later setText shows it styled.
        if (!TextUtils.isEmpty(unitText)) {
            unit.setText(unitText);
            unit.setVisibility(View.VISIBLE);
        } else {
            unit.setVisibility(View.GONE);
        }
        // The one-argument setTextSize uses sp, matching the title and edit sizes.
        unit.setTextSize(unitSize);
        unit.setTextColor(unitColor);

        imageView.setVisibility(imgVis);
        // Without a drawable attribute the layout's own image is kept.
        if (img != null) {
            imageView.setImageDrawable(img);
        }

        titleTv.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleTv.setTextColor(titleColor);
        titleTv.setVisibility(titleVis);
        // map the attribute's input type value to the EditText input type
        if (editInputType == 0x0001) {
            // With the default 1 this stays 1, since TYPE_NULL is 0, giving the text class; any
            // value matched by no branch leaves the layout's input type unchanged.
            editText.setInputType(editInputType | InputType.TYPE_NULL);
        } else if (editInputType == 81) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (editInputType == 0x0002) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        } else if (editInputType == 0x7D2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else if (editInputType == 0x0003) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);

        }
        editText.setText(TextUtils.isEmpty(editStr) ? "" : editStr);
        editText.setTextColor(editColor);
        editText.setHintTextColor(hintColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, editSize);
        editText.setHint(TextUtils.isEmpty(hintStr) ? "" : hintStr);
        // The edit box's visibility comes from the attribute read into hintVis, which defaults to
        // GONE, so the box is hidden unless the layout sets it.
        editText.setVisibility(hintVis);
        if (maxLength != 0) {
            // setMaxEms limits the field's width in ems; the character count itself is enforced by
            // the watcher below.
            editText.setMaxEms(maxLength);
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > maxLength) {//如果输入的字数超过了限制的大小，则提示用户，并删除多余的字数


                        // Example with maxLength 5: a sixth character gives length 6, the text is
                        // cut to its first 5 characters and the cursor placed at 5; this setText
                        // fires the watcher again with length 5, which fails the check, so it does
                        // not loop.
                        editText.setText(s.toString().substring(0, maxLength));
                        editText.setSelection(maxLength);
                        Toast.makeText(context,"您最多能输入" +  maxLength + "个字", Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        divider.setVisibility(dividerVis);
    }

}
