/*
 * Signals a failed validation of an object; the message joins the subject's simple class name, the
 * reason and ExceptionHelperKt.printInstanceDetails(subject).
 */
package com.dranoza.dranoza.shared.exceptions;

public class InvalidInstantiationException extends Exception {

    public InvalidInstantiationException(Object subject, String reason) {

        super(subject.getClass().getSimpleName() + " invalid instantiation: " + reason + " instance: " + ExceptionHelperKt.printInstanceDetails(subject));
    }

    public InvalidInstantiationException(Throwable throwable) {

        super(throwable);
    }
}
