package app.listeners;

import java.util.List;

/**
 * The app's three-slot state holder; the photo editor keeps its view state and graphic manager in
 * it.
 * Three slots read under two names each: {@code owner} is {@code first} and {@code data} is
 * {@code second}. As the editor's view state, second is the list of added views and third the redo
 * stack. As its graphic manager, first is the PhotoEditorView, second the view state and third the
 * OnPhotoEditorListener.
 */
public class AdStateHolder {
    public final Object first;
    public final Object owner;
    public final Object second;
    public final Object data;
    public Object third;

    public AdStateHolder(Object first, Object second, Object third) {
        this.first = first;
        this.owner = first;
        this.second = second;
        this.data = second;
        this.third = third;
    }

    /**
     * Number of added views; only meaningful on the view state.
     */
    public final int currentIndex() {
        return ((List<?>) data).size();
    }
}
