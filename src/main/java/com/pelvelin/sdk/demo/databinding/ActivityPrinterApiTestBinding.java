/*
 * Wraps the view tree of R.layout.activity_printer_api_test in one object whose public final
 * fields hold its 38 required child views, so callers reach each widget through a field instead of
 * repeated lookups. An instance comes from inflate, which builds the tree and then hands it to
 * bind, or from bind on a tree that already exists. bind looks up each view by id in a fixed order
 * and fails on the first one that is absent, so an instance that is returned always has every
 * field set. The root must be a ConstraintLayout, and getRoot returns it to callers that need the
 * top-level view.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

/**
 * Implements ViewBinding so generic code can get the top-level view through getRoot without
 * knowing the concrete layout. The class is final and its constructor private, so instances come
 * only from the static factories below.
 */
public final class ActivityPrinterApiTestBinding implements ViewBinding
{
  /**
   * Kept private and returned by getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the 27 Button fields that follow is found by its own id in bind and is never null once
   * construction succeeds. The fields are final, so one binding refers to the same widgets for its
   * whole lifetime.
   */
  @NonNull
  public final Button btnAddbitmap;

  @NonNull
  public final Button btnAddtextMore;

  @NonNull
  public final Button btnAddtextSingle;

  @NonNull
  public final Button btnClearMsg;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFeedpaper;

  @NonNull
  public final Button btnForceClose;

  @NonNull
  public final Button btnGetGlobalFontsize;

  @NonNull
  public final Button btnGetLowBatteryThreshold;

  @NonNull
  public final Button btnGetgray;

  @NonNull
  public final Button btnGetlinespace;

  @NonNull
  public final Button btnLoopPrint;

  @NonNull
  public final Button btnNopaperClearCache;

  @NonNull
  public final Button btnNopaperContinue;

  @NonNull
  public final Button btnOneDimensional;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnSetGlobalFontsize;

  @NonNull
  public final Button btnSetGray;

  @NonNull
  public final Button btnSetLinespace;

  @NonNull
  public final Button btnSetLinespaceMu;

  @NonNull
  public final Button btnSetLowBatteryThreshold;

  @NonNull
  public final Button btnSetfont;

  @NonNull
  public final Button btnSetgrayPercent;

  @NonNull
  public final Button btnStartprint;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final Button btnTwoDimensional;

  @NonNull
  public final Button btnWrapline;

  /**
   * The binding only holds references to these input fields, so reading and checking their text is
   * left to the caller.
   */
  @NonNull
  public final EditText etGray;

  @NonNull
  public final EditText etLineSpace;

  @NonNull
  public final EditText etLowBatteryThreshold;

  /**
   * Container views are held alongside the widgets and checked in bind in the same way, so a
   * missing container fails the whole binding just as a missing button does.
   */
  @NonNull
  public final ConstraintLayout layoutAddBarcode;

  @NonNull
  public final ConstraintLayout layoutAddText;

  @NonNull
  public final ScrollView layoutBtn;

  @NonNull
  public final LinearLayout layoutSetGray;

  @NonNull
  public final LinearLayout layoutSetLineSpace;

  @NonNull
  public final LinearLayout layoutSetLowBatteryThreshold;

  @NonNull
  public final TextView lowBatteryTakeEffectNote;

  @NonNull
  public final TextView tvResult;

