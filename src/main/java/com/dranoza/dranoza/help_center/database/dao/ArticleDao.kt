/*
 * Declares the Room access contract for help-center articles in article_entity: bulk upsert, reads
 * by uid, section or title pattern, a full-table clear, and delete and update of single rows.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity

@Dao
interface ArticleDao {

    /**
     * REPLACE means an incoming article whose key already exists overwrites the stored row; the
     * result holds one row id per input article.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<ArticleEntity>): List<Long>

    @Query("SELECT * FROM article_entity")
    suspend fun getAll(): List<ArticleEntity>

    @Query("SELECT * FROM article_entity WHERE uid = :id")
    suspend fun getArticle(id: Long): List<ArticleEntity>

    @Query("SELECT * FROM article_entity WHERE sectionId = :sectionId") // All articles on a given section
    suspend fun getArticlesBySection(sectionId: Long): List<ArticleEntity>
    @Query("SELECT * FROM article_entity WHERE title LIKE :title") // Articles whose title matches a LIKE pattern
    suspend fun getArticle(title: String): List<ArticleEntity>

    @Query("DELETE FROM article_entity")
    suspend fun deleteAll()

    @Delete
    suspend fun delete(article: ArticleEntity)

    /**
     * Rows are matched by primary key, and an article with no stored row is skipped without error.
     */
    @Update
    suspend fun updateAll(vararg articles: ArticleEntity)
}
