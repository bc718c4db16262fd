/*
 * Pairs a view, cast from the given a_2, with a pending flag and an attempt count starting at
 * false and 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding2.a_2;

public final class ViewState {

    @NonNull
    public final View view;

    public boolean pending = false;

    public int attempts = 0;

    public ViewState(a_2 bindingInterface) {
        view = (View) bindingInterface;
    }
}
