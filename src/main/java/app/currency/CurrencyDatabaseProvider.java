/*
 * Builds the Room database named currency_database for the currency module and attaches a
 * CurrencyDatabaseCallback made from the same Context. get() takes a Context from the injected
 * provider and hands it to the static builder, so each get() call builds a new database object;
 * nothing here caches one.
 */
package app.currency;

import android.content.Context;

import com.example.scientific.calculator.modules.currencymodule.db.CurrencyDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyDatabaseProvider implements Factory<Object> {
    public final Provider<Context> contextProvider;

    public CurrencyDatabaseProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CurrencyDatabase provideCurrencyDatabase(Context context) {
        // A null context throws here, before Room is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder<CurrencyDatabase> builder = Room.databaseBuilder(context, CurrencyDatabase.class, "currency_database");
        CurrencyDatabaseCallback callback = new CurrencyDatabaseCallback(context);
        // The callback goes in with addCallback before build() runs, so it is in place when the database is
        // built.
        builder.addCallback(callback);
        return builder.build();
    }

    @Override
    public final Object get() {
        return provideCurrencyDatabase(this.contextProvider.get());
    }
}
