/*
 * Empty public class in the app package with no fields or methods.
 */
package com.talvolix.app;

public class DataBindingInfo {
}
