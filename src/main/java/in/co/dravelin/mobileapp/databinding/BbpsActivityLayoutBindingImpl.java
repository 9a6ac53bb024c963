package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Creates the BBPS activity binding by scanning the tree once for the LinearLayout root, the
 * toolbar and the frame. Because the layout declares no variables, a single dirty bit covers the
 * whole binding state. The constructor sets it through invalidateAll, requestRebind schedules
 * execution, and executeBindings clears it. hasPendingBindings reports the bit.
 */
public class BbpsActivityLayoutBindingImpl extends BbpsActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 1 and the frame slot 2; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.bbps_toolbar, 1);
        sViewsWithIds.put(R.id.bbps_frame, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BbpsActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two id views; sIncludes is null because no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BbpsActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the frame from slot 2 comes before
        // the toolbar from slot 1. Reordering them would fail a cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root loses its layout tag and is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit that hasPendingBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; resetting to 0 ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
