/*
 * Shows the settings screen: key sync status with a sync button, a scan counter reset, the app
 * version, a privacy link and a licenses dialog. Sync state comes from a fragment-scoped
 * SettingsViewModel. The reset goes to the activity-scoped CounterViewModel so the scan screen's
 * counters change too. Back navigation pops this fragment off the back stack it was added to from
 * the scan screen.
 */
package dgca.verifier.app.android.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.AndroidEntryPoint;
import dgca.verifier.app.android.BuildConfig;
import dgca.verifier.app.android.CounterViewModel;
import dgca.verifier.app.android.R;
import dgca.verifier.app.android.databinding.FragmentSettingsBinding;

@AndroidEntryPoint(Fragment.class)
public class SettingsFragment extends Hilt_SettingsFragment {
  private FragmentSettingsBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSettingsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    SettingsViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
    binding.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
    // A time of 0 means no sync yet and shows the never string. Otherwise the date and time are
    // formatted using the device's locale and its 12/24-hour setting.
    viewModel.getLastSyncTime().observe(getViewLifecycleOwner(), time -> binding.lastUpdate.setText(getString(R.string.last_update,
        time == 0 ? getString(R.string.never) : DateFormat.getDateFormat(requireContext()).format(time) + " "
            + DateFormat.getTimeFormat(requireContext()).format(time))));
    viewModel.getKeyCount().observe(getViewLifecycleOwner(), count -> binding.trustedPublicKeys.setText(getString(R.string.trusted_keys, count)));
    // The button is disabled while a sync runs, so this screen cannot start a second sync in
    // parallel.
    viewModel.getInProgress().observe(getViewLifecycleOwner(), busy -> {
      binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
      binding.syncPublicKeys.setEnabled(!busy);
    });
    binding.syncPublicKeys.setOnClickListener(v -> viewModel.syncPublicKeys());
    // This is the same CounterViewModel instance CodeReaderFragment uses, so its observers update
    // at once.
    binding.resetCounter.setOnClickListener(v -> new ViewModelProvider(requireActivity()).get(CounterViewModel.class).reset());
    binding.version.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    binding.privacyInformation.setOnClickListener(v -> {
      // Null when no config is stored or the config has no privacyUrl string; the click then does
      // nothing.
      String url = viewModel.getPrivacyUrl();
      if (url != null) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    });
    binding.licenses.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
        .setTitle(R.string.licenses).setMessage(R.string.licenses_text).setPositiveButton(android.R.string.ok, null).show());
  }
}
