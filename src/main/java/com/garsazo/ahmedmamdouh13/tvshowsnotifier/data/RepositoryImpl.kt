/*
 * Implements the domain Repository on top of four sources: the remote TV API service, the local
 * database helper, file storage for show posters, and a Firebase Realtime Database node under
 * users/<uid> that holds each user's show ids. Reads convert database entities and API models into
 * presentation objects through the injected mappers. Saving a show is one chain (show and poster,
 * then seasons, then episodes per season, then cast), and only its last step or its first failure
 * reports to the caller's observer. Several writes then re-read the database and push the result
 * into the shared subjects on RxObject, so anything subscribed there sees the change. Many local
 * reads are Singles built with subscribeActual that query the database when subscribed, and each
 * method picks its own schedulers or none.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.CastMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.toSingle
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.schedule.ScheduleEpisode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class RepositoryImpl
@Inject constructor(
        tvApiService: TvApiService,
        tvTimeStorage: TvTimeStorage,
        databaseHelper: TvTimeDatabaseHelper,
        episodeMapper: EpisodeMapper,
        castMapper: CastMapper,
        mShowsMapper: ShowsMapper,
        seasonsMapper: SeasonsMapper,
        showsToEpisodeMapper: ShowsToEpisodeMapper,
        dateUtility: DateUtil
) : Repository {

    private val service: TvApiService = tvApiService
    private val storage: TvTimeStorage = tvTimeStorage
    private val db: TvTimeDatabaseHelper = databaseHelper
    private val showsMapper: ShowsMapper = mShowsMapper
    private val mSeasonsMapper: SeasonsMapper = seasonsMapper
    private val showtoepMapper: ShowsToEpisodeMapper = showsToEpisodeMapper
    private val dateUtil: DateUtil = dateUtility
    private val mCastMapper: CastMapper = castMapper
    private val epMapper: EpisodeMapper = episodeMapper

    // Episodes of the neighbouring months are loaded too, because converting the air date
    // to the show's time zone can move an episode into the requested month.
    override fun getEpisodesInMonth(month: Int): Single<List<Episode>> {
        // Calendar.set takes a zero-based month, and Calendar is lenient by default, so a month of
        // 12 rolls over into January of the next year instead of failing.
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR),month,1)

        // Converts back to a one-based month for the comparisons below: month 2 gives
        // Calendar.MONTH 2 and actualMonth 3, which is March.
        val actualMonth = calendar.get(Calendar.MONTH).plus(1)
        val dateSt = dateUtil.getDateFromIntDate(calendar.get(Calendar.YEAR),month,1)
        val dateParts = dateSt.split("-")
        val allEps = ArrayList<Episode>()
        val combined = ArrayList<Episode>()

        // The year comes from the calendar and the month text is the second dash-separated part of
        // the date string, both enclosed in percent signs; the two neighbouring months use the
        // first seven characters of their dates in the same way.
        return db.findEpisodesInMonth("%${calendar.get(Calendar.YEAR)}-${dateParts[1]}%").map { list ->

            val monthBefore = dateUtil.getDateFromIntDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1).substring(0, 7)
            // blockingGet makes the neighbouring month queries run one after another on whatever
            // thread the outer query emits on, inside the map step.
            val monthBeforeEpisodes = db.findEpisodesInMonth("%${monthBefore}%").blockingGet().map { episodesEntity ->
                epMapper.getMapFromDatabaseToEpisode(episodesEntity)
            }

            val monthAfter = dateUtil.getDateFromIntDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1).substring(0, 7)
            val monthAfterEpisodes = db.findEpisodesInMonth("%${monthAfter}%").blockingGet().map { episodesEntity ->
                epMapper.getMapFromDatabaseToEpisode(episodesEntity)
            }
            // The requested month goes in first, then the month before, then the month after. Each
            // episode is filtered by its converted date below, so this order is also the order of
            // the result.
            combined.addAll(list.map {
                epMapper.getMapFromDatabaseToEpisode(it)
            })
            combined.addAll(monthBeforeEpisodes)
            combined.addAll(monthAfterEpisodes)

            for (episode in combined) {
                // Each episode needs its show's time zone and colours. If no show row matches the
                // show id, [0] throws, and because the throw happens inside map the returned
                // Single fails with that error.
                val showsEntities = db.getShowById(episode.showId.toInt())
                val entity = showsEntities[0]
                Timber.d("what are you doing !!! ${entity.name} ${episode.airdate} $actualMonth second !!")

                // Episodes with a null, empty or "not available" air date are dropped without any
                // conversion.
                if (!episode.airdate.isNullOrEmpty() &&
                        episode.airdate != "not available"){

                    // The stored air date is split into year, month and day, and the month is made
                    // zero-based before conversion. A null air time or show time zone throws at
                    // the !! operators.
                    val episodeDate = episode.airdate!!.split("-")
                    val convertedDate = dateUtil.getConvertedDate(
                            episode.airtime!!,
                            entity.timeZone!!,
                            episodeDate[0].toInt(),
                            episodeDate[1].toInt() - 1,
                            episodeDate[2].toInt(),
                            "yyyy-MM-dd")

                    // The split is taken before the checks, but split[1] is read only in the else
                    // branch, where the converted date is a real date.
                    val split = convertedDate.split("-")

                    // When conversion yields NOT_AVAILABLE, the episode is kept with its stored
                    // date only if the stored month equals actualMonth; an empty converted date
                    // drops it.
                    if (convertedDate == DateUtil.NOT_AVAILABLE ||
                            convertedDate.isNullOrEmpty()) {

                        if (convertedDate == DateUtil.NOT_AVAILABLE &&
                                episodeDate[1].toInt() == actualMonth) {
                            episode.prColor = entity.prColor!!
                            episode.secColor = entity.secColor!!
                            allEps.add(episode)
                        }

                    } else if (split[1].toInt() == actualMonth) {
                        episode.airdate = convertedDate
                        episode.prColor = entity.prColor!!
                        episode.secColor = entity.secColor!!
                        allEps.add(episode)
                    }
                }
            }
            // Only episodes that passed one of the two month checks are returned, each with its
            // show's primary and secondary colours copied on.
            return@map allEps
        }
    }

    // Root of the Firebase Realtime Database, obtained when the repository is constructed. Every
    // cloud method below reads or writes the value at users/<uid>, which holds a list of show id
    // strings.
    val reference: DatabaseReference = FirebaseDatabase.getInstance().reference

    // Each stored episode for the date is first mapped to an Episode, then enriched by
    // showtoepMapper with its show row, its air date split into year, zero-based month and day,
    // and its season number.
    override fun findEpisodeByDate(date: String): Single<List<Episode>> {
        Timber.d("said here $date")
        return db.findEpisodeByDate(date).map { list ->
            return@map list.map { episodesEntity ->
                Timber.d(episodesEntity.airdate)
                Timber.d(episodesEntity.name)
                Timber.d(episodesEntity.airtime)
                epMapper.getMapFromDatabaseToEpisode(episodesEntity)
            }.map { episode ->
                val split = episode.airdate?.split("-")
                // The show and season lookups run inside map, so a missing show, a null air date
                // or a null season throws and fails the returned Single.
                return@map showtoepMapper.mapFromShowsToEpisode(
                        episode,
                        db.getShowById(episode.showId.toInt())[0],
                        split!![0].toInt(),
                        split[1].toInt()-1,
                        split[2].toInt(),
                        db.getSeasonById(episode.season!!).blockingGet()[0].number!!
                )
            }
        }
    }

    // These three calls go straight to the remote API and touch no local data.
    override fun getShowById(id: String): Single<ShowPOJO> {
        return service.getShow(id)
    }

    override fun searchForShowByName(name: String): Single<List<POJOSearchParent>> {
        return service.searchForShow(name)
    }

    override fun getCastByShowId(id: String): Single<ArrayList<CastShowsPOJO>> {
        return service.getCastShowsById(id)
    }

    // The database read happens on whichever thread subscribes, because no scheduler is set here.
    override fun getLocalShowsById(id: Int): Single<List<ShowPOJO>> = object : Single<List<ShowPOJO>>(){

        override fun subscribeActual(observer: SingleObserver<in List<ShowPOJO>>) {
            observer.onSuccess(showsMapper.mapShowsDBToShowsPOJO(db.getShowById(id)))
        }
    }

    // Fire and forget: the Single is subscribed on an io thread with no consumer, so its result of
    // true is never read. For each stored show it calls syncSeasons, which starts its own network
    // request and returns before that request ends.
    override fun syncShows(){
        object : Single<Boolean>(){
            override fun subscribeActual(observer: SingleObserver<in Boolean>) {
                // blockingGet holds the io thread until the shows are loaded. With no stored
                // shows, neither loop runs and the Single still reports true.
                val storedShows = db.getAllShows().blockingGet()

                if (storedShows.isNotEmpty()){
                    for (i in storedShows.indices){
                        val showId = storedShows[i].showId!!
                        syncSeasons(showId)
                    }
                }

                if (storedShows.isNotEmpty()){
                    for (i in storedShows.indices){
                        val showId = storedShows[i].showId!!
                        syncSeasons(showId)
                    }
                }
                observer.onSuccess(true)
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    // Refreshes only the newest dated season of a show. Remote seasons without a premiere date are
    // dropped, and the last remaining one counts as the newest. Example: seasons 1 to 5 where
    // season 5 has no premiere date leave four dated seasons, lastSeasonIndex 3, so season 4 is
    // deleted locally, saved again and has its episodes synced.
    override fun syncSeasons(showId: String) {
        var isSuccess = true
        service.getSeasonsById(showId).subscribe{ remoteSeasons, error ->
            if (!remoteSeasons.isNullOrEmpty()){
                val datedSeasons = remoteSeasons.filter {
                    it.premiereDate != null
                }
                // lastSeasonIndex is 0 for an empty list, but the block below reads it only when
                // the list is not empty.
                val lastSeasonIndex = if (datedSeasons.isNotEmpty()) datedSeasons.size - 1 else 0
                if (datedSeasons.isNotEmpty()){
                    // The stored copy of the newest season is deleted before all dated seasons are
                    // saved again.
                    db.deleteSeason(datedSeasons[lastSeasonIndex].id, showId)
                    // A newest season with no image borrows the show's stored poster path for both
                    // of its image fields.
                    if (datedSeasons[lastSeasonIndex].image == null){
                        val picPath = db.getPicPath(showId)
                        datedSeasons[lastSeasonIndex].image = Image(picPath, picPath)
                    }
                    db.saveSeason(datedSeasons.map { seasonPOJO ->
                        mSeasonsMapper.mapToSeasonsDatabase(showId,
                                seasonPOJO)
                    })

                    syncShowsEpisodes(datedSeasons[lastSeasonIndex]
                            .id, showId)
                }
                isSuccess = true
            }
            if (error != null) {
                isSuccess = false
                error.printStackTrace()
            }
        }
    }

    // Fetches the episodes of one season and passes them to syncEpisodes with the same season and
    // show ids. On error the list is null, so nothing is written and the stack trace is printed.
    private fun syncShowsEpisodes(season_id: Int, show_id: String) {
        service.getEpisodesById(season_id.toString()).subscribe{ episodes, error ->
            println(" $show_id it's episodes")
            if (episodes != null) {
                syncEpisodes(season_id,episodes,show_id)
            }
            error?.printStackTrace()
        }
    }

    // Callers use the returned list of all shows to check whether the database holds any.
    override fun isThereShowsInDB(): Single<List<ShowsEntity>> = db.getAllShows()

    override fun getEpisodesById(id: String): Single<List<Episode>> = service.getEpisodesById(id)

    // Reads the episodes on an io thread and maps each entity to an Episode.
    override fun getLocalEpisodes(id: Int): Single<List<Episode>> {
        return object : Single<List<Episode>>(){
            override fun subscribeActual(observer: SingleObserver<in List<Episode>>) {
                val episodesList = db.getEpisodes(id)
                observer.onSuccess(episodesList.map { episodesEntity ->
                    epMapper.getMapFromDatabaseToEpisode(episodesEntity)
                })
            }
        }.subscribeOn(Schedulers.io())
    }

    // Writes each episode through updateEpisode with the season id as text; the returned row
    // counts are not checked.
    override fun syncEpisodes(season_id: Int,
                              episodes: List<Episode>,
                              show_id: String) {
        for (episode in episodes){
            db.updateEpisode(epMapper.getDatabaseFromPOJO(season_id.toString(),episode,show_id))
        }
    }

    // id.toInt() runs at call time, so a non-numeric id throws to the caller before any Single
    // exists.
    override fun isThisShowSubbed(id: String): Single<List<ShowsEntity>>  {
        return db.isSubbed(id.toInt())
    }

    override fun getCastPOJOById(id: String): Single<List<CastPOJO>> = service.getCastById(id)

    override fun getSeasonsById(id: String): Single<List<Season>> = service.getSeasonsById(id)

    // Loads and resizes the poster synchronously with Picasso's get(), which is why the Single
    // runs on a new thread and delivers on the main thread. highRes selects the larger of the two
    // target sizes.
    override fun downloadShowImage(showImageUri: String, highRes: Boolean): Single<Bitmap> {
        return object : Single<Bitmap>(){

            override fun subscribeActual(observer: SingleObserver<in Bitmap>) {

                val width: Int
                val height: Int
                if (!highRes) {
                    width = 430
                    height = 603
                } else {
                    width = 964
                    height = 1350
                }

                try {
                    // onlyScaleDown keeps images smaller than the target at their own size, and
                    // NO_STORE keeps the result out of Picasso's memory cache. Any load failure is
                    // passed to onError.
                    val resizedImage: Bitmap = Picasso.get()
                            .load(showImageUri)
                            .resize(width, height)
                            .onlyScaleDown()
                            .memoryPolicy(MemoryPolicy.NO_STORE)
                            .get()
                    observer.onSuccess(resizedImage)
                } catch (ex: Exception) {
                    observer.onError(ex)
                }
            }

        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveBitmapToStorage(bitmap: Bitmap, id: String): Single<String> {
        return storage.downloadBitmapToStorage(bitmap,id)
    }

    // Fire and forget on an io thread: the show's rows and its stored file are removed first, and
    // only then is the full show list re-read and pushed to SUBJECT_SHOWS_LIST, so subscribers see
    // the show gone.
    override fun deleteShowFromDatabase(id: String) {

        object : Single<Any>(){
            override fun subscribeActual(observer: SingleObserver<in Any>) {

                db.deleteAllWhereId(id)
                storage.deleteFromStorage(id)

                db.getAllShows().subscribe { list, error ->
                    RxObject.SUBJECT_SHOWS_LIST.onNext(list)
                    error?.printStackTrace()
                }
            }

        }.subscribeOn(Schedulers.io()).subscribe()
    }

    // The returned Single starts nothing until it is subscribed, and each subscription runs the
    // whole save chain again. The show request waits 500 ms, runs on io, and its callback runs on
    // a computation thread.
    override fun saveFromNetworkToDataBase(
            id: String,
            path: String,
            prColor: Int,
            secColor: Int,
            genre1: String,
            genre2: String,
            genre3: String): Single<Boolean>{

        return object : Single<Boolean>(){
            override fun subscribeActual(observer: SingleObserver<in Boolean>) {

                service.getShow(id)
                        .delaySubscription(500,TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                        .subscribe { showPOJO, t ->
                            if (t == null) {
                                try {
                                    // The poster is downloaded and written to storage. The string
                                    // that storage returns replaces the remote image URL, so the
                                    // saved show and the seasons below use that string.
                                    val bitmap = storage.getBitmapFromUrl(showPOJO.image!!.original!!)
                                            .blockingGet()
                                    showPOJO.image?.original = storage.downloadBitmapToStorage(bitmap,id).blockingGet()
                                } catch (e: Exception) {
                                    // The poster could not be loaded or stored: the save fails.
                                    return@subscribe observer.onSuccess(false)
                                }
                                // The colours passed in overwrite those from the API before the
                                // show is saved.
                                showPOJO.prColor = prColor
                                showPOJO.secColor = secColor
                                db.saveShow(
                                        showsMapper.mapShowsPOJOToDatabase(showPOJO)
                                )
                                // The show list is pushed to SUBJECT_SHOWS_LIST right after the
                                // show is saved, before its seasons, episodes and cast exist.
                                db.getAllShows()
                                        .subscribe { list, error ->
                                            RxObject.SUBJECT_SHOWS_LIST.onNext(list)
                                            error?.printStackTrace()
                                        }

                                // The stored image string goes to checkAndFixNullables together
                                // with the season list; the same observer is passed on, so the
                                // chain reports only once.
                                saveFromNetworkToSeason(id, showPOJO.image!!.original!!,observer)

                            } else {
                                // A failed show request ends the chain with false, and nothing is
                                // saved.
                                observer.onSuccess(false)
                            }

                        }
            }

        }
    }

    // Second step of the chain: saves every season of the show and hands the fixed list to the
    // episode step, or reports false on error.
    private fun saveFromNetworkToSeason(id: String, imgUri: String,observer: SingleObserver<in Boolean>) {

            service.getSeasonsById(id).subscribe { list, t ->
                if (list != null) {

                    val seasonsList = mSeasonsMapper.checkAndFixNullables(list,imgUri)

                    if (t == null) {
                        db.saveSeason(seasonsList.map { seasonPOJO ->
                            mSeasonsMapper.mapToSeasonsDatabase(id, seasonPOJO)
                        })
                        saveFromNetworkToEpisode(id, seasonsList,observer)
                    } else {
                        observer.onSuccess(false)
                    }
                } else {
                    // The request failed, so there is no list.
                    observer.onSuccess(false)
                }
            }

    }

    // Third step: one episode request per season, each saved under that season's id and the show
    // id.
    private fun saveFromNetworkToEpisode(id: String,
                                         seasonsList: List<Season>,
                                         observer: SingleObserver<in Boolean>) {

        // saved starts true and is set false by any season whose request fails; later seasons are
        // still fetched and saved.
        var saved = true
        for (i in seasonsList.indices) {

            service.getEpisodesById(seasonsList[i].id.toString()).subscribe { episodes, t ->

                if (episodes != null) {

                    if (t == null) {

                        db.saveEpisodes(episodes.map { episodesPOJO ->
                            epMapper.getDatabaseFromPOJO(
                                    seasonsList[i].id.toString(),
                                    episodesPOJO,
                                    id
                            )
                        })
                    }else{
                        saved = false
                    }
                } else {
                    // The request failed, so there is no list.
                    saved = false
                }
            }
        }
        // The episode calls above run one after another on this thread, so every season is
        // stored before the cast ends the chain. A season whose episodes failed fails the save
        // once, without the cast.
        if (saved) saveFromNetworkToCast(id,observer) else observer.onSuccess(false)
    }

    // Last step and the only place the chain reports true. The cast list passes through nullCheck
    // and is saved under the show id as an Int; an error reports false and saves no cast.
    private fun saveFromNetworkToCast(id: String,observer: SingleObserver<in Boolean>) {
        service.getCastById(id).subscribe { castList, error ->
            if (error == null) {
                db.saveCast(mCastMapper.nullCheck(castList).map { castPOJO ->
                    mCastMapper.mapToCastDatabase(
                            castPOJO,
                            id.toInt()
                    )
                })
                observer.onSuccess(true)
            }else{
                observer.onSuccess(false)
            }
        }
    }

    // The cast is read and mapped on whichever thread subscribes, as no scheduler is set here.
    override fun getLocalCastPOJO(id: Int): Single<List<CastPOJO>> {
        return object : Single<List<CastPOJO>>(){
            override fun subscribeActual(observer: SingleObserver<in List<CastPOJO>>) {
                observer.onSuccess(db.getCasts(id).map { castEntity ->
                    mCastMapper.mapFromCastDatabaseToCastPOJO(castEntity)
                })
            }
        }
    }

    // Same pattern as the cast: a synchronous database read on the subscribing thread, with each
    // row mapped to a Season.
    override fun getLocalSeasonsById(id: Int): Single<List<Season>> {
        return object : Single<List<Season>>(){
            override fun subscribeActual(observer: SingleObserver<in List<Season>>) {
                observer.onSuccess(db.getSeasons(id).map { seasonsEntity ->
                    mSeasonsMapper.mapToSeasons(seasonsEntity)
                })
            }
        }
    }

    // Reads the show's two stored colours on io and delivers them on the main thread.
    override fun getColorsFromDatabase(id: Int): Single<IntArray> {

        return object : Single<IntArray>(){

            override fun subscribeActual(observer: SingleObserver<in IntArray>) {
                observer.onSuccess(db.getShowColors(id))
            }

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Merges local and cloud show ids and writes the union back. The local read blocks the calling
    // thread despite subscribeOn, because blockingGet waits for the result. Example: local ids 1
    // and 2 with cloud ids 2 and 3 write back 1, 2 and 3.
    override fun firstBackup(uid: String) {

        val localShows = db.getAllShows().subscribeOn(Schedulers.io()).blockingGet()
        val showIds = ArrayList<String>()

        for (show in localShows){
            showIds.add(show.showId!!)
        }

        reference.child("users").child(uid).addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                Timber.d(snapshot.key)
                // The node value is read as a list of id strings and is null when the node is
                // missing; then only the local ids are written.
                val showsRemote = snapshot.value as List<String>?

                if (showsRemote != null){
                    for (remoteId in showsRemote){
                        Timber.d(remoteId)
                        showIds.add(remoteId)
                    }
                }

                // The HashSet drops duplicate ids, so the written list has no fixed order. A
                // cancelled read writes nothing, since onCancelled is empty.
                val hashSet = HashSet(showIds)
                reference.child("users").child(uid).setValue(hashSet.toList())

            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    // Adds one show id to the user's cloud list through a single read and a rewrite. An id already
    // present is not duplicated, because the HashSet merges it.
    override fun backUpShowsIntoCloudInUserId(uid: String,id: String) {

        val showIds = ArrayList<String>()

        reference.child("users").child(uid).addListenerForSingleValueEvent(
                object : ValueEventListener {

                    override fun onDataChange(snapshot: DataSnapshot) {
                        Timber.d(snapshot.key)
                        val showsRemote = snapshot.value as List<String>?

                        if (showsRemote != null){
                            for (remoteId in showsRemote){
                                Timber.d(remoteId)
                                showIds.add(remoteId)
                            }
                        }

                        showIds.add(id)
                        val hashSet = HashSet(showIds)
                        reference.child("users").child(uid).setValue(hashSet.toList())

                    }

                    override fun onCancelled(error: DatabaseError) {
                    }

                })
    }

    // Emits the union of local and cloud show ids without writing anything. The local read blocks
    // the subscribing thread, and if the cloud read is cancelled the observer never receives a
    // value.
    override fun restoreShowsIdsFromCloudById(userId: String): Single<List<String>> {
        return object : Single<List<String>>(){
            override fun subscribeActual(observer: SingleObserver<in List<String>>) {
                val localShows = db.getAllShows().blockingGet()
                val showIds = ArrayList<String>()

                for (show in localShows){
                    showIds.add(show.showId!!)
                }

                reference.child("users").child(userId).addListenerForSingleValueEvent(object : ValueEventListener {

                    override fun onDataChange(snapshot: DataSnapshot) {
                        Timber.d(snapshot.key)

                        val showsRemote = snapshot.value as List<String>?

                        if (showsRemote != null){
                            for (remoteId in showsRemote){
                                Timber.d(remoteId)
                                showIds.add(remoteId)
                            }
                        }

                        val hashSet = HashSet(showIds)
                        observer.onSuccess(hashSet.toList())
                    }

                    override fun onCancelled(error: DatabaseError) {
                    }
                })
            }

        }
    }

    // Rewrites the user's cloud list without every entry equal to id. If the node is missing, an
    // empty list is written.
    override fun deleteShowFromCloud(id: String, uid: String) {
        val showIds = ArrayList<String>()

        reference.child("users").child(uid).addListenerForSingleValueEvent(
                object : ValueEventListener {

                    override fun onDataChange(snapshot: DataSnapshot) {
                        Timber.d(snapshot.key)
                        val showsRemote = snapshot.value as List<String>?

                        if (showsRemote != null){
                            for (remoteId in showsRemote){
                                Timber.d(remoteId)
                                if (remoteId != id){
                                    showIds.add(remoteId)
                                }
                            }
                        }

                        val hashSet = HashSet(showIds)
                        reference.child("users").child(uid).setValue(hashSet.toList())

                    }

                    override fun onCancelled(error: DatabaseError) {
                    }

                })
    }

    override fun getLocalShows(): Single<List<ShowsEntity>> {
        return db.getAllShows()
    }

    // Starts an asynchronous reload into SUBJECT_SHOWS_LIST and returns the subject at once. A
    // BehaviorSubject replays its latest value to new subscribers, so callers may see the previous
    // list first and then the fresh one.
    override fun getStreamLocalShows(): BehaviorSubject<List<ShowsEntity>> {
        db.getAllShows().subscribeOn(Schedulers.io()).subscribe { list ->
            RxObject.SUBJECT_SHOWS_LIST.onNext(list)
        }
        return RxObject.SUBJECT_SHOWS_LIST
    }

    // The block runs in the subscribe callback of a Single made by toSingle, with subscribeOn(io),
    // and ignores the emitted value and error. The rows are updated from the given objects, and
    // the planned shows are then re-read into SUBJECT_PLAN_LIST.
    override fun updateShowsIsPlanned(list: List<ShowPOJO>, isPlanned: Boolean) {
        "".toSingle().subscribeOn(Schedulers.io()).subscribe { _, _ ->

            db.updateShows(
                    list.map { showPojo ->
                        showsMapper.mapShowsPOJOToDatabase(showPojo)
                    }
            )

            db.getPlannedShows()
                    .subscribe { tvShows, _ ->
                        RxObject.SUBJECT_PLAN_LIST.onNext(showsMapper.mapShowsDBToShowsPOJO(tvShows))
                    }
        }
    }

    // Loads planned shows asynchronously into SUBJECT_PLAN_LIST and returns that subject.
    // Subscribers also receive every later push from updateShowsIsPlanned.
    override fun getPlannedShows(isUniverse: Boolean): Observable<List<ShowPOJO>> {

        // isUniverse is currently not used
            db.getPlannedShows().map { list ->
               return@map showsMapper.mapShowsDBToShowsPOJO(list)
            }.subscribeOn(Schedulers.io()).subscribe { tvShows, _ ->
            RxObject.SUBJECT_PLAN_LIST.onNext(tvShows)
        }

            return RxObject.SUBJECT_PLAN_LIST.subscribeOn(Schedulers.io())
    }

    // Reads and maps every stored episode of the show on an io thread.
    override fun getLocalEpisodesWithShowId(id: Int): Single<List<Episode>> {

        return object : Single<List<Episode>>(){
            override fun subscribeActual(observer: SingleObserver<in List<Episode>>) {
                observer.onSuccess(db.getEpisodesByShowId(id)
                        .map { episodesEntity ->
                            epMapper.getMapFromDatabaseToEpisode(episodesEntity)
                        }
                )
            }

        }.subscribeOn(Schedulers.io())
    }

    // Runs on the calling thread. [0] throws if no episode matches both ids; otherwise only the
    // watched flag changes before the row is written back.
    override fun updateEpisodeIsWatched(epId: Int, showId: Int, watched: Boolean) {
        val episodesEntity = db.getEpisodeByIdAndShowId(epId,showId)[0]
        episodesEntity.isWatched = watched
        Timber.d("${episodesEntity.name} Episode Should be saved !!")
        db.updateEpisodeIsWatched(episodesEntity)
    }

    override fun updateShowStatus(showsEntity: ShowsEntity) {
        db.updateShow(showsEntity)
    }

    // The update happens at call time, not on subscription. Any count of zero or more gives true,
    // so a call that matched no row still reports success.
    override fun updateShow(showsEntity: ShowsEntity): Single<Boolean> {
        val rowAffected = db.updateShow(showsEntity)
        Timber.d(rowAffected.toString())
        return if (rowAffected >= 0) {
            true.toSingle()
        }else{
            false.toSingle()
        }
    }

    // Palette.generate with a listener works asynchronously and calls back later. Index 0 holds
    // the dark vibrant colour, or black if none is found, and index 1 the dark muted colour, or
    // dark gray.
    override fun getColorsFromBitmap(bitmap: Bitmap): Single<ArrayList<Int>> {

        return object : Single<ArrayList<Int>>(){
            override fun subscribeActual(observer: SingleObserver<in ArrayList<Int>>) {

                Palette.from(bitmap).generate { palette ->

                    val dark = palette!!.getDarkVibrantColor(Color.BLACK)
                    val med = palette.getDarkMutedColor(Color.DKGRAY)
                    println("new colors fixer")
                    observer.onSuccess(
                            arrayListOf(dark,med)
                    )
                }
            }

        }
    }

    // Blocks the calling thread to read all shows, then pushes them to SUBJECT_SHOWS_LIST.
    override fun updateShowsFragmentUi() {
        val allShows = db.getAllShows()
        RxObject.SUBJECT_SHOWS_LIST.onNext(allShows.blockingGet())
    }

    // The result reflects only the last episode's update.
    override fun updateEpisode(id: Int, epRemote: List<Episode>, showId: String): Single<Boolean> {
        // With an empty list the loop never runs and the result is false.
        var resultBool = false
        for (remoteEpisode in epRemote){
            val rowsChanged = db.updateEpisode(
                    epMapper.getDatabaseFromPOJO(id.toString(),
                            remoteEpisode,
                            showId)
            )
            resultBool = rowsChanged >= 0
        }
        return resultBool.toSingle()
    }

    // Saves the mapped seasons at call time and always returns true.
    override fun updateSeason(showId: String, seasonsRemote: List<Season>): Single<Boolean> {
        db.saveSeason(
                seasonsRemote.map { season ->
                    mSeasonsMapper.mapToSeasonsDatabase(showId,season)
                }
        )
        return true.toSingle()
    }

    // Watched and planned are kept opposite: marking a show watched clears planned, and unmarking
    // it sets planned. An unknown id changes nothing.
    override fun updateShowIsWatched(showId: Int, watched: Boolean) {
        val showById = db.getShowById(showId)
        if (showById.isNotEmpty()){
            showById[0].isWatched = watched
            showById[0].isPlanned = !watched
            db.updateShow(showById[0])
        }
    }

    override fun isShowPlanned(showId: Int): Single<List<ShowsEntity>> {
        return db.isShowPlanned(showId)
    }

    // Both calls go straight to the remote API with their arguments unchanged.
    override fun getRemoteEpisodesByShowId(id: String): Single<List<Episode>> {
        return service.getRemoteEpisodesByShowId(id)
    }

    override fun getLiveSchedule(date: String, country: String): Single<List<ScheduleEpisode>> {
        return service.getLiveScheduleByDate(date,country)
    }

}
