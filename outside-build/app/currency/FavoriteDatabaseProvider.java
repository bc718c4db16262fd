package app.currency;

import android.content.Context;

import b8.u_2;

import com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteDatabase;

import java.util.Objects;

import ye.c_2;

import ze.a_2;

import zf.e0_2;

public final class FavoriteDatabaseProvider implements c_2 {
    public final a_2<Context> contextProvider;

    public FavoriteDatabaseProvider(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static FavoriteDatabase provideFavoriteDatabase(Context context) {
        e0_2.f(context, "context");
        // Unlike the other database providers, this one adds no migrations or callbacks.
        FavoriteDatabase database = (FavoriteDatabase) u_2.p(context, FavoriteDatabase.class, "favorite-acme-db.db").b();
        // A null result is not returned: it fails at once with a NullPointerException carrying
        // this message.
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public final Object get() {
        return provideFavoriteDatabase(this.contextProvider.get());
    }
}
