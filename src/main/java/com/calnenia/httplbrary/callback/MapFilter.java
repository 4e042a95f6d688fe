/*
 * Maps a raw Map to a raw Map, with no key or value types declared.
 */
package com.calnenia.httplbrary.callback;

import java.util.Map;

public interface MapFilter {
    Map transform(Map data);
}
