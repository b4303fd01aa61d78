// Stand-in for the empty abstract base class that app.resource.BaseResource extends.
package core;

public abstract class BaseObject {
}
