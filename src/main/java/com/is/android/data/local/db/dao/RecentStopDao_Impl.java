/*
 * Implements RecentStopDao for Room; that interface declares no queries, so the class only holds
 * the database.
 */
package com.is.android.data.local.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentStopDao_Impl implements RecentStopDao {
  private final RoomDatabase __db;

  public RecentStopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, as no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
