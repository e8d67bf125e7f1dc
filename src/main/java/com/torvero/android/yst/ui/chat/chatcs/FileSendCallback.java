/*
 * Forwards an image-picker result to its FileUploader. It logs the raw value and tags it with a
 * millisecond-timestamp id. It reports it through the uploader's callback, then starts the upload
 * with 1 as the last argument.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import com.torvero.yst.util.ImagePicker.ImageCallback;

import java.io.File;

class FileSendCallback implements ImageCallback {
    final FileUploader owner;

    FileSendCallback(FileUploader uploader) {
        this.owner = uploader;
    }

    @Override // com.torvero.yst.util.ImagePicker.ImageCallback
    public void onResult(String path, String raw) {
        this.owner.logWarn(raw);
        File file = new File(path);
        String id = "" + System.currentTimeMillis();
        this.owner.callback.onFileUploaded(id, null, raw, file);
        this.owner.doUpload(id, raw, file, raw, 1);
    }
}
