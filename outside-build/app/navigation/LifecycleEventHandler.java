/*
 * Runs one of three lifecycle reactions, chosen by kind, with target cast to the type that branch
 * expects. Kind 0 stores event.a() on a controller and, when its c is set, copies that value into
 * every entry of its g list and calls c() on each. Kind 1, on ON_DESTROY, finds the entry whose g
 * matches the destroyed fragment's tag and passes it to navigator.b().b. Every other kind sets a
 * registry flag on ON_START and clears it on ON_STOP.
 */
package app.navigation;

import app.navigation.f;
import app.navigation.i_2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import java.util.Objects;

import zf.e0_2;

public final class LifecycleEventHandler implements q_2 {
    /**
     * Only 0 and 1 have their own branches in d; any other value, negative ones included, takes
     * the registry branch.
     */
    public final int kind;
    public final Object target;

    /**
     * target must match the type that kind's branch casts to, or d fails with a
     * ClassCastException.
     */
    public LifecycleEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(s_2 owner, j_2.a_2 event) {
        switch (this.kind) {
            case 0:
                i_2 controller = (i_2) this.target;
                e0_2.f(controller, "this$0");
                controller.s = event.a();
                // s is updated on every event, but the entries are only updated while c is
                // non-null.
                if (controller.c != null) {
                    for (f entry : controller.g) {
                        Objects.requireNonNull(entry);
                        entry.d = event.a();
                        entry.c();
                    }
                    return;
                }
                return;
            case 1:
                androidx.navigation.fragment.b_2 navigator = (androidx.navigation.fragment.b_2) this.target;
                int ignoredNavigator = androidx.navigation.fragment.b_2.j;
                e0_2.f(navigator, "this$0");
                if (event == j_2.a_2.ON_DESTROY) {
                    // The owner is cast to Fragment, so this branch expects the observed owner to
                    // be a fragment.
                    Fragment fragment = (Fragment) owner;
                    Iterable iterable = (Iterable) navigator.b().f_3.getValue();
                    Object match = null;
                    // The last entry tagged like the fragment wins.
                    for (Object candidate : iterable) {
                        if (e0_2.a(((f) candidate).g, fragment.getTag())) {
                            match = candidate;
                        }
                    }
                    f completedEntry = (f) match;
                    // When no entry's g matches the fragment's tag, the event is ignored.
                    if (completedEntry != null) {
                        if (t_2.N(2)) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + completedEntry + " due to fragment " + owner + " lifecycle reaching DESTROYED");
                        }
                        navigator.b().b(completedEntry);
                        return;
                    }
                    return;
                }
                return;
            default:
                androidx.savedstate.a_2 registry = (androidx.savedstate.a_2) this.target;
                int ignoredRegistry = androidx.savedstate.a_2.g;
                e0_2.f(registry, "this$0");
                if (event == j_2.a_2.ON_START) {
                    registry.f = true;
                    return;
                } else if (event == j_2.a_2.ON_STOP) {
                    registry.f = false;
                    return;
                }
                return;
        }
    }
}
