/*
 * Handles the drag hooks for one edge of a DrawerLayout, where gravity 3 is the left edge and 5
 * the right. The drag helper asks it which drawer may be captured and how far that drawer may
 * move. It also passes in positions, which become an on-screen fraction, and on release the drawer
 * settles open or closed. When dragging stops, this code fires open or closed events, merges both
 * draggers' states into the layout state and, on a change to idle, resets tab titles and margins
 * through the listeners.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class DrawerDragCallback extends DragCallback {
    public final DrawerLayout drawerLayout;
    public final PeekRunnable peekRunnable;
    public final int gravity;
    /**
     * Assigned from outside after construction, and it must be set before onEdgeTouched,
     * onStateChanged or onViewReleased runs, because all three dereference it.
     */
    public DragHelper dragHelper;
    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable =new PeekRunnable( 8, this);
        this.gravity = gravity;

    }
    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // An edge flag with bit 1 set targets the left drawer and any other flag targets the right
        // one; the drawer is captured only when its lock mode is 0.
        View toCapture = (edgeFlags & 1) == 1 ? drawerLayout.findDrawerWithGravity( 3) : drawerLayout.findDrawerWithGravity(5);
        if (toCapture != null && drawerLayout.getDrawerLockMode(toCapture) == 0) {
            this.dragHelper.captureChildView(toCapture, pointerId);
        }

    }
    @Override
    public final void onEdgeDragEnded() {
        PeekRunnable peekRunnable = this.peekRunnable;
        // Runs peekRunnable 160 ms after an edge drag ends, through the layout's message queue.
        this.drawerLayout.postDelayed(peekRunnable, 160L);
    }	

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        ((DrawerLayoutParams)capturedChild.getLayoutParams()).isPeeking = false;

        // Capturing one drawer closes the opposite one, if there is one.
        int oppositeEdge = this.gravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        View otherDrawer = drawerLayout.findDrawerWithGravity( oppositeEdge);
        if (otherDrawer != null) {
            drawerLayout.closeDrawer(otherDrawer);
        }

    }

    @Override
    public final void onStateChanged(int state) {
        View closingDrawer = this.dragHelper.capturedView;
        DrawerLayout drawerLayout = this.drawerLayout;
        int startState = drawerLayout.mLeftDragger.dragState;
        int endState = drawerLayout.mRightDragger.dragState;
        byte lockMode;
        // The combined state is 1 if either dragger reports 1, else 2 if either reports 2, else 0;
        // for example, left 2 with right 0 gives 2.
        if (startState != 1 && endState != 1) {
            lockMode = 2;
            if (startState != 2 && endState != 2) {
                lockMode = 0;
            }
        } else {
            lockMode = 1;
        }

        // When the helper goes idle while holding a view, an onScreen fraction of exactly 0 fires
        // closed, exactly 1 fires opened, and any value in between fires nothing.
        if (closingDrawer != null && state == 0) {
            float offset = ((DrawerLayoutParams)closingDrawer.getLayoutParams()).onScreen;
            if (offset == 0.0F) {
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) closingDrawer.getLayoutParams();
                // Bit 1 of openState records that the drawer is open; testing it first keeps a
                // repeated idle report from firing onDrawerClosed twice.
                if ((layoutParams.openState & 1) == 1) {
                    layoutParams.openState = 0;
                    ArrayList listeners = drawerLayout.mListeners;
                    if (listeners != null) {
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            ((DrawerStateListener) drawerLayout.mListeners.get(i)).onDrawerClosed(closingDrawer);
                        }
                    }
                    drawerLayout.updateChildrenImportantForAccessibility(closingDrawer, false);
                    drawerLayout.updateChildAccessibilityActions(closingDrawer);
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            // Event type 32 is TYPE_WINDOW_STATE_CHANGED; on close it is sent from
                            // the root view, and on open it is sent from the layout itself.
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (offset == 1.0F) {
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) closingDrawer.getLayoutParams();
                if ((layoutParams.openState & 1) == 0) {
                    layoutParams.openState = 1;
                    ArrayList listeners = drawerLayout.mListeners;
                    if (listeners != null) {
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            ((DrawerStateListener) drawerLayout.mListeners.get(i)).onDrawerOpened(closingDrawer);
                        }
                    }
                    drawerLayout.updateChildrenImportantForAccessibility(closingDrawer, true);
                    drawerLayout.updateChildAccessibilityActions(closingDrawer);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }

        // The listener work runs only when the combined state actually changes.
        if (lockMode != drawerLayout.mDrawerState) {
            drawerLayout.mDrawerState = lockMode;

            ArrayList listeners = drawerLayout.mListeners;
            if (listeners != null) {
                int i = drawerLayout.mListeners.size() - 1;


                if (i >= 0) {

                    while(true) {
                        Object listener = drawerLayout.mListeners.get(i);
                        // Each listener is cast to MainActivity, so only that type may be
                        // registered here.
                        MainActivity activity = (MainActivity) listener;
                        // Once the drawer is idle, reapply the tab titles and clear the tab icon margins
                        if (lockMode == 0) {
                            // Clearing the text and then setting TAB_TITLES[j] makes every tab
                            // apply its title again; TAB_TITLES needs at least as many entries as
                            // there are tabs.
                            for(int j = 0, tabCount = activity.getBinding().tabLayout.getTabCount(); j < tabCount; ++j) {
                                TabItem tab = activity.getBinding().tabLayout.getTabAt(j);
                                if (tab != null) {
                                    tab.setText("");
                                    tab.setText(MainPagerAdapter.TAB_TITLES[j]);
                                }
                            }

                            int tabIndex = 0;
                            for(int tabCount = activity.getBinding().tabLayout.getTabCount(); tabIndex < tabCount; ++tabIndex) {
                                TabItem tab = activity.getBinding().tabLayout.getTabAt(tabIndex);
                                ViewGroup tabView = tab != null?tab.view:null;
                                View firstChild = tabView != null?tabView.getChildAt(0):null;
                                // Each tab's first child gets a zero bottom margin, and the same
                                // params object is set back on that child afterwards so the layout
                                // picks up the change.
                                LinearLayout.LayoutParams layoutMineHeight = firstChild != null?(LinearLayout.LayoutParams) firstChild.getLayoutParams():null;
                                if (layoutMineHeight != null) {
                                    layoutMineHeight.bottomMargin = 0;
                                }

                                int childIndex = 0;

                                View childView;
                                TabItem sameTab = activity.getBinding().tabLayout.getTabAt(tabIndex);
                                if (sameTab != null && (tabView = sameTab.view) != null && (childView = tabView.getChildAt(childIndex)) != null) {
                                    childView.setLayoutParams(layoutMineHeight);
                                }
                            }
                        }
                        if (i <= 0) {
                            break;
                        }
                        --i;
                    }
                }
            }

        }

    }
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        float currentOffset;
        int childWidth = changedView.getWidth();
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(changedView, 3)) {
            // For the left drawer this is the visible fraction; for example, width 300 at left
            // -150 gives (-150 + 300) / 300 = 0.5.
            currentOffset = (float)(left + childWidth) / childWidth;
        } else {
            DrawerLayout drawerLayout = this.drawerLayout;
            // For the right drawer it is measured from the parent's right edge; for example,
            // parent 1080, width 300 and left 930 give 150 / 300 = 0.5.
            currentOffset = (float)(drawerLayout.getWidth() - left) / childWidth;
        }

        this.drawerLayout.setDrawerViewOffset(changedView, currentOffset);
        // Visibility 4 (INVISIBLE) is used once the drawer is fully hidden, and 0 (VISIBLE)
        // otherwise.
        changedView.setVisibility(currentOffset == 0.0F? 4 : 0);
        this.drawerLayout.invalidate();
    }
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {

        float offset = ((DrawerLayoutParams)releasedChild.getLayoutParams()).onScreen;
        int childWidth = releasedChild.getWidth();
        int left;
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(releasedChild, 3)) {
            // The left drawer opens at 0 when flung right, or, at zero velocity, when more than
            // half of it shows; otherwise it settles at -width. For example, xvel 0 with offset
            // 0.6 opens it.
            left = !(xvel > (float)0) && (xvel != (float)0 || !(offset > (float)0.5F)) ? -childWidth : 0;
        } else {
            int width = this.drawerLayout.getWidth();
            // The right side mirrors this: a leftward fling or more than half showing settles the
            // drawer at width - childWidth, and otherwise it goes fully off at width.
            left = !(xvel < (float)0) && (xvel != (float)0 || !(offset > (float)0.5F)) ? width : width - childWidth;
        }

        this.dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only a drawer view on this callback's edge with lock mode 0 can be grabbed.
        return DrawerLayout.isDrawerView(child) && this.drawerLayout.checkDrawerViewAbsoluteGravity(child, this.gravity) && this.drawerLayout.getDrawerLockMode(child) == 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(child, 3)) {
            // Keeps a left drawer between hidden and fully shown; with width 300, left -400
            // becomes -300 and left 20 becomes 0.
            return Math.max(-child.getWidth(), Math.min(left, 0));
        } else {
            int width = this.drawerLayout.getWidth();
            // A right drawer stays between the parent width minus its own width and the parent
            // width.
            return Math.max(width - child.getWidth(), Math.min(left, width));
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top blocks vertical movement.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Children that are not drawers report no horizontal range.
        return DrawerLayout.isDrawerView(child) ? child.getWidth() : 0;
    }

}
