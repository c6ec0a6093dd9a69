/*
 * Screen state that wraps the content along with error messages and a loading flag; by default
 * there are no errors and it is not loading.
 */
package com.dranoza.dranoza.ui.shared.permissions

data class PermissionsSoftPromptUiState constructor(
    val errors: List<String> = emptyList(),
    val loading: Boolean = false,
    val content: PermissionsSoftPromptUiContent = PermissionsSoftPromptUiContent()
)
