/*
 * Builds the concrete binding for fragment_email_statement, whose root is a NestedScrollView. A
 * static table gives each of the ten id-bearing views a slot from 1 to 10. mapBindings fills an
 * array of 11 with the root at slot 0, and the private constructor casts the slots in the parent's
 * parameter order. One dirty-flag word under the instance lock records whether a rebind is
 * pending, from construction until executeBindings resets it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

public class FragmentEmailStatementBindingImpl extends FragmentEmailStatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order, but the constructor reads them in field order. For
        // example rb_csv is slot 9, yet rbCsv comes before rbPdf (slot 7) in the argument list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_balance, 1);
        sViewsWithIds.put(R.id.tv_acc_number, 2);
        sViewsWithIds.put(R.id.et_from_date_email_statement, 3);
        sViewsWithIds.put(R.id.et_to_date_email_statement, 4);
        sViewsWithIds.put(R.id.et_email_id, 5);
        sViewsWithIds.put(R.id.rb_send_email, 6);
        sViewsWithIds.put(R.id.rb_pdf, 7);
        sViewsWithIds.put(R.id.rb_xls, 8);
        sViewsWithIds.put(R.id.rb_csv, 9);
        sViewsWithIds.put(R.id.btn_submit_email_statement, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEmailStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 11: ten mapped views plus the root NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEmailStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[5]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the binding layout uses to find the root, now that mboundView0 holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            // Any nonzero bit means pending; the read shares the lock used by invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; this class has no field to keep it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never marks the binding
        // dirty.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
