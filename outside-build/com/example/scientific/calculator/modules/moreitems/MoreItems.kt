/*
 * A data holder for a name, an Int icon and a mutable isTitle flag that defaults to false.
 */
package com.example.scientific.calculator.modules.moreitems

import androidx.annotation.Keep

@Keep
data class MoreItems(val name: String, val icon: Int, var isTitle: Boolean = false)
