/*
 * Loads bitmaps by URL and shows them in ImageViews. Each request tries the memory LRU cache
 * first, then a disk cache file, and otherwise downloads from the network. Disk reads and
 * downloads are handed to a shared pool of three threads. Results arrive through BitmapCallback,
 * and the default ImageViewTarget caches the bitmap before setting it on the view. recycleBitmaps
 * shuts the pool down and frees what this instance cached. The static key list is shared by all
 * instances, so its keys carry an instance-id prefix.
 */
package com.torvero.yst.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ImageLoader {
	
	private static final int THREAD_POOL_SIZE = 3;
	/**
	 * Joins instance id and URL in allCacheKeys, e.g. instance 2 caching "a.png" records
	 * "2___a.png".
	 */
	private static final String KEY_SEPARATOR = "___";
	/**
	 * Incremented by each constructor, and the new value becomes that loader's instanceId, so ids
	 * start at 1.
	 */
	private static int instanceCount = 0;
	/**
	 * Shared by every loader and created by the first constructor that runs.
	 */
	private static List<String> allCacheKeys;
	Context                    context;
	public int                 placeholderRes          = 0;
	/**
	 * Target size passed to sampled decoding; the constructor replaces it with the screen width
	 * when the context is an Activity.
	 */
	private int                maxSize                 = 1280;
	int                        roundCorner             = 0;                           // 圆角大小
	private boolean            memoryCacheEnabled      = true;
	private boolean            saveDownloads           = true;
	/**
	 * cacheBitmap records keys in allCacheKeys only while this is true.
	 */
	private boolean            trackKeys               = false;
	private ExecutorService    executor                = null;
	private Bitmap             defaultBitmap           = null;
	private LruCache<String, Bitmap> memoryCache;
	boolean                    compress                = false;
	/**
	 * URLs this instance put into memoryCache, walked by recycleBitmaps to recycle their bitmaps.
	 */
	private List<String>       cacheKeyList;
	private int                instanceId              = 0;
	final OperationTracker<String> pendingUrls             = new OperationTracker<String>();
	public static interface BitmapCallback {
		public void onLoaded(Bitmap bitmap);
	}
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public void setRoundCorner(int corner) {
		this.roundCorner = corner;
	}

	public void setCompress(boolean compress) {
		this.compress = compress;
	}
	public void setMemoryCacheEnabled(boolean memoryCacheEnabled) {
		this.memoryCacheEnabled = memoryCacheEnabled;
	}
	public void setSaveDownloads(boolean saveDownloads) {
		this.saveDownloads = saveDownloads;
	}
	public void setTrackKeys(boolean trackKeys) {
		this.trackKeys = trackKeys;
	}
	public ImageLoader(Context context) {
		super();
		this.context = context;
		// The capacity is an eighth of the maximum heap in bytes, e.g. a 256 MB heap gives a 32 MB
		// cache.
		final int memClass = (int) Runtime.getRuntime().maxMemory() / 8;
		memoryCache = new BitmapCache(this, memClass);
		cacheKeyList = new ArrayList<String>();
		instanceCount++;

		Logger.logInfo("Create new Image Index:" + instanceCount);
		instanceId = instanceCount;
		if (allCacheKeys == null) {
			allCacheKeys = new ArrayList<String>();
		}
		// A non-Activity context fails the cast, and the exception is caught, so maxSize keeps its
		// default of 1280.
		try {
			ScreenUtils su = ScreenUtils.getInstance((Activity) context);
			this.maxSize = su.getScreenWidth();
		} catch (Exception e) {
			logException(e);
		}
	}

	/**
	 * Stops the pool first, then recycles each still-cached bitmap this instance added and drops
	 * its prefixed key from the shared list. URLs already evicted by the LRU return null and are
	 * skipped. A later load builds a new pool through getExecutor.
	 */
	public synchronized void recycleBitmaps() {
		shutdownExecutor();
		if (memoryCache != null) {
			try {
				logDebug("   freeBmp()>>Current Size=" + memoryCache.size()
						+ ",Total Size:" + allCacheKeys.size());
				for (String key : cacheKeyList) {
					logDebug("______Free Cache:" + key);
					Bitmap bmp = memoryCache.get(key);
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
					String curKey = instanceId + KEY_SEPARATOR + key;
					if (allCacheKeys != null) {
						allCacheKeys.contains(curKey);
						allCacheKeys.remove(curKey);
					}
				}
				memoryCache.evictAll();
				cacheKeyList.clear();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Lazily creates the pool with double-checked creation. The lock is on a class object, so it
	 * is common to all loaders. After shutdownExecutor clears the field, the next call creates a
	 * fresh pool.
	 */
	public ExecutorService getExecutor() {
		if (executor == null) {
			synchronized (ExecutorService.class) {
				if (executor == null) {
					executor = Executors
							.newFixedThreadPool(THREAD_POOL_SIZE);
				}
			}
		}
		return executor;
	}

	public void cacheBitmap(String url, Bitmap bitmap) {
		// Skips null URLs, a disabled cache and URLs already present, so a live entry is listed
		// once in cacheKeyList.
		if (memoryCacheEnabled && url != null && memoryCache.get(url) == null) {
			memoryCache.put(url, bitmap);
			cacheKeyList.add(url);
			if (trackKeys) {
				allCacheKeys.add(instanceId + KEY_SEPARATOR + url);
			}
		}
	}

	public Bitmap getCachedBitmap(String url) {
		return (url != null && memoryCache.get(url) != null) ? memoryCache
				.get(url) : null;
	}

	/**
	 * Treats the URL as a file path and decodes it sampled to maxSize. It then applies either
	 * rounded corners or, only when rounding is off, compression, recycling the intermediate
	 * bitmap. It returns null when the path is not a file or decoding fails.
	 */
	Bitmap loadLocalBitmap(String url) throws Exception {
		Bitmap bitmap = null;
		File file = new File(url);
		if (file.exists() && file.isFile()) {
			bitmap = ImageUtils.loadBitmapSampled(url, maxSize);
			if (bitmap != null) {
				if (roundCorner > 0) {
					Bitmap tmpBitmap = bitmap;
					bitmap = BitmapProcessor.getInstance().toRoundCorner(
							tmpBitmap, roundCorner);
					tmpBitmap.recycle();
				} else {
					if (compress) {
						Bitmap tmpBitmap = bitmap;
						bitmap = BitmapProcessor.getInstance().compressBitmap(
								tmpBitmap);
						tmpBitmap.recycle();
					}
				}
			}
		} else {
			Logger.logError(url + " is not local file!");
		}
		return bitmap;
	}

	/**
	 * Processes indexes startIndex to startIndex+length-1, e.g. 2 and 3 give 2, 3 and 4, finding
	 * each view by a tag equal to its URL. The first exception, such as an index past the array,
	 * ends the whole loop.
	 */
	public void loadImages(View parentView, String[] urls, int startIndex,
			int length) {
		int endIndex = startIndex + length;
		for (int i = startIndex; i < endIndex; i++) {
			try {
				String url = urls[i];
				ImageView imageView = (ImageView) parentView
						.findViewWithTag(url);
				displayImage(url, imageView);
			} catch (Exception e) {
				logException(e);
				break;
			}
		}
	}

	public void displayImage(String url, ImageView imageView) {
		displayImage(url, imageView, null);
	}

	/**
	 * On a cache hit the view is set and the callback runs at once on the calling thread. On a
	 * miss the view is tagged with the URL so that a late result for an older URL can be skipped.
	 * A caller callback is wrapped so that the target caches and shows the bitmap before the
	 * caller is told. A null or empty URL shows the placeholder or clears the view, and here
	 * imageView must be non-null.
	 */
	public void displayImage(String url, ImageView imageView,
							 final BitmapCallback callback) {

		if (url != null && url.length() != 0) {
			Bitmap cachedBitmap = getCachedBitmap(url);
			if (cachedBitmap != null) {
				imageView.setImageBitmap(getCachedBitmap(url));
				if (callback != null) {
					callback.onLoaded(cachedBitmap);
				}
			} else {
				if (imageView != null) {
					imageView.setTag(url);
				}
				final BitmapCallback target = new ImageViewTarget(this, url, imageView);
				loadBitmap(url, callback == null ? target : new BitmapCallback() {
					@Override
					public void onLoaded(Bitmap bitmap) {
						target.onLoaded(bitmap);
						callback.onLoaded(bitmap);
					}
				});
			}
		} else {
			if (placeholderRes > 0) {
				imageView.setImageResource(placeholderRes);
			} else {
				imageView.setImageDrawable(null);
			}
			imageView.setBackgroundDrawable(null);
		}
	}

	public void loadBitmap(String url, BitmapCallback callback) {
		if (url == null) {
			Logger.logError("url is null!");
			callback.onLoaded(null);
		} else {
			Bitmap cachedBitmap = getCachedBitmap(url);
			if (cachedBitmap != null) {
				callback.onLoaded(getCachedBitmap(url));
			} else {
				String cachePath = getCachePath(url);
				String dirPath = FileUtils.getParentDir(cachePath);
				File dir = new File(dirPath);
				// The cache file's parent directory must exist before a download writes to it.
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// An existing cache file is decoded on the pool. Otherwise the URL goes to the
				// network path.
				if (new File(cachePath).exists()) {
					DefaultImageHandler handler = new DefaultImageHandler(
							this, callback, url);
					getExecutor().execute(
							new BitmapLoadTask(this, cachePath, url, handler));
				} else {
					loadFromNetwork(url,
							cachePath,
							new DefaultImageCallback(this, url, callback));
				}
			}
		}
	}

	/**
	 * Decodes the placeholder once and keeps it. With no placeholder resource this returns null.
	 */
	protected Bitmap getDefaultBitmap() {
		if (defaultBitmap == null && placeholderRes != 0) {
			defaultBitmap = ImageUtils.decodeRawResource(context,
					placeholderRes);
		}
		return defaultBitmap;
	}

	private void loadFromNetwork(String url, String cachePath,
			BitmapCallback callback) {
		// The prefix test ignores case, so "HTTP" and "https" URLs pass. Any other URL fails at
		// once with a null result.
		if (url != null && !url.toLowerCase().startsWith("http")) {
			callback.onLoaded(null);
			Logger.logError(">>>>>>>>>>>>>load image failed:" + url + ","
					+ cachePath);
		} else {
			BitmapCallbackHandler handler = new BitmapCallbackHandler(this,
					callback);
			getExecutor().execute(
					new com.torvero.yst.util.DownloadTask(this, url, handler, cachePath));
		}

	}

	private String getCachePath(String url) {
		return FileUtils.buildCachePath(context, url);
	}

	/**
	 * Uses integer division, e.g. row bytes 4000 times height 1000 gives 4,000,000 / 1024 = 3906
	 * KB.
	 */
	public static long getBitmapSizeKb(Bitmap b) {
		if (b == null) {
			return 0l;
		} else {
			return (b.getRowBytes() * b.getHeight()) / 1024;
		}
	}

	protected void logException(Exception e) {
		Logger.logException(e);
	}

	/**
	 * Creates a new client for each call, with a 30 s connect timeout and a 60 s read timeout, and
	 * shuts it down in finally. A non-200 status, a failed decode or any exception yields null.
	 * The bitmap is always decoded from filePath rather than from the response stream.
	 */
	@SuppressWarnings("resource")
	public Bitmap downloadBitmap(String imageUrl, String filePath) {
		final HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);
		final HttpClient httpClient = new DefaultHttpClient(httpParams);

		try {
			HttpResponse response = httpClient.execute(new HttpGet(imageUrl));
			int statusCode = 0;
			statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			}

			// BufferedHttpEntity reads the whole body into memory before saving.
			final InputStream isr = new BufferedHttpEntity(
					response.getEntity()).getContent();

			// 如果开启保存下载标志，将下载的数据保存在文件中
			if (saveDownloads) {

				Logger.logDebug("save stream to:" + filePath);
				try {
					saveStream(isr, filePath);
				} catch (Exception e1) {
					Logger.logError("failt to save stream:" + filePath);
					logException(e1);
				}
			}
			Bitmap bitmap = null;
			if (new File(filePath).exists()) {
				long fileSize = new File(filePath).length();
				Logger.logDebug("down file size:" + fileSize);
				if (fileSize == 0) {
					Logger.logError("文件下载失败，文件大小为0");
					// The empty file is removed so a later load downloads it again.
					new File(filePath).delete();
					return null;
				}
			}
			Logger.logDebug("load image from :" + filePath);
			bitmap = ImageUtils
					.loadBitmapSampled(filePath, maxSize);
			// The undecodable file is deleted so a later load does not treat it as a cache hit.
			if (bitmap == null) {
				Logger.logError("___load bitmap from stream error!!!!!!!!!!!");
				new File(filePath).delete();
				return null;
			}
			long bSize = getBitmapSizeKb(bitmap);
			logDebug("     bitmap size:" + bSize);
			// Size is checked in bytes, so a bitmap under 1 KB is still accepted.
			if (bitmap.getRowBytes() * bitmap.getHeight() > 0) {
				return bitmap;
			}
			// an empty bitmap counts as a failed download
			Logger.logError("下载文件加载后台的Bitmap有问题，bitmap大小为0");
			bitmap.recycle();
			new File(filePath).delete();
		} catch (Exception e) {
			Logger.logError("___downloadBitmap/err:" + e.toString());
			Logger.logError("   " + imageUrl);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return null;
	}

	/**
	 * Reads the entire stream into memory in 1024-byte chunks, then writes it in one call. If the
	 * write throws, the partial file is deleted and the exception propagates. The input stream is
	 * left open.
	 */
	public void saveStream(InputStream is, String filePath) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		int read;
		while ((read = is.read(data)) != -1) {
			bos.write(data, 0, read);
		}
		byte[] b = bos.toByteArray();
		File outputFile = new File(filePath);
		FileOutputStream fout = new FileOutputStream(outputFile);
		boolean written = false;
		try {
			fout.write(b);
			fout.flush();
			written = true;
		} finally {
			fout.close();
			if (!written) {
				outputFile.delete();
			}
		}
	}

	public synchronized void shutdownExecutor() {
		if (executor != null) {
			// shutdownNow interrupts running tasks and drops queued ones. Clearing the field lets
			// getExecutor build a new pool.
			executor.shutdownNow();
			executor = null;
		}
	}

	public String transformUrl(String url) {
		return url;
	}

	final void logDebug(String msg) {
		Logger.logDebug(msg);
	}

}
