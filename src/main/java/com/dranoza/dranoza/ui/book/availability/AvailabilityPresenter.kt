/*
 * Receives how many hours the availability grid was scrolled by.
 */
package com.dranoza.dranoza.ui.book.availability

interface AvailabilityPresenter {
    fun gridScrolledBy(hoursScrolled: Int)
}
