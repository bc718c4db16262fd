package app.history;

import k3.b0_2;
import k3.i0_2;

public final class DeleteAllStatement extends i0_2 {
    @Override
    public final String b() {
        // Deletes every row of AIHistory. The statement takes no arguments.
        return "DELETE FROM  AIHistory";
    }

    public DeleteAllStatement(b0_2 database) {
        super(database);
    }
}
