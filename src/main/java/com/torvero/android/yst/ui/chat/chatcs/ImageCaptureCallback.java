/*
 * Takes a captured image file from the compressor listener and passes it to the FileUploader. It
 * logs the file's path and its size in kilobytes, then rejects empty files. Otherwise it announces
 * the file through the uploader's callback and uploads it with 0 as the last argument. Errors are
 * shown through the uploader, and saved-image events are ignored.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import com.torvero.yst.util.image.ImageCompressor.FileSelectListener;
import com.torvero.yst.util.Logger;

import java.io.File;

class ImageCaptureCallback implements FileSelectListener {
    final FileUploader owner;

    ImageCaptureCallback(FileUploader uploader) {
        this.owner = uploader;
    }

    @Override // com.torvero.yst.util.image.ImageCompressor.FileSelectListener
    public void onImageCaptured(File file, String label) {
        this.owner.logInfo(String.valueOf(file.getAbsoluteFile().toString()) + ",图片大小:" + (file.length() / 1024.0d) + "k");
        String path = file.getAbsolutePath();
        this.owner.logWarn(path);
        // A zero-length file is only logged, so neither the callback nor the upload is triggered.
        if (file.length() == 0) {
            Logger.logError("图片异常");
            return;
        }
        // The current time in milliseconds, as a decimal string, links the callback entry to its
        // upload.
        String id = "" + System.currentTimeMillis();
        this.owner.callback.onFileUploaded(id, null, path, file);
        this.owner.doUpload(id, path, file, path, 0);
    }

    @Override // com.torvero.yst.util.image.ImageCompressor.FileSelectListener
    public void onImageSaved(File file, String label) {
    }

    @Override // com.torvero.yst.util.image.ImageCompressor.FileSelectListener
    public void onImageError(String reason) {
        this.owner.showError(reason);
    }
}
