/*
 * Adapts a SearchViewModel into a callback that hands each BottomSheetData it receives to the view
 * model's showBottomSheet.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.shared.BottomSheetData

internal class SearchViewModelHandleDriverResultShowBottomSheet(private val viewModel: SearchViewModel)
    : (BottomSheetData) -> Unit {
        override fun invoke(data: BottomSheetData) {
            with(viewModel) {
                showBottomSheet(data)
            }
        }
    }
