package agentimage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentImageDelegateFactory implements Factory<agentimage.AgentImageDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider;

  public AgentImageDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public agentimage.AgentImageDelegate get() {
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static AgentImageDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    return new AgentImageDelegateFactory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  public static agentimage.AgentImageDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.media.MediaRepository mediaRepository) {
    return new agentimage.AgentImageDelegate(agentRepository, mediaRepository);
  }
}
