/*
 * One click listener whose mode picks both the action and the type that target is cast to. Mode 0
 * removes an EditorOverlayView layer, 1 opens a colour picker for WaterMarkTestingActivity, 2 and
 * 3 leave a download screen for MainFeaturesCategoryActivity, 4 opens the editor for the chosen
 * frame, and any other mode closes a TextEditorDialog and hands back its text. A target of the
 * wrong type for its mode fails with ClassCastException on click, not at construction.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.MainFeaturesCategoryActivity;
import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.WaterMarkTestingActivity;
import com.privario.photo_booth.artisticeffect.ArtisticEffectDownloadActivity;
import com.privario.photo_booth.filters.FiltersDownloadActivity;
import com.privario.photo_booth.frames.EditImageActivity;
import com.privario.photo_booth.frames.FrameSelectionActivity;

import app.callbacks.MultiActionCallback;
import app.editor.TextEditorDialog;
import app.editor.TextInputCallback;
import colorpicker.ColorPickerDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Stack;
import photoeditor.OnPhotoEditorListener;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Removal goes ahead only while the layer's view is still in the list held by
            // graphicManager.second, so a second click on a removed layer does nothing.
            case 0: {
                EditorOverlayView holder = (EditorOverlayView) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");

                AdStateHolder graphicManager = holder.graphicManager;
                if (graphicManager != null) {

                    AdStateHolder viewState = (AdStateHolder) graphicManager.second;
                    viewState.getClass();
                    View overlayView = holder.view;
                    Intrinsics.checkNotNullParameter(overlayView, "view");
                    if (((List) viewState.second).contains(overlayView)) {
                        // Remove actual view
                        PhotoEditorView editorView = (PhotoEditorView) graphicManager.first;
                        editorView.removeView(overlayView);

                        viewState = (AdStateHolder) graphicManager.second;
                        viewState.getClass();
                        ((List) viewState.second).remove(overlayView);

                        // The view leaves the list and is pushed onto the stack in the inner
                        // holder's third slot, so it stays reachable after removal.
                        viewState = (AdStateHolder) graphicManager.second;
                        viewState.getClass();
                        ((Stack) viewState.third).push(overlayView);

                        OnPhotoEditorListener listener = (OnPhotoEditorListener) graphicManager.third;
                        if (listener != null) {
                            // currentIndex is read after the list and stack have changed, so it
                            // reflects the state after removal; the listener must be an
                            // EditImageActivity or the cast throws.
                            int currentIndex = ((AdStateHolder) graphicManager.second).currentIndex();
                            ((EditImageActivity) listener).onRemoveView(holder.overlayType, currentIndex);
                        }
                    }
                }

                break;
            }
            case 1: {
                WaterMarkTestingActivity activity = (WaterMarkTestingActivity) target;
                activity.getClass();

                ColorPickerDialog colorDialog = new ColorPickerDialog();
                colorDialog.showAlphaSlider = false;
                // Four preset colours. The alpha slider is off, so picked colours stay opaque.
                colorDialog.setColors(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);

                // Colours the user picks come back through MultiActionCallback mode 11 on the same
                // activity.
                colorDialog.colorListener = new MultiActionCallback(activity, 11);

                colorDialog.show(activity.getSupportFragmentManager(), "color_picker");
                break;
            }
            case 2: {
                ArtisticEffectDownloadActivity activity = (ArtisticEffectDownloadActivity) target;
                activity.getClass();

                Intent intent = new Intent(activity, MainFeaturesCategoryActivity.class);
                activity.startActivity(intent);
                // finish() after startActivity takes the download screen off the back stack, so
                // Back from the category screen does not return to it.
                activity.finish();
                break;
            }
            case 3: {
                FiltersDownloadActivity activity = (FiltersDownloadActivity) target;
                activity.getClass();
                Intent intent = new Intent(activity, MainFeaturesCategoryActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 4: {
                FrameSelectionActivity activity = (FrameSelectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // A position of -1 gets the toast; any other position sends the frameMap entry for
                // that position as the "selectedFrame" extra, which must be Serializable.
                if (activity.selectedPosition != -1) {
                    Intent intent = new Intent(activity, EditImageActivity.class);
                    intent.putExtra("selectedFrame", (Serializable) activity.frameMap.get(activity.selectedPosition));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Please Select The Frame", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Every mode outside 0 to 4 ends up here.
            default:
                TextEditorDialog dialog = (TextEditorDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                InputMethodManager inputMethodManager = dialog.mInputMethodManager;
                if (inputMethodManager == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; the same holds for the text field check below.
                    Intrinsics.throwUninitializedPropertyAccessException("mInputMethodManager");
                    throw null;
                }
                // The keyboard is hidden using the clicked view's window token before the dialog
                // is dismissed.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                dialog.dismiss();

                EditText editText = dialog.mAddTextEditText;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAddTextEditText");
                    throw null;
                }
                String text = editText.getText().toString();

                TextInputCallback textInputCallback = dialog.textInputCallback;
                // Empty text is dropped; the callback runs only for at least one character and
                // only when one is set, and it also gets the dialog's current colorCode.
                if ((text.length() > 0) && (textInputCallback != null)) {
                    textInputCallback.onTextEntered(text, dialog.colorCode);
                }
                break;
        }
    }
}
