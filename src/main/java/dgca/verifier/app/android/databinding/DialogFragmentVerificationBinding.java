/*
 * Turns the dialog_fragment_verification layout into an object with one typed, non-null field per
 * view the code needs. Either inflate overload creates the layout and hands its top view to bind.
 * bind looks up each id in a fixed order and stops at the first view it cannot find. The private
 * constructor then stores every reference, so a binding never exists with a view absent. The
 * result holds plain view references and no other state; callers read or change the views straight
 * through the public fields.
 */
package dgca.verifier.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dgca.verifier.app.android.R;

/**
 * Instances come only from bind, so every public field is filled and stays fixed for the life of
 * the binding.
 */
public final class DialogFragmentVerificationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind also passes this same object as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomStatusViewStub;

  @NonNull
  public final AppCompatImageView certStatusIcon;

  @NonNull
  public final MaterialTextView certificateTypeText;

  @NonNull
  public final MaterialTextView certificateTypeTitle;

  /**
   * The same instance as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView dateOfBirth;

  @NonNull
  public final MaterialTextView dateOfBirthTitle;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so this
   * and the other Group fields switch whole sets of views at once.
   */
  @NonNull
  public final Group errorDetails;

  @NonNull
  public final Group errorTestResult;

  @NonNull
  public final Group generalInfo;

  @NonNull
  public final View gradient;

  /**
   * Once ViewStub.inflate runs, the stub is removed from the hierarchy and its content takes its
   * place, but this field still refers to the stub.
   */
  @NonNull
  public final ViewStub greenCertificate;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView personFullName;

  @NonNull
  public final ConstraintLayout personInfoContainer;

  @NonNull
  public final MaterialTextView personStandardisedFamilyName;

  @NonNull
  public final MaterialTextView personStandardisedFamilyNameTitle;

  @NonNull
  public final MaterialTextView personStandardisedGivenName;

  @NonNull
  public final MaterialTextView personStandardisedGivenNameTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView reasonForCertificateInvalidityName;

  @NonNull
  public final MaterialTextView reasonForCertificateInvalidityTitle;

  @NonNull
  public final MaterialTextView reasonTestResultTitle;

  @NonNull
  public final MaterialTextView reasonTestResultValue;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final Group sucessDetails;

  @NonNull
  public final View timerView;

  @NonNull
  public final View verificationStatusBg;

  @NonNull
  public final View whiteBackground;

  /**
   * Stores the references without checking them; bind's null checks ensure none is null.
   */
  private DialogFragmentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull LinearLayout bottomContainer,
      @NonNull View bottomStatusViewStub, @NonNull AppCompatImageView certStatusIcon,
      @NonNull MaterialTextView certificateTypeText, @NonNull MaterialTextView certificateTypeTitle,
      @NonNull ConstraintLayout content, @NonNull MaterialTextView dateOfBirth,
      @NonNull MaterialTextView dateOfBirthTitle, @NonNull Group errorDetails,
      @NonNull Group errorTestResult, @NonNull Group generalInfo, @NonNull View gradient,
      @NonNull ViewStub greenCertificate, @NonNull AppCompatImageView logo,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialTextView personFullName,
      @NonNull ConstraintLayout personInfoContainer,
      @NonNull MaterialTextView personStandardisedFamilyName,
      @NonNull MaterialTextView personStandardisedFamilyNameTitle,
      @NonNull MaterialTextView personStandardisedGivenName,
      @NonNull MaterialTextView personStandardisedGivenNameTitle,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView reasonForCertificateInvalidityName,
      @NonNull MaterialTextView reasonForCertificateInvalidityTitle,
      @NonNull MaterialTextView reasonTestResultTitle,
      @NonNull MaterialTextView reasonTestResultValue, @NonNull RecyclerView rulesList,
      @NonNull MaterialTextView status, @NonNull Group sucessDetails, @NonNull View timerView,
      @NonNull View verificationStatusBg, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bottomContainer = bottomContainer;
    this.bottomStatusViewStub = bottomStatusViewStub;
    this.certStatusIcon = certStatusIcon;
    this.certificateTypeText = certificateTypeText;
    this.certificateTypeTitle = certificateTypeTitle;
    this.content = content;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.errorDetails = errorDetails;
    this.errorTestResult = errorTestResult;
    this.generalInfo = generalInfo;
    this.gradient = gradient;
    this.greenCertificate = greenCertificate;
    this.logo = logo;
    this.nestedScrollView = nestedScrollView;
    this.personFullName = personFullName;
    this.personInfoContainer = personInfoContainer;
    this.personStandardisedFamilyName = personStandardisedFamilyName;
    this.personStandardisedFamilyNameTitle = personStandardisedFamilyNameTitle;
    this.personStandardisedGivenName = personStandardisedGivenName;
    this.personStandardisedGivenNameTitle = personStandardisedGivenNameTitle;
    this.progressBar = progressBar;
    this.reasonForCertificateInvalidityName = reasonForCertificateInvalidityName;
    this.reasonForCertificateInvalidityTitle = reasonForCertificateInvalidityTitle;
    this.reasonTestResultTitle = reasonTestResultTitle;
    this.reasonTestResultValue = reasonTestResultValue;
    this.rulesList = rulesList;
    this.status = status;
    this.sucessDetails = sucessDetails;
    this.timerView = timerView;
    this.verificationStatusBg = verificationStatusBg;
    this.whiteBackground = whiteBackground;
  }

  /**
   * Satisfies ViewBinding by returning the top view, which callers attach or return as the
   * screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against and
   * are dropped.
   */
  @NonNull
  public static DialogFragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent serves only to build the root's
    // LayoutParams and the call returns the root itself instead of the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root is added, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView and fails on the first absent one. findViewById searches
   * rootView and all its descendants. Its result is cast to the local's declared type, so a view
   * with the right id but the wrong class throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public static DialogFragmentVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup; a null result breaks to the code after the block, and
    // any lookups not yet done are skipped.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomStatusViewStub;
      View bottomStatusViewStub = rootView.findViewById(id);
      if (bottomStatusViewStub == null) {
        break missingId;
      }

      id = R.id.cert_status_icon;
      AppCompatImageView certStatusIcon = rootView.findViewById(id);
      if (certStatusIcon == null) {
        break missingId;
      }

      id = R.id.certificateTypeText;
      MaterialTextView certificateTypeText = rootView.findViewById(id);
      if (certificateTypeText == null) {
        break missingId;
      }

      id = R.id.certificateTypeTitle;
      MaterialTextView certificateTypeTitle = rootView.findViewById(id);
      if (certificateTypeTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; if it is not, this cast throws ClassCastException
      // before the lookups below it run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.date_of_birth;
      MaterialTextView dateOfBirth = rootView.findViewById(id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_title;
      MaterialTextView dateOfBirthTitle = rootView.findViewById(id);
      if (dateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.errorDetails;
      Group errorDetails = rootView.findViewById(id);
      if (errorDetails == null) {
        break missingId;
      }

      id = R.id.errorTestResult;
      Group errorTestResult = rootView.findViewById(id);
      if (errorTestResult == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      Group generalInfo = rootView.findViewById(id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.greenCertificate;
      ViewStub greenCertificate = rootView.findViewById(id);
      if (greenCertificate == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.person_full_name;
      MaterialTextView personFullName = rootView.findViewById(id);
      if (personFullName == null) {
        break missingId;
      }

      id = R.id.person_info_container;
      ConstraintLayout personInfoContainer = rootView.findViewById(id);
      if (personInfoContainer == null) {
        break missingId;
      }

      id = R.id.person_standardised_family_name;
      MaterialTextView personStandardisedFamilyName = rootView.findViewById(id);
      if (personStandardisedFamilyName == null) {
        break missingId;
      }

      id = R.id.person_standardised_family_name_title;
      MaterialTextView personStandardisedFamilyNameTitle = rootView.findViewById(id);
      if (personStandardisedFamilyNameTitle == null) {
        break missingId;
      }

      id = R.id.person_standardised_given_name;
      MaterialTextView personStandardisedGivenName = rootView.findViewById(id);
      if (personStandardisedGivenName == null) {
        break missingId;
      }

      id = R.id.person_standardised_given_name_title;
      MaterialTextView personStandardisedGivenNameTitle = rootView.findViewById(id);
      if (personStandardisedGivenNameTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_for_certificate_invalidity_name;
      MaterialTextView reasonForCertificateInvalidityName = rootView.findViewById(id);
      if (reasonForCertificateInvalidityName == null) {
        break missingId;
      }

      id = R.id.reason_for_certificate_invalidity_title;
      MaterialTextView reasonForCertificateInvalidityTitle = rootView.findViewById(id);
      if (reasonForCertificateInvalidityTitle == null) {
        break missingId;
      }

      id = R.id.reason_test_result_title;
      MaterialTextView reasonTestResultTitle = rootView.findViewById(id);
      if (reasonTestResultTitle == null) {
        break missingId;
      }

      id = R.id.reason_test_result_value;
      MaterialTextView reasonTestResultValue = rootView.findViewById(id);
      if (reasonTestResultValue == null) {
        break missingId;
      }

      id = R.id.rulesList;
      RecyclerView rulesList = rootView.findViewById(id);
      if (rulesList == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sucessDetails;
      Group sucessDetails = rootView.findViewById(id);
      if (sucessDetails == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = rootView.findViewById(id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.verification_status_bg;
      View verificationStatusBg = rootView.findViewById(id);
      if (verificationStatusBg == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = rootView.findViewById(id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field.
      return new DialogFragmentVerificationBinding((ConstraintLayout) rootView, actionBtn,
          bottomContainer, bottomStatusViewStub, certStatusIcon, certificateTypeText,
          certificateTypeTitle, content, dateOfBirth, dateOfBirthTitle, errorDetails,
          errorTestResult, generalInfo, gradient, greenCertificate, logo, nestedScrollView,
          personFullName, personInfoContainer, personStandardisedFamilyName,
          personStandardisedFamilyNameTitle, personStandardisedGivenName,
          personStandardisedGivenNameTitle, progressBar, reasonForCertificateInvalidityName,
          reasonForCertificateInvalidityTitle, reasonTestResultTitle, reasonTestResultValue,
          rulesList, status, sucessDetails, timerView, verificationStatusBg, whiteBackground);
    }
    // Converts the numeric id into its full resource name in package:type/entry form; if the logo
    // lookup failed, for example, the name ends in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with some views missing, and the message
    // names only the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
