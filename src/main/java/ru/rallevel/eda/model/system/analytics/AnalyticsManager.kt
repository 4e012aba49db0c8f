/*
 * Reports named analytics events, optionally with an attribute map; the presenters shown here send
 * only event names.
 */
package ru.rallevel.eda.model.system.analytics

interface AnalyticsManager {

    fun reportEvent(event: String)

    fun reportEvent(event: String, attributes: Map<*, *>)
}
