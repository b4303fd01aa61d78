/*
 * Immutable wrapper of a raw List whose elements are PricingPhase objects.
 */
package app.billing;

import java.util.List;

/**
 * The pricing phases of an offer, in order.
 */
public class PricingPhases {
    public final List phaseList;

    public PricingPhases(List phaseList) {
        this.phaseList = phaseList;
    }
}
