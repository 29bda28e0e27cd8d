/*
 * Ties the fragment_code_reader layout to seven typed fields. The call path is inflate, then bind,
 * then the private constructor. bind fetches each view by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package dgca.verifier.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;

import dgca.verifier.app.android.R;

/**
 * Only bind can create it, so each of its seven view fields is always non-null.
 */
public final class FragmentCodeReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the barcode view from the journeyapps library exactly as the layout declares it.
   */
  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final LinearLayoutCompat containerScans;

  @NonNull
  public final Spinner countrySelector;

  @NonNull
  public final AppCompatImageButton settings;

  @NonNull
  public final AppCompatTextView tvNegativeScans;

  @NonNull
  public final AppCompatTextView tvPositiveScans;

  @NonNull
  public final TextView validateWith;

  /**
   * Copies the references without checks; bind has already rejected nulls.
   */
  private FragmentCodeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeScanner, @NonNull LinearLayoutCompat containerScans,
      @NonNull Spinner countrySelector, @NonNull AppCompatImageButton settings,
      @NonNull AppCompatTextView tvNegativeScans, @NonNull AppCompatTextView tvPositiveScans,
      @NonNull TextView validateWith) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.containerScans = containerScans;
    this.countrySelector = countrySelector;
    this.settings = settings;
    this.tvNegativeScans = tvNegativeScans;
    this.tvPositiveScans = tvPositiveScans;
    this.validateWith = validateWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentCodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the root itself, and the parent supplies only
    // layout params; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_code_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its local's type, so an id bound to a view of another class throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentCodeReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed, and the
    // lookups after it never run.
    missingId: {
      id = R.id.barcode_scanner;
      BarcodeView barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.container_scans;
      LinearLayoutCompat containerScans = rootView.findViewById(id);
      if (containerScans == null) {
        break missingId;
      }

      id = R.id.country_selector;
      Spinner countrySelector = rootView.findViewById(id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageButton settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_negative_scans;
      AppCompatTextView tvNegativeScans = rootView.findViewById(id);
      if (tvNegativeScans == null) {
        break missingId;
      }

      id = R.id.tv_positive_scans;
      AppCompatTextView tvPositiveScans = rootView.findViewById(id);
      if (tvPositiveScans == null) {
        break missingId;
      }

      id = R.id.validate_with;
      TextView validateWith = rootView.findViewById(id);
      if (validateWith == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven views were found.
      return new FragmentCodeReaderBinding((ConstraintLayout) rootView, barcodeScanner,
          containerScans, countrySelector, settings, tvNegativeScans, tvPositiveScans, validateWith);
    }
    // For a missing settings view, for example, the message ends in id/settings, the
    // package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
