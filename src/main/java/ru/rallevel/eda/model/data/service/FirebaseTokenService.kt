/*
 * Registers a Firebase messaging token with the backend in a queued background job. enqueue hands
 * JobIntentService an Intent carrying the token under "token". onHandleWork puts that token into a
 * subscribe command JSON string and posts it through EdaApi.subscribe. It ignores the reply and
 * only logs failures.
 */
package ru.rallevel.eda.model.data.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import logging.ErrorLogger

import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.model.data.server.EdaApi

class FirebaseTokenService : JobIntentService() {

    companion object {
        fun enqueue(context: Context, work: Intent) {
            // Job id 2013 ties this work to this class and differs from CallService's 2014.
            JobIntentService.enqueueWork(context, FirebaseTokenService::class.java, 2013, work)
        }
    }

    @Inject
    lateinit var api: EdaApi
    private var subscription: Disposable? = null

    override fun onHandleWork(intent: Intent) {
        // The token is placed into a hand-built JSON string. If the extra is absent, the template
        // writes the text null between the quotes. retry(10) allows up to eleven attempts.
        subscription = api.subscribe("{\"command\": \"subscribe\", \"fcmToken\": \"${intent.extras?.getString("token")}\"}")
                .retry(10)
                .subscribe({ onSubscribeResponse(it) }, { onSubscribeFailure(it) })
    }

    //region Subscribe...
    private fun onSubscribeResponse(response: JsonObject) {
        // The response is not used
    }

    private fun onSubscribeFailure(e: Throwable) {
        ErrorLogger.log(e)
    }
    //endregion

    //region Dagger...
    override fun onCreate() {
        // Injection must happen before super.onCreate so api is set before onHandleWork runs.
        EdaApp.DAGGER.appComponent.also { appComponent -> appComponent.inject(this) }
        super.onCreate()
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a subscribe request still in flight when the service stops.
        subscription?.dispose()
    }
}
