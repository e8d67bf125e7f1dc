/*
 * Carries one decoded tile bitmap to the handler's thread, where run sets it on the ImageView held
 * by the tile thread.
 */
package com.zenrovio.blibrary_wos.LongImageView;

import android.graphics.Bitmap;

class SetBitmapTask implements Runnable {
    final TileDecodeThread thread;
    final Bitmap bitmap;

    SetBitmapTask(TileDecodeThread thread, Bitmap bitmap) {
        this.thread = thread;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        thread.target.setImageBitmap(bitmap);
    }
}
