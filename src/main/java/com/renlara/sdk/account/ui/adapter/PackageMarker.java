/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.renlara.sdk.account.ui.adapter;

class PackageMarker {
    // Do Nothing
}
