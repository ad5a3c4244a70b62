/*
 * Request of type BILLING_SUPPORTED. When executed against the billing service, it calls one of
 * two service methods depending on whether extras were given. It reports success with a
 * placeholder object unless handleError treats the response code as an error.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Request asking whether billing is supported, optionally with extra parameters.
 */
public final class ProductBillingRequest extends BillingRequest<Object> {

    public final String sku;
    public final Bundle extras;

    public ProductBillingRequest(final String sku, int apiVersion, final Bundle extras) {
        super(RequestType.BILLING_SUPPORTED, apiVersion);
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public String getRequestKey() {
        // No key is produced when extras are present. Otherwise version 3 uses the bare sku and
        // any other version appends the version, so sku "pro" with version 5 gives "pro_5".
        if (extras != null) return null;

        if (apiVersion == 3) return sku;
        else return sku + "_" + apiVersion;
    }

    @Override
    public void execute(IInAppBillingService service, final String packageName) throws RemoteException {
        final int response;
        if (extras != null) response = service.m(apiVersion, packageName, sku, extras);
        else response = service.B(apiVersion, packageName, sku);
        if (!handleError(response)) onSuccess(new Object());

    }
}
