/*
 * Hosts two swipeable pages under a TabLayout: today's match and the match schedule. init builds
 * the pager adapter with the number of tabs the layout starts with and sets it on the ViewPager.
 * It then links the tabs, which rebuilds them from the adapter's page titles. The child fragment
 * manager is used because the pages live inside this fragment.
 */
package com.belnebex.live.line.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.live.line.R;
import com.belnebex.live.line.fragments.home.Schedule;
import com.belnebex.live.line.fragments.home.TodayMatch;
import com.google.android.material.tabs.TabLayout;

public class Home extends Fragment {

    private TabLayout tabLayout;
    private ViewPager vpMatches;
    /**
     * Set only when the pager asks getItem for page 0, and null until then.
     */
    private TodayMatch todayMatch;
    private Schedule schedule;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_home,container,false);

        init(view);

        return  view;
    }

    private void init(View view) {

        tabLayout=view.findViewById(R.id.tabLayout);
        vpMatches=view.findViewById(R.id.vpMatches);

        // The count comes from the tabs declared in the layout. It must be read before
        // setupWithViewPager replaces those tabs with ones built from getPageTitle.
        PagerAdapter adapter=new PagerAdapter(tabLayout.getTabCount(),getChildFragmentManager());
        vpMatches.setAdapter(adapter);

        tabLayout.setupWithViewPager(vpMatches);
    }


    public class PagerAdapter extends FragmentPagerAdapter{

        int numOfTabs;

        public PagerAdapter(int numOfTabs, @NonNull FragmentManager fm) {
            super(fm);
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Only position 0 gives the today page. Every other position gives a new Schedule,
            // including any beyond 1 if the layout declares more tabs.
            if(position==0)
            {
                todayMatch=new TodayMatch();
                return todayMatch;
            }else
            {
                schedule=new Schedule();
                return schedule;
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same split as getItem, and setupWithViewPager uses them as the tab
            // labels.
            if(position==0){
                return "Today's Match";
            }else {
                return "Match Schedule";
            }

        }
    }
}
