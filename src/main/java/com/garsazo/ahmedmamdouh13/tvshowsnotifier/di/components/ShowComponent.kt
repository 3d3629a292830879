/*
 * Activity-scoped Dagger component that injects the activities and fragments listed here,
 * combining ShowModule with the Context, Retrofit and database exposed by ApplicationComponents.
 * It can only be built with an ApplicationComponents instance, so the application graph has to
 * exist first, and objects scoped PerActivity live as long as the ShowComponent instance that
 * created them.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.scopes.PerActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.VideoActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.AddShowToPlanDialogFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.CalendarFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.NextEpFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PlanFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ShowsFragment

import dagger.Component

/**
 * The scope has to differ from the parent's Singleton, because Dagger rejects a scoped component
 * that depends on a component with the same scope.
 */
@PerActivity
@Component(
        dependencies = [ApplicationComponents::class],
        modules = [ShowModule::class]
)
interface ShowComponent {
    fun inject(activity: MainActivity)
    fun inject(fragment: ShowsFragment)
    fun inject(fragment: PlanFragment)
    fun inject(fragment: CalendarFragment)
    fun inject(activity: AddShowActivity)
    fun inject(fragment: AddShowToPlanDialogFragment)
    fun inject(activity: ShowActivity)
    fun inject(activity: SeasonsActivity)
    fun inject(fragment: EpisodePagerFragment)
    fun inject(activity: EpisodeActivity)
    fun inject(fragment: NextEpFragment)
    fun inject(activity: CastActivity)
    fun inject(activity: VideoActivity)
    fun inject(activity: ProfileActivity)

}
