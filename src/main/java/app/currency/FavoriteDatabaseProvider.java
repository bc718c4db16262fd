/*
 * Builds the Room database for favorites, stored under the file name favorite-acme-db.db, from a
 * Context that get() takes from the injected provider. No callbacks or migrations are registered.
 */
package app.currency;

import android.content.Context;

import com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteDatabase;

import androidx.room.Room;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDatabaseProvider implements Factory<Object> {
    public final Provider<Context> contextProvider;

    public FavoriteDatabaseProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FavoriteDatabase provideFavoriteDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FavoriteDatabase database = Room.databaseBuilder(context, FavoriteDatabase.class, "favorite-acme-db.db").build();
        // Enforces the non-nullable provider contract: a null from build() would throw
        // NullPointerException with this message.
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public final Object get() {
        return provideFavoriteDatabase(this.contextProvider.get());
    }
}
