/*
 * Callback a popup uses to report choices and request repaints.
 */
package com.selbelor.whitecutecat;

interface IPopupNotifier {
    public void buttonSelected(int index);
    public void repaintPopup();
}
