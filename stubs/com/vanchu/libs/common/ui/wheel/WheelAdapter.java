// Stand-in for the vanchu common library's WheelAdapter, written from its callers in this project.
package com.vanchu.libs.common.ui.wheel;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
