/*
 * Holds the three sort orders the network code can request.
 */
package app.m25buka.android.network;

public final class APIData {
    public enum SORTING { ASC, DESC, FEATURE }
}
