package com.jalvovia.ui;

/**
 * Only keeps the activity passed in and declares no methods of its own.
 */
public final class SubscriptionActivityListener implements rb.a_2 {
    public final SubsciptionActivity activity;

    public SubscriptionActivityListener(SubsciptionActivity subsciptionActivity) {
        this.activity = subsciptionActivity;
    }
}
