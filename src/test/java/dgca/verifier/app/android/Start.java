/*
 * Runs the app under Robolectric against StandInServer and prints the visible text of each screen,
 * driven by system properties. loadedApp is shared with AppTest: it resets WorkManager's
 * singletons, starts the server, stores the server's URL as the config URL, schedules loading and
 * waits for all five loading jobs to succeed. await polls a condition while draining the main
 * looper. scan hands text to the barcode callback and waits for the verification dialog, and texts
 * flattens the shown TextViews into lines.
 */
package dgca.verifier.app.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.verification.VerificationDialogFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.StandInServer;

/**
 * Starts the app under Robolectric against the server stand-in and prints what the screens show:
 * mvn -B test -Dtest=Start [-Dpayload=FILE [-Dexpired=true] [-DunknownKey=true] | -Dqr=TEXT] [-Dcountry=DE] [-Doutdated=true] [-Dsettings=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * Replaced by every loadedApp call and read afterwards by Start and AppTest, so it is only set
   * once loadedApp has run.
   */
  static StandInServer server;

  @Test
  public void start() throws Exception {
    DgcaApplication app = loadedApp();
    if (Boolean.getBoolean("outdated")) {
      server.outdated.add(BuildConfig.VERSION_NAME);
    }
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    CodeReaderFragment reader = (CodeReaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    // The country spinner fills in after startup, so the run waits for at least one entry before
    // selecting one.
    await(() -> countries(reader).getCount() > 0);
    String country = System.getProperty("country");
    if (country != null) {
      // getPosition gives -1 for a code that is not in the adapter. Idling the looper lets
      // selection listeners run before the screen is printed.
      countries(reader).setSelection(((android.widget.ArrayAdapter<String>) countries(reader).getAdapter()).getPosition(country));
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("== screen\n" + texts(activity.getWindow().getDecorView()));
    // With outdated set this waits for the dialog; otherwise the condition is true at once.
    await(() -> !Boolean.getBoolean("outdated") || ShadowDialog.getLatestDialog() != null);
    if (ShadowDialog.getLatestDialog() != null) {
      System.out.println("== dialog\n" + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
    String qr = System.getProperty("qr");
    String payload = System.getProperty("payload");
    if (payload != null) {
      // Times are epoch seconds. The certificate is issued 60 seconds ago and expires either one
      // second ago with expired, or now plus 31536000 seconds. The last argument is false when
      // unknownKey is set.
      long now = System.currentTimeMillis() / 1000;
      qr = server.issue(Files.readString(Path.of(payload)), now - 60, Boolean.getBoolean("expired") ? now - 1 : now + 31536000,
          !Boolean.getBoolean("unknownKey"));
    }
    // An issued payload overwrites any qr property, so qr from the command line is used only
    // without payload.
    if (qr != null) {
      System.out.println("== verification\n" + texts(scan(reader, qr)));
    }
    if (Boolean.getBoolean("settings")) {
      activity.findViewById(R.id.settings).performClick();
      await(() -> activity.findViewById(R.id.lastUpdate) != null);
      System.out.println("== settings\n" + texts(activity.getWindow().getDecorView()));
    }
  }

  static DgcaApplication loadedApp() throws Exception {
    server = new StandInServer(new File("stubs/server/data"));
    DgcaApplication app = (DgcaApplication) RuntimeEnvironment.getApplication();
    // Robolectric keeps WorkManager's singleton from the test before, bound to that test's application.
    for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field field = WorkManagerImpl.class.getDeclaredField(instance);
      field.setAccessible(true);
      // A field is kept only when the current instance already belongs to this application;
      // otherwise it is cleared so the next getInstance binds to the running app.
      field.set(null, WorkManagerImpl.getInstance().getApplicationContext() == app ? field.get(null) : null);
    }
    // Set before scheduleLoading so that the workers load from this server.
    new Preferences(app).setConfigUrl(server.start());
    app.scheduleLoading();
    await(() -> {
      try {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DgcaApplication.LOADING_WORK).get();
        // Five unique-work entries, all SUCCEEDED, means every loader has stored its data. A
        // worker stuck in retry makes the await time out after 30 seconds.
        return work.size() == 5 && work.stream().allMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    return app;
  }

  static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls every 10 ms for up to 30000 ms and idles the main looper each round, so posted
    // LiveData values and UI work can run. The final idle flushes anything the last check set off.
    for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(10)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  static android.widget.Spinner countries(CodeReaderFragment reader) {
    return reader.requireView().findViewById(R.id.country_selector);
  }

  /** The camera's stand-in: hands the text to the callback that the code reader registered on barcode_scanner. */
  static View scan(CodeReaderFragment reader, String text) throws Exception {
    // Reads BarcodeView's private callback field by reflection and calls it directly, so no camera
    // frames are involved.
    Field callback = BarcodeView.class.getDeclaredField("callback");
    callback.setAccessible(true);
    ((BarcodeCallback) callback.get(reader.requireView().findViewById(R.id.barcode_scanner)))
        .barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    shadowOf(Looper.getMainLooper()).idle();
    // The dialog is found by its RESULT tag among the reader's child fragments. The wait ends when
    // its progress bar is hidden, which is when the outcome has been shown.
    DialogFragment dialog = (DialogFragment) reader.getChildFragmentManager().findFragmentByTag(VerificationDialogFragment.RESULT);
    await(() -> dialog.requireView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    return dialog.requireDialog().getWindow().getDecorView();
  }

  /**
   * Walks the view tree depth first and adds the text of each shown, non-empty TextView, each
   * followed by a newline. A group that is not shown skips its whole subtree, so a layout with two
   * labels gives those two texts in child order.
   */
  static String texts(View view) {
    StringBuilder texts = new StringBuilder();
    if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(((TextView) view).getText()).append('\n');
    }
    for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts.toString();
  }
}
