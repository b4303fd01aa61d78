/*
 * Stacks three layers in one RelativeLayout: a SourceImageView holding the picture, an
 * ImageFilterView for filter output, and a BrushDrawingView for drawing. Because they are added in
 * that order, the drawing layer sits on top. Both overlays start GONE and are positioned by rules
 * that refer to the source's id 1. The source drawable can come from the first styled attribute in
 * XML, and setClipSourceImage rebuilds the source's params to switch its width between wrap and
 * match parent. Setting either kind of filter effect makes the filter layer visible.
 */
package com.privario.photo_booth;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import features.BrushDrawingView;
import features.FilterEffectType;
import features.ImageChangedListener;
import features.ImageFilterView;
import features.PhotoEditorStyleable;
import features.PhotoFilterEffect;
import features.SourceImageView;

public final class PhotoEditorView extends RelativeLayout {

    public final SourceImageView source;
    public final BrushDrawingView drawingView;
    public final ImageFilterView filterView;
    /**
     * Read by createSourceLayoutParams. It is still false during construction, so the source
     * always starts at MATCH_PARENT width.
     */
    public boolean clipSourceImage = false;

    @NonNull
    public final BrushDrawingView getDrawingView() {
        return drawingView;
    }

    @NonNull
    public final ImageView getSource() {
        return source;
    }

    public PhotoEditorView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        this.source = new SourceImageView(context);
        // This must come before the overlay rules, because it is where the source receives id 1,
        // which those ALIGN rules refer to.
        RelativeLayout.LayoutParams sourceParam = createSourceLayoutParams(attributeSet);

        this.filterView = new ImageFilterView(context);
        this.filterView.setVisibility(View.GONE);
        this.filterView.setId(3);
        RelativeLayout.LayoutParams filterParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        filterParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Aligning top and bottom to the source gives the filter layer the image's height, while
        // its width stays MATCH_PARENT with no left or right alignment.
        filterParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        filterParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        source.setOnImageChangedListener(new ImageChangedListener(PhotoEditorView.this));

        this.drawingView = new BrushDrawingView(context);
        this.drawingView.setVisibility(View.GONE);
        this.drawingView.setId(2);
        RelativeLayout.LayoutParams drawingParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        drawingParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        drawingParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        drawingParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        // Unlike the filter layer, the drawing layer is aligned to the source on all four sides,
        // so its bounds match the source view's bounds.
        drawingParam.addRule(RelativeLayout.ALIGN_LEFT, 1);
        drawingParam.addRule(RelativeLayout.ALIGN_RIGHT, 1);

        // The add order sets drawing order: source at the bottom, filter in the middle, drawing on
        // top.
        addView(source, sourceParam);
        addView(filterView, filterParam);
        addView(drawingView, drawingParam);
    }

    /**
     * Setup source image layout params from attrs
     *
     * @param attrs attribute set of custom PhotoEditorView
     */
    public final RelativeLayout.LayoutParams createSourceLayoutParams(AttributeSet attrs) {
        // Each call also reconfigures the source itself: id 1, adjusted view bounds and
        // CENTER_INSIDE scaling.
        source.setId(1);
        source.setAdjustViewBounds(true);
        source.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // A null attrs, as passed by setClipSourceImage, skips the XML lookup, so the drawable
        // already on the source is kept.
        if (attrs != null) {
            TypedArray styleArray = getContext().obtainStyledAttributes(attrs, PhotoEditorStyleable.PHOTO_EDITOR_VIEW);
            Intrinsics.checkNotNullExpressionValue(styleArray, "context.obtainStyledAttr\u2026tyleable.PhotoEditorView)");
            // Index 0 is read before recycle(). If the attribute is absent this returns null and
            // the source image is left unchanged.
            Drawable imgSrcDrawable = styleArray.getDrawable(0);
            styleArray.recycle();
            if (imgSrcDrawable != null) {
                source.setImageDrawable(imgSrcDrawable); //setting source image drawable to IMG src
            }
        }
        // Only the width depends on clipSourceImage; the height is always WRAP_CONTENT.
        RelativeLayout.LayoutParams sourceParam = new RelativeLayout.LayoutParams(
                clipSourceImage ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        sourceParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return sourceParam;
    }

    /**
     * The flag is stored first so the rebuilt params pick up the new width.
     */
    public final void setClipSourceImage(boolean isClip) {
        clipSourceImage = isClip;
        source.setLayoutParams(createSourceLayoutParams(null));
    }

    /**
     * Both overloads show the filter layer before applying the effect, and nothing in this class
     * hides it again.
     */
    public final void setFilterEffect(@NonNull FilterEffectType filterEffectType) {
        filterView.setVisibility(View.VISIBLE);
        filterView.setFilterEffect(filterEffectType);
    }

    public final void setFilterEffect(@Nullable PhotoFilterEffect filterEffect) {
        filterView.setVisibility(View.VISIBLE);
        filterView.setFilterEffect(filterEffect);
    }


}
