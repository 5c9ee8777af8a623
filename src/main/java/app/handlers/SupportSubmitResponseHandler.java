/*
 * Handles the server reply to the support form posted by HelpSupportClickListener and closes the
 * progress dialog shown there. A JSON object whose "code" reads "1", ignoring case, opens the
 * activity's success dialog. Otherwise its "message" is toasted, or "Try again or later" when it
 * has none. Each failure callback runs the library default and then closes the dialog; an array
 * reply only closes it.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jalvovia.ui.HelpandSupportActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SupportSubmitResponseHandler extends JsonHttpResponseHandler {
    public final HelpandSupportActivity activity;
    public final ProgressDialog progressDialog;

    public SupportSubmitResponseHandler(HelpandSupportActivity helpandSupportActivity, ProgressDialog progressDialog) {
        this.activity = helpandSupportActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        super.onFailure(i, headerArr, str, th);
        this.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, Throwable th, JSONArray response) {
        super.onFailure(i, headerArr, th, response);
        this.progressDialog.dismiss();
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, Throwable th, JSONObject response) {
        super.onFailure(i, headerArr, th, response);
        this.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, JSONArray response) {
        this.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, JSONObject response) {
        // getString turns a numeric code into text, so both {"code":1} and {"code":"1"} succeed.
        // Any exception here is printed and closes the dialog. The dismiss after the catch then
        // runs on every path.
        try {
            if (response.has("code") && response.getString("code").equalsIgnoreCase("1")) {
                this.activity.showSuccessDialog();
            } else if (response.has("message")) {
                Toast.makeText(this.activity.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity.activity, "Try again or later", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        this.progressDialog.dismiss();
    }
}
