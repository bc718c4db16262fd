/*
 * Binds a CurrencyItem's five columns, in query order, into Room's insert statement for
 * currencyList.
 */
package app.currency.data;

import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CurrencyInsertAdapter extends EntityInsertionAdapter<Object> {
    public CurrencyInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id, e.g. 7, as itself; OR IGNORE
        // turns a conflicting row into a skipped insert rather than an error.
        return "INSERT OR IGNORE INTO `currencyList` (`id`,`currencyCode`,`currencyName`,`exchangeRate`,`converted`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(final SupportSQLiteStatement statement,
                  final Object item) {
        // A non-CurrencyItem argument fails here with ClassCastException.
        final CurrencyItem entity = (CurrencyItem) item;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCurrencyCode());
        statement.bindString(3, entity.getCurrencyName());
        statement.bindDouble(4, entity.getExchangeRate());
        statement.bindDouble(5, entity.getConverted());
    }
}
