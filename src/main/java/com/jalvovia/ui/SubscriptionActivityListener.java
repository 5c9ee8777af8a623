/*
 * Razorpay payment-result listener that keeps the SubsciptionActivity given to its constructor in
 * a public final field.
 */
package com.jalvovia.ui;

import com.razorpay.PaymentResultListener;

public final class SubscriptionActivityListener implements PaymentResultListener {
    public final SubsciptionActivity activity;

    public SubscriptionActivityListener(SubsciptionActivity subsciptionActivity) {
        this.activity = subsciptionActivity;
    }
}
