/*
 * Robolectric tests drive the app's screens against the API server that WithServer starts for each
 * test on the sample data. Each list check waits until the list fills or the error panel shows,
 * lays out rows to read their texts, and pops the started intents in launch order. Most list tests
 * end with refusedRefresh, which restarts the server with one table nulled. The stadiums test also
 * restarts the server itself with changed data, or leaves it stopped.
 */
package com.belnebex.live.line;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.activities.MainActivity;
import com.belnebex.live.line.activities.PointsTable;
import com.belnebex.live.line.activities.Stadiums;
import com.belnebex.live.line.activities.TeamPlayers;
import com.belnebex.live.line.activities.TempMain;
import com.belnebex.live.line.fragments.Teams;
import com.belnebex.live.line.models.Teams.TeamsData;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Teams and players, the Stats menu, the points table, the stadiums and TempMain.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends WithServer {

    /**
     * Returns on either outcome, rows or error panel, so the caller's asserts decide which was
     * expected. If neither shows within waitUntil's ten seconds, the test fails with "timed out".
     */
    private static RecyclerView loaded(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0 || screen.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
        return rv;
    }

    /**
     * Idling the main looper lets the tab's fragment change run, so the caller can find that tab's
     * views straight away.
     */
    private static MainActivity tab(int item) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).setSelectedItemId(item);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void teamTapOpensItsPlayersWithTeamColour() throws IOException {
        // The TeamPlayers screen at the end is built from the intent that this list's click
        // starts, so the extra it checks is the one the app really sends.
        MainActivity activity = tab(R.id.navTeams);
        RecyclerView teams = loaded(activity, R.id.rvTeams);
        assertEquals(6, teams.getAdapter().getItemCount());
        // Position 5 is the sixth and last of the six rows, and the intent below gives it id "6".
        View karachi = row(teams, 5);
        assertEquals("Karachi Kings", text(karachi, R.id.tvTeamName));
        karachi.performClick();
        Intent intent = nextStarted();
        assertEquals("6", ((TeamsData) intent.getSerializableExtra("name")).getId());

        // Building with the captured intent gives TeamPlayers the same TeamsData extra the app
        // passed, which sets its title and toolbar colour.
        TeamPlayers screen = Robolectric.buildActivity(TeamPlayers.class, intent).setup().get();
        RecyclerView players = loaded(screen, R.id.rvTeamPlayer);
        Toolbar toolbar = screen.findViewById(R.id.tbTeam);
        assertEquals("Karachi Kings", toolbar.getTitle());
        assertEquals(screen.getColor(R.color.karachi), ((ColorDrawable) toolbar.getBackground()).getColor());

        assertEquals(4, players.getAdapter().getItemCount());
        assertEquals("Sadiq", text(row(players, 0), R.id.tvLast));
        assertEquals("Captain", text(row(players, 0), R.id.tvRole));
        assertEquals("Wicket Keeper", text(row(players, 1), R.id.tvRole));
        // Players with no special role show an empty role text, not a placeholder.
        assertEquals("", text(row(players, 2), R.id.tvRole));
        assertEquals("All Rounder", text(row(players, 3), R.id.tvType));
        assertEquals("", text(row(players, 3), R.id.tvRole));

        // Each call restarts the server from the full sample with only its own table nulled. The
        // second call therefore brings the players table back while it removes teams.
        refusedRefresh(screen.getWindow().getDecorView(), players, screen, "players", "Something Went Wrong");
        // The Teams fragment in flMain is the refresh listener here, not the activity.
        refusedRefresh(activity.getWindow().getDecorView(), teams,
                (Teams) activity.getSupportFragmentManager().findFragmentById(R.id.flMain), "teams", "Something Went Wrong");
    }

    @Test
    public void pointsTableRanksRows() throws IOException {
        PointsTable screen = Robolectric.setupActivity(PointsTable.class);
        RecyclerView points = loaded(screen, R.id.rvPoint);
        assertEquals(6, points.getAdapter().getItemCount());
        // The index text carries a leading space, so " 1" and not "1" must match.
        assertEquals(" 1", text(row(points, 0), R.id.tvIndex));
        assertEquals("Karachi Kings", text(row(points, 0), R.id.tvTeamName));
        assertEquals(" 2", text(row(points, 1), R.id.tvIndex));
        assertEquals("+0.405", text(row(points, 1), R.id.rvNRR));

        refusedRefresh(screen.getWindow().getDecorView(), points, screen, "points", "Points Data Not Available");
    }

    @Test
    public void stadiumsListedOrExplained() throws IOException {
        // Stopped first because start binds the same port, taken from the app's base URL.
        server.stop();
        // Gives the Gaddafi entry an empty image, so that row must still show its name and
        // capacity.
        server = start(sample().replace("{\"name\": \"Gaddafi", "{\"image\": \"\", \"name\": \"Gaddafi"));
        Stadiums screen = Robolectric.setupActivity(Stadiums.class);
        RecyclerView stadiums = loaded(screen, R.id.rvStadiums);
        assertEquals(4, stadiums.getAdapter().getItemCount());
        assertEquals("Gaddafi Stadium, Lahore", text(row(stadiums, 1), R.id.tvName));
        assertEquals("27,000", text(row(stadiums, 1), R.id.tvCapacity));
        refusedRefresh(screen.getWindow().getDecorView(), stadiums, screen, "stadiums", "Something Went Wrong");

        server.stop();
        // (?s) lets the lazy match run over line breaks, up to the first ']', so the stadiums
        // array becomes empty. An empty list brings the error panel with its own message.
        server = start(sample().replaceAll("(?s)\"stadiums\": \\[.*?]", "\"stadiums\": []"));
        Stadiums empty = Robolectric.setupActivity(Stadiums.class);
        loaded(empty, R.id.rvStadiums);
        assertEquals("Couldn't Fetch Stadiums", text(empty.getWindow().getDecorView(), R.id.tvError));

        // With no server listening, the request itself fails, which the screen reports differently
        // from a false status.
        server.stop();
        Stadiums unreachable = Robolectric.setupActivity(Stadiums.class);
        loaded(unreachable, R.id.rvStadiums);
        assertEquals("Server Not Responding", text(unreachable.getWindow().getDecorView(), R.id.tvError));
    }

    @Test
    public void statsMenuRunsEachEntry() {
        MainActivity activity = tab(R.id.navStats);
        activity.findViewById(R.id.llStats).performClick();
        // nextStarted pops intents in order, so each click must be checked before the next one.
        assertEquals(PointsTable.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.llStadiums).performClick();
        assertEquals(Stadiums.class.getName(), nextStarted().getComponent().getClassName());

        activity.findViewById(R.id.llSetting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Coming Soon", shadowOf(dialog).getTitle());
        assertEquals("App Setting will be available soon", shadowOf(dialog).getMessage());

        String store = "https://play.google.com/store/apps/details?id=com.belnebex.live.line";
        activity.findViewById(R.id.llShare).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        activity.findViewById(R.id.llRate).performClick();
        assertEquals(store, nextStarted().getDataString());

        // The static flag is read when an ad is loaded, so the new activity from tab() is needed.
        // The stub's ad closes as soon as it is shown, and the Stadiums intent is expected after
        // it closes.
        InterstitialAd.fill = true;
        try {
            tab(R.id.navStats).findViewById(R.id.llStadiums).performClick();
        } finally {
            // Reset in finally because the static flag would otherwise stay set for later tests.
            InterstitialAd.fill = false;
        }
        assertEquals(Stadiums.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tempMainListsItsFixtures() {
        // No wait is used: the schedule is already in the list once setup returns, without the
        // server.
        RecyclerView fixtures = Robolectric.setupActivity(TempMain.class).findViewById(R.id.rvSchedule);
        assertEquals(55, fixtures.getAdapter().getItemCount());
        assertEquals("MI", text(row(fixtures, 0), R.id.tvTeam1));
        assertEquals("19-SEP-2020 - 07:00 PM", text(row(fixtures, 0), R.id.tvMatchTime));
    }
}
