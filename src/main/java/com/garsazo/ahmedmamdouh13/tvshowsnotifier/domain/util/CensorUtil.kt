package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import java.util.Locale
import javax.inject.Inject

/**
 * a util used to filter some irrelevant data
 */
class CensorUtil @Inject constructor() {

    /**
     * used to determine if a show should be visible for the user
     * @return true if the show is allowed to be shown
     */
    fun isShowPermitted(showPOJO: ShowPOJO): Boolean {
        // A null name throws here. Lowercasing lets the lowercase terms in censorText match any
        // casing.
        return !censorText(showPOJO.name!!.toLowerCase(Locale.getDefault()))
    }

    /**
     * used by the method isShowPermitted(showPOJO) to check mature terms
     * @return false if the show is allowed to be shown
     */
    fun censorText(name: String): Boolean {
        // Plain substring checks, so a term inside a longer word also rejects the show.
        return name.contains("sex")
                || name.contains("porn")
                || name.contains("sexual")
                || name.contains("naked")
    }
}
