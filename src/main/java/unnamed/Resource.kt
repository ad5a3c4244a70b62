package unnamed

/**
 * The older name of [LceState]: every state is one. Its factory is the companion `Factory`
 * (Java: Resource.Factory.success(data); Kotlin: Resource.success(data)).
 */
sealed class Resource<out T> : LceState<T>() {

    companion object Factory {
        fun <T> loading(): Resource<T> = LceState.Loading

        fun <T> empty(): Resource<T> = LceState.Empty

        fun <T> error(error: Throwable?): Resource<T> = LceState.Error(error)

        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: Any?): Resource<T> = LceState.Factory(data as T)
    }
}
