/*
 * Stores DriveViewModel's full class name as the KeyModule map key; keep it matching the class.
 */
package com.dranoza.dranoza.ui.drive;

@SuppressWarnings("unused")
public final class DriveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.DriveViewModel";

    static DriveViewModel keepFieldType;

}
