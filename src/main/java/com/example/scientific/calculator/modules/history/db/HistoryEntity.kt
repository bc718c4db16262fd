/*
 * Holds an expression, its result and a Long date, kept by @Keep.
 */
package com.example.scientific.calculator.modules.history.db

import androidx.annotation.Keep

@Keep
data class HistoryEntity(val expression: String, val result: String, val date: Long)
