package app.currency.data;

import app.currency.model.CurrencyEntity;

import k3.b0_2;
import k3.n_2;

import o3.g_2;

public final class CurrencyInsertAdapter extends n_2 {
    public CurrencyInsertAdapter(final b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif(?, 0) stores an id of 0 as NULL. OR IGNORE drops the row silently on a constraint
        // conflict.
        return "INSERT OR IGNORE INTO `currencyList` (`id`,`currencyCode`,`currencyName`,`exchangeRate`,`converted`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void d(final g_2 statement,
                  final Object item) {
        final CurrencyEntity entity = (CurrencyEntity) item;
        // The positions start at 1 and follow the column list: id, code, name, rate, converted.
        statement.w(1, entity.id);
        if (entity.currencyCode == null) {
            statement.Y(2);
        } else {
            statement.t(2, entity.currencyCode);
        }
        if (entity.currencyName == null) {
            statement.Y(3);
        } else {
            statement.t(3, entity.currencyName);
        }
        statement.e(4, entity.exchangeRate);
        statement.e(5, entity.converted);
    }
}
