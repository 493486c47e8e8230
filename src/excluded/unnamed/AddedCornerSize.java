/*
 * Gives another corner size shifted by a fixed amount, never below zero. The constructor flattens
 * nested instances by summing their addends, so equals and hashCode see one wrapped size and one
 * total.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link CornerSize} implementation that wraps another and adds a given value to the size.
 */
public final class AddedCornerSize implements CornerSize {
    public final CornerSize wrappedSize;
    public final float addend;

    public AddedCornerSize(float addend, CornerSize wrappedSize) {
        // Example: an addend of 2 around an AddedCornerSize of 3 over size S becomes addend 5 over
        // S directly.
        while (wrappedSize instanceof AddedCornerSize) {
            addend += ((AddedCornerSize) wrappedSize).addend;
            wrappedSize = ((AddedCornerSize) wrappedSize).wrappedSize;
        }
        this.wrappedSize = wrappedSize;
        this.addend = addend;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Clamped at zero: a wrapped size of 4 with an addend of -6 gives 0, not -2.
        return Math.max(0, wrappedSize.getCornerSize(bounds) + addend);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddedCornerSize)) {
            return false;
        }

        AddedCornerSize that = (AddedCornerSize) o;
        return wrappedSize.equals(that.wrappedSize) && addend == that.addend;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{wrappedSize, addend});
    }
}
