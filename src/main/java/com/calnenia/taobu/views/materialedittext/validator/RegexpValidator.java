/*
 * Validator that accepts text only when the whole text matches a regular expression compiled once
 * at construction.
 */
package com.calnenia.taobu.views.materialedittext.validator;

import java.util.regex.Pattern;

public class RegexpValidator extends Validator {
	private Pattern pattern;

	public RegexpValidator(String errorMessage, String regex) {
		super(errorMessage);
		// An invalid regex throws PatternSyntaxException here, at construction.
		pattern = Pattern.compile(regex);
	}

	@Override
	public boolean validate(CharSequence text, boolean isEmpty) {
		// isEmpty is ignored, so empty text passes only if the regex matches the empty string.
		return pattern.matcher(text).matches();
	}
}
