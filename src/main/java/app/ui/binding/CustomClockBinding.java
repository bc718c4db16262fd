/*
 * Inflates the custom_clock_linear layout and checks that its clock parts are present before
 * wrapping it. inflate looks up ten child ids in order, casts the root to CustomViewClock, and
 * builds the binding from that root, customClockView and flag. The remaining views must exist for
 * inflate to succeed but are not kept in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scientific.calculator.modules.timezone.helper.CustomViewClock;
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

/**
 * Holds the views of the clock layout. The layout root is itself a CustomViewClock, so rootView
 * and customClock refer to the same object.
 */
public final class CustomClockBinding implements ViewBinding {
  @NonNull
  public final CustomViewClock rootView;

  @NonNull
  public final CustomViewClock customClock;

  @NonNull
  public final ConstraintLayout customClockView;

  @NonNull
  public final ImageFilterView flag;

  /**
   * Both CustomViewClock parameters receive the same object from inflate; another caller may pass
   * two different ones, since nothing here checks it.
   */
  public CustomClockBinding(@NonNull CustomViewClock rootView, @NonNull CustomViewClock customClock,
      @NonNull ConstraintLayout customClockView, @NonNull ImageFilterView flag) {
    this.rootView = rootView;
    this.customClock = customClock;
    this.customClockView = customClockView;
    this.flag = flag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters for the inflated root; it is never attached, so the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CustomClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.custom_clock_linear, parent, false);
    int id;
    // Every required child view must exist; otherwise the missing id is reported.
    missingId: {
      id = R.id.am_pm;
      TextView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // The cast comes after the am_pm, city and country checks, so a missing one of those is
      // reported before a root of the wrong type throws ClassCastException.
      CustomViewClock clock = (CustomViewClock) rootView;

      id = R.id.customClockView;
      ConstraintLayout customClockView = ViewBindings.findChildViewById(rootView, id);
      if (customClockView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flag;
      // flag is typed as ImageFilterView, so a view with this id that is a plainer ImageView fails
      // the assignment cast rather than the null check.
      ImageFilterView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.timeDisplay;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      id = R.id.timeImage;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.time_switcher_seekbar;
      SeekBar timeSwitcherSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitcherSeekbar == null) {
        break missingId;
      }

      return new CustomClockBinding(clock, clock, customClockView, flag);
    }
    // id still holds the first id that came back null. For example, it is R.id.date when date is
    // absent, even if everything after it exists, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
