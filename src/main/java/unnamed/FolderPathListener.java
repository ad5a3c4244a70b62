/*
 * Adapts a Kotlin function to the directory chooser's path callback: each selected path is
 * forwarded to the wrapped function, and its return value is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderPathListener implements FileChooser.ChooserListener {
    public final Function1 function;

    public FolderPathListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onPathSelected(String path) {
        Function1 callback = function;
        // A null path throws here, before the callback is invoked.
        Intrinsics.checkNotNullExpressionValue(path, "path");
        callback.invoke(path);
    }
}
