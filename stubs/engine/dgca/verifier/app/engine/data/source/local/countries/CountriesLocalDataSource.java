// Stand-in for the dgca engine's local countries store.
package dgca.verifier.app.engine.data.source.local.countries;

import dgca.verifier.app.engine.data.source.local.JsonFileDataSource;
import java.io.File;

public class CountriesLocalDataSource extends JsonFileDataSource {
  public CountriesLocalDataSource(File file) {
    super(file);
  }
}
