package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Plain holder of a color state list, a blend mode and two flags.
 */
public final class oz0 {
    public ColorStateList a;
    public PorterDuff.Mode b;
    public boolean c;
    public boolean d;
}
