package com.dranoza.dranoza.help_center.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dranoza.dranoza.help_center.database.dao.ArticleDao
import com.dranoza.dranoza.help_center.database.dao.ArticleDao_Impl
import com.dranoza.dranoza.help_center.database.dao.CategoryDao
import com.dranoza.dranoza.help_center.database.dao.CategoryDao_Impl
import com.dranoza.dranoza.help_center.database.dao.SectionDao
import com.dranoza.dranoza.help_center.database.dao.SectionDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class HelpCenterDatabase_Impl : HelpCenterDatabase() {
  private val _categoryDao: Lazy<CategoryDao_Impl> = lazy {
    CategoryDao_Impl(this)
  }

  private val _sectionDao: Lazy<SectionDao_Impl> = lazy {
    SectionDao_Impl(this)
  }

  private val _articleDao: Lazy<ArticleDao_Impl> = lazy {
    ArticleDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "065c7d26906018449de5752ee0f78c65", "6159265376b03aa2f0239e738ab8624d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category_entity` (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `lastUpdate` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `section_entity` (`uid` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `parentSectionId` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `lastUpdate` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article_entity` (`uid` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `html_url` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '065c7d26906018449de5752ee0f78c65')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `category_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `section_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `article_entity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCategoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCategoryEntity.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntity.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryEntity.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategoryEntity: TableInfo = TableInfo("category_entity", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity)
        val _existingCategoryEntity: TableInfo = read(connection, "category_entity")
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |category_entity(com.dranoza.dranoza.help_center.database.entities.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCategoryEntity)
        }
        val _columnsSectionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSectionEntity.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionEntity.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSectionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSectionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSectionEntity: TableInfo = TableInfo("section_entity", _columnsSectionEntity, _foreignKeysSectionEntity, _indicesSectionEntity)
        val _existingSectionEntity: TableInfo = read(connection, "section_entity")
        if (!_infoSectionEntity.equals(_existingSectionEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |section_entity(com.dranoza.dranoza.help_center.database.entities.SectionEntity).
              | Expected:
              |""".trimMargin() + _infoSectionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSectionEntity)
        }
        val _columnsArticleEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArticleEntity.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("html_url", TableInfo.Column("html_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleEntity.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArticleEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArticleEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArticleEntity: TableInfo = TableInfo("article_entity", _columnsArticleEntity, _foreignKeysArticleEntity, _indicesArticleEntity)
        val _existingArticleEntity: TableInfo = read(connection, "article_entity")
        if (!_infoArticleEntity.equals(_existingArticleEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |article_entity(com.dranoza.dranoza.help_center.database.entities.ArticleEntity).
              | Expected:
              |""".trimMargin() + _infoArticleEntity + """
              |
              | Found:
              |""".trimMargin() + _existingArticleEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_entity", "section_entity", "article_entity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "category_entity", "section_entity", "article_entity")
  }

  public override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SectionDao::class, SectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArticleDao::class, ArticleDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun sectionDao(): SectionDao = _sectionDao.value

  public override fun articleDao(): ArticleDao = _articleDao.value
}
