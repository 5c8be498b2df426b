/*
 * Draws an image as a cursor whose width is the screen width divided by a cursor count read from
 * XML. The width is computed once in the constructor and forced onto the layout parameters after
 * every measure pass.
 */
package com.elrara.apps.carcalc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrara.apps.carcalc.R;
import com.vanchu.libs.common.util.ScreenUtil;

public class SlidingCursorImageView extends ImageView {

    private int itemWidth = 0;// 屏宽 / cursorCount

    private int cursorCount = 1;

    /**
     * cursorCount comes from the slidingCursor count attribute and stays 1 when that
     * attribute is absent.
     */
    public SlidingCursorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.slidingCursor);
        if (array.hasValue(R.styleable.slidingCursor_count)) {
            // The default of 3 is never used because hasValue has already confirmed the attribute
            // is present.
            this.cursorCount = array.getInteger(R.styleable.slidingCursor_count, 3);
        }
        array.recycle();

        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        float width = 1.0f * screenWidth;
        // For a 1080 px screen and a count of 3 the width is 360; a fractional result is
        // truncated, so 1080 with 7 gives 154.
        this.itemWidth = (int) (width / cursorCount);

        setScaleType(ScaleType.FIT_XY);
    }

    public void updateWidth() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = itemWidth;
        setLayoutParams(params);
    }

    public int getCount() {
        return cursorCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is overwritten after measuring, so any width from XML is replaced by itemWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateWidth();
    }

}
