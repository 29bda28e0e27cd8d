/*
 * Builds VerificationViewModel objects from twelve dependency providers: prefix validation,
 * Base45, compression, crypto, COSE, schema validation, CBOR, the verifier repository, the rule
 * engine, the rules use case, value sets and preferences. The constructor only stores the
 * providers. get() resolves all twelve at call time and hands them to newInstance, which calls the
 * view model constructor. create gives the same result as the public constructor, and newInstance
 * lets callers that already hold the dependencies skip the providers.
 */
package dgca.verifier.app.android.verification;

import dagger.internal.Factory;

import dgca.verifier.app.android.data.VerifierRepository;
import dgca.verifier.app.android.data.local.Preferences;
import dgca.verifier.app.decoder.base45.Base45Service;
import dgca.verifier.app.decoder.cbor.CborService;
import dgca.verifier.app.decoder.compression.CompressorService;
import dgca.verifier.app.decoder.cose.CoseService;
import dgca.verifier.app.decoder.cose.CryptoService;
import dgca.verifier.app.decoder.prefixvalidation.PrefixValidationService;
import dgca.verifier.app.decoder.schema.SchemaValidator;
import dgca.verifier.app.engine.CertLogicEngine;
import dgca.verifier.app.engine.data.source.valuesets.ValueSetsRepository;
import dgca.verifier.app.engine.domain.rules.GetRulesUseCase;

import javax.inject.Provider;

/**
 * Implements Factory so the injector can treat it as a source of VerificationViewModel, and each
 * get() call yields one view model.
 */
public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  /**
   * The twelve provider fields are final and set once in the constructor. None is read until get()
   * runs, so resolving every dependency is deferred until a view model is asked for.
   */
  private final Provider<PrefixValidationService> prefixValidationServiceProvider;

  private final Provider<Base45Service> base45ServiceProvider;

  private final Provider<CompressorService> compressorServiceProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<CoseService> coseServiceProvider;

  private final Provider<SchemaValidator> schemaValidatorProvider;

  private final Provider<CborService> cborServiceProvider;

  private final Provider<VerifierRepository> verifierRepositoryProvider;

  private final Provider<CertLogicEngine> engineProvider;

  private final Provider<GetRulesUseCase> getRulesUseCaseProvider;

  private final Provider<ValueSetsRepository> valueSetsRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters. No null
   * check is made, so a null provider shows up only as a NullPointerException in get().
   */
  public VerificationViewModel_Factory(
      Provider<PrefixValidationService> prefixValidationServiceProvider,
      Provider<Base45Service> base45ServiceProvider,
      Provider<CompressorService> compressorServiceProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<CoseService> coseServiceProvider,
      Provider<SchemaValidator> schemaValidatorProvider,
      Provider<CborService> cborServiceProvider,
      Provider<VerifierRepository> verifierRepositoryProvider,
      Provider<CertLogicEngine> engineProvider,
      Provider<GetRulesUseCase> getRulesUseCaseProvider,
      Provider<ValueSetsRepository> valueSetsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.prefixValidationServiceProvider = prefixValidationServiceProvider;
    this.base45ServiceProvider = base45ServiceProvider;
    this.compressorServiceProvider = compressorServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.coseServiceProvider = coseServiceProvider;
    this.schemaValidatorProvider = schemaValidatorProvider;
    this.cborServiceProvider = cborServiceProvider;
    this.verifierRepositoryProvider = verifierRepositoryProvider;
    this.engineProvider = engineProvider;
    this.getRulesUseCaseProvider = getRulesUseCaseProvider;
    this.valueSetsRepositoryProvider = valueSetsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Calls each provider's get() in argument order, which Java evaluates strictly left to right,
    // so prefix validation is resolved first and preferences last. If one provider throws, later
    // ones are not queried and no view model is created.
    return newInstance(prefixValidationServiceProvider.get(), base45ServiceProvider.get(), compressorServiceProvider.get(), cryptoServiceProvider.get(), coseServiceProvider.get(), schemaValidatorProvider.get(), cborServiceProvider.get(), verifierRepositoryProvider.get(), engineProvider.get(), getRulesUseCaseProvider.get(), valueSetsRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns a new factory over the given providers, the same as calling the constructor.
   */
  public static VerificationViewModel_Factory create(
      Provider<PrefixValidationService> prefixValidationServiceProvider,
      Provider<Base45Service> base45ServiceProvider,
      Provider<CompressorService> compressorServiceProvider,
      Provider<CryptoService> cryptoServiceProvider,
      Provider<CoseService> coseServiceProvider,
      Provider<SchemaValidator> schemaValidatorProvider,
      Provider<CborService> cborServiceProvider,
      Provider<VerifierRepository> verifierRepositoryProvider,
      Provider<CertLogicEngine> engineProvider,
      Provider<GetRulesUseCase> getRulesUseCaseProvider,
      Provider<ValueSetsRepository> valueSetsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new VerificationViewModel_Factory(prefixValidationServiceProvider, base45ServiceProvider, compressorServiceProvider, cryptoServiceProvider, coseServiceProvider, schemaValidatorProvider, cborServiceProvider, verifierRepositoryProvider, engineProvider, getRulesUseCaseProvider, valueSetsRepositoryProvider, preferencesProvider);
  }

  /**
   * Constructs the view model directly from already resolved dependencies. get() goes through
   * here, so this is the single place that calls the VerificationViewModel constructor.
   */
  public static VerificationViewModel newInstance(PrefixValidationService prefixValidationService,
      Base45Service base45Service, CompressorService compressorService, CryptoService cryptoService,
      CoseService coseService, SchemaValidator schemaValidator, CborService cborService,
      VerifierRepository verifierRepository, CertLogicEngine engine, GetRulesUseCase getRulesUseCase,
      ValueSetsRepository valueSetsRepository, Preferences preferences) {
    return new VerificationViewModel(prefixValidationService, base45Service, compressorService, cryptoService, coseService, schemaValidator, cborService, verifierRepository, engine, getRulesUseCase, valueSetsRepository, preferences);
  }
}
