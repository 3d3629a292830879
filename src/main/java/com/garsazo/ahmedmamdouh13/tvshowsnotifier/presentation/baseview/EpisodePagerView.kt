package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

/**
 * Interface for view operations of EpisodePagger
 */
interface EpisodePagerView : BaseView
