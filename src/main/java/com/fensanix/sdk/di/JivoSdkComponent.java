package com.fensanix.sdk.di;

import com.fensanix.sdk.di.service.WebSocketServiceComponent;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule;
import com.fensanix.sdk.di.service.modules.StateModule;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule;
import com.fensanix.sdk.di.ui.chat.JivoChatComponent;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;

import javax.inject.Provider;

import app.push.PushProcessor;
import app.sdk.SdkContext;
import chatmodules.JivoChatModule;
import storage.KeyValueStorage;

/** The SDK's dependency graph (built by JivoSdkComponents). */
public interface JivoSdkComponent {
    JivoChatComponent chatComponent(JivoChatModule chatModule);

    WebSocketServiceComponent webSocketServiceComponent(WebSocketServiceModule webSocketServiceModule,
            StateModule stateModule, SocketMessageHandlerModule socketMessageHandlerModule);

    PushProcessor pushController();

    KeyValueStorage storage();

    Provider loadHistoryUseCaseProvider();

    Provider clearSessionUseCaseProvider();

    ContactFormRepository contactFormRepository();

    Provider pushUnregisterUseCaseProvider();

    SdkContext sdkContext();
}
