/*
 * Sorts a container's children into dependency groups and measures the children whose sizes can be
 * settled directly. rebuildWidgetGroups refills sortedNodes with currentLayout's d and e, each
 * child's d and e or OrientationDependency objects, a DimensionChainRule per GuidelineHelper and a
 * BarrierRun per BarrierHelper. It then calls collectGroupRoots on layoutRoot's d and e, which
 * seeds the recursive addToGroup to fill chainRoots. computeGroupOffset reads chainRoots to find
 * the largest size among one orientation's groups. applyWidgetSizing and applyDependentSizes both
 * go through measure, which fills the shared measureState, calls measurer.b and copies the result
 * into the widget.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** Groups widget runs into dependency groups and measures the children of a container. */
public final class ConstraintGroupSolver {

    /** Container whose children are collected in the current pass. */
    public ConstraintContainer currentLayout;
    /** Collected runs (container runs plus any created guideline / chain / helper runs). */
    public ArrayList sortedNodes;
    /** Dependency groups collected from the root container's runs. */
    public ArrayList chainRoots;
    /** Container at the root of the dependency graph — its runs are never added to a group. */
    public ConstraintContainer layoutRoot;
    /** Cleared once rebuildWidgetGroups() has run. */
    public boolean changed;
    public boolean dirty;
    /** Scratch buffer for each measure() call. */
    public MeasureState measureState;
    /** Measures a single widget. */
    public af measurer;

    /**
     * Recurse through a node's dependents and targets and fill {@code groups}. Runs of the
     * root container are never added to a group.
     */
    public void addToGroup(
        tj relation,
        int orientation,
        ArrayList groups,
        ChainGroup group
    ) {
        // A node joins a group only when relation.d has no group yet (its c is null) and is
        // neither of layoutRoot's d or e; this c check is also what ends the recursion when the
        // links form a cycle.
        if (
            relation.d.c == null &&
            relation.d != layoutRoot.d &&
            relation.d != layoutRoot.e
        ) {
            // The first unassigned node reached with no group passed in opens a new ChainGroup,
            // becomes its root and is appended to groups; every node reached from it during this
            // recursion joins that same group.
            if (group == null) {
                group = new ChainGroup();
                group.root = null;
                group.nodes = new ArrayList();
                group.root = relation.d;
                groups.add(group);
            }
            // c is set before recursing, so a node reached again through any path fails the c ==
            // null test and is not added twice.
            relation.d.c = group;
            group.nodes.add(relation.d);
            // The walk visits the k lists of h and i, adding only tj entries, then the l lists of
            // h and i, whose entries are cast to tj with no type check.
            tj start = relation.d.h;
            for (Object item : start.k) {
                Dependent dependent = (Dependent) item;
                if (dependent instanceof tj) {
                    addToGroup((tj) dependent, orientation, groups, group);
                }
            }
            tj dimensionDependency = relation.d.i;
            for (Object item : dimensionDependency.k) {
                Dependent dependent = (Dependent) item;
                if (dependent instanceof tj) {
                    addToGroup((tj) dependent, orientation, groups, group);
                }
            }
            // Only in orientation 1 does a VerticalRun also contribute its group node's k list,
            // and below its l list, as neighbours.
            if (orientation == 1 && (relation.d instanceof VerticalRun)) {
                for (Object item : ((VerticalRun) relation.d).group.k) {
                    Dependent dependent = (Dependent) item;
                    if (dependent instanceof tj) {
                        addToGroup((tj) dependent, orientation, groups, group);
                    }
                }
            }
            // A non-tj entry in any of these l lists throws ClassCastException at the cast.
            for (Object item : start.l) {
                tj target = (tj) item;
                addToGroup(target, orientation, groups, group);
            }
            for (Object item : dimensionDependency.l) {
                tj source = (tj) item;
                addToGroup(source, orientation, groups, group);
            }
            if (orientation == 1 && (relation.d instanceof VerticalRun)) {
                for (Object item : ((VerticalRun) relation.d).group.l) {
                    tj widgetRun = (tj) item;
                    addToGroup(widgetRun, orientation, groups, group);
                }
            }
        }
    }

