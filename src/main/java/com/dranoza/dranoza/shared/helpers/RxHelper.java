/*
 * Supplies ready-made RxJava 1 function objects, built from method references, for swallowing
 * errors, for replacing a failed result with an empty list, and for flattening or truncating
 * lists.
 */
package com.dranoza.dranoza.shared.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class RxHelper {

    public static void ignoreErrorLambda(Throwable t) {
        ignore(t);
    }

    public static Action1<Throwable> ignoreError() {
        return RxHelper::ignoreErrorLambda;
    }

    private static void ignore(Throwable t) {
    }



    private RxHelper() {

    }

    public static List emptyListLambda(Throwable t) {
        return emptyList(t);
    }

    public static <T> Func1<Throwable, List<T>> emptyListFunction() {
        return RxHelper::emptyListLambda;
    }

    private static List emptyList(Throwable t) {
        // The throwable is dropped, and the result is the shared immutable empty list, so callers
        // must not add to it.
        return Collections.emptyList();
    }


    public static List flattenListLambda(List input) {
        return flattenList(input);
    }

    public static <T> Func1<List<List<? extends T>>, List<T>> flattenListFunction() {
        return RxHelper::flattenListLambda;
    }

    private static List flattenList(List input) {
        List output = new ArrayList();
        // Unchecked cast; inner lists are appended in order, so [[a, b], [c]] becomes [a, b, c],
        // and a null inner list makes addAll throw.
        for (List list : (List<List>) input) {
            output.addAll(list);
        }
        return output;
    }

    private static List limitList(final int limit, List input) {
        if (input.size() > limit) {
            // subList returns a view backed by input, not a copy: with limit 3 and five items, the
            // first three come back.
            return input.subList(0, limit);
        } else {
            return input;
        }
    }

    public static <T> Func1<List<? extends T>, List<T>> limitListFunction(final int limit) {
        return input -> limitList(limit, input);
    }
}
