/*
 * Implements CategoryDao on Room for the category_entity table. Each write runs through
 * performSuspending on a writable connection inside a transaction, while getAll reads on a
 * read-only connection without one. The three adapters built in init hold the SQL and bind a
 * CategoryEntity's five fields to statement parameters; insert, delete and update only choose an
 * adapter and pass the entities.
 */
package com.dranoza.dranoza.help_center.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dranoza.dranoza.help_center.database.entities.CategoryEntity

import kotlin.reflect.KClass

@Suppress(names = arrayOf("NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"))
public class CategoryDao_Impl(
  __db: RoomDatabase,
) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  private val __deleteAdapterOfCategoryEntity: EntityDeleteOrUpdateAdapter<CategoryEntity>

  private val __updateAdapterOfCategoryEntity: EntityDeleteOrUpdateAdapter<CategoryEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE: a row whose uid already exists is deleted and replaced instead of raising
    // a conflict.
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `category_entity` (`uid`,`name`,`description`,`lastUpdate`,`countryCode`) VALUES (?,?,?,?,?)"

      // Parameter indexes follow the column list, from 1 for uid to 5 for countryCode; a null
      // description becomes SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.lastUpdate)
        statement.bindText(5, entity.countryCode)
      }
    }
    this.__deleteAdapterOfCategoryEntity = object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      // Only uid is bound, so the entity's other fields never affect which row is deleted.
      protected override fun createQuery(): String = "DELETE FROM `category_entity` WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.uid)
      }
    }
    this.__updateAdapterOfCategoryEntity = object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `category_entity` SET `uid` = ?,`name` = ?,`description` = ?,`lastUpdate` = ?,`countryCode` = ? WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.uid)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.lastUpdate)
        statement.bindText(5, entity.countryCode)
        // The sixth parameter is the WHERE uid. Since SET uid gets the same value, an update never
        // moves a row to another key, and an entity whose uid has no row changes nothing. OR ABORT
        // makes a constraint violation throw.
        statement.bindLong(6, entity.uid)
      }
    }
  }

  /**
   * Runs in one transaction, so an exception leaves none of the list stored; the ids come back in
   * list order.
   */
  public override suspend fun insertAll(categories: List<CategoryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfCategoryEntity.insertAndReturnIdsList(_connection, categories)
    _result
  }

  public override suspend fun insert(category: CategoryEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCategoryEntity.insertAndReturnId(_connection, category)
    _result
  }

  /**
   * A category with no matching uid deletes nothing and raises no error.
   */
  public override suspend fun delete(category: CategoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCategoryEntity.handle(_connection, category)
  }

  /**
   * Each entity runs the UPDATE in turn within one transaction, so a failure rolls back the
   * earlier ones.
   */
  public override suspend fun updateAll(vararg categories: CategoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCategoryEntity.handleMultiple(_connection, categories)
  }

  public override suspend fun getAll(): List<CategoryEntity> {
    val _sql: String = "SELECT * FROM category_entity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before the loop; a missing column throws
        // instead of misreading data.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        // step() returns false after the last row, so an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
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
          _item = CategoryEntity(_tmpUid, _tmpName, _tmpDescription, _tmpLastUpdate, _tmpCountryCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM category_entity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, and there are no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Long or String without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
