package agentaudio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentAudioDelegateFactory implements Factory<agentaudio.AgentAudioDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider;

  public AgentAudioDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public agentaudio.AgentAudioDelegate get() {
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static AgentAudioDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.media.MediaRepository> mediaRepositoryProvider) {
    return new AgentAudioDelegateFactory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  public static agentaudio.AgentAudioDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.media.MediaRepository mediaRepository) {
    return new agentaudio.AgentAudioDelegate(agentRepository, mediaRepository);
  }
}
