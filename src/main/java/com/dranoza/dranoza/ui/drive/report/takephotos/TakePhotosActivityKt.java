/*
 * Holds keys, each equal to its own constant name, for passing arguments to TakePhotosActivity and
 * results back from it.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

public final class TakePhotosActivityKt {
    public static final String TAKE_PHOTOS_ARGS_EXTRA = "TAKE_PHOTOS_ARGS_EXTRA";
    public static final String TAKE_PHOTOS_RESULT_EXTRA = "TAKE_PHOTOS_RESULT_EXTRA";
}
