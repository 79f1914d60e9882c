/*
 * Robolectric tests that start the launcher against the test server and check Home's two pages.
 * Each page loads asynchronously, so launch waits for both lists to fill before any assertion. The
 * tests cover row contents, taps that start MatchDetail, the text shown for each match status, an
 * empty day and the offline error panel.
 */
package com.belnebex.live.line;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.activities.MainActivity;
import com.belnebex.live.line.activities.MatchDetail;
import com.belnebex.live.line.fragments.home.Schedule;
import com.belnebex.live.line.fragments.home.TodayMatch;
import com.belnebex.live.line.models.Schedule.ScheduleData;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher and Home's two tabs: today's matches and the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithServer {

    /**
     * Set by launch or directly by a test; every fragment lookup reads from it.
     */
    private MainActivity activity;

    /**
     * Home's pages live in its child fragment manager, so the search starts from the fragment in
     * flMain. The exact class comparison keeps Schedule, a TodayMatch subclass, from matching a
     * search for TodayMatch.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(R.id.flMain)
                .getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /**
     * Both lists are looked up before the wait. Each page fetches on its own, so waiting on only
     * one could leave the other still empty.
     */
    private RecyclerView[] launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView today = page(TodayMatch.class).findViewById(R.id.rvMatches);
        RecyclerView schedule = page(Schedule.class).findViewById(R.id.rvMatches);
        waitUntil(() -> today.getAdapter().getItemCount() > 0 && schedule.getAdapter().getItemCount() > 0);
        return new RecyclerView[]{today, schedule};
    }

    @Test
    public void launcherShowsTodayAndScheduleTabs() throws IOException {
        RecyclerView[] pages = launch();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // Tab titles are checked in order as the user sees them, with today's matches first.
        assertEquals("Today's Match", tabs.getTabAt(0).getText());
        assertEquals("Match Schedule", tabs.getTabAt(1).getText());

        // The test data puts three matches on today's date and five in the whole schedule.
        assertEquals(3, pages[0].getAdapter().getItemCount());
        assertEquals("Karachi Kings", text(row(pages[0], 0), R.id.tvTeam1));
        assertEquals(5, pages[1].getAdapter().getItemCount());
        // Schedule rows show the short team name where today's cards show the full name.
        assertEquals("LHQ", text(row(pages[1], 0), R.id.tvTeam1));
        assertEquals("Multan Cricket Stadium", text(row(pages[1], 0), R.id.tvVenue));

        refusedRefresh(page(TodayMatch.class), pages[0], (TodayMatch) fragment(TodayMatch.class), "matches", "Something Went Wrong");
    }

    @Test
    public void tapOnRowOpensThatMatch() {
        RecyclerView[] pages = launch();
        // Row 1 of today's list is match 2. The extra must be that ScheduleData, under the key
        // "name" that TodayMatch.onMatchClicked uses.
        row(pages[0], 1).performClick();
        Intent intent = nextStarted();
        assertEquals(MatchDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", ((ScheduleData) intent.getSerializableExtra("name")).getId());

        // On the schedule page the tap goes to the inner view llMatch rather than the row itself;
        // row 4 is match 5.
        row(pages[1], 4).findViewById(R.id.llMatch).performClick();
        intent = nextStarted();
        assertEquals("5", ((ScheduleData) intent.getSerializableExtra("name")).getId());
    }

    @Test
    public void eachStatusGivesItsText() {
        RecyclerView[] pages = launch();
        // sample() carries today's date as text, so the expected text for the pending card is
        // built from LocalDate.now() in the same yyyy-MM-dd form.
        String today = LocalDate.now().toString();
        View ended = row(pages[0], 0), live = row(pages[0], 1), pending = row(pages[0], 2);
        assertEquals("Match End", text(ended, R.id.tvStatus));
        assertEquals("Karachi Kings won by 18 runs", text(ended, R.id.tvMatchTime));
        assertEquals("Live", text(live, R.id.tvStatus));
        assertEquals("Isalambad United won the toss and chose to bat", text(live, R.id.tvMatchTime));
        assertEquals("Starting Soon", text(pending, R.id.tvStatus));
        assertEquals(today + " - 22:30", text(pending, R.id.tvMatchStatus));
        // A pending card shows its date and time in tvMatchStatus and hides tvMatchTime.
        assertEquals(View.GONE, pending.findViewById(R.id.tvMatchTime).getVisibility());

        assertEquals("Isalambad United won by 5 wickets", text(row(pages[1], 0), R.id.tvMatchTime));
        assertEquals("Isalambad United won the toss and chose to bat", text(row(pages[1], 2), R.id.tvMatchTime));
        // On the schedule page, a pending match puts its date and time in tvMatchTime instead.
        assertEquals("2026-12-20 - 19:00", text(row(pages[1], 4), R.id.tvMatchTime));

        // A row of an ended match recycled for the live one shows the live circle again.
        RecyclerView.Adapter adapter = pages[1].getAdapter();
        // Creating one holder with view type 0 and binding it to row 0 and then row 2 reproduces
        // view reuse without any scrolling. The second bind must show the status view again.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(pages[1], 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.llStatus).getVisibility());
    }

    @Test
    public void noMatchTodaySaysSo() throws Exception {
        // The default server is swapped for one whose data has today's date replaced. Today's
        // request then returns a true status with an empty list, which is the only path to "No
        // Matches Today".
        server.stop();
        server = start(sample().replace(LocalDate.now().toString(), "2026-12-11"));
        activity = Robolectric.setupActivity(MainActivity.class);
        View page = page(TodayMatch.class);
        // The test waits on the error panel, because no row will ever appear.
        waitUntil(() -> page.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
        assertEquals("No Matches Today", text(page, R.id.tvError));
    }

    @Test
    public void offlineShowsErrorPanel() {
        // With no active network, Util.isConnectingToInternet returns false, so TodayMatch shows
        // the panel before sending any request and the test needs no wait.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(MainActivity.class);
        View page = page(TodayMatch.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llError).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rvMatches).getVisibility());
        assertEquals("No Internet Connection", text(page, R.id.tvError));
    }
}
