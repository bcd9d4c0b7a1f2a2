/*
 * Stand-in for the chip navigation bar library, which no registry here serves. The fragments only
 * declare a field of this type, so it has no members.
 */
package com.ismaeldivita.chipnavigation;

/**
 * Has no body here, unlike the library's ChipNavigationBar, which is a view with item-selection
 * methods.
 */
public class ChipNavigationBar {
}
