/*
 * Robolectric tests of the whole app against the StandInServer kept in Start. Most tests first
 * call Start.loadedApp, which starts the server, points the config URL at it and waits for the
 * loading workers to succeed, so each test begins with freshly loaded files and preferences. The
 * tests check that the code reader gets its view model from Hilt, that loaded data persists to
 * storage, that keys are found by their listed kid, that the settings key count follows the
 * server, and that an outdated version shows a dialog unless loading the config fails.
 */
package dgca.verifier.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.android.data.remote.ApiService;
import dgca.verifier.app.android.databinding.FragmentCodeReaderBinding;
import dgca.verifier.app.android.worker.ConfigsLoadingWorker;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;
import dgca.verifier.app.engine.data.source.local.countries.CountriesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.rules.RulesLocalDataSource;
import dgca.verifier.app.engine.data.source.local.valuesets.ValueSetsLocalDataSource;
import dgca.verifier.app.engine.data.source.rules.RulesRepository;
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Response;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startsOnTheCodeReaderWithItsViewModelFromHilt() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof DgcaApplication);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Fragment reader = activity.getSupportFragmentManager().findFragmentById(R.id.container);
    FragmentCodeReaderBinding.bind(reader.requireView());
    assertTrue(reader.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
    new ViewModelProvider(reader).get(CodeReaderViewModel.class);
  }

  @Test
  public void workersLoadEverythingSoThatItSurvivesARestart() throws Exception {
    // Fresh repositories are built on the files and preferences alone, so the counts show the data
    // reached storage. The expected values 1, 3 and 3 follow from the server's data directory.
    File files = Start.loadedApp().getFilesDir();
    Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
    assertEquals(1, new VerifierRepository(null, preferences).getCertificateCount());
    assertEquals(3, new RulesRepository(new RulesLocalDataSource(new File(files, "rules.json"))).getRules().size());
    assertTrue(new ValueSetsRepository(new ValueSetsLocalDataSource(new File(files, "valuesets.json"))).getValueSets()
        .containsKey("vaccines-covid-19-names"));
    assertEquals(3, new CountriesRepository(new CountriesLocalDataSource(new File(files, "countries.json"))).getCountries().size());
  }

  @Test
  public void keysAreFoundUnderTheKidThatTheServerLists() throws Exception {
    Preferences preferences = new Preferences(Start.loadedApp());
    JsonNode keys = new ObjectMapper().readTree(preferences.getKeys());
    // The first key stored in preferences is relisted under its field name with a leading slash,
    // so getCertificates must find it under exactly the kid the listing sent.
    String kid = "/" + keys.fieldNames().next();
    JsonNode listed = new ObjectMapper().readTree("[{\"kid\":\"" + kid + "\",\"certificate\":" + keys.elements().next().get(0) + "}]");
    // Both objects are dynamic proxies. Every ApiService method returns the same Call, and every
    // Call method returns a successful Response wrapping listed, whatever syncCertificates asks
    // for.
    Call<?> call = (Call<?>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[] {Call.class}, (p, m, a) -> Response.success(listed));
    VerifierRepository repository = new VerifierRepository((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
        new Class<?>[] {ApiService.class}, (p, m, a) -> call), preferences);
    repository.syncCertificates("keys");
    assertEquals(1, repository.getCertificates(kid).size());
  }

  @Test
  public void settingsSyncShowsTheKeysThatTheServerListsNow() throws Exception {
    DgcaApplication app = Start.loadedApp();
    // addKey makes the server list two keys. scheduleLoading reruns the workers, and the await
    // holds until storage has both.
    Start.server.addKey();
    app.scheduleLoading();
    Start.await(() -> new VerifierRepository(null, new Preferences(app)).getCertificateCount() == 2);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.settings).performClick();
    Start.await(() -> activity.findViewById(R.id.syncPublicKeys) != null);
    assertTrue(Start.texts(activity.findViewById(R.id.trustedPublicKeys)).contains("2"));
    // After dropKey, the settings sync button has to bring the count back to 1. The progress bar
    // turning GONE marks the end of that sync.
    Start.server.dropKey(1);
    activity.findViewById(R.id.syncPublicKeys).performClick();
    Start.await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    assertEquals("Trusted keys: 1\n", Start.texts(activity.findViewById(R.id.trustedPublicKeys)));
  }

  @Test
  public void outdatedVersionBringsUpTheMessage() throws Exception {
    Start.loadedApp();
    // Marks the running version as outdated on the server, so the dialog has to appear after
    // MainActivity starts.
    Start.server.outdated.add(BuildConfig.VERSION_NAME);
    Robolectric.buildActivity(MainActivity.class).setup();
    Start.await(() -> ShadowDialog.getLatestDialog() != null);
    assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("outdated"));
  }

  @Test
  public void serverErrorLeavesTheConfigurationAsItWas() throws Exception {
    DgcaApplication app = Start.loadedApp();
    Preferences preferences = new Preferences(app);
    // Keeps the config stored by loadedApp for the final comparison. The URL then points at a
    // missing path while the server would also report this version as outdated.
    String config = preferences.getConfig();
    Start.server.outdated.add(BuildConfig.VERSION_NAME);
    preferences.setConfigUrl(preferences.getConfigUrl().replace("config", "missing"));
    OneTimeWorkRequest load = OneTimeWorkRequest.from(ConfigsLoadingWorker.class);
    WorkManager.getInstance(app).enqueue(load);
    // Waits until at least one attempt has run, so the failed load has happened before the
    // activity starts.
    Start.await(() -> info(load).getRunAttemptCount() > 0);
    Robolectric.buildActivity(MainActivity.class).setup();
    // The fixed sleep gives any dialog time to appear. A return to ENQUEUED shows the worker asked
    // for a retry, and the two asserts show the failed load neither replaced the stored config nor
    // raised the outdated message.
    Thread.sleep(500);
    Start.await(() -> info(load).getState() == WorkInfo.State.ENQUEUED);
    assertEquals(config, preferences.getConfig());
    assertNull(ShadowDialog.getLatestDialog());
  }

  /**
   * Blocks on the WorkInfo future and turns any failure into an AssertionError, so it can be
   * called inside await conditions.
   */
  private static WorkInfo info(OneTimeWorkRequest request) {
    try {
      return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(request.getId()).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
