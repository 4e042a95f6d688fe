/*
 * Abstract strategy for counting characters in a text, so subclasses decide what counts.
 */
package com.calnenia.taobu.views.materialedittext.validator;

public abstract class CharCounter {
	public abstract int count(CharSequence charSequence);
}
