package com.belnebex.live.line;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the API stand-in on the port of the app's base URL for each test, on the sample data with
 * its matches of 2026-12-12 moved to today, and waits for the app's answers on the main looper.
 */
public abstract class WithServer {

    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        installPicasso();
        server = start(sample());
    }

    /** Android creates the manifest's PicassoProvider, which Picasso.get() takes its context from; Robolectric doesn't. */
    public static void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belnebex.live.line.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static String sample() throws IOException {
        // Relative path: tests must run with the project root as the working directory.
        return new String(Files.readAllBytes(Paths.get("stubs/server/sample.json")), StandardCharsets.UTF_8)
                .replace("2026-12-12", LocalDate.now().toString());
    }

    public static ApiServer start(String json) throws IOException {
        // base_url needs an explicit port; without one getPort gives -1, which the socket address
        // refuses.
        return new ApiServer(json, Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    /**
     * Refreshes a loaded list after the server lost the table behind it, so that it answers a false
     * status: the error panel says why, and the list's adapter has been told of its dropped rows.
     */
    protected void refusedRefresh(View screen, RecyclerView list, SwipeRefreshLayout.OnRefreshListener refresh,
                                  String table, String error) throws IOException {
        boolean[] told = {false};
        // Only onChanged is counted, so the adapter has to report the drop with
        // notifyDataSetChanged rather than a range notification.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        server.stop();
        // A null table makes the server answer a false status.
        server = start(sample().replaceAll("(?s)\"" + table + "\": \\[.*?]", "\"" + table + "\": null"));
        refresh.onRefresh();
        waitUntil(() -> screen.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
        assertEquals(error, text(screen, R.id.tvError));
        assertTrue(told[0]);
    }

    /** Runs the main looper until done holds, as Retrofit posts its callbacks there. */
    public static void waitUntil(BooleanSupplier done) {
        // Ten seconds in all; each round idles the looper, then sleeps 10 ms so the server's HTTP
        // threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static Intent nextStarted() {
        // Takes the intent off the queue and gives null when none is left, so each start is read
        // once, in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the list out and gives its row at position. */
    public static View row(RecyclerView list, int position) {
        // Measured 20000 px tall so the rows asked for are laid out; a row below that gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
