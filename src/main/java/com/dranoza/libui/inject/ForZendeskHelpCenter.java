/*
 * Runtime-retained injection qualifier that separates one binding from others of the same type.
 */
package com.dranoza.libui.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForZendeskHelpCenter {}
