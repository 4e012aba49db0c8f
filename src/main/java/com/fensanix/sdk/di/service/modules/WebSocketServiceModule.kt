package com.fensanix.sdk.di.service.modules

import states.ServiceContext
import states.StateContext

/** Provides the service itself to its states, and the context its states share. */
class WebSocketServiceModule(private val service: ServiceContext) {
    fun provideServiceContext(): ServiceContext = service

    fun provideStateContext(): StateContext = StateContext()
}
