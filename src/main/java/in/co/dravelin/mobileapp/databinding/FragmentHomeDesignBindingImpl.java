/*
 * Concrete binding for fragment_home_design that finds every view once, by id, and passes each one
 * to the abstract parent's constructor. A static table maps each view id to a slot in the array
 * that mapBindings fills from the root. The private constructor casts each slot to its field type
 * and then marks the binding dirty. The layout declares no variables and no observable fields, so
 * executeBindings only clears the flag, and setVariable and onFieldChange change nothing. What
 * remains is a holder of view references plus the pending-binding bookkeeping ViewDataBinding
 * expects.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentHomeDesignBindingImpl extends FragmentHomeDesignBinding  {

    /**
     * Null because no included layouts need their own bindings, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot index in the array filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 31 and slot 0 is left for the root view, so the public constructor
        // asks for 32 slots. A new id needs a new slot here, a larger count there and a matching
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_main_line, 1);
        sViewsWithIds.put(R.id.guideline_slider_notice, 2);
        sViewsWithIds.put(R.id.guideline_margin_left, 3);
        sViewsWithIds.put(R.id.guideline_margin_right, 4);
        sViewsWithIds.put(R.id.guideline_dash_one, 5);
        sViewsWithIds.put(R.id.guideline_dash_two, 6);
        sViewsWithIds.put(R.id.guideline_horizontal_dash_one, 7);
        sViewsWithIds.put(R.id.guideline_horizontal_dash_two, 8);
        sViewsWithIds.put(R.id.button2, 9);
        sViewsWithIds.put(R.id.linear_accounts, 10);
        sViewsWithIds.put(R.id.button3, 11);
        sViewsWithIds.put(R.id.linear_fund_transfer, 12);
        sViewsWithIds.put(R.id.button4, 13);
        sViewsWithIds.put(R.id.linear_mmid, 14);
        sViewsWithIds.put(R.id.button5, 15);
        sViewsWithIds.put(R.id.linear_branch_locator, 16);
        sViewsWithIds.put(R.id.button6, 17);
        sViewsWithIds.put(R.id.linear_bhim_upi, 18);
        sViewsWithIds.put(R.id.button7, 19);
        sViewsWithIds.put(R.id.linear_bill_payment, 20);
        sViewsWithIds.put(R.id.button8, 21);
        sViewsWithIds.put(R.id.lienar_card_services, 22);
        sViewsWithIds.put(R.id.button9, 23);
        sViewsWithIds.put(R.id.linear_manage_payee, 24);
        sViewsWithIds.put(R.id.button10, 25);
        sViewsWithIds.put(R.id.linear_service, 26);
        sViewsWithIds.put(R.id.frame_new_feature, 27);
        sViewsWithIds.put(R.id.tv_new_feature, 28);
        sViewsWithIds.put(R.id.tv_ok, 29);
        sViewsWithIds.put(R.id.user_name_View, 30);
        sViewsWithIds.put(R.id.viewpager, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * mapBindings walks root and fills a 32-entry array, placing each view at the slot its id maps
     * to. The private constructor then consumes that array.
     */
    public FragmentHomeDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must agree
        // with the table. For example, button10 is the first view parameter and R.id.button10 maps
        // to 25, hence bindings[25]. Likewise guidelineMainLine maps to slot 1 but is the
        // fifteenth view parameter. A wrong index of a mismatched type throws ClassCastException
        // here, while a wrong index of the same type silently binds the wrong view. The 0 is the
        // local field count, matching onFieldChange ignoring every field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            );
        // Slot 0 holds the root itself, so the top element of the layout must be a
        // ConstraintLayout for this cast to succeed.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root under the
        // library's own key, which is how a later bind on the same view finds it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 1 and schedules a rebind, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
