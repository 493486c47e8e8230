/*
 * Places a guideline widget through one anchor, start, in the anchor graph. apply links start to
 * the parent's start or end anchor on the axis chosen by orientation, with a fixed offset or a
 * percentage. register resolves start from percent times the first dependency's value, resolve
 * updates start, and applyPosition copies start's value into the widget's position.
 */
package unnamed;

public final class DimensionChainRule extends ChainRuleBase {
  public DimensionChainRule(LayoutWidget widget) {
    super(widget);
  }

  @Override
  public void apply() {
    LayoutWidget widget = this.widget;
    GuidelineHelper guideline = (GuidelineHelper) widget;
    int guideBegin = guideline.guideBegin;
    int guideEnd = guideline.guideEnd;
    int orientation = guideline.orientation;
    // Orientation 1 uses the horizontal anchors and any other value the vertical ones; a value of
    // -1 marks guideBegin or guideEnd as unset.
    if (orientation == 1) {
      if (guideBegin != -1) {
        start.dependencies.add(widget.parent.horizontalAnchors.start);
        this.widget.parent.horizontalAnchors.start.dependents.add(start);
        start.offset = guideBegin;
      } else if (guideEnd != -1) {
        start.dependencies.add(widget.parent.horizontalAnchors.end);
        this.widget.parent.horizontalAnchors.end.dependents.add(start);
        // Distance from the parent's end is stored as a negative offset, e.g. guideEnd 40 gives
        // offset -40.
        start.offset = -guideEnd;
      } else {
        // Percentage position, computed in register() from the parent's end
        start.fixed = true;
        start.dependencies.add(widget.parent.horizontalAnchors.end);
        this.widget.parent.horizontalAnchors.end.dependents.add(start);
      }
      connectTo(this.widget.horizontalAnchors.start);
      connectTo(this.widget.horizontalAnchors.end);
      return;
    }
    if (guideBegin != -1) {
      start.dependencies.add(widget.parent.verticalAnchors.start);
      this.widget.parent.verticalAnchors.start.dependents.add(start);
      start.offset = guideBegin;
    } else if (guideEnd != -1) {
      start.dependencies.add(widget.parent.verticalAnchors.end);
      this.widget.parent.verticalAnchors.end.dependents.add(start);
      start.offset = -guideEnd;
    } else {
      // Percentage position, computed in register() from the parent's end
      start.fixed = true;
      start.dependencies.add(widget.parent.verticalAnchors.end);
      this.widget.parent.verticalAnchors.end.dependents.add(start);
    }
    connectTo(this.widget.verticalAnchors.start);
    connectTo(this.widget.verticalAnchors.end);
  }

  public final void connectTo(WidgetAnchor other) {
    start.dependents.add(other);
    other.dependencies.add(start);
  }

  @Override
  public void applyPosition() {
    LayoutWidget widget = this.widget;
    int orientation = ((GuidelineHelper) widget).orientation;
    if (orientation == 1) {
      widget.horizontalPosition = start.value;
      return;
    }
    widget.verticalPosition = start.value;
  }

  @Override
  public void register(Registrar registrar) {
    if (!start.resolved || start.stale) {
      return;
    }
    // Assumes the first dependency is the parent anchor, which is the only dependency apply adds
    // to start.
    WidgetAnchor parentAnchor = (WidgetAnchor) start.dependencies.get(0);
    GuidelineHelper guideline = (GuidelineHelper) this.widget;
    // Adding 0.5 before the int cast rounds to nearest, e.g. parent value 333 and percent 0.5 give
    // 166.5 + 0.5 = 167.
    float percent = guideline.guidePercent;
    // Scale parent's value by percent
    start.resolve((int) ((parentAnchor.value * percent) + 0.5F));
  }

  @Override
  public void resolve() {
    start.update();
  }

  @Override
  public boolean isSupported() {
    return false;
  }
}
