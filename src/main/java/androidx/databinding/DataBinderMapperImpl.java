package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates: it merges the app module's mapper and the app's own
 * mapper, which in turn name the mappers of the libraries and modules their layouts come from.
 * They are added by package name (the mapper is that package's DataBinderMapperImpl), so that they
 * are loaded on the first lookup (one not built is skipped); the modules' own mappers are named
 * too, so a module's layouts bind while a mapper that names it is not built yet (a mapper reached
 * twice is merged once).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.melnenix.android.tcl_mobile");
    addMapper("com.is.android");
    addMapper("com.calberio.core");
    addMapper("com.calberio.core.utilities.uicomponents");
    addMapper("com.calberio.search");
    addMapper("com.calberio.menu");
    addMapper("com.calberio.route");
    addMapper("com.calberio.homearoundme");
    addMapper("com.calberio.authentication");
    addMapper("com.calberio.android.eticketing");
  }
}
