/*
 * Keeps one process-wide client that gives each request a number, puts it on a request queue and
 * hands back the task for its result. getInstance builds the client once. sendBundle takes an id
 * from the shared counter and passes a bundle request to sendRequest, which queues it under the
 * client's lock and replaces the queue when the current one refuses the request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.firebase_messaging.zza;
import com.google.android.gms.internal.firebase_messaging.zzf;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

/** Singleton client that queues requests and returns tasks for their results. */
public final class MessengerIpcClient {
  public final Context context;
  public final ScheduledExecutorService executor;
  public RequestQueue requestQueue;
  public int nextMessageId;

  // Static singleton instance of MessengerIpcClient.
  public static MessengerIpcClient instance;

  public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
    this.requestQueue = new RequestQueue(this, null);
    this.nextMessageId = 1;
    this.executor = executor;
    // Only the application context is kept, so the client does not hold on to the caller's own
    // context.
    this.context = context.getApplicationContext();
  }

  public static Context getContext(MessengerIpcClient client) {
    return client.context;
  }

  public static synchronized MessengerIpcClient getInstance(Context context) {
    // Only the first caller's context is used; later calls return the same instance whatever
    // context they pass.
    if (instance == null) {
      instance = new MessengerIpcClient(context, zza.zza().zza(1, new NamedThreadFactory("MessengerIpcClient"), zzf.zza));
    }
    return instance;
  }

  public static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
    return client.executor;
  }

  // Get a new incrementing message id.
  public final synchronized int nextMessageId() {
    // This is a post-increment starting from 1, so the first call returns 1 and the second returns
    // 2.
    return nextMessageId++;
  }

  // Send a request.
  public final synchronized <T> Task<T> sendRequest(Request<T> request) {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      String valueOf = String.valueOf(request);
      Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 9).append("Queueing ").append(valueOf).toString());
    }
    // When add returns false, a new queue replaces the current one and takes this request, and
    // later requests go to that new queue.
    if (!this.requestQueue.add(request)) {
      RequestQueue requestQueue = new RequestQueue(this, null);
      this.requestQueue = requestQueue;
      requestQueue.add(request);
    }
    return request.completionSource.getTask();
  }

  // Send a request, and return a task for the response.
  public final Task<Bundle> sendBundle(int messageCode, Bundle bundle) {
    return sendRequest(new BundleRequest(nextMessageId(), messageCode, bundle));
  }
}
