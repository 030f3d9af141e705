/*
 * Stand-in for the image loader library that the community screens call as com.image.loader.core
 * (not served): it hands each call on to Universal Image Loader, which is served and set up by
 * MyApplication.
 */
package com.image.loader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDisplayer {

	private static final ImageDisplayer INSTANCE = new ImageDisplayer();

	public static ImageDisplayer getInstance() {
		return INSTANCE;
	}

	public void displayImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}
}
