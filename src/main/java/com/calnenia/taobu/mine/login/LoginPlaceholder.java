/*
 * Empty class with no fields or methods, so it has no behaviour.
 */
package com.calnenia.taobu.mine.login;

public class LoginPlaceholder {
}
