/*
 * Handles the server reply to a review upload for ReviewActivity and closes the progress dialog
 * that the caller showed. A JSON object whose "code" reads "1", ignoring case, opens the
 * activity's submit dialog. Otherwise the server's "message" is toasted, or "Try again or later"
 * when the object has none. Each failure callback runs the library default and then closes the
 * dialog; an array reply only closes it.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jalvovia.ui.ReviewActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReviewResponseHandler extends JsonHttpResponseHandler {
    public final ReviewActivity activity;
    public final ProgressDialog progressDialog;

    public ReviewResponseHandler(ReviewActivity reviewActivity, ProgressDialog progressDialog) {
        this.activity = reviewActivity;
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
        try {
            // getString turns a numeric value into text, so both {"code":1} and {"code":"1"} count
            // as success.
            if (response.has("code") && response.getString("code").equalsIgnoreCase("1")) {
                ReviewActivity activity = this.activity;
                activity.showSubmitDialog();
            } else if (response.has("message")) {
                Toast.makeText(this.activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Try again or later", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        this.progressDialog.dismiss();
    }
}
