/*
 * Builds a multipart/form-data POST by hand: all text fields, then each file as its own part, then
 * the closing boundary. Per-file progress is reported through FileUploader.UploadListener. A fresh
 * random UUID is the boundary for each request. After the body is flushed, the response lines are
 * concatenated onto "OK" and returned. Exceptions trigger onError and are rethrown, and finally
 * closes the output stream and disconnects either way.
 */
package com.torvero.yst.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 这是一个Java的文件带参数上传客户端程序，
 * 它支持多文件和带进度条的文件上传，
 * 上传的表单项通过键值对来设置，
 * 上传的文件数据通过File来设置。
 */
public class MultipartUploader {

	FileUploader.UploadListener listener;

	public MultipartUploader(FileUploader.UploadListener l){
		this.listener = l;
	}

	public String uploadForm(String imgPath, Map<String, String> formParams, Map<String, File> fileParams) throws Exception {
		logInfo("__upload file..."+imgPath);

		String boundary =  UUID.randomUUID().toString();  //边界标识
		String PREFIX = "--" , LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data";   //内容类型
		logInfo("Begin Connect...");

		HttpURLConnection conn = null;

		java.io.DataOutputStream outStream = null;

		try {

			if(listener!=null)listener.onConnecting("开始连接");
			URL url = new URL(imgPath);
			conn = (HttpURLConnection) url.openConnection();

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


			conn.setRequestProperty(
					"Content-Type", CONTENT_TYPE + ";boundary=" + boundary);

			StringBuilder sb = new StringBuilder();
			// 添加表单内字段
			for (Map.Entry<String, String> entry : formParams.entrySet()) {
				sb.append(PREFIX);
				sb.append(boundary);
				sb.append(LINE_END);

				sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
				String contentType = "text/plain";
				sb.append("Content-Type: " + contentType
						+"; charset=" + "UTF-8" + LINE_END);

				sb.append("Content-Transfer-Encoding: " + "8bit" + LINE_END);
				sb.append(LINE_END);

				sb.append(entry.getValue());
				sb.append(LINE_END);
			}

			logInfo("write...file bytes...");
			InputStream is = null;
			outStream = new java.io.DataOutputStream(conn.getOutputStream());

			// getBytes() with no argument encodes using the platform default charset.
			outStream.write(sb.toString().getBytes());

			// 添加文件
			if (fileParams != null) {
				for (Map.Entry<String, File> entry : fileParams.entrySet()) {
					// Every file part uses the field name "file", and the map key becomes the
					// filename attribute, so the server receives the files as repeated values of
					// one field.
					String key = "file";
					String value = entry.getKey();
					File srcFile = entry.getValue();
					StringBuilder fileSB = new StringBuilder();

					String contentType = "application/octet-stream";
					fileSB.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + value
							+ "\"" + LINE_END);
					fileSB.append("Content-Type: " + contentType
							+"; charset=" + "UTF-8" + LINE_END);

					logInfo("send file:"+entry.getKey());

					long lengthOfFile = getFileSize(srcFile);

					logInfo("fileSize="+String.valueOf(lengthOfFile));

					//发送 file
					String beginLine = PREFIX + boundary + LINE_END;
					// The extra LINE_END after the last header forms the blank line that separates
					// the part headers from the raw file bytes.
					outStream.write((beginLine + fileSB.toString() +LINE_END).getBytes());

					is = new FileInputStream(srcFile);
					try {

					byte[] bytes = new byte[1024];
					int len = 0;
					int total = 0;
					int progress = 0;
					int n;
					while ((len = is.read(bytes)) != -1) {
						outStream.write(bytes, 0, len);

						total += len;
						// Progress restarts at 0 for each file; a 3000-byte file reports 34, 68
						// and 100 after 1024, 2048 and 3000 bytes.
						n = (int)(total * 100L/lengthOfFile);
						if (n>progress) {
							progress = n;
							if(listener!=null)listener.onProgress(lengthOfFile, total, progress);
						}
					}
					} finally {
						is.close();
					}

					// This CRLF ends the file data before the next boundary line or the closing
					// delimiter.
					outStream.write(LINE_END.getBytes());
				}
			}
			logInfo("end while...");

			// 请求结束标志
			byte[] end_data = (PREFIX + boundary + PREFIX + LINE_END).getBytes();
			outStream.write(end_data);

			outStream.flush();

			logInfo("get response code......");
			int res =conn.getResponseCode();
			// For 4xx and 5xx status codes getInputStream throws, so those responses end in the
			// catch block and onError.
			InputStream input =  conn.getInputStream();
			InputStreamReader inputReader = new InputStreamReader(input);
			BufferedReader bufReader = new BufferedReader(inputReader);
			// Lines are appended without separators: a body of lines "a" and "b" returns "OKab".
			String result = "OK";
			String line;

			while((line = bufReader.readLine()) != null){
				result += line;
			}

			if(res==200){

				StringBuilder sb1= new StringBuilder();
				int ss ;
				while((ss=input.read())!=-1){
					sb1.append((char)ss);
				}
			}

			logInfo("------------ upload end. ---------------");

			if(listener!=null)listener.onComplete("上传完成");

			return result;

		} catch (Exception e) {
			if(listener!=null)listener.onError(""+e);
			throw e;
		} finally {
			if (outStream != null)
				try {
					outStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			if (conn != null)
				conn.disconnect();
		}

	}

	private long getFileSize(File srcFile) {
		return srcFile.length();
	}

	/**
	 * Separate from FileUploader.timeout. Milliseconds, 60 s by default, shared by all instances.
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


	/**
	 * Example invocation with two form fields, one file and no listener; failures are only logged.
	 */
	public static void main(String[] args) {
		String url = "http://192.168.1.168:8080/FileUpload/UploadServlet";

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("paramOne", "valueOne");
		map.put("paramTwo", "valueTwo");

		HashMap<String, File> files = new HashMap<String, File>();
		files.put("Book1.db", new File("F:\\Tomcat6.0\\webapps\\Book1.db"));

		try {
			MultipartUploader client = new MultipartUploader(null);

			client.uploadForm(url, map, files);
		} catch (Exception e) {
			Logger.logException(e);

		}

	}

}
