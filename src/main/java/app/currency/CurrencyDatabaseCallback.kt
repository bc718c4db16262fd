package app.currency

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem

class CurrencyDatabaseCallback(private val context: Context) : RoomDatabase.Callback() {
    // Seeds the default currencies when the database is first created.
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Seeds through the database being created, before its first query reads the table; rows
        // written through a second instance would not reach this instance's observers.
        run {
            val listOf: List<CurrencyItem> = listOf(
                CurrencyItem(0, "EUR", "EURO", 0.0),
                CurrencyItem(0, "GBP", "Pound sterling", 0.0),
                CurrencyItem(0, "JPY", "Japanese yen", 0.0),
                CurrencyItem(0, "AUD", "Australian dollar", 0.0)
            )
            
            // Rows are inserted one by one in list order, EUR first.
            for (entity in listOf) {
                db.execSQL(
                    "INSERT INTO currencyList (currencyCode, currencyName, exchangeRate, converted) VALUES (?, ?, ?, ?)",
                    arrayOf(entity.currencyCode, entity.currencyName, entity.exchangeRate, entity.converted)
                )
            }
        }
    }
}
