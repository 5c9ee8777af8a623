// Stand-in for the payment SDK's result listener: both results default to doing nothing.
package rb;

public interface a_2 {
    default void onPaymentSuccess(String paymentId) {
    }

    default void onPaymentError(int code, String description) {
    }
}
