package unnamed

class MapViewModelFactory (
    val creators: Map<Class<out me>, f52<me>>
) : ne.b {
    /**
     * The cast is unchecked; each key must map to a creator producing that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : me> a(modelClass: Class<T>): T {
        // Falls back to the first creator whose class is a subtype of the requested one
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value
        ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Any creator exception is rethrown wrapped in RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
