// Stand-in for the picker library's request type that PickerHost passes back with results.
package app.privario.picker;

public class PickerRequest {
}
