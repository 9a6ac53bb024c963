/*
 * Finds the eleven views of activity_login once, when it is built, and afterwards changes nothing
 * on screen. mapBindings fills a twelve-slot array by way of sViewsWithIds. The private
 * constructor casts each slot to its view type in the parent's parameter order and keeps slot 0 as
 * the root LinearLayout. It then calls invalidateAll. From then on, the one bit in mDirtyFlags is
 * the only state, changed under the object's lock.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Binding with no variables or expressions. One dirty bit tracks whether a pass is pending.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 11 in layout order; slot 0 is the root, so the array passed below
        // has 12 entries.
        sViewsWithIds.put(R.id.UserName, 1);
        sViewsWithIds.put(R.id.et_login1, 2);
        sViewsWithIds.put(R.id.et_login2, 3);
        sViewsWithIds.put(R.id.et_login3, 4);
        sViewsWithIds.put(R.id.et_login4, 5);
        sViewsWithIds.put(R.id.et_login5, 6);
        sViewsWithIds.put(R.id.et_login6, 7);
        sViewsWithIds.put(R.id.tv_forgot_pin, 8);
        sViewsWithIds.put(R.id.linear_terms_condition, 9);
        // The checkbox follows its row at slot 10, while the terms label takes slot 11.
        sViewsWithIds.put(R.id.check_terms, 10);
        sViewsWithIds.put(R.id.tv_terms_condition, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must stay above the highest index in sViewsWithIds, here 11; adding a view
        // means adding an entry and raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: check_terms maps to 10, so bindings[10] is cast to CheckBox and passed second
        // as checkTerms; the forgot-PIN text from slot 8 goes tenth, after the row from slot 9.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[10]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the queued rebind never sees an unassigned field; it also lowers the flags
        // from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, so assignment replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released, so scheduling happens without holding this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flag and leaves every view
            // untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
