/*
 * Provides one shared instance of each decoding service across the app: prefix validation, Base45,
 * decompression, COSE, CBOR and schema validation. Each is built with its no-argument constructor
 * and needs nothing else from the graph. Any consumer can therefore inject any combination of
 * them.
 */
package dgca.verifier.app.android.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.decoder.base45.Base45Service;
import dgca.verifier.app.decoder.cbor.CborService;
import dgca.verifier.app.decoder.compression.CompressorService;
import dgca.verifier.app.decoder.cose.CoseService;
import dgca.verifier.app.decoder.prefixvalidation.PrefixValidationService;
import dgca.verifier.app.decoder.schema.SchemaValidator;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class DecoderModule {
  @Provides
  @Singleton
  static PrefixValidationService providePrefixValidationService() {
    return new PrefixValidationService();
  }

  @Provides
  @Singleton
  static Base45Service provideBase45Service() {
    return new Base45Service();
  }

  @Provides
  @Singleton
  static CompressorService provideCompressorService() {
    return new CompressorService();
  }

  @Provides
  @Singleton
  static CoseService provideCoseService() {
    return new CoseService();
  }

  @Provides
  @Singleton
  static CborService provideCborService() {
    return new CborService();
  }

  @Provides
  @Singleton
  static SchemaValidator provideSchemaValidator() {
    return new SchemaValidator();
  }
}
