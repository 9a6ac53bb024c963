/*
 * Stretches the indicator between two tabs by giving its left and right edges different progress
 * curves. Each curve value is passed, with both tabs' matching edges, to n5.a_2.c to set the
 * bounds, while top and bottom stay as they were.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabScaleIndicator extends com.google.android.material.tabs.a_2 {

    /**
     * sin(progress·π/2) is 0 at 0, 1 at 1 and about 0.707 at 0.5, so it rises fast early.
     */
    public static float easeOut(float progress) {
        return (float) Math.sin((progress * Math.PI) / 2.0);
    }

    /**
     * 1 − cos(progress·π/2) is 0 at 0, 1 at 1 and about 0.293 at 0.5, so it rises slowly early.
     */
    public static float easeIn(float progress) {
        return (float) (1.0 - Math.cos((progress * Math.PI) / 2.0));
    }

    @Override
    public void d(TabLayout tabLayout, View tabView1,
                                                                    View tabView2, float offset,
                                                                    Drawable indicator) {

        RectF selectionBoundary1 = com.google.android.material.tabs.a_2.a(tabLayout, tabView1);
        RectF selectionBoundary2 = com.google.android.material.tabs.a_2.a(tabLayout, tabView2);

        float scaleLeft, scaleRight;

        // tabView1 lying left of tabView2 counts as moving forward. Then the right edge takes the
        // faster curve (0.707 at offset 0.5) and the left edge the slower one (0.293), and moving
        // backward swaps them.
        if (selectionBoundary1.left < selectionBoundary2.left) {
            // Moving forward
            scaleLeft = easeIn(offset);
            scaleRight = easeOut(offset);

        } else {
            // Moving backward
            scaleLeft = easeOut(offset);
            scaleRight = easeIn(offset);
        }

        indicator.setBounds(
                n5.a_2.c(
                        (int) selectionBoundary1.left, (int) selectionBoundary2.left, scaleLeft),
                indicator.getBounds().top,
                n5.a_2.c(
                        (int) selectionBoundary1.right, (int) selectionBoundary2.right, scaleRight),
                indicator.getBounds().bottom);
    }
}
