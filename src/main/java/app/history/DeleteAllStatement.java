/*
 * Shared Room statement that deletes every AIHistory row; AiHistoryDao2.clear acquires and
 * releases it around each run.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    protected final String createQuery() {
        return "DELETE FROM  AIHistory";
    }

    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
