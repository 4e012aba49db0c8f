/*
 * Builds the SDK's object graph in the Dagger runtime style. SdkComponentImpl creates one Provider
 * per dependency when it is constructed and wraps the shared ones in DoubleCheck, so each of those
 * is built once per root component. It then hands out a chat subcomponent and a web-socket
 * subcomponent that read its provider fields directly. Builder.build() requires a DataModule,
 * fills in defaults for the other modules, and constructs the root. ChatComponentImpl assembles
 * the message delegates and the view-model factory and injects them into a JivoChatFragment;
 * WebSocketComponentImpl maps message types to handlers and state classes to states, then injects
 * the handler, state machine and shared repositories into a JivoWebSocketService. Every factory
 * captures the provider fields it is given at creation time, so each initializer must assign a
 * provider before any later factory reads it.
 */
package app.injection;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.di.JivoSdkComponent;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule;
import com.fensanix.sdk.di.service.WebSocketServiceComponent;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule;
import com.fensanix.sdk.di.service.modules.StateModule;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule;
import com.fensanix.sdk.di.ui.chat.JivoChatComponent;
import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.ui.chat.JivoChatFragment;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import app.sdk.SdkContext;

import agent.AgentRepositoryImplFactory;
import agentaudio.AgentAudioDelegateFactory;
import agentfile.AgentFileDelegateFactory;
import agentimage.AgentImageDelegateFactory;
import agentmessage.AgentMessageDelegateFactory;
import agentrich.AgentRichDelegateFactory;
import agentstatus.AgentStatusDelegateFactory;
import agentvideo.AgentVideoDelegateFactory;
import agentwelcome.AgentWelcomeDelegateFactory;

import chat.ChatViewModelFactory;
import chat.JivoChatFragmentInjector;

import chatmodules.JivoChatModule;
import chatmodules.JivoChatModuleProvideAgentAudioDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentFileDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentImageDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentMessageDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentRichDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentStatusDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentVideoDelegateFactory;
import chatmodules.JivoChatModuleProvideAgentWelcomeDelegateFactory;
import chatmodules.JivoChatModuleProvideClientMessageDelegateFactory;
import chatmodules.JivoChatModuleProvideContactFormDelegateFactory;
import chatmodules.JivoChatModuleProvideDelegatesManagerFactory;
import chatmodules.JivoChatModuleProvideDividerDelegateFactory;
import chatmodules.JivoChatModuleProvideRatingDelegateFactory;
import chatmodules.JivoChatModuleProvideSystemMessageDelegateFactory;
import chatmodules.JivoChatModuleProvideUnsupportedDelegateFactory;

import chatstate.ChatStateRepositoryImplFactory;
import connection.ConnectionStateRepositoryFactory;
import contactform.ContactFormDelegateFactory;
import contacts.ContactFormRepositoryImplFactory;
import counter.UnreadCounterFactory;
import divider.DividerDelegateFactory;

import domain.ClearChatUseCase;
import domain.ClearChatUseCaseFactory;
import domain.ClearSessionUseCaseFactory;
import domain.LoadHistoryUseCaseFactory;
import domain.PushRegisterUseCaseFactory;
import domain.PushUnregisterUseCaseFactory;
import domain.SendUserInfoUseCaseFactory;
import domain.TransmitUseCaseFactory;
import domain.UploadFileUseCaseFactory;

import endpoint.EndpointFactory;

import handlers.ApplicationMessageHandlerFactory;
import handlers.AudioMessageHandlerFactory;
import handlers.ChatRateHandlerFactory;
import handlers.GifMessageHandlerFactory;
import handlers.ImageMessageHandlerFactory;
import handlers.JpegMessageHandlerFactory;
import handlers.MeHistoryHandlerFactory;
import handlers.MeIdHandlerFactory;
import handlers.MeUrlPathHandlerFactory;
import handlers.MessageAckHandlerFactory;
import handlers.MessageIdHandlerFactory;
import handlers.Mp4MessageHandlerFactory;
import handlers.PngMessageHandlerFactory;
import handlers.StatusUrlPathHandlerFactory;
import handlers.TextMessageHandlerFactory;
import handlers.UserHandlerFactory;
import handlers.UserNameHandlerFactory;
import handlers.UserPhotoHandlerFactory;
import handlers.UserTitleHandlerFactory;
import handlers.UserTypingHandlerFactory;
import handlers.VideoMessageHandlerFactory;
import handlers.ZipMessageHandlerFactory;

import history.HistoryRepositoryImplFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import media.MediaRepositoryFactory;
import messageevents.MessageEventsFactory;

import modules.AgentModule;
import modules.AgentModuleProvideAgentConfigFactory;
import app.di2.ApiModule;
import app.di2.CallAdapterFactoryProvider;
import app.di2.OkHttpClientProvider;
import app.di2.MediaApiProvider;
import app.di2.ConverterFactoryProvider;
import app.di2.PushApiProvider;
import app.di2.ApiResponseFactoryProvider;
import app.di2.RetrofitProvider;
import app.di2.SdkApiProvider;
import app.di2.UploadApiProvider;
import modules.DataModule;
import modules.DataModuleProvideLoggerFactory;
import modules.DataModuleProvideSchedulersFactory;
import modules.DataModuleProvideSdkContextFactory;
import modules.DataModuleProvideStorageFactory;
import modules.DataModuleProvideTextFormatterFactory;
import modules.DataModuleProvideTransmitterFactory;
import app.di2.MoshiModule;
import app.di2.MoshiProvider;
import app.di2.PushMessageHandlerProvider;
import app.di2.PushProcessorProvider;

import pagination.PaginationRepositoryImplFactory;
import pending.PendingRepositoryImplFactory;
import profile.ProfileRepositoryImplFactory;
import app.push.PushProcessor;
import pushmessages.ChatMessagePushHandler;
import pushmessages.ChatMessagePushHandlerFactory;
import rating.RatingRepositoryImplFactory;
import ratingitem.RatingDelegateFactory;
import retry.BackoffFactory;
import sending.SendMessageRepositoryImplFactory;
import app.ralvino.socket.JivoWebSocketServiceInjector;

import socket.event.LogWriterFactory;
import socket.event.LogsRepositoryImplFactory;

import sockethandling.SocketMessageHandler;

import socketmodules.SocketMessageHandlerModuleProvideEventsFactory;
import socketmodules.SocketMessageHandlerModuleProvideMessageHandlerFactory;
import socketmodules.SocketMessageHandlerModuleProvideParserFactory;
import socketmodules.StateModuleProvideStateMachineFactory;
import socketmodules.WebSocketServiceModuleProvideServiceContextFactory;
import socketmodules.WebSocketServiceModuleProvideStateContextFactory;

