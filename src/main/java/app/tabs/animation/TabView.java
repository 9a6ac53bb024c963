/*
 * A plain View that only carries a tab's position, text and icon in public fields; its constructor
 * just passes the Context to View.
 */
package app.tabs.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TabView extends View {
    public int tabPosition;
    public CharSequence tabText;
    public Drawable tabIcon;

    public TabView(Context context) {
        super(context);
    }
}
