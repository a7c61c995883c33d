/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ss.android.newmedia;

class EmptyHolder {
}
