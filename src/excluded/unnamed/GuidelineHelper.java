/*
 * A guideline widget for a constraint solver that owns a single anchor, chosen by orientation. The
 * anchor is placed at guideBegin from the parent's first edge, at guideEnd before its second edge,
 * or by guidePercent; -1 marks each setting as unset, and they are checked in that order of
 * precedence. b turns these settings into solver equations, and Q copies the solved anchor value
 * back into the widget's fields. setAnchorOffset lets an already resolved value bypass that
 * derivation once, using the dirty flag. Every entry of R and Q holds the one anchor.
 */
package unnamed;

public final class GuidelineHelper extends jf {
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public WidgetAnchor anchor = this.J;
    public int orientation = 0;
    /**
     * setAnchorOffset sets this flag and b clears it once the value is fixed; both A and B report
     * it.
     */
    public boolean dirty = false;

    @Override // unnamed.jf
    public final boolean A() {
        return this.dirty;
    }

    @Override // unnamed.jf
    public final boolean c() {
        return true;
    }

    @Override // unnamed.jf
    public final boolean B() {
        return this.dirty;
    }

    public GuidelineHelper() {
        // Every anchor slot is replaced by the one guideline anchor, so any slot lookup on this
        // widget yields it.
        this.R.clear();
        this.R.add(this.anchor);
        for (int i = 0; i < this.Q.length; i++) {
            this.Q[i] = this.anchor;
        }
    }

    @Override // unnamed.jf
    public final void Q(LinearSolver system, boolean zValue) {
        // Without T, the solved value is not copied back.
        if (this.T == null) {
            return;
        }
        system.getClass();
        int x = LinearSolver.anchorValue(this.anchor);
        // For orientation 1 the solved value goes to Y and L receives T.k(); otherwise it goes to
        // Z and O receives T.q(), and in both cases the other pair is zeroed.
        if (this.orientation == 1) {
            this.Y = x;
            this.Z = 0;
            L(this.T.k());
            O(0);
            return;
        }
        this.Y = 0;
        this.Z = x;
        O(this.T.q());
        L(0);
    }

    @Override // unnamed.jf
    public final WidgetAnchor i(int type) {
        // Ordinals 1 and 3 return the anchor only for orientation 1, ordinals 2 and 4 only for
        // orientation 0, and every other case returns null.
        int typeQ = CommonUtils.ordinalOf(type);
        switch (typeQ) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Marks the guideline dirty so that the next b call fixes this value in the solver instead of
     * deriving one from begin, end or percent.
     */
    public final void setAnchorOffset(int value) {
        this.anchor.setResolvedValue(value);
        this.dirty = true;
    }

    /**
     * Switches the anchor between I (orientation 1) and J (any other value) and repoints R and
     * every Q slot to it; passing the current orientation does nothing.
     */
    public final void setGuideOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.R.clear();
            if (this.orientation == 1) {
                this.anchor = this.I;
            } else {
                this.anchor = this.J;
            }
            this.R.add(this.anchor);
            for (int i = 0; i < this.Q.length; i++) {
                this.Q[i] = this.anchor;
            }
        }
    }

    @Override // unnamed.jf
    public final void b(LinearSolver system, boolean z) {
        // If there is no parent container, no constraints are added.
        jf p = (WidgetContainer) this.T;
        if (p == null) {
            return;
        }
        // The parent edges default to i(2) and i(4), and orientation 0 switches them to i(3) and
        // i(5) and reads p0[1] instead of p0[0]. Bounds keeping the anchor between the two edges
        // are added only when that p0 entry equals 2.
        WidgetAnchor left = p.i(2);
        WidgetAnchor right = p.i(4);
        boolean ltrDirection = this.T != null && this.T.p0[0] == 2;
        if (this.orientation == 0) {
            WidgetAnchor top = p.i(3);
            WidgetAnchor bottom = p.i(5);
            left = top;
            right = bottom;
            ltrDirection = this.T != null && this.T.p0[1] == 2;
        }
        // A pending resolved value takes priority: the anchor variable is fixed to it, bounds are
        // added as in the cases below, and dirty is reset so this shortcut runs only once.
        if (this.dirty && this.anchor.resolved) {
            SolverVar solverVariableLeft = system.variableFor(this.anchor);
            system.fixVariable(solverVariableLeft, this.anchor.getResolvedValue());
            if (this.guideBegin != -1) {
                if (ltrDirection) {
                    system.addGreaterThan(system.variableFor(right), solverVariableLeft, 0, 5);
                }
            } else if (this.guideEnd != -1 && ltrDirection) {
                SolverVar solverVariableRight = system.variableFor(right);
                system.addGreaterThan(solverVariableLeft, system.variableFor(left), 0, 5);
                system.addGreaterThan(solverVariableRight, solverVariableLeft, 0, 5);
            }
            this.dirty = false;
            return;
        }
        if (this.guideBegin != -1) {
            SolverVar solverVariableLeft = system.variableFor(this.anchor);
            // Begin case: anchor equals first edge plus guideBegin, so guideBegin 40 with the
            // first edge at 0 puts the anchor at 40.
            system.addEquality(solverVariableLeft, system.variableFor(left), this.guideBegin, 8);
            if (ltrDirection) {
                system.addGreaterThan(system.variableFor(right), solverVariableLeft, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVar solverVariableRight = system.variableFor(this.anchor);
            SolverVar solverVariableLeft2 = system.variableFor(right);
            // End case: anchor equals second edge minus guideEnd, so guideEnd 40 with the second
            // edge at 300 gives 260.
            system.addEquality(solverVariableRight, solverVariableLeft2, -this.guideEnd, 8);
            if (ltrDirection) {
                system.addGreaterThan(solverVariableRight, system.variableFor(left), 0, 5);
                system.addGreaterThan(solverVariableLeft2, solverVariableRight, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVar solverVariableLeft3 = system.variableFor(this.anchor);
            SolverVar solverVariableRight2 = system.variableFor(right);
            float percent = this.guidePercent;
            // Percent case: the row weights the anchor by -1 and the second edge by percent, for
            // example 0.25; the first edge does not appear in it.
            SolverRow row = system.createRow();
            row.variables.put(solverVariableLeft3, -1.0f);
            row.variables.put(solverVariableRight2, percent);
            system.addRow(row);
        }
    }
}
