package unnamed

/**
 * An error the app expects and handles itself: App's Rx error handler logs it but sends it to
 * neither analytics nor the crash reporter.
 */
open class IgnoredException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
