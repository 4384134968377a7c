/*
 * Frames a string for a socket channel by writing a header that TransitionUtil derives from the
 * string, then the string's bytes, retrying writes that move nothing. Because send is static
 * synchronized, concurrent callers cannot interleave one frame's header and body. Another thread
 * can clear TCP_innerParam.innerLoop to stop a send midway, and that send then reports failure.
 * The remaining helpers give the size, MD5 string or single-line Base64 of a byte array.
 */
package com.lanvera.robot.tcplibrary.tcp.send_server;

import android.util.Base64;

import com.lanvera.robot.tcplibrary.tcp.process.TCP_innerParam;
import com.lanvera.robot.tcplibrary.tools.MD5Util;
import com.lanvera.robot.tcplibrary.tools.TransitionUtil;

import java.io.IOException;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SocketChannel;

public class SendUtil {
    private static final String TAG ="SendUtil";
    /**
     * 向SocketChannel中写入一个String类型的字符串
     * @param trancData 待传String字符
     * @param socketChannel 目标频道
     * @return 是否发送成功
     */
    public static synchronized boolean send(String trancData, SocketChannel socketChannel){
        //此方法不会同时执行,为了防止多个发送线程抢占
        byte[] sendData=TransitionUtil.int_to_byte(TransitionUtil.string_to_head_int(trancData));
        // The buffer is filled and then flipped, so position is 0 and limit is the header length,
        // ready for write.
        ByteBuffer byteBuffer_head = ByteBuffer.allocate(sendData.length);
        ((Buffer) byteBuffer_head).clear();
        byteBuffer_head.put(sendData);
        ((Buffer) byteBuffer_head).flip();
        // getBytes without a charset encodes with the platform default charset.
        sendData=trancData.getBytes();
        ByteBuffer byteBuffer = ByteBuffer.allocate(sendData.length);
        ((Buffer) byteBuffer).clear();
        byteBuffer.put(sendData);
        ((Buffer) byteBuffer).flip();
        // Counts consecutive writes that move zero bytes, shared by both loops, and resets
        // whenever bytes go out.
        int stuck_num=0;
        boolean send_ok=false;
        try {
            while(byteBuffer_head.hasRemaining()){
                if(TCP_innerParam.innerLoop){
                    int headLen=socketChannel.write(byteBuffer_head);
                    // A zero-byte write means the channel took nothing this time, so the loop
                    // sleeps 100 ms and retries. The 11th stall in a row makes stuck_num 11, which
                    // is over 10, so after about 1.1 s the send gives up.
                    if(headLen==0){
                        Thread.sleep(100);
                        stuck_num++;
                        if (stuck_num>10){
                            APPSendLog("send_except_timeout");
                            // Closes the channel before failing, so later sends on it cannot
                            // continue a half-written frame.
                            socketChannel.close();
                            return false;
                        }
                    }else {
                        stuck_num=0;
                    }
                }else {
                    break;
                }
            };
            while (byteBuffer.hasRemaining()) {
                if(TCP_innerParam.innerLoop){
                    int len=socketChannel.write(byteBuffer);
                    if(len==0){
                        Thread.sleep(100);
                        stuck_num++;
                        if (stuck_num>10){
                            APPSendLog("send_except_timeout");
                            socketChannel.close();
                            return false;
                        }
                    }
                    if(len>0){
                        //有数据写出后重新计算卡顿次数
                        stuck_num=0;
                    }
                }else {
                    break;
                }
            }
            //innerLoop为false时两个循环提前退出,未写完即失败
            send_ok=!byteBuffer_head.hasRemaining() && !byteBuffer.hasRemaining();
        }catch (NotYetConnectedException exception){
            //基础链接管道未就绪
            APPSendLog("NotYetConnectedException");
        } catch (SocketException e) {
            //服务端关闭tcp连接
            APPSendLog("SocketException");
        }  catch (IOException io) {
            //数据写入失败
            APPSendLog("IOException");
        } catch (NullPointerException np){
            APPSendLog("NullPointerException");
        } catch (InterruptedException e) {
            APPSendLog("InterruptedException");
        }
        if (send_ok) {
            APPSendLog(trancData);
        }
        return send_ok;
    }

    public static int dealSize(byte[] data){
        return data.length;
    }

    public static String dealMD5(byte[] data){
        return MD5Util.getMD5String(data);
    }

    public static String dealBase64(byte[] data) {
        // NO_WRAP already omits line breaks, and replaceAll removes any CR or LF that remains.
        return Base64.encodeToString(data, Base64.NO_WRAP).replaceAll("\n|\r","");
    }

    private static void APPSendLog(String trancData){
    }
}
