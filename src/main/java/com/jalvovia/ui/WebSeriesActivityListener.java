/*
 * Implements r_2.b_2 and keeps the WebSeriesActivity.Loader passed to its constructor in a public
 * final field.
 */
package com.jalvovia.ui;

import ib.r_2;

public final class WebSeriesActivityListener implements r_2.b_2 {
    public final WebSeriesActivity.Loader listener;

    public WebSeriesActivityListener(WebSeriesActivity.Loader loader) {
        this.listener = loader;
    }
}
