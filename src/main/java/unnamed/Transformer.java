/*
 * Turns a Single of Upstream into an Observable of Downstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface Transformer<Upstream, Downstream> {
    Observable<Downstream> apply2(Single<Upstream> upstream);
}
