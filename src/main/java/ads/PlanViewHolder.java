/*
 * Holds one plan row's views and routes its taps. The shared EditToolClickListener with action 0
 * calls onPlanClicked, which updates the adapter's selection state and passes the chosen plan id
 * to SubscriptionActivity.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;
import com.privario.photo_booth.SubscriptionActivity;

import app.listeners2.PlanClickListener;
import app.listeners2.SubscriptionCallback;

public class PlanViewHolder extends RecyclerView.ViewHolder {
    public final TextView subPlanView;
    public final TextView priceView;
    public final TextView headingView;
    public final ImageView imageView;
    public final PlanAdapter adapter;

    public PlanViewHolder(PlanAdapter adapter, View itemView, PlanClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        subPlanView = itemView.findViewById(R.id.tvSubPlan);
        priceView = itemView.findViewById(R.id.tvPlanPrice);
        headingView = itemView.findViewById(R.id.tvHeading);
        imageView = itemView.findViewById(R.id.ivSubscriptionImage);

        // The listener passed in stays fixed for this holder's lifetime.
        itemView.setOnClickListener(new EditToolClickListener(this, 0, listener));
    }

    // Marks the tapped plan as selected and hands its plan id to the subscription screen
    static void onPlanClicked(PlanViewHolder holder, PlanClickListener listener, View view) {
        if (listener != null) {
            int position = holder.c();
            // A value of -1 is ignored, so such a tap changes nothing.
            if (position != -1) {
                holder.adapter.selectedPosition = position;
                // Clearing highlightFirst lets selectedPosition alone decide the highlight from
                // then on.
                holder.adapter.highlightFirst = false;
                holder.adapter.a.b();
                SubscriptionCallback callback = listener.callback;
                String.valueOf(position);
                SubscriptionActivity activity = callback.owner;
                // The plan id is read from the activity's own items list at the same position, not
                // from the adapter's plans.
                activity.selectedIndex = ((SubscriptionPlan) activity.items.get(position)).planId;
                activity.billingClient.g(new SubscriptionCallback(activity, 1));
            }
        }
    }

}
