/*
 * Queues a background job that posts a call request for a company through EdaApi.call. start packs
 * the company id and a phone number into an Intent and enqueues it. onHandleWork runs after
 * onCreate has injected the dependencies; it reads the values back, adds the profile user name,
 * serializes a CallRequest with Gson and subscribes. The reply is ignored and only failures reach
 * the error log.
 */
package ru.rallevel.eda.model.data.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.entity.request.CallRequest
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.model.data.server.EdaApi

import profile.ProfileInteractor

import logging.ErrorLogger

class CallService : JobIntentService() {

    companion object {
        /**
         * Job id 2014 ties this work to this class. FirebaseTokenService uses 2013, and each
         * JobIntentService class needs its own id.
         */
        fun start(context: Context, companyId: Int, phone: String) {
            val work = Intent().apply {
                putExtra("call_service_company_id", companyId)
                putExtra("call_service_company_phone", phone)
            }
            enqueueWork(context, CallService::class.java, 2014, work)

        }
    }

    @Inject
    lateinit var api: EdaApi
    @Inject
    lateinit var interactor: ProfileInteractor
    @Inject
    lateinit var gson: Gson
    private var subscription: Disposable? = null

    override fun onHandleWork(intent: Intent) {
        // The !! throws only when the extras bundle is missing. Bundle.getInt returns 0 for an
        // absent key rather than null.
        val companyId = intent.extras?.getInt("call_service_company_id")!!
        val userName = interactor.getUserName() ?: ""
        val userPhone = intent.extras?.getString("call_service_company_phone")!!
        val callRequest = CallRequest(companyId, userName, userPhone, interactor.getUserName() ?: "")
        val json = gson.toJson(callRequest)
        // retry(10) resubscribes up to ten more times on error, so one job can send the request up
        // to eleven times before onCallFailure runs.
        subscription = api.call(json)
                .retry(10)
                .subscribe({ onCallResponse(it) }, { onCallFailure(it) })
    }

    //region CallCompany...
    private fun onCallResponse(response: ServerResponse) {
        // The response is not used
    }

    private fun onCallFailure(e: Throwable) {
        ErrorLogger.log(e)
    }
    //endregion

    //region Dagger...
    override fun onCreate() {
        // Injection runs before super.onCreate, so the lateinit fields are set before any work is
        // handled.
        EdaApp.DAGGER.appComponent.also { appComponent -> appComponent.inject(this) }
        super.onCreate()
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a request still in flight when the service stops.
        subscription?.dispose()
    }
}
