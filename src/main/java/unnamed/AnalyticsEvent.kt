/*
 * Holds one named event with ordered params; the builder collects them and build() takes a
 * snapshot.
 */
package unnamed

/**
 * One analytics event: a name and its parameters, built by AnalyticsTracker.
 */
class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {

    /**
     * For example, name open with params {id=3} prints "open {id=3}"; with no params it prints
     * just "open".
     */
    override fun toString(): String = if (params.isEmpty()) name else "$name $params"

    class AnalyticsEventBuilder {
        private var name: String = ""
        private val params = LinkedHashMap<String, Any?>()

        fun name(name: String): AnalyticsEventBuilder = apply { this.name = name }

        /**
         * A repeated key replaces its value but keeps its first place in the order.
         */
        fun param(key: String, value: Any?): AnalyticsEventBuilder = apply { params[key] = value }

        /**
         * Copies the params, so later calls on this builder leave events already built unchanged.
         */
        fun build(): AnalyticsEvent = AnalyticsEvent(name, LinkedHashMap(params))
    }

    companion object {
        @JvmStatic
        fun builder(): AnalyticsEventBuilder = AnalyticsEventBuilder()
    }
}
