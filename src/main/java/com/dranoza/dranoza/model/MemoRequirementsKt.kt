/*
 * A lazily built shared MemoRequirements with nothing required and an empty title and description.
 */
package com.dranoza.dranoza.model

val emptyMemoRequirements: MemoRequirements by lazy {
    MemoRequirements(false, "", "")
}
