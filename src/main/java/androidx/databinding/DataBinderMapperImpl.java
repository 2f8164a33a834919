package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app's own mapper, which in turn names
 * the mappers of the libraries and modules its layouts come from. The app's mapper is added by
 * name, so that it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.is.android.DataBinderMapperImpl");
  }
}