    /** Measure every child whose dimensions can be resolved directly. */
    public void applyWidgetSizing(ConstraintContainer layout) {
        // Each visible child goes through three steps: r and s are adjusted from w, z and W;
        // behaviours and defaults are written into d and e; then one measure path is picked from
        // the pair of behaviour codes.
        for (Object item1 : layout.children) {
            jf widget = (jf) item1;
            // These are local copies of p0[0] and p0[1]: the fallbacks to 2 or 1 below change what
            // this pass uses and what is written into d and e, but never p0 itself.
            int horizontalBehavior = widget.p0[0];
            int verticalBehavior = widget.p0[1];
            // A child whose g0 is 8 is only flagged a, with no measure call.
            if (widget.g0 == 8) {
                widget.a = true;
            } else {
                // With w below 1 and horizontal behaviour 3, r becomes 2, the default that later
                // scales by w; the next check does the same for z and s.
                if (
                    widget.w < 1.0f &&
                    horizontalBehavior == 3
                ) {
                    widget.r = 2;
                }
                if (
                    widget.z < 1.0f &&
                    verticalBehavior == 3
                ) {
                    widget.s = 2;
                }
                // A positive W moves r (or s) to 3 on the side whose behaviour is 3 when the other
                // side is 1 or 2; when both sides are 3, only a default still at 0 changes, so a 2
                // set just above is kept.
                if (widget.W > 0.0f) {
                    if (
                        horizontalBehavior == 3 &&
                        (verticalBehavior == 2 || verticalBehavior == 1)
                    ) {
                        widget.r = 3;
                    } else if (
                        verticalBehavior == 3 &&
                        (horizontalBehavior == 2 || horizontalBehavior == 1)
                    ) {
                        widget.s = 3;
                    } else if (
                        horizontalBehavior == 3 &&
                        verticalBehavior == 3
                    ) {
                        if (widget.r == 0) {
                            widget.r = 3;
                        }
                        if (widget.s == 0) {
                            widget.s = 3;
                        }
                    }
                }
                ve leftAnchor = widget.I;
                ve rightAnchor = widget.K;
                // Behaviour 3 with default 1 needs an f on both anchors; if either is null the
                // side falls back to behaviour 2.
                if (
                    horizontalBehavior == 3 &&
                    widget.r == 1 &&
                    (leftAnchor.f == null || rightAnchor.f == null)
                ) {
                    horizontalBehavior = 2;
                }
                ve topAnchor = widget.J;
                ve bottomAnchor = widget.L;
                if (
                    verticalBehavior == 3 &&
                    widget.s == 1 &&
                    (topAnchor.f == null || bottomAnchor.f == null)
                ) {
                    verticalBehavior = 2;
                }
                // The adjusted behaviour and default are written into the child's d and e before
                // any measuring, so later passes see the fallback values.
                widget.d.d = horizontalBehavior;
                widget.d.a = widget.r;
                widget.e.d = verticalBehavior;
                widget.e.a = widget.s;
                boolean handled = false;
                // Behaviours 1, 2 and 4 count as settled; only when both sides are settled is the
                // child measured in a single call and flagged a.
                boolean horizontalFixed = horizontalBehavior == 4 || horizontalBehavior == 1 || horizontalBehavior == 2;
                boolean verticalFixed = verticalBehavior == 4 || verticalBehavior == 1 || verticalBehavior == 2;
                if (horizontalFixed && verticalFixed) {
                    int widgetWidth = widget.q();
                    // Behaviour 4 becomes behaviour 1 with a size of the layout's q() minus both
                    // anchors' g; for example 400 with g values 16 and 24 gives 360.
                    if (horizontalBehavior == 4) {
                        int width = (layout.q() - leftAnchor.g) - rightAnchor.g;
                        horizontalBehavior = 1;
                        widgetWidth = width;
                    }
                    int widgetHeight = widget.k();
                    if (verticalBehavior == 4) {
                        widgetHeight = (layout.k() - topAnchor.g) - bottomAnchor.g;
                        verticalBehavior = 1;
                    }
                    measure(horizontalBehavior, widgetWidth, verticalBehavior, widgetHeight, widget);
                    // d on e of each of d and e receives q() and k() after measuring, and the
                    // child is then flagged a.
                    widget.d.e.d(widget.q());
                    widget.e.e.d(widget.k());
                    widget.a = true;
                } else {
                    int[] parentBehaviours = layout.p0;
                    if (
                        horizontalBehavior == 3 &&
                        (verticalBehavior == 2 || verticalBehavior == 1)
                    ) {
                        // Default 3: when vertical is 2 the child is first measured with (2, 0, 2,
                        // 0) to get k(); when vertical is 1 the current k() is used. It is then
                        // remeasured at behaviour 1 with width k() times W rounded; for example
                        // k() 100 and W 1.5 give (int) 150.5 = 150.
                        if (widget.r == 3) {
                            if (verticalBehavior == 2) {
                                measure(2, 0, 2, 0, widget);
                            }
                            int measuredHeight = widget.k();
                            measure(
                                1,
                                (int) ((measuredHeight * widget.W) + 0.5f),
                                1,
                                measuredHeight,
                                widget
                            );
                            widget.d.e.d(widget.q());
                            widget.e.e.d(widget.k());
                            widget.a = true;
                            handled = true;
                        } else if (widget.r == 1) {
                            measure(2, 0, verticalBehavior, 0, widget);
                            widget.d.e.m = widget.q();
                            handled = true;
                        } else if (widget.r == 2) {
                            if (
                                parentBehaviours[0] == 1 ||
                                parentBehaviours[0] == 4
                            ) {
                                measure(
                                    1,
                                    (int) ((widget.w * layout.q()) + 0.5f),
                                    verticalBehavior,
                                    widget.k(),
                                    widget
                                );
                                widget.d.e.d(widget.q());
                                widget.e.e.d(widget.k());
                                widget.a = true;
                                handled = true;
                            }
                        } else if (
                            widget.Q[0].f == null ||
                            widget.Q[1].f == null
                        ) {
                            measure(2, 0, verticalBehavior, 0, widget);
                            widget.d.e.d(widget.q());
                            widget.e.e.d(widget.k());
                            widget.a = true;
                            handled = true;
                        }
                    }
                    // Mirror of the horizontal case, for vertical behaviour 3 with the horizontal
                    // side at 1 or 2; it is reached only when the horizontal case did not set
                    // handled.
                    if (
                        !handled &&
                        verticalBehavior == 3 &&
                        (horizontalBehavior == 2 ||
                            horizontalBehavior == 1)
                    ) {
                        if (widget.s == 3) {
                            if (horizontalBehavior == 2) {
                                measure(2, 0, 2, 0, widget);
                            }
                            int measuredWidth = widget.q();
                            // For default 3 the height is the measured width times W, or times 1/W
                            // when X is -1; for example width 200, W 2 and X -1 give (int)(200 *
                            // 0.5 + 0.5) = 100.
                            float ratio = widget.W;
                            if (widget.X == -1) {
                                ratio = 1.0f / ratio;
                            }
                            measure(
                                1,
                                measuredWidth,
                                1,
                                (int) ((measuredWidth * ratio) + 0.5f),
                                widget
                            );
                            widget.d.e.d(widget.q());
                            widget.e.e.d(widget.k());
                            widget.a = true;
                            handled = true;
                        } else if (widget.s == 1) {
                            measure(
                                horizontalBehavior,
                                0,
                                2,
                                0,
                                widget
                            );
                            widget.e.e.m = widget.k();
                            handled = true;
                        } else if (widget.s == 2) {
                            // Default 2 needs the parent's vertical behaviour to be 1 or 4; for
                            // example z 0.5 with a layout k() of 300 gives a height of 150.
                            if (
                                parentBehaviours[1] == 1 ||
                                parentBehaviours[1] == 4
                            ) {
                                measure(
                                    horizontalBehavior,
                                    widget.q(),
                                    1,
                                    (int) ((widget.z * layout.k()) +
                                        0.5f),
                                    widget
                                );
                                widget.d.e.d(widget.q());
                                widget.e.e.d(widget.k());
                                widget.a = true;
                                handled = true;
                            }
                        } else if (
                            widget.Q[2].f == null ||
                            widget.Q[3].f == null
                        ) {
                            measure(2, 0, verticalBehavior, 0, widget);
                            widget.d.e.d(widget.q());
                            widget.e.e.d(widget.k());
                            widget.a = true;
                            handled = true;
                        }
                    }
                    // Both sides are 3: a default of 1 on either side measures with (2, 0, 2, 0)
                    // and stores both m values without flagging a.
                    if (
                        !handled &&
                        horizontalBehavior == 3 &&
                        verticalBehavior == 3
                    ) {
                        if (widget.r == 1 || widget.s == 1) {
                            measure(2, 0, 2, 0, widget);
                            widget.d.e.m = widget.q();
                            widget.e.e.m = widget.k();
                            handled = true;
                        } else if (
                            widget.s == 2 &&
                            widget.r == 2 &&
                            parentBehaviours[0] == 1 &&
                            parentBehaviours[1] == 1
                        ) {
                            measure(
                                1,
                                (int) ((widget.w * layout.q()) + 0.5f),
                                1,
                                (int) ((widget.z * layout.k()) + 0.5f),
                                widget
                            );
                            widget.d.e.d(widget.q());
                            widget.e.e.d(widget.k());
                            widget.a = true;
                        }
                    }
                }
            }
        }
    }

