/*
 * Ends a request for SubsciptionActivity. Each of the six overridden callbacks (three failure,
 * three success, for string, array and object replies) first runs the JsonHttpResponseHandler
 * default. It then calls onRequestFinished with the activity's activity field. The reply body is
 * never read here.
 */
package app.handlers;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jalvovia.ui.SubsciptionActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscriptionResponseHandler extends JsonHttpResponseHandler {
    public final SubsciptionActivity activity;

    public SubscriptionResponseHandler(SubsciptionActivity subsciptionActivity) {
        this.activity = subsciptionActivity;
    }

    /**
     * Failure and success end the same way, so onRequestFinished gets no sign of which one
     * happened.
     */
    @Override
    public final void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        super.onFailure(i, headerArr, str, th);
        this.activity.onRequestFinished(this.activity.activity);
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, Throwable th, JSONArray response) {
        super.onFailure(i, headerArr, th, response);
        this.activity.onRequestFinished(this.activity.activity);
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, Throwable th, JSONObject response) {
        super.onFailure(i, headerArr, th, response);
        this.activity.onRequestFinished(this.activity.activity);
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, String str) {
        super.onSuccess(i, headerArr, str);
        this.activity.onRequestFinished(this.activity.activity);
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, JSONArray response) {
        super.onSuccess(i, headerArr, response);
        this.activity.onRequestFinished(this.activity.activity);
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, JSONObject response) {
        super.onSuccess(i, headerArr, response);
        this.activity.onRequestFinished(this.activity.activity);
    }
}
