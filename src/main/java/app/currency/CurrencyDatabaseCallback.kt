package app.currency

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.currency.data.CurrencyDao
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import com.example.scientific.calculator.modules.currencymodule.db.CurrencyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CurrencyDatabaseCallback(private val context: Context) : RoomDatabase.Callback() {
    // Seeds the default currencies when the database is first created.
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Opens the database under the name "currency_database" and seeds it through this separate
        // instance.
        val instance: CurrencyDatabase = Room.databaseBuilder(context, CurrencyDatabase::class.java, "currency_database").build()
        val currencyDao: CurrencyDao = instance.getCurrencyDao()
        // Room rejects queries on the main thread by default, so the inserts run on
        // Dispatchers.IO. onCreate returns before they finish.
        CoroutineScope(Dispatchers.IO).launch {
            val listOf: List<CurrencyItem> = listOf(
                CurrencyItem(0, "EUR", "EURO", 0.0),
                CurrencyItem(0, "GBP", "Pound sterling", 0.0),
                CurrencyItem(0, "JPY", "Japanese yen", 0.0),
                CurrencyItem(0, "AUD", "Australian dollar", 0.0)
            )
            
            // Rows are inserted one by one in list order, EUR first.
            for (entity in listOf) {
                currencyDao.insertCurrency(entity)
            }
        }
    }
}
