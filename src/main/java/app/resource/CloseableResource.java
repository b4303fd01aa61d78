/*
 * Empty abstract resource type that adds the Closeable contract, so instances work in
 * try-with-resources.
 */
package app.resource;

import java.io.Closeable;

public abstract class CloseableResource extends BaseResource implements Closeable {
}
