/*
 * Display state holding toolbar, title and subtitle text; by default loading is hidden, submit is
 * disabled and progress is shown.
 */
package com.dranoza.dranoza.ui.drive.reporting

data class CategoriesViewState(
    val showLoading: Boolean = false,
    val enableSubmit: Boolean = false,
    val toolbarText: String = "",
    val titleText: String = "",
    val subtitleText: String = "",
    val isProgressPresented: Boolean = true
)
