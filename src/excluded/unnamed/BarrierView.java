/*
 * Configures a barrier helper view: init builds a BarrierLayoutParams with defaults, overrides
 * them from XML attributes, then installs it as the helper widget. The stored type can be relative
 * (5 or 6), and applyDirection turns it into an absolute direction and writes it into the widget.
 * The margin and gone-widget getters and setters all read and write that one layoutParams object,
 * so they need init to have run first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class BarrierView extends LayoutHelperView {
    public BarrierLayoutParams layoutParams;
    public int resolvedType;
    public int type;

    public BarrierView(Context context) {
        super(context);
    }

    public boolean getAllowsGoneWidget() {
        return this.layoutParams.allowsGoneWidgets;
    }

    public int getMargin() {
        return this.layoutParams.margin;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Starts from fresh defaults on each call. The barrierDirection attribute only sets type
     * through setType, so direction stays 0 until applyDirection runs. The typed array is recycled
     * after the loop, and helperWidget is assigned only after every attribute has been read, just
     * before refreshHelperWidget is called.
     */
    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        BarrierLayoutParams barrierLayoutParams = new BarrierLayoutParams();
        barrierLayoutParams.direction = 0;
        barrierLayoutParams.allowsGoneWidgets = true;
        barrierLayoutParams.margin = 0;
        barrierLayoutParams.hasMargin = false;
        this.layoutParams = barrierLayoutParams;
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, ConstraintStyleable.ConstraintLayout_Layout);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                if (index == ConstraintStyleable.ConstraintLayout_Layout_barrierDirection) {
                    setType(typedArray.getInt(index, 0));
                } else if (index == ConstraintStyleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
                    this.layoutParams.allowsGoneWidgets = typedArray.getBoolean(index, true);
                } else if (index == ConstraintStyleable.ConstraintLayout_Layout_barrierMargin) {
                    this.layoutParams.margin = typedArray.getDimensionPixelSize(index, 0);
                }
            }
            typedArray.recycle();
        }
        this.helperWidget = this.layoutParams;
        refreshHelperWidget();
    }

    // Resolves the relative types 5 and 6 to 0 or 1, swapped when reversed
    @Override
    public final void applyDirection(LayoutWidget layoutWidget, boolean reversed) {
        int i = this.type;
        this.resolvedType = i;
        if (reversed) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        // resolvedType is updated for any widget, but only a BarrierLayoutParams receives it as
        // its direction; type values other than 5 and 6 pass through unchanged.
        if (layoutWidget instanceof BarrierLayoutParams) {
            ((BarrierLayoutParams) layoutWidget).direction = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidgets) {
        this.layoutParams.allowsGoneWidgets = allowsGoneWidgets;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 8 dp at density 2.75 gives 22.0 + 0.5
     * = 22.5, which is truncated to 22.
     */
    public void setDpMargin(int i) {
        this.layoutParams.margin = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        this.layoutParams.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
