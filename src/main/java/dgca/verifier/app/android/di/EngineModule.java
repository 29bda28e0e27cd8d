/*
 * Provides the rule engine and the use case that fetches rules, both as singletons. The use case
 * receives the RulesRepository singleton from RepositoryModule.
 */
package dgca.verifier.app.android.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dgca.verifier.app.engine.CertLogicEngine;
import dgca.verifier.app.engine.data.source.rules.RulesRepository;
import dgca.verifier.app.engine.domain.rules.GetRulesUseCase;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class EngineModule {
  @Provides
  @Singleton
  static CertLogicEngine provideCertLogicEngine() {
    return new CertLogicEngine();
  }

  @Provides
  @Singleton
  static GetRulesUseCase provideGetRulesUseCase(RulesRepository rulesRepository) {
    return new GetRulesUseCase(rulesRepository);
  }
}
