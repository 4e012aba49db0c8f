package com.fensanix.sdk.di.service.modules

import statemachine.ServiceStateMachine
import states.ServiceState
import javax.inject.Provider

/** Provides the connection state machine over the service's states. */
class StateModule {
    fun provideStateMachine(states: Map<Class<*>, Provider<ServiceState>>): ServiceStateMachine = ServiceStateMachine(states)
}
