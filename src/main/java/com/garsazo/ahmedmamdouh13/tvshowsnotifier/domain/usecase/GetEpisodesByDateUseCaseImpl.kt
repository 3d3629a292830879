/*
 * Finds the episodes that air on a chosen day and groups them by show, reading shows, seasons and
 * episodes from the local repository. getEpisodesByDate loads every stored show on the io
 * scheduler and hands the list to getEpisodeDateMapped. That method blocks on per-show season and
 * episode queries, then binary-searches each show's episode list by air date. findEpisodesByDate
 * instead asks the repository for episodes on the day before, the day itself and the day after,
 * then filters them against the chosen date. combineEpisodesByShowId turns either result into a
 * map keyed by show id.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

class GetEpisodesByDateUseCaseImpl @Inject constructor(
    repositoryImpl: RepositoryImpl,
    util: DateUtil,
    showsToEpisodeMapper: ShowsToEpisodeMapper
) : GetEpisodesByDateUseCase {

    private val repo: RepositoryImpl = repositoryImpl
    private val dateUtil: DateUtil = util
    private val mapper: ShowsToEpisodeMapper = showsToEpisodeMapper

    /**
     * Runs synchronously and blocks on each repository call, so callers must keep it off the main
     * thread, as getEpisodesByDate does through its io scheduler. A show whose showId is null
     * throws here, and getEpisodesByDate reports that as an error.
     */
    override fun getEpisodeDateMapped(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        allShows: List<ShowsEntity>
    ): MutableList<Episode> {

        val foundEpisodes: MutableList<Episode> = mutableListOf<Episode>()

        for (i in 0 until allShows.size) {
            val showId = allShows[i].showId!!

            // Set the season to which we will querying it's episodes
            val seasonsList: List<Season> = repo.getLocalSeasonsById(showId.toInt()).blockingGet()
            // A show with no stored seasons adds nothing to the result.
            if (!seasonsList.isNullOrEmpty()) {
                var targetSeason: Season = seasonsList[seasonsList.size - 1]

                var episodesList: ArrayList<Episode> = repo.getLocalEpisodes(targetSeason.id!!).blockingGet() as ArrayList<Episode>
                // Some shows have an empty episode list on their last season, so fall back to the previous one
                try {
                    targetSeason = seasonsList[seasonsList.size - 2]
                    // The previous season's episodes are used only when the last season has none
                    // and the previous season belongs to the same show; otherwise the last season
                    // stays the target. With a single season the index size - 2 is out of range,
                    // and the catch keeps the last season.
                    if (episodesList.isNullOrEmpty() && showId == targetSeason.showId) {
                        episodesList = repo.getLocalEpisodes(seasonsList[seasonsList.size - 2].id!!).blockingGet() as ArrayList<Episode>
                    } else {
                        targetSeason = seasonsList[seasonsList.size - 1]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    targetSeason = seasonsList[seasonsList.size - 1]
                }

                // Binary search over the episodes by their (time zone converted) air date
                var leftEpisodesLimit = 0
                // An empty episode list gives a right limit of -1, so the search loop is skipped.
                var rightEpisodesLimit = episodesList.size - 1
                var middleEpisodesLimit: Int
                var airdateParts: List<String>

                while (leftEpisodesLimit <= rightEpisodesLimit) {
                    // With limits 0 and 9 the midpoint is 4, and with limits 5 and 9 it is 7.
                    middleEpisodesLimit = (rightEpisodesLimit + leftEpisodesLimit) / 2
                    println("Middle how many " + middleEpisodesLimit + " show name : " + allShows[i].name)

                    airdateParts = episodesList[middleEpisodesLimit].airdate!!.split("-")

                    println("barbor ${episodesList[middleEpisodesLimit].airdate}")

                    // Without an airtime there is nothing to shift between time zones, so the
                    // stored airdate text is compared as it is.
                    val convertedDate = if (episodesList[middleEpisodesLimit].airtime.isNullOrEmpty() || episodesList[middleEpisodesLimit].airdate.isNullOrEmpty()) {
                        episodesList[middleEpisodesLimit].airdate!!
                    } else {
                        dateUtil.getConvertedDate(
                            episodesList[middleEpisodesLimit].airtime!!,
                            allShows[i].timeZone!!,
                            airdateParts[0].toInt(),
                            airdateParts[1].toInt() - 1,
                            airdateParts[2].toInt(),
                            "yyyy-MM-dd"
                        )
                    }

                    println("barbor2 ${episodesList[middleEpisodesLimit].airdate}")

                    // A converted date that comes back empty is handled like a later date, which
                    // moves the search toward earlier episodes.
                    if (dateUtil.afterDate(
                            convertedDate,
                            year, month, dayOfMonth)||convertedDate == "") {

                        rightEpisodesLimit = middleEpisodesLimit - 1

                    } else if (dateUtil.beforeDate(convertedDate, year, month, dayOfMonth)) {

                        leftEpisodesLimit = middleEpisodesLimit + 1

                    } else if (dateUtil.isTheseDatesEqual(convertedDate, year, month, dayOfMonth)) {

                        // The mapper receives the stored airdate parts with the month lowered by
                        // one, not the converted date. For "2021-03-15" it gets 2021, 2 and 15,
                        // along with the target season's number.
                        foundEpisodes.add(mapper.mapFromShowsToEpisode(episodesList[middleEpisodesLimit], allShows[i], airdateParts[0].toInt(), airdateParts[1].toInt() -1, airdateParts[2].toInt() ,targetSeason.number!!))

                        // Remove the match and search the remaining episodes again
                        episodesList.removeAt(middleEpisodesLimit)
                        // After a match is removed, the search restarts over the whole remaining
                        // list so that other episodes on the same day can still be found. Every
                        // pass either narrows the limits or shortens the list, so the loop ends.
                        rightEpisodesLimit = episodesList.size - 1
                        leftEpisodesLimit = 0

                    } else {

                        // When none of the three date checks holds, the search for this show stops
                        // with whatever has been found so far.
                        break
                    }
                }
            }
        }
        return foundEpisodes
    }

    override fun getEpisodesByDate(
        year: Int,
        month: Int,
        dayOfMonth: Int
    ): Single<List<Episode>> {
        // The shows query is subscribed inside the emitter, so its error or the mapped list
        // becomes this Single's single result.
        return Single.create<List<Episode>> { emitter ->

            val allShows: Single<List<ShowsEntity>> = repo.getLocalShows()

            // A failed lookup, or a lookup in the mapping that throws, reaches the caller as an error.
            allShows.subscribe { list, error ->
                if (error != null) {
                    emitter.onError(error)
                } else try {
                    emitter.onSuccess(getEpisodeDateMapped(year, month, dayOfMonth, list))
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Keeps first-seen order. For episodes with show ids 5, 7 and 5 the result is {5: [first,
     * third], 7: [second]}. An episode without a showId throws.
     */
    override fun combineEpisodesByShowId(episodes: List<Episode>): LinkedHashMap<Int, ArrayList<Episode>> {
        // Group the episodes by their show id, keeping insertion order
        val episodesByShowId = LinkedHashMap<Int, ArrayList<Episode>>()

        for (i in 0 until episodes.size) {
            val key = episodes[i].showId!!.toInt()

            episodesByShowId.getOrPut(key) { ArrayList() }.add(episodes[i])
        }

        return episodesByShowId
    }

    override fun findEpisodesByDate(year: Int, month: Int, dayOfMonth: Int): Single<List<Episode>> =
        object : Single<List<Episode>>() {
            // Runs on the subscribing thread and blocks on three repository queries before
            // emitting.
            override fun subscribeActual(observer: SingleObserver<in List<Episode>>) {
                val result = mutableListOf<Episode>()
                var episodesList: List<Episode>

                val todaySelectedTime = dateUtil.getDateFromIntDate(year, month, dayOfMonth)
                val yesterday = dateUtil.getDateFromIntDate(year, month, dayOfMonth - 1)
                val tomorrow = dateUtil.getDateFromIntDate(year, month, dayOfMonth + 1)

                // The neighbouring days are loaded as well because an episode's stored date can
                // differ from the day the user sees once it is converted to their time zone.
                val todayFullList = repo.findEpisodeByDate(todaySelectedTime).blockingGet()
                val yesterdayFullList = repo.findEpisodeByDate(yesterday).blockingGet()
                val tomorrowFullList = repo.findEpisodeByDate(tomorrow).blockingGet()

                episodesList = mutableListOf<Episode>()
                episodesList.addAll(todayFullList)
                episodesList.addAll(yesterdayFullList)
                episodesList.addAll(tomorrowFullList)

                for (i in 0 until episodesList.size) {
                    println(episodesList[i].airdate)
                    println(episodesList[i].showName)
                    println(episodesList[i].timeZone)
                    println(episodesList[i].userAirtime)
                    println(episodesList[i].airtime)
                    val dateInUserForm = dateUtil.getDateInForm(year, month, dayOfMonth)
                    val dateFormatted = dateUtil.getDateInForm(year, month, dayOfMonth, "yyyy-MM-dd")

                    println(episodesList[i].userAirtime)

                    println(dateInUserForm)

                    println(dateFormatted + "  available")

                    println(todaySelectedTime)

                    println(episodesList[i].airdate)

                    val todayTimeZone: TimeZone = Calendar.getInstance().timeZone

                    println(todayTimeZone.id)

                    // When a user-side airtime exists, only the text before the first comma is
                    // compared with the same part of the chosen date in user form.
                    if (episodesList[i].userAirtime != DateUtil.NOT_AVAILABLE) {
                        val todayDate = dateInUserForm.split(",")[0]
                        val epDate = episodesList[i].userAirtime!!.split(",")[0]

                        if (todayDate == epDate) {
                            result.add(episodesList[i])
                        }

                    } else {
                        // Without a user-side airtime, the raw airdate has to match the chosen
                        // date formatted as yyyy-MM-dd.
                        if (episodesList[i].airdate == dateFormatted){
                            result.add(episodesList[i])
                        }
                    }
                }
                // An episode that appears in more than one of the three day lists is added once
                // per list.
                observer.onSuccess(result)
            }

        }
}
