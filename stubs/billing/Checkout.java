// Stand-in for the payment SDK's checkout. No payment can be made here: it answers "not paid",
// unless a test has called answerPaid(true).
package billing;

import android.app.Activity;
import android.widget.Toast;

import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public class Checkout {
    private static boolean paid;
    /**
     * The options of the last checkout opened.
     */
    public static JSONObject lastOptions;

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void open(Activity activity, String key, JSONObject options, PaymentResultListener listener) {
        lastOptions = options;
        if (paid) {
            listener.onPaymentSuccess("pay_" + System.currentTimeMillis());
        } else {
            Toast.makeText(activity, "Payment not completed", Toast.LENGTH_SHORT).show();
            listener.onPaymentError(0, "not paid");
        }
    }
}