import statemachine.ServiceStateMachine;

import states.ConnectedState;
import states.ConnectedStateFactory;
import states.ConnectingState;
import states.ConnectingStateFactory;
import states.ErrorState;
import states.ErrorStateFactory;
import states.IdleState;
import states.IdleStateFactory;
import states.PendingState;
import states.PendingStateFactory;
import states.ReconnectingState;
import states.ReconnectingStateFactory;
import states.StoppedState;
import states.StoppedStateFactory;

import storage.KeyValueStorage;
import systemmessage.SystemMessageDelegateFactory;
import transport.SocketTransportFactory;
import typing.TypingRepositoryImplFactory;
import upload.UploadRepositoryImplFactory;
import viewmodel.ViewModelProviderFactory;

/**
 * Dependency graph of the SDK with its chat and web socket service subcomponents.
 */
public abstract class JivoSdkComponents {
    /**
     * Each call returns a new, empty Builder, so separate builds give separate root components,
     * each with its own cached singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules the root is built from. Only appModule can be supplied from outside.
     * build() fills each of the other four fields with a fresh default while it is still null.
     */
    public static final class Builder {
        private DataModule appModule;
        /**
         * Holds the MoshiModule. SdkComponentImpl receives it as networkModule and uses it only
         * for the cached Moshi provider.
         */
        private MoshiModule networkModule;
        /**
         * Holds the ApiModule. SdkComponentImpl passes it to the HTTP client, converter, response
         * parser, call adapter, Retrofit and the four API providers.
         */
        private ApiModule storageModule;
        /**
         * Holds the AgentModule, which is used only to provide the agent configuration from the
         * SDK context.
         */
        private AgentModule dataModule;
        /**
         * Holds the push module, through which the push message handler and the push processor are
         * obtained.
         */
        private PushMessageHandlerModule pushMessageModule;

        /**
         * Private, so builders can only come from JivoSdkComponents.builder().
         */
        private Builder() {}

