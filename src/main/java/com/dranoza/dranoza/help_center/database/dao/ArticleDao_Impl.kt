/*
 * Implements ArticleDao over a RoomDatabase by preparing SQL statements on a connection, binding
 * arguments by position and mapping each result row to an ArticleEntity. The three entity adapters
 * built in init hold the insert, delete and update SQL with their binders, and the write methods
 * hand their arguments to them. The four query methods and deleteAll prepare their own statements
 * instead. Every call runs through performSuspending: reads are flagged read-only and run outside
 * a transaction, while writes run inside one. The column order in the adapters' SQL, their bind
 * indices and the ArticleEntity constructor order must all agree.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ArticleDao_Impl(
  __db: RoomDatabase,
) : ArticleDao {
  /**
   * This is the database whose connections every method obtains through performSuspending, and it
   * is the only state besides the three adapters, all fixed at construction.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfArticleEntity: EntityInsertAdapter<ArticleEntity>

  private val __deleteAdapterOfArticleEntity: EntityDeleteOrUpdateAdapter<ArticleEntity>

  private val __updateAdapterOfArticleEntity: EntityDeleteOrUpdateAdapter<ArticleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfArticleEntity = object : EntityInsertAdapter<ArticleEntity>() {
      // Bind positions 1 to 7 follow this column list, and the html_url column is fed from the
      // htmlUrl property, so reordering columns here requires reordering the bind calls below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `article_entity` (`uid`,`sectionId`,`title`,`body`,`html_url`,`lastUpdate`,`countryCode`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.sectionId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.body)
        statement.bindText(5, entity.htmlUrl)
        statement.bindLong(6, entity.lastUpdate)
        statement.bindText(7, entity.countryCode)
      }
    }
    this.__deleteAdapterOfArticleEntity = object : EntityDeleteOrUpdateAdapter<ArticleEntity>() {
      // Only the uid is bound, so this removes whatever row has that uid regardless of the other
      // fields in the passed entity, and deleting an absent uid changes nothing.
      protected override fun createQuery(): String = "DELETE FROM `article_entity` WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
        statement.bindLong(1, entity.uid)
      }
    }
    this.__updateAdapterOfArticleEntity = object : EntityDeleteOrUpdateAdapter<ArticleEntity>() {
      // OR ABORT makes a constraint violation fail the statement with an error instead of
      // replacing or ignoring rows, and the eighth placeholder is the WHERE key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `article_entity` SET `uid` = ?,`sectionId` = ?,`title` = ?,`body` = ?,`html_url` = ?,`lastUpdate` = ?,`countryCode` = ? WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.sectionId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.body)
        statement.bindText(5, entity.htmlUrl)
        statement.bindLong(6, entity.lastUpdate)
        statement.bindText(7, entity.countryCode)
        // The uid is bound twice, as the SET value and as the WHERE key, so the row keeps its uid:
        // for uid 42 this runs SET uid = 42 ... WHERE uid = 42, and an entity with no stored row
        // updates nothing.
        statement.bindLong(8, entity.uid)
      }
    }
  }

  /**
   * Writes run with read-only false and inside a transaction, so the whole batch either lands
   * together or is rolled back on an error; ids come back one per article.
   */
  public override suspend fun insertAll(articles: List<ArticleEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArticleEntity.insertAndReturnIdsList(_connection, articles)
  }

  public override suspend fun delete(article: ArticleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfArticleEntity.handle(_connection, article)
  }

  /**
   * handleMultiple applies the update statement to each vararg element within the same
   * transaction, so calling with no arguments does nothing.
   */
  public override suspend fun updateAll(vararg articles: ArticleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfArticleEntity.handleMultiple(_connection, articles)
  }

  /**
   * The whole table is read into memory at once, so the list grows with the table.
   */
  public override suspend fun getAll(): List<ArticleEntity> {
    val _sql: String = "SELECT * FROM article_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when a column lookup or row read
      // throws, so the connection is not left holding an open statement.
      try {
        // Column positions are resolved by name once before the loop, which keeps the mapping
        // correct whatever order SELECT * returns; a missing column throws before any row is read.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "html_url")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<ArticleEntity> = mutableListOf()
        // step() returns true while a row is available and false once results are exhausted, so an
        // empty table yields an empty list.
        while (_stmt.step()) {
          val _item: ArticleEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpSectionId: Long
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          // Arguments are positional and must match the ArticleEntity constructor order: uid,
          // sectionId, title, body, htmlUrl, lastUpdate, countryCode.
          _item = ArticleEntity(_tmpUid,_tmpSectionId,_tmpTitle,_tmpBody,_tmpHtmlUrl,_tmpLastUpdate,_tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getArticle(id: Long): List<ArticleEntity> {
    val _sql: String = "SELECT * FROM article_entity WHERE uid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter positions start at 1, so the id fills the lone placeholder; the result
        // is empty when no row has that uid.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "html_url")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<ArticleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArticleEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpSectionId: Long
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = ArticleEntity(_tmpUid,_tmpSectionId,_tmpTitle,_tmpBody,_tmpHtmlUrl,_tmpLastUpdate,_tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This uses the same row mapping as getAll, filtered by an exact sectionId match, and a section
   * with no articles returns an empty list.
   */
  public override suspend fun getArticlesBySection(sectionId: Long): List<ArticleEntity> {
    val _sql: String = "SELECT * FROM article_entity WHERE sectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sectionId)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "html_url")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<ArticleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArticleEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpSectionId: Long
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = ArticleEntity(_tmpUid,_tmpSectionId,_tmpTitle,_tmpBody,_tmpHtmlUrl,_tmpLastUpdate,_tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getArticle(title: String): List<ArticleEntity> {
    val _sql: String = "SELECT * FROM article_entity WHERE title LIKE ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The title is bound as a raw LIKE pattern, so callers supply any wildcards: '%reset%'
        // matches 'How to reset password', while 'reset' alone matches only a title equal to it,
        // ignoring ASCII case under SQLite's default LIKE.
        _stmt.bindText(_argIndex, title)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "html_url")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<ArticleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArticleEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpSectionId: Long
          _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = ArticleEntity(_tmpUid,_tmpSectionId,_tmpTitle,_tmpBody,_tmpHtmlUrl,_tmpLastUpdate,_tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM article_entity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE yields no result rows, so one step() executes it fully, and it runs as a write
        // inside a transaction like the adapter-based methods.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every ArticleEntity field maps to a Long or String column bound
     * directly, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
