package agentfile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentFileDelegateFactory implements Factory<agentfile.AgentFileDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider;

  public AgentFileDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public agentfile.AgentFileDelegate get() {
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static AgentFileDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    return new AgentFileDelegateFactory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  public static agentfile.AgentFileDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.media.MediaRepository mediaRepository) {
    return new agentfile.AgentFileDelegate(agentRepository, mediaRepository);
  }
}
