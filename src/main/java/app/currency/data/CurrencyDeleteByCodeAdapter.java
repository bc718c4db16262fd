/*
 * Supplies the delete-by-code SQL for a SharedSQLiteStatement, which CurrencyDao2 acquires, binds
 * at index 1 and releases around each delete.
 */
package app.currency.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CurrencyDeleteByCodeAdapter extends SharedSQLiteStatement {
    public CurrencyDeleteByCodeAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM currencyList WHERE currencyCode = ?";
    }
}
