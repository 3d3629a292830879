/*
 * Room entity for one cast row of CAST_DATABASE, linking a character and its performer to a show
 * through FOREIGN_SHOW_KEY.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CAST_DATABASE")
class CastEntity {

    /**
     * Left null until insert, so SQLite assigns the next id, which insertCast returns.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    @ColumnInfo(name = "ID_CHAR")
    var idChar: Int? = 0

    @ColumnInfo(name = "ID_PERSON")
    var idPerson: Int? = 0

    @ColumnInfo(name = "FOREIGN_SHOW_KEY")
    var foreignShowKey: Int? = 0

    @ColumnInfo(name = "NAME_CHAR")
    var nameChar: String? = null

    @ColumnInfo(name = "IMAGE_CHAR")
    var imageChar: String? = null

    @ColumnInfo(name = "NAME_PERSON")
    var namePerson: String? = null

    @ColumnInfo(name = "IMAGE_PERSON")
    var imagePerson: String? = null

}
