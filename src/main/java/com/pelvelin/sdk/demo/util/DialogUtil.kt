/*
 * Shows toasts and AlertDialogs on a given Activity, either to report the outcome of a function
 * call or to collect choices and text from the user. Every public method takes a nullable Activity
 * and only logs an error, showing nothing, when it is null. Result toasts map a code to a message:
 * 0 is success, FUNCTION_NOT_SUPPORT gets a localized not-supported text, and any other code is a
 * failure. The choice and input dialogs keep the user's selection in local variables that their
 * listeners capture, and hand it to the caller's callback only when the confirm button is pressed;
 * cancel just dismisses. The FunctionItem variants wrap the plain dialogs and pass the given item
 * back alongside the selection.
 */
package com.pelvelin.sdk.demo.util

import android.app.Activity
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.FunctionResult

/**
 * Holds no state of its own; each dialog's selection lives in locals captured by that dialog's
 * listeners, so several dialogs can be open without sharing data.
 */
object DialogUtil {

    private const val TAG = "DialogUtil"

    /**
     * Code that both showResultToast overloads report as success; any code other than this and
     * FUNCTION_NOT_SUPPORT is reported as a failure that includes the code.
     */
    private const val FUNCTION_SUCCESS = 0
    private const val FUNCTION_NOT_SUPPORT = -99

