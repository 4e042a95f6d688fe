/*
 * Builds the ImageView for a banner ad: the ad kind string picks which layout to inflate, and the
 * given URL is handed to ImageLoader to fill the view with an image.
 */
package com.calnenia.taobu.views.ad.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.utils.ImageLoader;

public class AdViewFactory {

	public static ImageView createBannerView(Context context, String url, String advkind, View parentView){
		// Kind "adv" yields no view, so callers must handle a null return; a null advkind throws
		// NullPointerException here.
		if(advkind.equals("adv")){
			return null;
		}


		ImageView view;
		if(advkind.equals("banner")){
			// Inflating with a null root means layout params from the item layout's root element
			// are not applied.
			view = (ImageView) LayoutInflater.from(context).inflate(R.layout.include_banner_item1, null);
			ImageLoader.getInstance().loadImage(context,url,view);
		}else if(advkind.equals("banner2")){
			view = (ImageView) LayoutInflater.from(context).inflate(R.layout.include_banner_item2, null);
			ImageLoader.getInstance().loadImage(context,url,view);
		}else{
			// Any other kind falls back to the first banner layout, the same as "banner".
			view = (ImageView) LayoutInflater.from(context).inflate(R.layout.include_banner_item1, null);
			ImageLoader.getInstance().loadImage(context,url,view);
		}
		return view;
	}
}
