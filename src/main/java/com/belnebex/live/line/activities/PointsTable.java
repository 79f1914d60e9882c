/*
 * Shows the points table as a list that loads when the screen opens and again on each swipe-down.
 * When the device is offline, the request fails or the reply cannot be used, it swaps the list for
 * an error panel made of an image and two texts. onCreate inflates the layout and calls init,
 * which wires the views and starts the first load. getPointsData and onRefresh both lead to the
 * same asynchronous request. The list, adapter and error views are fields because the Retrofit
 * callbacks run later, refill the list and switch visibility between the list and the panel.
 */
package com.belnebex.live.line.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.adapters.AdapterPoints;
import com.belnebex.live.line.models.PointTable.PointResponse;
import com.belnebex.live.line.models.PointTable.PointsData;
import com.belnebex.live.line.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own refresh listener, so the swipe-down gesture calls onRefresh on this
 * instance.
 */
public class PointsTable extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Toolbar tbPointTable;
    private RecyclerView rvPoint;
    private SwipeRefreshLayout srlPoint;
    private LinearLayoutManager llManager;
    /**
     * Created once in init and passed to the adapter; later loads clear and refill this same
     * object in place, rather than assigning a new list, and then notify the adapter.
     */
    private ArrayList<PointsData> data;
    private AdapterPoints adapter;
    private LinearLayout llError;
    private ImageView ivError;
    private TextView tvError, tvSubError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);
        init();
    }

    private void init(){

        tbPointTable = findViewById(R.id.tbPointTable);
        // The toolbar's navigation icon closes this screen by finishing the activity.
        tbPointTable.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        data = new ArrayList<PointsData>();
        llManager = new LinearLayoutManager(getApplicationContext());
        adapter = new AdapterPoints(data, getApplicationContext());
        srlPoint = findViewById(R.id.srlPoint);
        rvPoint = findViewById(R.id.rvPoint);
        llError = findViewById(R.id.llError);
        ivError = findViewById(R.id.ivError);
        tvError = findViewById(R.id.tvError);
        tvSubError = findViewById(R.id.tvSubError);
        // The spinner is turned on before the first load, and every exit of getPointsData turns it
        // off again: the offline return, onResponse and onFailure.
        srlPoint.setRefreshing(true);
        srlPoint.setOnRefreshListener(this);
        rvPoint.setAdapter(adapter);
        rvPoint.setLayoutManager(llManager);

        // The screen starts on the list; only the failure paths in getPointsData bring up the
        // error panel.
        llError.setVisibility(View.GONE);
        rvPoint.setVisibility(View.VISIBLE);

        getPointsData();
    }

    private void getPointsData(){

        // This returns before any request is made and without clearing data, so rows from an
        // earlier load stay in the list but are hidden behind the panel until a later load
        // succeeds.
        if (!Util.isConnectingToInternet(getApplicationContext())){
            srlPoint.setRefreshing(false);
            llError.setVisibility(View.VISIBLE);
            rvPoint.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
            tvError.setText("No Internet Connection");
            tvSubError.setText("Make sure your device is conencted to internet");
            return;
        }

        // enqueue is asynchronous, so getPointsData returns at once; on Android, Retrofit delivers
        // these callbacks on the main thread, which is why they can change views directly.
        AppController.getApiService().getPointsTable().enqueue(new Callback<PointResponse>() {
            @Override
            public void onResponse(Call<PointResponse> call, Response<PointResponse> response) {
                // The list is restored first so that an error panel from an earlier attempt goes
                // away; the branches below hide the list again when the body cannot be used.
                srlPoint.setRefreshing(false);
                llError.setVisibility(View.GONE);
                rvPoint.setVisibility(View.VISIBLE);
                // Clearing before the body is read means a bad or failed body still wipes the rows
                // from the previous refresh, and the adapter is told at once.
                data.clear();
                adapter.notifyDataSetChanged();
                // A null body or null data list throws inside this block and falls through to the
                // catch, which shows the same error panel as a false status.
                try {
                    if (response.body().isStatus()){
                        // A true status with an empty list leaves the list visible but blank,
                        // because this screen has no separate empty-result message.
                        data.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        llError.setVisibility(View.VISIBLE);
                        rvPoint.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                        tvError.setText("Points Data Not Available");
                        tvSubError.setText("Swipe down to refresh");
                    }
                } catch (Exception e){
                    llError.setVisibility(View.VISIBLE);
                    rvPoint.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                    tvError.setText("Points Data Not Available");
                    tvSubError.setText("Swipe down to refresh");
                }
            }

            // Runs when no response arrives at all, for example on a network error; nothing is
            // cleared here, so the last good rows remain in data, hidden behind the panel.
            @Override
            public void onFailure(Call<PointResponse> call, Throwable t) {
                srlPoint.setRefreshing(false);
                llError.setVisibility(View.VISIBLE);
                rvPoint.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                tvError.setText("Points Data Not Available");
                tvSubError.setText("Swipe down to refresh");
            }
        });

    }

    @Override
    public void onRefresh() {

        // The spinner is set explicitly before reloading, and each load path turns it off when it
        // finishes.
        srlPoint.setRefreshing(true);
        getPointsData();

    }
}
