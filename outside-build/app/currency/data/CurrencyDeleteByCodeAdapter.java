package app.currency.data;

import k3.b0_2;
import k3.i0_2;

public final class CurrencyDeleteByCodeAdapter extends i0_2 {
    public CurrencyDeleteByCodeAdapter(final b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // A code bound as NULL matches no row, since "= NULL" is never true.
        return "DELETE FROM currencyList WHERE currencyCode = ?";
    }
}
