/*
 * Backs the history DAO with Room. The constructor builds one insertion adapter and two shared
 * delete statements, and every call reuses them. getAll wraps its query in LiveData from the
 * invalidation tracker, which re-reads the list after changes to the history table. The three
 * writes run through CoroutinesRoom.execute, each inside a database transaction, and hand their
 * result to the caller's continuation.
 */
package historydb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.scientific.calculator.modules.history.db.HistoryEntity;
import com.example.scientific.calculator.modules.history.domain.History;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room code for HistoryDao over the `history` table (expression, result, date).
 */
public final class HistoryDaoImpl implements HistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;
    /**
     * A SharedSQLiteStatement keeps one compiled statement and hands it out through acquire. Every
     * acquire must be followed by a release, or later calls have to compile a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing row's unique key
                // replaces that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `history` (`expression`,`result`,`date`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryEntity entity) {
                // Arguments bind by 1-based position in the order of the column list above:
                // expression, then result, then date.
                statement.bindString(1, entity.getExpression());
                statement.bindString(2, entity.getResult());
                statement.bindLong(3, entity.getDate());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM history WHERE expression = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM history";
            }
        };
    }

    @Override
    public LiveData<List<History>> getAll() {
        // The query has zero bound arguments. It is kept as long as the LiveData's callable lives,
        // because the callable may run again at any time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY date DESC", 0);
        // Naming the history table makes the tracker run call() again after writes to it, while
        // the LiveData is observed. The false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"history"}, false, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name, so the column order of SELECT * does
                    // not matter. A missing column throws.
                    final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // An empty table gives an empty list, not null.
                    final List<History> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The History constructor takes date first, then expression and result,
                        // which differs from the table's column order.
                        _result.add(new History(_cursor.getLong(_cursorIndexOfDate),
                                _cursor.getString(_cursorIndexOfExpression), _cursor.getString(_cursorIndexOfResult)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room only when the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(final HistoryEntity history, final Continuation<? super Unit> $completion) {
        // The true asks Room to run the callable as a transaction on its own executor, so the
        // write stays off the calling thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped, and the
                    // endTransaction in finally rolls the write back.
                    __insertionAdapterOfHistoryEntity.insert(history);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final String expression, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired once per call and released in finally, even when the
                // delete throws. Binding index 1 here replaces the previous call's argument.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                _stmt.bindString(1, expression);
                __db.beginTransaction();
                try {
                    // Removes rows whose expression equals the argument exactly. When no row
                    // matches, nothing is deleted and no error is raised.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, transaction and release order as delete, with nothing to bind.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }
}
