/*
 * Sends taps from plan rows, filter items, colour swatches, emoji, stickers and the tool bar to
 * one handler, chosen by the action code fixed at construction. Action 0 is for plan rows, 1 for
 * filters, 2 for colours, 3 for emoji, 4 for stickers, and any other value for the tool bar. Each
 * case casts owner and payload to the pair of types it expects and reads the tapped item from a
 * list. It then drives EditImageActivity and its PhotoEditorImpl directly, so every listener that
 * is cast must be that activity. Several cases dismiss their bottom sheet after acting. Cases that
 * read late-initialised views throw if those views were never set.
 */
package ads;

import app.editor.AddTextCallback;
import app.editor.ColorPickerAdapter;
import app.editor.ColorPickerCallback;
import app.editor.ColorViewHolder;
import app.editor.EmojiListener;
import app.editor.EmojiSheetFragment;
import app.editor.EmojiViewHolder;
import app.editor.OnColorPickerClickListener;
import app.editor.PropertiesSheetFragment;
import app.editor.PropertiesSheetListener;
import app.editor.ShapeSheetFragment;
import app.editor.ShapeSheetListener;
import app.editor.EmojiStickerSheet;
import app.editor.StickerTarget;
import app.editor.StickerViewHolder;
import app.editor.TextEditorDialogFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import shape.ShapeBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import app.editor.TextEditorLauncher;
import tools.OnToolSelectedListener;
import tools.ToolModel;
import tools.ToolViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

import app.listeners.DrawingView;
import app.listeners.EmojiGraphic;
import app.listeners.MultiTouchListener;
import photoeditor.PhotoEditor;
import app.listeners.PhotoEditorImpl;
import photoeditor.PhotoFilter;
import app.listeners2.PlanClickListener;

import editor.FilterListener;
import editor.FilterViewHolder;
import editor.ItemListAdapter;

// Click listener shared by several adapters; action selects which handler runs
public final class EditToolClickListener implements View.OnClickListener {
    /**
     * The object the tap belongs to. Each action casts it to a different type: plan holder, filter
     * or tool adapter, colour adapter, emoji sheet or sticker sheet. A type that does not match
     * fails with ClassCastException.
     */
    public final Object owner;
    /**
     * The second object the chosen case needs. For action 0 it is the plan listener; otherwise it
     * is the view holder whose position picks the tapped item.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick. Any value other than 0 to 4 runs the tool-bar branch.
     */
    public final int action;

