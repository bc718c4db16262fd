package app.currency.data;

import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CurrencyDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public CurrencyDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `currencyList` WHERE `id` = ?";
    }

    @Override
    protected void bind(final SupportSQLiteStatement statement,
                  final Object item) {
        // Only id is bound. An item that is not a CurrencyItem fails the cast with
        // ClassCastException.
        statement.bindLong(1, ((CurrencyItem) item).getId());
    }
}
