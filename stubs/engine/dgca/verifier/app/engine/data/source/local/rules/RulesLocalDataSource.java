// Stand-in for the dgca engine's local rules store.
package dgca.verifier.app.engine.data.source.local.rules;

import dgca.verifier.app.engine.data.source.local.JsonFileDataSource;
import java.io.File;

public class RulesLocalDataSource extends JsonFileDataSource {
  public RulesLocalDataSource(File file) {
    super(file);
  }
}
