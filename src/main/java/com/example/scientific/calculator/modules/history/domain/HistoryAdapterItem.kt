/*
 * Holds a date already turned into text, an expression and a result, plus two flags, isPrevSame
 * and isNextSame.
 */
package com.example.scientific.calculator.modules.history.domain

import androidx.annotation.Keep

@Keep
data class HistoryAdapterItem(val date: String, val expression: String, val result: String, val isPrevSame : Boolean, val isNextSame : Boolean)
