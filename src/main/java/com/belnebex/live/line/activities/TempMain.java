/*
 * Shows a fixed list of match fixtures in a vertical scrolling list. onCreate inflates the layout
 * and then calls init. init creates the schedules list, fills it through getSchedules, and hands
 * that same list to a ScheduleAdapter, which it attaches to the RecyclerView along with a
 * LinearLayoutManager. No data is fetched from anywhere: every row comes from the literal entries
 * added in getSchedules, in the order they are added.
 */
package com.belnebex.live.line.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.adapters.ScheduleAdapter;
import com.belnebex.live.line.models.Schedules;

import java.util.ArrayList;

public class TempMain extends AppCompatActivity {

    private RecyclerView rvSchedule;
    private LinearLayoutManager llManager;
    private ScheduleAdapter adapter;

    /**
     * Backing list for the adapter. getSchedules fills this one instance and init passes it to the
     * adapter, so any later change to its contents changes the adapter's source list as well.
     */
    private ArrayList<Schedules> schedules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init runs, because init finds rvSchedule with
        // findViewById, and that lookup only finds views once the content view exists.
        setContentView(R.layout.activity_temp_main);
        init();
    }

    private void init() {
        // The list must exist before getSchedules is called, because that method appends to this
        // field instead of creating its own list.
        schedules = new ArrayList<>();
        rvSchedule = findViewById(R.id.rvSchedule);

        // getSchedules is called once here. A second call would append the full set again to the
        // same list and double every row.
        adapter = new ScheduleAdapter(getSchedules());
        // A LinearLayoutManager built with only a context stacks rows vertically, top to bottom,
        // in list order.
        llManager = new LinearLayoutManager(getApplicationContext());

        // The layout manager is set before the adapter, so the RecyclerView knows how to place
        // rows when the adapter's items arrive.
        rvSchedule.setLayoutManager(llManager);
        rvSchedule.setAdapter(adapter);

    }

    /**
     * Appends the fixed fixture entries to the schedules field and returns that same list, not a
     * copy. Every entry passes the same drawable resource, then two team codes, a start time, a
     * day string and a match label, always in that argument order. The strings are passed as
     * literals, so any formatting for display happens outside this class. After one call the list
     * holds 55 entries, and the order of these calls is the order of the list.
     */
    private ArrayList<Schedules> getSchedules(){

        // Each entry takes one line. Adding, removing or moving a line here changes the row count
        // and the row positions that follow it.
        schedules.add(new Schedules(R.drawable.rendom_team, "MI", "CSK" ,"07:00 PM", "19-SEP-2020","1st match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "DC", "KXIP" ,"07:00 PM", "20-SEP-2020","2nd match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"SRH", "RCB", "07:00 PM","21-SEP-2020", "3rd match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RR", "CSK", "07:00 PM", "22-SEP-2020","4th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KKR", "MI", "07:00 PM", "23-SEP-2020","5th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "RCB", "07:00 PM", "24-SEP-2020","6th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "DC", "07:00 PM", "25-SEP-2020","7th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KKR", "SRH", "07:00 PM", "26-SEP-2020","8th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "RR", "KXIP","07:00 PM", "27-SEP-2020", "9th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RCB", "MI", "07:00 PM","28-SEP-2020", "10th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"DC", "SRH", "07:00 PM", "29-SEP-2020","11th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RR", "KKR", "07:00 PM", "30-SEP-2020","12th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "MI", "07:00 PM", "1-OCT-2020","13th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "SRH", "07:00 PM", "2-OCT-2020","14th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RCB", "RR", "03:00 PM", "3-OCT-2020","15th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"DC", "KKR", "07:00 PM", "3-OCT-2020","16th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team, "MI", "SRH", "03:00 PM","4-OCT-2020", "17th match at Sharjah "));
        schedules.add(new Schedules(R.drawable.rendom_team, "KXIP", "CSK","07:00 PM", "4-OCT-2020", "18th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RCB", "DC", "07:00 PM", "5-OCT-2020","19th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"MI", "RR", "07:00 PM", "6-OCT-2020","20th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KKR", "CSK", "07:00 PM", "7-OCT-2020","21st match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"SRH", "KXIP", "07:00 PM", "8-OCT-2020","22nd match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RR", "DC", "07:00 PM", "9-OCT-2020","23rd match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "KKR", "03:00 PM", "10-OCT-2020","24th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "RCB", "07:00 PM", "10-OCT-2020","25th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "SRH", "RR", "03:00 PM", "11-OCT-2020", "26th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "MI", "DC", "07:00 PM", "11-OCT-2020", "27th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "RCB", "KKR", "07:00 PM","12-OCT-2020", "28th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team, "SRH", "CSK","07:00 PM", "13-OCT-2020", "29th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RCB", "KXIP", "07:00 PM", "15-OCT-2020","31st match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"MI", "KKR", "07:00 PM", "16-OCT-2020","32nd match at Abu DhabI"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RR", "RCB", "03:00 PM", "17-OCT-2020","33rd match Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"DC", "CSK", "07:00 PM", "17-OCT-2020","34th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"SRH", "KKR", "03:00 PM", "18-OCT-2020","35th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"MI", "KXIP", "07:00 PM", "18-OCT-2020","36th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "RR", "07:00 PM", "19-OCT-2020","37th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "DC", "07:00 PM", "20-OCT-2020","38th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "KKR", "RCB", "07:00 PM", "21-OCT-2020", "39th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RR", "SRH", "07:00 PM", "22-OCT-2020","40th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "MI", "07:00 PM", "23-OCT-2020","41st match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KKR", "DC", "03:00 PM", "24-OCT-2020","42nd match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "SRH", "07:00 PM", "24-OCT-2020","43rd match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "RCB", "CSK", "03:00 PM", "25-OCT-2020", "44th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "RR", "MI", "07:00 PM", "25-OCT-2020", "45th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "KKR", "KXIP", "07:00 PM","26-OCT-2020", "46th match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team, "SRH", "DC","07:00 PM", "27-OCT-2020", "47th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"MI", "RCB", "07:00 PM", "28-OCT-2020","48th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"CSK", "KKR", "07:00 PM", "29-OCT-2020","49th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"KXIP", "RR", "07:00 PM", "30-OCT-2020","50th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team,"DC", "MI", "03:00 PM", "31-OCT-2020","51st match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team,"RCB", "SRH", "07:00 PM", "31-OCT-2020","52nd match at Sharjah"));
        schedules.add(new Schedules(R.drawable.rendom_team, "CSK", "KXIP", "03:00 PM", "1-NOV-2020", "53rd match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "KKR", "RR", "07:00 PM", "1-NOV-2020", "54th match at Dubai"));
        schedules.add(new Schedules(R.drawable.rendom_team, "DC", "RCB", "07:00 PM", "2-NOV-2020","55th match at Abu Dhabi"));
        schedules.add(new Schedules(R.drawable.rendom_team, "SRH", "MI", "07:00 PM", "3-NOV-2020","56th match at Sharjah"));


        // Returns the field itself, so the caller and the field share one list.
        return schedules;
    }
}
