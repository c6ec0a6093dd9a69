/*
 * Declares Room access to category_entity: upserting one or many categories, reading or clearing
 * the whole table, and deleting or updating rows matched by primary key.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<CategoryEntity>): List<Long>

    /**
     * This is the single-row variant of insertAll, where REPLACE overwrites a category with the
     * same key and the returned Long is its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: CategoryEntity): Long

    @Query("SELECT * FROM category_entity")
    suspend fun getAll(): List<CategoryEntity>

    @Query("DELETE FROM category_entity")
    suspend fun deleteAll()

    @Delete
    suspend fun delete(category: CategoryEntity)

    @Update
    suspend fun updateAll(vararg categories: CategoryEntity)
}
