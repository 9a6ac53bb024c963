/*
 * Builds the concrete binding for the fund-transfer preview layout. It finds every id-bearing view
 * in the inflated tree once, passes them to the abstract parent in field order, and afterwards
 * keeps only a dirty flag, because this layout binds no variables and no observable fields.
 * mapBindings fills a 22-slot array: slot 0 holds the root ScrollView and slots 1 to 21 come from
 * sViewsWithIds. Invalidation sets the flag and requests a rebind, and executeBindings only clears
 * it. hasPendingBindings is therefore true from construction until the first binding pass.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentPreviewFundTransferBindingImpl extends FragmentPreviewFundTransferBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots must be unique and below the
        // 22 passed to mapBindings, and the private constructor reads the same numbers when it
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_xyz, 1);
        sViewsWithIds.put(R.id.et_nick_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_to_acc, 4);
        sViewsWithIds.put(R.id.et_from, 5);
        sViewsWithIds.put(R.id.rg_type_neft, 6);
        sViewsWithIds.put(R.id.rb_neft, 7);
        sViewsWithIds.put(R.id.rb_rtgs, 8);
        sViewsWithIds.put(R.id.et_bank_ifsc_code, 9);
        sViewsWithIds.put(R.id.et_amount, 10);
        sViewsWithIds.put(R.id.tv_charges, 11);
        sViewsWithIds.put(R.id.et_remarks, 12);
        sViewsWithIds.put(R.id.tv_check_nr_time, 13);
        sViewsWithIds.put(R.id.btn_preview_submit, 14);
        sViewsWithIds.put(R.id.ll_activity_login_tandc, 15);
        sViewsWithIds.put(R.id.cb_fund_transfer_tandc, 16);
        sViewsWithIds.put(R.id.tv_fund_transfer_tandc, 17);
        sViewsWithIds.put(R.id.linear_internal, 18);
        sViewsWithIds.put(R.id.linear_neft, 19);
        sViewsWithIds.put(R.id.linear_rtgs, 20);
        sViewsWithIds.put(R.id.linear_imps, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks root once and fills 22 slots, then chains to the private constructor. Java
     * allows no statement before this(...), so the tree walk has to happen inside the argument.
     */
    public FragmentPreviewFundTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewFundTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave its id. For example, btn_preview_submit
        // was put at 14, so bindings[14] becomes btnPreviewSubmit. If the layout holds a view of
        // another type there, the cast throws ClassCastException. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[10]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[9]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[5]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[12]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Slot 0 is the root, which mapBindings fills by position rather than through
        // sViewsWithIds.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag the root carried; setRootTag then records this binding on root so
        // it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a pass runs even if the caller never
        // requests one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, because invalidateAll,
        // hasPendingBindings and executeBindings can be reached from different threads.
        synchronized(this) {
                // Only bit 0 is used because there are no variables to track; any nonzero value
                // means a pass is pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
