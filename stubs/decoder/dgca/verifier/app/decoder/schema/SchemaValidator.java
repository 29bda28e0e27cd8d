// Stand-in for the dgca decoder: JSON schema check of the health certificate.
package dgca.verifier.app.decoder.schema;

import com.fasterxml.jackson.databind.JsonNode;
import com.networknt.schema.JsonSchema;
import com.networknt.schema.JsonSchemaFactory;
import com.networknt.schema.SpecVersion;

public class SchemaValidator {
  private final JsonSchema s = JsonSchemaFactory.getInstance(SpecVersion.VersionFlag.V7).getSchema(getClass().getResourceAsStream("/hcert_schema.json"));

  public boolean validate(JsonNode hcert) {
    return hcert != null && s.validate(hcert).isEmpty();
  }
}
