/*
 * Replacement for the colour picker library's observer: told of each colour that
 * ColorPickerView picks.
 */
package top.defaults.colorpicker;

public interface ColorObserver {

    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
