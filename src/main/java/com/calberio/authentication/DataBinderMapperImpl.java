/*
 * Maps this module's 22 layout resources to their data-binding classes, so a tagged root view
 * inflated from one of them can be wrapped in the matching binding object. A static table turns
 * each resource id into a small local index. getDataBinder switches on that index and checks the
 * root view's tag before it builds a binding, while getLayoutId goes the other way, from a tag
 * string back to a resource id. Binding property ids resolve to names through a second table, and
 * collectDependencies returns the mappers of the other modules this one builds on. All tables are
 * filled once in static initializers, and the shown methods only read them.
 */
package com.calberio.authentication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.databinding.AuthenticationChangeAddressFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePhoneFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationChangePhoneValidationFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateEmailFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreatePasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreatePhoneFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateProfileFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationCreateWebFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationEditProfileBindingImpl;
import com.calberio.authentication.databinding.AuthenticationForgetPasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationMainBindingImpl;
import com.calberio.authentication.databinding.AuthenticationOpenidLoginFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationOpenidMainFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationPasswordChangedFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationProfileFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationResetPasswordFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationUserDocumentFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationValidationCodeFragmentBindingImpl;
import com.calberio.authentication.databinding.AuthenticationWaitingViewBindingImpl;
import com.calberio.authentication.databinding.UserPhotoNameViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx data-binding mapper. Each override answers one kind of lookup for this
 * module's layouts and returns null or 0 when the id or tag is not one of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 22 and never start at 0, because SparseIntArray.get returns 0 for
   * an absent key. getDataBinder relies on that to tell "not one of ours" (0) apart from a real
   * entry. Each value must be unique and must match exactly one case label in the switch.
   */
  private static final int LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT = 1;

  private static final int LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT = 2;

  private static final int LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT = 3;

  private static final int LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT = 4;

  private static final int LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT = 5;

  private static final int LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT = 6;

  private static final int LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT = 7;

  private static final int LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT = 8;

  private static final int LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT = 9;

  private static final int LAYOUT_AUTHENTICATIONEDITPROFILE = 10;

  private static final int LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT = 11;

  private static final int LAYOUT_AUTHENTICATIONLOGINFRAGMENT = 12;

  private static final int LAYOUT_AUTHENTICATIONMAIN = 13;

  private static final int LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT = 14;

  private static final int LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT = 15;

  private static final int LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT = 16;

  private static final int LAYOUT_AUTHENTICATIONPROFILEFRAGMENT = 17;

  private static final int LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT = 18;

  private static final int LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT = 19;

  private static final int LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT = 20;

  private static final int LAYOUT_AUTHENTICATIONWAITINGVIEW = 21;

  private static final int LAYOUT_USERPHOTONAMEVIEW = 22;

  /**
   * Keyed by the R.layout id and valued by the local index above. It is sized for the 22 entries
   * put below, so it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs a resource id with its index. A layout added to the module needs a line here,
    // a constant, a case in getDataBinder and an entry in InnerLayoutIdLookup, or getDataBinder
    // falls through to null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_address_fragment, LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_password_fragment, LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_phone_fragment, LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_change_phone_validation_fragment, LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_email_fragment, LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_password_fragment, LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_phone_fragment, LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_profile_fragment, LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_create_web_fragment, LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_edit_profile, LAYOUT_AUTHENTICATIONEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_forget_password_fragment, LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_login_fragment, LAYOUT_AUTHENTICATIONLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_main, LAYOUT_AUTHENTICATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_openid_login_fragment, LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_openid_main_fragment, LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_password_changed_fragment, LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_profile_fragment, LAYOUT_AUTHENTICATIONPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_reset_password_fragment, LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_user_document_fragment, LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_validation_code_fragment, LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.authentication_waiting_view, LAYOUT_AUTHENTICATIONWAITINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.authentication.R.layout.user_photo_name_view, LAYOUT_USERPHOTONAMEVIEW);
  }

  /**
   * Builds the binding for a single root view. The layout id is first narrowed to a local index,
   * and the view must carry a tag. The case for that index then compares the tag to the one
   * expected string before it constructs the binding class, so a view whose tag names another
   * layout is rejected instead of bound. Example: layoutId R.layout.authentication_main gives
   * index 13, the tag "layout/authentication_main_0" matches, and a new
   * AuthenticationMainBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, which skips every tag check and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids known here, so an untagged view from a layout outside this
      // table does not trigger the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 22 has a case, and each case either returns or throws. Control can
      // leave the switch only for an index outside that range, and the table never produces one.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHENTICATIONCHANGEADDRESSFRAGMENT: {
          // equals is called on the string literal, so a tag that is not a String fails the
          // comparison and leads to the exception, with the tag's toString in the message. A null
          // tag was already rejected above.
          if ("layout/authentication_change_address_fragment_0".equals(tag)) {
            return new AuthenticationChangeAddressFragmentBindingImpl(component, view);
          }
          // Any other tag value for a known layout ends here, including the tag string of a
          // different layout in this module.
          throw new IllegalArgumentException("The tag for authentication_change_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCHANGEPASSWORDFRAGMENT: {
          if ("layout/authentication_change_password_fragment_0".equals(tag)) {
            return new AuthenticationChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCHANGEPHONEFRAGMENT: {
          if ("layout/authentication_change_phone_fragment_0".equals(tag)) {
            return new AuthenticationChangePhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_change_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCHANGEPHONEVALIDATIONFRAGMENT: {
          if ("layout/authentication_change_phone_validation_fragment_0".equals(tag)) {
            return new AuthenticationChangePhoneValidationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_change_phone_validation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCREATEEMAILFRAGMENT: {
          if ("layout/authentication_create_email_fragment_0".equals(tag)) {
            return new AuthenticationCreateEmailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_create_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCREATEPASSWORDFRAGMENT: {
          if ("layout/authentication_create_password_fragment_0".equals(tag)) {
            return new AuthenticationCreatePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_create_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCREATEPHONEFRAGMENT: {
          if ("layout/authentication_create_phone_fragment_0".equals(tag)) {
            return new AuthenticationCreatePhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_create_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCREATEPROFILEFRAGMENT: {
          if ("layout/authentication_create_profile_fragment_0".equals(tag)) {
            return new AuthenticationCreateProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_create_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONCREATEWEBFRAGMENT: {
          if ("layout/authentication_create_web_fragment_0".equals(tag)) {
            return new AuthenticationCreateWebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_create_web_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONEDITPROFILE: {
          if ("layout/authentication_edit_profile_0".equals(tag)) {
            return new AuthenticationEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONFORGETPASSWORDFRAGMENT: {
          if ("layout/authentication_forget_password_fragment_0".equals(tag)) {
            return new AuthenticationForgetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_forget_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONLOGINFRAGMENT: {
          if ("layout/authentication_login_fragment_0".equals(tag)) {
            return new AuthenticationLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONMAIN: {
          if ("layout/authentication_main_0".equals(tag)) {
            return new AuthenticationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONOPENIDLOGINFRAGMENT: {
          if ("layout/authentication_openid_login_fragment_0".equals(tag)) {
            return new AuthenticationOpenidLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_openid_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONOPENIDMAINFRAGMENT: {
          if ("layout/authentication_openid_main_fragment_0".equals(tag)) {
            return new AuthenticationOpenidMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_openid_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONPASSWORDCHANGEDFRAGMENT: {
          if ("layout/authentication_password_changed_fragment_0".equals(tag)) {
            return new AuthenticationPasswordChangedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_password_changed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONPROFILEFRAGMENT: {
          if ("layout/authentication_profile_fragment_0".equals(tag)) {
            return new AuthenticationProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONRESETPASSWORDFRAGMENT: {
          if ("layout/authentication_reset_password_fragment_0".equals(tag)) {
            return new AuthenticationResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONUSERDOCUMENTFRAGMENT: {
          if ("layout/authentication_user_document_fragment_0".equals(tag)) {
            return new AuthenticationUserDocumentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_user_document_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONVALIDATIONCODEFRAGMENT: {
          if ("layout/authentication_validation_code_fragment_0".equals(tag)) {
            return new AuthenticationValidationCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_validation_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONWAITINGVIEW: {
          if ("layout/authentication_waiting_view_0".equals(tag)) {
            return new AuthenticationWaitingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_waiting_view is invalid. Received: " + tag);
        }
        // This is the last of the 22 cases. In every case the expected tag is "layout/" plus the
        // layout name plus "_0", and the same strings are the keys of InnerLayoutIdLookup, so the
        // two places must change together.
        case  LAYOUT_USERPHOTONAMEVIEW: {
          if ("layout/user_photo_name_view_0".equals(tag)) {
            return new UserPhotoNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_photo_name_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no entry here. Returning null instead of throwing tells the
    // caller that this mapper does not handle the id.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. It validates its input the same way, but
   * no branch builds a binding from the array, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns at once, before views[0] is read, since that read would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view method: an unknown id yields 0 and goes straight to
    // null without the tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known id with an untagged first view throws, as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown id and a known id whose first view has a tag end here with null.
    return null;
  }

  /**
   * Inverse of the table used by getDataBinder: it maps a root tag string to its R.layout id and
   * gives 0 for a null or unknown tag. Example: "layout/authentication_login_fragment_0" returns
   * R.layout.authentication_login_fragment, while a tag absent from InnerLayoutIdLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same result an unknown tag gets, without touching the
    // map.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, because unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding property name for a numeric id, or null when the id is not in the table,
   * since SparseArray.get returns null for absent keys. Example: 12 gives "viewModel", and 13
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this module depends on, creating new instances
   * on each call. The capacity of 6 equals the number of adds, so the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base-adapters mapper is added first. The other five are classes with this
    // class's name in other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.menu.DataBinderMapperImpl());
    result.add(new com.calberio.roadmap.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.is.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding properties, read only by convertBrIdToString. Ids run from 0 to
   * 12 without gaps, and the names are in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 13 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all", the data-binding name that stands for every property at once.
      // convertBrIdToString returns whatever name sits at the given id, so the numbering here
      // alone decides its answer.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fields");
      sKeys.put(3, "handler");
      sKeys.put(4, "hideWhenWebLogin");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "liveService");
      sKeys.put(8, "mapViewModel");
      sKeys.put(9, "mustHide");
      sKeys.put(10, "schedule");
      sKeys.put(11, "text");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its keys are the same strings the cases in
   * getDataBinder compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 22 rounds up to 32 buckets with a resize threshold of 24 at the
     * default load factor of 0.75, so the 22 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Adding or renaming a layout needs the same tag string here and in its getDataBinder case.
      // Otherwise getLayoutId maps a tag that getDataBinder then rejects, or a valid tag maps to
      // 0.
      sKeys.put("layout/authentication_change_address_fragment_0", com.calberio.authentication.R.layout.authentication_change_address_fragment);
      sKeys.put("layout/authentication_change_password_fragment_0", com.calberio.authentication.R.layout.authentication_change_password_fragment);
      sKeys.put("layout/authentication_change_phone_fragment_0", com.calberio.authentication.R.layout.authentication_change_phone_fragment);
      sKeys.put("layout/authentication_change_phone_validation_fragment_0", com.calberio.authentication.R.layout.authentication_change_phone_validation_fragment);
      sKeys.put("layout/authentication_create_email_fragment_0", com.calberio.authentication.R.layout.authentication_create_email_fragment);
      sKeys.put("layout/authentication_create_password_fragment_0", com.calberio.authentication.R.layout.authentication_create_password_fragment);
      sKeys.put("layout/authentication_create_phone_fragment_0", com.calberio.authentication.R.layout.authentication_create_phone_fragment);
      sKeys.put("layout/authentication_create_profile_fragment_0", com.calberio.authentication.R.layout.authentication_create_profile_fragment);
      sKeys.put("layout/authentication_create_web_fragment_0", com.calberio.authentication.R.layout.authentication_create_web_fragment);
      sKeys.put("layout/authentication_edit_profile_0", com.calberio.authentication.R.layout.authentication_edit_profile);
      sKeys.put("layout/authentication_forget_password_fragment_0", com.calberio.authentication.R.layout.authentication_forget_password_fragment);
      sKeys.put("layout/authentication_login_fragment_0", com.calberio.authentication.R.layout.authentication_login_fragment);
      sKeys.put("layout/authentication_main_0", com.calberio.authentication.R.layout.authentication_main);
      sKeys.put("layout/authentication_openid_login_fragment_0", com.calberio.authentication.R.layout.authentication_openid_login_fragment);
      sKeys.put("layout/authentication_openid_main_fragment_0", com.calberio.authentication.R.layout.authentication_openid_main_fragment);
      sKeys.put("layout/authentication_password_changed_fragment_0", com.calberio.authentication.R.layout.authentication_password_changed_fragment);
      sKeys.put("layout/authentication_profile_fragment_0", com.calberio.authentication.R.layout.authentication_profile_fragment);
      sKeys.put("layout/authentication_reset_password_fragment_0", com.calberio.authentication.R.layout.authentication_reset_password_fragment);
      sKeys.put("layout/authentication_user_document_fragment_0", com.calberio.authentication.R.layout.authentication_user_document_fragment);
      sKeys.put("layout/authentication_validation_code_fragment_0", com.calberio.authentication.R.layout.authentication_validation_code_fragment);
      sKeys.put("layout/authentication_waiting_view_0", com.calberio.authentication.R.layout.authentication_waiting_view);
      sKeys.put("layout/user_photo_name_view_0", com.calberio.authentication.R.layout.user_photo_name_view);
    }
  }
}
