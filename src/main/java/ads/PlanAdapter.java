/*
 * Binds SubscriptionPlan entries to RecyclerView rows. Each row shows the plan's title, its price
 * string, a tier heading taken from words in that price, and a background image that shows
 * highlight state. Selection lives in selectedPosition and highlightFirst, which PlanViewHolder's
 * click handler updates.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;
import com.privario.photo_booth.SubscriptionActivity;

import java.util.ArrayList;

import app.listeners2.PlanClickListener;

public class PlanAdapter extends RecyclerView.Adapter {

    public final ArrayList<SubscriptionPlan> plans;
    public final Context context;
    /**
     * -1 matches no row, so no row is drawn as picked until a tap sets this.
     */
    public int selectedPosition = -1;
    /**
     * While true, row 1 gets the highlight ahead of selectedPosition; a tap clears it.
     */
    public boolean highlightFirst = true;

    public PlanAdapter(SubscriptionActivity context, ArrayList<SubscriptionPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlst, parent, false);
        // Each holder keeps the listener it gets here, so the listener must be assigned before
        // rows are created. A null listener makes taps do nothing.
        return new PlanViewHolder(this, view, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        SubscriptionPlan plan = plans.get(position);
        String title = plan.title;
        holder.subPlanView.setText(title);
        TextView priceView = holder.priceView;
        String priceText = plan.price;
        priceView.setText(priceText);
        String cleanPriceShort = priceText.replaceAll("[^\\d.]", "");
        Double.parseDouble(cleanPriceShort);
        String tier;
        // The checks run in this order on the lowercased price: "$4.99/week" gives Starter,
        // "monthly" Standard, "3 months" Pro, "yearly" Elite, and anything else Custom.
        if (priceText.toLowerCase().contains("week")) {
            tier = "Starter";
        } else if (priceText.toLowerCase().contains("monthly")) {
            tier = "Standard";
        } else if (priceText.toLowerCase().contains("months")) {
            tier = "Pro";
        } else if (priceText.toLowerCase().contains("year")) {
            tier = "Elite";
        } else {
            tier = "Custom";
        }
        holder.headingView.setText(tier);
        // The second plan stays highlighted until the user picks one
        int imageRes;
        if (highlightFirst && (position == 1)) {
            imageRes = R.drawable.btn_press_new;
        } else if (selectedPosition == position) {
            imageRes = R.drawable.press_box2;
        } else {
            imageRes = R.drawable.unpress_box;
        }
        holder.imageView.setImageResource(imageRes);
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

    public PlanClickListener listener;
}
