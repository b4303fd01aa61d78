/*
 * Undo and redo for the photo editor are built on two roles of the holder. push, undo and redo
 * move entries between the view state's list and its redo stack. Overlays are removed from or
 * re-added to the editor, while stroke entries ask the drawing view to hide or restore a stroke.
 * Each step then reports the new entry count to the listener.
 */
package app.listeners;

import android.view.View;

import com.privario.photo_booth.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import photoeditor.OnPhotoEditorListener;
import photoeditor.ViewType;

/**
 * The photo editor's view state and graphic manager (undo list, redo stack, listener calls).
 * A view state ({@link #newViewState()}) holds the added views, oldest first, and the redo stack.
 * A graphic manager ({@link #newGraphicManager}) holds the editor, that view state and the
 * listener, and does the adding, undoing and redoing. An entry that is the drawing view stands for
 * one stroke.
 */
public class EditorState extends AdStateHolder {

    /**
     * Private, so the two factories are the only way to create one, and the slot types stay
     * consistent.
     */
    private EditorState(Object first, Object second, Object third) {
        super(first, second, third);
    }

    public static EditorState newViewState() {
        return new EditorState(null, new ArrayList<View>(), new Stack<View>());
    }

    public static EditorState newGraphicManager(PhotoEditorView editorView, EditorState viewState) {
        // The listener slot starts null, and notify makes no calls until it is set.
        return new EditorState(editorView, viewState, null);
    }

    @SuppressWarnings("unchecked")
    private List<View> added() {
        return (List<View>) second;
    }

    @SuppressWarnings("unchecked")
    private Stack<View> redoStack() {
        return (Stack<View>) third;
    }

    public final int addedViewsCount() {
        return added().size();
    }

    public final int redoViewsCount() {
        return redoStack().size();
    }

    /**
     * Valid only on a graphic manager; on a view state, second is a List and this cast throws.
     */
    private EditorState views() {
        return (EditorState) second;
    }

    private PhotoEditorView editor() {
        return (PhotoEditorView) first;
    }

    /**
     * Records a new overlay or a finished stroke as the last action; nothing can be redone after it.
     */
    public final void push(View view) {
        // Example: with entries A and B and C on the redo stack, pushing D leaves A, B, D and an
        // empty redo stack, and the count 3 is reported.
        views().added().add(view);
        views().redoStack().clear();
        notify(view, true);
    }

    /**
     * Takes back the last action: an overlay leaves the editor, a stroke leaves the drawing.
     */
    public final void undo() {
        List<View> added = views().added();
        if (added.isEmpty()) {
            return;
        }
        View view = added.remove(added.size() - 1);
        // A drawing view entry stands for one stroke, so undoing it hides that stroke and leaves
        // the layer in the editor.
        if (view instanceof DrawingView) {
            ((DrawingView) view).undoStroke();
        } else {
            editor().removeView(view);
        }
        views().redoStack().push(view);
        // The reported count is taken after the removal, so undoing the only entry reports 0.
        notify(view, false);
    }

    /**
     * Brings back the last undone action.
     */
    public final void redo() {
        Stack<View> redo = views().redoStack();
        if (redo.isEmpty()) {
            return;
        }
        View view = redo.pop();
        if (view instanceof DrawingView) {
            ((DrawingView) view).redoStroke();
        } else {
            editor().addView(view);
        }
        views().added().add(view);
        notify(view, true);
    }

    /**
     * Takes every overlay out of the editor and forgets all actions.
     */
    public final void clearAll() {
        // Drawing view entries are skipped here, so this method does not touch their strokes.
        for (View view : views().added()) {
            if (!(view instanceof DrawingView)) {
                editor().removeView(view);
            }
        }
        views().added().clear();
        views().redoStack().clear();
    }

    private void notify(View view, boolean added) {
        OnPhotoEditorListener listener = (OnPhotoEditorListener) third;
        if (listener != null) {
            // A tag that is not a ViewType makes this cast throw ClassCastException; a missing tag
            // passes null.
            ViewType type = (ViewType) view.getTag();
            if (added) {
                listener.onAddView(type, views().addedViewsCount());
            } else {
                listener.onRemoveView(type, views().addedViewsCount());
            }
        }
    }
}
