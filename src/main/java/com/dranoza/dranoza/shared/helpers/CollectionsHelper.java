/*
 * Null-tolerant list and collection helpers that never hand back null.
 */
package com.dranoza.dranoza.shared.helpers;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CollectionsHelper {

    /**
     * A non-null list is returned itself, so callers still share it; null becomes the shared
     * immutable empty list.
     */
    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.emptyList();
    }

    // Creates an immutable copy of a collection.
    public static <T> Collection<T> unmodifiableCollectionCopy(Collection<T> collection) {
        // Copying first means later changes to the source don't show in the result; a null source
        // gives an empty read-only list.
        LinkedList<T> list = new LinkedList<>();
        if (collection != null) {
            list.addAll(collection);
        }
        return Collections.unmodifiableList(list);
    }

    //Creates an immutable copy of a list.
    public static <T> List<T> unmodifiableListCopy(List<T> list) {
        LinkedList<T> copy = new LinkedList<>();
        if (list != null) {
            copy.addAll(list);
        }
        return Collections.unmodifiableList(copy);
    }
}
