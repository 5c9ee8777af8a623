/*
 * Holds the home activity and the clicked tab until the ad closes, then maps the tab's id to a
 * screen and starts it on top of the home, which stays open for back.
 */
package tabs;

import android.content.Intent;
import android.view.View;

import app.config.AdState;

import com.jalvovia.ui.FAQActivity;
import com.jalvovia.ui.HelpandSupportActivity;
import com.jalvovia.ui.MainActivity;
import com.jalvovia.ui.ReviewActivity;
import com.jalvovia.ui.SubsciptionActivity;
import com.lipzeemoovi.pro.R;

/**
 * Opens the screen of the home tab that was clicked, once the ad is done.
 */
public final class TabClickListener implements AdState.Listener {
    public final MainActivity activity;
    public final View view;

    public TabClickListener(MainActivity mainActivity, View view) {
        this.activity = mainActivity;
        this.view = view;
    }

    @Override
    public final void onAdClosed() {
        Class<?> screen;
        if (view.getId() == R.id.tabFaq) {
            screen = FAQActivity.class;
        } else if (view.getId() == R.id.tabHelp) {
            screen = HelpandSupportActivity.class;
        } else if (view.getId() == R.id.tabSubscription) {
            screen = SubsciptionActivity.class;
        } else {
            screen = ReviewActivity.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
