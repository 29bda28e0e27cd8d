// Stand-in for the dgca engine's countries repository: fetches the country-code list and keeps it in the local source.
package dgca.verifier.app.engine.data.source.countries;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import dgca.verifier.app.engine.data.source.local.countries.CountriesLocalDataSource;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CountriesRepository {
  private final CountriesLocalDataSource l;

  public CountriesRepository(CountriesLocalDataSource local) {
    l = local;
  }

  public void preLoad(String url) throws IOException {
    l.save(new ObjectMapper().readTree(new URL(url)));
  }

  public List<String> getCountries() {
    List<String> r = new ArrayList<>();
    JsonNode n = l.load();
    if (n != null) for (JsonNode e : n) r.add(e.asText());
    return r;
  }
}
