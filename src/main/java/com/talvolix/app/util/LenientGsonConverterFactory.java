/*
 * Declares a public class with no members, so it adds no behavior.
 */
package com.talvolix.app.util;

public class LenientGsonConverterFactory{


}
