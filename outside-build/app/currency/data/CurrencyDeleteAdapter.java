package app.currency.data;

import app.currency.model.CurrencyEntity;

import k3.b0_2;
import k3.m_2;

import o3.g_2;

public final class CurrencyDeleteAdapter extends m_2 {
    public CurrencyDeleteAdapter(final b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `currencyList` WHERE `id` = ?";
    }

    @Override
    public void d(final g_2 statement,
                  final Object item) {
        // Only id is bound. An item that is not a CurrencyEntity fails the cast with
        // ClassCastException.
        statement.w(1, ((CurrencyEntity) item).id);
    }
}
