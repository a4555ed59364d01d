/*
 * The transaction screens' dialogs: take a signature (dialog_signature), choose one entry of a
 * list, confirm a text, and show a stored signature picture (dialog_bitmap).
 */
package com.pelvelin.sdk.demo.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AlertDialog;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.databinding.DialogBitmapBinding;
import com.pelvelin.sdk.demo.databinding.DialogSignatureBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each show method builds a new AlertDialog on the held activity, with the same theme, and shows
 * it at once. Results come back only through the listener or callback given, when a button is
 * clicked.
 */
public class MaterialDialog {
    /**
     * Supplies the layout inflater for the dialog views and owns every dialog shown.
     */
    private final Activity activity;

    public MaterialDialog(Activity activity) {
        this.activity = activity;
    }

    public interface OnSignatureListener {
        void onPositive(Bitmap bitmap);

        void onNegative();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Not cancelable, so back or an outside touch cannot close it and exactly one listener method
     * runs. The bitmap is taken from the pad when confirm is clicked, not when the dialog opens.
     */
    public void showSignatureDialog(String title, OnSignatureListener listener) {
        DialogSignatureBinding binding = DialogSignatureBinding.inflate(activity.getLayoutInflater());
        new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setView(binding.getRoot())
                .setCancelable(false)
                .setPositiveButton(R.string.text_dialog_confirm,
                        (dialog, which) -> listener.onPositive(binding.viewSignature.getBitmap()))
                .setNegativeButton(R.string.text_dialog_cancel, (dialog, which) -> listener.onNegative())
                .show();
    }

    /** Lists items with the first one chosen; confirm reports the position chosen. */
    public void showListConfirmChoseDialog(String title, String[] items, Function1<Integer, Unit> onChosen) {
        // A one-element array lets the click lambda update the choice from inside. It starts at 0
        // to match the preselected item, so confirming untouched reports 0. There is no negative
        // button, so confirm is the only way out.
        int[] chosen = {0};
        new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setCancelable(false)
                .setSingleChoiceItems(items, 0, (dialog, which) -> chosen[0] = which)
                .setPositiveButton(R.string.text_dialog_confirm, (dialog, which) -> onChosen.invoke(chosen[0]))
                .show();
    }

    /**
     * Cancelable by default, so closing it with back dismisses it without calling onConfirm or
     * onCancel.
     */
    public void showConfirmDialog(String title, String message, OnConfirmListener listener) {
        new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.text_dialog_confirm, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(R.string.text_dialog_cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    public void showBitmapDialog(byte[] picture) {
        DialogBitmapBinding binding = DialogBitmapBinding.inflate(activity.getLayoutInflater());
        // picture must not be null. If the bytes are not a decodable image, decodeByteArray gives
        // null and the image view stays empty.
        binding.ivSignature.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        // The confirm button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.text_dialog_confirm, null)
                .show();
    }
}
