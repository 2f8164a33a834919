/*
 * Bridges a native booking and account SDK to React Native, exposing promise-based methods that
 * JavaScript calls under the name returned by getName. initModuleFromFile, or showTickets which
 * calls it, must run first: it loads the Partners singleton from a JSON credentials string,
 * migrates a legacy stored session into the Partners preferences file, and sets up the
 * BookTicketUI singleton. The account methods then build an interactor Params object, attach a
 * callback that settles the promise, and hand the object to Partners. Synchronous exceptions are
 * rejected with the INTERNAL_ERROR return code, while asynchronous failures are rejected with the
 * failure's own code, label and a map of per-field errors.
 */
package com.garlato.navitia.ui.bookticket.bridge.rn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.annotations.SerializedName;
import com.garlato.navitia.sdk.data.partners.Partners;
import com.garlato.navitia.sdk.data.partners.business.account.Civility;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo;
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword;
import com.garlato.navitia.sdk.data.partners.core.PartnersFailure;
import com.garlato.navitia.sdk.data.partners.core.ReturnCode;
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode;
import com.garlato.navitia.ui.bookticket.bridge.rn.ticket.TicketActivity;
import com.garlato.navitia.ui.bookticket.core.BookTicketColors;
import com.garlato.navitia.ui.bookticket.core.BookTicketUI;
import com.garlato.navitia.ui.bookticket.core.PreferencesManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no state of its own; everything it reads or changes lives in the Partners and BookTicketUI
 * singletons, in preferences, or in the current activity.
 */
public class BookTicketSdkModule extends ReactContextBaseJavaModule {

  /**
   * The React context is kept by the base class and supplies both getReactApplicationContext and
   * getCurrentActivity to the methods below.
   */
  public BookTicketSdkModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * JavaScript reaches this module through NativeModules under the returned string, so changing it
   * breaks every JS caller.
   */
  @Override
  public String getName() {
    return "NavitiaBookTicketSdk";
  }

  /**
   * Gson-mapped shape of a configuration document with four sections, each bound by SerializedName
   * to a JSON key, so a Java field can be renamed while its key stays the same.
   */
  private class PartnersConfiguration {

    /**
     * Each section stays null when its key is absent from the JSON, because Gson leaves missing
     * object fields at their default.
     */
    @SerializedName("account") PartnersAccountConfiguration accountConfig;
    @SerializedName("book") PartnersBookConfiguration bookConfig;
    @SerializedName("nfc") PartnersNfcConfiguration nfcConfig;
    @SerializedName("ticket") PartnersTicketConfiguration ticketConfig;

    private class PartnersAccountConfiguration {

      @SerializedName("env") String env;
      @SerializedName("network") String network;
      @SerializedName("oAuth64") String oAuth64;
      @SerializedName("ws64") String ws64;
      @SerializedName("applicationId") String applicationId;
    }

    private class PartnersBookConfiguration {

      @SerializedName("env") String env;
      @SerializedName("cardTargetType") String cardTargetType;
      @SerializedName("network") String network;
      @SerializedName("token") String token;
    }

    private class PartnersNfcConfiguration {

      @SerializedName("env") String env;
      /**
       * A primitive int, so a missing or null serviceId is read as 0 rather than null.
       */
      @SerializedName("serviceId") int serviceId;
    }

    private class PartnersTicketConfiguration {

      @SerializedName("env") String env;
      @SerializedName("mainColor") String mainColor;
      @SerializedName("cardTargetType") String cardTargetType;
      @SerializedName("configAssetName") String configAssetName;
      @SerializedName("ticketImg64") String ticketImg64;
    }
  }

