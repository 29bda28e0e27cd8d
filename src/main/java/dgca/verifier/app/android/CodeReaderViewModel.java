/*
 * Holds the country list and the chosen country for the scan screen. The choice is seeded from
 * Preferences, and each new choice is written back so it survives restarts.
 */
package dgca.verifier.app.android;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.engine.data.source.countries.CountriesRepository;
import java.util.List;
import javax.inject.Inject;

public class CodeReaderViewModel extends ViewModel {
  private final MutableLiveData<List<String>> countries = new MutableLiveData<>();
  private final MutableLiveData<String> selectedCountry = new MutableLiveData<>();
  private final CountriesRepository countriesRepository;
  private final Preferences preferences;

  @Inject
  public CodeReaderViewModel(CountriesRepository countriesRepository, Preferences preferences) {
    this.countriesRepository = countriesRepository;
    this.preferences = preferences;
    selectedCountry.setValue(preferences.getSelectedCountry());
  }

  public LiveData<List<String>> getCountries() {
    return countries;
  }

  public LiveData<String> getSelectedCountry() {
    return selectedCountry;
  }

  /**
   * The repository read runs off the main thread, and postValue hands the list to observers on the
   * main thread. Each call starts a new thread.
   */
  public void loadCountries() {
    new Thread(() -> countries.postValue(countriesRepository.getCountries())).start();
  }

  /**
   * Uses setValue, so it must be called on the main thread, as the spinner listener does.
   */
  public void selectCountry(String country) {
    preferences.setSelectedCountry(country);
    selectedCountry.setValue(country);
  }
}
