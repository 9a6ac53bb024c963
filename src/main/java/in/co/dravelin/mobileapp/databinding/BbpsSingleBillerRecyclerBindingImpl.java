/*
 * Concrete binding for the biller row. A static table gives each id-bearing child an array slot,
 * the constructor collects the views into a three-slot array through mapBindings and hands them to
 * the parent in field order, then tags the root and marks itself dirty. Because no variables or
 * expressions exist, executeBindings only clears the dirty flag, so the rebind that invalidateAll
 * requests writes nothing to the views.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.ImageView;

import in.co.dravelin.mobileapp.R;

public class BbpsSingleBillerRecyclerBindingImpl extends BbpsSingleBillerRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the two id-bearing children take slots 1 and 2; this
        // is why mapBindings is asked for an array of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Img_preview, 1);
        sViewsWithIds.put(R.id.Biller_name_tv, 2);
    }

    public BbpsSingleBillerRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots back to typed views: slot 2 is Biller_name_tv, slot 1 is Img_preview and
     * slot 0 is the root layout, matching the table above.
     */
    private BbpsSingleBillerRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            );
        // Clears the root's binding tag so the view's plain tag is free for app code; setRootTag
        // then records this binding on the root, so a later bind() on the same view returns it.
        this.LinearMain.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first frame after construction runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use. The
            // flag starts with every bit set, so this returns true from construction until the
            // first pass resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as handled and stores nothing, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
