/*
 * A shared, stateless factory: it takes a FirebaseApp, a Context and an ib1 from na1, in that
 * order, and passes them to da1.e.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class DefaultComponentFactory implements pa1 {


 public static final pa1 INSTANCE = new DefaultComponentFactory();

 @Override public final Object a(na1 instances) {
  return da1.e(instances.a(FirebaseApp.class), instances.a(Context.class), instances.a(ib1.class));
 }
}
