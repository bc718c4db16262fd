/*
 * Room data access for AIHistory rows. insert and clear run through Room's coroutine support
 * inside a transaction, and getAll returns a Flow that runs its query again whenever the AIHistory
 * table changes. The insertion adapter and the shared DELETE statement are created once per DAO
 * and reused. One DateConverters instance converts between Date and the nullable Long kept in the
 * date column.
 */
package app.history;

import app.dialogs.DateConverters;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style access for the AIHistory table. Each row maps to one AIHistory, with columns bound
 * and read in the order id, imagePath, responseText, date.
 */
public final class AiHistoryDao2 implements AiHistoryDao {
    public final RoomDatabase database;
    /**
     * Built once; Room compiles its INSERT text and reuses the compiled statement for every
     * insert.
     */
    public final EntityInsertionAdapter<AIHistory> insertionAdapter;
    public final DeleteAllStatement deleteAllStatement;
    public final DateConverters dateConverters = new DateConverters();

    public AiHistoryDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AIHistory>(database) {
            @Override
            protected final void bind(SupportSQLiteStatement statement, AIHistory entry) {
                // Positions 1 to 4 must match the column order in the INSERT text that
                // createQuery() returns.
                statement.bindLong(1, entry.getId());
                statement.bindString(2, entry.getImagePath());
                statement.bindString(3, entry.getResponseText());
                // A null timestamp from the converter is bound as SQL NULL, since bindLong needs a
                // real value.
                Long timestamp = AiHistoryDao2.this.dateConverters.dateToTimestamp(entry.getDate());
                if (timestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, timestamp.longValue());
                }
            }

            @Override
            protected final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and leaves any other id unchanged; OR
                // ABORT makes a constraint conflict, such as a duplicate id, throw and abort the
                // statement.
                return "INSERT OR ABORT INTO `AIHistory` (`id`,`imagePath`,`responseText`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final Flow<List<AIHistory>> getAll() {
        // The query has no bind arguments, so the count is 0. Rows come newest date first, and
        // rows with a NULL date come last because SQLite orders NULL below every value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AIHistory ORDER BY date DESC", 0);
        final RoomDatabase database = this.database;
        // Room watches the tables listed here and runs the callable again for the Flow whenever
        // one of them is modified, for example by insert or clear.
        final String[] tables = {"AIHistory"};
        final Callable<List<AIHistory>> callable = new Callable<List<AIHistory>>() {
            @Override
            public final List<AIHistory> call() throws Exception {
                Cursor cursor = DBUtil.query(AiHistoryDao2.this.database, query, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int responseTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "responseText");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Sized from the row count so the list does not have to grow.
                    ArrayList<AIHistory> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String imagePath = cursor.getString(imagePathIndex);
                        String responseText = cursor.getString(responseTextIndex);
                        // isNull is checked first so that a NULL date reaches fromTimestamp as
                        // null rather than as a number read by getLong.
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Date date = AiHistoryDao2.this.dateConverters.fromTimestamp(timestamp);
                        list.add(new AIHistory(id, imagePath, responseText, date));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // Release is left to finalize because the same query object is reused every time
            // call() runs again.
            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object insert(final AIHistory aiHistory, Continuation<? super Unit> continuation) {
        // With inTransaction true, Room runs the callable on its transaction dispatcher unless a
        // transaction is already open, and the result is delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // beginTransaction() must run before the try so that endTransaction() in finally is
                // paired only with a call that happened. setTransactionSuccessful() is reached only
                // when the insert did not throw.
                AiHistoryDao2.this.database.beginTransaction();
                try {
                    // A conflict thrown here skips setTransactionSuccessful, so endTransaction
                    // rolls the insert back.
                    AiHistoryDao2.this.insertionAdapter.insert(aiHistory);
                    AiHistoryDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AiHistoryDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement is acquired before the try and handed back in finally, after
                // endTransaction(), on both success and failure.
                SupportSQLiteStatement statement = AiHistoryDao2.this.deleteAllStatement.acquire();
                AiHistoryDao2.this.database.beginTransaction();
                try {
                    // Removes every row; after the commit, the Flow from getAll emits an empty
                    // list.
                    statement.executeUpdateDelete();
                    AiHistoryDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AiHistoryDao2.this.database.endTransaction();
                    AiHistoryDao2.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
