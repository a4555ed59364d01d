/*
 * Looks up every row and switch of the activity_general layout once and keeps them as typed final
 * fields, so an activity can use them without its own findViewById calls. Either inflate method
 * builds the view tree from R.layout.activity_general and passes its root to bind. bind looks up
 * each required child by id. On the first id it cannot find, it throws an exception naming that
 * id; otherwise it hands every view to the private constructor. The root must be a
 * NestedScrollView, and it is stored twice: as rootView, returned by getRoot, and as the public
 * field main. After construction the fields never change, and each binding belongs to the one view
 * tree it was built from.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.base.TwoLinePreference;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityGeneralBinding implements ViewBinding {
  /**
   * Same object as main. Kept private so the ViewBinding contract exposes it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The numbered fields run in string order, not numeric order: btn1, btn10 … btn19, btn2, btn20,
   * btn3 … btn9. The constructor parameters and the argument list in bind follow that same order.
   */
  @NonNull
  public final TwoLinePreference activityGeneralBtn1;

  @NonNull
  public final TwoLinePreference activityGeneralBtn10;

  @NonNull
  public final TwoLinePreference activityGeneralBtn11;

  @NonNull
  public final TwoLinePreference activityGeneralBtn12;

  @NonNull
  public final TwoLinePreference activityGeneralBtn13;

  @NonNull
  public final TwoLinePreference activityGeneralBtn14;

  @NonNull
  public final TwoLinePreference activityGeneralBtn15;

  @NonNull
  public final TwoLinePreference activityGeneralBtn16;

  @NonNull
  public final TwoLinePreference activityGeneralBtn17;

  @NonNull
  public final TwoLinePreference activityGeneralBtn18;

  @NonNull
  public final TwoLinePreference activityGeneralBtn19;

  @NonNull
  public final TwoLinePreference activityGeneralBtn2;

  @NonNull
  public final TwoLinePreference activityGeneralBtn20;

  @NonNull
  public final TwoLinePreference activityGeneralBtn3;

  @NonNull
  public final TwoLinePreference activityGeneralBtn4;

  @NonNull
  public final TwoLinePreference activityGeneralBtn5;

  @NonNull
  public final TwoLinePreference activityGeneralBtn6;

  @NonNull
  public final TwoLinePreference activityGeneralBtn7;

  @NonNull
  public final TwoLinePreference activityGeneralBtn8;

  @NonNull
  public final TwoLinePreference activityGeneralBtn9;

  /**
   * The three version rows are looked up like the numbered rows; this class only holds them and
   * never reads or writes their content.
   */
  @NonNull
  public final TwoLinePreference activityGeneralGetVersionEmvkernel;

  @NonNull
  public final TwoLinePreference activityGeneralGetVersionPoi;

  @NonNull
  public final TwoLinePreference activityGeneralGetVersionUart;

  @NonNull
  public final TwoLinePreference hideAllNavButton;

  @NonNull
  public final TwoLinePreference hideNfcLogo;

  /**
   * The five led fields and the two print alert fields are MaterialSwitch instances rather than
   * TwoLinePreference rows, so their lookups in bind are typed differently.
   */
  @NonNull
  public final MaterialSwitch ledBlue;

  @NonNull
  public final MaterialSwitch ledGreen;

  @NonNull
  public final MaterialSwitch ledRed;

  @NonNull
  public final MaterialSwitch ledSwitch;

  @NonNull
  public final MaterialSwitch ledYellow;

  @NonNull
  public final TwoLinePreference lockInstallButton;

  /**
   * Never looked up by id: bind casts the root view to fill it, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TwoLinePreference notificationShadeHide;

  @NonNull
  public final TwoLinePreference notificationShadeShow;

  @NonNull
  public final MaterialSwitch printLowBatteryAlert;

  @NonNull
  public final MaterialSwitch printNoPaperAlert;

  @NonNull
  public final TwoLinePreference setDeviceIndicator;

  @NonNull
  public final TwoLinePreference showAllNavButton;

  @NonNull
  public final TwoLinePreference showNfcLogo;

  @NonNull
  public final TwoLinePreference unlockInstallButton;

  @NonNull
  public final TwoLinePreference xcScannerVersion;

  /**
   * Only bind calls this constructor. Most parameters share the type TwoLinePreference, so two
   * swapped arguments would still compile and silently bind a field to the wrong row. The
   * parameter order must match the call in bind position for position.
   */
  private ActivityGeneralBinding(@NonNull NestedScrollView rootView,
      @NonNull TwoLinePreference activityGeneralBtn1, @NonNull TwoLinePreference activityGeneralBtn10,
      @NonNull TwoLinePreference activityGeneralBtn11,
      @NonNull TwoLinePreference activityGeneralBtn12, @NonNull TwoLinePreference activityGeneralBtn13,
      @NonNull TwoLinePreference activityGeneralBtn14,
      @NonNull TwoLinePreference activityGeneralBtn15,
      @NonNull TwoLinePreference activityGeneralBtn16,
      @NonNull TwoLinePreference activityGeneralBtn17,
      @NonNull TwoLinePreference activityGeneralBtn18,
      @NonNull TwoLinePreference activityGeneralBtn19, @NonNull TwoLinePreference activityGeneralBtn2,
      @NonNull TwoLinePreference activityGeneralBtn20, @NonNull TwoLinePreference activityGeneralBtn3,
      @NonNull TwoLinePreference activityGeneralBtn4, @NonNull TwoLinePreference activityGeneralBtn5,
      @NonNull TwoLinePreference activityGeneralBtn6, @NonNull TwoLinePreference activityGeneralBtn7,
      @NonNull TwoLinePreference activityGeneralBtn8, @NonNull TwoLinePreference activityGeneralBtn9,
      @NonNull TwoLinePreference activityGeneralGetVersionEmvkernel,
      @NonNull TwoLinePreference activityGeneralGetVersionPoi,
      @NonNull TwoLinePreference activityGeneralGetVersionUart,
      @NonNull TwoLinePreference hideAllNavButton, @NonNull TwoLinePreference hideNfcLogo,
      @NonNull MaterialSwitch ledBlue, @NonNull MaterialSwitch ledGreen,
      @NonNull MaterialSwitch ledRed, @NonNull MaterialSwitch ledSwitch,
      @NonNull MaterialSwitch ledYellow, @NonNull TwoLinePreference lockInstallButton,
      @NonNull NestedScrollView main, @NonNull TwoLinePreference notificationShadeHide,
      @NonNull TwoLinePreference notificationShadeShow,
      @NonNull MaterialSwitch printLowBatteryAlert, @NonNull MaterialSwitch printNoPaperAlert,
      @NonNull TwoLinePreference setDeviceIndicator, @NonNull TwoLinePreference showAllNavButton,
      @NonNull TwoLinePreference showNfcLogo, @NonNull TwoLinePreference unlockInstallButton,
      @NonNull TwoLinePreference xcScannerVersion) {
    // Plain reference copies: the binding keeps the views it was given and creates or clones
    // nothing.
    this.rootView = rootView;
    this.activityGeneralBtn1 = activityGeneralBtn1;
    this.activityGeneralBtn10 = activityGeneralBtn10;
    this.activityGeneralBtn11 = activityGeneralBtn11;
    this.activityGeneralBtn12 = activityGeneralBtn12;
    this.activityGeneralBtn13 = activityGeneralBtn13;
    this.activityGeneralBtn14 = activityGeneralBtn14;
    this.activityGeneralBtn15 = activityGeneralBtn15;
    this.activityGeneralBtn16 = activityGeneralBtn16;
    this.activityGeneralBtn17 = activityGeneralBtn17;
    this.activityGeneralBtn18 = activityGeneralBtn18;
    this.activityGeneralBtn19 = activityGeneralBtn19;
    this.activityGeneralBtn2 = activityGeneralBtn2;
    this.activityGeneralBtn20 = activityGeneralBtn20;
    this.activityGeneralBtn3 = activityGeneralBtn3;
    this.activityGeneralBtn4 = activityGeneralBtn4;
    this.activityGeneralBtn5 = activityGeneralBtn5;
    this.activityGeneralBtn6 = activityGeneralBtn6;
    this.activityGeneralBtn7 = activityGeneralBtn7;
    this.activityGeneralBtn8 = activityGeneralBtn8;
    this.activityGeneralBtn9 = activityGeneralBtn9;
    this.activityGeneralGetVersionEmvkernel = activityGeneralGetVersionEmvkernel;
    this.activityGeneralGetVersionPoi = activityGeneralGetVersionPoi;
    this.activityGeneralGetVersionUart = activityGeneralGetVersionUart;
    this.hideAllNavButton = hideAllNavButton;
    this.hideNfcLogo = hideNfcLogo;
    this.ledBlue = ledBlue;
    this.ledGreen = ledGreen;
    this.ledRed = ledRed;
    this.ledSwitch = ledSwitch;
    this.ledYellow = ledYellow;
    this.lockInstallButton = lockInstallButton;
    this.main = main;
    this.notificationShadeHide = notificationShadeHide;
    this.notificationShadeShow = notificationShadeShow;
    this.printLowBatteryAlert = printLowBatteryAlert;
    this.printNoPaperAlert = printNoPaperAlert;
    this.setDeviceIndicator = setDeviceIndicator;
    this.showAllNavButton = showAllNavButton;
    this.showNfcLogo = showNfcLogo;
    this.unlockInstallButton = unlockInstallButton;
    this.xcScannerVersion = xcScannerVersion;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout parameters for the
   * root, and the root is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is wanted. With false, the inflater returns
    // the inflated root itself, not the parent, while the parent is still used to build the root's
    // layout parameters. bind needs that root.
    View root = inflater.inflate(R.layout.activity_general, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as letting the inflater attach, but keeps
      // the root reference this method needs.
      parent.addView(root);
    }
    // An inflated layout missing a required id fails here, inside inflate, before the caller ever
    // gets a binding.
    return bind(root);
  }

  /**
   * Also usable on a view tree that was already inflated elsewhere. rootView must be a
   * NestedScrollView, or the casts below throw ClassCastException. All forty ids must resolve to
   * descendants of the declared classes.
   */
  @NonNull
  public static ActivityGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block acts as a single failure exit. Any null lookup breaks out past the return
    // statement, straight to the code that builds the exception. Lookups stop at the first miss:
    // if led_red were absent, id would still hold R.id.led_red, the later lookups would not run,
    // and the message would name led_red.
    missingId: {
      id = R.id.activity_general_btn1;
      // findChildViewById returns null when no descendant has this id. If a view with this id
      // exists but is not a TwoLinePreference, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      TwoLinePreference activityGeneralBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn1 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn10;
      TwoLinePreference activityGeneralBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn10 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn11;
      TwoLinePreference activityGeneralBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn11 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn12;
      TwoLinePreference activityGeneralBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn12 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn13;
      TwoLinePreference activityGeneralBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn13 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn14;
      TwoLinePreference activityGeneralBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn14 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn15;
      TwoLinePreference activityGeneralBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn15 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn16;
      TwoLinePreference activityGeneralBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn16 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn17;
      TwoLinePreference activityGeneralBtn17 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn17 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn18;
      TwoLinePreference activityGeneralBtn18 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn18 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn19;
      TwoLinePreference activityGeneralBtn19 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn19 == null) {
        break missingId;
      }

      // btn2 is looked up after btn19 because the lookups follow the same string order as the
      // fields.
      id = R.id.activity_general_btn2;
      TwoLinePreference activityGeneralBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn2 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn20;
      TwoLinePreference activityGeneralBtn20 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn20 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn3;
      TwoLinePreference activityGeneralBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn3 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn4;
      TwoLinePreference activityGeneralBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn4 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn5;
      TwoLinePreference activityGeneralBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn5 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn6;
      TwoLinePreference activityGeneralBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn6 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn7;
      TwoLinePreference activityGeneralBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn7 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn8;
      TwoLinePreference activityGeneralBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn8 == null) {
        break missingId;
      }

      id = R.id.activity_general_btn9;
      TwoLinePreference activityGeneralBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralBtn9 == null) {
        break missingId;
      }

      // Looked up by id exactly like the numbered rows; any of these three being absent ends bind
      // the same way.
      id = R.id.activity_general_get_version_emvkernel;
      TwoLinePreference activityGeneralGetVersionEmvkernel = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralGetVersionEmvkernel == null) {
        break missingId;
      }

      id = R.id.activity_general_get_version_poi;
      TwoLinePreference activityGeneralGetVersionPoi = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralGetVersionPoi == null) {
        break missingId;
      }

      id = R.id.activity_general_get_version_uart;
      TwoLinePreference activityGeneralGetVersionUart = ViewBindings.findChildViewById(rootView, id);
      if (activityGeneralGetVersionUart == null) {
        break missingId;
      }

      // The paired hide and show rows are two separate required views, each with its own id and
      // its own failure check.
      id = R.id.hide_all_nav_button;
      TwoLinePreference hideAllNavButton = ViewBindings.findChildViewById(rootView, id);
      if (hideAllNavButton == null) {
        break missingId;
      }

      id = R.id.hide_nfc_logo;
      TwoLinePreference hideNfcLogo = ViewBindings.findChildViewById(rootView, id);
      if (hideNfcLogo == null) {
        break missingId;
      }

      // From here on, the switch lookups rely on the generic return type of findChildViewById to
      // produce MaterialSwitch. The same null check applies.
      id = R.id.led_blue;
      MaterialSwitch ledBlue = ViewBindings.findChildViewById(rootView, id);
      if (ledBlue == null) {
        break missingId;
      }

      id = R.id.led_green;
      MaterialSwitch ledGreen = ViewBindings.findChildViewById(rootView, id);
      if (ledGreen == null) {
        break missingId;
      }

      id = R.id.led_red;
      MaterialSwitch ledRed = ViewBindings.findChildViewById(rootView, id);
      if (ledRed == null) {
        break missingId;
      }

      id = R.id.led_switch;
      MaterialSwitch ledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ledSwitch == null) {
        break missingId;
      }

      id = R.id.led_yellow;
      MaterialSwitch ledYellow = ViewBindings.findChildViewById(rootView, id);
      if (ledYellow == null) {
        break missingId;
      }

      // The last lookup before main. Everything above has already been confirmed present by the
      // time the root is cast.
      id = R.id.lock_install_button;
      TwoLinePreference lockInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (lockInstallButton == null) {
        break missingId;
      }

      // The root itself, obtained by a cast rather than a lookup, so it can never trigger the
      // missing-id exit. A root of another class fails here with ClassCastException, after all the
      // lookups above have already run.
      NestedScrollView main = (NestedScrollView) rootView;

      // The lookups resume after main because the root's name sorts between lock_install_button
      // and notification_shade_hide.
      id = R.id.notification_shade_hide;
      TwoLinePreference notificationShadeHide = ViewBindings.findChildViewById(rootView, id);
      if (notificationShadeHide == null) {
        break missingId;
      }

      id = R.id.notification_shade_show;
      TwoLinePreference notificationShadeShow = ViewBindings.findChildViewById(rootView, id);
      if (notificationShadeShow == null) {
        break missingId;
      }

      // The two alert fields are switches, so a view of another class under these ids fails the
      // cast and is not reported as missing.
      id = R.id.print_low_battery_alert;
      MaterialSwitch printLowBatteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (printLowBatteryAlert == null) {
        break missingId;
      }

      id = R.id.print_no_paper_alert;
      MaterialSwitch printNoPaperAlert = ViewBindings.findChildViewById(rootView, id);
      if (printNoPaperAlert == null) {
        break missingId;
      }

      // Same pattern: a null here breaks out with id set to R.id.set_device_indicator.
      id = R.id.set_device_indicator;
      TwoLinePreference setDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (setDeviceIndicator == null) {
        break missingId;
      }

      id = R.id.show_all_nav_button;
      TwoLinePreference showAllNavButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllNavButton == null) {
        break missingId;
      }

      // The show and hide NFC logo rows are independent lookups; finding one says nothing about
      // the other.
      id = R.id.show_nfc_logo;
      TwoLinePreference showNfcLogo = ViewBindings.findChildViewById(rootView, id);
      if (showNfcLogo == null) {
        break missingId;
      }

      id = R.id.unlock_install_button;
      TwoLinePreference unlockInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockInstallButton == null) {
        break missingId;
      }

      // The final check. Reaching the return below means all forty looked-up views were found.
      id = R.id.xc_scanner_version;
      TwoLinePreference xcScannerVersion = ViewBindings.findChildViewById(rootView, id);
      if (xcScannerVersion == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, and main supplies the same object
      // again further along, so both fields refer to one view. The arguments follow the
      // constructor's string-ordered parameter list.
      return new ActivityGeneralBinding((NestedScrollView) rootView, activityGeneralBtn1,
          activityGeneralBtn10, activityGeneralBtn11, activityGeneralBtn12, activityGeneralBtn13,
          activityGeneralBtn14, activityGeneralBtn15, activityGeneralBtn16, activityGeneralBtn17,
          activityGeneralBtn18, activityGeneralBtn19, activityGeneralBtn2, activityGeneralBtn20,
          activityGeneralBtn3, activityGeneralBtn4, activityGeneralBtn5, activityGeneralBtn6,
          activityGeneralBtn7, activityGeneralBtn8, activityGeneralBtn9,
          activityGeneralGetVersionEmvkernel, activityGeneralGetVersionPoi,
          activityGeneralGetVersionUart, hideAllNavButton, hideNfcLogo, ledBlue, ledGreen, ledRed,
          ledSwitch, ledYellow, lockInstallButton, main, notificationShadeHide,
          notificationShadeShow, printLowBatteryAlert, printNoPaperAlert, setDeviceIndicator,
          showAllNavButton, showNfcLogo, unlockInstallButton, xcScannerVersion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, so the message shows the layout entry name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block. A layout that
    // lacks a required view fails at binding time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
