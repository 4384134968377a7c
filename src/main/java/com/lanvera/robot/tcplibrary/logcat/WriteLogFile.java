/*
 * Writes log bytes to files on external storage, appending or overwriting, and starts a new thread
 * for each write. The four write* helpers each check their SetLog flag and append the message plus
 * a newline to navi.txt in their own folder at the storage root. writeFileToSDCard uses the
 * storage root when the folder name is empty and app_log.txt when the file name is empty. It gives
 * up without writing if storage is not mounted or the folder cannot be created. The method-level
 * synchronized covers only starting each thread, so writes from separate calls may land in any
 * order.
 */
package com.lanvera.robot.tcplibrary.logcat;

import android.os.Environment;
import android.text.TextUtils;

import com.lanvera.robot.tcplibrary.tcp.config.SetLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WriteLogFile {
	//文件
	public static synchronized void writeFileToSDCard(final byte[] message, final String folder, final String fileName, final boolean append, final boolean autoline){


		// The caller returns at once and gets no result; I/O errors are only printed from the
		// worker thread.
		new Thread(new Runnable(){
			@Override
			public void run() {
                    RandomAccessFile randomFile = null;
                    FileOutputStream fos = null;
					// Nothing is written unless external storage is mounted read-write.
					String sdStatus = Environment.getExternalStorageState();
					if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  //检测sd是否可用
						return;
					}
					String path;
					if(TextUtils.isEmpty(folder)){
						// The path ends with a separator, so the file name can be joined to it
						// directly below.
						path = Environment.getExternalStorageDirectory() +File.separator;
					}else{
						path = Environment.getExternalStorageDirectory() +File.separator+ folder+File.separator;
					}


					File dir = new File(path);
					// mkdirs also creates missing parent folders.
					if (!dir.exists() && !dir.mkdirs()) {  //检查是否存在目录
						return; //若目录不存在并且按照前面路径创建目录时失败，则不继续执行
					}	

					String filename;
					if(TextUtils.isEmpty(fileName)){
						filename = "app_log.txt";
					}else{
						filename = fileName;
					}
					File sd_file = new File(path+filename);
					try {

                        // Append mode uses RandomAccessFile in "rw" mode, which creates the file
                        // if needed, and seeks to its current length before writing.
                        if (append) {
                            //追加模式
                            randomFile = new RandomAccessFile(sd_file, "rw");
                            //定位文件指针到文件尾部
                            randomFile.seek(sd_file.length());
                            randomFile.write(message);

                            // autoline adds "\n" only in append mode; overwrite mode ignores it.
                            if(autoline)
                                randomFile.write("\n".getBytes());
                        } else {
                            //覆盖模式
                            fos = new FileOutputStream(sd_file);
                            fos.write(message);
                            fos.flush();
                        }

                    } catch (IOException e) {
						e.printStackTrace();
					}finally {
                        // Only one of the two streams was opened, and each is closed only when
                        // non-null.
                        try {
                            if (randomFile != null) {
                                randomFile.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }

                        } catch (IOException IE) {
                            IE.printStackTrace();
                        }
                    }
			}		
		}).start();
	} 
	
	
	//TCP日志写本地
	public static void writeTCP_CONN(String message){
		// For example, with the flag on, writeTCP_CONN("x") appends "x\n" to
		// navi_log_TCP_CONN/navi.txt at the storage root. getBytes uses the platform charset,
		// which is UTF-8 on Android.
		if(SetLog.TCP_CONN_FILE)
			writeFileToSDCard(message.getBytes(), "navi_log_TCP_CONN", "navi.txt", true, true);
	}
	//TCP细节日志写本地	
	public static void writeTCP_CONN_deatils(String message){
		// Uses the same append pattern, in the navi_log_TCP_CONN_details folder.
		if(SetLog.TCP_CONN_details_FILE)
			writeFileToSDCard(message.getBytes(), "navi_log_TCP_CONN_details", "navi.txt", true, true);
	}
	//TCP_details2日志写本地
	public static void writeTCP_CONN_deatils2(String message){
		// Uses the same append pattern, in the navi_log_TCP_CONN_details2 folder.
		if(SetLog.TCP_CONN_details2_FILE)
			writeFileToSDCard(message.getBytes(), "navi_log_TCP_CONN_details2", "navi.txt", true, true);
	}
	
	//发送日志写本地	
	public static void writeAPPSend(String message){
		// Uses the same append pattern, in the navi_log_APPSend folder.
		if(SetLog.APPSend_FILE)
			writeFileToSDCard(message.getBytes(), "navi_log_APPSend", "navi.txt", true, true);
	}
	
}
