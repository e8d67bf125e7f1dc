/*
 * Downloads one URL to a local file with an HTTP GET. Progress, completion, non-200 responses and
 * failures are reported through an optional DownloadListener. The static downloadFile runs
 * doDownload on the caller's thread, and downloadAsync runs it on a DownloadThread. Setting the
 * public cancelled flag stops the copy loop on its next pass and deletes the partial file. With no
 * listener, exceptions propagate to the caller; with a listener, they are reported through
 * onFailure and swallowed.
 */
package com.torvero.yst.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class FileDownloader {

    /**
     * onError is used only for a non-200 status and onFailure only for an exception during the
     * transfer; onProgress carries a percentage that rises with each call.
     */
    public static interface DownloadListener {
        public void onProgress(String status, int progress);
        public void onConnecting(String status);
        public void onComplete(String status);
        public void onError(String status);
        public void onFailure(String status);
    }

    int progress;

    DownloadListener listener;

    /**
     * Checked only inside the copy loop, so a cancel set while connecting takes effect at the
     * first read iteration, after the response has arrived.
     */
    public boolean cancelled = false;

    public FileDownloader(DownloadListener l){
        listener = l;
    }

    /**
     * Blocks the caller until the transfer ends; with a null listener any transfer exception is
     * rethrown from here.
     */
    public static void downloadFile(String url, String savePath, DownloadListener l) throws Exception{
        FileDownloader fd = new FileDownloader(l);
        fd.doDownload(url, savePath);
    }

    public void downloadAsync(String url, String savePath) {
        new DownloadThread(this, url, savePath).start();
    }

    final void doDownload(String url, String savePath) throws Exception{
        InputStream is = null;
        FileOutputStream fos = null;
        // This local shadows the field and holds the last reported percent, so each onProgress
        // call carries a strictly larger value than the one before.
        int progress = 0;

        logDebug("server url:" + url);
        logDebug("save to file:" + savePath);

        HttpParams mHttpParams=new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(mHttpParams, 10000);
        HttpConnectionParams.setSoTimeout(mHttpParams, 20000);

        // The client is shut down in finally, so each call creates and releases its own connection
        // manager.
        HttpClient httpClient = new DefaultHttpClient(mHttpParams);
        try {

            logInfo("Begin Connect...");
            if(listener!=null)listener.onConnecting("开始连接");
            HttpGet get = new HttpGet(url);
            HttpResponse response = httpClient.execute(get);
            // Any status other than exactly 200, including other 2xx codes, returns before the
            // file is created; finally still shuts the client down.
            if(response.getStatusLine().getStatusCode() != 200){
                logError("__error, code:"+response.getStatusLine().getStatusCode());
                if(listener!=null)listener.onError("没找到文件");
                return ;
            }

            File file = new File(savePath);
            // The parent directories are created first because FileOutputStream fails when the
            // directory is missing; a bare file name has no parent and resolves against the
            // working directory.
            String parentPath = getParentDir(savePath);
            File parentDir = parentPath!=null ? new File(parentPath) : null;
            if(parentPath!=null && !parentDir.exists())parentDir.mkdirs();
            fos = new FileOutputStream(file);
            is = response.getEntity().getContent();

            // getContentLength returns -1 when the server sends no length, and the loop then runs
            // until read returns -1.
            long totalSize = response.getEntity().getContentLength();
            logInfo("size="+totalSize);
            byte[] buf = new byte[1024];
            int len = 0;
            int current = 0;
            // With a known size of 2500 bytes the loop stops once current reaches 2500; with a
            // size of 0 it never runs, so the division below never sees zero.
            while (totalSize < 0 || current < totalSize) {
                if(cancelled) {
                    // The partial file is removed now. The finally
                    // block still closes the stream and the client.
                    fos.close();
                    deleteFile(savePath);
                    return;
                }
                len = is.read(buf);
                if(len>-1){
                    fos.write(buf, 0, len);
                    current+=len;
                    // For example, 1536 of 2500 bytes gives 153600/2500 = 61. With an unknown size
                    // of -1, n is negative, so no progress is ever reported. The 100L keeps the
                    // product in long range for large files.
                    int n = (int)(current * 100L/totalSize);
                    if (n>progress) {
                        progress = n;
                        if(listener!=null)listener.onProgress("下载进度", progress);
                    }
                }
                else{
                    break;
                }
            }
            fos.flush();
            logInfo("Save to:"+savePath);

            if(listener!=null)listener.onComplete("下载完成");
        } catch (Exception e) {
            logException(e);
            // Covers timeouts, read errors and failures to open the output file.
            if(listener == null)throw e;
            listener.onFailure("下载失败,"+e.toString());
        }finally{
            if(fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Runs on every exit path, including the non-200 return and cancellation.
            httpClient.getConnectionManager().shutdown();
        }
    }

    private void deleteFile(String savePath) {
        new File(savePath).delete();
    }

    /**
     * Keeps the trailing separator: "a/b/c.txt" gives "a/b/". A name with no separator gives null.
     * A forward slash is looked for before the platform separator.
     */
    public String getParentDir(String path) {
        if (path.indexOf("/") > -1){
            return path.substring(0,path.lastIndexOf("/")) + "/";
        }
        if (path.indexOf(File.separator) > -1){
            return path.substring(0,path.lastIndexOf(File.separator)) + File.separator;
        }
        return null;
    }

    public boolean isNotEmpty(String str){
        // Null, the literal text "null" and whitespace-only strings all count as empty.
        return str!=null && !"null".equals(str) && str.trim().length()>0;
    }

    public boolean isEmpty(String str){
        return !isNotEmpty(str);
    }

    /// logger helper=====================
    protected void logInfo(String msg){
        Logger.logDebug(msg);
    }
    protected void logDebug(String msg){
        Logger.logInfo(msg);
    }
    protected void logError(String msg){
        Logger.logError(msg);
    }
    protected void logException(Exception e){
        Logger.logException(e);
    }
}
