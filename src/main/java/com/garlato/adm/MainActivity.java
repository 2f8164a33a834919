package com.garlato.adm;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.garlato.navitia.ui.bookticket.core.BookTicketUI;
import com.garlato.navitia.ui.bookticket.core.ProcessListener;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.zoontek.rnbootsplash.RNBootSplash;

import javax.annotation.Nullable;

/**
 * Bridges the ticket-booking UI's process callbacks to JavaScript by re-emitting each one as a
 * device event named after the callback.
 */
public class MainActivity extends ReactActivity implements ProcessListener {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // This name must match the component registered on the JavaScript side, or nothing is
    // rendered.
    return "ADM";
  }


  @Override
  /** Called when the activity is first created */
  protected void onCreate(Bundle savedInstanceState) {
    // The saved state is deliberately not restored.
    super.onCreate(null);
    // Show the boot splash screen
    RNBootSplash.init(R.drawable.splash_background, MainActivity.this);
  }

  /** Emits an event to the JavaScript side through the device event emitter. */
  private void sendEvent(String eventName, @Nullable WritableMap params) {
    // Throws if no React context exists yet, so callbacks arriving before the bridge is ready fail
    // here.
    getReactNativeHost()
            .getReactInstanceManager()
            .getCurrentReactContext()
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
       // The root view must support gesture handling or gesture-handler components in JavaScript
       // receive no touches.
       return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  @Override
  public void handleAccountCreate() {
    // Event names are matched literally by JavaScript listeners, so renaming one silently breaks
    // that listener.
    sendEvent("handleAccountCreate", null);
  }

  @Override
  public void handleAccountLogin() {
    sendEvent("handleAccountLogin", null);
  }

  @Override
  public void handleBookShopDismiss() {
    sendEvent("handleBookShopDismiss", null);
  }

  @Override
  public void handleTicketsLoading() {
    sendEvent("handleTicketsLoading", null);
  }

  @Override
  public void handleTicketsDismiss() {
    sendEvent("handleTicketsDismiss", null);
  }

  @Override
  public void handleBookShopOpen() {
    sendEvent("handleBookShopOpen", null);
  }

  @Override
  public void onBackPressed() {
    try{
      // Any exception, including an uninitialised booking UI, falls back to the default back
      // behaviour.
      BookTicketUI.getInstance().getActivityDelegate().onBackPressed();
    }catch (Exception e){
      super.onBackPressed();
    }
  }
}
