/*
 * Data binding mapper that delegates to the app package's mapper, which the constructor adds once.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.co.dravelin.mobileapp.DataBinderMapperImpl());
  }
}