    /** Rebuild the run list and collect the dependency groups of the root container. */
    public void rebuildWidgetGroups() {
        // sortedNodes is refilled from scratch on each call, starting with the container's d and e
        // after f() has been called on each.
        sortedNodes.clear();
        final ConstraintContainer root = currentLayout;
        root.d.f();
        root.e.f();
        sortedNodes.add(root.d);
        sortedNodes.add(root.e);
        HashSet chainRuns = null;
        for (Object item : root.children) {
            jf widget = (jf) item;
            // A GuidelineHelper contributes one DimensionChainRule carrying its orientation
            // instead of its own d and e, though f() is still called on both.
            if (widget instanceof GuidelineHelper) {
                DimensionChainRule onGuideline = new DimensionChainRule(widget);
                widget.d.f();
                widget.e.f();
                onGuideline.f = ((GuidelineHelper) widget).orientation;
                sortedNodes.add(onGuideline);
            } else {
                // When x() is true the horizontal slot is an OrientationDependency of orientation
                // 0, created on first use and kept in b for later calls; otherwise d is added
                // directly. y(), c and orientation 1 follow the same rule vertically.
                if (widget.x()) {
                    if (widget.b == null) {
                        widget.b = new OrientationDependency(widget, 0);
                    }
                    // chainRuns is created only when first needed, so it stays null when no child
                    // has x() or y() true.
                    if (chainRuns == null) {
                        chainRuns = new HashSet();
                    }
                    chainRuns.add(widget.b);
                } else {
                    sortedNodes.add(widget.d);
                }
                if (widget.y()) {
                    if (widget.c == null) {
                        widget.c = new OrientationDependency(widget, 1);
                    }
                    if (chainRuns == null) {
                        chainRuns = new HashSet();
                    }
                    chainRuns.add(widget.c);
                } else {
                    sortedNodes.add(widget.e);
                }
                if (widget instanceof BarrierHelper) {
                    sortedNodes.add(new BarrierRun(widget));
                }
            }
        }
        // The chain dependencies are appended after every per-child node, in HashSet iteration
        // order rather than child order.
        if (chainRuns != null) {
            sortedNodes.addAll(chainRuns);
        }
        // f() runs on every collected node in one pass before d() runs in a second, so no d() call
        // meets a node whose f() has not yet run.
        for (Object item : sortedNodes) {
            ((v61) item).f();
        }
        for (Object item : sortedNodes) {
            v61 sortedNode = (v61) item;
            // d() is skipped for nodes whose b is the container itself.
            if (
                sortedNode.b != root
            ) {
                sortedNode.d();
            }
        }
        // The groups are rebuilt from layoutRoot's d with orientation 0 and e with orientation 1,
        // not from currentLayout.
        chainRoots.clear();
        collectGroupRoots(layoutRoot.d, 0, chainRoots);
        collectGroupRoots(layoutRoot.e, 1, chainRoots);
        changed = false;
    }

