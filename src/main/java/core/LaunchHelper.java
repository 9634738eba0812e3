package core;

/**
 * The launch helper that ActivityLauncher hands out; the views only keep a reference to it.
 */
public final class LaunchHelper {
}
