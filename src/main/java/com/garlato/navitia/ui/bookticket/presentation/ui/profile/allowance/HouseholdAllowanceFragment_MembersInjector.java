/*
 * Sets the view model field on a HouseholdAllowanceFragment from a Provider that the injector
 * holds. injectMembers asks that provider for a HouseholdAllowanceViewModel and hands it to the
 * static injectHouseholdAllowanceViewModel, which only writes the field. The static method can
 * also be called directly with a view model that already exists.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseholdAllowanceFragment_MembersInjector implements MembersInjector<HouseholdAllowanceFragment> {
  /**
   * This provider is asked once per injectMembers call. Whether each call yields a fresh view
   * model or a shared one depends on the provider.
   */
  private final Provider<HouseholdAllowanceViewModel> householdAllowanceViewModelProvider;

  public HouseholdAllowanceFragment_MembersInjector(
      Provider<HouseholdAllowanceViewModel> householdAllowanceViewModelProvider) {
    this.householdAllowanceViewModelProvider = householdAllowanceViewModelProvider;
  }

  public static MembersInjector<HouseholdAllowanceFragment> create(
      Provider<HouseholdAllowanceViewModel> householdAllowanceViewModelProvider) {
    return new HouseholdAllowanceFragment_MembersInjector(householdAllowanceViewModelProvider);
  }

  @Override
  public void injectMembers(HouseholdAllowanceFragment instance) {
    injectHouseholdAllowanceViewModel(instance, householdAllowanceViewModelProvider.get());
  }

  public static void injectHouseholdAllowanceViewModel(HouseholdAllowanceFragment instance,
      HouseholdAllowanceViewModel householdAllowanceViewModel) {
    instance.householdAllowanceViewModel = householdAllowanceViewModel;
  }
}