        public Builder setAppModule(DataModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on a null module, so a null
            // never reaches build(). Calling the setter twice keeps the last module.
            this.appModule = (DataModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        public JivoSdkComponent build() {
            // Throws IllegalStateException naming DataModule when setAppModule was never called.
            // There is no default for it, because the context, storage, schedulers, logger,
            // transmitter and text formatter all come from this module.
            Preconditions.checkBuilderRequirement(appModule, DataModule.class);
            // Defaults are created per build, so two builds never share module instances.
            if (networkModule == null) {
                networkModule = new MoshiModule();
            }
            if (storageModule == null) {
                storageModule = new ApiModule();
            }
            if (dataModule == null) {
                dataModule = new AgentModule();
            }
            if (pushMessageModule == null) {
                pushMessageModule = new PushMessageHandlerModule();
            }
            // Argument order follows the SdkComponentImpl constructor: application, Moshi, API,
            // agent and push modules.
            return new SdkComponentImpl(appModule, networkModule, storageModule, dataModule, pushMessageModule);
        }
    }

    /**
     * Subcomponent for one chat screen. Its providers sit on top of the parent's, so every
     * repository they resolve is the parent's singleton. The delegates manager is cached per
     * ChatComponentImpl, so each chatComponent call yields a new manager.
     */
    private static final class ChatComponentImpl implements JivoChatComponent {
        private final SdkComponentImpl parentComponent;
        private final ChatComponentImpl selfChatRef;
        /**
         * Fields are raw Provider. A wrong argument order in any create call still compiles and
         * only shows up as a ClassCastException or a wrong dependency when the provider is
         * resolved.
         */
        private Provider clientMessageDelegateProvider;
        /**
         * Each pair holds an item-level delegate built from repositories and the module-provided
         * delegate that wraps it. Only the second of each pair is added to the delegate set.
         */
        private Provider agentMessageItemProvider, agentMessageDelegateProvider;
        private Provider agentStatusItemProvider, agentStatusDelegateProvider;
        private Provider agentWelcomeItemProvider, agentWelcomeDelegateProvider;
        private Provider agentImageItemProvider, agentImageDelegateProvider;
        private Provider agentFileItemProvider, agentFileDelegateProvider;
        private Provider agentRichItemProvider, agentRichDelegateProvider;
        private Provider agentVideoItemProvider, agentVideoDelegateProvider;
        private Provider agentAudioItemProvider, agentAudioDelegateProvider;
        private Provider dividerDelegateProvider;
        private Provider unsupportedDelegateProvider;
        private Provider contactFormItemProvider, contactFormDelegateProvider;
        private Provider systemMessageDelegateProvider;
        private Provider ratingItemProvider, ratingDelegateProvider;
        private Provider delegatesProvider, delegatesManagerProvider, chatViewModelProvider;

        /**
         * initModules must run here, because inject reads every provider it assigns.
         */
        private ChatComponentImpl(SdkComponentImpl parentComponent, JivoChatModule chatModule) {
            this.selfChatRef = this;
            this.parentComponent = parentComponent;
            initModules(chatModule);
        }

        private void initModules(JivoChatModule chatModule) {
            // The client-message and unsupported delegates come straight from the module, with no
            // repository input.
            this.clientMessageDelegateProvider = JivoChatModuleProvideClientMessageDelegateFactory.create(chatModule);
            // Every agent-side delegate reads agentRepositoryProvider. The image, file, video and
            // audio delegates also take the parent's media repository.
            this.agentMessageItemProvider = AgentMessageDelegateFactory.create(parentComponent.agentRepositoryProvider);
            this.agentMessageDelegateProvider = JivoChatModuleProvideAgentMessageDelegateFactory.create(chatModule, agentMessageItemProvider);
            this.agentStatusItemProvider = AgentStatusDelegateFactory.create(parentComponent.agentRepositoryProvider);
            this.agentStatusDelegateProvider = JivoChatModuleProvideAgentStatusDelegateFactory.create(chatModule, agentStatusItemProvider);
            this.agentWelcomeItemProvider = AgentWelcomeDelegateFactory.create(parentComponent.agentRepositoryProvider);
            this.agentWelcomeDelegateProvider = JivoChatModuleProvideAgentWelcomeDelegateFactory.create(chatModule, agentWelcomeItemProvider);
            this.agentImageItemProvider = AgentImageDelegateFactory.create(parentComponent.agentRepositoryProvider, parentComponent.mediaRepositoryProvider);
            this.agentImageDelegateProvider = JivoChatModuleProvideAgentImageDelegateFactory.create(chatModule, agentImageItemProvider);
            this.agentFileItemProvider = AgentFileDelegateFactory.create(parentComponent.agentRepositoryProvider, parentComponent.mediaRepositoryProvider);
            this.agentFileDelegateProvider = JivoChatModuleProvideAgentFileDelegateFactory.create(chatModule, agentFileItemProvider);
            this.agentRichItemProvider = AgentRichDelegateFactory.create(parentComponent.agentRepositoryProvider);
            // The rich delegate is the only one that also gets the parent's text formatter. It is
            // passed to the module method, not to the item factory.
            this.agentRichDelegateProvider = JivoChatModuleProvideAgentRichDelegateFactory.create(chatModule, agentRichItemProvider, parentComponent.textFormatterProvider);
            this.agentVideoItemProvider = AgentVideoDelegateFactory.create(parentComponent.agentRepositoryProvider, parentComponent.mediaRepositoryProvider);
            this.agentVideoDelegateProvider = JivoChatModuleProvideAgentVideoDelegateFactory.create(chatModule, agentVideoItemProvider);
            this.agentAudioItemProvider = AgentAudioDelegateFactory.create(parentComponent.agentRepositoryProvider, parentComponent.mediaRepositoryProvider);
            this.agentAudioDelegateProvider = JivoChatModuleProvideAgentAudioDelegateFactory.create(chatModule, agentAudioItemProvider);
            // The divider and system-message items have no dependencies, so their item factories
            // are created inline.
            this.dividerDelegateProvider = JivoChatModuleProvideDividerDelegateFactory.create(chatModule, DividerDelegateFactory.create());
            this.unsupportedDelegateProvider = JivoChatModuleProvideUnsupportedDelegateFactory.create(chatModule);
            // The contact-form and rating items read the shared key-value storage alongside their
            // own repositories.
            this.contactFormItemProvider = ContactFormDelegateFactory.create(parentComponent.storageProvider, parentComponent.contactFormRepositoryProvider, parentComponent.agentRepositoryProvider);
            this.contactFormDelegateProvider = JivoChatModuleProvideContactFormDelegateFactory.create(chatModule, contactFormItemProvider);
            this.systemMessageDelegateProvider = JivoChatModuleProvideSystemMessageDelegateFactory.create(chatModule, SystemMessageDelegateFactory.create());
            this.ratingItemProvider = RatingDelegateFactory.create(parentComponent.storageProvider, parentComponent.ratingRepositoryProvider);
            this.ratingDelegateProvider = JivoChatModuleProvideRatingDelegateFactory.create(chatModule, ratingItemProvider);

            // SetFactory.builder(14, 0) declares 14 single providers and no collection providers.
            // Keep the first number equal to the addProvider calls below when adding a delegate.
            // Each get() calls every provider again and collects the results into a new set; a
            // null result makes it throw.
            this.delegatesProvider = SetFactory.builder(14, 0)
                    .addProvider(clientMessageDelegateProvider)
                    .addProvider(agentMessageDelegateProvider)
                    .addProvider(agentStatusDelegateProvider)
                    .addProvider(agentWelcomeDelegateProvider)
                    .addProvider(agentImageDelegateProvider)
                    .addProvider(agentFileDelegateProvider)
                    .addProvider(agentRichDelegateProvider)
                    .addProvider(agentVideoDelegateProvider)
                    .addProvider(agentAudioDelegateProvider)
                    .addProvider(dividerDelegateProvider)
                    .addProvider(unsupportedDelegateProvider)
                    .addProvider(contactFormDelegateProvider)
                    .addProvider(systemMessageDelegateProvider)
                    .addProvider(ratingDelegateProvider)
                    .build();

            // DoubleCheck caches the first manager, so the delegate set is resolved once per chat
            // component. Every later request then sees the same manager.
            this.delegatesManagerProvider = DoubleCheck.provider(JivoChatModuleProvideDelegatesManagerFactory.create(chatModule, delegatesProvider));

            // Not wrapped in DoubleCheck. It takes 17 parent providers, which must stay in the
            // order ChatViewModelFactory.create declares, because the raw types let a swapped pair
            // compile.
            this.chatViewModelProvider = ChatViewModelFactory.create(parentComponent.agentRepositoryProvider,
                    parentComponent.profileRepositoryProvider,
                    parentComponent.connectionStateRepositoryProvider,
                    parentComponent.chatStateRepositoryProvider,
                    parentComponent.historyRepositoryProvider,
                    parentComponent.paginationRepositoryProvider,
                    parentComponent.sendMessageRepositoryProvider,
                    parentComponent.typingRepositoryProvider,
                    parentComponent.transmitterProvider,
                    parentComponent.logsRepositoryProvider,
                    parentComponent.uploadRepositoryProvider,
                    parentComponent.storageProvider,
                    parentComponent.sdkContextProvider,
                    parentComponent.pendingRepositoryProvider,
                    parentComponent.contactFormRepositoryProvider,
                    parentComponent.messageEventsProvider,
                    parentComponent.ratingRepositoryProvider);
        }

        /**
         * The manager is passed as its cached provider. The view model is supplied through a
         * factory over the uncached view-model provider.
         */
        private JivoChatFragment injectChatFragment(JivoChatFragment instance) {
            JivoChatFragmentInjector.injectDelegatesManager(instance, delegatesManagerProvider);
            JivoChatFragmentInjector.injectViewModelFactory(instance, createChatFragmentState());
            return instance;
        }

        /**
         * A new ViewModelProviderFactory is made on each injection, each one wrapping the same
         * chatViewModelProvider.
         */
        private ViewModelProviderFactory createChatFragmentState() {
            return new ViewModelProviderFactory(chatViewModelProvider);
        }

        /**
         * The chat subcomponent's only entry point. It returns nothing and fills in the fragment
         * that is passed in.
         */
        @Override
        public void inject(JivoChatFragment instance) {
            injectChatFragment(instance);
        }
    }

    /**
     * Subcomponent for one web-socket service. It caches the message handler, state machine, both
     * contexts, events and backoff once per instance, and resolves repositories, transmitter and
     * Moshi from the root's cached providers.
     */
    private static final class WebSocketComponentImpl implements WebSocketServiceComponent {
        private final SdkComponentImpl sdkComponent;
        private final WebSocketComponentImpl selfRef2;

        private Provider endpointProvider, clearChatUseCaseProvider;
        private Provider meIdHandlerProvider, meUrlPathHandlerProvider, statusUrlPathHandlerProvider, meHistoryHandlerProvider;
        private Provider userHandlerProvider, userNameHandlerProvider, userTitleHandlerProvider, userPhotoHandlerProvider, userTypingHandlerProvider;
        private Provider messageIdHandlerProvider, messageAckHandlerProvider;
        private Provider textMessageHandlerProvider, imageMessageHandlerProvider, jpegMessageHandlerProvider, pngMessageHandlerProvider, gifMessageHandlerProvider;
        private Provider videoMessageHandlerProvider, mp4MessageHandlerProvider, audioMessageHandlerProvider, applicationMessageHandlerProvider, zipMessageHandlerProvider;
        /**
         * handlersMapProvider maps incoming message-type strings to handler providers and feeds
         * the socket message handler.
         */
        private Provider chatRateHandlerProvider, handlersMapProvider;
        private Provider socketEventsProvider, socketParserProvider, socketMessageHandlerProvider;
        private Provider serviceContextProvider, stateContextProvider, uploadFileUseCaseProvider;
        private Provider idleStateProvider, pendingStateProvider, backoffProvider, transmitUseCaseProvider;
        private Provider connectedStateProvider, connectingStateProvider, reconnectingStateProvider, stoppedStateProvider, errorStateProvider;
        /**
         * statesMapProvider maps state classes to state providers, and stateMachineProvider is
         * built from it.
         */
        private Provider statesMapProvider, stateMachineProvider;

        private WebSocketComponentImpl(SdkComponentImpl sdkComponent,
                                       WebSocketServiceModule webSocketServiceModule,
                                       StateModule stateModule,
                                       SocketMessageHandlerModule socketMessageHandlerModule) {
            this.selfRef2 = this;
            this.sdkComponent = sdkComponent;
            // Every field is assigned here, before any inject call can read it.
            initSocketProviders(webSocketServiceModule, stateModule, socketMessageHandlerModule);
        }

        private void initSocketProviders(WebSocketServiceModule webSocketServiceModule,
                                          StateModule stateModule,
                                          SocketMessageHandlerModule socketMessageHandlerModule) {
            // Not wrapped in DoubleCheck, so each get() goes back to EndpointFactory over the
            // cached storage.
            this.endpointProvider = EndpointFactory.create(sdkComponent.storageProvider);
            // Uncached clear-chat use case over twelve root providers: storage plus eleven
            // repositories. Unlike the root's clear-session use case, it takes no chat-state
            // repository. The me.id handler below receives this provider.
            this.clearChatUseCaseProvider = ClearChatUseCaseFactory.create(sdkComponent.storageProvider, sdkComponent.agentRepositoryProvider,
                    sdkComponent.historyRepositoryProvider, sdkComponent.paginationRepositoryProvider,
                    sdkComponent.profileRepositoryProvider, sdkComponent.sendMessageRepositoryProvider, sdkComponent.typingRepositoryProvider,
                    sdkComponent.uploadRepositoryProvider, sdkComponent.pendingRepositoryProvider, sdkComponent.contactFormRepositoryProvider,
                    sdkComponent.ratingRepositoryProvider, sdkComponent.logsRepositoryProvider);

            // The me.id handler gets push registration, schedulers, storage and the clear-chat
            // provider in addition to the profile repository.
            this.meIdHandlerProvider = MeIdHandlerFactory.create(sdkComponent.profileRepositoryProvider, sdkComponent.pushRegisterUseCaseProvider,
                    sdkComponent.schedulersProvider, sdkComponent.storageProvider, clearChatUseCaseProvider);
            this.meUrlPathHandlerProvider = MeUrlPathHandlerFactory.create(sdkComponent.storageProvider);
            this.statusUrlPathHandlerProvider = StatusUrlPathHandlerFactory.create(sdkComponent.storageProvider);
            this.meHistoryHandlerProvider = MeHistoryHandlerFactory.create(sdkComponent.historyRepositoryProvider, sdkComponent.paginationRepositoryProvider, sdkComponent.transmitterProvider);
            // The user, name, title and photo handlers each take only the agent repository. The
            // typing handler takes only the typing repository.
            this.userHandlerProvider = UserHandlerFactory.create(sdkComponent.agentRepositoryProvider);
            this.userNameHandlerProvider = UserNameHandlerFactory.create(sdkComponent.agentRepositoryProvider);
            this.userTitleHandlerProvider = UserTitleHandlerFactory.create(sdkComponent.agentRepositoryProvider);
            this.userPhotoHandlerProvider = UserPhotoHandlerFactory.create(sdkComponent.agentRepositoryProvider);
            this.userTypingHandlerProvider = UserTypingHandlerFactory.create(sdkComponent.typingRepositoryProvider);
            // The message.id handler gets both the history and send-message repositories; the
            // message.ack handler gets history alone.
            this.messageIdHandlerProvider = MessageIdHandlerFactory.create(sdkComponent.historyRepositoryProvider, sdkComponent.sendMessageRepositoryProvider);
            this.messageAckHandlerProvider = MessageAckHandlerFactory.create(sdkComponent.historyRepositoryProvider);

            // Every content-type handler from here through zip takes the same nine providers in
            // the same order: chat state, profile, history, pagination, typing, transmitter, push
            // message handler, agent and storage.
            this.textMessageHandlerProvider = TextMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.imageMessageHandlerProvider = ImageMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.jpegMessageHandlerProvider = JpegMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.pngMessageHandlerProvider = PngMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.gifMessageHandlerProvider = GifMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.videoMessageHandlerProvider = VideoMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.mp4MessageHandlerProvider = Mp4MessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.audioMessageHandlerProvider = AudioMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.applicationMessageHandlerProvider = ApplicationMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            this.zipMessageHandlerProvider = ZipMessageHandlerFactory.create(
                    sdkComponent.chatStateRepositoryProvider, sdkComponent.profileRepositoryProvider, sdkComponent.historyRepositoryProvider,
                    sdkComponent.paginationRepositoryProvider, sdkComponent.typingRepositoryProvider, sdkComponent.transmitterProvider,
                    sdkComponent.pushMessageHandlerProvider, sdkComponent.agentRepositoryProvider, sdkComponent.storageProvider);

            // Chat-rate events take only the rating repository.
            this.chatRateHandlerProvider = ChatRateHandlerFactory.create(sdkComponent.ratingRepositoryProvider);

            this.handlersMapProvider = MapFactory.builder(22)
                    .put("atom/me.id", this.meIdHandlerProvider)
                    .put("atom/me.url.path", this.meUrlPathHandlerProvider)
                    .put("status/me.url.path", this.statusUrlPathHandlerProvider)
                    .put("atom/me.history", this.meHistoryHandlerProvider)
                    .put("atom/user", this.userHandlerProvider)
                    .put("atom/user.name", this.userNameHandlerProvider)
                    .put("atom/user.title", this.userTitleHandlerProvider)
                    .put("atom/user.photo", this.userPhotoHandlerProvider)
                    .put("atom/user.typing", this.userTypingHandlerProvider)
                    .put("atom/message.id", this.messageIdHandlerProvider)
                    .put("atom/message.ack", this.messageAckHandlerProvider)
                    .put("text/plain", this.textMessageHandlerProvider)
                    .put("image/*", this.imageMessageHandlerProvider)
                    .put("image/jpeg", this.jpegMessageHandlerProvider)
                    .put("image/png", this.pngMessageHandlerProvider)
                    .put("image/gif", this.gifMessageHandlerProvider)
                    .put("video/*", this.videoMessageHandlerProvider)
                    .put("video/mp4", this.mp4MessageHandlerProvider)
                    .put("audio/mpeg", this.audioMessageHandlerProvider)
                    .put("application/*", this.applicationMessageHandlerProvider)
                    .put("application/zip", this.zipMessageHandlerProvider)
                    .put("atom/chat.rate", this.chatRateHandlerProvider)
                    .build();

            // Events are cached per socket component and built on top of the root's cached message
            // events.
            this.socketEventsProvider = DoubleCheck.provider(SocketMessageHandlerModuleProvideEventsFactory.create(socketMessageHandlerModule, sdkComponent.messageEventsProvider));
            // The parser is uncached, unlike the events and the handler. Both the parser and the
            // handler read the root's cached Moshi.
            this.socketParserProvider = SocketMessageHandlerModuleProvideParserFactory.create(socketMessageHandlerModule, sdkComponent.moshiProvider);

            // Cached, so the first inject call builds the single message handler this component
            // ever hands out.
            this.socketMessageHandlerProvider = DoubleCheck.provider(SocketMessageHandlerModuleProvideMessageHandlerFactory.create(socketMessageHandlerModule,
                    handlersMapProvider, socketEventsProvider, sdkComponent.moshiProvider, socketParserProvider));

            // Both contexts come from the per-service module and are cached. Every state and the
            // upload use case therefore receive the same two context objects.
            this.serviceContextProvider = DoubleCheck.provider(WebSocketServiceModuleProvideServiceContextFactory.create(webSocketServiceModule));
            this.stateContextProvider = DoubleCheck.provider(WebSocketServiceModuleProvideStateContextFactory.create(webSocketServiceModule));

            // The upload use case is uncached, so the idle, pending and error states can each get
            // their own instance. All of those instances read the same cached state context.
            this.uploadFileUseCaseProvider = UploadFileUseCaseFactory.create(sdkComponent.schedulersProvider, sdkComponent.storageProvider, sdkComponent.mediaApiProvider,
                    stateContextProvider, sdkComponent.uploadRepositoryProvider, sdkComponent.ratingRepositoryProvider, sdkComponent.loggerProvider);
            // The cast only retypes the same object for IdleStateFactory.create. It would throw
            // ClassCastException only if create returned another Provider type.
            UploadFileUseCaseFactory uploadFileUseCaseFactory = (UploadFileUseCaseFactory) uploadFileUseCaseProvider;

            // Nothing caches the states, so every get() on a state provider goes back to its
            // factory, over the shared contexts.
            this.idleStateProvider = IdleStateFactory.create(serviceContextProvider, stateContextProvider, uploadFileUseCaseFactory);
            this.pendingStateProvider = PendingStateFactory.create(serviceContextProvider, stateContextProvider, sdkComponent.connectionStateRepositoryProvider, uploadFileUseCaseProvider);
            // One backoff per socket component, shared by the connected, reconnecting and error
            // states, which therefore see the same instance.
            this.backoffProvider = DoubleCheck.provider(BackoffFactory.create());
            // The transmit use case pairs storage with the transmitter; only the connected state
            // receives it.
            this.transmitUseCaseProvider = TransmitUseCaseFactory.create(sdkComponent.storageProvider, sdkComponent.transmitterProvider);
            this.connectedStateProvider = ConnectedStateFactory.create(serviceContextProvider, stateContextProvider, backoffProvider, sdkComponent.connectionStateRepositoryProvider,
                    sdkComponent.agentRepositoryProvider, sdkComponent.contactFormRepositoryProvider, sdkComponent.pushRegisterUseCaseProvider,
                    sdkComponent.sendUserInfoUseCaseProvider, transmitUseCaseProvider);
            this.connectingStateProvider = ConnectingStateFactory.create(serviceContextProvider, stateContextProvider, sdkComponent.moshiProvider,
                    sdkComponent.connectionStateRepositoryProvider, sdkComponent.agentRepositoryProvider);
            this.reconnectingStateProvider = ReconnectingStateFactory.create(serviceContextProvider, stateContextProvider, backoffProvider, sdkComponent.connectionStateRepositoryProvider);
            this.stoppedStateProvider = StoppedStateFactory.create(serviceContextProvider, stateContextProvider, sdkComponent.sdkContextProvider);
            this.errorStateProvider = ErrorStateFactory.create(serviceContextProvider, stateContextProvider, uploadFileUseCaseProvider, backoffProvider, sdkComponent.connectionStateRepositoryProvider);

            // MapProviderFactory keeps providers as the map values, so the state machine receives
            // a map from class to Provider and decides when each state is built. The 7 matches the
            // entry count.
            this.statesMapProvider = dagger.internal.MapProviderFactory.builder(7)
                    .put(IdleState.class, idleStateProvider)
                    .put(PendingState.class, pendingStateProvider)
                    .put(ConnectedState.class, connectedStateProvider)
                    .put(ConnectingState.class, connectingStateProvider)
                    .put(ReconnectingState.class, reconnectingStateProvider)
                    .put(StoppedState.class, stoppedStateProvider)
                    .put(ErrorState.class, errorStateProvider)
                    .build();
            // Cached, so there is one state machine per socket component.
            this.stateMachineProvider = DoubleCheck.provider(StateModuleProvideStateMachineFactory.create(stateModule, statesMapProvider));
        }

        /**
         * Builds a new ClearChatUseCase on every call from twelve cached root objects: storage
         * plus eleven repositories. They are resolved immediately, not passed as providers the way
         * clearChatUseCaseProvider is.
         */
        private ClearChatUseCase createSocketRepositories() {
            return new ClearChatUseCase(
                    (KeyValueStorage) sdkComponent.storageProvider.get(),
                    (AgentRepository) sdkComponent.agentRepositoryProvider.get(),
                    (HistoryRepository) sdkComponent.historyRepositoryProvider.get(),
                    (PaginationRepository) sdkComponent.paginationRepositoryProvider.get(),
                    (ProfileRepository) sdkComponent.profileRepositoryProvider.get(),
                    (SendMessageRepository) sdkComponent.sendMessageRepositoryProvider.get(),
                    (TypingRepository) sdkComponent.typingRepositoryProvider.get(),
                    (UploadRepository) sdkComponent.uploadRepositoryProvider.get(),
                    (PendingRepository) sdkComponent.pendingRepositoryProvider.get(),
                    (ContactFormRepository) sdkComponent.contactFormRepositoryProvider.get(),
                    (RatingRepository) sdkComponent.ratingRepositoryProvider.get(),
                    (LogsRepository) sdkComponent.logsRepositoryProvider.get());
        }

        /**
         * Resolving the handler and state machine here triggers their first, cached construction.
         * The endpoint is handed over as a provider, not resolved. Everything else resolves to the
         * root's cached instances.
         */
        private JivoWebSocketService injectWebSocketService(JivoWebSocketService instance) {
            JivoWebSocketServiceInjector.injectEndpointProvider(instance, endpointProvider);
            // These casts are unchecked at compile time because the fields are raw Providers, so a
            // mismatch surfaces as a ClassCastException here.
            JivoWebSocketServiceInjector.injectMessageHandler(instance, (SocketMessageHandler) socketMessageHandlerProvider.get());
            JivoWebSocketServiceInjector.injectStateMachine(instance, (ServiceStateMachine) stateMachineProvider.get());
            JivoWebSocketServiceInjector.injectLogger(instance, (Logger) sdkComponent.loggerProvider.get());
            JivoWebSocketServiceInjector.injectTransmitter(instance, (Transmitter) sdkComponent.transmitterProvider.get());
            JivoWebSocketServiceInjector.injectSdkContext(instance, (SdkContext) sdkComponent.sdkContextProvider.get());
            JivoWebSocketServiceInjector.injectContactFormRepository(instance, (ContactFormRepository) sdkComponent.contactFormRepositoryProvider.get());
            JivoWebSocketServiceInjector.injectChatStateRepository(instance, (ChatStateRepository) sdkComponent.chatStateRepositoryProvider.get());
            // Each injected service gets its own ClearChatUseCase, built over the same shared
            // repositories.
            JivoWebSocketServiceInjector.injectClearChatUseCase(instance, createSocketRepositories());
            return instance;
        }

        /**
         * The socket subcomponent's only entry point. It fills in the service that is passed in.
         */
        @Override
        public void inject(JivoWebSocketService instance) {
            injectWebSocketService(instance);
        }
    }

    /**
     * Root component. Its constructor builds every provider once, and each DoubleCheck-wrapped
     * provider yields a single instance for the life of this object.
     */
    private static final class SdkComponentImpl implements JivoSdkComponent {
        /**
         * Holds this instance and is passed to each subcomponent as its parent.
         */
        private final SdkComponentImpl selfRef;
        /**
         * Kept after initialize, because pushController() calls the module methods directly on
         * each call.
         */
        private final PushMessageHandlerModule pushModule;

        /**
         * All fields are raw Provider. Each Impl field is an uncached factory that is only wrapped
         * by its matching cached field, and the cached field is what other code reads.
         */
        private Provider sdkContextProvider, storageProvider, schedulersProvider;
        private Provider logsRepositoryImplProvider, logsRepositoryProvider, logWriterProvider, loggerProvider;
        private Provider httpClientProvider, moshiProvider, moshiConverterProvider, responseParserProvider, callAdapterProvider, retrofitProvider;
        private Provider sdkApiProvider, pushApiProvider;
        private Provider profileRepositoryImplProvider, profileRepositoryProvider;
        private Provider pushRegisterUseCaseProvider, pushUnregisterUseCaseProvider, mediaApiProvider;
        private Provider historyRepositoryImplProvider, historyRepositoryProvider;
        private Provider agentConfigProvider, agentRepositoryImplProvider, agentRepositoryProvider;
        private Provider chatStateRepositoryImplProvider, chatStateRepositoryProvider;
        private Provider paginationRepositoryImplProvider, paginationRepositoryProvider;
        private Provider sendMessageRepositoryImplProvider, sendMessageRepositoryProvider;
        private Provider typingRepositoryImplProvider, typingRepositoryProvider;
        private Provider uploadApiProvider, uploadRepositoryImplProvider, uploadRepositoryProvider;
        private Provider pendingRepositoryImplProvider, pendingRepositoryProvider;
        private Provider transmitterProvider, sendUserInfoUseCaseProvider;
        private Provider contactFormRepositoryImplProvider, contactFormRepositoryProvider;
        private Provider ratingRepositoryImplProvider, ratingRepositoryProvider;
        private Provider clearSessionUseCaseProvider, unreadCounterProvider, loadHistoryUseCaseProvider;
        private Provider chatMessagePushHandlerProvider, pushHandlersMapProvider, pushMessageHandlerProvider;
        private Provider messageEventsImplProvider, messageEventsProvider, connectionStateRepositoryProvider;
        private Provider mediaRepositoryImplProvider, mediaRepositoryProvider, textFormatterProvider;

        private SdkComponentImpl(DataModule applicationModule,
                                 MoshiModule networkModule,
                                 ApiModule storageModule,
                                 AgentModule dataModule,
                                 PushMessageHandlerModule pushMessageHandlerModule) {
            this.selfRef = this;
            this.pushModule = pushMessageHandlerModule;
            // Runs before the constructor returns, so every field is set by the time chatComponent
            // or webSocketServiceComponent can read it.
            initialize(applicationModule, networkModule, storageModule, dataModule, pushMessageHandlerModule);
        }

        private void initialize(DataModule applicationModule,
                                MoshiModule networkModule,
                                ApiModule storageModule,
                                AgentModule dataModule,
                                PushMessageHandlerModule pushMessageHandlerModule) {
            // Context and storage are assigned first, because most of the factories created after
            // them capture one or both.
            this.sdkContextProvider = DoubleCheck.provider(DataModuleProvideSdkContextFactory.create(applicationModule));
            this.storageProvider = DoubleCheck.provider(DataModuleProvideStorageFactory.create(applicationModule));

            this.schedulersProvider = DoubleCheck.provider(DataModuleProvideSchedulersFactory.create(applicationModule));
            // Logging chain: a logs repository on the schedulers, a log writer over the cached
            // repository, then the logger from the application module over that writer. The HTTP
            // client needs the logger, so this block must stay above it.
            this.logsRepositoryImplProvider = LogsRepositoryImplFactory.create(schedulersProvider);
            this.logsRepositoryProvider = DoubleCheck.provider(logsRepositoryImplProvider);
            this.logWriterProvider = LogWriterFactory.create(logsRepositoryProvider);
            this.loggerProvider = DoubleCheck.provider(DataModuleProvideLoggerFactory.create(applicationModule, logWriterProvider));

            // The HTTP client reads context, storage and logger, all assigned above. It is cached,
            // so Retrofit and every API built from it share one client.
            this.httpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(storageModule, sdkContextProvider, storageProvider, loggerProvider));
            this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(networkModule));
            // The converter is an uncached factory over the cached Moshi.
            this.moshiConverterProvider = ConverterFactoryProvider.create(storageModule, moshiProvider);

            // Response parsing and the call adapter are created with concrete factory types. The
            // casts return the same objects, retyped for the next create call.
            this.responseParserProvider = ApiResponseFactoryProvider.create(storageModule, moshiProvider);
            ApiResponseFactoryProvider responseParserFactory = (ApiResponseFactoryProvider) responseParserProvider;
            this.callAdapterProvider = CallAdapterFactoryProvider.create(storageModule, schedulersProvider, responseParserFactory);
            CallAdapterFactoryProvider callAdapterFactory = (CallAdapterFactoryProvider) callAdapterProvider;
            // Cached Retrofit, built from the client, the Moshi converter and a call adapter that
            // takes the shared schedulers.
            this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(storageModule, httpClientProvider, moshiConverterProvider, callAdapterFactory));

