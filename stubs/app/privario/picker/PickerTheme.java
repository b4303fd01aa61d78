// Stand-in for the picker library's theme type that PickerHost hands out.
package app.privario.picker;

public class PickerTheme {
}
