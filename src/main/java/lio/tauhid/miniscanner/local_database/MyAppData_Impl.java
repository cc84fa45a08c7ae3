/*
 * Room database implementation for a single table, tbl_history, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates tables, drops them on
 * destructive migration, clears leftover FTS sync triggers before migrating, and compares the
 * schema on disk with the expected one. The configured open-helper factory then creates the helper
 * from that delegate. The invalidation tracker observes tbl_history, and getHistoryDao lazily
 * builds one shared HistoryDao_Impl.
 */
package lio.tauhid.miniscanner.local_database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.HistoryDao_Impl;
import app.history.HistoryDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyAppData_Impl extends MyAppData {
  public volatile HistoryDao _historyDataAccess;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for version 1. The first of the two strings passed after it equals the
    // identity hash that createAllTables stores in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only NOT NULL column and is auto-incremented. date, time and text are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `time` TEXT, `text` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that key, so running this again does not
        // duplicate it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '779435f1b31de31dbeffc8c1d378ce98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_history`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is told that
        // data was destroyed.
        if (MyAppData_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyAppData_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyAppData_Impl.this.mCallbacks.get(_i).onDestructiveMigration();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // drop leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<>();
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        // Trigger names are collected first and dropped only after the cursor is closed, so no
        // DROP runs while the query result is being read.
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblHistory = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary-key position: 1 for id and 0 for columns outside the
        // key. The last argument is 1 here and 2 for columns read from disk below.
        _columnsTblHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsTblHistory.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsTblHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblHistory = new TableInfo("tbl_history", _columnsTblHistory, _foreignKeysTblHistory, _indicesTblHistory);

        // read the columns of the table on disk
        final String _tableInfoQuery = "PRAGMA table_info(`tbl_history`)";
        final Cursor _columnCursor = _db.query(_tableInfoQuery);
        final Map<String, TableInfo.Column> _existingColumns = new HashMap<>();
        try {
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameColumn = _columnCursor.getColumnIndex("name");
            final int _typeColumn = _columnCursor.getColumnIndex("type");
            final int _notNullColumn = _columnCursor.getColumnIndex("notnull");
            final int _pkColumn = _columnCursor.getColumnIndex("pk");
            final int _defaultValueColumn = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameColumn);
              final String _type = _columnCursor.getString(_typeColumn);
              final boolean _notNull = _columnCursor.getInt(_notNullColumn) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkColumn);
              final String _defaultValue = _columnCursor.getString(_defaultValueColumn);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // read the foreign keys of the table on disk
        final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`tbl_history`)");
        try {
          final int _idColumn = _foreignKeyCursor.getColumnIndex("id");
          final int _seqColumn = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableColumn = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
          // This helper reads the cursor's rows, so the loop below repositions with moveToPosition
          // instead of continuing with moveToNext.
          final List<TableInfo.ForeignKeyWithSequence> _references = TableInfo.readForeignKeyFieldMappings(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // A foreign key spans one row per column, with seq counting from 0. Only the seq 0 row
            // creates the key, and it gathers the columns of every mapping sharing its id. For
            // example, key 0 with rows seq 0 and seq 1 yields one ForeignKey with two column
            // pairs.
            if (_foreignKeyCursor.getInt(_seqColumn) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idColumn);
              final List<String> _columnNames = new ArrayList<>();
              final List<String> _referenceColumnNames = new ArrayList<>();
              for (TableInfo.ForeignKeyWithSequence _reference : _references) {
                if (_reference.mId == _id) {
                  _columnNames.add(_reference.mFrom);
                  _referenceColumnNames.add(_reference.mTo);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableColumn), _foreignKeyCursor.getString(_onDeleteColumn),
                      _foreignKeyCursor.getString(_onUpdateColumn), _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // read the indices of the table on disk; null when they can't be read
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`tbl_history`)");
        HashSet<TableInfo.Index> _existingIndices = null;
        try {
          final int _indexNameColumn = _indexCursor.getColumnIndex("name");
          final int _originColumn = _indexCursor.getColumnIndex("origin");
          final int _uniqueColumn = _indexCursor.getColumnIndex("unique");
          if (_indexNameColumn != -1 && _originColumn != -1 && _uniqueColumn != -1) {
            final HashSet<TableInfo.Index> _indices = new HashSet<>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only origin "c", meaning indexes made by CREATE INDEX, is compared. Indexes that
              // come from UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originColumn))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(_db, _indexCursor.getString(_indexNameColumn),
                      _indexCursor.getInt(_uniqueColumn) == 1);
              // A single unreadable index discards the whole set, so _existingIndices stays null
              // rather than partial.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final TableInfo _existingTblHistory = new TableInfo("tbl_history", _existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infoTblHistory.equals(_existingTblHistory)) {
          // Returning false makes RoomOpenHelper reject the database, reporting the expected and
          // found table descriptions in this message.
          return new RoomOpenHelper.ValidationResult(false, "tbl_history(lio.tauhid.miniscanner.local_database.History).\n"
                  + " Expected:\n" + _infoTblHistory + "\n"
                  + " Found:\n" + _existingTblHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "779435f1b31de31dbeffc8c1d378ce98", "5c8960b580ec1c373a907e7deedb761e");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before the factory is used, because the SQLite configuration cannot
    // be built without it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only tbl_history is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_history");
  }

  @Override
  public HistoryDao getHistoryDao() {
    // The fast path reads the volatile field without locking. The second null check inside the
    // lock stops two threads from each creating their own DAO.
    if (_historyDataAccess != null) {
      return _historyDataAccess;
    } else {
      synchronized(this) {
        if(_historyDataAccess == null) {
          _historyDataAccess = new HistoryDao_Impl(this);
        }
        return _historyDataAccess;
      }
    }
  }
}
