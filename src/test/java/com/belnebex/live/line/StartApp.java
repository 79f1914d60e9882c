/*
 * Starts MainActivity under Robolectric against ApiServer on the sample data, without a test base
 * class. It waits until the matches list has rows, lays the window out at 1080×1920 and prints the
 * texts of shown views in depth-first order.
 */
package com.belnebex.live.line;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.ApiServer;

/**
 * The README's start, not a test: runs the launcher under Robolectric against the API stand-in on
 * the sample data, lets the first requests finish and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run before the activity is set up: Picasso.get() needs the provider, which
        // Robolectric does not create.
        WithServer.installPicasso();
        ApiServer server = WithServer.start(WithServer.sample());
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // If no match row arrives within ten seconds, waitUntil fails with "timed out".
            WithServer.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rvMatches)).getAdapter().getItemCount() > 0);
            View screen = activity.getWindow().getDecorView();
            // Measuring and laying out gives the views the screen positions that print checks.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            System.out.println("---- " + activity.getClass().getSimpleName() + " ----");
            print(screen);
        } finally {
            // Stopped in finally so the base URL's port is freed, even when the wait fails.
            server.stop();
        }
    }

    private static void print(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A hidden view or one starting at or past the right or bottom edge is skipped along with
        // all its children. Views at negative positions are still printed.
        if (!view.isShown() || at[0] >= 1080 || at[1] >= 1920) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
