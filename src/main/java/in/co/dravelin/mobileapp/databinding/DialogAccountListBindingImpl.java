/*
 * Builds the dialog_account_list binding by locating its two id'd views, passing them up to the
 * parent's fields, and tracking one pending-pass bit. The constructor runs mapBindings, clears the
 * root's tag, stores itself on the root, then calls invalidateAll. invalidateAll sets the bit and
 * asks the runtime for a rebind, and executeBindings later clears it without writing to any view.
 * So hasPendingBindings is true from construction until the first pass, and again after each
 * invalidateAll.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Binding with no variables or expressions. One dirty bit tracks whether a pass is pending.
 */
public class DialogAccountListBindingImpl extends DialogAccountListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array mapBindings fills; slot 0 is kept for the root, so
        // et_search_data lands in 1 and rv_account in 2, which are the indexes read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_data, 1);
        sViewsWithIds.put(R.id.rv_account, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAccountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAccountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomNonSelectableEditText) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings finds the root by its tag; clearing it afterwards leaves the view's plain
        // tag free for other code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Must come last, after every field is set, because it schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones word with just bit 0, the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Locking only wraps the flag write; the rebind request runs outside the monitor.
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
            // Returns true for any variableId yet stores nothing, as the class has no variable
            // field.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so no change notice reaches
        // this method and it reports no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass; with no expressions, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
