/*
 * Turns repository data into what the show screens use, and otherwise passes calls straight to
 * Repository. For the show detail it builds a year or year range from the show status and its
 * episode list. The episode list is fetched with blockingGet inside map, on whichever thread the
 * show Single emits. It also drops duplicate shows by id, hands lists to the span mapper, and
 * saves new colors in the background.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import android.graphics.Bitmap

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.SpanChangeListMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.CensorUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ShowsUseCaseImpl @Inject constructor(
    repository: Repository,
    censorUtil: CensorUtil,
    spanChangeListMapper: SpanChangeListMapper,
    showsMapper: ShowsMapper
) : ShowsUseCase {
    private val repo = repository
    private val showMapper = showsMapper
    private val spanMapper = spanChangeListMapper
    private val censor = censorUtil

    override fun searchForShow(name: String): Single<List<POJOSearchParent>> {
        return repo.searchForShowByName(name)
    }

    /**
     * Example: status "Ended", premiered "2008-01-20" and last episode airdate "2013-09-29" give
     * "2008 - 2013". Any other status keeps only "2008". A null premiered before an ended range
     * gives the text "null" in front, because a nullable String's plus writes null as text.
     */
    override fun getNetwork(id: String): Single<ShowPOJO> {
        return repo.getShowById(id).map {
            var episodes = repo.getRemoteEpisodesByShowId(id).blockingGet()
            it.premiered =
                    if (it.status == "Ended") {
                        it.premiered?.substring(0, 4) + " - " + episodes.last().airdate?.substring(0, 4)
                    } else {
                        it.premiered?.substring(0, 4)
            }
            it
        }
    }

    /**
     * Unlike getNetwork, this takes the start year from the first stored episode's airdate, not
     * from premiered. It needs at least one stored episode and one stored show, since it reads
     * index 0 of both lists. Only the first show in the list is changed and returned.
     */
    override fun getLocal(id: Int): Single<ShowPOJO> {
        return repo.getLocalShowsById(id).map {
            var episodes = repo.getLocalEpisodesWithShowId(id).blockingGet()
            var year  = episodes[0].airdate?.substring(0,4)
            if (it[0].status == "Ended"){
                it[0].premiered =year+ " - " + episodes.last().airdate?.substring(0, 4)
            }
            else
                it[0].premiered = year
            it[0]
        }
    }

    override fun censorShow(show: ShowPOJO): Boolean {
        return censor.isShowPermitted(show)
    }

    override fun isSubscribed(show_id: Int): Single<List<ShowsEntity>> {
        return repo.isThisShowSubbed(show_id.toString())
    }

    override fun deleteShowFromDatabase(id: String) {
        repo.deleteShowFromDatabase(id)
    }

    override fun downloadShowImageToStorage(bitmap: Bitmap, id: String): Single<String> {
        return repo.saveBitmapToStorage(bitmap, id)
    }

    override fun downloadShowImage(showImageUri: String, isHighRes: Boolean): Single<Bitmap> {
        return repo.downloadShowImage(showImageUri, isHighRes)
    }

    override fun getColorsFromDatabase(id: Int): Single<IntArray> {
        return repo.getColorsFromDatabase(id)
    }

    override fun saveFromNetworkToDatabase(
        id: String,
        path: String,
        prColor: Int,
        secColor: Int,
        genre1: String,
        genre2: String,
        genre3: String
    ) {
        repo.saveFromNetworkToDataBase(id, path, prColor, secColor, genre1, genre2, genre3)
    }

    /**
     * spanMapper.change receives the same list object, cast to MutableList, so whatever it does to
     * the list is seen by the caller.
     */
    override fun modifyListForSpanUse(pojoList: List<ShowPOJO>): List<ShowPOJO> {
        return spanMapper.change(pojoList as MutableList<ShowPOJO>)
    }

    /**
     * Example: ids [3, 5, 3] give [first show 3, show 5]; then any show without an image is
     * removed. An empty input returns an empty list, and a non-null show with a null id throws at
     * the !! below.
     */
    override fun removeDuplicates(showsList: ArrayList<ShowPOJO>): ArrayList<ShowPOJO> {
        var list = ArrayList<ShowPOJO>()
        if (showsList.isNotEmpty()) {
            // A LinkedHashSet keeps insertion order, so the result follows the order in which each
            // id first appears.
            var hashSet = LinkedHashSet<Int>()
            for (item in showsList) {
                if (item != null) {
                    hashSet.add(item.id!!)
                }
            }
            var distinctIds = ArrayList<Int>()
            distinctIds.addAll(hashSet)
            // keep only the first show for every distinct id, skipping null entries
            for (i in 0..distinctIds.size - 1) {
                var added = 0
                for (j in 0..showsList.size - 1) {
                    if (showsList[j] != null) {
                        if (distinctIds[i] == showsList[j].id && added == 0) {
                            list.add(showsList[j])
                            added++
                        }
                    }
                }
            }
        }
        return list.filter { it.image != null } as ArrayList<ShowPOJO>
    }

        /**
         * Same first-occurrence deduplication as the overload above, but it neither skips null
         * entries nor removes shows without an image.
         */
        override fun removeDuplicates(showsList: java.util.ArrayList<ShowPOJO>, profile: Int): MutableList<ShowPOJO> {
            var list = ArrayList<ShowPOJO>()
            var hashSet = LinkedHashSet<Int>()
            var distinctIds = ArrayList<Int>()
            showsList.map {
                hashSet.add(it.id!!)
            }
            distinctIds.addAll(hashSet)
            // keep only the first show for every distinct id, in original order
            for (i in 0..distinctIds.size - 1) {
                var added = 0
                for (j in 0..showsList.size - 1) {
                    if (distinctIds[i] == showsList[j].id && added == 0) {
                        list.add(showsList[j])
                        added++
                    }
                }
            }
            return list
        }

    override fun getAllShowsLocal(): Single<List<ShowsEntity>> {
        return repo.getLocalShows()
    }

    /**
     * The repository is always called with the flag false, here and in getAllPlannedShows.
     */
    override fun updateShowsIsPlanned(list: List<ShowPOJO>) {
        repo.updateShowsIsPlanned(list, false)
    }

    override fun getAllPlannedShows(): Observable<List<ShowPOJO>> {
        return repo.getPlannedShows(false)
    }

    override fun getStreamLocalShowList(): BehaviorSubject<List<ShowsEntity>> {
        return repo.getStreamLocalShows()
    }

    override fun updateShowStatus(showsEntity: ShowsEntity) {
        repo.updateShowStatus(showsEntity)
    }

    override fun updateShowColors(prColor: Int, secColor: Int, id: Int) {
        // Runs on the io scheduler without waiting, so this method returns before the colors are
        // saved. Only the first show in the result gets the new colors; nothing is saved when the
        // lookup fails or the show is no longer stored.
        repo.getLocalShowsById(id)
            .subscribeOn(Schedulers.io())
            .subscribe { shows, _ ->
                if (shows.isNullOrEmpty()) return@subscribe
                shows[0].prColor = prColor
                shows[0].secColor = secColor
                // The changed show object is mapped back to a database entity before it is
                // written.
                repo.updateShow(showMapper.mapShowsPOJOToDatabase(shows[0]))
            }

    }
}
