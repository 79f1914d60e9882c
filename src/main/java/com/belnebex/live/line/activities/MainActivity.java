/*
 * Shows one fragment at a time in the frame flMain and swaps it when a bottom navigation item is
 * chosen. Each choice builds a new fragment, so a page reloads its data every time it is picked.
 */
package com.belnebex.live.line.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belnebex.live.line.R;
import com.belnebex.live.line.fragments.Home;
import com.belnebex.live.line.fragments.Stats;
import com.belnebex.live.line.fragments.Teams;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: a bottom navigation between the Home, Teams and Stats fragments, Home first.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bnvMain = findViewById(R.id.bnvMain);
        bnvMain.setOnNavigationItemSelectedListener(this);
        // After recreation, for example on rotation, the fragment manager restores the shown page
        // itself; adding Home again would replace the restored page.
        if (savedInstanceState == null) {
            show(new Home());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navHome:
                show(new Home());
                break;
            case R.id.navTeams:
                show(new Teams());
                break;
            case R.id.navStats:
                show(new Stats());
                break;
        }
        // Returning true marks the tapped item as selected, even for an id the switch does not
        // handle.
        return true;
    }

    private void show(Fragment fragment) {
        // replace removes the current fragment in flMain. Nothing goes on the back stack, so Back
        // leaves the activity instead of returning to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMain, fragment).commit();
    }
}
