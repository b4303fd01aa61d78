/*
 * Generic three-field holder. first and second are fixed at construction, while third can be
 * replaced later.
 */
package app.listeners;

import java.util.List;

/**
 * The app's three-slot state holder; the photo editor keeps its view state and graphic manager in
 * it.
 * As the editor's view state, second is the list of added views and third the redo
 * stack. As its graphic manager, first is the PhotoEditorView, second the view state and third the
 * OnPhotoEditorListener.
 */
public class AdStateHolder {
    public final Object first;
    public final Object second;
    public Object third;

    public AdStateHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Number of added views; only meaningful on the view state.
     */
    public final int currentIndex() {
        // Casts second to List, so on a holder whose second is not a List this throws
        // ClassCastException.
        return ((List<?>) second).size();
    }
}
