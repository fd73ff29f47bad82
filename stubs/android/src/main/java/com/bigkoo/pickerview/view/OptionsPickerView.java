// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels; returnData() hands
// the selected indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int[] start;
    private final WheelView[] wheelViews = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linking;

    public OptionsPickerView(android.content.Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int[] selectOptions) {
        super(context, layoutRes, customListener, "optionspicker", false, true);
        this.listener = listener;
        this.start = selectOptions;
        for (int i = 0; i < 3; i++) {
            wheelViews[i] = new WheelView(context) {
                @Override
                public void setCurrentItem(int index) {
                    super.setCurrentItem(index);
                    relink();
                }
            };
            wheelViews[i].setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                    relink();
                }
            });
            wheels.addView(wheelViews[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheelViews[1].setVisibility(options2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheelViews[2].setVisibility(options3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        linking = true;
        wheelViews[0].setAdapter(new ArrayWheelAdapter<T>(options1));
        wheelViews[0].setCurrentItem(start[0]);
        linking = false;
        relink();
        linking = true;
        wheelViews[1].setCurrentItem(start[1]);
        linking = false;
        relink();
        wheelViews[2].setCurrentItem(start[2]);
    }

    private void relink() {
        if (linking || wheelViews[2] == null) return;
        linking = true;
        int i1 = wheelViews[0].getCurrentItem();
        List<T> level2 = options2 != null && i1 < options2.size() ? options2.get(i1) : null;
        wheelViews[1].setAdapter(new ArrayWheelAdapter<T>(level2));
        int i2 = wheelViews[1].getCurrentItem();
        List<List<T>> level3s = options3 != null && i1 < options3.size() ? options3.get(i1) : null;
        wheelViews[2].setAdapter(new ArrayWheelAdapter<T>(level3s != null && i2 < level3s.size() ? level3s.get(i2) : null));
        linking = false;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            // Here the listener always gets the picker's own rootView; the library passes the view
            // given to show(View), or null after a plain show().
            listener.onOptionsSelect(wheelViews[0].getCurrentItem(), wheelViews[1].getCurrentItem(),
                    wheelViews[2].getCurrentItem(), rootView);
        }
    }
}
