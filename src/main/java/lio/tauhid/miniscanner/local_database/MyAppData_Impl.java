package lio.tauhid.miniscanner.local_database;

import a.q.f;
import a.q.i;
import a.q.o.c_2;

import android.content.Context;
import android.database.Cursor;

import app.history.HistoryDao_Impl;
import app.history.HistoryDao;

import tools.text.util.outline.StringConcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyAppData_Impl extends MyAppData {
  /**
   * volatile lets the double-checked lazy init in getHistoryDao publish a fully constructed DAO to
   * other threads.
   */
  public volatile HistoryDao _historyDataAccess;

  @Override
  public a.s.a.c_2 a(a.q.a_2 configuration) {
    final i _openCallback = new i(configuration, new i.a_2(1) {
      @Override
      public void a(a.s.a.b_2 _db) {
        ((a.s.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `time` TEXT, `text` TEXT)");
        ((a.s.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a.s.a.g.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '779435f1b31de31dbeffc8c1d378ce98')");
      }

      // Drops every history row along with the table. Any table added to the create method above
      // must be dropped here too.
      @Override
      public void b(a.s.a.b_2 _db) {
        ((a.s.a.g.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `tbl_history`");
        if (MyAppData_Impl.this.g != null) {
          for (int _i = 0, _size = MyAppData_Impl.this.g.size(); _i < _size; _i++) {
            MyAppData_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(a.s.a.b_2 _db) {
      }

      // Trigger names are collected and the cursor closed before any DROP runs, so the schema is
      // not changed while it is being read.
      @Override
      public void d(a.s.a.b_2 _db) {
        // drop leftover FTS content sync triggers
        final List<String> _triggers = new ArrayList<>();
        final a.s.a.g.a_2 _frameworkDb = (a.s.a.g.a_2) _db;
        final Cursor _cursor = _frameworkDb.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _frameworkDb.b.execSQL(StringConcat.concat("DROP TRIGGER IF EXISTS ", _trigger));
          }
        }
      }

      // Compares tbl_history on disk with the expected shape: four columns with id as the INTEGER
      // NOT NULL primary key and three nullable TEXT columns, no foreign keys and no indices. Any
      // difference returns false with both descriptions.
      @Override
      public i.b_2 e(a.s.a.b_2 _db) {
        final HashMap<String, a.q.o.c_2.a_2> _columnsTblHistory = new HashMap<String, a.q.o.c_2.a_2>(4);
        _columnsTblHistory.put("id", new a.q.o.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTblHistory.put("date", new a.q.o.c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsTblHistory.put("time", new a.q.o.c_2.a_2("time", "TEXT", false, 0, null, 1));
        _columnsTblHistory.put("text", new a.q.o.c_2.a_2("text", "TEXT", false, 0, null, 1));
        final HashSet<a.q.o.c_2.b_2> _foreignKeysTblHistory = new HashSet<a.q.o.c_2.b_2>(0);
        final HashSet<a.q.o.c_2.d_2> _indicesTblHistory = new HashSet<a.q.o.c_2.d_2>(0);
        final a.q.o.c_2 _infoTblHistory = new a.q.o.c_2("tbl_history", _columnsTblHistory, _foreignKeysTblHistory, _indicesTblHistory);

        // read the columns of the table on disk
        final String _tableInfoQuery = StringConcat.concat("PRAGMA table_info(`", "tbl_history", "`)");
        final a.s.a.g.a_2 _frameworkDb = (a.s.a.g.a_2) _db;
        final Cursor _columnCursor = _frameworkDb.a(_tableInfoQuery);
        final Map<String, a.q.o.c_2.a_2> _existingColumns = new HashMap<>();
        try {
          // A result with no columns leaves the map empty, which can never equal the four expected
          // columns.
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
              // pk is the column's 1-based position in the primary key and 0 otherwise. That is
              // why id expects 1 and the others 0.
              final int _primaryKeyPosition = _columnCursor.getInt(_pkColumn);
              final String _defaultValue = _columnCursor.getString(_defaultValueColumn);
              _existingColumns.put(_name, new a.q.o.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // read the foreign keys of the table on disk
        final Set<a.q.o.c_2.b_2> _existingForeignKeys = new HashSet<>();
        final Cursor _foreignKeyCursor = _frameworkDb.a(new StringBuilder().append("PRAGMA foreign_key_list(`").append("tbl_history")
                .append("`)").toString());
        try {
          final int _idColumn = _foreignKeyCursor.getColumnIndex("id");
          final int _seqColumn = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableColumn = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
          final List<a.q.o.c_2.c_3> _references = c_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // foreign_key_list returns one row per column of a key, with seq counting from 0. Only
            // the seq 0 row creates an entry, and its column pairs are gathered by matching id. A
            // two-column key with id 0 has rows seq 0 and 1 and yields one entry with two pairs.
            if (_foreignKeyCursor.getInt(_seqColumn) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idColumn);
              final List<String> _columnNames = new ArrayList<>();
              final List<String> _referenceColumnNames = new ArrayList<>();
              for (a.q.o.c_2.c_3 _reference : _references) {
                if (_reference.b == _id) {
                  _columnNames.add(_reference.d);
                  _referenceColumnNames.add(_reference.e);
                }
              }
              _existingForeignKeys.add(new a.q.o.c_2.b_2(_foreignKeyCursor.getString(_tableColumn), _foreignKeyCursor.getString(_onDeleteColumn),
                      _foreignKeyCursor.getString(_onUpdateColumn), _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // read the indices of the table on disk; null when they can't be read
        final Cursor _indexCursor = _frameworkDb.a(new StringBuilder().append("PRAGMA index_list(`").append("tbl_history")
                .append("`)").toString());
        // Left null unless every index could be described. A partial set is never used.
        HashSet<a.q.o.c_2.d_2> _existingIndices = null;
        try {
          final int _indexNameColumn = _indexCursor.getColumnIndex("name");
          final int _originColumn = _indexCursor.getColumnIndex("origin");
          final int _uniqueColumn = _indexCursor.getColumnIndex("unique");
          if (_indexNameColumn != -1 && _originColumn != -1 && _uniqueColumn != -1) {
            final HashSet<a.q.o.c_2.d_2> _indices = new HashSet<>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Origin "c" marks indices made by CREATE INDEX. Those from UNIQUE or PRIMARY KEY
              // constraints ("u", "pk") are not compared.
              if (!"c".equals(_indexCursor.getString(_originColumn))) {
                continue;
              }
              final a.q.o.c_2.d_2 _index = c_2.a(_frameworkDb, _indexCursor.getString(_indexNameColumn),
                      _indexCursor.getInt(_uniqueColumn) == 1);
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

        final a.q.o.c_2 _existingTblHistory = new a.q.o.c_2("tbl_history", _existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infoTblHistory.equals(_existingTblHistory)) {
          return new i.b_2(false, "tbl_history(lio.tauhid.miniscanner.local_database.History).\n"
                  + " Expected:\n" + _infoTblHistory + "\n"
                  + " Found:\n" + _existingTblHistory);
        }
        return new i.b_2(true, null);
      }
    }, "779435f1b31de31dbeffc8c1d378ce98", "5c8960b580ec1c373a907e7deedb761e");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final a.s.a.c_2.b_2 _sqliteConfig = new a.s.a.c_2.b_2(_context, _name, _openCallback);
    final a.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f(this, _shadowTablesMap, _viewTables, "tbl_history");
  }

  @Override
  public HistoryDao getHistoryDao() {
    // The unsynchronized read serves the common case. The second check inside the lock ensures
    // only one HistoryDao_Impl is created when threads race.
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
