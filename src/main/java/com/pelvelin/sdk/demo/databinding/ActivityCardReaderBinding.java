/*
 * Binds the views of the activity_card_reader layout to typed fields: a ScrollView root,
 * twenty-two required children (seventeen buttons, three LinearLayouts and two TextViews). inflate
 * builds the tree from the layout and passes its root to bind; bind may also be called on a tree
 * inflated elsewhere. bind looks up each child by id in a fixed order and builds the object only
 * when all are found, otherwise it throws naming the first missing id. Callers then read the
 * public fields directly and never reassign them.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

/**
 * Every field is set once by the private constructor, which only bind calls and only after all
 * lookups succeed, so no field of a built instance is ever null.
 */
public final class ActivityCardReaderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btApud;

  @NonNull
  public final Button btCardExist;

  @NonNull
  public final Button btCardOff;

  @NonNull
  public final Button btCardOpen;

  @NonNull
  public final Button btDetectContactless;

  @NonNull
  public final Button btDetectFelica;

  @NonNull
  public final Button btDetectMifare;

  @NonNull
  public final Button btHceRead;

  @NonNull
  public final Button btHceWrite;

  @NonNull
  public final Button btHceWrite512;

  @NonNull
  public final Button btMifareAuth;

  @NonNull
  public final Button btMifareOperate;

  @NonNull
  public final Button btMifareRead;

  @NonNull
  public final Button btMifareWrite;

  @NonNull
  public final Button btOnceDetect;

  @NonNull
  public final Button btStartCheck;

  @NonNull
  public final Button btStopCheck;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llInfoContainer;

  /**
   * Despite its name this is a LinearLayout found below the root, not the root itself; the root is
   * the ScrollView in rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResult;

  /**
   * Arguments follow the order of the lookups in bind; since many share the Button type, swapping
   * two in a call would still compile and bind the wrong views.
   */
  private ActivityCardReaderBinding(@NonNull ScrollView rootView, @NonNull Button btApud,
      @NonNull Button btCardExist, @NonNull Button btCardOff, @NonNull Button btCardOpen,
      @NonNull Button btDetectContactless, @NonNull Button btDetectFelica,
      @NonNull Button btDetectMifare, @NonNull Button btHceRead, @NonNull Button btHceWrite,
      @NonNull Button btHceWrite512, @NonNull Button btMifareAuth, @NonNull Button btMifareOperate,
      @NonNull Button btMifareRead, @NonNull Button btMifareWrite, @NonNull Button btOnceDetect,
      @NonNull Button btStartCheck, @NonNull Button btStopCheck, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llInfoContainer, @NonNull LinearLayout main,
      @NonNull TextView tvContent, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btApud = btApud;
    this.btCardExist = btCardExist;
    this.btCardOff = btCardOff;
    this.btCardOpen = btCardOpen;
    this.btDetectContactless = btDetectContactless;
    this.btDetectFelica = btDetectFelica;
    this.btDetectMifare = btDetectMifare;
    this.btHceRead = btHceRead;
    this.btHceWrite = btHceWrite;
    this.btHceWrite512 = btHceWrite512;
    this.btMifareAuth = btMifareAuth;
    this.btMifareOperate = btMifareOperate;
    this.btMifareRead = btMifareRead;
    this.btMifareWrite = btMifareWrite;
    this.btOnceDetect = btOnceDetect;
    this.btStartCheck = btStartCheck;
    this.btStopCheck = btStopCheck;
    this.llButton = llButton;
    this.llInfoContainer = llInfoContainer;
    this.main = main;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes do not take effect until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately below, so the root is added to parent at
    // most once.
    View root = inflater.inflate(R.layout.activity_card_reader, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws for a missing view, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names; this order decides which id is
      // reported when several are missing.
      id = R.id.bt_apud;
      // findChildViewById searches the root's descendants but not the root itself; if the root is
      // not a ViewGroup every lookup returns null and bind fails on bt_apud.
      Button btApud = ViewBindings.findChildViewById(rootView, id);
      if (btApud == null) {
        break missingId;
      }

      id = R.id.bt_card_exist;
      Button btCardExist = ViewBindings.findChildViewById(rootView, id);
      if (btCardExist == null) {
        break missingId;
      }

      id = R.id.bt_card_off;
      Button btCardOff = ViewBindings.findChildViewById(rootView, id);
      if (btCardOff == null) {
        break missingId;
      }

      id = R.id.bt_card_open;
      Button btCardOpen = ViewBindings.findChildViewById(rootView, id);
      if (btCardOpen == null) {
        break missingId;
      }

      id = R.id.bt_detect_contactless;
      Button btDetectContactless = ViewBindings.findChildViewById(rootView, id);
      if (btDetectContactless == null) {
        break missingId;
      }

      id = R.id.bt_detect_felica;
      Button btDetectFelica = ViewBindings.findChildViewById(rootView, id);
      if (btDetectFelica == null) {
        break missingId;
      }

      id = R.id.bt_detect_mifare;
      Button btDetectMifare = ViewBindings.findChildViewById(rootView, id);
      if (btDetectMifare == null) {
        break missingId;
      }

      id = R.id.bt_hce_read;
      Button btHceRead = ViewBindings.findChildViewById(rootView, id);
      if (btHceRead == null) {
        break missingId;
      }

      id = R.id.bt_hce_write;
      Button btHceWrite = ViewBindings.findChildViewById(rootView, id);
      if (btHceWrite == null) {
        break missingId;
      }

      id = R.id.bt_hce_write512;
      Button btHceWrite512 = ViewBindings.findChildViewById(rootView, id);
      if (btHceWrite512 == null) {
        break missingId;
      }

      id = R.id.bt_mifare_auth;
      Button btMifareAuth = ViewBindings.findChildViewById(rootView, id);
      if (btMifareAuth == null) {
        break missingId;
      }

      id = R.id.bt_mifare_operate;
      Button btMifareOperate = ViewBindings.findChildViewById(rootView, id);
      if (btMifareOperate == null) {
        break missingId;
      }

      id = R.id.bt_mifare_read;
      Button btMifareRead = ViewBindings.findChildViewById(rootView, id);
      if (btMifareRead == null) {
        break missingId;
      }

      id = R.id.bt_mifare_write;
      Button btMifareWrite = ViewBindings.findChildViewById(rootView, id);
      if (btMifareWrite == null) {
        break missingId;
      }

      id = R.id.bt_once_detect;
      Button btOnceDetect = ViewBindings.findChildViewById(rootView, id);
      if (btOnceDetect == null) {
        break missingId;
      }

      id = R.id.bt_start_check;
      Button btStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (btStartCheck == null) {
        break missingId;
      }

      id = R.id.bt_stop_check;
      Button btStopCheck = ViewBindings.findChildViewById(rootView, id);
      if (btStopCheck == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // This id must belong to a descendant; a root carrying R.id.main would not satisfy the
      // lookup and bind would throw here.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that holds every child but is not
      // a ScrollView throws ClassCastException here rather than the missing-view message.
      return new ActivityCardReaderBinding((ScrollView) rootView, btApud, btCardExist, btCardOff,
          btCardOpen, btDetectContactless, btDetectFelica, btDetectMifare, btHceRead, btHceWrite,
          btHceWrite512, btMifareAuth, btMifareOperate, btMifareRead, btMifareWrite, btOnceDetect,
          btStartCheck, btStopCheck, llButton, llInfoContainer, main, tvContent, tvResult);
    }
    // getResourceName turns the int id into its full resource name; for example, if bt_hce_read
    // and bt_mifare_auth are both absent, only bt_hce_read is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
