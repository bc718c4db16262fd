/*
 * Declares an abstract Room database whose only member is a FavoriteDao accessor.
 */
package com.example.scientific.calculator.modules.moreitems.favoritemodule

import app.favorite.data.FavoriteDao
import androidx.room.RoomDatabase

abstract class FavoriteDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao

    companion object
}
