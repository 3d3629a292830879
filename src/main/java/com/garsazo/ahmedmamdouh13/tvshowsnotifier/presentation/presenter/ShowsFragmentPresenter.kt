/*
 * Keeps the shows screen in sync with the local show stream. Each emitted list is grouped into a
 * map of sections on an IO thread and handed to the view on the main thread. initList chooses the
 * grouping by a key and disposes any earlier subscription first, so only one stream feeds the view
 * at a time; dispose stops it. The isOnlyConnect flag is shared by all emissions: while it is
 * true, the next emission is dropped and the flag is cleared.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsSortingMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class ShowsFragmentPresenter @Inject constructor(mView: ShowsFragmentView, showsUseCase: ShowsUseCase, showsSortingMapper: ShowsSortingMapper) {

    private val useCase: ShowsUseCase = showsUseCase
    private val showsFragmentView: ShowsFragmentView = mView
    private val mapper: ShowsSortingMapper= showsSortingMapper

    /**
     * Holds the one live subscription, replaced on every initList call so dispose can reach the
     * current stream.
     */
    private var disposable : Disposable? = null
    // When set, the next emission is skipped once instead of being shown
    var isOnlyConnect: Boolean = false
    lateinit var pojoList : List<ShowPOJO>
    /**
     * Recognised keys are "Genre", "Name", "Network" and "Status". Any other key takes the else
     * branch, which groups by name but still passes the unknown key to the view, so
     * initList("Rating") shows name sections labelled with "Rating".
     */
    fun initList(sortedBy : String = "Name") {
        // Disposing before reassigning stops the old grouping from continuing to emit, so two
        // streams never overwrite each other's sections in the view.
        disposable?.dispose()

        // Every branch subscribes to the source on io, runs the mapper on io and switches to the
        // main thread before touching the view. Errors are only printed, so after a failure the
        // view gets no further updates until initList is called again.
        disposable =  when(sortedBy){
            "Genre" -> { useCase.getStreamLocalShowList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { list -> mapper.mapListToGenreHashMap(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The skipped emission is not buffered, so the view keeps showing the
                        // previous sections until the next emission arrives.
                        if (!isOnlyConnect) {
                            setUpMapAdapter(it, sortedBy)
                        }
                        else isOnlyConnect = false
                    },
                            { throwable -> throwable.printStackTrace() }
                    )
            }
            "Name" -> { useCase.getStreamLocalShowList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { list ->
                        println("${Thread.currentThread().name} map $sortedBy")
                        mapper.mapListToNameHashMap(list)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        println("${Thread.currentThread().name} sub $sortedBy")
                        if (!isOnlyConnect) {
                            setUpMapAdapter(it, sortedBy)
                        }
                        else isOnlyConnect = false
                    },
                            { throwable -> throwable.printStackTrace() }
                    )
            }
            "Network" -> { useCase.getStreamLocalShowList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { list -> mapper.mapListToNetworkHashMap(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("it sure did")
                        if (!isOnlyConnect) {
                            setUpMapAdapter(it, sortedBy)
                        }
                        else isOnlyConnect = false
                    },
                            { throwable -> throwable.printStackTrace() }
                    )
            }
            "Status" -> { useCase.getStreamLocalShowList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { list ->
                        println("${Thread.currentThread().name} map $sortedBy")
                        // Status grouping also takes a parallel list of status strings, one per
                        // entity in the same order as the list.
                        mapper.mapListToStatusHashMap(list, mapToStatusList(list))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!isOnlyConnect) {
                            setUpMapAdapter(it, sortedBy)
                        }
                        else isOnlyConnect = false
                        println("${Thread.currentThread().name} sub $sortedBy")
                    },
                            { throwable -> throwable.printStackTrace() }
                    )
            }
            else -> { useCase.getStreamLocalShowList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { list ->
                        mapper.mapListToNameHashMap(list)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!isOnlyConnect) {
                            setUpMapAdapter(it, sortedBy)
                        }
                        else isOnlyConnect = false
                    },
                            { throwable -> throwable.printStackTrace() }
                    )
            }
        }

    }

    /**
     * Stops the stream when the fragment's view is destroyed; initList starts it again.
     */
    fun dispose() {
        // The field is not cleared here, but a later initList disposes it again, and disposing an
        // already disposed Disposable does nothing.
        disposable?.dispose()
    }

    /**
     * Builds a list that is exactly as long as the input, holding each entity's status as a string
     * in the same order.
     */
    private fun mapToStatusList(list: List<ShowsEntity>): ArrayList<String> {
        val ret:ArrayList<String> = arrayListOf()
        list.mapTo(ret) {it.status.toString() }
        return ret

    }

    /**
     * Passes sortedBy through unchanged, so the view receives the same key that chose the
     * grouping.
     */
    private fun setUpMapAdapter(list: LinkedHashMap<String, ArrayList<ShowPOJO>>, sortedBy: String) {
        showsFragmentView.displaySectionedList(list, sortedBy)
    }

}
