/*
 * Rebuilds SEASONS_DATA_BASE for the upgrade from version 37 to 46 by creating
 * SEASONS_DATA_BASE_ROOM, copying all eight columns, dropping the old table and renaming the copy.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

val seasonsMigration37_46 = object : Migration(37, 46) {

    // Rebuilds the table under a temporary name, copies the rows over and swaps it in
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Upper-casing only changes identifiers and type names, which SQLite reads without
            // regard to case. Unlike the other tables, id here is a plain INTEGER PRIMARY KEY
            // without AUTOINCREMENT.
            execSQL(
                ("CREATE TABLE IF NOT EXISTS SEASONS_DATA_BASE_ROOM " +
                        "(id INTEGER PRIMARY KEY, original TEXT, number INTEGER, name TEXT, season_id INTEGER, is_watched INTEGER, foreign_key TEXT, universe_id TEXT)")
                    .toUpperCase(Locale.ROOT)
            )
            execSQL(
                "INSERT INTO SEASONS_DATA_BASE_ROOM (id, original, number, name, season_id, is_watched, foreign_key, universe_id) "
                    .toUpperCase(Locale.ROOT)
                        + " SELECT id, original, number, name, season_id, is_watched, foreign_key, universe_id FROM SEASONS_DATA_BASE"
            )
            execSQL("DROP TABLE SEASONS_DATA_BASE")
            execSQL("ALTER TABLE SEASONS_DATA_BASE_ROOM RENAME TO SEASONS_DATA_BASE")
        }

    }
}
