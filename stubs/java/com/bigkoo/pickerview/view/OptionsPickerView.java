// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.OptionsPickerView), which the
// registry does not serve. One to three linked wheels: the second shows options2.get(first index),
// the third options3.get(first).get(second), refilled when a wheel to their left turns. Items show
// their toString(). Confirm hands the three indexes (0 for an unused or empty column) to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        NumberPicker[] wheels = {wheel1, wheel2, wheel3};
        for (NumberPicker wheel : wheels) {
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel3();
            }
        });
        setPicker(null, null, null);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheel1, options1Items, 0);
        refreshWheel2();
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    private void refreshWheel2() {
        if (options2Items != null) {
            fill(wheel2, at(options2Items, index1()), wheel2.getValue());
        }
        refreshWheel3();
    }

    private void refreshWheel3() {
        if (options3Items != null) {
            fill(wheel3, at(at(options3Items, index1()), index2()), wheel3.getValue());
        }
    }

    private int index1() {
        return clamp(wheel1.getValue(), options1Items);
    }

    private int index2() {
        return options2Items == null ? 0 : clamp(wheel2.getValue(), at(options2Items, index1()));
    }

    private int index3() {
        return options3Items == null ? 0 : clamp(wheel3.getValue(), at(at(options3Items, index1()), index2()));
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index1(), index2(), index3(), submitView);
        }
    }

    private void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            setRange(wheel, 0, 0, new String[]{""}, 0, false);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            // Labels come only from toString() here; the library first uses getPickerViewText()
            // for items that implement its IPickerViewData.
            labels[i] = item == null ? "" : item.toString();
        }
        setRange(wheel, 0, labels.length - 1, labels, selected, mPickerOptions.cyclic);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static int clamp(int value, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(value, list.size() - 1));
    }
}
