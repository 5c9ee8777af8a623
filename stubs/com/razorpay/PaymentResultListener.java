// Stand-in for Razorpay's payment result listener: both results default to doing nothing.
package com.razorpay;

public interface PaymentResultListener {
    default void onPaymentSuccess(String paymentId) {
    }

    default void onPaymentError(int code, String description) {
    }
}
