/*
 * Marks one list position as selected when its row is clicked. The owner's selectedPosition is
 * updated before owner.a.b() is called and before the owner's listener is told the position. Both
 * kinds run the same steps.
 */
package app.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;

    public final SelectionOwner owner;

    public final int position;

    public SelectionClickListener(SelectionOwner owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The position was fixed when this listener was created, so it is the one the row
                // had at that time.
                owner.selectedPosition = position;
                owner.a.b();
                owner.listener.onItemSelected(position);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.selectedPosition = position;
                owner.a.b();
                owner.listener.onItemSelected(position);
        }
    }
}
