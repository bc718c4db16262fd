/*
 * Exposes saved history as LiveData, loaded from the repository by a coroutine launched when the
 * view model is created. It also passes deleteAll through to the repository. The companion's
 * formatDate turns an epoch-millisecond timestamp into "today", "yesterday" or a date in the
 * default locale's format.
 */
package com.example.scientific.calculator.modules.history.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.example.scientific.calculator.modules.history.domain.History
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.dialogs.AppPreferences
import history.HistoryRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class HistoryViewModel(application: Application, private val appPreference: AppPreferences, private val historyRepository: HistoryRepository) : AndroidViewModel(application) {

    var historyData: LiveData<List<History>>? = null

    init {
        viewModelScope.launch {
            loadHistory()
        }
    }

    suspend fun loadHistory(): LiveData<List<History>> {
        coroutineScope {
            historyData = historyRepository.getAllHistory()
        }
        return historyData!!
    }

    suspend fun deleteAll() = historyRepository.deleteAll()

    companion object {

        fun formatDate(context: Context, date: Long): String {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            val now = Calendar.getInstance()
            val nowDay = now[Calendar.DAY_OF_MONTH]
            val currentMonth = now[Calendar.MONTH]
            val currentYear = now[Calendar.YEAR]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            // The "today" and "yesterday" labels are chosen only when the date falls in the
            // current year and month. For example, on the 1st, a date from the 31st of the
            // previous month fails the month check and gets the full date.
            return if (currentYear == calendar[Calendar.YEAR] && currentMonth == month) {
                // Only a difference of exactly one day gives "yesterday". Any other day in this
                // month, including later ones such as tomorrow, gets the full date.
                if (nowDay == day) context.getString(R.string.today) else if (nowDay - day == 1) context.getString(R.string.yesterday) else DateFormat.getDateInstance().format(Date(date))
            } else {
                DateFormat.getDateInstance().format(Date(date))
            }
        }
    }
}
