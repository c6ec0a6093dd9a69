/*
 * Lets a caller mark the models filter as selected and show or hide it.
 */
package com.dranoza.dranoza.ui.book.filter;

public interface ModelsFilterView {

    void setModelsFilterSelected(boolean selected);

    void showModelsFilter(boolean show);
}
