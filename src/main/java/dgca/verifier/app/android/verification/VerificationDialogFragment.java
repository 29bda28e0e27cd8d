/*
 * Full-screen dialog that verifies one scanned code text against a country and shows the outcome.
 * It displays valid or invalid status, the holder's name and birth date, the certificate type and
 * the failed rules. The code text and country travel as fragment arguments so they survive
 * recreation, and VerificationViewModel does the work and publishes an Outcome. On dismissal the
 * dialog posts an empty result under RESULT to the fragment manager that showed it, and the scan
 * screen uses that to resume scanning.
 */
package dgca.verifier.app.android.verification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fasterxml.jackson.databind.JsonNode;
import dagger.hilt.android.AndroidEntryPoint;
import dgca.verifier.app.android.R;
import dgca.verifier.app.android.databinding.DialogFragmentVerificationBinding;
import java.util.List;

@AndroidEntryPoint(DialogFragment.class)
public class VerificationDialogFragment extends Hilt_VerificationDialogFragment {
  /**
   * Used both as the dialog tag and as the result key the scan screen listens for.
   */
  public static final String RESULT = "verification";
  private static final String QR_CODE_TEXT = "qr_code_text";
  private static final String COUNTRY_CODE = "country_code";
  private DialogFragmentVerificationBinding binding;

  public static VerificationDialogFragment newInstance(String qrCodeText, String countryCode) {
    VerificationDialogFragment fragment = new VerificationDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString(QR_CODE_TEXT, qrCodeText);
    arguments.putString(COUNTRY_CODE, countryCode);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the full app theme without a title bar instead of the default dialog frame.
    setStyle(STYLE_NO_TITLE, R.style.AppTheme);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogFragmentVerificationBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    VerificationViewModel viewModel = new ViewModelProvider(this).get(VerificationViewModel.class);
    binding.rulesList.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.actionBtn.setOnClickListener(v -> dismiss());
    viewModel.getOutcome().observe(getViewLifecycleOwner(), this::show);
    // The ViewModel survives recreation, so a stored outcome is simply shown again instead of
    // verifying a second time.
    if (viewModel.getOutcome().getValue() == null) {
      viewModel.verify(requireArguments().getString(QR_CODE_TEXT), requireArguments().getString(COUNTRY_CODE));
    }
  }

  private void show(VerificationViewModel.Outcome outcome) {
    boolean valid = outcome.isValid();
    // The spinner shows until the first outcome arrives.
    binding.progressBar.setVisibility(View.GONE);
    binding.status.setText(valid ? R.string.cert_valid : R.string.cert_invalid);
    binding.certStatusIcon.setImageResource(valid ? R.drawable.ic_valid : R.drawable.ic_invalid);
    binding.verificationStatusBg.setBackgroundColor(ContextCompat.getColor(requireContext(), valid ? R.color.green : R.color.red));
    binding.sucessDetails.setVisibility(valid ? View.VISIBLE : View.GONE);
    binding.errorDetails.setVisibility(valid ? View.GONE : View.VISIBLE);
    if (!valid) {
      binding.reasonForCertificateInvalidityName.setText(outcome.reason);
    }
    JsonNode certificate = outcome.certificate;
    if (certificate != null) {
      JsonNode name = certificate.path("nam");
      // Given name, then family name. trim drops the extra space when one part is absent.
      binding.personFullName.setText((name.path("gn").asText() + " " + name.path("fn").asText()).trim());
      binding.personStandardisedFamilyName.setText(name.path("fnt").asText());
      binding.personStandardisedGivenName.setText(name.path("gnt").asText());
      binding.dateOfBirth.setText(certificate.path("dob").asText());
      String type = outcome.getType();
      // Any type other than Vaccination or Test is shown as recovery.
      binding.certificateTypeText.setText(type.equals("Vaccination") ? R.string.vaccination : type.equals("Test") ? R.string.test : R.string.recovery);
      binding.generalInfo.setVisibility(View.VISIBLE);
      binding.errorTestResult.setVisibility(outcome.isPositiveTest() ? View.VISIBLE : View.GONE);
    }
    // A new adapter for each outcome, with one plain text row per failed rule.
    binding.rulesList.setAdapter(new RulesAdapter(outcome.failedRules));
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // Fires on every dismissal, whether from the action button or back, so the scan loop always
    // restarts.
    getParentFragmentManager().setFragmentResult(RESULT, Bundle.EMPTY);
  }

  /**
   * Shows each failed rule as a bare TextView that holds nothing but its text.
   */
  private static class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> rules;

    RulesAdapter(List<String> rules) {
      this.rules = rules;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // An anonymous subclass, since ViewHolder is abstract.
      return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(rules.get(position));
    }

    @Override
    public int getItemCount() {
      return rules.size();
    }
  }
}
