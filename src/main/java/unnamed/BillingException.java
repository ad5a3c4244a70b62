/*
 * Checked exception for a failed billing request that keeps the numeric response code and puts its
 * readable form from ResponseCodes into the message.
 */
package unnamed;

import org.solovyev.android.checkout.ResponseCodes;

public final class BillingException extends Exception {
   public final int errorCode;

   public int getErrorCode() {
      return this.errorCode;
   }

   public BillingException(int errorCode) {
      super("An error occurred while performing billing request: " + ResponseCodes.toString(errorCode));
      this.errorCode = errorCode;
   }
}
