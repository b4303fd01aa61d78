/*
 * A fixed tool description plus one mutable flag, selected, which ToolsAdapter copies onto the row
 * view's selected state on every bind.
 */
package tools;

/**
 * A tool row. toolType is the tool's ordinal + 1: 1 shape, 2 text, 3 eraser, 4 filter, 5 emoji,
 * 6 sticker.
 */
public final class ToolModel {
    public final String name;
    public final int icon;
    public final int toolType;
    public boolean selected;

    public ToolModel(String name, int icon, int toolType) {
        this.name = name;
        this.icon = icon;
        this.toolType = toolType;
    }
}
