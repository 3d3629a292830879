/*
 * Converts cast members between stored CastEntity rows and CastPOJO objects, each built from a
 * Person and a Character that carry an id, a name and an image URL. nullCheck gives each member
 * empty images where they are missing. mapToCastDatabase needs that, because it dereferences both
 * images with !!. Loading back restores only each image's original URL.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.Character
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.Image_
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.Person
import javax.inject.Inject

class CastMapper @Inject constructor() {

    /**
     * Person, Character and their images are created first as empty objects, so the !! chains
     * below never meet null.
     */
    fun mapFromCastDatabaseToCastPOJO(cast: CastEntity): CastPOJO {
        val castPOJO = CastPOJO()
        castPOJO.person = Person()
        castPOJO.character = Character()
        castPOJO.character!!.image = Image_("", "")
        castPOJO.person!!.image = Image("", "")

        castPOJO.character!!.id = cast.idChar
        castPOJO.character!!.image!!.original = cast.imageChar
        castPOJO.character!!.name = cast.nameChar

        castPOJO.person!!.id = cast.idPerson
        castPOJO.person!!.name = cast.namePerson
        castPOJO.person!!.image!!.original = cast.imagePerson

        return castPOJO
    }


    /**
     * Changes the items in place and returns the same list. It throws NullPointerException if any
     * item has no person or no character.
     */
    fun nullCheck(castList: List<CastPOJO>): List<CastPOJO>{
        for (i in castList.indices) {
            if (castList[i].person!!.image == null) {
                castList[i].person!!.image = Image("", "")
            }
            if (castList[i].character!!.image == null) {
                castList[i].character!!.image = Image_("", "")
            }
        }
        return castList

    }


    /**
     * The entity id is the person id, the same value stored in idPerson. This throws
     * NullPointerException when the person, the character, either id or either image is null.
     */
    fun mapToCastDatabase(castPOJO: CastPOJO, showForeignShowKey: Int): CastEntity {
        val castEntity = CastEntity()
        castEntity.id = castPOJO.person!!.id!!
        castEntity.idChar = castPOJO.character!!.id!!
        castEntity.foreignShowKey = showForeignShowKey
        castEntity.idPerson  = castPOJO.person!!.id!!
        castEntity.imagePerson = castPOJO.person!!.image!!.original
        castEntity.imageChar = castPOJO.character!!.image!!.original
        castEntity.nameChar = castPOJO.character!!.name
        castEntity.namePerson = castPOJO.person!!.name
        return castEntity
    }

}
