/*
 * Connects this module's layout resources to their binding classes, and lets the data binding
 * library move between views, tags and property ids. getDataBinder turns a resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * names the same layout and builds the matching binding. getLayoutId goes the other way, from a
 * tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads property
 * names from InnerBrLookup. collectDependencies returns mappers from four other modules, and every
 * table is filled once in a static initializer and only read afterwards.
 */
package com.calberio.android.eticketing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.databinding.CreditCardItemBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemDividerBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemHeaderBindingImpl;
import com.calberio.android.eticketing.databinding.FiltersItemSwitchBindingImpl;
import com.calberio.android.eticketing.databinding.HomeBottomSheetItemTicketBindingImpl;
import com.calberio.android.eticketing.databinding.LineBillingAddressBindingImpl;
import com.calberio.android.eticketing.databinding.LoadingStateBindingImpl;
import com.calberio.android.eticketing.databinding.MticketErrorViewBindingImpl;
import com.calberio.android.eticketing.databinding.OngoingTicketFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.OngoingTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.OtherPaymentMeansBindingImpl;
import com.calberio.android.eticketing.databinding.PaymentConfirmationFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ProfileCreditCardItemBindingImpl;
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.RegisterPaymentMeansBindingImpl;
import com.calberio.android.eticketing.databinding.RemainingTimeBindingImpl;
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsItemBindingImpl;
import com.calberio.android.eticketing.databinding.SubnetworkFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.SubnetworkLineBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketItemBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBindingImpl;
import com.calberio.android.eticketing.databinding.ValidTicketsFragmentBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationHistoryHeaderBindingImpl;
import com.calberio.android.eticketing.databinding.ValidationListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for a layout to work here: INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * in getDataBinder, and InnerLayoutIdLookup. A layout added to only one of them is either never
 * resolved or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run densely from 1 to 26 and start at 1 because SparseIntArray.get returns 0 for
   * a missing key, so 0 has to keep meaning that the layout is not one of this module's.
   */
  private static final int LAYOUT_CREDITCARDITEM = 1;

  private static final int LAYOUT_FILTERSFRAGMENT = 2;

  private static final int LAYOUT_FILTERSITEMDIVIDER = 3;

  private static final int LAYOUT_FILTERSITEMHEADER = 4;

  private static final int LAYOUT_FILTERSITEMSWITCH = 5;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMTICKET = 6;

  private static final int LAYOUT_LINEBILLINGADDRESS = 7;

  private static final int LAYOUT_LOADINGSTATE = 8;

  private static final int LAYOUT_MTICKETERRORVIEW = 9;

  private static final int LAYOUT_ONGOINGTICKETFRAGMENT = 10;

  private static final int LAYOUT_ONGOINGTICKETSFRAGMENT = 11;

  private static final int LAYOUT_OTHERPAYMENTMEANS = 12;

  private static final int LAYOUT_PAYMENTCONFIRMATIONFRAGMENT = 13;

  private static final int LAYOUT_PROFILECREDITCARDITEM = 14;

  private static final int LAYOUT_PROFILECREDITCARDSFRAGMENT = 15;

  private static final int LAYOUT_REGISTERPAYMENTMEANS = 16;

  private static final int LAYOUT_REMAININGTIME = 17;

  private static final int LAYOUT_RESUMEBUYTICKETSFRAGMENT = 18;

  private static final int LAYOUT_RESUMEBUYTICKETSITEM = 19;

  private static final int LAYOUT_SUBNETWORKFRAGMENT = 20;

  private static final int LAYOUT_SUBNETWORKLINE = 21;

  private static final int LAYOUT_VALIDTICKETITEM = 22;

  private static final int LAYOUT_VALIDTICKETITEMSHIMMER = 23;

  private static final int LAYOUT_VALIDTICKETSFRAGMENT = 24;

  private static final int LAYOUT_VALIDATIONHISTORYHEADER = 25;

  private static final int LAYOUT_VALIDATIONLISTITEM = 26;

  /**
   * Keys are R.layout resource ids and values are the local constants above, and the initial
   * capacity of 26 matches the 26 entries put below. Any id not stored here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one layout resource with its local constant. For example,
    // R.layout.credit_card_item maps to 1, which selects the first switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.credit_card_item, LAYOUT_CREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.filters_fragment, LAYOUT_FILTERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.filters_item_divider, LAYOUT_FILTERSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.filters_item_header, LAYOUT_FILTERSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.filters_item_switch, LAYOUT_FILTERSITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.home_bottom_sheet_item_ticket, LAYOUT_HOMEBOTTOMSHEETITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.line_billing_address, LAYOUT_LINEBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.mticket_error_view, LAYOUT_MTICKETERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.ongoing_ticket_fragment, LAYOUT_ONGOINGTICKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.ongoing_tickets_fragment, LAYOUT_ONGOINGTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.other_payment_means, LAYOUT_OTHERPAYMENTMEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.payment_confirmation_fragment, LAYOUT_PAYMENTCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.profile_credit_card_item, LAYOUT_PROFILECREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.profile_credit_cards_fragment, LAYOUT_PROFILECREDITCARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.register_payment_means, LAYOUT_REGISTERPAYMENTMEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.remaining_time, LAYOUT_REMAININGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.resume_buy_tickets_fragment, LAYOUT_RESUMEBUYTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.resume_buy_tickets_item, LAYOUT_RESUMEBUYTICKETSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.subnetwork_fragment, LAYOUT_SUBNETWORKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.subnetwork_line, LAYOUT_SUBNETWORKLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.valid_ticket_item, LAYOUT_VALIDTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.valid_ticket_item_shimmer, LAYOUT_VALIDTICKETITEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.valid_tickets_fragment, LAYOUT_VALIDTICKETSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.validation_history_header, LAYOUT_VALIDATIONHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.android.eticketing.R.layout.validation_list_item, LAYOUT_VALIDATIONLISTITEM);
  }

  /**
   * A new list of new mapper instances is built on each call, so callers get no shared list back.
   * The order is the order in which the four mappers are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 5 is only an initial capacity, and the list ends up holding four mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup is by BR id, so ids 0 to 30 return the names stored in InnerBrLookup.
   * SparseArray.get returns null for any other id, for example 31.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view, returning null when the layout is not in this
   * module's table and throwing when the view's tag is absent or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another module, or any id not put in the static block, reads as 0 and skips
    // straight to return null. No tag check or exception happens in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, and a known layout whose
      // root view has no tag fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<name>_0" for the layout picked
      // by the local id, or an IllegalArgumentException reports that layout and the tag received.
      // Trace: the id of filters_fragment reads as 2, so the tag must be
      // "layout/filters_fragment_0" before a FiltersFragmentBindingImpl is built.
      switch(localizedLayoutId) {
        case  LAYOUT_CREDITCARDITEM: {
          // Calling equals on the literal keeps the comparison exact and case-sensitive, so a tag
          // such as "layout/credit_card_item_1" falls through to the throw below.
          if ("layout/credit_card_item_0".equals(tag)) {
            return new CreditCardItemBindingImpl(bindingComponent, view);
          }
          // The message embeds the received tag through string concatenation, so the tag's
          // toString result appears in the exception text.
          throw new IllegalArgumentException("The tag for credit_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSFRAGMENT: {
          if ("layout/filters_fragment_0".equals(tag)) {
            return new FiltersFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMDIVIDER: {
          if ("layout/filters_item_divider_0".equals(tag)) {
            return new FiltersItemDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMHEADER: {
          if ("layout/filters_item_header_0".equals(tag)) {
            return new FiltersItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSITEMSWITCH: {
          if ("layout/filters_item_switch_0".equals(tag)) {
            return new FiltersItemSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filters_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMTICKET: {
          if ("layout/home_bottom_sheet_item_ticket_0".equals(tag)) {
            return new HomeBottomSheetItemTicketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEBILLINGADDRESS: {
          if ("layout/line_billing_address_0".equals(tag)) {
            return new LineBillingAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for line_billing_address is invalid. Received: " + tag);
        }
        // A loading_state view must carry exactly "layout/loading_state_0", and any other non-null
        // tag throws.
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MTICKETERRORVIEW: {
          if ("layout/mticket_error_view_0".equals(tag)) {
            return new MticketErrorViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mticket_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONGOINGTICKETFRAGMENT: {
          if ("layout/ongoing_ticket_fragment_0".equals(tag)) {
            return new OngoingTicketFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_ticket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONGOINGTICKETSFRAGMENT: {
          if ("layout/ongoing_tickets_fragment_0".equals(tag)) {
            return new OngoingTicketsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPAYMENTMEANS: {
          if ("layout/other_payment_means_0".equals(tag)) {
            return new OtherPaymentMeansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_payment_means is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONFIRMATIONFRAGMENT: {
          if ("layout/payment_confirmation_fragment_0".equals(tag)) {
            return new PaymentConfirmationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDITCARDITEM: {
          if ("layout/profile_credit_card_item_0".equals(tag)) {
            return new ProfileCreditCardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_credit_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDITCARDSFRAGMENT: {
          if ("layout/profile_credit_cards_fragment_0".equals(tag)) {
            return new ProfileCreditCardsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_credit_cards_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERPAYMENTMEANS: {
          if ("layout/register_payment_means_0".equals(tag)) {
            return new RegisterPaymentMeansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_payment_means is invalid. Received: " + tag);
        }
        case  LAYOUT_REMAININGTIME: {
          if ("layout/remaining_time_0".equals(tag)) {
            return new RemainingTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for remaining_time is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEBUYTICKETSFRAGMENT: {
          if ("layout/resume_buy_tickets_fragment_0".equals(tag)) {
            return new ResumeBuyTicketsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for resume_buy_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEBUYTICKETSITEM: {
          if ("layout/resume_buy_tickets_item_0".equals(tag)) {
            return new ResumeBuyTicketsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for resume_buy_tickets_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBNETWORKFRAGMENT: {
          if ("layout/subnetwork_fragment_0".equals(tag)) {
            return new SubnetworkFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subnetwork_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBNETWORKLINE: {
          if ("layout/subnetwork_line_0".equals(tag)) {
            return new SubnetworkLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subnetwork_line is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDTICKETITEM: {
          if ("layout/valid_ticket_item_0".equals(tag)) {
            return new ValidTicketItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for valid_ticket_item is invalid. Received: " + tag);
        }
        // The shimmer layout has its own local id, 23, and its own tag, distinct from
        // valid_ticket_item at 22. A view from one is therefore rejected if passed with the
        // other's resource id.
        case  LAYOUT_VALIDTICKETITEMSHIMMER: {
          if ("layout/valid_ticket_item_shimmer_0".equals(tag)) {
            return new ValidTicketItemShimmerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for valid_ticket_item_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDTICKETSFRAGMENT: {
          if ("layout/valid_tickets_fragment_0".equals(tag)) {
            return new ValidTicketsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for valid_tickets_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATIONHISTORYHEADER: {
          if ("layout/validation_history_header_0".equals(tag)) {
            return new ValidationHistoryHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for validation_history_header is invalid. Received: " + tag);
        }
        // The last case handles local id 26, the highest value put in the lookup. Every id from 1
        // to 26 has exactly one case in this switch.
        case  LAYOUT_VALIDATIONLISTITEM: {
          if ("layout/validation_list_item_0".equals(tag)) {
            return new ValidationListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for validation_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each known id
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, using 0 as the answer for both a null tag
   * and an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an unknown tag. Assigning straight to an int would throw a
    // NullPointerException on unboxing, which is why the value is held as an Integer and tested
    // before it is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload receives several root views. A null or empty array returns null before any
   * lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload applies here, so an unknown resource id
    // returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag on it throws even though the other views
      // in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view carries a tag still ends at
      // the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps each expected tag string to its resource id, and each key is the exact literal that
   * getDataBinder compares against. Changing a string on one side only breaks the round trip,
   * since a tag resolved here would then be rejected there.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The field has package access, so only code in this package reads it directly, and it is
     * filled once in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Trace of a round trip: "layout/remaining_time_0" gives R.layout.remaining_time here,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 17, and case 17 builds a
      // RemainingTimeBindingImpl for a view carrying that same tag.
      sKeys.put("layout/credit_card_item_0", com.calberio.android.eticketing.R.layout.credit_card_item);
      sKeys.put("layout/filters_fragment_0", com.calberio.android.eticketing.R.layout.filters_fragment);
      sKeys.put("layout/filters_item_divider_0", com.calberio.android.eticketing.R.layout.filters_item_divider);
      sKeys.put("layout/filters_item_header_0", com.calberio.android.eticketing.R.layout.filters_item_header);
      sKeys.put("layout/filters_item_switch_0", com.calberio.android.eticketing.R.layout.filters_item_switch);
      sKeys.put("layout/home_bottom_sheet_item_ticket_0", com.calberio.android.eticketing.R.layout.home_bottom_sheet_item_ticket);
      sKeys.put("layout/line_billing_address_0", com.calberio.android.eticketing.R.layout.line_billing_address);
      sKeys.put("layout/loading_state_0", com.calberio.android.eticketing.R.layout.loading_state);
      sKeys.put("layout/mticket_error_view_0", com.calberio.android.eticketing.R.layout.mticket_error_view);
      sKeys.put("layout/ongoing_ticket_fragment_0", com.calberio.android.eticketing.R.layout.ongoing_ticket_fragment);
      sKeys.put("layout/ongoing_tickets_fragment_0", com.calberio.android.eticketing.R.layout.ongoing_tickets_fragment);
      sKeys.put("layout/other_payment_means_0", com.calberio.android.eticketing.R.layout.other_payment_means);
      sKeys.put("layout/payment_confirmation_fragment_0", com.calberio.android.eticketing.R.layout.payment_confirmation_fragment);
      sKeys.put("layout/profile_credit_card_item_0", com.calberio.android.eticketing.R.layout.profile_credit_card_item);
      sKeys.put("layout/profile_credit_cards_fragment_0", com.calberio.android.eticketing.R.layout.profile_credit_cards_fragment);
      sKeys.put("layout/register_payment_means_0", com.calberio.android.eticketing.R.layout.register_payment_means);
      sKeys.put("layout/remaining_time_0", com.calberio.android.eticketing.R.layout.remaining_time);
      sKeys.put("layout/resume_buy_tickets_fragment_0", com.calberio.android.eticketing.R.layout.resume_buy_tickets_fragment);
      sKeys.put("layout/resume_buy_tickets_item_0", com.calberio.android.eticketing.R.layout.resume_buy_tickets_item);
      sKeys.put("layout/subnetwork_fragment_0", com.calberio.android.eticketing.R.layout.subnetwork_fragment);
      sKeys.put("layout/subnetwork_line_0", com.calberio.android.eticketing.R.layout.subnetwork_line);
      sKeys.put("layout/valid_ticket_item_0", com.calberio.android.eticketing.R.layout.valid_ticket_item);
      sKeys.put("layout/valid_ticket_item_shimmer_0", com.calberio.android.eticketing.R.layout.valid_ticket_item_shimmer);
      sKeys.put("layout/valid_tickets_fragment_0", com.calberio.android.eticketing.R.layout.valid_tickets_fragment);
      sKeys.put("layout/validation_history_header_0", com.calberio.android.eticketing.R.layout.validation_history_header);
      // This is the last of 26 entries, one for each local layout constant, ending with
      // validation_list_item.
      sKeys.put("layout/validation_list_item_0", com.calberio.android.eticketing.R.layout.validation_list_item);
    }
  }

  /**
   * Maps binding property ids to their names for convertBrIdToString. It has 31 entries, ids 0 to
   * 30 with no gaps, matching the capacity given to the SparseArray.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change to every property at
      // once.
      sKeys.put(0, "_all");
      // The ids follow the ASCII order of the names. For example, creditCardModelView gets 7 and
      // creditCardselected gets 8, because uppercase letters sort before lowercase ones.
      sKeys.put(1, "bottomButtonCallback");
      sKeys.put(2, "callback");
      sKeys.put(3, "card");
      sKeys.put(4, "contract");
      sKeys.put(5, "contractRemainingTime");
      sKeys.put(6, "creditCardAdapter");
      sKeys.put(7, "creditCardModelView");
      sKeys.put(8, "creditCardselected");
      sKeys.put(9, "currentContract");
      // A name appears once here even if several layouts bind a variable called data, because the
      // id is shared by property name, not by layout.
      sKeys.put(10, "data");
      sKeys.put(11, "displayOneClick");
      sKeys.put(12, "fields");
      sKeys.put(13, "handler");
      sKeys.put(14, "hideWhenWebLogin");
      sKeys.put(15, "isLoading");
      sKeys.put(16, "item");
      sKeys.put(17, "listSeparator");
      sKeys.put(18, "listener");
      sKeys.put(19, "liveService");
      sKeys.put(20, "mapViewModel");
      sKeys.put(21, "mustHide");
      sKeys.put(22, "otherPaymentMeansSelected");
      sKeys.put(23, "product");
      sKeys.put(24, "resumeProductAdapter");
      sKeys.put(25, "schedule");
      sKeys.put(26, "text");
      sKeys.put(27, "ticketError");
      sKeys.put(28, "ticketSelectCallback");
      sKeys.put(29, "validation");
      // The highest id is 30 for viewModel, so any id above 30, or any negative id, finds nothing
      // and convertBrIdToString returns null.
      sKeys.put(30, "viewModel");
    }
  }
}
