// A preset filter effect (see photoeditor.PhotoFilter)
package app.listeners2;

import features.FilterEffectType;

public interface PhotoFilter extends FilterEffectType {
}
