// Stand-in for the dgca engine's Rule: a business rule as served in the rules JSON.
package dgca.verifier.app.engine.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Rule {
  public String identifier, type, version, certificateType, country, description, validFrom, validTo;
  public JsonNode logic;
}
