/*
 * Qualifier, kept at runtime, that marks the injected payment gateway API base URL.
 */
package com.dranoza.libui.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForPaymentGatewayApiBaseUrl {
}
