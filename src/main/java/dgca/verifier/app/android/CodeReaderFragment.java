/*
 * Runs the scan screen: a single-shot barcode scanner whose decoded text opens a verification
 * dialog, a spinner for choosing the country to validate against, and two counters for positive
 * and negative scans. The country list and the selection live in a fragment-scoped
 * CodeReaderViewModel. The counters come from a CounterViewModel scoped to the activity, so other
 * screens can change them. The scan loop goes like this: decodeSingle finds a code, onScanned
 * shows the dialog, and the dialog's dismissal result refreshes the counters and calls
 * decodeSingle again.
 */
package dgca.verifier.app.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import com.journeyapps.barcodescanner.BarcodeResult;
import dagger.hilt.android.AndroidEntryPoint;
import dgca.verifier.app.android.databinding.FragmentCodeReaderBinding;
import dgca.verifier.app.android.settings.SettingsFragment;
import dgca.verifier.app.android.verification.VerificationDialogFragment;

@AndroidEntryPoint(Fragment.class)
public class CodeReaderFragment extends Hilt_CodeReaderFragment {
  /**
   * Set in onCreateView and used by every later callback, so it is valid only while the view
   * exists.
   */
  private FragmentCodeReaderBinding binding;
  private CodeReaderViewModel viewModel;
  private CounterViewModel counterViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentCodeReaderBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    viewModel = new ViewModelProvider(this).get(CodeReaderViewModel.class);
    // Activity scope makes this the same instance that SettingsFragment resets, so a reset shows
    // here at once.
    counterViewModel = new ViewModelProvider(requireActivity()).get(CounterViewModel.class);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.countrySelector.setAdapter(adapter);
    viewModel.getCountries().observe(getViewLifecycleOwner(), countries -> {
      adapter.clear();
      adapter.addAll(countries);
      // indexOf gives -1 when the stored country is null or no longer listed, and Math.max turns
      // that into the first entry. Example: with list [AT, DE] and stored FR, AT is selected.
      if (!countries.isEmpty()) binding.countrySelector.setSelection(Math.max(0, countries.indexOf(viewModel.getSelectedCountry().getValue())));
    });
    binding.countrySelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        viewModel.selectCountry(adapter.getItem(position));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    viewModel.getSelectedCountry().observe(getViewLifecycleOwner(), country ->
        binding.validateWith.setText(country == null ? "" : getString(R.string.validate_with, country)));
    counterViewModel.getPositive().observe(getViewLifecycleOwner(), count -> binding.tvPositiveScans.setText(String.valueOf(count)));
    counterViewModel.getNegative().observe(getViewLifecycleOwner(), count -> binding.tvNegativeScans.setText(String.valueOf(count)));
    // Every state change of the unique loading chain reloads the countries from local storage, so
    // the list fills in as loading progresses. The observer also fires once when it attaches.
    WorkManager.getInstance(requireContext()).getWorkInfosForUniqueWorkLiveData(DgcaApplication.LOADING_WORK)
        .observe(getViewLifecycleOwner(), work -> viewModel.loadCountries());
    binding.settings.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
        .replace(R.id.container, new SettingsFragment()).addToBackStack(null).commit());
    // The dialog is shown on the child fragment manager and posts its result there when dismissed.
    // Only then are the counters re-read and the next single scan started, so a second dialog
    // cannot open while one is showing.
    getChildFragmentManager().setFragmentResultListener(VerificationDialogFragment.RESULT, getViewLifecycleOwner(), (key, result) -> {
      counterViewModel.refresh();
      binding.barcodeScanner.decodeSingle(this::onScanned);
    });
    // decodeSingle stops after one code, which is why the result listener above re-arms it.
    binding.barcodeScanner.decodeSingle(this::onScanned);
  }

  private void onScanned(BarcodeResult result) {
    VerificationDialogFragment.newInstance(result.getText(), viewModel.getSelectedCountry().getValue())
        .show(getChildFragmentManager(), VerificationDialogFragment.RESULT);
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.barcodeScanner.resume();
  }

  @Override
  public void onPause() {
    // The camera is paused before the fragment leaves the resumed state, mirroring onResume.
    binding.barcodeScanner.pause();
    super.onPause();
  }
}
