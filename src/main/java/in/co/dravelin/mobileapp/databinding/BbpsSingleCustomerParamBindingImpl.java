/*
 * Connects a CustomerParam to one row of a parameter form. setHint, or setVariable with id 1,
 * stores the parameter, sets a dirty bit and asks for a rebind; executeBindings later turns the
 * parameter's name into the label text and the edit text's hint. Dirty state lives in one long
 * guarded by synchronized blocks, so setters and the rebind pass agree on what still needs
 * writing. The first pass happens because the constructor ends with invalidateAll.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.models.CustomerParam;

public class BbpsSingleCustomerParamBindingImpl extends BbpsSingleCustomerParamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because both children hold expressions and so carry binding tags.
        // mapBindings places them by tag into slots 1 and 2, with the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public BbpsSingleCustomerParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 becomes the edit text and slot 1 the label; each view's binding tag is then cleared
     * so app code can use the view's tag.
     */
    private BbpsSingleCustomerParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomNonSelectableEditText) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.CustomerParamEt.setTag(null);
        this.CustomerParamTv.setTag(null);
        // The root is kept in a private field because the parent class declares none for it.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It is separate from the hint bit 0x1, so a
                // full invalidation still passes the 0x3 check in executeBindings even when the
                // hint has not changed.
                mDirtyFlags = 0x2L;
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
        // Id 1 routes to setHint; any other id is refused by returning false.
        if (1 == variableId) {
            setHint((CustomerParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable CustomerParam Hint) {
        // Storing the value before setting the bit means any pass that sees bit 0x1 also sees the
        // new hint.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told that property 1 changed, then executeBindings is scheduled
        // for the next frame.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setHint arriving during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerParam hint = mHint;
        java.lang.String HintE = null;
        java.lang.String HintEtext____ = null;
        java.lang.String HintEtext__Please_Enter_Your_CustomerParamSplitEtext__Here__ = null;

        // Either bit (0x1, hint changed; 0x2, full refresh) forces recomputation; with neither bit
        // set the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null hint leaves the name null, and string concatenation then writes the word
                // null, so the label reads "null * :". A name such as "Mobile Number" gives the
                // label "Mobile Number * :" and the hint "Please Enter Your Mobile Number Here ".
                if (hint != null) {
                    HintE = hint.getName();
                }

                // label text and input hint built from the parameter name
                HintEtext____ = (HintE) + (" * :");
                HintEtext__Please_Enter_Your_CustomerParamSplitEtext__Here__ = (("Please Enter Your ") + (HintE)) + (" Here ");
        }
        // Both views are written from the same snapshot of the flags, after every string has been
        // built.
        if ((dirtyFlags & 0x3L) != 0) {
            this.CustomerParamEt.setHint(HintEtext__Please_Enter_Your_CustomerParamSplitEtext__Here__);
            TextViewBindingAdapter.setText(this.CustomerParamTv, HintEtext____);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Hint
        flag 1 (0x2L): null
    flag mapping end*/
}
