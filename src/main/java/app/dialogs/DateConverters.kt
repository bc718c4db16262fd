/*
 * Lets Room store nullable Date columns as nullable Long values and read them back; null maps to
 * null both ways.
 */
package app.dialogs

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room converters that store a Date as epoch milliseconds.
 */
class DateConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
