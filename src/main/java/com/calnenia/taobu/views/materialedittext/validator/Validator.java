/*
 * Base class for text validators: it holds a label, which subclasses pass in as their error
 * message, and leaves validate to decide whether text is acceptable.
 */
package com.calnenia.taobu.views.materialedittext.validator;

abstract public class Validator {
	protected String label;

	public Validator(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public abstract boolean validate(CharSequence text, boolean isEmpty);
}
