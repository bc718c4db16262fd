/*
 * Room queries on table currencyList: a live list that emits again whenever the table changes, a
 * count that tells whether a code is saved, an insert and two deletes.
 */
package app.currency.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem

/**
 * Saved currencies in table currencyList; CurrencyDao2 is its Room code.
 */
@Dao
interface CurrencyDao {
    @Query("SELECT * FROM currencyList")
    fun getAllCurrencies(): LiveData<List<CurrencyItem>>

    @Query("SELECT COUNT(*) FROM currencyList WHERE currencyCode = :currencyCode")
    suspend fun countByCurrencyCode(currencyCode: String): Int

    /**
     * With IGNORE, a row whose key already exists is skipped silently instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCurrency(currency: CurrencyItem)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteCurrency(currency: CurrencyItem)

    /**
     * Removes every row with that code; no match deletes nothing.
     */
    @Query("DELETE FROM currencyList WHERE currencyCode = :currencyCode")
    suspend fun deleteByCurrencyCode(currencyCode: String)
}
