/*
 * Callbacks for keyboard events: input finished or changed, forgotten password, and cancel.
 */
package com.obratec.custom.keyboardlib;

public interface IKeyboardListener {
    void onInputComplete(String psdStr);
    void onInputChange(String psdStr);
    void onForgetPwd();
    void cancelInput();
}
