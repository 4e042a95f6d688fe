/*
 * Has the same raw Map-to-Map signature as MapFilter, so one lambda body fits either.
 */
package com.calnenia.httplbrary.callback;

import java.util.Map;

public interface MapTransformer {
    Map transform(Map data);
}
