/*
 * Wraps a blocking Picasso image download in an RxJava Single, so that the download runs on the io
 * scheduler while callers receive the bitmap or the error on the main thread.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote

import android.graphics.Bitmap

import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class BitmapLoader
@Inject
constructor(
){
    internal fun getBitmapFromUrl( url: String):Single<Bitmap> {
        return object : Single<Bitmap>() {
            override fun subscribeActual(observer: SingleObserver<in Bitmap>) {
                try {
                    // Picasso's get() blocks until the image is loaded, which is why the Single is
                    // subscribed on the io scheduler below.
                    val bitmap = Picasso.get().load(url).get()
                    observer.onSuccess(bitmap)
                }catch (e:Exception){
                    Timber.e(e)
                    observer.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }
}
