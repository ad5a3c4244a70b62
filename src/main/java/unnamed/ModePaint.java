/*
 * A Paint whose constructors can also set a Porter-Duff transfer mode as its Xfermode, and which
 * drops any text locale change.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class ModePaint extends Paint {

    public ModePaint() { }

     public ModePaint(int flags) {
        super(flags);
    }

    /**
     * The flags go to Paint first, then the mode is wrapped in a PorterDuffXfermode.
     */
    public ModePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
     }

     public ModePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
     }


	@Override
	public void setTextLocales(LocaleList locales) {
		// Text locales are deliberately ignored.
	}
}
