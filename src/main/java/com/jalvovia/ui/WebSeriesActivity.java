/*
 * Only a namespace for the empty Loader interface; it has no state or behaviour.
 */
package com.jalvovia.ui;

/**
 * Holds the loader type that WebSeriesActivityListener keeps.
 */
public final class WebSeriesActivity {
    public interface Loader {
    }
}
