/*
 * Implements SectionDao on a RoomDatabase by reading and writing SectionEntity rows in the
 * section_entity table. The constructor builds three statement adapters: insert-or-replace, delete
 * by uid and update by uid. Each binds an entity's fields to SQL parameters, and insertAll, delete
 * and updateAll pass entities to them inside a write transaction. The readers prepare a SELECT,
 * bind an optional filter value, look up column indices by name and turn each row back into a
 * SectionEntity. Every call goes through performSuspending, so callers must be in a coroutine, and
 * each hand-prepared statement is closed in a finally block.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dranoza.dranoza.help_center.database.entities.SectionEntity

import kotlin.reflect.KClass

/**
 * Silences warnings caused by the double-underscore names and by the constructor parameter __db
 * being shadowed by the property of the same name.
 */
@Suppress(names = arrayOf("NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"))
public class SectionDao_Impl(
  __db: RoomDatabase,
) : SectionDao {
  /**
   * Database whose connections every method borrows through performSuspending; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Insert-or-replace adapter used by insertAll.
   */
  private val __insertAdapterOfSectionEntity: EntityInsertAdapter<SectionEntity>

  /**
   * Delete-by-uid adapter used by delete.
   */
  private val __deleteAdapterOfSectionEntity: EntityDeleteOrUpdateAdapter<SectionEntity>

  /**
   * Update-by-uid adapter used by updateAll.
   */
  private val __updateAdapterOfSectionEntity: EntityDeleteOrUpdateAdapter<SectionEntity>
  /**
   * The adapters are built once per DAO instance and hold only SQL text and binding logic, so the
   * same adapters are reused on every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSectionEntity = object : EntityInsertAdapter<SectionEntity>() {
      // OR REPLACE means inserting an entity whose uid already exists replaces the stored row
      // instead of failing with a constraint error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `section_entity` (`uid`,`categoryId`,`parentSectionId`,`name`,`description`,`lastUpdate`,`countryCode`) VALUES (?,?,?,?,?,?,?)"

      // Parameter positions 1 to 7 must follow the column list in the INSERT text; reordering
      // either one without the other stores values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SectionEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.categoryId)
        // A null parentSectionId is stored as SQL NULL. A row stored this way can never be found
        // by getSectionsByParentSection, because `parentSectionId = ?` is never true for NULL.
        val _tmpParentSectionId: Long? = entity.parentSectionId
        if (_tmpParentSectionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpParentSectionId)
        }
        statement.bindText(4, entity.name)
        // A null description is bound as NULL and comes back as null from the readers.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        statement.bindLong(6, entity.lastUpdate)
        statement.bindText(7, entity.countryCode)
      }
    }
    this.__deleteAdapterOfSectionEntity = object : EntityDeleteOrUpdateAdapter<SectionEntity>() {
      // Only the uid is used, so the other fields of the passed entity make no difference; if no
      // row has that uid, nothing is deleted and no error is raised.
      protected override fun createQuery(): String = "DELETE FROM `section_entity` WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SectionEntity) {
        statement.bindLong(1, entity.uid)
      }
    }
    this.__updateAdapterOfSectionEntity = object : EntityDeleteOrUpdateAdapter<SectionEntity>() {
      // OR ABORT makes a constraint conflict fail this statement. uid appears in both SET and
      // WHERE, so the entity's uid is bound twice.
      protected override fun createQuery(): String = "UPDATE OR ABORT `section_entity` SET `uid` = ?,`categoryId` = ?,`parentSectionId` = ?,`name` = ?,`description` = ?,`lastUpdate` = ?,`countryCode` = ? WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SectionEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.categoryId)
        val _tmpParentSectionId: Long? = entity.parentSectionId
        if (_tmpParentSectionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpParentSectionId)
        }
        statement.bindText(4, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        statement.bindLong(6, entity.lastUpdate)
        statement.bindText(7, entity.countryCode)
        // Parameter 8 is the WHERE uid and holds the same value as parameter 1, so an update never
        // changes a row's uid. An entity whose uid is not stored updates nothing.
        statement.bindLong(8, entity.uid)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the whole list is inserted or
   * rolled back together. The returned ids follow the input order, and an empty list yields an
   * empty result.
   */
  public override suspend fun insertAll(sections: List<SectionEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSectionEntity.insertAndReturnIdsList(_connection, sections)
    _result
  }

  /**
   * The count of deleted rows from handle is discarded, so callers cannot tell whether a row
   * matched.
   */
  public override suspend fun delete(section: SectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSectionEntity.handle(_connection, section)
  }

  /**
   * The vararg array is updated one entity at a time within a single transaction; calling it with
   * no arguments does nothing.
   */
  public override suspend fun updateAll(vararg sections: SectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSectionEntity.handleMultiple(_connection, sections)
  }

  /**
   * Returns every section in whatever order SQLite yields, since the query has no ORDER BY.
   */
  public override suspend fun getAll(): List<SectionEntity> {
    val _sql: String = "SELECT * FROM section_entity"
    // Read-only connection with no transaction, as the query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter. A column
        // missing from the table makes this throw before any row is read.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfParentSectionId: Int = getColumnIndexOrThrow(_stmt, "parentSectionId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<SectionEntity> = mutableListOf()
        // step() returns true once per row and false when rows run out, so an empty table gives an
        // empty list.
        while (_stmt.step()) {
          val _item: SectionEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          // The isNull check is needed because reading a NULL column as a long yields 0, which
          // would turn a missing parent into parent 0.
          val _tmpParentSectionId: Long?
          if (_stmt.isNull(_columnIndexOfParentSectionId)) {
            _tmpParentSectionId = null
          } else {
            _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          // Arguments are positional and must match SectionEntity's constructor parameter order.
          _item = SectionEntity(_tmpUid, _tmpCategoryId, _tmpParentSectionId, _tmpName, _tmpDescription, _tmpLastUpdate, _tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column read or the entity
        // constructor throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM section_entity"
    // Runs in a write transaction. A single step executes the DELETE, and no count of removed rows
    // is returned.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a list rather than one entity; it is empty when no row has that uid.
   */
  public override suspend fun getSectionsById(id: Long): List<SectionEntity> {
    val _sql: String = "SELECT * FROM section_entity WHERE uid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has a single placeholder, so the argument goes at index 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfParentSectionId: Int = getColumnIndexOrThrow(_stmt, "parentSectionId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<SectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SectionEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpParentSectionId: Long?
          if (_stmt.isNull(_columnIndexOfParentSectionId)) {
            _tmpParentSectionId = null
          } else {
            _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = SectionEntity(_tmpUid, _tmpCategoryId, _tmpParentSectionId, _tmpName, _tmpDescription, _tmpLastUpdate, _tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all sections whose categoryId equals the argument, or an empty list when none do.
   */
  public override suspend fun getSectionsByCategory(categoryId: Long): List<SectionEntity> {
    val _sql: String = "SELECT * FROM section_entity WHERE categoryId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfParentSectionId: Int = getColumnIndexOrThrow(_stmt, "parentSectionId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<SectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SectionEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpParentSectionId: Long?
          if (_stmt.isNull(_columnIndexOfParentSectionId)) {
            _tmpParentSectionId = null
          } else {
            _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = SectionEntity(_tmpUid, _tmpCategoryId, _tmpParentSectionId, _tmpName, _tmpDescription, _tmpLastUpdate, _tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the direct children of the given section only; grandchildren are not followed, and
   * sections with a NULL parent never match any argument.
   */
  public override suspend fun getSectionsByParentSection(sectionId: Long): List<SectionEntity> {
    val _sql: String = "SELECT * FROM section_entity WHERE parentSectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sectionId)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfParentSectionId: Int = getColumnIndexOrThrow(_stmt, "parentSectionId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<SectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SectionEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpParentSectionId: Long?
          if (_stmt.isNull(_columnIndexOfParentSectionId)) {
            _tmpParentSectionId = null
          } else {
            _tmpParentSectionId = _stmt.getLong(_columnIndexOfParentSectionId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _item = SectionEntity(_tmpUid, _tmpCategoryId, _tmpParentSectionId, _tmpName, _tmpDescription, _tmpLastUpdate, _tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * An empty list, because every SectionEntity field is bound and read directly as a long or
     * text value with no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
