/*
 * Binds the fragment_settings layout to twelve typed fields plus its ConstraintLayout root.
 * inflate creates the layout and passes its top view to bind. bind looks up the views in a fixed
 * order; the first id it cannot find stops the process with a NullPointerException that names that
 * id. No binding is built unless every view is present.
 */
package dgca.verifier.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dgca.verifier.app.android.R;

/**
 * Holds only references to the views; because the fields are final and filled by bind, the binding
 * never points at a different view.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView aboutTitle;

  @NonNull
  public final MaterialTextView lastUpdate;

  @NonNull
  public final MaterialButton licenses;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Named after its class, like the id it is looked up by; the code gives it no other role.
   */
  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialButton privacyInformation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resetCounter;

  @NonNull
  public final MaterialButton syncPublicKeys;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView trustedPublicKeys;

  @NonNull
  public final MaterialTextView version;

  /**
   * Private, so instances exist only through bind, which ensures every argument is non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView aboutTitle, @NonNull MaterialTextView lastUpdate,
      @NonNull MaterialButton licenses, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialButton privacyInformation,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton resetCounter,
      @NonNull MaterialButton syncPublicKeys, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView trustedPublicKeys, @NonNull MaterialTextView version) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.lastUpdate = lastUpdate;
    this.licenses = licenses;
    this.logo = logo;
    this.materialTextView = materialTextView;
    this.privacyInformation = privacyInformation;
    this.progressBar = progressBar;
    this.resetCounter = resetCounter;
    this.syncPublicKeys = syncPublicKeys;
    this.toolbar = toolbar;
    this.trustedPublicKeys = trustedPublicKeys;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent to add the root to.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root comes back even when a parent is given and the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView, rootView included. A view whose class does not match
   * its local's type throws ClassCastException, not the NullPointerException used for a missing
   * id.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.about_title;
      MaterialTextView aboutTitle = rootView.findViewById(id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      MaterialTextView lastUpdate = rootView.findViewById(id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.licenses;
      MaterialButton licenses = rootView.findViewById(id);
      if (licenses == null) {
        break missingId;
      }

      // R.id.logo is the same id the verification dialog looks up; the search here runs only
      // inside this rootView, so it finds this layout's view.
      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = rootView.findViewById(id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.privacyInformation;
      MaterialButton privacyInformation = rootView.findViewById(id);
      if (privacyInformation == null) {
        break missingId;
      }

      // Shares its id with the dialog's progress bar as well, and is likewise found only within
      // this root.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetCounter;
      MaterialButton resetCounter = rootView.findViewById(id);
      if (resetCounter == null) {
        break missingId;
      }

      id = R.id.syncPublicKeys;
      MaterialButton syncPublicKeys = rootView.findViewById(id);
      if (syncPublicKeys == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trustedPublicKeys;
      MaterialTextView trustedPublicKeys = rootView.findViewById(id);
      if (trustedPublicKeys == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, aboutTitle, lastUpdate,
          licenses, logo, materialTextView, privacyInformation, progressBar, resetCounter,
          syncPublicKeys, toolbar, trustedPublicKeys, version);
    }
    // getResourceName gives the id's package:type/entry name; a missing toolbar, for example,
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
