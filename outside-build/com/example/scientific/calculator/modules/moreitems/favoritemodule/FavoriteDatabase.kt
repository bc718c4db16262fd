package com.example.scientific.calculator.modules.moreitems.favoritemodule

import app.favorite.data.FavoriteDao
import k3.b0_2

abstract class FavoriteDatabase : b0_2() {
    /**
     * Subclasses must supply the FavoriteDao instance returned here.
     */
    abstract fun favoriteDao(): FavoriteDao

    companion object
}
