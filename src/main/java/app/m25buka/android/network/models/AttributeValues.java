/*
 * Gson target for one attribute's id and its value names.
 */
package app.m25buka.android.network.models;

import java.util.List;

public final class AttributeValues {
    public int id;
    public List<String> values;
}