    /** Compute the largest size required by the groups of one orientation. */
    public int computeGroupOffset(ConstraintContainer layout, int orientation) {
        // max starts at 0, so with no groups, or none that match the orientation, the result is 0.
        long max = 0;
        for (
            int index = 0;
            index < chainRoots.size();
            index++
        ) {
            v61 start =
                ((ChainGroup) chainRoots.get(index)).root;
            long groupSize;
            // A group counts as size 0 when its root is an OrientationDependency of the other
            // orientation, or any other node that is not a HorizontalRun for orientation 0 or not
            // a VerticalRun for orientation 1.
            if (
                (start instanceof OrientationDependency)
                    ? ((OrientationDependency) start).f != orientation
                    : orientation == 0
                        ? !(start instanceof HorizontalRun)
                        : !(start instanceof VerticalRun)
            ) {
                groupSize = 0;
            } else {
                // contains and contains2 test whether the root's h and i list the layout's own h
                // and i for this orientation in their l lists; the four combinations pick the size
                // formula.
                tj dimensionDependency =
                    (orientation == 0 ? layout.d : layout.e).h;
                tj dimensionDependency2 =
                    (orientation == 0 ? layout.d : layout.e).i;
                boolean contains =
                    start.h.l.contains(dimensionDependency);
                boolean contains2 =
                    start.i.l.contains(dimensionDependency2);
                long runLength = start.j();
                // Linked at both ends: the gaps come from measureFromStart and measureFromEnd, and
                // total is startGap / (1 - bias) + endGap / bias; for example gaps 30 and 30 with
                // bias 0.5 give a total of 120 and a startPart of 60.
                if (contains && contains2) {
                    long startOffset = ChainGroup.measureFromStart(start.h, 0);
                    long endOffset =
                        ChainGroup.measureFromEnd(start.i, 0);
                    long startGap = startOffset - runLength;
                    if (
                        startGap >= (-start.i.f)
                    ) {
                        startGap += start.i.f;
                    }
                    long endGap = -endOffset - runLength - start.h.f;
                    if (
                        endGap >= start.h.f
                    ) {
                        endGap -= start.h.f;
                    }
                    float bias = start.b.d0;
                    if (orientation == 1) {
                        bias = start.b.e0;
                    } else if (orientation != 0) {
                        bias = -1.0f;
                    }
                    float total = bias > 0.0f
                        ? (long) ((startGap / (1.0f - bias)) + (endGap / bias))
                        : 0L;
                    long startPart = (long) ((total * bias) + 0.5f);
                    long combined = startPart + runLength + (long) MathUtil.blend(1.0f, bias, total, 0.5f);
                    groupSize =
                        (start.h.f + combined) - start.i.f;
                } else if (contains) {
                    groupSize = Math.max(
                        ChainGroup.measureFromStart(start.h, start.h.f),
                        start.h.f + runLength
                    );
                } else if (contains2) {
                    groupSize = Math.max(
                        -ChainGroup.measureFromEnd(start.i, start.i.f),
                        (-start.i.f) + runLength
                    );
                } else {
                    // Linked at neither end: h.f plus j() minus i.f.
                    groupSize = (start.h.f + start.j()) - start.i.f;
                }
            }
            max = Math.max(max, groupSize);
        }
        // The maximum is kept as a long and narrowed to int only on return.
        return (int) max;
    }

