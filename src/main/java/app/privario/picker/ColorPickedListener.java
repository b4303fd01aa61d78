/*
 * Callback that receives the color picked from the given source.
 */
package app.privario.picker;

public interface ColorPickedListener {
  void onColorPicked(Object source, int color);
}
