package com.fensanix.sdk.di.modules

import app.push.PushProcessor
import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.push.handler.PushHandler
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi

/** Provides the push message dispatcher and the push processor. */
class PushMessageHandlerModule {
    fun providePushMessageHandler(handlers: Map<String, PushHandler>): PushMessageHandler = PushMessageHandler(handlers)

    fun providePushController(
        moshi: Moshi,
        pushMessageHandler: PushMessageHandler,
        schedulers: Schedulers,
        pushApi: PushApi,
        profileRepository: ProfileRepository,
        historyRepository: HistoryRepository
    ): PushProcessor = PushProcessor(moshi, pushMessageHandler, schedulers, pushApi, profileRepository, historyRepository)
}
