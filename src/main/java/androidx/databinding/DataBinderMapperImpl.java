package androidx.databinding;

/** The app's data binding mapper (written by the data binding compiler): the SDK's layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fensanix.sdk.DataBinderMapperImpl());
  }
}