    /** Collect the groups reachable from the start and end nodes of a run. */
    public void collectGroupRoots(
        v61 relation,
        int orientation,
        ArrayList groups
    ) {
        // The k lists of relation's h and i seed the groups. A tj entry is passed as it is, and a
        // v61 entry is passed through its h (start list) or its i (end list). With group null,
        // each unassigned entry opens its own group.
        tj startRun = relation.h;
        tj endRun = relation.i;
        for (Object o : startRun.k) {
            Dependent dependent = (Dependent) o;
            if (dependent instanceof tj) {
                addToGroup((tj) dependent, orientation, groups, null);
            } else if (dependent instanceof v61) {
                addToGroup(((v61) dependent).h, orientation, groups, null);
            }
        }
        for (Object o2 : endRun.k) {
            Dependent dependent2 = (Dependent) o2;
            if (dependent2 instanceof tj) {
                addToGroup((tj) dependent2, orientation, groups, null);
            } else if (dependent2 instanceof v61) {
                addToGroup(((v61) dependent2).i, orientation, groups, null);
            }
        }
        if (orientation == 1) {
            // For orientation 1, relation is cast to VerticalRun and its group's k list is walked
            // too, so a relation of any other type throws ClassCastException here.
            for (Object o3 : ((VerticalRun) relation).group.k) {
                Dependent dependent3 = (Dependent) o3;
                if (dependent3 instanceof tj) {
                    addToGroup((tj) dependent3, orientation, groups, null);
                }
            }
        }
    }

