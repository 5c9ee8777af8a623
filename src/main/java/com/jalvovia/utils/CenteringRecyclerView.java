/*
 * Adds nothing to RecyclerView; with only the (Context, AttributeSet) constructor it can be
 * inflated from a layout but not built with a Context alone.
 */
package com.jalvovia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's category row.
 */
public class CenteringRecyclerView extends RecyclerView {
    public CenteringRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
