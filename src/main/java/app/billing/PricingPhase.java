/*
 * Immutable element of PricingPhases.phaseList. The price comes as ready-formatted text, so it is
 * shown as it is and not used in calculations.
 */
package app.billing;

/**
 * One pricing phase: price text, ISO-8601 billing period (e.g. "P1M") and recurrence mode
 * (1 infinite, 2 finite, 3 non-recurring).
 */
public class PricingPhase {
    public final String formattedPrice;
    public final String billingPeriod;
    public final int recurrenceMode;

    public PricingPhase(String formattedPrice, String billingPeriod, int recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }
}
