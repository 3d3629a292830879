package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local

import android.content.Context
import android.graphics.Bitmap

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.BitmapLoader
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import timber.log.Timber

class TvTimeStorage @Inject constructor(var bitmapLoader: BitmapLoader, private val context: Context) {


    /**
     * If getExternalFilesDir returns null, the parent is null and the folder path becomes
     * relative, holding only the folder name.
     */
    private val appfolder = File(context.getExternalFilesDir(null)?.absoluteFile, "TvShowsNotifier")
    private val seasons: MutableList<Season> = ArrayList()


    fun deleteFromStorage(id: String) {
        val file = File(appfolder.path, "/$id.jpg")
        if (file.exists()) {
            if (file.delete()) {
                Timber.d("image deleted successfully !")
            }
        }
    }


    fun downloadBitmapToStorage(bitmap: Bitmap, id: String): Single<String> {
        return object : Single<String>() {
            override fun subscribeActual(observer: SingleObserver<in String>) {
                // mkdir creates only the last directory level. If that fails, createNewFile or
                // FileOutputStream throws, and the catch below reports it through onError.
                if (!appfolder.exists()) {
                    appfolder.mkdir()
                }
                val file = File(appfolder.path, "/$id.jpg")

                try {
                    appfolder.setWritable(true)
                    file.createNewFile()
                    val stream = FileOutputStream(file)
                    // Quality 100 is the highest JPEG setting. The stream is flushed and closed
                    // before onSuccess, so the file is complete by the time a subscriber uses the
                    // URI.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                    observer.onSuccess("file://${appfolder.path}/$id.jpg")
                } catch (e: Exception) {
                    Timber.e(e)
                    observer.onError(e)
                }
            }

        }.subscribeOn(Schedulers.io())
    }


    fun getBitmapFromUrl(original: String): Single<Bitmap> {
        return bitmapLoader.getBitmapFromUrl(original)
    }
}
