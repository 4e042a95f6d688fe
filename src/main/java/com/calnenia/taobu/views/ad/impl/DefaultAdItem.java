/*
 * Plain mutable ad entry whose public fields back the AdItem getters; title and url start as empty
 * strings and view starts as null.
 */
package com.calnenia.taobu.views.ad.impl;

import android.view.View;

import com.calnenia.taobu.views.ad.api.AdItem;

public class DefaultAdItem implements AdItem {
	public String title = "";
	public String url = "";
	public String imageUrl;

	public View view = null;

	/**
	 * Not exposed through AdItem, so readers must use these fields directly.
	 */
	public String badge;
	public String subtitle;
	public String actionText;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public View getView() {
		return view;
	}
}
