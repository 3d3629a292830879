/*
 * Rebuilds CAST_DATABASE when Room upgrades from version 37 to version 46. It creates a copy of
 * the table, copies every row into it with its id, then drops the old table and renames the copy
 * into its place.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

val castsMigration37_46 = object : Migration(37, 46) {

    // Rebuilds the table under a temporary name, copies the rows over and swaps it in
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // IF NOT EXISTS means a leftover CAST_DATABASE_ROOM table is reused rather than
            // recreated, and the copied rows then go into it.
            execSQL(
                "CREATE TABLE IF NOT EXISTS CAST_DATABASE_ROOM " +
                        "(" +
                        "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "ID_CHAR INTEGER, " +
                        "ID_PERSON INTEGER, " +
                        "FOREIGN_SHOW_KEY INTEGER, " +
                        "NAME_CHAR TEXT, " +
                        "IMAGE_CHAR TEXT, " +
                        "NAME_PERSON TEXT, " +
                        "IMAGE_PERSON TEXT" +
                        ")"
            )
            // The select list is lower-cased while the insert list is upper case. SQLite column
            // names ignore case, so id_char still reads ID_CHAR, and the columns are paired by
            // position.
            execSQL(
                "INSERT INTO CAST_DATABASE_ROOM (" +
                        "ID, " +
                        "ID_CHAR, " +
                        "ID_PERSON, " +
                        "FOREIGN_SHOW_KEY, " +
                        "NAME_CHAR, " +
                        "IMAGE_CHAR, " +
                        "NAME_PERSON, " +
                        "IMAGE_PERSON" +
                        ") " +
                        "SELECT " +
                        ("ID, " +
                        "ID_CHAR, " +
                        "ID_PERSON, " +
                        "FOREIGN_SHOW_KEY, " +
                        "NAME_CHAR, " +
                        "IMAGE_CHAR, " +
                        "NAME_PERSON, " +
                        "IMAGE_PERSON ").toLowerCase(Locale.ROOT) +
                        "FROM CAST_DATABASE"
            )
            // Dropping first frees the name CAST_DATABASE for the rename below.
            execSQL("DROP TABLE CAST_DATABASE")
            execSQL("ALTER TABLE CAST_DATABASE_ROOM RENAME TO CAST_DATABASE")
        }

    }
}
