/*
 * Declares rating form state: rate and comment text, optional RateSettings, dismiss and close
 * actions, and loading by chat id.
 */
package com.fensanix.sdk.model.repository.rating

import com.fensanix.sdk.model.pojo.rate.RateSettings
import statesource.ProfileStateSource

interface RatingRepository {
    fun getScope(): ProfileStateSource
    fun clear()

    fun setRate(rate: String)
    fun setComment(comment: String)
    fun setRateSettings(rateSettings: RateSettings?)
    fun dismiss()
    fun close()
    fun loadRating(chatId: String)
}
