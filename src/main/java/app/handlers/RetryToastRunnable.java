/*
 * Shows the please_try_again string as a short toast, using the SubscriptionTask's activity as the
 * context and its splashActivity to look up the text.
 */
package app.handlers;

import android.widget.Toast;

import com.lipzeemoovi.pro.R;
import com.jalvovia.ui.SplashActivity;

public final class RetryToastRunnable implements Runnable {
    public final int mode;
    public final SplashActivity.SubscriptionTask holder;

    public RetryToastRunnable(SplashActivity.SubscriptionTask holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Both branches run the same code, so the mode value does not change what is shown.
        switch (this.mode) {
            case 0:
                SplashActivity.SubscriptionTask holder = this.holder;
                Toast.makeText(holder.activity, holder.splashActivity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                return;
            default:
                SplashActivity.SubscriptionTask holder2 = this.holder;
                Toast.makeText(holder2.activity, holder2.splashActivity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
