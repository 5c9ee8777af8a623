/*
 * selectedProduct is the state every step shares: set by the list click, shown in the plan sheet
 * and read again when the payment opens. Contact details travel through the "user" preferences
 * (userName, userMobile, userEmail), which both the order post and the payment options read back,
 * and the payment key comes from AppConfig, filled by the splash screen's config load.
 */
package com.jalvovia.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AdState;
import app.config.AppConfig;
import app.handlers.AppBaseActivity;
import app.handlers.BottomSheetClickListener;
import app.handlers.DismissDialogClickListener;
import app.handlers.SubscriptionFormClickListener;
import app.handlers.SubscriptionResponseHandler;

import billing.Checkout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jalvovia.ui.viewmodel.Plan;
import com.lipzeemoovi.pro.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import common.PrefsHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plans of assets/plans.json. A plan's sheet leads to the contact form; its submit posts the
 * order to the server, then opens the payment.
 */
public class SubsciptionActivity extends AppBaseActivity {
    public SubsciptionActivity activity;
    public PrefsHolder prefs;
    public Plan selectedProduct;
    public boolean sheetShowing;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_subscription);
        this.activity = this;
        this.prefs = new PrefsHolder(this);
        // Gson fills Plan by field name, so each entry in plans.json needs price, type and
        // productName keys; a missing key leaves 0 or null.
        final Plan[] plans = new Gson().fromJson(AppConfig.getInstance().loadJson("plans.json", this), Plan[].class);
        ListView planList = findViewById(R.id.lvPlans);
        // simple_list_item_1 shows each Plan by its toString, e.g. "Gold - Rs 199".
        planList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, plans));
        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The position indexes the same plans array the adapter shows, so the two stay in
                // step.
                selectedProduct = plans[i];
                showPlanSheet();
            }
        });
    }

    public final void showPlanSheet() {
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.bottom_sheet_plan);
        ((TextView) sheet.findViewById(R.id.tvPlan)).setText(selectedProduct.toString());
        sheet.findViewById(R.id.ivClose).setOnClickListener(new BottomSheetClickListener(this, sheet, 1));
        sheet.findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cleared before dismissing so the flag matches the sheet once it is gone.
                sheetShowing = false;
                sheet.dismiss();
                showContactForm();
            }
        });
        sheet.show();
        // Set after show(); the buy button clears it again.
        sheetShowing = true;
    }

    public final void showContactForm() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_contact);
        EditText name = dialog.findViewById(R.id.edtName);
        EditText mobile = dialog.findViewById(R.id.edtMobile);
        EditText email = dialog.findViewById(R.id.edtEmail);
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogClickListener());
        // The listener takes the fields in the order mobile, name, email, unlike the order they
        // are looked up above.
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new SubscriptionFormClickListener(this, this, mobile, name, email));
        // Stored in the static AdState.dialog so code outside this method can reach the open form.
        AdState.dialog = dialog;
        dialog.show();
    }

    /**
     * Posts the order, with the user's saved details, to the server.
     */
    public static void startPayment(SubsciptionActivity activity, String key, String price, String type, String productName) {
        RequestParams params = new RequestParams();
        params.put("payment_key", key);
        params.put("amount", price);
        params.put("type", type);
        params.put("product_name", productName);
        // Empty strings are sent when the details were never saved to the "user" preferences.
        params.put("name", activity.prefs.prefs.getString("userName", ""));
        params.put("mobile", activity.prefs.prefs.getString("userMobile", ""));
        params.put("email", activity.prefs.prefs.getString("userEmail", ""));
        params.put("package_name", activity.getPackageName());
        params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
        // Posts asynchronously; startPayment returns at once and the reply goes to
        // SubscriptionResponseHandler.
        new AsyncHttpClient().post(activity.getString(R.string.server_url) + "subscription", params, new SubscriptionResponseHandler(activity));
    }

    /**
     * Opens the payment for the selected plan.
     */
    public final void onRequestFinished(SubsciptionActivity subsciptionActivity) {
        JSONObject options = new JSONObject();
        try {
            options.put("description", selectedProduct.getProductName());
            // The plan's int price goes in as is, with no unit conversion.
            options.put("amount", selectedProduct.getPrice());
            options.put("email", prefs.prefs.getString("userEmail", ""));
            options.put("contact", prefs.prefs.getString("userMobile", ""));
        } catch (JSONException e) {
            // With literal keys and String or int values these puts don't throw; a failure would
            // only log, and Checkout would still open with what was added.
            e.printStackTrace();
        }
        // The key is the one the splash screen's config load stored in AppConfig.
        Checkout.open(subsciptionActivity, AppConfig.getInstance().paymentKey, options, new SubscriptionActivityListener(this));
    }
}
