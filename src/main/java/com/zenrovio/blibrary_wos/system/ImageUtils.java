/*
 * Inserts the image file at imagePath into the MediaStore image collection under imageName with no
 * description; a missing file surfaces as FileNotFoundException.
 */
package com.zenrovio.blibrary_wos.system;

import android.content.Context;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

/**
 * 图片工具方法
 */
public class ImageUtils {
    public static void saveImage(Context context, String imagePath, String imageName) throws FileNotFoundException {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, imageName, null);
    }
}
