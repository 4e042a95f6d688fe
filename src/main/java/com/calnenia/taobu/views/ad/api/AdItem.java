/*
 * Contract for an ad entry that exposes a title, a link URL and the view that displays it.
 */
package com.calnenia.taobu.views.ad.api;

import android.view.View;

public interface AdItem {
	public String getTitle();

	public String getUrl();

	public View getView();
}
