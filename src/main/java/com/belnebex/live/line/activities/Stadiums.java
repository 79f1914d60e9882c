/*
 * Lists stadiums fetched from the API when the screen opens and on each swipe-down, switching
 * between the list and an error panel with an image and two messages. onCreate calls init, which
 * binds the views, turns on the refresh spinner and starts getStadiums; onRefresh runs the same
 * fetch again. The stadiums list, adapter and error views are fields because the asynchronous
 * callback fills the list and picks the message to show. The messages cover no connection, an
 * empty result, a false status or unreadable body, and no response at all.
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
import com.belnebex.live.line.adapters.AdapterStadium;
import com.belnebex.live.line.models.Stadiums.StadiumData;
import com.belnebex.live.line.models.Stadiums.StadiumResponse;
import com.belnebex.live.line.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Stadiums extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private Toolbar tbStadiums;
    private RecyclerView rvStadiums;
    private LinearLayoutManager llManager;
    private SwipeRefreshLayout srlStadiums;
    /**
     * Created once in init and handed to the adapter; each load clears and refills this same list,
     * then notifies the adapter.
     */
    private ArrayList<StadiumData> stadiums;
    private AdapterStadium adapter;
    private LinearLayout llError;
    private ImageView ivError;
    private TextView tvError, tvSubError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums);
        init();
    }

    private void init(){
        tbStadiums = findViewById(R.id.tbStadiums);
        tbStadiums.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon just finishes the activity.
                finish();
            }
        });
        stadiums = new ArrayList<StadiumData>();
        llManager = new LinearLayoutManager(getApplicationContext());
        adapter = new AdapterStadium(stadiums);
        srlStadiums = findViewById(R.id.srlStadiums);
        rvStadiums = findViewById(R.id.rvStadiums);

        // The spinner is on before the first fetch, and every path through getStadiums turns it
        // off: the offline return, onResponse and onFailure.
        srlStadiums.setRefreshing(true);
        srlStadiums.setOnRefreshListener(this);
        rvStadiums.setLayoutManager(llManager);
        rvStadiums.setAdapter(adapter);

        llError = findViewById(R.id.llError);
        llError.setVisibility(View.GONE);
        rvStadiums.setVisibility(View.VISIBLE);

        ivError = findViewById(R.id.ivError);
        tvError = findViewById(R.id.tvError);
        tvSubError = findViewById(R.id.tvSubError);

        getStadiums();

    }

    private void getStadiums(){

        // When offline, the panel is shown and the request is skipped; stadiums is not cleared, so
        // earlier rows survive, hidden, until a later load.
        if (!Util.isConnectingToInternet(getApplicationContext())){
            llError.setVisibility(View.VISIBLE);
            rvStadiums.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
            tvError.setText("No Internet Connection");
            tvSubError.setText("Make sure your device is conencted to internet");
            srlStadiums.setRefreshing(false);
            return;
        } else {
            // Visibility is reset here, before the request, because the success path in onResponse
            // never sets it; without this reset, a panel left by an earlier failure would stay
            // over freshly loaded rows.
            llError.setVisibility(View.GONE);
            rvStadiums.setVisibility(View.VISIBLE);
        }


        // The request is asynchronous and its callbacks run on the Android main thread, so they
        // update views directly.
        AppController.getApiService().getStadiums().enqueue(new Callback<StadiumResponse>() {
            @Override
            public void onResponse(Call<StadiumResponse> call, Response<StadiumResponse> response) {
                srlStadiums.setRefreshing(false);
                // The list is cleared and the adapter notified before the body is read, so any
                // failure below leaves an empty list instead of the previous load's rows.
                stadiums.clear();
                adapter.notifyDataSetChanged();
                try {
                    // An HTTP error reply such as a 500 still arrives in onResponse, with a null
                    // body; isStatus on that null throws NullPointerException, and the catch shows
                    // the same message as a false status.
                    if (response.body().isStatus()){
                        // If getData returns null, addAll throws and control goes to the same
                        // catch.
                        stadiums.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        // A successful but empty result gets its own message and image, unlike a
                        // false status or an unreadable body.
                        if (stadiums.isEmpty()){
                            llError.setVisibility(View.VISIBLE);
                            rvStadiums.setVisibility(View.GONE);
                            // The error icon serves as both placeholder and fallback while this
                            // image loads.
                            Picasso.get().load(R.drawable.rendom_team).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                            tvError.setText("Couldn't Fetch Stadiums");
                            tvSubError.setText("Swipe down to refresh");
                        }
                    } else {
                        llError.setVisibility(View.VISIBLE);
                        rvStadiums.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                        tvError.setText("Something Went Wrong");
                        tvSubError.setText("Swipe down to refresh");
                    }
                } catch (Exception e){
                    llError.setVisibility(View.VISIBLE);
                    rvStadiums.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                    tvError.setText("Something Went Wrong");
                    tvSubError.setText("Swipe down to refresh");
                }

            }

            @Override
            public void onFailure(Call<StadiumResponse> call, Throwable t) {
                // No usable response arrived, so this path shows its own "Server Not Responding"
                // text; the rows are not cleared, so those from the last good load stay in the
                // list, hidden.
                srlStadiums.setRefreshing(false);
                llError.setVisibility(View.VISIBLE);
                rvStadiums.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                tvError.setText("Server Not Responding");
                tvSubError.setText("Swipe down to refresh");
            }
        });
    }

    @Override
    public void onRefresh() {

        // The spinner is set explicitly before reloading; each load path clears it again.
        srlStadiums.setRefreshing(true);
        getStadiums();

    }
}
