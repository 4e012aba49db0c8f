package contactform;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactFormDelegateFactory implements Factory<contactform.ContactFormDelegate> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public ContactFormDelegateFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public contactform.ContactFormDelegate get() {
    return newInstance(storageProvider.get(), contactFormRepositoryProvider.get(), agentRepositoryProvider.get());
  }

  public static ContactFormDelegateFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new ContactFormDelegateFactory(storageProvider, contactFormRepositoryProvider, agentRepositoryProvider);
  }

  public static contactform.ContactFormDelegate newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.model.repository.contacts.ContactFormRepository contactFormRepository, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new contactform.ContactFormDelegate(storage, contactFormRepository, agentRepository);
  }
}
