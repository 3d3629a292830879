/*
 * Marker view contract with no members for the episode screen.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface EpisodeView : BaseView
