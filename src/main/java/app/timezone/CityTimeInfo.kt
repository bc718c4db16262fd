/*
 * Holds one city's name, country, timezone id and current time; setting the time recomputes the
 * daytime flag.
 */
package app.timezone

import java.util.Calendar

/**
 * 城市时间信息类
 */
class CityTimeInfo {
    // 城市基本信息
    var cityName: String? = null
    var country: String? = null
    var timezoneId: String? = null
    
    // 时间相关
    var time: Calendar? = null
        set(value) {
            field = value
            // 判断是否为白天（7 点到 17 点）
            isDaytime = value!!.get(Calendar.HOUR_OF_DAY) > 6 && value.get(Calendar.HOUR_OF_DAY) < 18
        }
    /**
     * Only the time setter updates this.
     */
    var isDaytime: Boolean = false
}
