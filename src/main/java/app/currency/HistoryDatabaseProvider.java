/*
 * Builds the Room history database, file calculators-nimbus-db.db, from a Context taken from the
 * injected provider on each get() call. The one registered migration is
 * HistoryDatabase.MIGRATION_1_2.
 */
package app.currency;

import android.content.Context;

import com.example.scientific.calculator.modules.history.db.HistoryDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDatabaseProvider implements Factory<Object> {
    public final Provider<Context> contextProvider;

    public HistoryDatabaseProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static HistoryDatabase provideHistoryDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder<HistoryDatabase> builder = Room.databaseBuilder(context, HistoryDatabase.class, "calculators-nimbus-db.db");
        // A one-element array is enough because addMigrations takes varargs. If a stored version
        // has no registered migration path, Room throws on open, since no destructive fallback is
        // set here.
        Migration[] migrations = new Migration[1];
        migrations[0] = HistoryDatabase.MIGRATION_1_2;
        builder.addMigrations(migrations);
        return builder.build();
    }

    @Override
    public final Object get() {
        return provideHistoryDatabase(this.contextProvider.get());
    }
}