  private ActivityPrinterApiTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddbitmap,
      @NonNull Button btnAddtextMore, @NonNull Button btnAddtextSingle, @NonNull Button btnClearMsg,
      @NonNull Button btnClose, @NonNull Button btnFeedpaper, @NonNull Button btnForceClose,
      @NonNull Button btnGetGlobalFontsize, @NonNull Button btnGetLowBatteryThreshold,
      @NonNull Button btnGetgray, @NonNull Button btnGetlinespace, @NonNull Button btnLoopPrint,
      @NonNull Button btnNopaperClearCache, @NonNull Button btnNopaperContinue,
      @NonNull Button btnOneDimensional, @NonNull Button btnOpen, @NonNull Button btnSetGlobalFontsize,
      @NonNull Button btnSetGray, @NonNull Button btnSetLinespace, @NonNull Button btnSetLinespaceMu,
      @NonNull Button btnSetLowBatteryThreshold, @NonNull Button btnSetfont,
      @NonNull Button btnSetgrayPercent, @NonNull Button btnStartprint, @NonNull Button btnStatus,
      @NonNull Button btnTwoDimensional, @NonNull Button btnWrapline, @NonNull EditText etGray,
      @NonNull EditText etLineSpace, @NonNull EditText etLowBatteryThreshold,
      @NonNull ConstraintLayout layoutAddBarcode, @NonNull ConstraintLayout layoutAddText,
      @NonNull ScrollView layoutBtn, @NonNull LinearLayout layoutSetGray,
      @NonNull LinearLayout layoutSetLineSpace, @NonNull LinearLayout layoutSetLowBatteryThreshold,
      @NonNull TextView lowBatteryTakeEffectNote, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnAddbitmap = btnAddbitmap;
    this.btnAddtextMore = btnAddtextMore;
    this.btnAddtextSingle = btnAddtextSingle;
    this.btnClearMsg = btnClearMsg;
    this.btnClose = btnClose;
    this.btnFeedpaper = btnFeedpaper;
    this.btnForceClose = btnForceClose;
    this.btnGetGlobalFontsize = btnGetGlobalFontsize;
    this.btnGetLowBatteryThreshold = btnGetLowBatteryThreshold;
    this.btnGetgray = btnGetgray;
    this.btnGetlinespace = btnGetlinespace;
    this.btnLoopPrint = btnLoopPrint;
    this.btnNopaperClearCache = btnNopaperClearCache;
    this.btnNopaperContinue = btnNopaperContinue;
    this.btnOneDimensional = btnOneDimensional;
    this.btnOpen = btnOpen;
    this.btnSetGlobalFontsize = btnSetGlobalFontsize;
    this.btnSetGray = btnSetGray;
    this.btnSetLinespace = btnSetLinespace;
    this.btnSetLinespaceMu = btnSetLinespaceMu;
    this.btnSetLowBatteryThreshold = btnSetLowBatteryThreshold;
    this.btnSetfont = btnSetfont;
    this.btnSetgrayPercent = btnSetgrayPercent;
    this.btnStartprint = btnStartprint;
    this.btnStatus = btnStatus;
    this.btnTwoDimensional = btnTwoDimensional;
    this.btnWrapline = btnWrapline;
    this.etGray = etGray;
    this.etLineSpace = etLineSpace;
    this.etLowBatteryThreshold = etLowBatteryThreshold;
    this.layoutAddBarcode = layoutAddBarcode;
    this.layoutAddText = layoutAddText;
    this.layoutBtn = layoutBtn;
    this.layoutSetGray = layoutSetGray;
    this.layoutSetLineSpace = layoutSetLineSpace;
    this.layoutSetLowBatteryThreshold = layoutSetLowBatteryThreshold;
    this.lowBatteryTakeEffectNote = lowBatteryTakeEffectNote;
    this.tvResult = tvResult;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The tree comes back detached and its root gets no layout parameters
   * from a parent, so the caller must attach it.
   */
  @NonNull
  public static ActivityPrinterApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because that branch
   * calls a method on it.
   */
  @NonNull
  public static ActivityPrinterApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. A given parent then only supplies layout
    // parameters, and the call returns the inflated root rather than the parent, which is the view
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_printer_api_test, parent, false);
    // Attaching happens here, after inflation, through addView. The root is bound the same way
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all the ids below. The lookups
   * inflate nothing, so this can also wrap a tree that was inflated elsewhere.
   */
  @NonNull
  public static ActivityPrinterApiTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search, so when a search fails
    // and control leaves the block, it still names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and lands
    // on the error code after the block. The label shares its name with the String declared after
    // the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_addbitmap;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // the result takes the type of the variable it is assigned to. A view that has this id but a
      // different class fails here with a ClassCastException, not with the missing-view error.
      Button btnAddbitmap = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole binding at the first gap. If btn_addbitmap is present but
      // btn_addtext_more is absent, id ends as R.id.btn_addtext_more and no later lookups run.
      if (btnAddbitmap == null) {
        break missingId;
      }

      id = R.id.btn_addtext_more;
      Button btnAddtextMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddtextMore == null) {
        break missingId;
      }

      id = R.id.btn_addtext_single;
      Button btnAddtextSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddtextSingle == null) {
        break missingId;
      }

      id = R.id.btn_clear_msg;
      Button btnClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMsg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_feedpaper;
      Button btnFeedpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedpaper == null) {
        break missingId;
      }

      id = R.id.btn_force_close;
      Button btnForceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnForceClose == null) {
        break missingId;
      }

      id = R.id.btn_get_global_fontsize;
      Button btnGetGlobalFontsize = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGlobalFontsize == null) {
        break missingId;
      }

      id = R.id.btn_get_low_battery_threshold;
      Button btnGetLowBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLowBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.btn_getgray;
      Button btnGetgray = ViewBindings.findChildViewById(rootView, id);
      if (btnGetgray == null) {
        break missingId;
      }

      id = R.id.btn_getlinespace;
      Button btnGetlinespace = ViewBindings.findChildViewById(rootView, id);
      if (btnGetlinespace == null) {
        break missingId;
      }

      id = R.id.btn_loop_print;
      Button btnLoopPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnLoopPrint == null) {
        break missingId;
      }

      id = R.id.btn_nopaper_clear_cache;
      Button btnNopaperClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnNopaperClearCache == null) {
        break missingId;
      }

      id = R.id.btn_nopaper_continue;
      Button btnNopaperContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNopaperContinue == null) {
        break missingId;
      }

      id = R.id.btn_one_dimensional;
      Button btnOneDimensional = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDimensional == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_set_global_fontsize;
      Button btnSetGlobalFontsize = ViewBindings.findChildViewById(rootView, id);
      if (btnSetGlobalFontsize == null) {
        break missingId;
      }

      id = R.id.btn_set_gray;
      Button btnSetGray = ViewBindings.findChildViewById(rootView, id);
      if (btnSetGray == null) {
        break missingId;
      }

      id = R.id.btn_set_linespace;
      Button btnSetLinespace = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLinespace == null) {
        break missingId;
      }

      id = R.id.btn_set_linespace_mu;
      Button btnSetLinespaceMu = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLinespaceMu == null) {
        break missingId;
      }

      id = R.id.btn_set_low_battery_threshold;
      Button btnSetLowBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLowBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.btn_setfont;
      Button btnSetfont = ViewBindings.findChildViewById(rootView, id);
      if (btnSetfont == null) {
        break missingId;
      }

      id = R.id.btn_setgray_percent;
      Button btnSetgrayPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnSetgrayPercent == null) {
        break missingId;
      }

      id = R.id.btn_startprint;
      Button btnStartprint = ViewBindings.findChildViewById(rootView, id);
      if (btnStartprint == null) {
        break missingId;
      }

      id = R.id.btn_status;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btn_two_dimensional;
      Button btnTwoDimensional = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoDimensional == null) {
        break missingId;
      }

      id = R.id.btn_wrapline;
      Button btnWrapline = ViewBindings.findChildViewById(rootView, id);
      if (btnWrapline == null) {
        break missingId;
      }

      // Lookups switch from Button to EditText here. The declared type of each local decides what
      // findChildViewById is expected to return.
      id = R.id.et_gray;
      EditText etGray = ViewBindings.findChildViewById(rootView, id);
      if (etGray == null) {
        break missingId;
      }

      id = R.id.et_lineSpace;
      EditText etLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (etLineSpace == null) {
        break missingId;
      }

      id = R.id.et_low_battery_threshold;
      EditText etLowBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etLowBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.layout_add_barcode;
      ConstraintLayout layoutAddBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBarcode == null) {
        break missingId;
      }

      id = R.id.layout_add_text;
      ConstraintLayout layoutAddText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddText == null) {
        break missingId;
      }

      // Typed as ScrollView, so the view that carries layout_btn must be a ScrollView or a
      // subclass of it.
      id = R.id.layout_btn;
      ScrollView layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_set_gray;
      LinearLayout layoutSetGray = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetGray == null) {
        break missingId;
      }

      id = R.id.layout_set_line_space;
      LinearLayout layoutSetLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetLineSpace == null) {
        break missingId;
      }

      id = R.id.layout_set_low_battery_threshold;
      LinearLayout layoutSetLowBatteryThreshold = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetLowBatteryThreshold == null) {
        break missingId;
      }

      id = R.id.low_battery_take_effect_note;
      TextView lowBatteryTakeEffectNote = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTakeEffectNote == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 38 lookups succeeded.
      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup. A tree that has all the ids but a
      // different root type passes the searches and then fails here with a ClassCastException.
      return new ActivityPrinterApiTestBinding((ConstraintLayout) rootView, btnAddbitmap,
          btnAddtextMore, btnAddtextSingle, btnClearMsg, btnClose, btnFeedpaper, btnForceClose,
          btnGetGlobalFontsize, btnGetLowBatteryThreshold, btnGetgray, btnGetlinespace, btnLoopPrint,
          btnNopaperClearCache, btnNopaperContinue, btnOneDimensional, btnOpen,
          btnSetGlobalFontsize, btnSetGray, btnSetLinespace, btnSetLinespaceMu,
          btnSetLowBatteryThreshold, btnSetfont, btnSetgrayPercent, btnStartprint, btnStatus,
          btnTwoDimensional, btnWrapline, etGray, etLineSpace, etLowBatteryThreshold,
          layoutAddBarcode, layoutAddText, layoutBtn, layoutSetGray, layoutSetLineSpace,
          layoutSetLowBatteryThreshold, lowBatteryTakeEffectNote, tvResult);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. The
    // message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
