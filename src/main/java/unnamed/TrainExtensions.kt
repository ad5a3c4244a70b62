package unnamed

import io.reactivex.Single

// Wraps a value in a Single, as the trainings write it (value.just()).
fun <T> T.just(): Single<T> = Single.just(this)
