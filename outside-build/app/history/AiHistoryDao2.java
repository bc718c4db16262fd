package app.history;

import app.dialogs.DateConverters;

import af.f0_2;

import android.database.Cursor;

import cg.b_2;
import cg.h_2;

import ef.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import k3.b0_2;
import k3.d0_2;
import k3.f;
import k3.j_2;
import k3.n_2;

import m3.a_2;

import o3.g_2;

/**
 * Room-style access for the AIHistory table. Each row maps to one AiHistory, with columns bound
 * and read in the order id, imagePath, responseText, date.
 */
public final class AiHistoryDao2 implements AiHistoryDao {
    public final b0_2 database;
    public final n_2 insertionAdapter;
    public final DeleteAllStatement deleteAllStatement;
    public final DateConverters dateConverters = new DateConverters();

    public AiHistoryDao2(b0_2 database) {
        this.database = database;
        this.insertionAdapter = new n_2<AiHistory>(database) {
            @Override
            public final void d(g_2 statement, AiHistory aiHistory) {
                AiHistory entry = aiHistory;
                // Positions 1 to 4 must match the column order in the INSERT text that b()
                // returns.
                statement.w(1, entry.id);
                if (entry.imagePath == null) {
                    statement.Y(2);
                } else {
                    statement.t(2, entry.imagePath);
                }
                if (entry.responseText == null) {
                    statement.Y(3);
                } else {
                    statement.t(3, entry.responseText);
                }
                DateConverters converters = AiHistoryDao2.this.dateConverters;
                Date date = entry.date;
                converters.getClass();
                // Dates are stored as epoch milliseconds. A Date one second after the epoch is
                // stored as 1000, and a null Date becomes a NULL column.
                Long timestamp = date != null ? Long.valueOf(date.getTime()) : null;
                if (timestamp == null) {
                    statement.Y(4);
                } else {
                    statement.w(4, timestamp.longValue());
                }
            }

            @Override
            public final String b() {
                // nullif(?, 0) inserts an id of 0 as NULL rather than 0. OR ABORT makes any
                // constraint clash fail this insert.
                return "INSERT OR ABORT INTO `AIHistory` (`id`,`imagePath`,`responseText`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final b_2<List<AiHistory>> getAll() {
        final d0_2 query = d0_2.d("SELECT * FROM AIHistory", 0);
        final b0_2 database = this.database;
        final String[] tables = {"AIHistory"};
        final Callable<List<AiHistory>> callable = new Callable<List<AiHistory>>() {
            @Override
            public final List<AiHistory> call() throws Exception {
                Date date;
                // The cursor is opened per call and always closed in the finally block, even if
                // mapping a row throws.
                Cursor cursor = a_2.c(AiHistoryDao2.this.database, query);
                try {
                    int idIndex = a_2.b(cursor, "id");
                    int imagePathIndex = a_2.b(cursor, "imagePath");
                    int responseTextIndex = a_2.b(cursor, "responseText");
                    int dateIndex = a_2.b(cursor, "date");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    ArrayList<AiHistory> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                        String responseText = cursor.isNull(responseTextIndex) ? null : cursor.getString(responseTextIndex);
                        // A NULL date column maps back to a null Date, mirroring how insert stores
                        // a null Date.
                        Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        AiHistoryDao2.this.dateConverters.getClass();
                        if (timestamp != null) {
                            date = new Date(timestamp.longValue());
                        } else {
                            date = null;
                        }
                        list.add(new AiHistory(id, imagePath, responseText, date));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // The query is kept for the callable's whole lifetime so every call() can reuse it. It
            // is released only when the callable is finalized.
            @Override
            public final void finalize() {
                query.release();
            }
        };
        // tables names AIHistory as the table this read depends on.
        f block = new f(false, database, tables, callable, null);
        return new h_2<>(block);
    }

    @Override
    public final Object insert(final AiHistory aiHistory, d_2<? super f0_2> continuation) {
        return j_2.a(this.database, new Callable<f0_2>() {
            @Override
            public final f0_2 call() throws Exception {
                // c() must run before the try so that g() in finally is paired only with a call
                // that happened. s() is reached only when the insert did not throw.
                AiHistoryDao2.this.database.c();
                try {
                    AiHistoryDao2.this.insertionAdapter.e(aiHistory);
                    AiHistoryDao2.this.database.s();
                    return f0_2.a;
                } finally {
                    AiHistoryDao2.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object clear(d_2<? super f0_2> continuation) {
        return j_2.a(this.database, new Callable<f0_2>() {
            @Override
            public final f0_2 call() throws Exception {
                // The statement is acquired before the try and handed back in finally, after g(),
                // on both success and failure.
                g_2 statement = AiHistoryDao2.this.deleteAllStatement.a();
                AiHistoryDao2.this.database.c();
                try {
                    statement.D();
                    AiHistoryDao2.this.database.s();
                    return f0_2.a;
                } finally {
                    AiHistoryDao2.this.database.g();
                    AiHistoryDao2.this.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }
}
