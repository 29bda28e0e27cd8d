/*
 * Turns scanned QR text into a verification Outcome that the UI observes through getOutcome.
 * verify runs check on a new thread, records the scan in preferences and posts the result to the
 * LiveData, so observers receive it on the main thread. check decodes the text through prefix,
 * Base45, decompression, COSE and CBOR steps. It then tests key, signature, expiry and schema in
 * that order, stopping at the first failure, and runs the rules engine only after all of them
 * pass. A reason of 0 means valid; any other value is a string resource naming the failure.
 */
package dgca.verifier.app.android.verification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.fasterxml.jackson.databind.JsonNode;
import dgca.verifier.app.android.R;
import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.decoder.base45.Base45Service;
import dgca.verifier.app.decoder.cbor.CborService;
import dgca.verifier.app.decoder.cbor.GreenCertificateData;
import dgca.verifier.app.decoder.compression.CompressorService;
import dgca.verifier.app.decoder.cose.CoseData;
import dgca.verifier.app.decoder.cose.CoseService;
import dgca.verifier.app.decoder.cose.CryptoService;
import dgca.verifier.app.decoder.prefixvalidation.PrefixValidationService;
import dgca.verifier.app.decoder.schema.SchemaValidator;
import dgca.verifier.app.engine.CertLogicEngine;
import dgca.verifier.app.engine.ExternalParameter;
import dgca.verifier.app.engine.ValidationResult;
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;
import dgca.verifier.app.engine.domain.rules.GetRulesUseCase;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class VerificationViewModel extends ViewModel {
  /**
   * Compared as text with the tr field of the first entry in the certificate's t array; a match
   * makes isPositiveTest true.
   */
  static final String POSITIVE_TEST_RESULT = "260373001";
  /**
   * Written only through postValue from the thread started in verify, so each scan replaces the
   * previous outcome.
   */
  private final MutableLiveData<Outcome> outcome = new MutableLiveData<>();
  private final PrefixValidationService prefixValidationService;
  private final Base45Service base45Service;
  private final CompressorService compressorService;
  private final CryptoService cryptoService;
  private final CoseService coseService;
  private final SchemaValidator schemaValidator;
  private final CborService cborService;
  private final VerifierRepository verifierRepository;
  private final CertLogicEngine engine;
  private final GetRulesUseCase getRulesUseCase;
  private final ValueSetsRepository valueSetsRepository;
  private final Preferences preferences;

  @Inject
  public VerificationViewModel(PrefixValidationService prefixValidationService, Base45Service base45Service,
      CompressorService compressorService, CryptoService cryptoService, CoseService coseService,
      SchemaValidator schemaValidator, CborService cborService, VerifierRepository verifierRepository,
      CertLogicEngine engine, GetRulesUseCase getRulesUseCase, ValueSetsRepository valueSetsRepository,
      Preferences preferences) {
    this.prefixValidationService = prefixValidationService;
    this.base45Service = base45Service;
    this.compressorService = compressorService;
    this.cryptoService = cryptoService;
    this.coseService = coseService;
    this.schemaValidator = schemaValidator;
    this.cborService = cborService;
    this.verifierRepository = verifierRepository;
    this.engine = engine;
    this.getRulesUseCase = getRulesUseCase;
    this.valueSetsRepository = valueSetsRepository;
    this.preferences = preferences;
  }

  public LiveData<Outcome> getOutcome() {
    return outcome;
  }

  /**
   * Returns at once, and each call starts its own thread, so two quick scans can post their
   * outcomes in either order. countScan gets isValid, which is true only when reason stayed 0.
   */
  public void verify(String qrCodeText, String countryCode) {
    new Thread(() -> {
      Outcome result = check(qrCodeText, countryCode);
      preferences.countScan(result.isValid());
      outcome.postValue(result);
    }).start();
  }

  /**
   * Builds the Outcome step by step. reason stays 0 unless a check fails, and failedRules is
   * filled only when every earlier check passed.
   */
  private Outcome check(String qrCodeText, String countryCode) {
    Outcome result = new Outcome();
    CoseData cose;
    GreenCertificateData data;
    try {
      // The decoders run innermost first: prefix removal, Base45, decompression, then COSE. Any
      // RuntimeException from these or from CBOR decoding ends the check with not_a_certificate
      // and certificate left null, so getType and isPositiveTest cannot be used on that Outcome.
      cose = coseService.decode(compressorService.decode(base45Service.decode(prefixValidationService.decode(qrCodeText))));
      data = cborService.decode(cose.payload);
    } catch (RuntimeException e) {
      result.reason = R.string.not_a_certificate;
      return result;
    }
    // Set before the key lookup, so an outcome that fails on key, signature, expiry or schema
    // still carries the decoded payload.
    result.certificate = data.hcert;
    // Keys are looked up by the COSE kid encoded as standard Base64. With no kid the list is
    // empty, and the reason becomes unknown_key.
    List<X509Certificate> certificates = cose.kid == null ? Collections.<X509Certificate>emptyList()
        : verifierRepository.getCertificates(Base64.getEncoder().encodeToString(cose.kid));
    if (certificates.isEmpty()) {
      result.reason = R.string.unknown_key;
    } else if (certificates.stream().noneMatch(certificate -> cryptoService.validate(cose, certificate))) {
      result.reason = R.string.bad_signature;
    } else if (Instant.ofEpochSecond(data.expiration).isBefore(Instant.now())) {
      result.reason = R.string.expired;
    } else if (!schemaValidator.validate(data.hcert)) {
      result.reason = R.string.schema_failed;
    } else {
      // One UTC instant serves both the rule lookup and the engine's parameters, so rules are
      // chosen and evaluated against the same time.
      ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
      ExternalParameter external = new ExternalParameter(now, valueSetsRepository.getValueSets(), countryCode,
          Instant.ofEpochSecond(data.expiration).atZone(ZoneOffset.UTC), Instant.ofEpochSecond(data.issuedAt).atZone(ZoneOffset.UTC),
          data.issuer);
      // Rules are fetched for the country and the certificate type. Each failed result adds its
      // rule description, so failedRules keeps the engine's order and can hold the same text twice
      // if two rules share a description.
      for (ValidationResult validation : engine.validate(getRulesUseCase.invoke(now, countryCode, result.getType()), external, data.hcert)) {
        if (!validation.passed) {
          result.failedRules.add(validation.rule.description);
        }
      }
      // The positive test check comes first, so a positive test gets positive_test even when rules
      // also failed; failedRules is still filled in that case.
      if (result.isPositiveTest()) {
        result.reason = R.string.positive_test;
      } else if (!result.failedRules.isEmpty()) {
        result.reason = R.string.rules_failed;
      }
    }
    return result;
  }

  /**
   * Result of one check: reason is 0 or a string resource id, and certificate is the decoded hcert
   * JSON, or null when decoding failed.
   */
  public static class Outcome {
    public JsonNode certificate;
    public int reason;
    public final List<String> failedRules = new ArrayList<>();

    /**
     * Resource ids are never 0, so any reason that was set makes this false.
     */
    public boolean isValid() {
      return reason == 0;
    }

    /**
     * Chosen by which key the hcert has. v wins over t, and anything with neither is called
     * Recovery, even a payload that has no r.
     */
    public String getType() {
      return certificate.has("v") ? "Vaccination" : certificate.has("t") ? "Test" : "Recovery";
    }

    /**
     * path never returns null, so a missing t array, an empty array or a missing tr yields empty
     * text and false instead of an exception.
     */
    public boolean isPositiveTest() {
      return POSITIVE_TEST_RESULT.equals(certificate.path("t").path(0).path("tr").asText());
    }
  }
}
