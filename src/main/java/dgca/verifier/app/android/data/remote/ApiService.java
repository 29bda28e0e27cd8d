/*
 * Retrofit interface whose calls each take a full URL that replaces the base URL, and return the
 * response body parsed into a Jackson tree.
 */
package dgca.verifier.app.android.data.remote;

import com.fasterxml.jackson.databind.JsonNode;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
  @GET
  Call<JsonNode> getConfig(@Url String url);

  @GET
  Call<JsonNode> getCertificates(@Url String url);
}
