/*
 * Loads a list of matches into a pull-to-refresh list. An error panel replaces the list when
 * offline, when the request fails, when the server's status flag is false, or when no match comes
 * back. init builds the views and starts the first load, and onRefresh starts each later one; both
 * go through getMatches, whose callback rebuilds the shared matches list. Subclasses override only
 * createAdapter, getCall and getEmptyMessage, which init and getMatches call.
 */
package com.belnebex.live.line.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.activities.MatchDetail;
import com.belnebex.live.line.adapters.AdapterMatches;
import com.belnebex.live.line.models.Schedule.ScheduleData;
import com.belnebex.live.line.models.Schedule.ScheduleResponse;
import com.belnebex.live.line.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home's first page: today's matches as cards, with pull to refresh. A tap opens MatchDetail.
 */
public class TodayMatch extends Fragment implements AdapterMatches.MatchCallBack, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srlMatches;
    private RecyclerView rvMatches;
    private RecyclerView.Adapter adapter;
    /**
     * Protected so a subclass's adapter can be built on it. The adapter holds this exact object,
     * so it is cleared and refilled but never reassigned.
     */
    protected ArrayList<ScheduleData> matches;
    private LinearLayout llError;
    private ImageView ivError;
    private TextView tvError, tvSubError;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_matches, container, false);

        init(view);

        return view;
    }

    private void init(View view) {

        srlMatches = view.findViewById(R.id.srlMatches);
        srlMatches.setOnRefreshListener(this);
        // The spinner shows from the start. Every path through getMatches turns it off, the
        // offline one included, through showError.
        srlMatches.setRefreshing(true);

        matches = new ArrayList<>();
        // Must come after the list is created, because every adapter here is built on matches.
        adapter = createAdapter();

        rvMatches = view.findViewById(R.id.rvMatches);
        rvMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMatches.setAdapter(adapter);

        llError = view.findViewById(R.id.llError);
        llError.setVisibility(View.GONE);
        rvMatches.setVisibility(View.VISIBLE);

        ivError = view.findViewById(R.id.ivError);
        tvError = view.findViewById(R.id.tvError);
        tvSubError = view.findViewById(R.id.tvSubError);

        // init runs from onCreateView, so each new view loads again, for example when the user
        // navigates back to this page.
        getMatches();
    }

    protected RecyclerView.Adapter createAdapter() {
        return new AdapterMatches(matches, this, getContext());
    }

    protected Call<ScheduleResponse> getCall() {
        return AppController.getApiService().getTodayMatches();
    }

    protected String getEmptyMessage() {
        return "No Matches Today";
    }

    private void getMatches() {
        // Offline: the error panel replaces the list and no request is sent.
        if (!Util.isConnectingToInternet(getContext())) {
            showError(R.drawable.ic_action_error, "No Internet Connection", "Make sure your device is conencted to internet");
            return;
        }

        // Because getCall is a hook, this one callback serves both today's matches and the full
        // schedule.
        getCall().enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                srlMatches.setRefreshing(false);
                llError.setVisibility(View.GONE);
                rvMatches.setVisibility(View.VISIBLE);
                // Old rows are dropped before the body is read, so a failed refresh leaves no
                // stale matches behind the error panel.
                matches.clear();
                adapter.notifyDataSetChanged();
                try {
                    // A null body from a non-success HTTP reply throws a NullPointerException
                    // here. The catch below turns it into the same message as a false status.
                    if (response.body().isStatus()) {
                        matches.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        // A true status with an empty list, such as no match today, shows the
                        // subclass's empty text instead of a blank list.
                        if (matches.isEmpty()) {
                            showError(R.drawable.rendom_team, getEmptyMessage(), "Swipe down to refresh");
                        }
                    } else {
                        showError(R.drawable.ic_action_error, "Something Went Wrong", "Swipe down to refresh");
                    }
                } catch (Exception e) {
                    showError(R.drawable.ic_action_error, "Something Went Wrong", "Swipe down to refresh");
                }
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // Covers the case of no reply at all, for example a refused connection or a
                // timeout.
                showError(R.drawable.ic_action_error, "Server Not Responding", "Swipe down to refresh");
            }
        });
    }

    /**
     * Every error path ends here, so each one leaves the screen in the same state: spinner off,
     * list hidden, panel shown.
     */
    private void showError(int image, String error, String subError) {
        srlMatches.setRefreshing(false);
        llError.setVisibility(View.VISIBLE);
        rvMatches.setVisibility(View.GONE);
        // Picasso loads the drawable resource into the icon and uses the same error drawable as
        // both placeholder and fallback.
        Picasso.get().load(image).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
        tvError.setText(error);
        tvSubError.setText(subError);
    }

    @Override
    public void onMatchClicked(int position) {
        Intent intent = new Intent(getContext(), MatchDetail.class);
        // Sends the whole ScheduleData as a Serializable extra under the key "name"; the position
        // indexes this same list.
        intent.putExtra("name", matches.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The layout already shows its spinner on a pull; setting it again keeps it on until
        // getMatches turns it off.
        srlMatches.setRefreshing(true);
        getMatches();
    }
}
