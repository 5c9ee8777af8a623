/*
 * Covers the splash flow, which loads the configuration and routes by network country, and the
 * subscription flow from plan list through contact form and order post to payment. splash() builds
 * the activity, sets the country on the TelephonyManager shadow and presses Continue on the sheet,
 * so the country has to be set before that click. Server values end up in static AppConfig fields.
 * planSheet() clicks the second plan. The contact form is reached through the static
 * AdState.dialog, not through the latest dialog.
 */
package com.jalvovia.ui;

import static com.jalvovia.ui.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import app.config.AdState;
import app.config.AppConfig;

import billing.Checkout;

import com.lipzeemoovi.pro.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashSubscriptionTest {
    private static SplashActivity splash(String country) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Set after setup but before Continue; the routing below works only if the country is read
        // when Continue is pressed.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
        activity.sheet.findViewById(R.id.btnContinue).performClick();
        // The sheet must close immediately on Continue, before any server answer arrives.
        assertFalse(activity.sheet.isShowing());
        return activity;
    }

    @Test
    public void continueLoadsTheConfigAndOpensTheScreenForTheCountry() throws Exception {
        AppServer server = TestSupport.server();
        // Config values the server returns; the assertions below check that they reach AppConfig.
        server.paymentKey = "key_1";
        server.adsEnabled = true;
        SplashActivity india = splash("in");
        // Waiting on isFinishing means the next screen's intent is already queued when it is read.
        waitFor(india::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(india).getNextStartedActivity().getComponent().getClassName());
        assertEquals("key_1", AppConfig.getInstance().paymentKey);
        assertTrue(AppConfig.enabled);

        // Country "in" above must open MainActivity, while "de" here must open DefaultActivity.
        SplashActivity elsewhere = splash("de");
        waitFor(elsewhere::isFinishing);
        assertEquals(DefaultActivity.class.getName(), shadowOf(elsewhere).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedConfigRequestSaysTryAgainAndShowsTheSheet() throws Exception {
        // Stopping the shared server makes the config request fail; nulling the field lets a later
        // server() call start a new one.
        TestSupport.server().stop();
        TestSupport.server = null;
        SplashActivity activity = splash("in");
        // On failure the sheet reappears instead of the flow moving on, and the activity stays
        // open.
        waitFor(activity.sheet::isShowing);
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static SubsciptionActivity planSheet() {
        SubsciptionActivity activity = Robolectric.buildActivity(SubsciptionActivity.class).setup().get();
        ListView plans = (ListView) activity.findViewById(R.id.lvPlans);
        // Position and id 1 pick the second row, which the tests expect to be the yearly plan at
        // Rs 799.
        plans.performItemClick(null, 1, 1);
        return activity;
    }

    @Test
    public void aPlanShowsItsSheetAndCloseHidesIt() {
        SubsciptionActivity activity = planSheet();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Yearly plan", activity.selectedProduct.getProductName());
        // sheetShowing must follow the dialog both ways: true on opening, false after ivClose.
        assertTrue(activity.sheetShowing);
        assertTrue(sheet.isShowing());
        // contains, not equals, because the sheet shows other texts besides this pair.
        assertTrue(TestSupport.texts(sheet.getWindow().getDecorView()).contains("Yearly plan - Rs 799\nBuy\n"));

        sheet.findViewById(R.id.ivClose).performClick();
        assertFalse(activity.sheetShowing);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void contactFormChecksSavesPostsTheOrderAndOpensThePayment() throws Exception {
        TestSupport.server();
        TestSupport.setDeviceId("device-2");
        AppConfig.getInstance().paymentKey = "key_2";
        SubsciptionActivity activity = planSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuy).performClick();
        Dialog form = AdState.dialog;
        assertTrue(form.isShowing());
        // toasts[i] is expected after filling fills[i] (name, mobile, email), so the checks run
        // mobile, then name, then email presence, then email format. For example, row 2 has only a
        // mobile and must fail on the name.
        String[] toasts = {"Please enter your mobile number", "Please enter your name", "Please enter your email address",
                "Please enter valid email address"};
        String[][] fills = {{"", "", ""}, {"", "+919812345678", ""}, {"Ravi", "+919812345678", ""}, {"Ravi", "+919812345678", "ravi@"}};
        for (int i = 0; i < toasts.length; i++) {
            fill(form, fills[i]);
            form.findViewById(R.id.btnSubmit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        fill(form, new String[] {"Ravi", "+919812345678", "ravi@example.com"});
        form.findViewById(R.id.btnSubmit).performClick();
        assertFalse(form.isShowing());
        // The mobile is saved without its leading "+91", leaving ten digits.
        assertEquals("9812345678", activity.prefs.prefs.getString("userMobile", null));
        // lastOptions is set only once payment opens, which follows the order post, so waiting on
        // it also covers the request.
        waitFor(() -> Checkout.lastOptions != null);
        Map<String, String> order = TestSupport.server.received("subscription").get(0);
        // The amount is sent to the server as the string "799" and passed to Checkout as the
        // integer 799.
        assertEquals("799", order.get("amount"));
        assertEquals("key_2", order.get("payment_key"));
        assertEquals("Ravi", order.get("name"));
        assertEquals(799, Checkout.lastOptions.getInt("amount"));
        // The last toast must report that the payment was not completed.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Index 0 is the name, 1 the mobile and 2 the email; each field is overwritten, so an empty
     * string clears what the previous row typed.
     */
    private static void fill(Dialog form, String[] nameMobileEmail) {
        ((EditText) form.findViewById(R.id.edtName)).setText(nameMobileEmail[0]);
        ((EditText) form.findViewById(R.id.edtMobile)).setText(nameMobileEmail[1]);
        ((EditText) form.findViewById(R.id.edtEmail)).setText(nameMobileEmail[2]);
    }
}
