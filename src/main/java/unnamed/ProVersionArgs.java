package unnamed;

import android.os.Bundle;

/**
 * Writes the pro flag into a Bundle. The key must match the one ImportFromFileDialogFragment
 * reads.
 */
public final class ProVersionArgs extends Lambda implements Function1 {
    public final boolean pro;

    public ProVersionArgs(boolean z) {
        super(1);
        this.pro = z;
    }

    public final void putProVersion(Bundle bundle) {
        Intrinsics.e(bundle, "$receiver");
        bundle.putBoolean("pro_version_extra", this.pro);
    }

    @Override
    public Object invoke(Object obj) {
        putProVersion((Bundle) obj);
        return Unit.INSTANCE;
    }
}
