package com.example.scientific.calculator.modules.history.domain

import androidx.annotation.Keep

/**
 * Same fields as HistoryEntity in a different order, so match them by name. Serializable, so a
 * list of them can travel in an intent (the history intro hands one to the history screen).
 */
@Keep
data class History(val date: Long, val expression: String, val result: String) : java.io.Serializable
