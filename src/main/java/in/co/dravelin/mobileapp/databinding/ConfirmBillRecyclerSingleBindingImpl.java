/*
 * Binds one BillDetailItem to a row holding two TextViews. setModel, or setVariable with id 2,
 * stores the item, sets dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock, then writes the item's key and value
 * into the texts. The root and the texts are found by tag, since none of them has an id.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.BillDetailItem;

/**
 * Writes model.getKey() into the first text and model.getValue() into the second.
 */
public class ConfirmBillRecyclerSingleBindingImpl extends ConfirmBillRecyclerSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both texts are found through their binding_1 and binding_2 tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Key text, the row's slot 1.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Value text, the row's slot 2.
     */
    @NonNull
    private final TextView mboundView2;

    public ConfirmBillRecyclerSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConfirmBillRecyclerSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag mapBindings read, once its view is in hand.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 rather than the model bit, so the first pass still runs and writes null
        // texts if no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, independent of the model bit 0x1.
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

    /**
     * How a generic holder sets the item by id without knowing this class.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is "model" in the mapper's InnerBrLookup.
        if (2 == variableId) {
            setModel((BillDetailItem) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell that this layout ignores
            // it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BillDetailItem Model) {
        // Stores the reference only; later changes inside the item are not seen until setModel or
        // invalidateAll runs again.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, so one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 2 (model) has changed.
        notifyPropertyChanged(2);
        // Schedules the pass; executePendingBindings forces it, for example in onBindViewHolder
        // before the row is measured.
        super.requestRebind();
    }

    /**
     * Returns false because the model is not observed as a field.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel made during this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags, so the pass uses the latest item even if it arrived since the bits
        // were copied.
        BillDetailItem model = mModel;
        java.lang.String modelKey = null;
        java.lang.String modelValue = null;

        // Mask 0x3 covers both bits. After setModel the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the texts are recomputed; after invalidateAll they are 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null and the texts are cleared.
                if (model != null) {
                    modelKey = model.getKey();
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The binding adapter compares the new text with the current one and skips setText
            // when they are equal, so unchanged rows are not re-laid out.
            TextViewBindingAdapter.setText(this.mboundView1, modelKey);
            TextViewBindingAdapter.setText(this.mboundView2, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
