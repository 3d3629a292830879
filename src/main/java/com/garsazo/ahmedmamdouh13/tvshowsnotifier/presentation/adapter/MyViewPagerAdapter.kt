/*
 * Backs a two-page ViewPager with two fragments created once per adapter. Page 0 is the
 * ModeContainerFragment and page 1 is the ShowsFragment, which matches the tab-to-page mapping in
 * onTabSelected.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ModeContainerFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ShowsFragment

class MyViewPagerAdapter(fm:FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
    private val showsFragment = ShowsFragment()
    private val modeContainerFragment = ModeContainerFragment()
    override fun getItem(position: Int): Fragment {
        // Any position outside 0 and 1 falls back to the mode container.
        return when(position)
        {
            0 -> modeContainerFragment
            1 -> showsFragment
            else -> modeContainerFragment
        }
    }

    override fun getCount(): Int = 2

}
