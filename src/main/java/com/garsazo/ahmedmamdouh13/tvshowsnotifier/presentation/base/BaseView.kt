/*
 * Memberless marker type that bounds the view parameter of BasePresenter.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base

interface BaseView
