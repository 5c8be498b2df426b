/*
 * Exposes a plain list to the wheel view, returning each entry cast to String by index and a fixed
 * maximum length of 20.
 */
package com.elrara.apps.carcalc.picker.adapter;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

import java.util.List;

public class PickerWheelAdapter implements WheelAdapter {

    private List items;

    public PickerWheelAdapter(List items) {
        this.items = items;
    }


    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        String item = null;
        // An index outside 0 to size minus 1 yields null instead of throwing; an in-range element
        // that is not a String will fail the cast.
        if (index >= 0 && index < items.size()) {
            item = (String) items.get(index);
        }
        return item;
    }

    @Override
    public int getMaximumLength() {
        return 20;
    }
}
