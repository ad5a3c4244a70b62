/*
 * One-argument function that writes its boolean into the given Bundle under pro_version_extra and
 * returns Unit. ImportFromFileDialogFragment's Companion.show fills the dialog's arguments with
 * it, and the lazy proVersion reads the same key back.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProVersionArgs extends Lambda implements Function1 {
    public final boolean pro;

    public ProVersionArgs(boolean z) {
        super(1);
        this.pro = z;
    }

    public final void putProVersion(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        bundle.putBoolean("pro_version_extra", this.pro);
    }

    @Override
    public Object invoke(Object obj) {
        putProVersion((Bundle) obj);
        return Unit.INSTANCE;
    }
}
