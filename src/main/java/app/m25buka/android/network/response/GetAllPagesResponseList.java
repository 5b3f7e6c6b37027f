/*
 * Takes the pages endpoint's JSON array as a list of untyped key-value maps.
 */
package app.m25buka.android.network.response;

import java.util.*;

public final class GetAllPagesResponseList extends ArrayList<Map<String, Object>> {
}
