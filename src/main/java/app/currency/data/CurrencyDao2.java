/*
 * Serves currencyList reads and writes through Room. getAllCurrencies returns LiveData that
 * re-runs its SELECT each time the invalidation tracker reports a change to currencyList,
 * countByCurrencyCode runs inline inside an open transaction and through CoroutinesRoom otherwise,
 * and each of the three writes wraps one adapter call in a transaction.
 */
package app.currency.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the currencyList table. Each write hands a Callable to CoroutinesRoom.execute with the
 * caller's continuation. Reads fetch every column by name.
 */
public final class CurrencyDao2 implements CurrencyDao {

    /**
     * Created once against db in the constructor and shared by every call on this DAO.
     */
    public final RoomDatabase db;
    public final CurrencyInsertAdapter insertAdapter;
    public final CurrencyDeleteAdapter deleteAdapter;
    public final CurrencyDeleteByCodeAdapter deleteByCodeAdapter;

    public CurrencyDao2(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new CurrencyInsertAdapter(db);
        this.deleteAdapter = new CurrencyDeleteAdapter(db);
        this.deleteByCodeAdapter = new CurrencyDeleteByCodeAdapter(db);
    }

    @Override
    public LiveData<List<CurrencyItem>> getAllCurrencies() {
        // The statement is acquired once per LiveData and reused by each re-query, so it is
        // released only when the Callable is finalized rather than after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM currencyList", 0);
        return db.getInvalidationTracker().createLiveData(
                new String[] { "currencyList" },
                new Callable<List<CurrencyItem>>() {
                    @Override
                    public List<CurrencyItem> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                        try {
                            // Columns are looked up by name on each run, and a missing column
                            // throws before any row is read.
                            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
                            int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
                            int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
                            int _cursorIndexOfConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "converted");
                            // Sized from the row count so the list does not grow while filling; an
                            // empty table yields an empty list, not null.
                            ArrayList<CurrencyItem> _result = new ArrayList<CurrencyItem>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                CurrencyItem _item;
                                // Only code and name are checked for NULL; id, exchangeRate and
                                // converted are read directly as numbers.
                                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpCurrencyCode;
                                if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                                    _tmpCurrencyCode = null;
                                } else {
                                    _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                                }
                                final String _tmpCurrencyName;
                                if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
                                    _tmpCurrencyName = null;
                                } else {
                                    _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
                                }
                                final double _tmpExchangeRate;
                                _tmpExchangeRate = _cursor.getDouble(_cursorIndexOfExchangeRate);
                                final double _tmpConverted;
                                _tmpConverted = _cursor.getDouble(_cursorIndexOfConverted);
                                _item = new CurrencyItem(_tmpId,_tmpCurrencyCode,_tmpCurrencyName,_tmpExchangeRate,_tmpConverted);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed on every run because the statement outlives it.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public Object countByCurrencyCode(String currencyCode, Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM currencyList WHERE currencyCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds SQL NULL, and currencyCode = NULL matches no row, so the count is 0
        // rather than the number of rows with a null code.
        if (currencyCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currencyCode);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields one non-null row, e.g. 0 for an unknown code or 1 after one
                    // matching insert, so that value comes back as the Integer.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike getAllCurrencies, the statement is released after its single use, so
                    // this callable must run only once.
                    _statement.release();
                }
            }
        };
        Object result;
        // Inside an open transaction the query runs directly, otherwise as a cancellable coroutine
        if (db.isOpenInternal() && db.inTransaction()) {
            try {
                result = callable.call();
            } catch (Exception e) {
                // rethrow passes the call's checked exception through unwrapped, so callers see
                // its original type.
                throw rethrow(e);
            }
        } else {
            // Otherwise it runs on Room's query dispatcher as a cancellable coroutine; this is the
            // only place cancellationSignal is used.
            result = CoroutinesRoom.execute(db, false, cancellationSignal, callable, $completion);
        }
        // On the coroutine path this is whatever CoroutinesRoom.execute returns, which may be the
        // suspension marker instead of the count.
        return result;
    }

    @Override
    public Object insertCurrency(CurrencyItem currency, Continuation<? super Unit> $completion) {
        // true marks the work as transactional for CoroutinesRoom; the beginTransaction inside
        // still opens the database transaction itself.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The finally block runs endTransaction() whether insert or setTransactionSuccessful()
                // throws or not, so every beginTransaction() is paired with an endTransaction().
                db.beginTransaction();
                try {
                    // The adapter's INSERT OR IGNORE skips a row whose key already exists, so
                    // inserting an existing item changes nothing and raises no error.
                    insertAdapter.insert(currency);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteCurrency(CurrencyItem currency, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Matches on id alone, so the other fields of currency need not agree with the
                    // stored row.
                    deleteAdapter.handle(currency);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByCurrencyCode(String currencyCode, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The arguments are bound before beginTransaction(). The finally block returns _stmt
                // to the adapter after endTransaction(), even on failure.
                final SupportSQLiteStatement _stmt = deleteByCodeAdapter.acquire();
                int _argIndex = 1;
                if (currencyCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, currencyCode);
                }
                db.beginTransaction();
                try {
                    // The affected-row count is discarded; deleting an unknown code commits with
                    // zero rows changed.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteByCodeAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
