/*
 * Places the tab indicator over one tab and fades it, switching from tabView1 to tabView2 at
 * offset 0.5. Below 0.5, alpha comes from one n5.a_2.b call; from 0.5 on, it comes from a second
 * call with its first four arguments reversed. Only the horizontal bounds change, and top and
 * bottom are kept.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabFadeIndicator extends com.google.android.material.tabs.a_2 {

    @Override
    public void d(TabLayout tabLayout, View tabView1,
                                                                  View tabView2, float offset,
                                                                  Drawable indicator) {

        float alpha;

        RectF selectionBoundary = com.google.android.material.tabs.a_2.a(tabLayout,
                offset < 0.5f ? tabView1 : tabView2);

        if (offset < 0.5f) {
            // Fading out
            alpha = n5.a_2.b(1, 0, 0, 0.5f, offset);
        } else {
            // Fading in
            alpha = n5.a_2.b(0, 1, 0.5f, 1, offset);
        }

        indicator.setBounds((int) selectionBoundary.left, indicator.getBounds().top,
                (int) selectionBoundary.right, indicator.getBounds().bottom);
        // Drawable alpha takes 0 to 255, so alpha is scaled by 255 and truncated; e.g. 0.5 gives
        // 127.
        indicator.setAlpha((int) (alpha * 255));
    }
}
