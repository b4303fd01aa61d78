package frame;

import y5.FilterListener;

public interface FrameListener extends FilterListener {
}