    /**
     * Run the measurer for one widget, then copy the result back into the widget.
     */
    public void measure(
        int horizontalBehavior,
        int horizontalLower,
        int verticalBehavior,
        int verticalLower,
        jf widget
    ) {
        // Every call reuses the same MeasureState, so each result is copied into the widget right
        // after measurer.b returns, before any other measure call can overwrite it.
        final MeasureState state = measureState;
        state.horizontalBehavior = horizontalBehavior;
        state.verticalBehavior = verticalBehavior;
        state.horizontalDimension = horizontalLower;
        state.verticalDimension = verticalLower;
        measurer.b(
            widget,
            state
        );
        // The widget is updated only after measurer.b returns; if b throws, the widget keeps its
        // previous values.
        widget.O(state.measuredWidth);
        widget.L(state.measuredHeight);
        widget.E = state.measuredHasBaseline;
        widget.I(state.measuredBaseline);
    }

    /** Measure the children that are not measured yet but have a resolved dimension. */
    public void applyDependentSizes() {
        // Walks layoutRoot's children, not currentLayout's, and only those that are still without
        // an a flag.
        for (Object item : layoutRoot.children) {
            jf widget = (jf) item;
            if (
                !widget.a
            ) {
                int[] dimensionBehaviours = widget.p0;
                int horizontalBehavior = dimensionBehaviours[0];
                int verticalBehavior = dimensionBehaviours[1];
                int horizontalDefault = widget.r;
                int verticalDefault = widget.s;
                // horizontal is 1 for behaviour 2, or for behaviour 3 with default r of 1, and 0
                // otherwise; vertical follows the same rule with s.
                int horizontal =
                    (horizontalBehavior == 2) ||
                        (horizontalBehavior == 3 && horizontalDefault == 1)
                        ? 1
                        : 0;
                int vertical =
                    (verticalBehavior == 2) ||
                        (verticalBehavior == 3 && verticalDefault == 1)
                        ? 1
                        : 0;
                tj dimensionDependency = widget.d.e;
                boolean dimensionDependency2 = dimensionDependency.j;
                tj dimensionDependency3 = widget.e.e;
                // When both j flags are set, the child is measured at behaviour 1 with both g
                // values and flagged a.
                if (
                    dimensionDependency2 &&
                    dimensionDependency3.j
                ) {
                    measure(
                        1,
                        dimensionDependency.g,
                        1,
                        dimensionDependency3.g,
                        widget
                    );
                    widget.a = true;
                } else if (
                    dimensionDependency2 &&
                    vertical != 0
                ) {
                    measure(
                        1,
                        dimensionDependency.g,
                        2,
                        dimensionDependency3.g,
                        widget
                    );
                    if (verticalBehavior == 3) {
                        widget.e.e.m = widget.k();
                    } else {
                        widget.e.e.d(widget.k());
                        widget.a = true;
                    }
                } else if (
                    dimensionDependency3.j &&
                    horizontal != 0
                ) {
                    measure(
                        2,
                        dimensionDependency.g,
                        1,
                        dimensionDependency3.g,
                        widget
                    );
                    if (horizontalBehavior == 3) {
                        widget.d.e.m = widget.q();
                    } else {
                        widget.d.e.d(widget.q());
                        widget.a = true;
                    }
                }
                // Because only unflagged children enter this loop, a is true here only if it was
                // set just above; only then is e.l resolved with a0, and a null e.l is skipped.
                if (
                    widget.a
                ) {
                    CompletableTask completableTask =
                        widget.e.l;
                    if (completableTask != null) {
                        completableTask.resolve(widget.a0);
                    }
                }
            }
        }
    }
}
