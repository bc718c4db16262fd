package app.currency;

import android.content.Context;

import b8.u_2;

import com.example.scientific.calculator.modules.history.db.HistoryDatabase;

import k3.b0_2;

import ye.c_2;

import ze.a_2;

import zf.e0_2;

public final class HistoryDatabaseProvider implements c_2 {
    public final a_2<Context> contextProvider;

    public HistoryDatabaseProvider(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static HistoryDatabase provideHistoryDatabase(Context context) {
        e0_2.f(context, "context");
        b0_2.a_2 builder = u_2.p(context, HistoryDatabase.class, "calculators-nimbus-db.db");
        // Only the 1-to-2 migration is listed; no other schema step has one here.
        l3.a_2[] migrations = new l3.a_2[1];
        migrations[0] = HistoryDatabase.MIGRATION_1_2;
        builder.a(migrations);
        return (HistoryDatabase) builder.b();
    }

    @Override
    public final Object get() {
        // The context is resolved on each get(), so each call goes through a fresh builder.
        return provideHistoryDatabase(this.contextProvider.get());
    }
}
