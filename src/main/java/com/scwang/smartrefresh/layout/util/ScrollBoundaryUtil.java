/*
 * Decides whether a touch at a given point may start a pull-down refresh or a pull-up load-more,
 * based on whether the view under the finger can still scroll. canRefresh and canLoadMore check
 * the target view first. If it cannot scroll itself, they descend into the visible child that
 * contains the point, shift the point into that child's coordinates with the offset from
 * isTransformedTouchPointInView, and recurse. canScrollUp and canScrollDown give the answer for a
 * single view, using canScrollVertically from API 14 on. The caller's PointF is shifted during
 * recursion and shifted back before each return.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ScrollBoundaryUtil {

    /**
     * Returns false as soon as a visible view along the touch path can still scroll up. pointF is
     * in targetView's coordinates and is restored before returning.
     */
    public static boolean canRefresh(@NonNull View targetView, PointF pointF) {

        //目标 View 自身仍可向上滚动
        if (canScrollUp(targetView) && targetView.getVisibility() == View.VISIBLE) {
            return false;
        }

        // With a null point there is nothing to locate, so the answer rests on the target alone.
        if (targetView instanceof ViewGroup && pointF != null) {

            ViewGroup parent = (ViewGroup) targetView;
            int count = parent.getChildCount();

            // Reused as the output slot for the offset into whichever child is hit.
            PointF point = new PointF();
            //从最上层的子 View 开始，递归检查触点下的子 View
            for (int i = count; i > 0; i--) {
                View child = parent.getChildAt(i - 1);
                if (isTransformedTouchPointInView(parent, child, pointF.x, pointF.y, point)) {
                    // Moves the point into the child's coordinates for the recursive call. The
                    // next offset undoes this, so the caller's pointF comes back unchanged.
                    pointF.offset(point.x, point.y);

                    // The recursion stops at the first view that can still scroll up, or at a leaf
                    // with no hit child.
                    boolean can = canRefresh(child, pointF);
                    pointF.offset(-point.x, -point.y);
                    // Only the top-most child that contains the point decides the result; siblings
                    // underneath are never consulted.
                    return can;
                }
            }

        }

        // Reached when targetView is not a ViewGroup, pointF is null, or no visible child lies
        // under the point.
        return true;
    }

    /**
     * Mirror of the scroll-up check for scrolling down. Children are scanned from index 0 here,
     * not from the top-most child.
     */
    public static boolean canLoadMore(@NonNull View targetView, PointF pointF, boolean continueScrollUp) {

        //目标 View 自身仍可向下滚动
        if (canScrollDown(targetView) && targetView.getVisibility() == View.VISIBLE) {
            return false;
        }

        //查询子View
        if (targetView instanceof ViewGroup && pointF != null) {
            // Scrollable views are not searched. Their own scroll state has already answered
            // above, and otherwise the result falls through to the final line.
            if (!SmartUtil.isScrollableView(targetView)){
                ViewGroup parent = (ViewGroup) targetView;
                int count = parent.getChildCount();
                PointF point = new PointF();
                //递归检查触点下的子 View
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    if (isTransformedTouchPointInView(parent, child, pointF.x, pointF.y, point)) {
                        // A child under the point that is focusable in touch mode, such as a text
                        // field, ends the search with false; a list or scroll view (also focusable
                        // in touch mode) is checked like the rest.
                        if (child.isFocusableInTouchMode() && !SmartUtil.isScrollableView(child)){
                            return false;
                        }
                        pointF.offset(point.x, point.y);

                        // The same continueScrollUp flag is passed down, so it applies at every
                        // level of the descent.
                        boolean can = canLoadMore(child, pointF, continueScrollUp);
                        pointF.offset(-point.x, -point.y);
                        return can;
                    }
                }
            }
        }
        // If no child decided the result, continueScrollUp set to true forces true. Otherwise the
        // result follows whether the target can scroll up.
        return continueScrollUp || canScrollUp(targetView);
    }

    public static boolean canScrollUp(@NonNull View targetView) {
        // canScrollVertically arrived in API 14, so older devices derive the answer from list
        // children or scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (targetView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) targetView;
                // An empty list never counts as scrolled.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < targetView.getPaddingTop());
            } else {
                return targetView.getScrollY() > 0;
            }
        } else {
            return targetView.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View targetView) {
        // Same API 14 split as canScrollUp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (targetView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) targetView;
                int count = absListView.getChildCount();
                // An empty list reports false, the same as a list that cannot scroll.
                if (count > 0) {
                    int lastVisiblePosition = absListView.getLastVisiblePosition();
                    if (lastVisiblePosition < count - 1 || absListView.getChildAt(count - 1).getBottom() > targetView.getPaddingBottom()) {
                        return true;
                    }
                }
                return false;
            } else {
                return targetView.getScrollY() < 0;
            }
        } else {
            return targetView.canScrollVertically(1);
        }
    }

    /**
     * 判断坐标是否落在可见的子 View 内，并输出转换到子 View 坐标系所需的偏移
     */
    public static boolean isTransformedTouchPointInView(@NonNull View parent, @NonNull View child, float x, float y, PointF pointOut) {
        // Invisible and gone children never take the point.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        final float[] localXY = new float[]{x, y};

        // Example: x=50, parent scrollX=0 and child left=30 give local x=20, and the offset
        // written out is -30.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();

        // The left and top edges count as inside, the right and bottom edges do not.
        final boolean isInView = localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < (child.getWidth()) && localXY[1] < ((child.getHeight()));
        // A null pointOut is allowed when only the hit test is wanted.
        if (isInView && pointOut != null) {
            // The offset equals parent scroll minus child origin and does not depend on x or y.
            // Callers add it to move into the child's coordinates and subtract it to move back.
            pointOut.set(localXY[0] - x, localXY[1] - y);

        }
        return isInView;
    }
}
