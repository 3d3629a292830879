/*
 * Pages through a caller-supplied list of EpisodePagerFragment instances and returns the stored
 * fragment for each position, so the pager reuses those objects. setEpisodeList must run before
 * the pager asks for items, because the list is lateinit.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment

class EpisodesPagerAdapter(var fm: FragmentManager) : FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    lateinit var episodesList: ArrayList<EpisodePagerFragment>

    override fun getItem(position: Int): Fragment {
        return episodesList[position]
    }

    override fun getCount(): Int = episodesList.size

    fun setEpisodeList(episodesList:ArrayList<EpisodePagerFragment>)
    {
        this.episodesList = episodesList
    }

    /**
     * Removes each fragment synchronously with commitNow. The list itself is kept, so getCount
     * still reports the old size after notifyDataSetChanged.
     */
    fun removeFragments()
    {
        for (fragment in episodesList)
        {
            fm.beginTransaction().remove(fragment).commitNow()
        }
        notifyDataSetChanged()
    }
     fun removeFragmentsLazy()
    {
        for (fragment in episodesList)
        {
            // commit only schedules the removal, so fragments may still be attached when
            // notifyDataSetChanged runs.
            fm.beginTransaction().remove(fragment).commit()
        }
        notifyDataSetChanged()
    }
}
