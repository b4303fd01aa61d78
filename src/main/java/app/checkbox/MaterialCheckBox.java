/*
 * Builds a check box that reads its styled attributes once, at construction, and can tint its
 * button with a color list derived from the current theme. The constructor applies an explicit
 * tint from attribute 0 if one is present and stores attribute 1 as the useMaterialThemeColors
 * flag. onAttachedToWindow later applies the theme-derived tint only when that flag is set and no
 * tint has been assigned. The theme tint list is built lazily and cached in tintList, so it is
 * computed at most once per view.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import com.bumptech.glide.e_2;
import com.privario.photo_booth.R;

import app.styles.Styleables;
import app.util.DensityUtils;
import app.widget.ButtonTints;

public final class MaterialCheckBox extends t_2 {
    /**
     * Four state sets, one for each combination of two state attribute ids, each present or
     * negated. The entry order must match the colors array built in
     * getMaterialThemeColorsTintList, index for index.
     */
    public static final int[][] stateList = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        // The incoming context is passed through DensityUtils.wrapThemedContext with the same
        // default attr and style that the attribute read below uses.
        super(DensityUtils.wrapThemedContext(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context themedContext = getContext();
        TypedArray attributes = e_2.y(themedContext, attributeSet, Styleables.MATERIAL_CHECK_BOX, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        if (attributes.hasValue(0)) {
            ButtonTints.setButtonTintList(this, e_2.s(themedContext, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[4];
            int activatedColor = DensityUtils.resolveColor(this, R.attr.colorControlActivated);
            int surfaceColor = DensityUtils.resolveColor(this, R.attr.colorSurface);
            int onSurfaceColor = DensityUtils.resolveColor(this, R.attr.colorOnSurface);
            // Index 0 blends the activated color with factor 1.0, and indices 1 to 3 blend
            // onSurface over surface with factors 0.54, 0.38 and 0.38, so the last two states
            // share one color.
            colors[0] = DensityUtils.layerColor(1.0f, surfaceColor, activatedColor);
            colors[1] = DensityUtils.layerColor(0.54f, surfaceColor, onSurfaceColor);
            colors[2] = DensityUtils.layerColor(0.38f, surfaceColor, onSurfaceColor);
            colors[3] = DensityUtils.layerColor(0.38f, surfaceColor, onSurfaceColor);
            tintList = new ColorStateList(stateList, colors);
        }
        return tintList;
    }

    @Override  // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is skipped when any tint list already exists, so an explicit tint from attribute 0,
        // or one set by a caller, wins over the theme colors.
        if (useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        ButtonTints.setButtonTintList(this, enabled ? getMaterialThemeColorsTintList() : null);
    }
}
