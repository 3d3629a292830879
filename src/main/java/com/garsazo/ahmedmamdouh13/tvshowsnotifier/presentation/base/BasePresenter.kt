/*
 * Presenter base that receives its view by injection and runs Single sources off the main thread.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class BasePresenter<V : BaseView> {


    @Inject
    lateinit var view: V
        protected set

    /**
     * The source works on a new thread, and results reach the observer on the Android main thread,
     * where it can touch views.
     */
    protected fun <T> subscribe(observable: Single<T>, observer: SingleObserver<T>) {
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }
}
