/*
 * Reuses all of TodayMatch's loading, error panel and tap handling, overriding only the three
 * hooks: the adapter, the request and the empty text.
 */
package com.belnebex.live.line.fragments.home;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.adapters.AdapterScheduleMatches;
import com.belnebex.live.line.models.Schedule.ScheduleResponse;

import retrofit2.Call;

/**
 * Home's second page: the whole schedule, with the same fetch, refresh and tap as TodayMatch.
 */
public class Schedule extends TodayMatch implements AdapterScheduleMatches.MatchCallBack {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // TodayMatch.init creates matches before it calls this hook, so the adapter is built on
        // the same list that the fetch fills.
        return new AdapterScheduleMatches(matches, this, getContext());
    }

    @Override
    protected Call<ScheduleResponse> getCall() {
        return AppController.getApiService().getSchedule();
    }

    @Override
    protected String getEmptyMessage() {
        return "No Matches Scheduled";
    }
}
