/*
 * Maps the eleven id'd views of the manage-payee layout into the typed fields of
 * FragmentManagePayeeBinding and keeps a one-bit dirty state for the data binding runtime.
 * Construction runs mapBindings over the root with sViewsWithIds, casts each slot to its widget
 * type, tags the root and calls invalidateAll. requestRebind then has the runtime run
 * executeBindings later. Because the layout has no expressions, executeBindings only clears the
 * flag, and hasPendingBindings reports whether that clear has happened yet.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

/**
 * Eleven id'd views and no variables, so a single dirty bit is enough.
 */
public class FragmentManagePayeeBindingImpl extends FragmentManagePayeeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the casts in the private constructor. Slot 6 is the Switch,
        // slot 10 the RecyclerView and slot 11 the FloatingActionButton for btn_add_payee;
        // renumbering one entry without its cast gives a ClassCastException or the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etx_account_list, 1);
        sViewsWithIds.put(R.id.et_account_list, 2);
        sViewsWithIds.put(R.id.linear_switch, 3);
        sViewsWithIds.put(R.id.layout_yba, 4);
        sViewsWithIds.put(R.id.tv_yba, 5);
        sViewsWithIds.put(R.id.switch_change_type, 6);
        sViewsWithIds.put(R.id.layout_oba, 7);
        sViewsWithIds.put(R.id.tv_oba, 8);
        sViewsWithIds.put(R.id.layout_relative, 9);
        sViewsWithIds.put(R.id.rv_payee_list_manage_payee, 10);
        sViewsWithIds.put(R.id.btn_add_payee, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentManagePayeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0 and ids 1 through 11. If an id is absent from the
        // inflated tree, its slot stays null, and that null is what reaches the superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentManagePayeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 was located by its layout tag. Clearing that tag frees it, and setRootTag then
        // stores this binding on root so DataBindingUtil lookups on the view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost one run.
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
        // The layout declares no variables, so none is ever set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so a write to the 64-bit
        // flag on one thread is seen whole by the others.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
