package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app module's mapper and the app's own
 * mapper, which in turn name the mappers of the libraries and modules their layouts come from.
 * They are added by name, so that they are loaded on the first lookup (one not built is skipped);
 * the modules' own mappers are named too, so a module's layouts bind while a mapper that names it
 * is not built yet (a mapper reached twice is merged once).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.melnenix.android.tcl_mobile.DataBinderMapperImpl");
    addMapper("com.is.android.DataBinderMapperImpl");
    addMapper("com.calberio.menu.DataBinderMapperImpl");
  }
}
