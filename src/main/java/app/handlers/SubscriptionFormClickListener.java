/*
 * Validates the contact form shown before a purchase in SubsciptionActivity, then starts payment.
 * It hides the keyboard, strips a country prefix from the mobile number, and checks name, mobile
 * and email in turn, with a toast for the first problem. On success it closes AdState.dialog and
 * saves the three values to the activity's preferences. It then calls startPayment with the
 * configured payment key and the selected product's price, type and name.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvovia.ui.SubsciptionActivity;

import app.config.AdState;
import app.config.AppConfig;
import common.PrefsHolder;

public final class SubscriptionFormClickListener implements View.OnClickListener {
    public final Activity context;
    public final EditText mobileField;
    public final EditText nameField;
    public final EditText emailField;
    public final SubsciptionActivity activity;

    public SubscriptionFormClickListener(SubsciptionActivity subsciptionActivity, Activity activity, EditText editText, EditText editText2, EditText editText3) {
        this.activity = subsciptionActivity;
        this.context = activity;
        this.mobileField = editText;
        this.nameField = editText2;
        this.emailField = editText3;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        String mobile = mobileField.getText().toString();
        // Only numbers of 12 or more characters are stripped: "+919876543210" and "919876543210"
        // both become "9876543210", while "9876543210" is left alone.
        if (mobile.length() >= 12) {
            if (mobile.startsWith("+91")) {
                mobile = mobile.substring(3);
            } else if (mobile.startsWith("91")) {
                mobile = mobile.substring(2);
            }
        }
        // This runs before the name check, so an empty mobile number is reported even when the
        // name is empty too. A mobile number made only of spaces passes here and is caught by the
        // trimmed check below.
        if (mobile.equals("")) {
            Toast.makeText(activity.activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (nameField.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this.context, "Please enter your name", Toast.LENGTH_SHORT).show();
        } else if (mobileField.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this.context, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (this.emailField.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this.context, "Please enter your email address", Toast.LENGTH_SHORT).show();
        } else if (!AppConfig.isValidEmail(this.emailField.getText().toString().trim())) {
            Toast.makeText(this.context, "Please enter valid email address", Toast.LENGTH_SHORT).show();
        } else {
            AdState.dialog.dismiss();
            PrefsHolder prefsHolder = activity.prefs;
            // The stored mobile is the stripped, trimmed number rather than the raw field text.
            // apply() writes in the background.
            prefsHolder.editor.putString("userName", nameField.getText().toString().trim()).putString("userMobile", mobile.trim()).putString("userEmail", this.emailField.getText().toString().trim()).apply();
            SubsciptionActivity.startPayment(activity, AppConfig.getInstance().paymentKey, String.valueOf(activity.selectedProduct.getPrice()), activity.selectedProduct.getType(), activity.selectedProduct.getProductName());
        }
    }
}
