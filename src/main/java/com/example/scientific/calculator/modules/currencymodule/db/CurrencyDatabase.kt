/*
 * A Room database whose only access point is the currency DAO. Room generates the concrete
 * subclass, so it is obtained through Room's builder.
 */
package com.example.scientific.calculator.modules.currencymodule.db

import androidx.room.RoomDatabase
import app.currency.data.CurrencyDao

/**
 * Holds the saved currencies (table currencyList); CurrencyDatabase_Impl is its Room code.
 */
abstract class CurrencyDatabase : RoomDatabase() {
    abstract fun getCurrencyDao(): CurrencyDao
}
