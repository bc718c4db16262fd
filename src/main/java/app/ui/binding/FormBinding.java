/*
 * Holds a ScrollView root, a nested ToolbarBinding, an EditText, a RadioGroup and a
 * MaterialButton, all set once by the constructor; with no lookup method, callers build and pass
 * each part.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ScrollView scroll;

    /**
     * A binding object rather than a view; its own views are reached through it, and it is not
     * what getRoot returns.
     */
    @NonNull
    public final ToolbarBinding footer;

    @NonNull
    public final EditText input;

    @NonNull
    public final RadioGroup options;

    @NonNull
    public final MaterialButton submitButton;

    public FormBinding(
        @NonNull ScrollView scroll,
        @NonNull ToolbarBinding footer,
        @NonNull EditText input,
        @NonNull RadioGroup options,
        @NonNull MaterialButton submitButton
    ) {
        this.scroll = scroll;
        this.footer = footer;
        this.input = input;
        this.options = options;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scroll;
    }
}