            // The SDK, push, media and upload APIs are each cached per root, and all four come
            // from this one Retrofit.
            this.sdkApiProvider = DoubleCheck.provider(SdkApiProvider.create(storageModule, retrofitProvider));
            this.pushApiProvider = DoubleCheck.provider(PushApiProvider.create(storageModule, retrofitProvider));
            // The profile repository is assigned before push registration, history and
            // send-message, which all take it.
            this.profileRepositoryImplProvider = ProfileRepositoryImplFactory.create(schedulersProvider, storageProvider);
            this.profileRepositoryProvider = DoubleCheck.provider(profileRepositoryImplProvider);
            // The register and unregister use cases take the same four inputs and are uncached.
            // Unregister is handed out through pushUnregisterUseCaseProvider().
            this.pushRegisterUseCaseProvider = PushRegisterUseCaseFactory.create(schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
            this.pushUnregisterUseCaseProvider = PushUnregisterUseCaseFactory.create(schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
            this.mediaApiProvider = DoubleCheck.provider(MediaApiProvider.create(storageModule, retrofitProvider));

            this.historyRepositoryImplProvider = HistoryRepositoryImplFactory.create(schedulersProvider, storageProvider, profileRepositoryProvider);
            this.historyRepositoryProvider = DoubleCheck.provider(historyRepositoryImplProvider);

            // The agent configuration is computed by the agent module from the SDK context and
            // cached; the agent repository reads it.
            this.agentConfigProvider = DoubleCheck.provider(AgentModuleProvideAgentConfigFactory.create(dataModule, sdkContextProvider));
            this.agentRepositoryImplProvider = AgentRepositoryImplFactory.create(schedulersProvider, agentConfigProvider);
            this.agentRepositoryProvider = DoubleCheck.provider(agentRepositoryImplProvider);
            // Each repository pair follows one pattern: an uncached Impl factory wrapped once in
            // DoubleCheck, so every consumer in both subcomponents gets the same repository.
            this.chatStateRepositoryImplProvider = ChatStateRepositoryImplFactory.create(storageProvider, schedulersProvider);
            this.chatStateRepositoryProvider = DoubleCheck.provider(chatStateRepositoryImplProvider);
            this.paginationRepositoryImplProvider = PaginationRepositoryImplFactory.create(schedulersProvider);
            this.paginationRepositoryProvider = DoubleCheck.provider(paginationRepositoryImplProvider);
            // The send-message repository depends on profile and history, so those two must
            // already be assigned.
            this.sendMessageRepositoryImplProvider = SendMessageRepositoryImplFactory.create(schedulersProvider, profileRepositoryProvider, historyRepositoryProvider);
            this.sendMessageRepositoryProvider = DoubleCheck.provider(sendMessageRepositoryImplProvider);
            this.typingRepositoryImplProvider = TypingRepositoryImplFactory.create(schedulersProvider);
            this.typingRepositoryProvider = DoubleCheck.provider(typingRepositoryImplProvider);

            // The upload API is assigned before the upload and media repositories that take it.
            this.uploadApiProvider = DoubleCheck.provider(UploadApiProvider.create(storageModule, retrofitProvider));
            this.uploadRepositoryImplProvider = UploadRepositoryImplFactory.create(sdkContextProvider, schedulersProvider, uploadApiProvider, storageProvider);
            this.uploadRepositoryProvider = DoubleCheck.provider(uploadRepositoryImplProvider);
            // The pending repository takes schedulers, storage and the cached Moshi.
            this.pendingRepositoryImplProvider = PendingRepositoryImplFactory.create(schedulersProvider, storageProvider, moshiProvider);
            this.pendingRepositoryProvider = DoubleCheck.provider(pendingRepositoryImplProvider);

            // The transmitter is cached and receives a socket transport factory. The user-info use
            // case, the rating repository and both subcomponents receive this one provider.
            this.transmitterProvider = DoubleCheck.provider(DataModuleProvideTransmitterFactory.create(applicationModule, SocketTransportFactory.create()));
            this.sendUserInfoUseCaseProvider = SendUserInfoUseCaseFactory.create(storageProvider, transmitterProvider, moshiProvider);
            // The cast only retypes the same object as sendUserInfoUseCaseProvider for
            // ContactFormRepositoryImplFactory.create.
            SendUserInfoUseCaseFactory sendUserInfoUseCaseFactory = (SendUserInfoUseCaseFactory) sendUserInfoUseCaseProvider;
            this.contactFormRepositoryImplProvider = ContactFormRepositoryImplFactory.create(schedulersProvider, storageProvider, moshiProvider, sendUserInfoUseCaseFactory);
            this.contactFormRepositoryProvider = DoubleCheck.provider(contactFormRepositoryImplProvider);
            this.ratingRepositoryImplProvider = RatingRepositoryImplFactory.create(schedulersProvider, storageProvider, transmitterProvider, moshiProvider);
            this.ratingRepositoryProvider = DoubleCheck.provider(ratingRepositoryImplProvider);

            // Uncached clear-session use case over thirteen root providers, chat state included.
            // It is handed out through clearSessionUseCaseProvider().
            this.clearSessionUseCaseProvider = ClearSessionUseCaseFactory.create(storageProvider, agentRepositoryProvider, chatStateRepositoryProvider,
                    historyRepositoryProvider, paginationRepositoryProvider, profileRepositoryProvider, sendMessageRepositoryProvider,
                    typingRepositoryProvider, uploadRepositoryProvider, pendingRepositoryProvider, contactFormRepositoryProvider,
                    ratingRepositoryProvider, logsRepositoryProvider);
            // The unread counter takes the history and agent repositories.
            this.unreadCounterProvider = UnreadCounterFactory.create(historyRepositoryProvider, agentRepositoryProvider);
            // History loading takes schedulers, the media API, storage and the history repository,
            // and is handed out through loadHistoryUseCaseProvider().
            this.loadHistoryUseCaseProvider = LoadHistoryUseCaseFactory.create(schedulersProvider, mediaApiProvider, storageProvider, historyRepositoryProvider);

            // The push handler map has a single key, "JV_MESSAGE". The push message handler built
            // over it is uncached, and its provider is passed to each socket content-type handler
            // factory.
            this.chatMessagePushHandlerProvider = ChatMessagePushHandlerFactory.create(sdkContextProvider, schedulersProvider);
            this.pushHandlersMapProvider = MapFactory.builder(1).put("JV_MESSAGE", chatMessagePushHandlerProvider).build();
            this.pushMessageHandlerProvider = PushMessageHandlerProvider.create(pushMessageHandlerModule, pushHandlersMapProvider);
            this.messageEventsImplProvider = MessageEventsFactory.create(schedulersProvider);
            this.messageEventsProvider = DoubleCheck.provider(messageEventsImplProvider);
            // Connection state has no dependencies and is cached, so the chat view model and the
            // socket states receive one instance.
            this.connectionStateRepositoryProvider = DoubleCheck.provider(ConnectionStateRepositoryFactory.create());
            // The media repository sits on the upload API; the chat image, file, video and audio
            // delegates take it.
            this.mediaRepositoryImplProvider = MediaRepositoryFactory.create(uploadApiProvider, schedulersProvider);
            this.mediaRepositoryProvider = DoubleCheck.provider(mediaRepositoryImplProvider);
            // The text formatter comes from the application module; only the rich agent delegate
            // reads it.
            this.textFormatterProvider = DoubleCheck.provider(DataModuleProvideTextFormatterFactory.create(applicationModule));
        }

        /**
         * Builds a new single-entry map on each call, holding a newly constructed handler under
         * the same key the provider map uses.
         */
        private Map pushHandlers() {
            return Collections.singletonMap("JV_MESSAGE", buildJvMessageHandler());
        }

        /**
         * Resolves the push message handler through the module method instead of
         * pushMessageHandlerProvider, so each call builds it over a new map.
         */
        private PushMessageHandler createTempHandler() {
            return PushMessageHandlerProvider.providePushMessageHandler(pushModule, pushHandlers());
        }

        /**
         * Constructs the handler from the cached context and schedulers, the same two inputs
         * ChatMessagePushHandlerFactory receives.
         */
        private ChatMessagePushHandler buildJvMessageHandler() {
            return new ChatMessagePushHandler((SdkContext) sdkContextProvider.get(), (Schedulers) schedulersProvider.get());
        }

        /**
         * Each call returns a new chat subcomponent bound to this root, with its own cached
         * delegates manager.
         */
        @Override
        public JivoChatComponent chatComponent(JivoChatModule chatModule) {
            // Throws NullPointerException on a null module before any chat provider is built.
            Preconditions.checkNotNull(chatModule);
            return new ChatComponentImpl(selfRef, chatModule);
        }

        /**
         * Each call creates an independent socket subcomponent, so its handler, state machine,
         * contexts and backoff are not shared with earlier ones.
         */
        @Override
        public WebSocketServiceComponent webSocketServiceComponent(WebSocketServiceModule webSocketServiceModule,
                                              StateModule stateModule,
                                              SocketMessageHandlerModule socketMessageHandlerModule) {
            // All three modules are checked for null before any socket provider is built.
            Preconditions.checkNotNull(webSocketServiceModule);
            Preconditions.checkNotNull(stateModule);
            Preconditions.checkNotNull(socketMessageHandlerModule);
            return new WebSocketComponentImpl(selfRef, webSocketServiceModule, stateModule, socketMessageHandlerModule);
        }

        /**
         * Not cached here. Each call asks the push module for a processor over a newly built push
         * handler plus the root's cached Moshi, schedulers, push API, profile and history
         * repositories.
         */
        @Override
        public PushProcessor pushController() {
            return PushProcessorProvider.providePushProcessor(pushModule,
                    (Moshi) moshiProvider.get(),
                    createTempHandler(),
                    (Schedulers) schedulersProvider.get(),
                    (PushApi) pushApiProvider.get(),
                    (ProfileRepository) profileRepositoryProvider.get(),
                    (HistoryRepository) historyRepositoryProvider.get());
        }

        /**
         * storage() and the other instance getters resolve cached providers, so repeated calls
         * return the same object. The Provider getters return uncached use-case factories, so each
         * get() by the caller goes back to the factory.
         */
        @Override public KeyValueStorage storage() { return (KeyValueStorage) storageProvider.get(); }
        @Override public Provider loadHistoryUseCaseProvider() { return loadHistoryUseCaseProvider; }
        @Override public Provider clearSessionUseCaseProvider() { return clearSessionUseCaseProvider; }
        @Override public ContactFormRepository contactFormRepository() { return (ContactFormRepository) contactFormRepositoryProvider.get(); }
        @Override public Provider pushUnregisterUseCaseProvider() { return pushUnregisterUseCaseProvider; }
        @Override public SdkContext sdkContext() { return (SdkContext) sdkContextProvider.get(); }
    }
}
