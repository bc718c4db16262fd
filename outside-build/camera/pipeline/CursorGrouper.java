/*
 * Groups cursor rows into a caller-supplied map and applies rotations to the values in that same
 * map. apply fills the map from a Cursor. h walks every entry, derives a rotation from each key
 * and the given info, and sends it to the entry's value. The constructor keeps the passed map
 * reference, so the caller sees every change.
 */
package camera.pipeline;

import a0.z0_2;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorGrouper implements z0_2.h_2, ca.o_2.a_2 {
    public final Map map;

    @Override
    public Object apply(final Object obj) {
        // Reads every remaining row from the cursor's current position and returns null. The
        // caller receives the groups through the shared map.
        Map groups = map;
        Cursor cursor = (Cursor) obj;
        s9.b_2 encoding = ca.o_2.g;
        // Collects the pairs from columns 1 and 2 under the id in column 0.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) groups.get(id);
            if (set == null) {
                set = new HashSet<>();
                groups.put(id, set);
            }
            set.add(new ca.o_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public void h(z0_2.g_2 info) {
        for (final Map.Entry entry : (Set<Map.Entry>) this.map
                .entrySet()) {
            // Example: info.c()=90 and d()=270 give -180. If the key's c() is true, the value
            // becomes 180 before j converts it to degrees.
            int rotation = info.c() - ((w_2.d_2) entry.getKey()).d();
            if (((w_2.d_2) entry.getKey()).c()) {
                rotation = -rotation;
            }
            int degrees = g0.p_2.j(rotation);
            ((s_2) entry.getValue()).i(degrees, -1);
        }
    }

    public CursorGrouper(Map map) {
        this.map = map;
    }
}
