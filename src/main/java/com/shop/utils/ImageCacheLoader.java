/*
 * One shared loader: getInstance builds it on the first call, and the thread count and order
 * passed in later calls are ignored. loadImage serves from the LRU cache or queues a decode on the
 * pool. It then posts the bitmap to the main thread, where it is applied only if the view still
 * wants that path.
 */
package com.shop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Loads local pictures into views on a few threads, newest request first (LIFO) or in order (FIFO), with a memory cache. */
public class ImageCacheLoader {

	public enum Type {
		FIFO, LIFO
	}

	private static ImageCacheLoader instance;

	/**
	 * Capacity and sizeOf are both in bytes: an eighth of the heap limit, for example 8 MB of 64
	 * MB.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final ThreadPoolExecutor pool;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ImageCacheLoader(int threadCount, Type type) {
		BlockingQueue<Runnable> queue = type == Type.LIFO ? new LinkedBlockingDeque<Runnable>() {
			@Override
			public boolean offer(Runnable task) {
				// The pool enqueues through offer, so LIFO puts each new task at the head and the
				// newest request is decoded first.
				return offerFirst(task);
			}
		} : new LinkedBlockingQueue<Runnable>();
		pool = new ThreadPoolExecutor(threadCount, threadCount, 0, TimeUnit.MILLISECONDS, queue);
	}

	public static synchronized ImageCacheLoader getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new ImageCacheLoader(threadCount, type);
		}
		return instance;
	}

	public void loadImage(final String path, final ImageView view) {
		// The tag marks the latest path for this view, so an older load for a reused view is
		// skipped on delivery.
		view.setTag(path);
		Bitmap cached = cache.get(path);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		// Before layout the width is 0, so a third of the screen is assumed, for example 360 px on
		// a 1080 px screen.
		final int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels / 3;
		pool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path, width);
				if (bitmap == null) {
					return;
				}
				cache.put(path, bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (path.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(String path, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// For example, a 4000 px wide file at width 360 gives 11, which the decoder rounds down to
		// 8. An unreadable file leaves outWidth at -1, so the sample is 1 and the second decode
		// returns null.
		options.inSampleSize = Math.max(1, options.outWidth / Math.max(1, width));
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
