/*
 * Empty abstract type that places every resource under core.BaseObject without adding members.
 */
package app.resource;

public abstract class BaseResource extends core.BaseObject {
}
