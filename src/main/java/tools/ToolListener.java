package tools;

import d6.OnToolSelectedListener;

public interface ToolListener extends OnToolSelectedListener {
}
