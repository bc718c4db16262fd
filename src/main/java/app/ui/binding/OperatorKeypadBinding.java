package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fifteen keys of one type under a ConstraintLayout root. This class ties no meaning to the
 * numbers, so key1Button through key15Button differ only by constructor position.
 */
public final class OperatorKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton key1Button;

  @NonNull
  public final MaterialButton key2Button;

  @NonNull
  public final MaterialButton key3Button;

  @NonNull
  public final MaterialButton key4Button;

  @NonNull
  public final MaterialButton key5Button;

  @NonNull
  public final MaterialButton key6Button;

  @NonNull
  public final MaterialButton key7Button;

  @NonNull
  public final MaterialButton key8Button;

  @NonNull
  public final MaterialButton key9Button;

  @NonNull
  public final MaterialButton key10Button;

  @NonNull
  public final MaterialButton key11Button;

  @NonNull
  public final MaterialButton key12Button;

  @NonNull
  public final MaterialButton key13Button;

  @NonNull
  public final MaterialButton key14Button;

  @NonNull
  public final MaterialButton key15Button;

  /**
   * Each argument lands in the field with the same number. Since all fifteen are MaterialButtons,
   * a misordered call still compiles and attaches keys to the wrong fields.
   */
  public OperatorKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton key1Button, @NonNull MaterialButton key2Button,
      @NonNull MaterialButton key3Button, @NonNull MaterialButton key4Button,
      @NonNull MaterialButton key5Button, @NonNull MaterialButton key6Button,
      @NonNull MaterialButton key7Button, @NonNull MaterialButton key8Button,
      @NonNull MaterialButton key9Button, @NonNull MaterialButton key10Button,
      @NonNull MaterialButton key11Button, @NonNull MaterialButton key12Button,
      @NonNull MaterialButton key13Button, @NonNull MaterialButton key14Button,
      @NonNull MaterialButton key15Button) {
    this.rootView = rootView;
    this.key1Button = key1Button;
    this.key2Button = key2Button;
    this.key3Button = key3Button;
    this.key4Button = key4Button;
    this.key5Button = key5Button;
    this.key6Button = key6Button;
    this.key7Button = key7Button;
    this.key8Button = key8Button;
    this.key9Button = key9Button;
    this.key10Button = key10Button;
    this.key11Button = key11Button;
    this.key12Button = key12Button;
    this.key13Button = key13Button;
    this.key14Button = key14Button;
    this.key15Button = key15Button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
