/*
 * Declares Room access to section_entity, whose rows form a tree inside each category through
 * parentSection. It offers queries for the top-level sections of a category, the child sections of
 * a section and a lookup by uid. It also provides bulk upsert, clear, delete and update.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranoza.dranoza.help_center.database.entities.SectionEntity

@Dao
interface SectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sections: List<SectionEntity>): List<Long>

    /**
     * Both NULL and 0 in parentSection count as having no parent, so for categoryId 5 this returns
     * the sections of category 5 whose parentSection is NULL or 0.
     */
    @Query("SELECT * FROM section_entity WHERE categoryId = :categoryId AND (parentSection IS NULL OR parentSection = 0)") // PARENT SECTIONS
    suspend fun getSectionsByCategory(categoryId: Long): List<SectionEntity>
    /**
     * Walking deeper levels means calling this again with each returned section's uid; passing 0
     * returns top-level sections that store 0 but not those storing NULL.
     */
    @Query("SELECT * FROM section_entity WHERE parentSection = :sectionId") // FETCH NESTED SECTIONS
    suspend fun getSectionsByParentSection(sectionId: Long): List<SectionEntity>
    /**
     * This returns a list, so an unknown id gives an empty list rather than null.
     */
    @Query("SELECT * FROM section_entity WHERE uid = :id") // FETCH SECTION BY ID
    suspend fun getSectionsById(id: Long): List<SectionEntity>

    @Query("SELECT * FROM section_entity")
    suspend fun getAll(): List<SectionEntity>

    @Query("DELETE FROM section_entity")
    suspend fun deleteAll()

    @Delete
    suspend fun delete(section: SectionEntity)

    @Update
    suspend fun updateAll(vararg sections: SectionEntity)
}
