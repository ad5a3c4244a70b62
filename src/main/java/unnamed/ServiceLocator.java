/*
 * Process-wide holder that creates four managers from the application context on the first
 * getInstance call and returns that same instance afterwards.
 */
package unnamed;

import android.content.Context;

public class ServiceLocator {
    public RequestManager requestManager;
    public FileManager fileManager;
    public NetworkManager networkManager;
    public StorageManager storageManager;

    public static ServiceLocator instance;

    public ServiceLocator(Context context) {
        // The managers receive the application context rather than the caller's, which may be an
        // Activity.
        Context appContext = context.getApplicationContext();
        this.requestManager = new RequestManager(appContext);
        this.fileManager = new FileManager(appContext);
        this.networkManager = new NetworkManager(appContext);
        this.storageManager = new StorageManager(appContext);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context);
        }
        return instance;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }
}
