package com.dranoza.dranoza.shared

/**
 * Marks a field holding personal data: it is left out when objects are written to logs and crash
 * reports (see ExcludeFromLoggingStrategy).
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ExcludeFromLogging
