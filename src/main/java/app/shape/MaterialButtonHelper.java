/*
 * Builds and maintains the layered background of a MaterialButton. updateBackground assembles a
 * RippleDrawable whose content is an InsetDrawable around two shape layers, a surface layer under
 * the tinted background layer, plus a mask for the ripple. getShapeDrawable and getRippleLayer dig
 * back into that structure so updateShapeAppearance, updatePadding and updateTint can change it in
 * place or rebuild it. The style fields are read when the background is built, so they must be set
 * before updateBackground runs.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.privario.photo_booth.R;

import h0.r0_2;

import j5.f_2;
import j5.g_2;
import j5.j_2;
import j5.u_2;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public int cornerRadius;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public g_2 rippleMask;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public j_2 shapeAppearance;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise it is 0, a
     * fully transparent colour.
     */
    public boolean hasSurfaceColor = false;
    public RippleDrawable rippleDrawable;
    public int elevation;
    public boolean strokeEnabled;
    /**
     * Once true, updatePadding only shifts padding and no longer rebuilds the background.
     */
    public boolean paddingUpdated = false;
    public PorterDuff.Mode iconTintMode;
    public final MaterialButton button;
    public boolean checkable = false;

    public MaterialButtonHelper(MaterialButton materialButton, j_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final u_2 getRippleLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        // Null until updateBackground has run; a single-layer drawable has no ripple layer to
        // return.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // The RippleDrawable built by updateBackground has two layers, content then mask, so this
        // returns the mask; a third layer, when present, is taken instead.
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (u_2) this.rippleDrawable.getDrawable(2) : (u_2) this.rippleDrawable.getDrawable(1);
    }

    public final g_2 getShapeDrawable(boolean z) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Unwraps layer 0, the InsetDrawable, to its LayerDrawable: true selects index 0, the
        // surface layer, and false selects index 1, the background layer.
        return (g_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    public final void updateShapeAppearance(j_2 j2Var) {
        // The field is stored first so a later rebuild uses the new shape even when no layers
        // exist yet to update.
        this.shapeAppearance = j2Var;

        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(j2Var);
        }

        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(j2Var);
        }

        if (this.getRippleLayer() != null) {
            this.getRippleLayer().setShapeAppearanceModel(j2Var);
        }

    }

    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = r0_2.a;
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        // Old insets are read before the fields change so the padding can move by the difference:
        // insetTop going from 6 to 10 with paddingTop 16 gives 20.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // The fields are written before this rebuild because updateBackground reads them for the
        // InsetDrawable.
        if (!this.paddingUpdated) {
            this.updateBackground();
        }

        this.button.setPaddingRelative(paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        g_2 drawable = new g_2(this.shapeAppearance);
        drawable.i(this.button.getContext());
        b0.a_2.h(drawable, this.backgroundTint);

        if (this.iconTintMode != null) {
            b0.a_2.i(drawable, this.iconTintMode);
        }

        // stroke width and color of the background
        drawable.i.k = this.strokeWidth;
        drawable.invalidateSelf();
        f_2 drawableState = drawable.i;
        if (drawableState.d != this.strokeColor) {
            drawableState.d = this.strokeColor;
            drawable.onStateChange(drawable.getState());
        }
        g_2 shapeDrawable = new g_2(this.shapeAppearance);
        shapeDrawable.setTint(0);
        // The surface stroke has the same width as the background stroke, drawn in colorSurface or
        // transparent.
        int surfaceColor = this.hasSurfaceColor ? i4.a_2.q(this.button, R.attr.colorSurface) : 0;
        shapeDrawable.i.k = this.strokeWidth;
        shapeDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        f_2 shapeState = shapeDrawable.i;
        if (shapeState.d != surfaceStroke) {
            shapeState.d = surfaceStroke;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        this.rippleMask = new g_2(this.shapeAppearance);
        b0.a_2.g(this.rippleMask, -1);
        // A null rippleColor becomes transparent, so the ripple draws nothing visible but the
        // drawable still exists.
        this.rippleDrawable = new RippleDrawable(this.rippleColor == null ? ColorStateList.valueOf(0) : this.rippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{shapeDrawable, drawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        this.button.setInternalBackground(this.rippleDrawable);
        g_2 d = this.getShapeDrawable(false);
        if (d != null) {
            // Elevation is set only on the background layer, after rippleDrawable is assigned,
            // because getShapeDrawable reads that field.
            d.j(this.elevation);
        }

    }

    public final void updateTint() {
        // Updates only the strokes of the existing layers without rebuilding; with no background
        // yet it does nothing, and the surface is touched only when the background exists.
        g_2 background = this.getShapeDrawable(false);
        g_2 surface = this.getShapeDrawable(true);
        if (background != null) {
            // stroke width and color of the background
            background.i.k = this.strokeWidth;
            background.invalidateSelf();
            f_2 backgroundState = background.i;
            if (backgroundState.d != this.strokeColor) {
                backgroundState.d = this.strokeColor;
                background.onStateChange(background.getState());
            }
            if (surface != null) {
                int surfaceColor = this.hasSurfaceColor ? i4.a_2.q(this.button, R.attr.colorSurface) : 0;
                surface.i.k = this.strokeWidth;
                surface.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                f_2 surfaceState = surface.i;
                if (surfaceState.d != surfaceStroke) {
                    surfaceState.d = surfaceStroke;
                    surface.onStateChange(surface.getState());
                }
            }
        }
    }
}
