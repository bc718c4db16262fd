/*
 * Holds an immutable name and shortName pair; @Keep stops code shrinkers from renaming or removing
 * it.
 */
package com.example.scientific.calculator.utils.unitconverters

import androidx.annotation.Keep

@Keep
data class ListItem(
    val name: String,
    val shortName: String,
)
