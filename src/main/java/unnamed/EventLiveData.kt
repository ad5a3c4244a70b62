package unnamed

import androidx.lifecycle.MutableLiveData

/** A LiveData whose value the view models set from any of their callbacks. */
open class EventLiveData<T> : MutableLiveData<T>()
