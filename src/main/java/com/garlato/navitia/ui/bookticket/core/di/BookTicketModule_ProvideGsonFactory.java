/*
 * Supplies the Gson instance returned by BookTicketModule.provideGson, with no other dependencies.
 */
package com.garlato.navitia.ui.bookticket.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookTicketModule_ProvideGsonFactory implements Factory<Gson> {
  private final BookTicketModule module;

  public BookTicketModule_ProvideGsonFactory(BookTicketModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module again each time; nothing is cached here.
    return provideGson(module);
  }

  public static BookTicketModule_ProvideGsonFactory create(BookTicketModule module) {
    return new BookTicketModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BookTicketModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
