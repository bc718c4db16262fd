package app.currency;

import android.content.Context;

import b8.u_2;

import com.example.scientific.calculator.modules.currencymodule.db.CurrencyDatabase;

import k3.b0_2;

import ye.c_2;

import ze.a_2;

import zf.e0_2;

public final class CurrencyDatabaseProvider implements c_2 {
    public final a_2<Context> contextProvider;

    public CurrencyDatabaseProvider(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static CurrencyDatabase provideCurrencyDatabase(Context context) {
        e0_2.f(context, "context");
        b0_2.a_2 builder = u_2.p(context, CurrencyDatabase.class, "currency_database");
        CurrencyDatabaseCallback callback = new CurrencyDatabaseCallback(context);
        // The callback goes into builder.d before b() runs, so it is in place when the database is
        // built.
        builder.d.add(callback);
        return (CurrencyDatabase) builder.b();
    }

    @Override
    public final Object get() {
        // The context is resolved on each get(), so each call goes through a fresh builder.
        return provideCurrencyDatabase(this.contextProvider.get());
    }
}
