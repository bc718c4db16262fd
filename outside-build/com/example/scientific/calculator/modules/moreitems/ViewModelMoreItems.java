/*
 * Backs the list of extra tools and their favorites. Adding and removing favorites run as
 * coroutines on a background dispatcher in this view model's scope, each given this instance.
 * isFavorite instead queries the Favorite table directly on the calling thread. The selection
 * fields hold UI state, starting at the DISCOUNT_CALCULATOR key, an empty name and index 0.
 */
package com.example.scientific.calculator.modules.moreitems;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteEntity;

import data.SqlDatabase;
import data.SqlQuery;

import dbutil.QueryUtils;

import scope.ViewModelScopes;

import support.AppDispatchers;
import support.CursorUtils;

import favorites.FavoriteCoroutine;
import favorites.MoreItemsRepository;
import favorites.RemoveFavoriteCoroutine;

import dao.FavoriteDaoImpl;

import util.CommonUtils;

public final class ViewModelMoreItems extends ViewModel {
    public final MoreItemsRepository moreItemsRepository;
    public final MutableLiveData favoriteStatusLiveData;
    public final MutableLiveData favoriteLiveData;
    public String selectedItemKey;
    public String selectedItemName;
    public int selectedIndex;

    public ViewModelMoreItems(MoreItemsRepository repoMoreItems) {
        CommonUtils.checkNotNullParameter(repoMoreItems, "repoMoreItems");
        this.moreItemsRepository = repoMoreItems;
        this.selectedItemKey = "DISCOUNT_CALCULATOR";
        this.selectedItemName = "";
        this.favoriteLiveData = new MutableLiveData();
        this.favoriteStatusLiveData = new MutableLiveData();
    }


    public final void addFavoriteItem(int nameResourceId) {
        // Returns as soon as the coroutine is launched, before it completes.
        CommonUtils.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.background, new FavoriteCoroutine(this, nameResourceId, null), 2);
    }

    public final void removeFavoriteItem(final FavoriteEntity favoriteEntity) {
        CommonUtils.launch(ViewModelScopes.getViewModelScope(this), AppDispatchers.background, new RemoveFavoriteCoroutine(this, favoriteEntity, null), 2);
    }

    /**
     * Runs the query synchronously on the caller's thread, after the database's assertQueryAllowed
     * check.
     */
    public final boolean isFavorite(int nameResourceId) {
        FavoriteDaoImpl favoriteDao = (FavoriteDaoImpl) moreItemsRepository.favoriteDao;
        // The statement has one placeholder, bound to the resource id as a long at index 1.
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM Favorite WHERE nameResourceId = ?");
        query.bindLong(1, nameResourceId);
        SqlDatabase database = favoriteDao.database;
        database.assertQueryAllowed();
        Cursor cursor = QueryUtils.query(database, query);
        FavoriteEntity favorite = null;
        try {
            int idIndex = CursorUtils.columnIndexOf(cursor, "Id");
            int nameIndex = CursorUtils.columnIndexOf(cursor, "name");
            int resourceIdIndex = CursorUtils.columnIndexOf(cursor, "nameResourceId");
            // Only the first matching row is read: duplicate rows change nothing, and no row
            // leaves favorite null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = null;
                if (!cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                int resourceId = cursor.getInt(resourceIdIndex);
                favorite = new FavoriteEntity(id, name, resourceId);
            }
        } finally {
            // Closes the cursor and releases the query even when reading a column throws.
            cursor.close();
            query.release();
        }
        // The entity is built only to test whether a row exists; its fields are not used.
        return favorite != null;
    }
}
