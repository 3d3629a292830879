/*
 * Serves cast data for a show by forwarding network and local lookups to the repository and
 * passing show names to the censor utility. The only logic kept here is removeDuplicates, which
 * cuts a list of cast-credit entries down to one entry per show and keeps it only if that entry
 * has an image.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.CensorUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import io.reactivex.Single
import javax.inject.Inject

class CastUseCaseImpl @Inject constructor(
    private val repo: Repository,
    private val censor: CensorUtil
) : CastUseCase {
    override fun getNetwork(id: String): Single<ArrayList<CastShowsPOJO>> {
        return repo.getCastByShowId(id)
    }

    override fun getLocal(id: Int): Single<ArrayList<CastShowsPOJO>> {
        TODO("not implemented")
    }

    override fun censorShow(show: ShowPOJO): Boolean {
        // A null show name throws here, before the censor is called.
        return censor.censorText(show.name!!)
    }

    override fun getNetworkCastPOJO(id: String): Single<List<CastPOJO>> {
        return repo.getCastPOJOById(id)
    }

    override fun getLocalCastPOJO(id: Int): Single<List<CastPOJO>> {
        return repo.getLocalCastPOJO(id)
    }

    // Keeps the first entry per show id, then drops shows without an image.
    override fun removeDuplicates(castShowsPOJOS: ArrayList<CastShowsPOJO>): ArrayList<CastShowsPOJO> {
        // Collects the distinct show ids. The output order follows this HashSet's iteration order,
        // not the input order.
        val set = HashSet<Int>()

        for (pojo in castShowsPOJOS) {
            println(pojo.embedded.show.image)
            set.add(pojo.embedded.show.id)
        }

        val ids = ArrayList(set)
        val firstEntries = ArrayList<CastShowsPOJO>()

        for (i in ids.indices) {
            // The scan stops at the first match, so for entries with show ids 7, 4 and 7 only the
            // first id-7 entry is kept, giving two results.
            for (element in castShowsPOJOS) {
                if (ids[i] == element.embedded.show.id) {
                    println(element.embedded.show.name)
                    firstEntries.add(element)
                    break
                }
            }
        }

        val entriesWithImage = ArrayList<CastShowsPOJO>()

        // The image filter runs after deduplication, so a show whose first entry has no image is
        // dropped even if a later entry for the same show has one.
        for (element in firstEntries) {
            if (element.embedded.show.image != null) {
                entriesWithImage.add(element)
            }
        }
        return entriesWithImage
    }


}
