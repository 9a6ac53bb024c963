/*
 * Concrete binding for fragment_bbps_select. It finds its views in one pass and hands the three
 * text views to the parent. The bindings array also holds two views with no table entry: the root
 * ScrollView at slot 0 and a LinearLayoutCompat at slot 1, both kept in private fields. The single
 * dirty bit records only whether a rebind pass is pending.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentBbpsSelectBindingImpl extends FragmentBbpsSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Table indices start at 2 because slots 0 and 1 are taken by the root and the
    // LinearLayoutCompat.
    sViewsWithIds.put(R.id.tv_service, 2);
    sViewsWithIds.put(R.id.tv_complaint_track, 3);
    sViewsWithIds.put(R.id.tv_track_history, 4);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

  public FragmentBbpsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root at 0, the LinearLayoutCompat at 1, and the three ids at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentBbpsSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tvComplaintTrack reads slot 3 and tvService reads slot 2, following the table rather than
    // the parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 has no field in the parent, so it is held here and its tag is cleared like the
    // root's.
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track separately.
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
    // The layout has no bound variables, so only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
