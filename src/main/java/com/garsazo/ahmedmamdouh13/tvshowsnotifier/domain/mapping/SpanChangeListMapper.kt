/*
 * Reorders a show list in place for a grid layout, moving highly rated shows at odd positions
 * three places later, and returns the same list.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

import javax.inject.Inject

class SpanChangeListMapper @Inject constructor(){

    fun change (pojoList: MutableList<ShowPOJO>): MutableList<ShowPOJO>{
        // Stops three short of the end so i + 3 stays in range; with 10 shows i runs 0 to 6, and
        // lists of three or fewer are unchanged.
        val swappableCount = pojoList.size-3
        for (i in 0 until swappableCount) {
            if (pojoList[i].rating!!.average >= 9) {
                // An odd i sends the show to an even index, so it is not swapped again when the
                // loop reaches it.
                if (i % 2== 1)
                {
                    // swap the high rated show with the one three places further
                    val tmp = pojoList[i]
                    pojoList[i] = pojoList[i + 3]
                    pojoList[i + 3] = tmp
                }
            }
        }
        return pojoList
    }
}
