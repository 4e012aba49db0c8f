/*
 * Room database implementation with a single agent table at schema version 1. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates, drops and validates that table and forwards
 * lifecycle events to the registered callbacks. onOpen also stores the connection and starts the
 * invalidation tracker, which watches only agent. clearAllTables empties agent inside a
 * transaction, and agentDao lazily builds one shared AgentDao_Impl.
 */
package com.fensanix.sdk.db;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fensanix.sdk.db.dao.AgentDao;

import daoimpl.AgentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class SdkDb_Impl extends SdkDb {
    // volatile lets agentDao read this field without locking and still see a fully constructed
    // instance published by another thread.
    private volatile AgentDao _agentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The hash strings passed after the delegate are what
        // RoomOpenHelper compares with the value stored in room_master_table to decide whether the
        // on-disk schema matches.
        SupportSQLiteOpenHelper result = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, matching the notNull flags that onValidateSchema
                // expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps a single row. This string must
                // stay equal to the first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a4e36ce8c5fb2621ccc18f3ee5a602')");
            }

            // Drops all tables, then tells the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `agent`");
                // The null check lets this run when no callback list is set.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called on creation; tells the registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called on open; tells the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the tracker is initialised before any callback runs, so the
                // callbacks already see an open, tracked database.
                SdkDb_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Called after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Validates the schema of the agent table.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsAgent = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, affinity, notNull, primary-key position (1 only
                // for id, 0 otherwise), default value and origin. They must mirror the CREATE
                // TABLE statement above.
                _columnsAgent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAgent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAgent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsAgent.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysAgent = new HashSet(0);
                HashSet _indicesAgent = new HashSet(0);
                TableInfo _infoAgent = new TableInfo("agent", _columnsAgent, _foreignKeysAgent, _indicesAgent);
                // TableInfo.read inspects the live table, and equals compares columns, foreign
                // keys and indices, so an added or retyped column fails validation.
                TableInfo _existingAgent = TableInfo.read(_db, "agent");
                if (!_infoAgent.equals(_existingAgent)) {
                    // A false result carries both the expected and the found descriptions, so the
                    // failure shows which part differs.
                    return new RoomOpenHelper.ValidationResult(false, "agent(com.fensanix.sdk.db.entities.DbAgent).\n"
                            + " Expected:\n" + _infoAgent + "\n"
                            + " Found:\n" + _existingAgent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f7a4e36ce8c5fb2621ccc18f3ee5a602", "8eb9e003bc52c2c8e3103ab580a386a5")).build());
        return result;
    }

    // Creates the invalidation tracker for the agent table.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only agent
        // is observed.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "agent");
    }

    // Deletes all rows, then checkpoints and vacuums the database.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the vacuum block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `agent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction and inside finally, so it happens even if
            // the delete threw. Its cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Type converters required by each DAO.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO class maps to the converter classes that its implementation declares.
        _typeConvertersMap.put(AgentDao.class, AgentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // There are no auto-migrations, so the spec map is ignored and an empty list is returned.
        return Arrays.asList();
    }

    // Auto-migration specs required by the database.
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public AgentDao agentDao() {
        // Double-checked locking: the unlocked check serves later calls, and the check inside
        // synchronized ensures only one AgentDao_Impl is created.
        if (_agentDao != null) {
            return _agentDao;
        } else {
            synchronized(this) {
                if(_agentDao == null) {
                    _agentDao = new AgentDao_Impl(this);
                }
                return _agentDao;
            }
        }
    }
}
