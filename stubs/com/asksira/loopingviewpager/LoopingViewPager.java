// Stand-in for LoopingViewPager: shows one page of an Adapter at a time; after the last page
// comes the first again.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class LoopingViewPager extends FrameLayout {
    private Adapter adapter;
    private int current;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = item % adapter.getCount();
        addView(adapter.getView(current, null, this));
    }
}
