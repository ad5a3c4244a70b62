/*
 * Decides whether work that requires a not-roaming network may run, judging the NetworkState
 * supplied by the network manager obtained through ServiceLocator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NotRoamingConstraintController extends ConstraintController<NetworkState> {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NotRoamingConstraintController(Context context){
		super(ServiceLocator.getInstance(context).getNetworkManager());
	}

	@Override
	public boolean isRequirementMet(WorkSpec workSpecs){
		// Only work specs whose required network type is NOT_ROAMING are tracked by this
		// controller.
		return workSpecs.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
	}

	@Override
	public boolean isConstraintViolated(NetworkState t){
		// From API 24 the constraint is violated unless the network is connected and not roaming;
		// earlier versions treat only a missing connection as a violation.
		boolean bl = Build.VERSION.SDK_INT >= 24;
		boolean bl2 = true;
		if (bl) {
			if (t.isConnected() && t.isNotRoaming()) {
				bl2 = false;
			}
			return bl2;
		}
		WorkLogger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
		return !t.isConnected();
	}
}
