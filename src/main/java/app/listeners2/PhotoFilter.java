package app.listeners2;

import features.FilterEffectType;

/**
 * A preset filter effect (see photoeditor.PhotoFilter).
 */
public interface PhotoFilter extends FilterEffectType {
}
