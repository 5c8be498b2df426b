/*
 * Gets both the picked position and the option text shown for it.
 */
package com.elrara.apps.carcalc.calculate;

/**
 * 可选项选中事件
 */
interface OptionSelectListener {

    void onOptionSelected(int index, String item);
}
