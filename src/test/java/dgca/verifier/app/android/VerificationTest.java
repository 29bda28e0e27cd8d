/*
 * Runs the verifier's main activity under Robolectric and drives it end to end. Each test issues
 * signed QR texts through Start.server, built from the vaccination JSON or text edits of it, scans
 * them into the reader fragment and compares the texts of the result dialog. verify is the only
 * path for every scan, and it always closes the dialog before returning, so scans can run back to
 * back. Within a test, later steps depend on state that earlier steps leave behind, namely the
 * scan counters and the chosen country.
 */
package dgca.verifier.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import dgca.verifier.app.android.data.local.Preferences;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
  /**
   * Seconds since the epoch, taken once when JUnit builds the instance for a test; every issue
   * time and expiry in that test is counted from it.
   */
  private final long now = System.currentTimeMillis() / 1000;
  private String payload;
  private MainActivity activity;

  @Before
  public void setUp() throws Exception {
    // Called before the activity is built, so whatever it prepares is already in place when
    // MainActivity starts.
    Start.loadedApp();
    payload = Files.readString(Path.of("stubs/server/data/vaccination.json"));
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Returns the dialog's texts as read before the close button is clicked. It then waits until the
   * dialog is gone, so the next scan never meets a stale dialog.
   */
  private String verify(String qr) throws Exception {
    View dialog = Start.scan((CodeReaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container), qr);
    String texts = Start.texts(dialog);
    dialog.findViewById(R.id.action_btn).performClick();
    Start.await(() -> !dialog.isShown());
    return texts;
  }

  private String issue(String json, long expiration, boolean listedKey) throws Exception {
    // The issue time is always 60 seconds before now; listedKey false is what leads to "Signed by
    // an unknown key" below.
    return Start.server.issue(json, now - 60, expiration, listedKey);
  }

  private String issue(String json) throws Exception {
    // By default the certificate is valid for 3600 seconds past now and is signed by a listed key.
    return issue(json, now + 3600, true);
  }

  @Test
  public void scansAreShownAndCountedUntilReset() throws Exception {
    assertEquals("Valid\nErika Musterfrau\nStandardised family name\nMUSTERFRAU\nStandardised given name\nERIKA\n"
        + "Date of birth\n1964-08-12\nCertificate type\nVaccination\nClose\n", verify(issue(payload)));
    // A bare prefix carries no payload and is rejected; with the valid scan above, both counters
    // then read 1.
    assertTrue(verify("HC1:").startsWith("Invalid"));
    assertEquals("1\n1\n", Start.texts(activity.findViewById(R.id.container_scans)));
    activity.findViewById(R.id.settings).performClick();
    Start.await(() -> activity.findViewById(R.id.resetCounter) != null);
    activity.findViewById(R.id.resetCounter).performClick();
    // Going back from settings rebuilds the scan view, so the test waits for it before reading the
    // counters again.
    activity.getSupportFragmentManager().popBackStack();
    Start.await(() -> activity.findViewById(R.id.container_scans) != null);
    assertEquals("0\n0\n", Start.texts(activity.findViewById(R.id.container_scans)));
  }

  @Test
  public void invalidCertificatesShowTheirReason() throws Exception {
    assertTrue(verify(payload).contains("Not a valid certificate code"));
    assertTrue(verify("HC1:not base45").contains("Not a valid certificate code"));
    assertTrue(verify(issue(payload, now + 3600, false)).contains("Signed by an unknown key"));
    // The expiry is one second before now and the issue time is 60 seconds before now, so the
    // certificate was valid only in the past.
    assertTrue(verify(issue(payload, now - 1, true)).contains("The certificate has expired"));
    // Renaming the date-of-birth key leaves the signature intact but fails the schema check.
    assertTrue(verify(issue(payload.replace("\"dob\"", "\"born\""))).contains("does not match the schema"));
    String test = "{\"ver\":\"1.3.0\",\"nam\":{\"fnt\":\"MUSTERFRAU\"},\"dob\":\"1964\",\"t\":[{\"tg\":\"840539006\",\"tr\":\"260373001\"}]}";
    assertTrue(verify(issue(test)).contains("Reason\nPositive test result\nTest result\nDetected"));
  }

  @Test
  public void chosenCountrySelectsItsRulesAndIsKept() throws Exception {
    // The same certificate with dose number 1 instead of 2.
    String firstDose = payload.replace("\"dn\":2", "\"dn\":1");
    // Before any country is chosen, this incomplete schedule still reads Valid.
    assertTrue(verify(issue(firstDose)).startsWith("Valid"));
    Start.countries((CodeReaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).setSelection(1);
    // The choice is saved asynchronously, so the test waits until the preference holds DE before
    // scanning.
    Start.await(() -> "DE".equals(new Preferences(RuntimeEnvironment.getApplication()).getSelectedCountry()));
    assertTrue(verify(issue(payload)).startsWith("Valid"));
    assertTrue(verify(issue(firstDose)).contains("Business rules not met\nThe vaccination schedule must be complete"));
    // Moves the vaccination date from 2021-06-01 to today, so the rule whose text mentions 14 days
    // fails.
    assertTrue(verify(issue(payload.replace("2021-06-01", java.time.LocalDate.now().toString()))).contains("14 days"));
    assertTrue(verify(issue(payload.replace("EU/1/20/1528", "EU/1/99/0000"))).contains("EU-authorised"));
    // A fresh activity must restore DE from the preferences, show it in its text and apply it to
    // the next scan.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Start.await(() -> Start.texts(activity.getWindow().getDecorView()).contains("Validate with rules of: DE"));
    assertTrue(verify(issue(firstDose)).contains("Business rules not met"));
  }
}