  /**
   * Constants are read once when the module loads, so JavaScript sees a fixed list of the Civility
   * values' toString output in enum declaration order under the key civilities.
   */
  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    List<String> civilitiesValue = new ArrayList<>();
    Civility[] civilities = Civility.values();
    for (Civility civility : civilities) {
      civilitiesValue.add(civility.toString());
    }
    constants.put("civilities", civilitiesValue);
    return constants;
  }

  /**
   * Resolves with a fixed success message even when the SDK was already initialised, so repeated
   * calls are harmless and skip all setup; the isIleviaSdk flag is accepted for signature
   * compatibility with showTickets.
   */
  @ReactMethod
  public void initModuleFromFile(
    String customerCredentialsJson,
    String mode,
    String ticketUrl,
    String ticketKey,
    boolean isIleviaSdk,
    String mainColor,
    Promise promise
  ) {
    try {
      // The isInit guard means configuration, migration and UI setup happen once per Partners
      // instance; later calls with different credentials or colours are ignored.
      if (!Partners.getInstance().isInit()) {
        Partners.getInstance()
          .loadConfigurationFile(
            getCurrentActivity().getApplication(),
            customerCredentialsJson,
            mode
          )
          .init(getReactApplicationContext());
        // Runs after Partners.init, so migration happens only on the first initialisation and
        // reads from the current activity's preferences.
        migrateOldPrefs();
        // The same mainColor is passed for both BookTicketColors arguments, so both colour slots
        // share one value.
        BookTicketUI
          .getInstance()
          .init(
            (AppCompatActivity) getCurrentActivity(),
            Partners.getInstance().getCustomer(),
            new BookTicketColors(mainColor, mainColor),
            ticketUrl,
            ticketKey
          );
      }
      promise.resolve("Module configuration success");
    } catch (Exception e) {
      // Passes the exception itself as the rejection cause, unlike the other methods, which format
      // it into a message with buildExceptionError.
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        e
      );
    }
  }

  /**
   * Shares its promise with initModuleFromFile, so the promise settles according to initialisation
   * alone and the activity launch below has no effect on it.
   */
  @ReactMethod
  public void showTickets(
    String customerCredentialsJson,
    String mode,
    String ticketUrl,
    String ticketKey,
    boolean isIleviaSdk,
    String mainColor,
    Boolean dismissOnHamburger,
    Promise promise
  ) {
    initModuleFromFile(
      customerCredentialsJson,
      mode,
      ticketUrl,
      ticketKey,
      isIleviaSdk,
      mainColor,
      promise
    );
    // Reading the configuration type only makes sense after initialisation, which is why this
    // check follows the init call; a type other than the literal shown leaves JavaScript with only
    // the resolved promise.
    if (
      "ilevia".equals(
        BookTicketUI.getInstance().getConfigurationType()
      )
    ) {
      startTicketListActivity(dismissOnHamburger);
    }
  }

  /**
   * Forwards a flag kept by PreferencesManager and resolves with it as returned.
   */
  @ReactMethod
  public void isFromPlayStore(Promise promise) {
    try {
      promise.resolve(PreferencesManager.getFromPlayStore());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "BOOK_TICKET_ERROR: method isFromPlayStore failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * This and the three methods after it are pass-throughs to the matching Partners flag; any
   * exception raised while reading the flag becomes an INTERNAL_ERROR rejection with a formatted
   * message.
   */
  @ReactMethod
  public void isModuleAccountConfigured(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isModuleAccountConfigured());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "PARTNERS_SDK_ERROR: method isModuleAccountConfigured failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  @ReactMethod
  public void isModuleBookConfigured(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isModuleBookConfigured());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "PARTNERS_SDK_ERROR: method isModuleBookConfigured failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  @ReactMethod
  public void isModuleNfcConfigured(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isModuleNfcConfigured());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "PARTNERS_SDK_ERROR: method isModuleNfcConfigured failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  @ReactMethod
  public void isModuleTicketConfigured(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isModuleTicketConfigured());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "PARTNERS_SDK_ERROR: method isModuleTicketConfigured failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Takes no promise, so JavaScript cannot learn when the reset finishes or whether it failed.
   */
  @ReactMethod
  public void resetInstance() {
    Partners.resetInstance();
  }

  /**
   * Updates the logged-in user's profile; resolves true on success or rejects with the failure
   * code, its label and a map of per-field errors.
   */
  @ReactMethod
  public void editAccount(
    String firstname,
    String lastname,
    String email,
    String birthdate,
    String civilityText,
    ReadableMap attributes,
    Promise promise
  ) {
    try {
      // Only the exact text "M." or "M" maps to Mr. Any other value, including null, becomes Mrs.
      Civility civility = "M.".equals(civilityText) || "M".equals(civilityText)
        ? Civility.Mr
        : Civility.Mrs;
      // Calls toHashMap on attributes without a null check, so a null attributes map throws here
      // and ends in the internal-error rejection below, unlike signUp.
      UpdateInfo.Params arguments = new UpdateInfo.Params(
        firstname,
        lastname,
        email,
        parseStringDate(birthdate),
        civility,
        attributes.toHashMap()
      );
      // The callback is attached before the Params are dispatched so it is in place whenever
      // Partners delivers the result.
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            // The failure is cast to PartnersFailure to reach its field errors; buildErrorList
            // turns a null list into an empty map.
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      // Dispatch happens last; only exceptions thrown while building or dispatching reach the
      // catch block, not failures reported later through the callback.
      Partners.getInstance().updateInfo(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method editAccount failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Changes the password with the current one as proof; follows the same attach-then-dispatch flow
   * and error mapping as editAccount.
   */
  @ReactMethod
  public void editPassword(
    String currentPassword,
    String newPassword,
    Promise promise
  ) {
    try {
      UpdatePassword.Params arguments = new UpdatePassword.Params(
        currentPassword,
        newPassword
      );
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().updatePassword(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method editPassword failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Resolves with a map holding firstName, lastName, email, accountStatus, birthdate, civility and
   * attributes, built from the fetched user.
   */
  @ReactMethod
  public void fetchUserInfo(Promise promise) {
    try {
      FetchUserInfo.Params arguments = new FetchUserInfo.Params();
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            WritableMap userInfo = Arguments.createMap();
            userInfo.putString(
              "firstName",
              result.get().getFirstname()
            );
            userInfo.putString(
              "lastName",
              result.get().getLastname()
            );
            userInfo.putString(
              "email",
              result.get().getEmail()
            );
            userInfo.putString(
              "accountStatus",
              result.get().getAccountStatus()
            );
            // The birthdate is written as an empty string whatever the account holds.
            userInfo.putString("birthdate", "");
            if (result.get().getCivility() == null) {
              userInfo.putString("civility", "");
            } else {
              // Civility is written as "M" or "MME"; editAccount accepts "M" as well as "M."
              // as input; null or any other value gives an empty string.
              switch (result.get().getCivility()) {
                case Mr:
                  userInfo.putString("civility", "M");
                  break;
                case Mrs:
                  userInfo.putString("civility", "MME");
                  break;
                default:
                  userInfo.putString("civility", "");
              }
            }
            // A null attribute map from the SDK still yields an empty attributes map, so
            // JavaScript always finds that key.
            WritableMap attrs = Arguments.createMap();
            Map<String, Object> map = result.get().getAttributes();
            if (map != null) {
              for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Every value is converted with String.valueOf, so a number 3.0 arrives as the
                // text 3.0 and a null value as the text null.
                attrs.putString(
                  entry.getKey(),
                  String.valueOf(entry.getValue())
                );
              }
            }
            userInfo.putMap("attributes", attrs);
            promise.resolve(userInfo);
          }
        }
      );
      Partners.getInstance().fetchUserInfo(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method fetchUserInfo failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Asks the SDK to start a password reset for the given email and resolves true once the request
   * succeeds.
   */
  @ReactMethod
  public void forgotPassword(String email, Promise promise) {
    try {
      ResetPassword.Params arguments = new ResetPassword.Params(email);

      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().resetPassword(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method forgotPassword failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Direct read of the Partners anonymous-session flag, with the same internal-error rejection as
   * the other flag readers.
   */
  @ReactMethod
  public void isAnonymous(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isAnonymous());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method isAnonymous failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Direct read of the Partners logged-in flag; no network call is made here.
   */
  @ReactMethod
  public void isLogged(Promise promise) {
    try {
      promise.resolve(Partners.getInstance().isLogged());
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method isLogged failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Authenticates with email and password and resolves true on success; the session itself is kept
   * by Partners, not by this module.
   */
  @ReactMethod
  public void login(String email, String password, Promise promise) {
    try {
      Authenticate.Params arguments = new Authenticate.Params(email, password);
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().authenticate(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method login failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Ends the session through Partners and resolves true once the logout interactor reports
   * success.
   */
  @ReactMethod
  public void logout(Promise promise) {
    try {
      Logout.Params arguments = new Logout.Params();
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().logout(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method logout failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Creates a full account; unlike editAccount, a null attributes map is passed on as null instead
   * of throwing.
   */
  @ReactMethod
  public void signUp(
    String firstname,
    String lastname,
    String email,
    String password,
    String birthdate,
    String civility,
    ReadableMap attributes,
    Promise promise
  ) {
    try {
      // Civility.valueOf needs the exact enum constant name, so an unknown text throws
      // IllegalArgumentException and null throws NullPointerException, both ending in the
      // internal-error rejection.
      CreateAccount.Params arguments = new CreateAccount.Params(
        firstname,
        lastname,
        email,
        password,
        parseStringDate(birthdate),
        Civility.valueOf(civility),
        attributes == null
          ? null
          : attributes.toHashMap()
      );
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().createAccount(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method signUp failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  /**
   * Creates an account with every personal field null and civility Unknown, and resolves true when
   * the SDK accepts it.
   */
  @ReactMethod
  public void signUpAnonymous(Promise promise) {
    try {
      CreateAccount.Params arguments = new CreateAccount.Params(
        null,
        null,
        null,
        null,
        null,
        Civility.Unknown,
        null
      );
      arguments.attach(
        result -> {
          if (result.hasFailed()) {
            List<FailureCode> errorCodeParams = ((PartnersFailure) result.failure()).getParamErrorList();
            promise.reject(
              String.valueOf(result.failure().getCode().getValue()),
              result.failure().getCode().getLabel(),
              buildErrorList(errorCodeParams)
            );
          } else {
            promise.resolve(true);
          }
        }
      );
      Partners.getInstance().createAccount(arguments);
    } catch (Exception e) {
      promise.reject(
        String.valueOf(ReturnCode.INSTANCE.getINTERNAL_ERROR().getValue()),
        String.format(
          "method signUpAnonymous failed: %s.",
          buildExceptionError(e)
        )
      );
    }
  }

  // Moves the session stored under the legacy preferences file into the partners SDK preferences.
  private void migrateOldPrefs() {
    // Reads from the current activity, so this needs a live activity at initialisation time.
    SharedPreferences oldPrefs = getCurrentActivity()
      .getSharedPreferences(
        "sharedPrefsGarlato",
        Context.MODE_PRIVATE
      );
    String username = oldPrefs.getString(
      "sharedPrefsGarlatoUsername",
      ""
    );
    // An empty or missing legacy username means there is nothing to migrate, and both files are
    // left untouched.
    if (!username.isEmpty()) {
      SharedPreferences newPrefs = getCurrentActivity()
        .getSharedPreferences(
          "com.garlato.navitia.sdk.data.partners.Preferences",
          Context.MODE_PRIVATE
        );
      SharedPreferences.Editor editor = newPrefs.edit();
      // Each legacy key is copied under the same name into the Partners file, with missing legacy
      // values written as empty strings, and the is_nfc_installation entry is removed in the same
      // edit.
      editor
        .remove("is_nfc_installation")
        .putString(
          "sharedPrefsGarlatoFirstname",
          oldPrefs.getString(
            "sharedPrefsGarlatoFirstname",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoLastname",
          oldPrefs.getString(
            "sharedPrefsGarlatoLastname",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoUsername",
          oldPrefs.getString(
            "sharedPrefsGarlatoUsername",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoPwd",
          oldPrefs.getString("sharedPrefsGarlatoPwd", "")
        )
        .putString(
          "sharedPrefsGarlatoAccessToken",
          oldPrefs.getString(
            "sharedPrefsGarlatoAccessToken",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoRefreshToken",
          oldPrefs.getString(
            "sharedPrefsGarlatoRefreshToken",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoBookToken",
          oldPrefs.getString(
            "sharedPrefsGarlatoBookToken",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoUserInfo",
          oldPrefs.getString(
            "sharedPrefsGarlatoUserInfo",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoAccountStatus",
          oldPrefs.getString(
            "sharedPrefsGarlatoAccountStatus",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoOldLogin",
          oldPrefs.getString(
            "sharedPrefsGarlatoOldLogin",
            ""
          )
        )
        .putString(
          "sharedPrefsGarlatoOldEncryptedPassword",
          oldPrefs.getString(
            "sharedPrefsGarlatoOldEncryptedPassword",
            ""
          )
        )
        .apply();
      // Clearing the legacy file empties its username, so the check above skips migration on later
      // launches; apply writes in memory at once and saves to disk in the background.
      oldPrefs.edit().clear().apply();
    }
  }

  /**
   * Parses a day-month-year text such as 07-03-1990 into 7 March 1990, returning null when the
   * text cannot be parsed.
   */
  private Date parseStringDate(String birthdate) {
    SimpleDateFormat sdf = new SimpleDateFormat(
      "dd-MM-yyyy",
      Locale.getDefault()
    );
    Date birthdateDate = null;
    try {
      // SimpleDateFormat is lenient by default, so 32-01-1990 rolls over to 1 February 1990
      // instead of failing, and any text after the year is ignored.
      birthdateDate = sdf.parse(birthdate);
    } catch (ParseException e) {}
    return birthdateDate;
  }

  /**
   * Builds the userInfo map of a rejection, keyed by each field failure's numeric code as text and
   * holding its label; a null list gives an empty map.
   */
  private WritableMap buildErrorList(List<FailureCode> errorCodeParams) {
    WritableMap writableErrorList = Arguments.createMap();
    if (errorCodeParams != null) {
      for (FailureCode failureCode : errorCodeParams) {
        // When two failures share a code value, the later label overwrites the earlier one.
        writableErrorList.putString(
          String.valueOf(failureCode.getValue()),
          failureCode.getLabel()
        );
      }
    }
    return writableErrorList;
  }

  /**
   * Formats an exception as its simple class name and message in braces, such as
   * {IllegalArgumentException bad value}, with a null message printed as null.
   */
  private String buildExceptionError(Exception e) {
    return String.format("{%s %s}", e.getClass().getSimpleName(), e.getMessage());
  }

  /**
   * Opens the ticket list screen on top of the current activity, passing whether the screen should
   * handle its own dismissal.
   */
  private void startTicketListActivity(Boolean dismissOnHamburger) {
    try {
      Intent intent = new Intent(getCurrentActivity(), TicketActivity.class);
      // Passing a Boolean object selects the Serializable overload of putExtra, so a null value is
      // stored as is without unboxing.
      intent.putExtra(
        "handleTicketsDismiss",
        dismissOnHamburger
      );
      getCurrentActivity().startActivity(intent);
    } catch (Exception e) {
      // Launch errors are only printed; the promise has already been settled by initialisation, so
      // JavaScript is not told of the failure.
      e.printStackTrace();
    }
  }
}
