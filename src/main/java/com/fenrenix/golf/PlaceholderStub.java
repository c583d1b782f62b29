/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.fenrenix.golf;

class PlaceholderStub {}
