package app.favorite.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k3.EntityDeletionOrUpdateAdapter;
import k3.EntityInsertionAdapter;
import k3.RoomDatabase;
import k3.RoomSQLiteQuery;
import k3.SharedSQLiteStatement;

import o3.SupportSQLiteStatement;

/**
 * DAO for the Favorite table. Only the insertion adapter and the resource-id delete statement are
 * kept in fields; the other statement objects are built in the constructor and not stored.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;
    public final InsertFavoriteAdapter __insertionAdapterOfFavoriteEntity;
    public final DeleteByResourceIdQuery __preparedStmtOfDeleteByResourceId;

    public static final class InsertFavoriteAdapter extends EntityInsertionAdapter {
        public InsertFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String b() {
            // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without an
            // explicit Id; any other id is written as given, and OR REPLACE overwrites a row that
            // conflicts with it.
            return "INSERT OR REPLACE INTO `Favorite` (`Id`,`name`,`nameResourceId`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            FavoriteEntity favoriteEntity = (FavoriteEntity) entity;
            // Bind indexes follow the placeholder order in the SQL: 1 Id, 2 name, 3
            // nameResourceId.
            supportSQLiteStatement.bindLong(1, favoriteEntity.id);
            String str = favoriteEntity.name;
            // A null name is bound as SQL NULL explicitly, so bindString is never handed null.
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            supportSQLiteStatement.bindLong(3, (long) favoriteEntity.nameResourceId);
        }
    }

    public static final class DeleteFavoriteAdapter extends EntityDeletionOrUpdateAdapter {
        public DeleteFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String b() {
            return "DELETE FROM `Favorite` WHERE `Id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            supportSQLiteStatement.bindLong(1, ((FavoriteEntity) entity).id);
        }
    }

    public static final class UpdateFavoriteAdapter extends EntityDeletionOrUpdateAdapter {
        public UpdateFavoriteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String b() {
            // Id appears both in SET and in WHERE; bind() puts the same id in slots 1 and 4, so
            // the row keeps its key.
            return "UPDATE OR ABORT `Favorite` SET `Id` = ?,`name` = ?,`nameResourceId` = ? WHERE `Id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            FavoriteEntity favoriteEntity = (FavoriteEntity) entity;
            supportSQLiteStatement.bindLong(1, favoriteEntity.id);
            String str = favoriteEntity.name;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            supportSQLiteStatement.bindLong(3, (long) favoriteEntity.nameResourceId);
            supportSQLiteStatement.bindLong(4, favoriteEntity.id);
        }
    }

    public static final class DeleteByNameQuery extends SharedSQLiteStatement {
        public DeleteByNameQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String b() {
            return "DELETE FROM Favorite WHERE name = ?";
        }
    }

    public static final class DeleteAllQuery extends SharedSQLiteStatement {
        public DeleteAllQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String b() {
            return "DELETE FROM Favorite";
        }
    }

    public static final class DeleteByResourceIdQuery extends SharedSQLiteStatement {
        public DeleteByResourceIdQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String b() {
            // Removes every row with this resource id, which may be more than one.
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
        // The try/finally ensures g() runs even if e() throws; s() is reached only when e()
        // returns normally.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfFavoriteEntity.e(favoriteEntity);
            this.__db.s();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public final FavoriteEntity getFavorite(int nameResourceId) {
        // One placeholder, bound on the next line.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE nameResourceId = ?", 1);
        acquire.bindLong(1, (long) nameResourceId);
        this.__db.b();
        // Stays null when no row matches, so callers must handle a null result.
        FavoriteEntity favoriteEntity = null;
        Cursor query = m3.a_2.c(this.__db, acquire);
        try {
            int columnIndex = m3.a_2.b(query, "Id");
            int columnIndex2 = m3.a_2.b(query, "name");
            int columnIndex3 = m3.a_2.b(query, "nameResourceId");
            // Only the first row is read. With no ORDER BY, which row comes back is not fixed when
            // several share the resource id.
            if (query.moveToFirst()) {
                // isNull is checked first so a NULL name becomes Java null.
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
        // Acquired once and reused for every call(); it is released only in finalize(), not after
        // each query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Favorite", 0);
        return this.__db.e.createLiveData(new String[]{"Favorite"}, new Callable<List<FavoriteEntity>>() {

            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final List<FavoriteEntity> call() throws Exception {
                Cursor query = m3.a_2.c(FavoriteDaoImpl.this.__db, acquire);
                try {
                    int columnIndex = m3.a_2.b(query, "Id");
                    int columnIndex2 = m3.a_2.b(query, "name");
                    int columnIndex3 = m3.a_2.b(query, "nameResourceId");
                    // Sized from the row count; an empty table yields an empty list, never null.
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
        this.__db.b();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByResourceId.a();
        acquire.bindLong(1, (long) num.intValue());
        this.__db.c();
        try {
            acquire.D();
            this.__db.s();
        } finally {
            this.__db.g();
            // The statement is returned to the shared pool only after g(), and also when D()
            // throws.
            this.__preparedStmtOfDeleteByResourceId.release(acquire);
        }
    }
}
