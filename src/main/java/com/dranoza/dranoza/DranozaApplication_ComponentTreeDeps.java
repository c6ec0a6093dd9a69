/*
 * Empty final class with no members. It carries no state or behavior.
 */
package com.dranoza.dranoza;

@SuppressWarnings("ALL")
public final class DranozaApplication_ComponentTreeDeps {
}
