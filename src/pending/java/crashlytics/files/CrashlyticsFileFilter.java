/*
 * FilenameFilter whose accept result comes from one of two static CrashlyticsReportPersistence
 * checks, given the directory and the file name. Kind 0 chooses the first check and any other
 * value the second.
 */
package crashlytics.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter delegating to CrashlyticsReportPersistence.
 */
public final class CrashlyticsFileFilter implements FilenameFilter {
  /**
   * Fixed at construction, so one instance applies the same check to every file.
   */
  public final int kind;

  public CrashlyticsFileFilter(final int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean accept(final File dir, final String name) {
    switch(this.kind) {
      case 0:
        return CrashlyticsReportPersistence.b(dir, name);
      default:
        return CrashlyticsReportPersistence.d(dir, name);
    }
  }
}
