/*
 * Finds cities whose name starts with a given text in the WorldTimeRepository database and returns
 * each with its current time in the city's time zone. Each findCitiesByName call opens the
 * database, queries it, replaces the cities field with the result and then closes the repository's
 * open helper.
 */
package app.timezone;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CityLookup {
    public ArrayList<CityTimeInfo> cities;
    public Context context;
    public WorldTimeRepository helper;

    public CityLookup(Context appContext) {
        ArrayList<CityTimeInfo> city = new ArrayList<>();
        this.cities = city;
        this.context = appContext;
        this.helper = new WorldTimeRepository(this.context);
    }

    /**
     * Returns null, not an empty list, when no database is available or nothing matches, so
     * callers must check for null.
     */
    public final ArrayList<CityTimeInfo> findCitiesByName(String name) {
        ArrayList<CityTimeInfo> city = new ArrayList<>();
        this.cities = city;
        this.helper.openDatabase();
        WorldTimeRepository repository = this.helper;
        ArrayList<CityTimeInfo> found;
        if (repository.getDatabase() != null) {
            found = new ArrayList<>();
            // Prefix match on the city name, passed as a bound argument
            String selection = "city like ?";
            // The name becomes a prefix pattern: Par becomes Par% and matches Paris. A % or _
            // inside name acts as a LIKE wildcard, and SQLite LIKE ignores ASCII case.
            String[] selectionArgs = {name + "%"};
            SQLiteDatabase database = repository.getDatabase();
            Cursor cursor = database.query("data", repository.getColumns(), selection, selectionArgs, null, null, "city");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    CityTimeInfo cityTimeInfo = new CityTimeInfo();
                    cursor.getInt(cursor.getColumnIndex("_id"));
                    cityTimeInfo.setCityName(cursor.getString(cursor.getColumnIndex("city")));
                    cityTimeInfo.setTimezoneId(cursor.getString(cursor.getColumnIndex("timezone_id")));
                    cityTimeInfo.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                    // Each row gets a calendar for the current moment in its time zone; under
                    // TimeZone.getTimeZone an unknown id falls back to GMT.
                    Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(cityTimeInfo.getTimezoneId()));
                    calendar.getTime();
                    cityTimeInfo.setTime(calendar);
                    found.add(cityTimeInfo);
                    cursor.moveToNext();
                }
            } else {
                found = null;
            }
            cursor.close();
        } else {
            found = null;
        }
        this.cities = found;
        // Reached on both the found and the not-found paths, so the helper is closed even when no
        // database was available.
        WorldTimeDbHelper openHelper = this.helper.getDbHelper();
        openHelper.close();
        return this.cities;
    }
}
