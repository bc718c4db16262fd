package com.example.scientific.calculator.modules.history.domain

import androidx.annotation.Keep

/**
 * Same fields as HistoryEntity in a different order, so match them by name.
 */
@Keep
data class History(val date: Long, val expression: String, val result: String)
