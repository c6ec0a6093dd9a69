/*
 * Pairs a display label with a Fragment class for a drawer entry, and derives a fragment tag from
 * that class's name.
 */
package com.dranoza.dranoza.ui.home;

import androidx.fragment.app.Fragment;

public class DrawerOption {

    private final Class<? extends Fragment> fragmentClass;
    private final String description;

    public DrawerOption(String description, Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * The tag is the class's fully qualified name, so two options with the same Fragment class
     * share a tag; a null fragmentClass makes this throw NullPointerException.
     */
    public String getFragmentTag() {
        return fragmentClass.getName();
    }

}
