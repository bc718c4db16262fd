package app.currency.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.s_2;
import androidx.lifecycle.LiveData;

import af.f0_2;

import app.currency.model.CurrencyEntity;

import ef.d_2;
import ef.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k3.b0_2;
import k3.d0_2;
import k3.i_2;
import k3.j0_2;
import k3.j_2;

import o3.g_2;

import zf.a1_2;
import zf.h1_2;
import zf.h_2;

/**
 * DAO over the currencyList table. Each write hands a Callable to j_2.a with the caller's
 * continuation. Reads fetch every column by name.
 */
public final class CurrencyDao2 implements CurrencyDao {

    public final b0_2 db;
    public final CurrencyInsertAdapter insertAdapter;
    public final CurrencyDeleteAdapter deleteAdapter;
    public final CurrencyDeleteByCodeAdapter deleteByCodeAdapter;

    public CurrencyDao2(b0_2 db) {
        this.db = db;
        this.insertAdapter = new CurrencyInsertAdapter(db);
        this.deleteAdapter = new CurrencyDeleteAdapter(db);
        this.deleteByCodeAdapter = new CurrencyDeleteByCodeAdapter(db);
    }

    @Override
    public LiveData<List<CurrencyEntity>> getAllCurrencies() {
        // Takes no bound arguments. Every run of the callable below shares this one statement, so
        // it is released in finalize and not after each query.
        final d0_2 _statement = d0_2.d("SELECT * FROM currencyList", 0);
        return db.e.b(
                new String[] { "currencyList" },
                new Callable<List<CurrencyEntity>>() {
                    @Override
                    public List<CurrencyEntity> call() throws Exception {
                        final Cursor _cursor = m3.a_2.c(db, _statement);
                        try {
                            // The indexes come from the column names once per run, before the row
                            // loop, so the column order of SELECT * does not matter.
                            int _cursorIndexOfId = m3.a_2.b(_cursor, "id");
                            int _cursorIndexOfCurrencyCode = m3.a_2.b(_cursor, "currencyCode");
                            int _cursorIndexOfCurrencyName = m3.a_2.b(_cursor, "currencyName");
                            int _cursorIndexOfExchangeRate = m3.a_2.b(_cursor, "exchangeRate");
                            int _cursorIndexOfConverted = m3.a_2.b(_cursor, "converted");
                            // Sized to the row count so the list does not grow while filling. An
                            // empty table gives an empty list, never null.
                            ArrayList<CurrencyEntity> _result = new ArrayList<CurrencyEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                CurrencyEntity _item;
                                // id, exchangeRate and converted are read as primitives with no
                                // isNull check, unlike the two string columns.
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
                                _item = new CurrencyEntity(_tmpId,_tmpCurrencyCode,_tmpCurrencyName,_tmpExchangeRate,_tmpConverted);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed even when a getter or the constructor throws.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Released only when the callable itself is collected, because the same
                        // statement serves every run.
                        _statement.release();
                    }
                });
    }

    @Override
    public Object countByCurrencyCode(String currencyCode, d_2<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM currencyList WHERE currencyCode = ?";
        // Has one argument, bound at index 1, since bind positions start at 1.
        final d0_2 _statement = d0_2.d(_sql, 1);
        int _argIndex = 1;
        // A null code binds SQL NULL. "currencyCode = NULL" is never true, so the count is then 0.
        if (currencyCode == null) {
            _statement.Y(_argIndex);
        } else {
            _statement.t(_argIndex, currencyCode);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = m3.a_2.c(db, _statement);
                try {
                    final Integer _result;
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
                    // Released right after the single run. This differs from getAllCurrencies,
                    // whose statement outlives each run.
                    _statement.release();
                }
            }
        };
        Object result;
        // Inside an open transaction the query runs directly, otherwise as a cancellable coroutine
        if (db.q() && db.m()) {
            try {
                result = callable.call();
            } catch (Exception e) {
                // Passes the checked exception from call() on as is, without wrapping it.
                throw rethrow(e);
            }
        } else {
            // Takes the dispatcher from the j0_2.b context element when there is one. Otherwise it
            // falls back to s_2.c(db).
            j0_2 transactionElement = $completion.getContext().b(j0_2.b);
            e_2 dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.a) == null) {
                dispatcher = s_2.c(db);
            }
            h_2 continuation = new h_2<>(ff.b_2.b($completion), 1);
            continuation.x();
            h1_2 job = c8.b_2.w(a1_2.a, dispatcher, new i_2(callable, continuation, null), 2);
            // This is the only place cancellationSignal is used. It is passed together with the
            // launched job.
            continuation.z(new k3.h_2(cancellationSignal, job));
            result = continuation.v();
        }
        return result;
    }

    @Override
    public Object insertCurrency(CurrencyEntity currency, d_2<? super f0_2> $completion) {
        return j_2.a(db, new Callable<f0_2>() {
            @Override
            public f0_2 call() throws Exception {
                // The finally block runs db.g() whether insert or db.s() throws or not, so every
                // db.c() is paired with a db.g().
                db.c();
                try {
                    insertAdapter.e(currency);
                    db.s();
                    return f0_2.a;
                } finally {
                    db.g();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteCurrency(CurrencyEntity currency, d_2<? super f0_2> $completion) {
        return j_2.a(db, new Callable<f0_2>() {
            @Override
            public f0_2 call() throws Exception {
                db.c();
                try {
                    // Matches by id alone. The other fields of currency do not affect which row
                    // goes.
                    deleteAdapter.e(currency);
                    db.s();
                    return f0_2.a;
                } finally {
                    db.g();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByCurrencyCode(String currencyCode, d_2<? super f0_2> $completion) {
        return j_2.a(db, new Callable<f0_2>() {
            @Override
            public f0_2 call() throws Exception {
                // The arguments are bound before db.c(). The finally block returns _stmt to the
                // adapter after db.g(), even on failure.
                final g_2 _stmt = deleteByCodeAdapter.a();
                int _argIndex = 1;
                if (currencyCode == null) {
                    _stmt.Y(_argIndex);
                } else {
                    _stmt.t(_argIndex, currencyCode);
                }
                db.c();
                try {
                    _stmt.D();
                    db.s();
                    return f0_2.a;
                } finally {
                    db.g();
                    deleteByCodeAdapter.c(_stmt);
                }
            }
        }, $completion);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so thrown leaves unchanged. The declared
        // RuntimeException return lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
