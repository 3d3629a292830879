/*
 * Rebuilds EPISODES_DATABASE when Room upgrades from version 37 to 45. It creates
 * EPISODES_DATABASE_ROOM with the columns EpisodesEntity maps, copies every row across with its
 * ID, drops the old table and renames the new one. The four statements must run in this order,
 * since the copy needs both tables and the rename needs the old name free.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

val episodesMigration37_45 = object : Migration(37, 45) {

    // Rebuilds the table under a temporary name, copies the rows over and swaps it in
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Booleans such as IS_WATCHED are held as INTEGER, and ID keeps AUTOINCREMENT so rows
            // inserted later get ids above the largest copied one.
            execSQL(
                "CREATE TABLE IF NOT EXISTS EPISODES_DATABASE_ROOM " +
                        "(" +
                        "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "SHOW_FOREIGN_KEY TEXT, " +
                        "FOREIGN_KEY TEXT, " +
                        "EPISODES_ID INTEGER, " +
                        "ORIGINAL TEXT, " +
                        "AIRDATE TEXT, " +
                        "AIRSTAMP TEXT, " +
                        "AIRTIME TEXT, " +
                        "RUNTIME INTEGER, " +
                        "SUMMARY TEXT, " +
                        "NUMBER INTEGER, " +
                        "NAME TEXT, " +
                        "IS_WATCHED INTEGER, " +
                        "UNIVERSE_ID TEXT" +
                        ")"
            )
            // The select list gains a leading space and is lower-cased. SQL ignores the extra
            // space and reads column names without regard to case. Source and target columns are
            // matched by position, so the fourteen names must stay in the same order.
            execSQL(
                "INSERT INTO EPISODES_DATABASE_ROOM (" +
                        "ID, " +
                        "SHOW_FOREIGN_KEY, " +
                        "FOREIGN_KEY, " +
                        "EPISODES_ID, " +
                        "ORIGINAL, " +
                        "AIRDATE, " +
                        "AIRSTAMP, " +
                        "AIRTIME, " +
                        "RUNTIME, " +
                        "SUMMARY, " +
                        "NUMBER, " +
                        "NAME, " +
                        "IS_WATCHED, " +
                        "UNIVERSE_ID" +
                        ") " +
                        "SELECT " +
                        (" ID, " +
                        "SHOW_FOREIGN_KEY, " +
                        "FOREIGN_KEY, " +
                        "EPISODES_ID, " +
                        "ORIGINAL, " +
                        "AIRDATE, " +
                        "AIRSTAMP, " +
                        "AIRTIME, " +
                        "RUNTIME, " +
                        "SUMMARY, " +
                        "NUMBER, " +
                        "NAME, " +
                        "IS_WATCHED, " +
                        "UNIVERSE_ID ").toLowerCase(Locale.ROOT) +
                        "FROM EPISODES_DATABASE"
            )
            execSQL("DROP TABLE EPISODES_DATABASE")
            execSQL("ALTER TABLE EPISODES_DATABASE_ROOM RENAME TO EPISODES_DATABASE")
        }

    }
}
