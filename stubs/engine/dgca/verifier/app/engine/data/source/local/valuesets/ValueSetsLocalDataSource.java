// Stand-in for the dgca engine's local valuesets store.
package dgca.verifier.app.engine.data.source.local.valuesets;

import dgca.verifier.app.engine.data.source.local.JsonFileDataSource;
import java.io.File;

public class ValueSetsLocalDataSource extends JsonFileDataSource {
  public ValueSetsLocalDataSource(File file) {
    super(file);
  }
}
