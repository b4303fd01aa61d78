package app.compat;

/**
 * An activity that checks the request codes it is asked to use for permission requests.
 */
public interface RequestCodeValidator {
}
