/*
 * Drives the FAQ, clear-data and request screens through Robolectric, whose setup() runs create
 * through resume: FAQ rows open their screens, the two text screens begin with a Back label and
 * close on back, and each screen's resume toasts once without a network.
 */
package com.jalvovia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lipzeemoovi.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    @Test
    public void faqRowsOpenTheirScreensAndBackGoesBack() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        faq.findViewById(R.id.llcleardata).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // request row's launch.
        assertEquals(ClearActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
        faq.findViewById(R.id.llhowtorequest).performClick();
        assertEquals(RequestActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
        faq.findViewById(R.id.ivBack).performClick();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void clearAndRequestShowTheirTextAndGoBack() {
        for (Class<? extends Activity> screen : new Class[] {ClearActivity.class, RequestActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(TestSupport.texts(activity.findViewById(android.R.id.content)).startsWith("Back\n"));
            activity.findViewById(R.id.ivBack).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void eachChecksTheConnectionOnResume() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes each resume's access check toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {FAQActivity.class, ClearActivity.class, RequestActivity.class}) {
            Robolectric.buildActivity(screen).setup();
        }
        // Three screens, three resumes, three toasts: one per screen, none extra.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
