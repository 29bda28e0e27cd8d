/*
 * Hosts the fragments in one container, starting on the scan screen. It shows an update notice
 * when MainViewModel reports the installed version as outdated.
 */
package dgca.verifier.app.android;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // After recreation the fragment manager restores its fragments itself, so adding one here
    // would stack a second scan screen.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.container, new CodeReaderFragment()).commit();
    }
    // A notice is shown for every value observed, and MainViewModel only ever posts true.
    new ViewModelProvider(this).get(MainViewModel.class).getOutdated().observe(this, outdated ->
        new AlertDialog.Builder(this).setMessage(R.string.update_message).setPositiveButton(android.R.string.ok, null).show());
  }
}
