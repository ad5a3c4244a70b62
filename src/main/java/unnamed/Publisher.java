/*
 * Declares a value source whose only operation is to accept an RxJava Observer.
 */
package unnamed;

import io.reactivex.Observer;

public interface Publisher<T> {
    void subscribe(Observer<? super T> observer);
}
