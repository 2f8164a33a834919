/*
 * Supplies the Android Context that BookTicketModule returns, with no other inputs needed.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookTicketModule_ProvideContextFactory implements Factory<Context> {
  private final BookTicketModule module;

  public BookTicketModule_ProvideContextFactory(BookTicketModule module) {
    // This module is the only source of the Context.
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BookTicketModule_ProvideContextFactory create(BookTicketModule module) {
    return new BookTicketModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BookTicketModule instance) {
    // Throws a NullPointerException if the module returns a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
