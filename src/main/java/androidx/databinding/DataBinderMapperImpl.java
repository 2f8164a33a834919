package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app module's mapper and the app's own
 * mapper, which in turn name the mappers of the libraries and modules their layouts come from.
 * They are added by name, so that they are loaded on the first lookup (one not built is skipped).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.melnenix.android.tcl_mobile.DataBinderMapperImpl");
    addMapper("com.is.android.DataBinderMapperImpl");
  }
}
