/*
 * Robolectric tests of the match screen. Each test opens MatchDetail with a ScheduleData taken
 * from the server's schedule, passed the same way a list tap passes it. The screen's requests are
 * asynchronous, so most tests wait on a visible outcome, such as the score panel, the error panel
 * or a vote share, before asserting. Some tests post votes straight through ApiService to change
 * the server's counts. Others cover closing the screen, going offline and reopening a match.
 */
package com.belnebex.live.line;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.activities.LiveStreaming;
import com.belnebex.live.line.activities.MatchDetail;
import com.belnebex.live.line.models.Schedule.ScheduleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match screen: live score, poll, prediction and the live streams.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest extends WithServer {

    /**
     * Runs getSchedule synchronously with execute, so the screen gets exactly what the server
     * sends; ids are compared as strings, for example "2".
     */
    private static ScheduleData match(String id) throws IOException {
        for (ScheduleData match : AppController.getApiService().getSchedule().execute().body().getData()) {
            if (match.getId().equals(id)) {
                return match;
            }
        }
        throw new AssertionError("no match " + id);
    }

    /**
     * setup drives create, start and resume, so the screen has already sent its first requests
     * when this returns. The controller is returned so a test can later pause and destroy the
     * screen.
     */
    private static ActivityController<MatchDetail> start(ScheduleData match) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetail.class).putExtra("name", match);
        return Robolectric.buildActivity(MatchDetail.class, intent).setup();
    }

    private static MatchDetail open(ScheduleData match) {
        return start(match).get();
    }

    /** Opens the match and waits for its score answer. */
    private static MatchDetail load(ScheduleData match) {
        MatchDetail screen = open(match);
        // Either panel ends the wait, so tests that expect an error (pending match, unknown id,
        // stopped server) can use load as well.
        waitUntil(() -> shown(screen, R.id.llMatchScore) || shown(screen, R.id.llError));
        return screen;
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the whole window through the decor view, then reuses the View-based text helper.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void liveMatchShowsScoresTossBatsmenAndBowler() throws IOException {
        // Match 2 is the live match in the test data, so the score panel, toss line, batsmen and
        // bowler are all filled.
        MatchDetail screen = load(match("2"));
        assertTrue(shown(screen, R.id.llMatchScore));
        assertEquals("Isalambad United vs Quetta Gladiator", text(screen, R.id.tvMatch));
        assertEquals("ISU", text(screen, R.id.tvTeam1Name));
        assertEquals("171/5", text(screen, R.id.tvTeam1Score));
        assertEquals("20.0", text(screen, R.id.tvTeam1Over));
        assertEquals("96/3", text(screen, R.id.tvTeam2Score));
        assertEquals("11.4", text(screen, R.id.tvTeam2Over));
        assertEquals("Isalambad United won the toss and chose to bat", text(screen, R.id.tvTarget));
        assertEquals("Asad Naeem", text(screen, R.id.tvBatsman1));
        assertEquals("48", text(screen, R.id.tvBatsman1Score));
        assertEquals("154.84", text(screen, R.id.tvBatsman1SR));
        assertEquals("Noman Ali", text(screen, R.id.tvBatsman2));
        assertEquals("113.33", text(screen, R.id.tvBatsman2SR));
        assertEquals("Sohail Khan", text(screen, R.id.tvBowler));
        assertEquals("2.4", text(screen, R.id.tvBowlerOver));
        assertEquals("21", text(screen, R.id.tvBowlerRun));
        assertEquals("1", text(screen, R.id.tvBowlerWk));
        // A live match keeps the stream button enabled.
        assertTrue(screen.findViewById(R.id.llLiveStreaming).isEnabled());
    }

    @Test
    public void endedMatchLocksButtonsAndShowsResult() throws IOException {
        // Opened without load. The stream button's state is checked before any wait, so it must
        // not depend on the score reply.
        MatchDetail screen = open(match("1"));
        assertFalse(screen.findViewById(R.id.llLiveStreaming).isEnabled());
        assertEquals("Live Stream Ended", text(screen, R.id.tvLiveStream));
        waitUntil(() -> shown(screen, R.id.llMatchScore));
        assertEquals("Karachi Kings won by 18 runs", text(screen, R.id.tvTarget));
        // Both team buttons are disabled and no prediction line shows, so an ended match takes no
        // vote.
        assertFalse(screen.findViewById(R.id.llTeam1).isEnabled());
        assertFalse(screen.findViewById(R.id.llTeam2).isEnabled());
        assertFalse(shown(screen, R.id.tvPredictor));
    }

    @Test
    public void pendingMatchIsNotStarted() throws IOException {
        // Match 3 is pending, so its score request ends in the error panel with the not-started
        // text instead of scores.
        MatchDetail screen = load(match("3"));
        assertTrue(shown(screen, R.id.llError));
        assertEquals("Match not started yet", text(screen, R.id.tvError));
    }

    @Test
    public void voteMarksTeamAndRefreshShowsShares() throws IOException {
        MatchDetail screen = load(match("2"));
        // Waiting for "0%" makes sure the shares have loaded before the tap, so the later refresh
        // starts from a known count.
        waitUntil(() -> text(screen, R.id.tvTeam1Perdict).equals("0%"));
        screen.findViewById(R.id.llTeam1).performClick();
        // The tapped team's progress bar hides when the vote request finishes, and only that
        // side's marker shows.
        waitUntil(() -> !shown(screen, R.id.pbTeam1));
        assertTrue(shown(screen, R.id.vPredict1));
        assertFalse(shown(screen, R.id.vPredict2));
        assertEquals("You have predicted Isalambad United", text(screen, R.id.tvPredictor));

        // Two server-side votes for team id 2 plus the tap's vote for team 1 make three votes
        // split 1 to 2, shown in whole percent as 33% and 67%.
        AppController.getApiService().postVote("2", "2").execute();
        AppController.getApiService().postVote("2", "2").execute();
        // onRefresh is called directly, as a pull would call it. The wait also requires the
        // spinner to be off, so the assertions see the finished refresh.
        screen.onRefresh();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srlMatchScore);
        waitUntil(() -> text(screen, R.id.tvTeam1Perdict).equals("33%") && !refresh.isRefreshing());
        assertEquals("67%", text(screen, R.id.tvTeam2Perdict));
        // After a vote, both team buttons stay disabled even across a refresh.
        assertFalse(screen.findViewById(R.id.llTeam1).isEnabled());
        assertFalse(screen.findViewById(R.id.llTeam2).isEnabled());
    }

    @Test
    public void closedScreenStopsPolling() throws Exception {
        // Uses the controller rather than load, because this test must destroy the screen itself.
        ActivityController<MatchDetail> controller = start(match("2"));
        MatchDetail screen = controller.get();
        waitUntil(() -> text(screen, R.id.tvTeam1Perdict).equals("0%"));
        // After destroy, a server-side vote changes the real share, so any request still running
        // would replace the 0%.
        controller.pause().stop().destroy();
        AppController.getApiService().postVote("2", "1").execute();
        // For 17 seconds the main looper is drained every 50 ms, so any callback posted to it
        // runs. The text staying at 0% shows that none of them updated the screen.
        long end = System.currentTimeMillis() + 17000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("0%", text(screen, R.id.tvTeam1Perdict));
    }

    @Test
    public void emptyTeamImageStillShowsScore() throws IOException {
        server.stop();
        // The test data is edited so the team with short name ISU gets an empty image field; the
        // score panel must still appear.
        server = start(sample().replace("\"short_name\": \"ISU\"", "\"short_name\": \"ISU\", \"image\": \"\""));
        MatchDetail screen = load(match("2"));
        assertTrue(shown(screen, R.id.llMatchScore));
    }

    @Test
    public void offlineScreenStaysOnMainThreadAndUndoesATap() throws Exception {
        // Fetched before going offline, because match() itself needs the server.
        ScheduleData pending = match("3");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records exceptions from every thread, so a crash on a background thread fails the test
        // instead of going unnoticed. The previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            MatchDetail screen = open(pending);
            // The sleep lets background work finish, and idle then runs whatever it posted to the
            // main thread before the panel text is read.
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
            assertEquals("No Internet Connection", text(screen, R.id.tvError));
            assertEquals(new ArrayList<>(), crashes);

            // Offline, a team tap must show a toast, hide the progress bar and marker, and leave
            // the button enabled for another try.
            screen.findViewById(R.id.llTeam1).performClick();
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertFalse(shown(screen, R.id.pbTeam1));
            assertFalse(shown(screen, R.id.vPredict1));
            assertTrue(screen.findViewById(R.id.llTeam1).isEnabled());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void reopenedMatchShowsStoredPrediction() throws IOException {
        // The vote for team 2 of pending match 3 has to carry over to a second, separately created
        // screen.
        MatchDetail screen = load(match("3"));
        screen.findViewById(R.id.llTeam2).performClick();
        waitUntil(() -> !shown(screen, R.id.pbTeam2));

        // A new screen for the same match reads the earlier prediction: the marker on team 2 and
        // both buttons disabled.
        MatchDetail reopened = load(match("3"));
        assertEquals("You have predicted Multan Sultan", text(reopened, R.id.tvPredictor));
        assertTrue(shown(reopened, R.id.vPredict2));
        assertFalse(shown(reopened, R.id.vPredict1));
        assertFalse(reopened.findViewById(R.id.llTeam1).isEnabled());
        assertFalse(reopened.findViewById(R.id.llTeam2).isEnabled());
    }

    @Test
    public void refusedVoteClearsMarkers() throws IOException {
        ScheduleData unknown = match("2");
        // The public field lets the id change to one the server does not know. The score request
        // then fails with its own text and the vote is refused.
        unknown.id = "99";
        MatchDetail screen = load(unknown);
        assertEquals("Couldn't fetch match data", text(screen, R.id.tvError));
        screen.findViewById(R.id.llTeam1).performClick();
        // Waits on the toast text because the refusal arrives asynchronously; after it, the marker
        // and the progress bar must both be hidden.
        waitUntil(() -> "Cannot submit prediction, try later".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(screen, R.id.vPredict1));
        assertFalse(shown(screen, R.id.pbTeam1));
    }

    @Test
    public void unreachableServerSaysSomethingWentWrong() throws IOException {
        // Fetched while the server still runs; stopping the server afterwards makes every request
        // from the screen fail.
        ScheduleData live = match("2");
        server.stop();
        MatchDetail screen = load(live);
        // On this screen an unreachable server gives "Something Went Wrong", not the "Server Not
        // Responding" text the lists use.
        assertEquals("Something Went Wrong", text(screen, R.id.tvError));
    }

    @Test
    public void liveMatchListsStreamsAndOpensOne() throws IOException {
        MatchDetail screen = load(match("2"));
        // The stream button starts LiveStreaming. The started intent is then used to build that
        // activity, so it reads exactly the extras the match screen put in.
        screen.findViewById(R.id.llLiveStreaming).performClick();
        Intent intent = nextStarted();
        assertEquals(LiveStreaming.class.getName(), intent.getComponent().getClassName());

        LiveStreaming streams = Robolectric.buildActivity(LiveStreaming.class, intent).setup().get();
        RecyclerView list = streams.findViewById(R.id.rvStreaming);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The test data has two streams for match 2, and the second one is the SD stream.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("Live Stream SD", text(second, R.id.tvStream));
        second.performClick();
        intent = nextStarted();
        // A row tap goes through Util.launchURL, so the started intent is ACTION_VIEW with the
        // stream's link as its data.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://streams.example.com/live/2/sd", intent.getDataString());
    }
}
