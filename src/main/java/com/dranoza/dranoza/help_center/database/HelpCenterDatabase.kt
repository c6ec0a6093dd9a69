/*
 * Declares the Room database that keeps help-center categories, sections and articles in one
 * SQLite file, at schema version 1 with schema export on. Callers get the three DAOs from the
 * instance that getDatabase returns.
 */
package com.dranoza.dranoza.help_center.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dranoza.dranoza.help_center.database.dao.ArticleDao
import com.dranoza.dranoza.help_center.database.dao.CategoryDao
import com.dranoza.dranoza.help_center.database.dao.SectionDao
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity
import com.dranoza.dranoza.help_center.database.entities.SectionEntity

private const val HELP_CENTER_DB_NAME = "help-center.db"

@Database(
    entities = [
        CategoryEntity::class,
        SectionEntity::class,
        ArticleEntity::class
    ], version = 1, exportSchema = true
)
abstract class HelpCenterDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao

    abstract fun sectionDao(): SectionDao

    abstract fun articleDao(): ArticleDao
    companion object {
        fun getDatabase(appContext: Context): HelpCenterDatabase {
            // Builds a new instance on every call and caches nothing, so a caller that needs one
            // shared database must keep the returned object itself.
            return Room.databaseBuilder(appContext, HelpCenterDatabase::class.java, HELP_CENTER_DB_NAME).build()
        }
    }
}