    /**
     * Arguments come in the order owner, action, payload, unlike the field order; PlanViewHolder
     * passes (this, 0, listener).
     */
    public EditToolClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Plan rows hand the whole tap to PlanViewHolder, which ignores it when no
                // listener was given.
                PlanViewHolder.onPlanClicked((PlanViewHolder) owner, (PlanClickListener) payload, view);
                break;
            case 1:
                ItemListAdapter filterAdapter = (ItemListAdapter) owner;
                RecyclerView.ViewHolder filterHolder = (FilterViewHolder) payload;
                // These checks throw at once if owner or payload is null, before any list is read.
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterHolder, "this$1");
                FilterListener filterListener = (FilterListener) filterAdapter.listener;
                // The adapter's items hold Pairs whose second element is the PhotoFilter, indexed
                // by the holder's d() value.
                Object second = ((Pair) filterAdapter.items.get(filterHolder.d())).second;
                Intrinsics.checkNotNullExpressionValue(second, "mPairList[layoutPosition].second");
                PhotoFilter photoFilter = (PhotoFilter) second;
                // The filter goes straight to the activity's PhotoEditorImpl view. This only works
                // if the adapter's listener is an EditImageActivity whose editor is a
                // PhotoEditorImpl.
                EditImageActivity filterActivity = (EditImageActivity) filterListener;
                filterActivity.getClass();
                ((PhotoEditorImpl) filterActivity.getPhotoEditor()).photoEditorView.setFilterEffect(photoFilter);
                break;
            case 2:
                ColorPickerAdapter colorAdapter = (ColorPickerAdapter) owner;
                RecyclerView.ViewHolder colorHolder = (ColorViewHolder) payload;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(colorHolder, "this$1");
                OnColorPickerClickListener colorListener = colorAdapter.onColorPickerClickListener;
                // A swatch tapped before a listener is attached throws
                // UninitializedPropertyAccessException rather than being ignored.
                if (colorListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onColorPickerClickListener");
                    throw null;
                }
                int position = colorHolder.c();
                // Colours are stored as boxed Numbers and unboxed to the colour int passed on
                // below.
                int color = ((Number) colorAdapter.colors.get(position)).intValue();
                ColorPickerCallback callback = (ColorPickerCallback) colorListener;
                // The callback's type names the dialog that owns this picker: 0 is the shape
                // sheet, 1 the properties sheet, and anything else the text editor.
                int type = callback.type;
                DialogFragment fragment = callback.fragment;
                switch (type) {
                    case 0:
                        ShapeSheetFragment shapeFragment = (ShapeSheetFragment) fragment;
                        // With no listener, the shape sheet stays open and the colour is dropped.
                        // Otherwise the sheet closes before the colour is forwarded.
                        if (shapeFragment.listener != null) {
                            shapeFragment.dismiss();
                            ShapeSheetListener shapeListener = shapeFragment.listener;
                            // The listener is read again after dismiss(), so this check guards that
                            // second read.
                            if (shapeListener != null) {
                                ((EditImageActivity) shapeListener).onColorChanged(color);
                            }
                        }
                        break;
                    case 1:
                        PropertiesSheetFragment propertiesFragment = (PropertiesSheetFragment) fragment;
                        if (propertiesFragment.listener != null) {
                            propertiesFragment.dismiss();
                            PropertiesSheetListener propertiesListener = propertiesFragment.listener;
                            // If the listener was cleared during dismiss(), this throws instead of
                            // skipping the call as the shape branch does.
                            Intrinsics.checkNotNull(propertiesListener);
                            ((EditImageActivity) propertiesListener).onColorChanged(color);
                        }
                        break;
                    default:
                        // The text editor stays open. The colour is stored in colorCode and
                        // applied to the edit field at once.
                        TextEditorDialogFragment textEditor = (TextEditorDialogFragment) fragment;
                        textEditor.colorCode = color;
                        TextView textView = textEditor.mAddTextEditText;
                        // This throws if the edit field was never set, after colorCode has already
                        // changed.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddTextEditText");
                            throw null;
                        }
                        textView.setTextColor(color);
                        break;
                }
                break;
            case 3:
                EmojiSheetFragment emojiFragment = (EmojiSheetFragment) owner;
                RecyclerView.ViewHolder emojiHolder = (EmojiViewHolder) payload;
                Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiHolder, "this$1");
                EmojiListener emojiListener = emojiFragment.emojiListener;
                // Without a listener no emoji is added, but the sheet is still dismissed below.
                if (emojiListener != null) {
                    Object emojiItem = EmojiSheetFragment.EMOJIS.get(emojiHolder.d());
                    Intrinsics.checkNotNullExpressionValue(emojiItem, "emojisList[layoutPosition]");
                    String emoji = (String) emojiItem;
                    EditImageActivity emojiActivity = (EditImageActivity) emojiListener;
                    PhotoEditorImpl emojiEditor = (PhotoEditorImpl) emojiActivity.getPhotoEditor();
                    DrawingView emojiDrawingView = emojiEditor.drawingView;
                    // Drawing is switched off and erasing on, leaving the drawing view out of
                    // drawing mode while the emoji is placed.
                    if (emojiDrawingView != null) {
                        emojiDrawingView.drawingEnabled = false;
                        emojiDrawingView.erasing = true;
                    }
                    MultiTouchListener touchListener = emojiEditor.createTouchListener(true);
                    EmojiGraphic emojiGraphic = new EmojiGraphic(emojiEditor.typeface, emojiEditor.editorState, emojiEditor.viewState, touchListener, emojiEditor.photoEditorView);
                    TextView emojiTextView = emojiGraphic.textView;
                    if (emojiTextView != null) {
                        // setTextSize(float) uses scaled-pixel units, so the emoji is sized at
                        // 56sp.
                        emojiTextView.setTextSize(56.0F);
                        emojiTextView.setText(emoji);
                    }
                    // The graphic is added before the label lookup, so a missing currentToolText
                    // throws only after the emoji is already on the image.
                    emojiEditor.addGraphic(emojiGraphic);
                    TextView currentToolView = emojiActivity.currentToolText;
                    if (currentToolView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
                        throw null;
                    }
                    currentToolView.setText(R.string.label_emoji);
                }
                emojiFragment.dismiss();
                break;
            case 4:
                EmojiStickerSheet stickerFragment = (EmojiStickerSheet) owner;
                RecyclerView.ViewHolder stickerHolder = (StickerViewHolder) payload;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(stickerHolder, "this$1");
                // The bitmap load starts only when a sticker listener exists. Either way, the
                // sheet is dismissed right after the request starts, without waiting for the
                // image.
                if (stickerFragment.stickerListener != null) {
                    Context context = stickerFragment.requireContext();
                    // Glide's retriever returns the RequestManager bound to this context; its
                    // Glide instance and context then build the request.
                    RequestManager requestManager = Glide.getRetriever(context).get(context);
                    requestManager.getClass();
                    Context glideContext = requestManager.context;
                    Glide glide = requestManager.glide;
                    // The request decodes to Bitmap and loads the drawable resource at the
                    // holder's index in STICKER_RESOURCES. An index past the array's end throws
                    // ArrayIndexOutOfBoundsException.
                    RequestBuilder requestBuilder = new RequestBuilder(glide, requestManager, Bitmap.class, glideContext)
                            .apply(RequestManager.DECODE_TYPE_BITMAP).load(EmojiStickerSheet.STICKER_RESOURCES[stickerHolder.d()]);
                    // StickerTarget, built with the sheet, is the target that receives the decoded
                    // bitmap when Glide delivers it.
                    requestBuilder.into(new StickerTarget(stickerFragment), requestBuilder);
                }
                stickerFragment.dismiss();
                break;
            default:
                ItemListAdapter toolAdapter = (ItemListAdapter) owner;
                RecyclerView.ViewHolder toolHolder = (ToolViewHolder) payload;
                Intrinsics.checkNotNullParameter(toolAdapter, "this$0");
                Intrinsics.checkNotNullParameter(toolHolder, "this$1");
                // Selection is exclusive: every tool is cleared first and then only the tapped one
                // is marked, so exactly one stays selected.
                ArrayList tools = toolAdapter.items;
                Iterator iterator = tools.iterator();
                while (iterator.hasNext()) {
                    ((ToolModel) iterator.next()).selected = false;
                }
                ((ToolModel) tools.get(toolHolder.d())).selected = true;
                toolAdapter.a.b();
                OnToolSelectedListener toolListener = (OnToolSelectedListener) toolAdapter.listener;
                int toolType = ((ToolModel) tools.get(toolHolder.d())).toolType;
                EditImageActivity toolActivity = (EditImageActivity) toolListener;
                // Type 0 changes nothing in the activity beyond the new selection.
                if (toolType == 0) {
                    toolActivity.getClass();
                    break;
                }
                PhotoEditorView editorView = toolActivity.photoEditorView;
                if (editorView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditorView");
                    throw null;
                }
                // Every other tool needs a loaded image. With no drawable in the source view, the
                // user sees a toast and nothing else happens.
                if (editorView.getSource().getDrawable() == null) {
                    Toast.makeText(toolActivity, "Please select an image first", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The value from o.h_2.c(toolType) picks the tool. A value outside 0 to 5 leaves
                // only the selection changed.
                switch (o.h_2.c(toolType)) {
                    case 0:
                        // Shape mode turns drawing on and erasing off, and makes the drawing view
                        // visible.
                        DrawingView shapeDrawingView = ((PhotoEditorImpl) toolActivity.getPhotoEditor()).drawingView;
                        if (shapeDrawingView != null) {
                            shapeDrawingView.drawingEnabled = true;
                            shapeDrawingView.erasing = false;
                            shapeDrawingView.setVisibility(View.VISIBLE);
                        }
                        // A new ShapeBuilder replaces any earlier one on each shape tap. The same
                        // instance is kept on the activity and handed to the drawing view.
                        toolActivity.shapeBuilder = new ShapeBuilder();
                        PhotoEditor photoEditor = toolActivity.getPhotoEditor();
                        ShapeBuilder shapeBuilder = toolActivity.shapeBuilder;
                        if (shapeBuilder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mShapeBuilder");
                            throw null;
                        }
                        DrawingView drawingView = ((PhotoEditorImpl) photoEditor).drawingView;
                        if (drawingView != null) {
                            drawingView.setCurrentShapeBuilder(shapeBuilder);
                        }
                        TextView shapeToolView = toolActivity.currentToolText;
                        if (shapeToolView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
                            throw null;
                        }
                        shapeToolView.setText(R.string.label_shape);
                        // The shape sheet is shown last, after the drawing view and label are set.
                        // It throws if the fragment was never assigned.
                        BottomSheetDialogFragment shapeSheet = toolActivity.bottomSheetFragment;
                        if (shapeSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mShapeBSFragment");
                            throw null;
                        }
                        toolActivity.showBottomSheetDialogFragment(shapeSheet);
                        break;
                    case 1:
                        // The text editor opens with empty text and white as the starting colour.
                        // An AddTextCallback built with the activity is set as its text input
                        // callback.
                        TextEditorDialogFragment textEditorDialog = TextEditorLauncher.show(toolActivity, "", androidx.core.content.ContextCompat.getColor(toolActivity, R.color.white));
                        textEditorDialog.textInputCallback = new AddTextCallback(toolActivity);
                        break;
                    case 2:
                        // Eraser mode keeps drawing enabled but turns erasing on, unlike shape
                        // mode. The drawing view's visibility is left as it is.
                        DrawingView eraserDrawingView = ((PhotoEditorImpl) toolActivity.getPhotoEditor()).drawingView;
                        if (eraserDrawingView != null) {
                            eraserDrawingView.drawingEnabled = true;
                            eraserDrawingView.erasing = true;
                        }
                        TextView eraserToolView = toolActivity.currentToolText;
                        if (eraserToolView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
                            throw null;
                        }
                        eraserToolView.setText(R.string.label_eraser_mode);
                        break;
                    case 3:
                        // This only updates the tool label; filters themselves are applied by
                        // action 1 when a filter item is tapped.
                        TextView filterToolView = toolActivity.currentToolText;
                        if (filterToolView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
                            throw null;
                        }
                        filterToolView.setText(R.string.label_filter);
                        break;
                    case 4:
                        // Emoji and sticker tools only open their sheets; actions 3 and 4 handle
                        // the item taps inside them.
                        BottomSheetDialogFragment emojiSheet = toolActivity.emojiBSFragment;
                        if (emojiSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mEmojiBSFragment");
                            throw null;
                        }
                        toolActivity.showBottomSheetDialogFragment(emojiSheet);
                        break;
                    case 5:
                        BottomSheetDialogFragment stickerSheet = toolActivity.stickerBSFragment;
                        if (stickerSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStickerBSFragment");
                            throw null;
                        }
                        toolActivity.showBottomSheetDialogFragment(stickerSheet);
                        break;
                }
                break;
        }
    }
}
