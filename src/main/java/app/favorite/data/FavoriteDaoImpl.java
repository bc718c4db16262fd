/*
 * Room data access for the Favorite table, all through the one database passed to the constructor.
 * insert writes an entity inside a transaction through a shared insertion adapter; getFavorite
 * reads one row by nameResourceId; getFavorites returns LiveData that reruns its query whenever
 * the Favorite table is invalidated; delete removes rows by nameResourceId through a pooled
 * prepared statement. insert, getFavorite and delete first assert that they are not inside a
 * suspending transaction before they touch the database.
 */
package app.favorite.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;
    public final InsertFavoriteAdapter __insertionAdapterOfFavoriteEntity;
    public final DeleteByResourceIdQuery __preparedStmtOfDeleteByResourceId;

    /**
     * INSERT OR REPLACE overwrites a row whose key conflicts instead of failing, and nullif(?, 0)
     * turns an Id of 0 into NULL: a new entity built with Id 0 is inserted with Id NULL.
     */
    public static final class InsertFavoriteAdapter extends EntityInsertionAdapter<Object> {
        public InsertFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        protected final String createQuery() {
            return "INSERT OR REPLACE INTO `Favorite` (`Id`,`name`,`nameResourceId`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        protected final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            // The adapter is typed on Object, so this cast throws a ClassCastException for
            // anything other than a FavoriteEntity.
            FavoriteEntity favoriteEntity = (FavoriteEntity) entity;
            supportSQLiteStatement.bindLong(1, favoriteEntity.getId());
            String str = favoriteEntity.getName();
            // A null name is bound as SQL NULL, so bindString only ever receives non-null values.
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            supportSQLiteStatement.bindLong(3, (long) favoriteEntity.getNameResourceId());
        }
    }

    /**
     * Deletes by Id alone, so every other field of the entity passed in is ignored.
     */
    public static final class DeleteFavoriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
        public DeleteFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        protected final String createQuery() {
            return "DELETE FROM `Favorite` WHERE `Id` = ?";
        }

        @Override
        protected final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            supportSQLiteStatement.bindLong(1, ((FavoriteEntity) entity).getId());
        }
    }

    public static final class UpdateFavoriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
        public UpdateFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        protected final String createQuery() {
            return "UPDATE OR ABORT `Favorite` SET `Id` = ?,`name` = ?,`nameResourceId` = ? WHERE `Id` = ?";
        }

        /**
         * The Id is bound both as the new value and in the WHERE clause, so an update never moves
         * a row to another Id; OR ABORT fails the statement on a constraint conflict.
         */
        @Override
        protected final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            FavoriteEntity favoriteEntity = (FavoriteEntity) entity;
            supportSQLiteStatement.bindLong(1, favoriteEntity.getId());
            String str = favoriteEntity.getName();
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            supportSQLiteStatement.bindLong(3, (long) favoriteEntity.getNameResourceId());
            supportSQLiteStatement.bindLong(4, favoriteEntity.getId());
        }
    }

    public static final class DeleteByNameQuery extends SharedSQLiteStatement {
        public DeleteByNameQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        protected final String createQuery() {
            return "DELETE FROM Favorite WHERE name = ?";
        }
    }

    public static final class DeleteAllQuery extends SharedSQLiteStatement {
        public DeleteAllQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        protected final String createQuery() {
            return "DELETE FROM Favorite";
        }
    }

    public static final class DeleteByResourceIdQuery extends SharedSQLiteStatement {
        public DeleteByResourceIdQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        protected final String createQuery() {
            return "DELETE FROM Favorite WHERE nameResourceId = ?";
        }
    }

    public FavoriteDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFavoriteEntity = new InsertFavoriteAdapter(roomDatabase);
        new DeleteFavoriteAdapter(roomDatabase);
        new UpdateFavoriteAdapter(roomDatabase);
        new DeleteByNameQuery(roomDatabase);
        new DeleteAllQuery(roomDatabase);
        this.__preparedStmtOfDeleteByResourceId = new DeleteByResourceIdQuery(roomDatabase);
    }

    @Override
    public final void insert(FavoriteEntity favoriteEntity) {
        // The try/finally ensures endTransaction() runs even if insert() throws;
        // setTransactionSuccessful() is reached only when insert() returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the entity and runs the insert on its pooled statement inside this
            // transaction.
            this.__insertionAdapterOfFavoriteEntity.insert(favoriteEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final FavoriteEntity getFavorite(int nameResourceId) {
        // A pooled query with one argument slot, bound to nameResourceId; it must be released, and
        // the finally block does this after closing the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE nameResourceId = ?", 1);
        acquire.bindLong(1, (long) nameResourceId);
        this.__db.assertNotSuspendingTransaction();
        FavoriteEntity favoriteEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "Id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "nameResourceId");
            // Only the first row is read: with no match the method returns null, and with several
            // matches the rest are ignored.
            if (query.moveToFirst()) {
                // isNull is checked so that a NULL name stays null in the entity.
                favoriteEntity = new FavoriteEntity(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.getInt(columnIndex3));
            }
            return favoriteEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final LiveData<List<FavoriteEntity>> getFavorites() {
        // The query is acquired once and reused on every rerun of call(), so it is released only
        // in finalize rather than after each query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Favorite ORDER BY name ASC", 0);
        // Only the Favorite table is observed: any write to it invalidates the LiveData and reruns
        // call(), which returns an empty list, not null, when the table is empty.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite"}, new Callable<List<FavoriteEntity>>() {

            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final List<FavoriteEntity> call() throws Exception {
                Cursor query = DBUtil.query(FavoriteDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "Id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "nameResourceId");
                    // The list is sized from the cursor's row count and then filled in name order.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new FavoriteEntity(query.getLong(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2), query.getInt(columnIndex3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public final void delete(Integer num) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByResourceId.acquire();
        // num is unboxed here, so a null argument throws a NullPointerException before any
        // transaction starts.
        acquire.bindLong(1, (long) num.intValue());
        this.__db.beginTransaction();
        try {
            // Removes every row with this nameResourceId, which may be zero, one or several rows.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is returned to the shared pool only after endTransaction(), and also
            // when executeUpdateDelete() throws.
            this.__preparedStmtOfDeleteByResourceId.release(acquire);
        }
    }
}
