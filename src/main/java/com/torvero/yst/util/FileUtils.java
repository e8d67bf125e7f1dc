/*
 * Static file helpers: build a cache path from a URL, take the file name or parent directory out
 * of a path, test whether a path exists as a file or a directory, and copy one file to another.
 * buildCachePath joins AppConfig.getCacheDir with the last segment that getFileName extracts from
 * the URL.
 */
package com.torvero.yst.util;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

	public static String buildCachePath(Context context, String url) {
		return AppConfig.getCacheDir(context) + File.separator + getFileName(url);
	}

	public static String getFileName(String url) {
		String name = "";
		if (url!=null) {
			name = url;
	        int index = url.lastIndexOf("/");
	        if (index + 1 > 0){
	        	name = url.substring(index + 1);
	        }
	        else {
	        	index = url.lastIndexOf("\\");
	        	if (index + 1 > 0){
	            	name = url.substring(index + 1);
	            }
			}
		}
		return name;
	}

    /**
     * Same rule as FileDownloader.getParentDir: the trailing separator is kept, and null is
     * returned when the path has no separator.
     */
    public static String getParentDir(String path) {
    	if (path.indexOf("/") > -1){
    		return path.substring(0,path.lastIndexOf("/")) + "/";
    	}
    	if (path.indexOf(File.separator) > -1){
    		return path.substring(0,path.lastIndexOf(File.separator)) + File.separator;
    	}
    	return null;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String fileName) {

    	boolean status;

    	// A null name prints a note to standard output and reports false; isFile and isDirectory
    	// follow the same pattern.
    	if (fileName == null) {
    		System.out.print(fileName + " is null fileName.");
			status = false;
    	}else{
    		File file = new File(fileName);
            status = file.exists();
    	}

        return status;
    }

    public static boolean isFile(String fileName) {

    	boolean status = false;

    	if (fileName == null) {
    		System.out.print(fileName + " is null fileName.");
    	} else {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
    			status = true;
            }
    	}
        return status;
    }

    public static boolean isDirectory(String fileName) {

    	boolean status = false;

    	if (fileName == null) {
    		System.out.print(fileName + " is null fileName.");
    	} else {
            File file = new File(fileName);
            if (file.exists() && file.isDirectory()) {
    			status = true;
            }
    	}
        return status;
    }

    /**
     * Overwrites newPath if it exists, and its parent directory must already exist or
     * FileOutputStream throws. When oldPath does not exist, the call returns normally without
     * creating newPath.
     */
    public static void copyFile(String oldPath, String newPath) throws Exception {
    	   InputStream inStream = null;
    	   FileOutputStream fs = null;
    	   try {
    	    File oldfile = new File(oldPath);
    	    if (oldfile.exists()) { //文件存在时
    	     inStream = new FileInputStream(oldPath); //读入原文件
    	     fs = new FileOutputStream(newPath);
    	     byte[] buffer=new byte[1024];
    	     int length;
    	     while ( (length = inStream.read(buffer)) != -1) {
    	      fs.write(buffer, 0, length);
    	     }
    	    }
    	   }finally{
    	    // The two streams are closed in separate try blocks, so a failure closing the input
    	    // still lets the output close.
    	    if(inStream!=null)
    	    	try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
    	    if(fs!=null)try {
				fs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	   }

    }

}
