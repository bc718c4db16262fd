/*
 * Maps CourseDao onto SQLite through one RoomDatabase. Writes go through three statement adapters
 * built once in the constructor, each binding a CourseEntity to its own SQL. They run inside a
 * transaction on Room's coroutine executor, so callers suspend rather than block. Reads wrap a
 * query in LiveData from the invalidation tracker, which runs it again whenever `course` changes.
 * Rows become CourseEntity objects in readRow, and insert and update share bindColumns for their
 * first four parameters.
 */
package coursedb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.scientific.calculator.modules.gpa.database.CourseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room code for CourseDao over the `course` table: the columns name, credit and grade hold
 * CourseEntity's courseName, courseCredit and courseGrade.
 */
public final class CourseDao_Impl implements CourseDao {
    /**
     * All statements, transactions and the invalidation tracker come from this one database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CourseEntity> __insertionAdapterOfCourseEntity;
    private final EntityDeletionOrUpdateAdapter<CourseEntity> __deletionAdapterOfCourseEntity;
    private final EntityDeletionOrUpdateAdapter<CourseEntity> __updateAdapterOfCourseEntity;

    public CourseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapters are built once here and keep their compiled statements for later calls.
        this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL and leaves the key to the table; any
                // other id is stored as given, and a clash aborts the insert.
                return "INSERT OR ABORT INTO `course` (`id`,`name`,`credit`,`grade`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CourseEntity entity) {
                bindColumns(statement, entity);
            }
        };
        // Deletes by id only, so the other fields of the CourseEntity passed in do not matter.
        this.__deletionAdapterOfCourseEntity = new EntityDeletionOrUpdateAdapter<CourseEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `course` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CourseEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfCourseEntity = new EntityDeletionOrUpdateAdapter<CourseEntity>(__db) {
            @Override
            protected String createQuery() {
                // The id is both set and matched, bound to the same value at 1 and 5, so an update
                // never moves a row to another id; an id with no row changes nothing.
                return "UPDATE OR ABORT `course` SET `id` = ?,`name` = ?,`credit` = ?,`grade` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CourseEntity entity) {
                bindColumns(statement, entity);
                statement.bindLong(5, entity.getId());
            }
        };
    }

    /**
     * The parameter order here must follow the column lists of both the INSERT and the UPDATE.
     */
    private static void bindColumns(SupportSQLiteStatement statement, CourseEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCourseName());
        statement.bindLong(3, entity.getCourseCredit());
        statement.bindString(4, entity.getCourseGrade());
    }

    @Override
    public LiveData<List<CourseEntity>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM course ORDER BY id", 0);
        // false runs the query outside a transaction; the LiveData calls call() again each time
        // `course` is invalidated while it is observed.
        return __db.getInvalidationTracker().createLiveData(new String[] {"course"}, false, new Callable<List<CourseEntity>>() {
            @Override
            public List<CourseEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty table gives an empty list, never null.
                    final List<CourseEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readRow(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is bound once and reused on every run, so it goes back to Room's
                // pool only when this callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<CourseEntity> getCourseById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM course WHERE id = ?", 1);
        // Bound once here, so every later run of the LiveData uses this same id.
        _statement.bindLong(1, id);
        return __db.getInvalidationTracker().createLiveData(new String[] {"course"}, false, new Callable<CourseEntity>() {
            @Override
            public CourseEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? readRow(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Columns are found by name, so their order in SELECT * does not matter; a missing column
     * throws.
     */
    private static CourseEntity readRow(Cursor _cursor) {
        return new CourseEntity(
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "credit")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "grade")));
    }

    @Override
    public Object insert(final CourseEntity course, final Continuation<? super Unit> $completion) {
        // true runs the block on Room's transaction executor; the Continuation parameter and the
        // Object return are how Java implements a Kotlin suspend function.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the change back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCourseEntity.insert(course);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final CourseEntity course, final Continuation<? super Unit> $completion) {
        return handle(__updateAdapterOfCourseEntity, course, $completion);
    }

    @Override
    public Object delete(final CourseEntity course, final Continuation<? super Unit> $completion) {
        return handle(__deletionAdapterOfCourseEntity, course, $completion);
    }

    /**
     * Shared by update and delete: the adapter passed in decides the SQL, and both run in one
     * transaction that rolls back if the statement throws.
     */
    private Object handle(final EntityDeletionOrUpdateAdapter<CourseEntity> adapter, final CourseEntity course,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    adapter.handle(course);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
