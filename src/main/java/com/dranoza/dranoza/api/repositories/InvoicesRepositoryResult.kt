/*
 * Splits failures into NetworkError, which has no detail, and Failure, which carries an error code
 * plus a reason. Success holds the invoice list.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.InvoiceData

interface InvoicesRepositoryResult
{
    object NetworkError : InvoicesRepositoryResult

    data class Failure(val errorCode: String, val reason: String) : InvoicesRepositoryResult

    data class Success(val data: List<InvoiceData>) : InvoicesRepositoryResult
}
