package com.dranoza.dranoza.annotations

/**
 * Marks a class that is written to storage (serialized to a file or to preferences), or the name
 * of such a file. Renaming or restructuring it breaks data saved by earlier versions, so its name
 * and fields must be kept stable (and kept by code shrinking).
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class Persisted
