/*
 * Binds the feedback layout. It locates a ScrollView root and five id'd views, forwards the views
 * to the parent and keeps a single dirty bit. invalidateAll sets the bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. The views never receive values from
 * this class.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

/**
 * Five id'd views and no variables, so a single dirty bit is enough.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root holds slot 0, so the five ids fill slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_account_list, 1);
        sViewsWithIds.put(R.id.sp_feedback_category_list, 2);
        sViewsWithIds.put(R.id.et_feedback_subject, 3);
        sViewsWithIds.put(R.id.et_feedback_message, 4);
        sViewsWithIds.put(R.id.btn_feedback, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is the root slot plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameters. For example, btnFeedback comes
        // from slot 5, the spinner from slot 2, etAccountList from 1, etFeedbackMessage from 4 and
        // etFeedbackSubject from 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (android.widget.Spinner) bindings[2]
            );
        // The root here is a ScrollView, and the cast fails with ClassCastException if the
        // layout's root type differs.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Placed last so the first scheduled rebind finds all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets any earlier value, including the all-ones initial flags, to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings has run once.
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
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so clearing the flag is all that executing bindings does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
