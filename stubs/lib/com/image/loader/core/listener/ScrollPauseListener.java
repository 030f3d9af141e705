/*
 * Stand-in for com.image.loader.core's scroll listener (not served): Universal Image Loader's own
 * pause-on-scroll listener does the work.
 */
package com.image.loader.core.listener;

import com.image.loader.core.ImageDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ScrollPauseListener extends PauseOnScrollListener {

	public ScrollPauseListener(ImageDisplayer displayer, boolean pauseOnScroll, boolean pauseOnFling) {
		super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
	}
}
