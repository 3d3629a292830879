package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import javax.inject.Inject

/**
 * Groups the stored shows into sections for the library list. Sections come in the order of their
 * titles, and the shows of a section in the order of their names.
 */
class ShowsSortingMapper @Inject constructor(private val showsMapper: ShowsMapper) {

    /**
     * One section per first letter of the show's name.
     */
    fun mapListToNameHashMap(list: List<ShowsEntity>): LinkedHashMap<String, ArrayList<ShowPOJO>> {
        return group(showsMapper.mapShowsDBToShowsPOJO(list)) { show -> listOf(show.name.take(1).toUpperCase()) }
    }

    /**
     * A show with several genres stands in the section of each; one with none under "Not Available".
     */
    fun mapListToGenreHashMap(list: List<ShowsEntity>): LinkedHashMap<String, ArrayList<ShowPOJO>> {
        return group(showsMapper.mapShowsDBToShowsPOJO(list)) { show -> show.genres.ifEmpty { listOf("Not Available") } }
    }

    fun mapListToNetworkHashMap(list: List<ShowsEntity>): LinkedHashMap<String, ArrayList<ShowPOJO>> {
        return group(showsMapper.mapShowsDBToShowsPOJO(list)) { show -> listOf(show.network?.name.toString()) }
    }

    /**
     * statusList holds the status of each entity, in the same order as list.
     */
    fun mapListToStatusHashMap(list: List<ShowsEntity>, statusList: ArrayList<String>): LinkedHashMap<String, ArrayList<ShowPOJO>> {
        val shows = showsMapper.mapShowsDBToShowsPOJO(list)
        return group(shows) { show -> listOf(statusList[shows.indexOf(show)]) }
    }

    private fun group(shows: List<ShowPOJO>, keys: (ShowPOJO) -> List<String>): LinkedHashMap<String, ArrayList<ShowPOJO>> {
        val sections = sortedMapOf<String, ArrayList<ShowPOJO>>()
        for (show in shows.sortedBy { it.name }) {
            keys(show).forEach { key -> sections.getOrPut(key) { ArrayList() }.add(show) }
        }
        return LinkedHashMap(sections)
    }
}
