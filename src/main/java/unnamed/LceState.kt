package unnamed

/**
 * What a screen's content shows: loading, the data, nothing (empty) or an error. LceLayout switches
 * its views by the state's type; getData() is the data of a content state and null for the others.
 *
 * Every state is also a [Resource], the name the older screens use for the same states, so one value
 * can go to both (PurchaseActivity renders the PurchaseViewModel's LceState as a Resource).
 *
 * The data state is [Factory]; it is a [Content], so LceLayout shows the content view for it. The
 * factories take the data untyped because the Java callers hand in a List<? extends X> for a
 * LceState<List<Object>>, which Java's generics cannot match.
 */
sealed class LceState<out T> {

    open val data: T?
        get() = null

    object Loading : Resource<Nothing>() {
        override fun toString(): String = "Loading"
    }

    object Empty : Resource<Nothing>() {
        override fun toString(): String = "Empty"
    }

    class Error(val error: Throwable?) : Resource<Nothing>() {
        override fun equals(other: Any?): Boolean = other is Error && other.error == error

        override fun hashCode(): Int = error?.hashCode() ?: 0

        override fun toString(): String = "Error(error=$error)"
    }

    abstract class Content<out T>(override val data: T) : Resource<T>() {
        override fun equals(other: Any?): Boolean = other is Content<*> && other.data == data

        override fun hashCode(): Int = data?.hashCode() ?: 0

        override fun toString(): String = "Content(data=$data)"
    }

    /** The state that carries data. */
    class Factory<out T>(data: T) : Content<T>(data) {
        companion object {
            @JvmStatic
            fun <T> loading(): LceState<T> = Loading

            @JvmStatic
            fun <T> empty(): LceState<T> = Empty

            @JvmStatic
            fun <T> error(error: Throwable?): LceState<T> = Error(error)

            @Suppress("UNCHECKED_CAST")
            @JvmStatic
            fun <T> content(data: Any?): LceState<T> = Factory(data as T)
        }
    }

    companion object {
        fun <T> loading(): LceState<T> = Factory.loading()

        fun <T> empty(): LceState<T> = Factory.empty()

        fun <T> error(error: Throwable?): LceState<T> = Factory.error(error)

        fun <T> content(data: Any?): LceState<T> = Factory.content(data)
    }
}
