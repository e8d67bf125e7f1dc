/*
 * Sends one file to the given URL in an HTTP POST, writing the file's bytes directly as the
 * request body under a multipart/form-data content type. Connecting, percentage progress and the
 * outcome are reported through an optional UploadListener. The shared static timeout applies to
 * the connection. A 200 response body is read byte by byte and printed to standard output, and
 * other codes go to onError. Exceptions are reported to onError and then rethrown to the caller.
 */
package com.torvero.yst.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 单文件上传客户端，带上传进度回调。
 */
public class FileUploader {
    /**
     * MultipartUploader uses this interface too. onProgress receives the file length, the bytes
     * sent so far and a percent; onError covers both non-200 codes and exceptions.
     */
    public static interface UploadListener {
        public void onProgress(long lengthOfFile, long current, int progress);
        public void onConnecting(String status);
        public void onComplete(String status);
        public void onError(String status);
    }

    UploadListener listener;

    public FileUploader(UploadListener l){
        this.listener = l;
    }


    public void upload(String imgPath, File srcFile) throws Exception {
        logInfo("__upload file..."+imgPath);

        UUID.randomUUID().toString();
        String CONTENT_TYPE = "multipart/form-data";
        logInfo("Begin Connect...");

        HttpURLConnection conn = null;
        InputStream is = null;

        try {

            if(listener!=null)listener.onConnecting("开始连接");
            URL url = new URL(imgPath);
            conn = (HttpURLConnection) url.openConnection();

            // The connect timeout is set only when positive, otherwise the platform default stays;
            // the read timeout is always given the same value.
            if(timeout>0){
                conn.setConnectTimeout(timeout);//设置超时时间
            }
            conn.setReadTimeout(timeout);

            conn.setDoInput(true);//允许输入
            conn.setDoOutput(true);//允许输出
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestMethod("POST");  //请求方式
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charsert", "UTF-8");

            // setFollowRedirects is static, so it changes the default for every HttpURLConnection
            // created afterwards in the process.
            HttpURLConnection.setFollowRedirects(true);


            conn.setRequestProperty("Content-Type", CONTENT_TYPE);

            logInfo("write...file bytes...");
            java.io.DataOutputStream outStream = new java.io.DataOutputStream(conn.getOutputStream());
            is = new FileInputStream(srcFile);
            byte[] buffer = new byte[1024];   //缓冲数据
            int len = 0;
            long lengthOfFile = srcFile.length();
            logInfo("fileSize="+String.valueOf(lengthOfFile));
            int total = 0;
            int progress = 0;
            int n;
            // A 4096-byte file sent in 1024-byte reads reports 25, 50, 75 and 100. An empty file
            // never enters the loop, so its zero length is never divided by.
            while ((len = is.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
                total += len;
                n = (int)(total * 100L/lengthOfFile);
                if (n>progress) {
                    progress = n;
                    if(listener!=null)listener.onProgress(lengthOfFile, total, progress);
                }
            }
            is.close();

            outStream.flush();


            logInfo("get response code......");
            // The body written above has been sent by the time the response code is available.
            int res=conn.getResponseCode();
            if(res==200){

                InputStream input = conn.getInputStream();
                StringBuffer sb1= new StringBuffer();
                int ss ;
                while((ss=input.read())!=-1){
                    sb1.append((char)ss);
                }
                String result = sb1.toString();

                System.out.println(result);

                logInfo("------------ upload end. ---------------");

                if(listener!=null)listener.onComplete("上传完成");
            }else{
                logError("error:result code="+res);
                if(listener!=null)listener.onError("error:result code="+res);
            }


        } catch (Exception e) {
            logError(""+e);
            if(listener!=null)listener.onError(""+e);
            // Unlike FileDownloader, this rethrows even when a listener has been notified.
            throw e;
        } finally {
            if (is != null) {
                try { is.close(); } catch (java.io.IOException ignored) { }
            }
            if (conn != null) conn.disconnect();
        }

    }

    /**
     * Milliseconds, 60 s by default. The field is public and static, so a change applies to all
     * later uploads by this class.
     */
    public static int timeout = 1000 * 60;


    public static void logInfo(String msg){
        Logger.logDebug(msg);
    }
    public static void logDebug(String msg){
        Logger.logInfo(msg);
    }
    public static void logError(String msg){
        Logger.logError(msg);
    }

}
