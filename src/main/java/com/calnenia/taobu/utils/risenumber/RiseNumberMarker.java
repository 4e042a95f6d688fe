/*
 * Empty marker interface with no members that adds no behavior.
 */
package com.calnenia.taobu.utils.risenumber;

public interface RiseNumberMarker {

}
