/*
 * Binds a keypad layout: bind looks up every required child by id through the shared find helper,
 * passes the results to the constructor, and the constructor stores them in public final fields.
 * find throws a NullPointerException naming the resource when a view is absent, so a binding is
 * either complete or not created at all. getRoot returns the stored root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

public final class KeypadBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton cbAcAll;

  /**
   * disPlayBg is the only child field that is not a MaterialButton; the other 39 all are, so the
   * compiler catches a misplaced disPlayBg but not a misplaced key.
   */
  @NonNull public final FrameLayout disPlayBg;

  /** Keys the home screen relabels: angle unit (Deg/Rad) and the three trig functions. */
  @NonNull public final MaterialButton angleUnitButton;

  @NonNull public final MaterialButton sinButton;

  @NonNull public final MaterialButton cosButton;

  @NonNull public final MaterialButton tanButton;

  /**
   * Key fields are declared in text order (key0, key1, key10, …, key2, key20, …), while the
   * constructor and bind take them in numeric order from key0 to key33; match them by name, not by
   * position in this list.
   */
  @NonNull public final MaterialButton key0;

  @NonNull public final MaterialButton key1;

  @NonNull public final MaterialButton key10;

  @NonNull public final MaterialButton key11;

  @NonNull public final MaterialButton key12;

  @NonNull public final MaterialButton key13;

  @NonNull public final MaterialButton key14;

  @NonNull public final MaterialButton key15;

  @NonNull public final MaterialButton key16;

  @NonNull public final MaterialButton key17;

  @NonNull public final MaterialButton key18;

  @NonNull public final MaterialButton key19;

  @NonNull public final MaterialButton key2;

  @NonNull public final MaterialButton key20;

  @NonNull public final MaterialButton key21;

  @NonNull public final MaterialButton key22;

  @NonNull public final MaterialButton key23;

  @NonNull public final MaterialButton key24;

  @NonNull public final MaterialButton key25;

  @NonNull public final MaterialButton key26;

  @NonNull public final MaterialButton key27;

  @NonNull public final MaterialButton key28;

  @NonNull public final MaterialButton key29;

  @NonNull public final MaterialButton key3;

  @NonNull public final MaterialButton key30;

  @NonNull public final MaterialButton key31;

  @NonNull public final MaterialButton key32;

  @NonNull public final MaterialButton key33;

  @NonNull public final MaterialButton key4;

  @NonNull public final MaterialButton key5;

  @NonNull public final MaterialButton key6;

  @NonNull public final MaterialButton key7;

  @NonNull public final MaterialButton key8;

  @NonNull public final MaterialButton key9;

  /**
   * There are forty-one parameters: rootView, cbAcAll, disPlayBg, key0 through key33, then
   * angleUnitButton, sinButton, cosButton and tanButton last, although those four fields are
   * declared before the keys.
   */
  public KeypadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cbAcAll,
      @NonNull FrameLayout disPlayBg, @NonNull MaterialButton key0, @NonNull MaterialButton key1,
      @NonNull MaterialButton key2, @NonNull MaterialButton key3, @NonNull MaterialButton key4,
      @NonNull MaterialButton key5, @NonNull MaterialButton key6, @NonNull MaterialButton key7,
      @NonNull MaterialButton key8, @NonNull MaterialButton key9, @NonNull MaterialButton key10,
      @NonNull MaterialButton key11, @NonNull MaterialButton key12, @NonNull MaterialButton key13,
      @NonNull MaterialButton key14, @NonNull MaterialButton key15, @NonNull MaterialButton key16,
      @NonNull MaterialButton key17, @NonNull MaterialButton key18, @NonNull MaterialButton key19,
      @NonNull MaterialButton key20, @NonNull MaterialButton key21, @NonNull MaterialButton key22,
      @NonNull MaterialButton key23, @NonNull MaterialButton key24, @NonNull MaterialButton key25,
      @NonNull MaterialButton key26, @NonNull MaterialButton key27, @NonNull MaterialButton key28,
      @NonNull MaterialButton key29, @NonNull MaterialButton key30, @NonNull MaterialButton key31,
      @NonNull MaterialButton key32, @NonNull MaterialButton key33,
      @NonNull MaterialButton angleUnitButton, @NonNull MaterialButton sinButton,
      @NonNull MaterialButton cosButton, @NonNull MaterialButton tanButton) {
    this.rootView = rootView;
    this.cbAcAll = cbAcAll;
    this.disPlayBg = disPlayBg;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.key13 = key13;
    this.key14 = key14;
    this.key15 = key15;
    this.key16 = key16;
    this.key17 = key17;
    this.key18 = key18;
    this.key19 = key19;
    this.key20 = key20;
    this.key21 = key21;
    this.key22 = key22;
    this.key23 = key23;
    this.key24 = key24;
    this.key25 = key25;
    this.key26 = key26;
    this.key27 = key27;
    this.key28 = key28;
    this.key29 = key29;
    this.key30 = key30;
    this.key31 = key31;
    this.key32 = key32;
    this.key33 = key33;
    this.angleUnitButton = angleUnitButton;
    this.sinButton = sinButton;
    this.cosButton = cosButton;
    this.tanButton = tanButton;
  }

  /** Binds the scientific pad (scientific_pad); a missing key is reported by its id. */
  @NonNull
  public static KeypadBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root is cast first (a root that is not a
    // ConstraintLayout throws ClassCastException before any lookup). The lookups then run cbAcAll,
    // disPlayBg, key0 up to key33, then angleUnitButton, sinButton, cosButton and tanButton, and
    // the first missing id stops bind.
    return new KeypadBinding((ConstraintLayout) rootView, find(rootView, R.id.cbAcAll),
        find(rootView, R.id.disPlayBg),
        find(rootView, R.id.key0), find(rootView, R.id.key1), find(rootView, R.id.key2), find(rootView, R.id.key3), find(rootView, R.id.key4), find(rootView, R.id.key5), find(rootView, R.id.key6), find(rootView, R.id.key7), find(rootView, R.id.key8), find(rootView, R.id.key9), find(rootView, R.id.key10), find(rootView, R.id.key11), find(rootView, R.id.key12), find(rootView, R.id.key13), find(rootView, R.id.key14), find(rootView, R.id.key15), find(rootView, R.id.key16), find(rootView, R.id.key17), find(rootView, R.id.key18), find(rootView, R.id.key19), find(rootView, R.id.key20), find(rootView, R.id.key21), find(rootView, R.id.key22), find(rootView, R.id.key23), find(rootView, R.id.key24), find(rootView, R.id.key25), find(rootView, R.id.key26), find(rootView, R.id.key27), find(rootView, R.id.key28), find(rootView, R.id.key29), find(rootView, R.id.key30), find(rootView, R.id.key31), find(rootView, R.id.key32), find(rootView, R.id.key33),
        find(rootView, R.id.angleUnitButton), find(rootView, R.id.sinButton),
        find(rootView, R.id.cosButton), find(rootView, R.id.tanButton));
  }

  /**
   * find has package access, so other bindings in app.ui.binding can reuse it; its type parameter
   * T is inferred from where the result goes, here a MaterialButton or FrameLayout parameter.
   */
  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    // T is erased, so no type check happens here; a view found under id but of another type fails
    // with ClassCastException where bind passes it on, not with the NullPointerException below.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id back into its resource name for the message; for
      // example, a missing key7 gives "Missing required view with ID: " followed by the resource
      // name of R.id.key7.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
