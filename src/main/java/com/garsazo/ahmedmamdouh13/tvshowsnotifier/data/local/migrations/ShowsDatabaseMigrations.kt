/*
 * Two migrations rebuild SHOWS_DATA_BASE from version 37, one ending at version 40 and one at 46.
 * Both follow the same steps: create SHOWS_DATA_BASE_ROOM, copy the rows of the old table into it,
 * drop the old table and rename the new one. They differ in the schema they create: the first
 * declares every column NOT NULL, while the second leaves every column nullable.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

/**
 * Room runs this object only on an upgrade path that passes from version 37 to version 40.
 */
val ShowsDatabaseMigration37_40 = object : Migration(37, 40) {

    // Rebuilds the table under a temporary name, copies the rows over and swaps it in
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Every column is NOT NULL, so a source row holding null in any copied column makes
            // the INSERT below fail with a constraint error, and the migration throws.
            execSQL(
                "CREATE TABLE IF NOT EXISTS SHOWS_DATA_BASE_ROOM" +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "new_original TEXT NOT NULL, " +
                        "status TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "average REAL NOT NULL, " +
                        "original TEXT NOT NULL, " +
                        "summary TEXT NOT NULL, " +
                        "runtime INTEGER NOT NULL, " +
                        "genre1 TEXT NOT NULL, " +
                        "genre2 TEXT NOT NULL, " +
                        "genre3 TEXT NOT NULL, " +
                        "pr_color INTEGER NOT NULL, " +
                        "sec_color INTEGER NOT NULL, " +
                        "show_id TEXT NOT NULL, " +
                        "network_name TEXT NOT NULL, " +
                        "country_name TEXT NOT NULL, " +
                        "time_zone TEXT NOT NULL, " +
                        "is_planned INTEGER NOT NULL, " +
                        "is_watched INTEGER NOT NULL, " +
                        "is_universe INTEGER NOT NULL, " +
                        "universe_id TEXT NOT NULL)"
            )
            // Target and source columns are paired by position, twenty-one on each side, so adding
            // or removing a column means changing both lists at the same index.
            execSQL(
                "INSERT INTO SHOWS_DATA_BASE_ROOM (" +
                        "id, " +
                        "new_original, " +
                        "status, " +
                        "name, " +
                        "average, " +
                        "original, " +
                        "summary, " +
                        "runtime, " +
                        "genre1, " +
                        "genre2, " +
                        "genre3, " +
                        "pr_color, " +
                        "sec_color, " +
                        "show_id, " +
                        "network_name, " +
                        "country_name, " +
                        "time_zone, " +
                        "is_planned, " +
                        "is_watched, " +
                        "is_universe, " +
                        "universe_id)" +
                        " SELECT " +
                        "ID, " +
                        "'new_original', " +
                        "status, " +
                        "name, " +
                        "average, " +
                        "original, " +
                        "summary, " +
                        "runtime, " +
                        "genre1, " +
                        "genre2, " +
                        "genre3, " +
                        "pr_color, " +
                        "sec_color, " +
                        "show_id, " +
                        "network_name, " +
                        "'country_name', " +
                        "time_zone, " +
                        "is_planned, " +
                        "is_watched, " +
                        "is_universe, " +
                        "universe_id " +
                        "FROM SHOWS_DATA_BASE "
            )
            // Dropping first frees the name SHOWS_DATA_BASE so the rename can take it.
            execSQL("DROP TABLE SHOWS_DATA_BASE")
            execSQL("ALTER TABLE SHOWS_DATA_BASE_ROOM RENAME TO SHOWS_DATA_BASE")
        }
    }
}
/**
 * Follows the same steps as the migration above, registered for the jump from 37 to 46, with a
 * schema whose columns accept null.
 */
val showsDatabaseMigration37_46 = object : Migration(37, 46) {

    // Rebuilds the table under a temporary name, copies the rows over and swaps it in
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Upper-casing the statement leaves its meaning unchanged, since SQLite ignores case
            // in keywords, types and column names. The extra spaces before commas are also
            // ignored.
            execSQL(
                ("CREATE TABLE IF NOT EXISTS SHOWS_DATA_BASE_ROOM" + "(id INTEGER PRIMARY KEY AUTOINCREMENT, new_original TEXT, status TEXT, name TEXT, average REAL, original TEXT , summary TEXT , runtime INTEGER , genre1 TEXT , genre2 TEXT , genre3 TEXT , pr_color INTEGER , sec_color INTEGER , show_id TEXT , network_name TEXT , country_name TEXT , time_zone TEXT , is_planned INTEGER , is_watched INTEGER , is_universe INTEGER , universe_id TEXT )").toUpperCase(Locale.ROOT)
            )
            // Only the column list is upper-cased; the SELECT half is appended after the call, so
            // its quoted text keeps its case.
            execSQL(
                "INSERT INTO SHOWS_DATA_BASE_ROOM (id, new_original, status, name, average, original, summary, runtime, genre1, genre2, genre3, pr_color, sec_color, show_id, network_name, country_name, time_zone, is_planned, is_watched, is_universe, universe_id)".toUpperCase(Locale.ROOT)
                        + " SELECT ID, 'new_original', status, name, average, original, summary, runtime, genre1, genre2, genre3, pr_color, sec_color, show_id, network_name, 'country_name', time_zone, is_planned, is_watched, is_universe, universe_id FROM SHOWS_DATA_BASE "
            )
            execSQL("DROP TABLE SHOWS_DATA_BASE")
            execSQL("ALTER TABLE SHOWS_DATA_BASE_ROOM RENAME TO SHOWS_DATA_BASE")
        }
    }
}
