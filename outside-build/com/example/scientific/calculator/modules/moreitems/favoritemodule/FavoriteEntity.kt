/*
 * Holds Id, name and a reassignable nameResourceId; @Keep stops code shrinkers from renaming or
 * removing it.
 */
package com.example.scientific.calculator.modules.moreitems.favoritemodule

import androidx.annotation.Keep

@Keep
data class FavoriteEntity(
    val Id: Long,
    val name: String,
    var nameResourceId: Int,
)
