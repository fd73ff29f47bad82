// Stand-in for com.contrarywind.view.WheelView, built on the platform NumberPicker. The item text is
// getPickerViewText() for IPickerViewData items, else toString(). setCurrentItem does not call the
// OnItemSelectedListener; only a user's scroll does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    public enum DividerType { FILL, WRAP }

    private WheelAdapter adapter;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // This stub appends the label to the text of every item. The library by default draws
            // it once, beside the centre item.
            texts[i] = text + label;
        }
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Text put after each item (applied by the next setAdapter). */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onItemSelected(newVal);
            }
        });
    }
}
