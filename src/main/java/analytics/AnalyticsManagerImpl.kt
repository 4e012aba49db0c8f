package analytics

import logging.ErrorLogger
import ru.rallevel.eda.model.system.analytics.AnalyticsManager

/** Reports the app's analytics events to the log. */
class AnalyticsManagerImpl : AnalyticsManager {

    override fun reportEvent(event: String) = ErrorLogger.log("event: $event")

    override fun reportEvent(event: String, attributes: Map<*, *>) = ErrorLogger.log("event: $event $attributes")
}