    fun showResultToast(activity: Activity?, result: FunctionResult) {
        if (activity == null) {
            Log.e(TAG, "showResultToast error: activity is null.")
            return
        }

        // Resolves the display name through item, functionEnum and the functionName string
        // resource id; if any link in that chain is null the name becomes an empty string rather
        // than failing.
        val functionName = result.item?.functionEnum?.functionName?.let {
            activity.getString(it)
        } ?: ""
        // A null code means no outcome to classify, so only dialogMessage is shown; with both code
        // and dialogMessage null the message is empty and no toast appears.
        val message = when (result.code) {
            null -> result.dialogMessage ?: ""
            FUNCTION_NOT_SUPPORT -> {
                "❌ $functionName, ${activity.getString(R.string.text_function_not_support)}"
            }
            FUNCTION_SUCCESS -> "✅ $functionName Success"
            else -> "❌ $functionName Fail, code: ${result.code} ${result.dialogMessage?.let { ", $it" }.orEmpty()}"
        }

        // Only the null-code branch can yield an empty message; the other branches always contain
        // the emoji prefix.
        if (message.isNotBlank()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * resultCode defaults to 0, so calling with just a name reports success; errorMsg is appended
     * only in the failure branch.
     */
    fun showResultToast(
        activity: Activity?,
        functionName: String,
        resultCode: Int = 0,
        errorMsg: String = "",
    ) {
        if (activity == null) {
            Log.e(TAG, "showResultToast error: activity is null.")
            return
        }
        val message = when (resultCode) {
            FUNCTION_NOT_SUPPORT -> {
                "❌ $functionName, ${activity.getString(R.string.text_function_not_support)}"
            }
            FUNCTION_SUCCESS -> "✅ $functionName Success"
            else -> "❌ $functionName Fail, code: $resultCode, $errorMsg"
        }
        if (message.isNotBlank()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows resultString unchanged under a fixed title; the single confirm button only dismisses,
     * and no callback is invoked.
     */
    fun showResultDialog(
        activity: Activity?,
        resultString: String,
    ) {
        if (activity != null) {
            val alertBuilder = AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
            alertBuilder.setTitle(activity.getString(R.string.text_dialog_title_result))
            alertBuilder.setPositiveButton(activity.getString(R.string.dialog_button_confirm)) { dialog, _ ->
                dialog.dismiss()
            }
            alertBuilder.setMessage(resultString)
            alertBuilder.show()
        } else {
            Log.e(TAG, "showResultDialog error: activity is null.")
        }
    }

    /**
     * Forwards to showSingleChoiceDialog and, on confirm, calls confirmFunction with the given
     * item and the chosen index.
     */
    fun showSingleChoiceDialogWithFunctionItem(
        activity: Activity?,
        item: Function.FunctionItem,
        title: String,
        resourceArrayId: Int,
        confirmFunction: (Function.FunctionItem, Int) -> Unit,
    ) {
        if (activity != null) {
            showSingleChoiceDialog(
                activity = activity,
                title = title,
                resourceArrayId = resourceArrayId,
                confirmFunction = { selectPosition ->
                    confirmFunction.invoke(item, selectPosition)
                }
            )
        } else {
            Log.e(TAG, "showSingleChoiceDialogWithFunctionItem error: activity is null.")
        }
    }

    fun showSingleChoiceDialog(
        activity: Activity?,
        title: String,
        resourceArrayId: Int,
        confirmFunction: (Int) -> Unit,
    ) {
        if (activity != null) {
            // Starts at 0 to match the checked index passed to setSingleChoiceItems below, so
            // confirming without tapping any row reports position 0.
            var selectPosition = 0
            val alertBuilder = AlertDialog.Builder(activity, R.style.Theme_AlertDialog_Base)
            alertBuilder.setTitle(title)
            // The callback runs before dismiss and only from this button; cancelling or dismissing
            // the dialog another way never calls confirmFunction.
            alertBuilder.setPositiveButton(activity.getString(R.string.text_dialog_confirm)) { dialog, _ ->
                confirmFunction.invoke(selectPosition)
                dialog.dismiss()
            }
            alertBuilder.setNegativeButton(activity.getString(R.string.text_dialog_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // Tapping a row only updates the captured selectPosition and does not close the
            // dialog; the choice takes effect only when confirm is pressed.
            alertBuilder.setSingleChoiceItems(
                activity.resources.getStringArray(resourceArrayId),
                0
            ) { _, which ->
                selectPosition = which
            }
            alertBuilder.show()
        } else {
            Log.e(TAG, "showSingleChoiceDialog error: activity is null.")
        }
    }

    fun showMultiChoiceDialogWithFunctionItem(
        activity: Activity?,
        item: Function.FunctionItem,
        title: String,
        choiceTitles: List<String>,
        choiceItems: List<Int>,
        onConfirm: (Function.FunctionItem, List<Int>) -> Unit,
    ) {
        if (activity != null) {
            showMultiChoiceDialog(
                activity = activity,
                title = title,
                choiceTitles = choiceTitles,
                choiceItems = choiceItems,
                onConfirm = { selectPositions ->
                    onConfirm.invoke(item, selectPositions)
                }
            )
        } else {
            Log.e(TAG, "showMultiChoiceDialogWithFunctionItem error: activity is null.")
        }
    }

    fun showMultiChoiceDialog(
        activity: Activity?,
        title: String,
        choiceTitles: List<String>,
        choiceItems: List<Int>,
        onConfirm: (List<Int>) -> Unit,
    ) {
        if (activity != null) {
            // Each title must pair with one string-array resource id; a mismatch throws
            // IllegalArgumentException before any view is built.
            if (choiceTitles.size != choiceItems.size) {
                throw IllegalArgumentException(activity.getString(R.string.text_muti_choice_dialog_groups_error))
            }

            val context = activity
            // The layout is inflated with no parent, and it must contain a LinearLayout with id
            // container, which receives one title and one RadioGroup per group.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_multi_choice, null)
            val container = dialogView.findViewById<LinearLayout>(R.id.container)

            val radioGroups = mutableListOf<RadioGroup>()
            // One entry per group, starting at 0 because the first button of each group is checked
            // below; confirming untouched groups therefore reports 0 for them.
            val selectedIndexes = MutableList(choiceTitles.size) { 0 }
            choiceTitles.forEachIndexed { groupIndex, title ->
                val textView = TextView(context).apply {
                    text = title
                    setPadding(0, 16, 0, 16)
                    setTextAppearance(android.R.style.TextAppearance_Medium)
                    setTextAppearance(R.style.Theme_AlertDialog_Base)
                }
                container.addView(textView)

                val choices = activity.resources.getStringArray(choiceItems[groupIndex])
                val radioGroup = RadioGroup(context).apply {
                    orientation = RadioGroup.VERTICAL
                }
                choices.forEachIndexed { index, text ->
                    val radioButton = RadioButton(context).apply {
                        // RadioGroup tracks its checked button by view id, so every button needs a
                        // unique id for check() and the listener lookup to work.
                        id = View.generateViewId()
                        this.text = text
                        // The 30 start margin is in raw pixels and is not scaled by screen
                        // density.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { marginStart = 30 }
                    }
                    radioGroup.addView(radioButton)

                    // The initial check happens before the listener is attached, so it does not
                    // write to selectedIndexes; the entry is already 0 anyway.
                    if (index == 0) {
                        radioGroup.check(radioButton.id)
                    }
                }
                // Maps the checked view id back to a position via indexOfChild, which works
                // because the group's children are only its radio buttons in insertion order;
                // tapping the third button of group 1 sets selectedIndexes[1] to 2.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    val checkedButton = group.findViewById<RadioButton>(checkedId)
                    val selectedIndex = group.indexOfChild(checkedButton)
                    selectedIndexes[groupIndex] = selectedIndex
                }
                container.addView(radioGroup)
                radioGroups.add(radioGroup)
            }

            // onConfirm receives the same list the listeners write to, holding one chosen index
            // per group in the order of choiceTitles.
            val alertBuilder = AlertDialog.Builder(context, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(activity.getString(R.string.dialog_button_confirm)) { dialog, _ ->
                    onConfirm.invoke(selectedIndexes)
                    dialog.dismiss()
                }
                .setNegativeButton(activity.getString(R.string.text_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            alertBuilder.show()
        } else {
            Log.e(TAG, "showMultiChoiceDialog error: activity is null.")
        }
    }

    fun showCustomChoiceDialog(
        activity: Activity?,
        title: String,
        choiceTitles: List<String>,
        choiceItems: List<Int>,
        editTextTitles: List<String>,
        editTextDefaultValues: List<String>,
        editTextInputTypes: List<Int> = emptyList(),
        onConfirm: (List<Int>, List<String>) -> Unit,
    ) {
        if (activity != null) {
            // The radio groups need one array resource per title, and the text fields need one
            // default value per title; a mismatch in either throws before any view is built.
            if (choiceTitles.size != choiceItems.size) {
                throw IllegalArgumentException(activity.getString(R.string.text_muti_choice_dialog_groups_error))
            }
            if (editTextTitles.size != editTextDefaultValues.size) {
                throw IllegalArgumentException(activity.getString(R.string.text_muti_choice_dialog_groups_error))
            }
            // Input types are optional: an empty list is accepted, but a non-empty one must give
            // exactly one type per text field.
            if (editTextInputTypes.isNotEmpty() && editTextInputTypes.size != editTextTitles.size) {
                throw IllegalArgumentException(activity.getString(R.string.text_muti_choice_dialog_groups_error))
            }

            val context = activity
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_multi_choice, null)
            val container = dialogView.findViewById<LinearLayout>(R.id.container)

            val selectedIndexes = MutableList(choiceTitles.size) { 0 }

            // 添加 RadioButton 选项（逻辑同 showMultiChoiceDialog）
            choiceTitles.forEachIndexed { groupIndex, title ->
                val textView = TextView(context).apply {
                    this.text = title
                    setPadding(0, 16, 0, 16)
                    setTextAppearance(android.R.style.TextAppearance_Medium)
                    setTextAppearance(R.style.Theme_AlertDialog_Base)
                }
                container.addView(textView)

                val choices = activity.resources.getStringArray(choiceItems[groupIndex])
                val radioGroup = RadioGroup(context).apply {
                    orientation = RadioGroup.VERTICAL
                }
                choices.forEachIndexed { index, text ->
                    val radioButton = RadioButton(context).apply {
                        id = View.generateViewId()
                        this.text = text
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { marginStart = 30 }
                    }
                    radioGroup.addView(radioButton)
                    if (index == 0) radioGroup.check(radioButton.id)
                }
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    val checkedButton = group.findViewById<RadioButton>(checkedId)
                    selectedIndexes[groupIndex] = group.indexOfChild(checkedButton)
                }
                container.addView(radioGroup)
            }

            // 添加 EditText 输入框
            val editTexts = mutableListOf<EditText>()
            // Converts dp to pixels for the label margin; with a density of 2.0 the 8dp margin
            // becomes 16 pixels.
            val density = activity.resources.displayMetrics.density
            editTextTitles.forEachIndexed { index, title ->
                val rowLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                val textView = TextView(context).apply {
                    text = title
                    setTextColor(activity.getColor(R.color.black))
                    textSize = 14f
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = (8 * density).toInt()
                    }
                }

                val editText = EditText(context).apply {
                    setText(editTextDefaultValues[index])
                    textSize = 16f
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    // With an empty editTextInputTypes the lastIndex is -1 and the range is empty,
                    // so every field falls back to decimal-number input.
                    inputType = if (index in 0..editTextInputTypes.lastIndex) {
                        editTextInputTypes[index]
                    } else {
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    // Lets long input wrap onto further lines instead of scrolling sideways.
                    setSingleLine(false)
                    setHorizontallyScrolling(false)
                    // Zero width with weight 1 makes the field take all row width left after the
                    // label.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }

                rowLayout.addView(textView)
                rowLayout.addView(editText)
                container.addView(rowLayout)
                editTexts.add(editText)
            }

            // Field values are read only at confirm time, trimmed, and listed in the order of
            // editTextTitles; they go to onConfirm together with the radio selections.
            val alertBuilder = AlertDialog.Builder(context, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(activity.getString(R.string.dialog_button_confirm)) { dialog, _ ->
                    val editTextValues = editTexts.map { editText ->
                        editText.text.toString().trim()
                    }
                    onConfirm(selectedIndexes, editTextValues)
                    dialog.dismiss()
                }
                .setNegativeButton(activity.getString(R.string.text_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            alertBuilder.show()
        } else {
            Log.e(TAG, "showCustomChoiceDialog error: activity is null.")
        }
    }

    /**
     * Collects one trimmed line of text and passes it with the given item to confirmFunction; an
     * empty field yields an empty string, not null.
     */
    fun showInputDialog(
        activity: Activity?,
        item: Function.FunctionItem,
        title: String,
        hint: String = "",
        confirmFunction: (Function.FunctionItem, String) -> Unit,
    ) {
        // The block's last expression is the non-null dialog returned by show(), so the elvis
        // branch below runs only when activity is null.
        activity?.run {
            val context = activity
            val editText = EditText(context).apply {
                this.hint = hint
                setSingleLine()
            }
            val container = FrameLayout(context).apply {
                // Side padding of 20dp converted to pixels, e.g. 60 pixels at a density of 3.0,
                // keeps the field off the dialog edges.
                val margin = (20 * resources.displayMetrics.density).toInt()
                setPadding(margin, 0, margin, 0)
                addView(editText)
            }
            val alertBuilder = AlertDialog.Builder(context, R.style.Theme_AlertDialog_Base)
                .setTitle(title)
                .setView(container)
                .setPositiveButton(activity.getString(R.string.text_dialog_confirm)) { dialog, _ ->
                    confirmFunction.invoke(item, editText.text.toString().trim())
                    dialog.dismiss()
                }
                .setNegativeButton(activity.getString(R.string.text_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            alertBuilder.show()
        } ?: run {
            Log.e(TAG, "showInputDialog error: activity is null.")
        }
    }

}
