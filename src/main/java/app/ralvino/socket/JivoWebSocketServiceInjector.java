/*
 * Sets the dependencies of a JivoWebSocketService one at a time. Each static method writes the
 * object it receives directly into one field of the given instance, with no checks and no copying.
 * The methods are independent, so any order works, but a field stays unset until its method runs.
 * Calling a method again replaces the earlier value.
 */
package app.ralvino.socket;

import app.sdk.SdkContext;

import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import domain.ClearChatUseCase;

import sockethandling.SocketMessageHandler;

import statemachine.ServiceStateMachine;

public abstract class JivoWebSocketServiceInjector implements MembersInjector<JivoWebSocketService> {

    public static void injectChatStateRepository(JivoWebSocketService instance, ChatStateRepository chatStateRepository) {
        instance.h = chatStateRepository;
    }

    public static void injectContactFormRepository(JivoWebSocketService instance, ContactFormRepository contactFormRepository) {
        instance.g = contactFormRepository;
    }

    public static void injectClearChatUseCase(JivoWebSocketService instance, ClearChatUseCase clearChatUseCase) {
        instance.i = clearChatUseCase;
    }

    public static void injectLogger(JivoWebSocketService instance, Logger logger) {
        instance.d = logger;
    }

    public static void injectTransmitter(JivoWebSocketService instance, Transmitter transmitter) {
        instance.e = transmitter;
    }

    public static void injectSdkContext(JivoWebSocketService instance, SdkContext sdkContext) {
        instance.f = sdkContext;
    }

    public static void injectStateMachine(JivoWebSocketService instance, ServiceStateMachine stateMachine) {
        instance.c = stateMachine;
    }

    /**
     * Stores the Provider object itself, not a value obtained from it; nothing is requested from
     * the Provider here.
     */
    public static void injectEndpointProvider(JivoWebSocketService instance, Provider endpointProvider) {
        instance.a = endpointProvider;
    }

    public static void injectMessageHandler(JivoWebSocketService instance, SocketMessageHandler messageHandler) {
        instance.b = messageHandler;
    }
}
