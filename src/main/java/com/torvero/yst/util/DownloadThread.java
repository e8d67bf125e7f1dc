/*
 * Runs a single FileDownloader.doDownload call on its own thread, so any exception it throws goes
 * to the downloader's logException instead of escaping run.
 */
package com.torvero.yst.util;

class DownloadThread extends Thread {
    final FileDownloader downloader;
    private final String url;
    private final String savePath;

    DownloadThread(FileDownloader downloader, String url, String savePath){
        this.downloader = downloader;
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    public void run(){
        try{
            downloader.doDownload(url, savePath);
        }
        catch(Exception exception){
            downloader.logException(exception);
        }
    }
}
