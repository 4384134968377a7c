/*
 * Keeps one TCP client connection to a server on port 6789 open with non-blocking NIO, reads
 * frames made of a 4-byte little-endian length followed by a JSON body, and sends each message by
 * its type to a JsonDeal handler. doTcpLoops drives an outer loop with four steps: connect
 * (executeConn), send the register, filter and get-all-file commands (executeProcess), register
 * for reads (executeRecvPrepare), then an inner loop that receives a frame (executeRecvMessage)
 * and handles it (executeDealwithMessage). Each step returns a status string, and "网络异常" makes the
 * loop sleep and start a new outer pass on a fresh channel. The channel, key and selector live in
 * static fields of TCP_key, loop flags live in TCP_userConfig and TCP_innerParam, and changes of
 * connection status are posted as sticky ReconnReason events on EventBus. initFiles stores the
 * Context that the all_file_info handler later reads back from NaviContext.
 */
package com.lanvera.robot.tcplibrary.tcp.use;

import android.content.Context;

import com.lanvera.robot.tcplibrary.logcat.LogUtils;
import com.lanvera.robot.tcplibrary.tcp.config.NaviContext;
import com.lanvera.robot.tcplibrary.tcp.config.TCP_userConfig;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.OtherJson;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.ReconnReason;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Update_file_filename;
import com.lanvera.robot.tcplibrary.tcp.entity.share_entity.SingleRobot;
import com.lanvera.robot.tcplibrary.tcp.no_if_else.util.DiffMessage;
import com.lanvera.robot.tcplibrary.tcp.process.TCP_innerParam;
import com.lanvera.robot.tcplibrary.tcp.process.TCP_key;
import com.lanvera.robot.tcplibrary.tcp.recv.JsonDeal;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;
import com.lanvera.robot.tcplibrary.tools.FilePath;
import com.lanvera.robot.tcplibrary.tools.GsonUtil;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton; all receive state below is instance state that only the thread running
 * doTcpLoops touches.
 */
public class TCP_CONN {

    /**
     * The four header bytes after shifting, in order from least to most significant; their sum is
     * the body length.
     */
    private int headNum1;
    private int headNum2;
    private int headNum3;
    private int headNum4;
    private byte[] byte_head;
    private byte[] byte_body;
    /**
     * Body bytes still to be read for the current frame; executeRecvMessage sets it from the
     * header and readJson counts it down to 0.
     */
    private int bodyLength;
    /**
     * Decoded text of the current frame; stays empty until readJson has collected the whole body.
     */
    private String oneJsonMsg;
    private ByteBuffer buffer_head;
    private ByteBuffer buffer_body;
    private int jsonPosition;//指缓冲区实际使用大小
    /**
     * Set to true after the first receive that returns "网络正常" and never set back to false in this
     * class, so until then every handling step returns "UnDoneJson".
     */
    private boolean isDealReady;  //不要进行初始化：false
    private String partMsg;//完整body解码后的文本
    /**
     * Gathers the body chunks of one frame until bodyLength reaches 0; reset before each receive
     * and after each decode.
     */
    private final ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
    /**
     * volatile so that the double-checked locking in getSingleton publishes a fully built
     * instance.
     */
    private static volatile TCP_CONN singleton;

    /**
     * Created lazily in doTcpLoops; executeDealwithMessage calls it, so the loop must start
     * through doTcpLoops.
     */
    private JsonDeal jsonDeal;

    private TCP_CONN() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static TCP_CONN getSingleton() {
        if (singleton == null) {
            synchronized (TCP_CONN.class) {
                if (singleton == null) {
                    singleton = new TCP_CONN();
                }
            }
        }
        return singleton;
    }

    /**
     * tcp_start
     *
     * @param ip
     * @param userName
     * @param password
     * @param salt
     * @param getAllFile 未使用,每次连接都查询所有文件
     */
    public void doTcpLoops(String ip, String userName, String password, String salt, boolean getAllFile) {
        // Created only once, so a later call to doTcpLoops reuses the same handler.
        if (jsonDeal == null) jsonDeal = new JsonDeal();
        doTCPLoop(ip, userName, password, salt, true);
    }

    /**
     * initialize file
     */
    public TCP_CONN initFiles(Context context) {
        return this.initFiles_inner(context);
    }

    /**
     * doTCPLoop
     */
    private void doTCPLoop(String ip, String userName, String password, String salt, boolean getAllFile) {
        // Each pass of this loop builds a new connection; it ends only when loopMark is cleared,
        // here or by other code.
        while (TCP_userConfig.loopMark) {
            // Set back to true on every pass so the inner receive loop runs again after a
            // reconnect; the receive steps clear it to force a reconnect.
            TCP_innerParam.innerLoop = true;                                                          //单次发送过程中的循环控制
            //Action1:网络连接状态
            String connection = executeConn(ip);                                                         //网络连接状态
            /**Action1*/if (TCP_userConfig.isSendReconn) {
                if ("网络异常".equals(connection)) {
                    try {
                        // Waits reconnTime milliseconds before the next attempt; the same value is
                        // the selector timeout in executeConn and executeRecvMessage.
                        Thread.sleep(TCP_userConfig.reconnTime);
                        tcpconndetail2("action_1::connection=" + "网络异常");

                        // The status is posted only when it changes, so repeated failures do not
                        // post the same sticky event again.
                        if (!"exception".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("exception"));
                            TCP_innerParam.TCPCONNSTATUS = "exception";
                        }
                        // Goes back to the top of the outer loop, where executeConn closes the old
                        // channel and opens a new one.
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if ("网络正常".equals(connection)) {
                    tcpconndetail2("action_1:connection已正常连接");
                }
            }
            // When reconnecting is switched off, clearing loopMark ends the outer loop for good
            // instead of retrying.
            if (!TCP_userConfig.isSendReconn) {
                tcpconndetail2("action_1:(上层不重连)");
                TCP_userConfig.loopMark = false;
                break;
            }


            //Action2:发送注册;设置过滤;查询全量文件;
            String process = executeProcess(userName, password, salt, getAllFile);
            /**Action2*/if (TCP_userConfig.isSendReconn) {
                if ("网络异常".equals(process)) {
                    tcpconndetail2("action_2:process:" + "网络异常");
                    try {
                        Thread.sleep(TCP_userConfig.reconnTime);
                        if (!"exception".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("exception"));
                            TCP_innerParam.TCPCONNSTATUS = "exception";
                        }
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if ("网络正常".equals(process)) {
                    tcpconndetail2("action_2:process:已正常连接");
                }

            }
            if (!TCP_userConfig.isSendReconn) {
                tcpconndetail2("action_2:process:(上层不重连)");
                TCP_userConfig.loopMark = false;
                break;
            }

            //Action3:准备接收消息
            String recvPrepare = executeRecvPrepare();
            /**Action3*/if (TCP_userConfig.isSendReconn) {
                if ("网络异常".equals(recvPrepare)) {
                    try {
                        Thread.sleep(TCP_userConfig.reconnTime);
                        if (!"exception".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("exception"));
                            TCP_innerParam.TCPCONNSTATUS = "exception";
                            tcpconndetail2("action_3prepare" + "网络异常");
                        }
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if ("网络正常".equals(recvPrepare)) {
                    tcpconndetail2("action_3prepare已正常连接");
                }

            }
            if (!TCP_userConfig.isSendReconn) {
                tcpconndetail2("action_3:process:(上层不重连)");
                TCP_userConfig.loopMark = false;
                break;
            }

            // Receives and handles one frame per pass on the same connection until a step clears
            // innerLoop.
            while (TCP_innerParam.innerLoop) {
                {
                    oneJsonMsg = "";  //刷新recv结果
                }
                String recvMessage = executeRecvMessage();                                               //准备接收和解析Json数据
                /**Action4*/if (TCP_userConfig.isSendReconn) {
                    if ("网络异常".equals(recvMessage)) {
                        tcpconndetail2("action_4" + "网络异常");
                        try {
                            Thread.sleep(TCP_userConfig.reconnTime);
                            TCP_innerParam.innerLoop = false;
                            if (!"exception".equals(TCP_innerParam.TCPCONNSTATUS)) {
                                EventBus.getDefault().postSticky(new ReconnReason("exception"));
                                TCP_innerParam.TCPCONNSTATUS = "exception";
                            }
                            break;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else if ("网络超时".equals(recvMessage)) {
                        tcpconndetail2("action_4" + "网络超时");
                        boolean result = Send_toServer.getInstance().sendGet_all_robot_info();
                        tcpconndetail2("action_4重发心跳包result=" + result);
                        if (!"overtime".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("overtime"));
                            TCP_innerParam.TCPCONNSTATUS = "overtime";
                        }

                        if (result) {
                            tcpconndetail2("action_4超时发心跳包");
                            // Skips executeDealwithMessage, since nothing was received on this
                            // pass.
                            continue;
                        } else {
                            tcpconndetail2("action_4超时发心跳包,且失败,进行重连");
                            TCP_innerParam.innerLoop = false;
                            break;
                        }
                    } else if ("网络正常".equals(recvMessage)) {
                        tcpconndetail2("action_4" + "网络正常");
                        // The first good receive unlocks message handling; see the isDealReady
                        // field.
                        isDealReady = true;
                    } else if ("断开连接".equals(recvMessage)) { //如上层标识为:不再重连
                        tcpconndetail2("action_4上层不重连");
                        TCP_innerParam.innerLoop = false;
                        TCP_userConfig.loopMark = false;
                        break;
                    }
                }
                if (!TCP_userConfig.isSendReconn) {
                    tcpconndetail2("action_4上层不重连");
                    TCP_innerParam.innerLoop = false;
                    TCP_userConfig.loopMark = false;
                    break;
                }


                // Uses the frame built by executeRecvMessage through readJson. oneJsonMsg (a field)
                // was cleared at the top of this pass, so a pass that read no body hands over an
                // empty string.
                String dealMessage = executeDealwithMessage(oneJsonMsg);



                /**Action5*/if (TCP_userConfig.isSendReconn) {
                    // executeDealwithMessage also returns this for an empty body or text that is
                    // not valid JSON, so such a frame leads to a sleep and a reconnect.
                    if ("网络异常".equals(dealMessage)) {
                        tcpconndetail2("action_5" + "网络异常");
                        try {
                            Thread.sleep(TCP_userConfig.reconnTime);
                            TCP_innerParam.innerLoop = false;
                            if (!"exception".equals(TCP_innerParam.TCPCONNSTATUS)) {
                                EventBus.getDefault().postSticky(new ReconnReason("exception"));
                                TCP_innerParam.TCPCONNSTATUS = "exception";
                            }
                            break;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else if ("网络正常".equals(dealMessage)) {
                        tcpconndetail2("action_5" + "处理Json正常");
                    } else if ("UnDoneJson".equals(dealMessage)) {
                        tcpconndetail2("action_5" + "大文件Json,不需处理");
                    }
                }
                if (!TCP_userConfig.isSendReconn) {
                    tcpconndetail2("action_5上层不重连");
                    TCP_userConfig.loopMark = false;
                    TCP_innerParam.innerLoop = false;
                    break;
                }


                // Cleared after handling so that the text of one frame is never handled twice.
                oneJsonMsg = "";
            }//循环2
        }//循环1
    }

    /**
     * recv Json Head Content
     *
     * @return 头部4字节是否读满
     */
    private boolean recvJsonHeadContent() {
        // Reads until 4 bytes are in the buffer. A read of 0 sleeps 500 ms and counts; -1 means
        // the peer closed the stream. Example: with timeOutCount 5 the 6th empty read in a row
        // posts "overtime", and the read gives up once the count passes connOutCount. Any data
        // resets the count.
        buffer_head = ByteBuffer.allocate(4);
        int recvCountHead = 0;
        while (buffer_head.position() < 4) {
            try {
                int read = TCP_key.channel.read(buffer_head);
                if (read == -1) {
                    tcpconndetail("recvhead--read=-1");
                    return false;
                }
                if (read == 0) {
                    tcpconndetail("recvhead--read=0" + "headCount=" + recvCountHead);
                    recvCountHead++;
                    Thread.sleep(500);

                    if (recvCountHead > TCP_userConfig.timeOutCount) {
                        if (!"overtime".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("overtime"));
                            TCP_innerParam.TCPCONNSTATUS = "overtime";
                        }
                    }
                    if (recvCountHead > TCP_userConfig.connOutCount) {
                        return false;
                    }
                }
                if (read > 0) {
                    tcpconndetail("recvhead--read>0");
                    recvCountHead = 0;  //读到数据后重新计数
                }
            } catch (IOException e) {
                // An IOException counts as a failed read, which makes the caller reconnect. An
                // interrupt only skips the sleep and the loop goes on.
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * recv Json Body Cotent
     *
     * @param bodyLength_real 需要读取的字节数
     * @return 是否读满
     */
    private boolean recvJsonBodyContent(int bodyLength_real) {
        // Same wait-and-count rules as recvJsonHeadContent, but fills a new buffer of exactly the
        // requested size, so one call never reads past the chunk it was asked for.
        buffer_body = ByteBuffer.allocate(bodyLength_real);
        int recvCountBody = 0;
        while (buffer_body.position() < bodyLength_real) {
            try {
                int read = TCP_key.channel.read(buffer_body);
                if (read == -1) {
                    tcpconndetail("recvbody--read=-1");
                    return false;
                }
                if (read == 0) {
                    tcpconndetail("recvbody--read=0" + "bodyCount=" + recvCountBody);
                    recvCountBody++;
                    Thread.sleep(500);

                    if (recvCountBody > TCP_userConfig.timeOutCount) {
                        if (!"overtime".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("overtime"));
                            TCP_innerParam.TCPCONNSTATUS = "overtime";
                        }

                    }
                    if (recvCountBody > TCP_userConfig.connOutCount) {
                        return false;
                    }
                }
                if (read > 0) {
                    tcpconndetail("recvbody--read>0");
                    recvCountBody = 0;  //读到数据后重新计数
                }
            } catch (IOException e) {
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * recv body
     *
     * @return 目前拼接得到的Json
     */
    private String readJson() {
        // Appends the chunk just read and subtracts its size from bodyLength. Example: for a
        // 50000-byte body the first call stores 40960 bytes and returns early with 9040 left; the
        // second call brings bodyLength to 0 and decodes all 50000 bytes together.
        byte_body = buffer_body.array();                                   //1-字节数组
        jsonPosition = buffer_body.position();
        bodyBytes.write(byte_body, 0, jsonPosition);
        bodyLength -= jsonPosition;
        if (bodyLength > 0) return oneJsonMsg;

        // new String(byte[]) decodes with the platform default charset; the whole body is decoded
        // at once so that a multi-byte character split between chunks is not broken.
        partMsg = new String(bodyBytes.toByteArray()).trim();             //1-解析完整body并直接转化并赋值给msg;
        bodyBytes.reset();

        // A body that is empty after trimming leaves oneJsonMsg as it was, normally empty.
        if (partMsg.length() != 0) {//保证不是空包
            oneJsonMsg = oneJsonMsg + partMsg;
            LogUtils.d_Server_Json(oneJsonMsg);
        }
        return oneJsonMsg;
    }

    /**
     * Add user configuration to ensure program stability
     */
    private void userConfig() {
        // Runs before every connect attempt. A reconnTime of 0 passes this check, and
        // Selector.select(0) then waits with no timeout.
        if (TCP_userConfig.timeOutCount < 2) {
            TCP_userConfig.timeOutCount = 5;
        }
        if (TCP_userConfig.reconnTime < 0) {
            TCP_userConfig.reconnTime = 10;
        }
    }

    /**
     * 初始化文件:1-curDoc文件夹;
     */
    private TCP_CONN initFiles_inner(Context context) {
        // Must run before an all_file_info message arrives, since that handler is given the
        // Context read back from NaviContext.
        NaviContext.getSingleton().setContext(context);  //配置context

        //以下初始化文件操作
        FilePath.fileCurDoc = new File(FilePath.container);                //仅创建文件夹
        FilePath.fileTempDoc = new File(FilePath.temp_container);
        if (!FilePath.fileCurDoc.exists()) FilePath.fileCurDoc.mkdirs();
        if (!FilePath.fileTempDoc.exists()) FilePath.fileTempDoc.mkdirs();
        // Folder handles, preferences and editor are kept in static fields of FilePath for use by
        // other code.
        FilePath.sp_curDoc = context.getSharedPreferences("recordDoc", Context.MODE_PRIVATE);
        FilePath.editor_curDoc = FilePath.sp_curDoc.edit();
        return this;
    }

    /**
     * 网络连接状态
     */
    private String executeConn(String ip) {
        // Stays "网络异常" unless a connect event arrives within reconnTime; every caught exception
        // also returns this value.
        String state = "网络异常";                  //标识作用
        userConfig();
        // Empties the per-robot maps on every connect attempt, so data from an earlier connection
        // does not remain.
        instanceData();                         //初始化map
        try {
            // Stops only when closing the old channel or selector throws an IOException. On
            // success, channel, key and selector are all replaced.
            if (resetTcpCore()) return "网络异常";
            TCP_userConfig.recvFailed = false;
            TCP_key.channel = SocketChannel.open();
            TCP_key.channel.configureBlocking(false);
            TCP_key.selector = Selector.open();
            // The non-blocking connect returns at once; the selector below waits for it to
            // complete.
            TCP_key.channel.connect(new InetSocketAddress(ip, 6789));

            // A new channel has no registration, so it must be registered with the new selector on
            // each attempt.
            TCP_key.channel.register(TCP_key.selector, SelectionKey.OP_CONNECT);  //channel每次重置,都要重新注册

            // Waits at most reconnTime ms; a return of 0 leaves the state as "网络异常".
            if (TCP_key.selector.select(TCP_userConfig.reconnTime) > 0) {                 //规定时长内的selector
                Iterator<SelectionKey> sets = TCP_key.selector.selectedKeys().iterator();
                TCP_key.key = sets.next();
                sets.remove();
                if (TCP_key.key.isConnectable()) {
                    SocketChannel channel = (SocketChannel) TCP_key.key.channel();
                    if (channel.isConnectionPending()) {
                        // finishConnect throws an IOException if the connection was refused; the
                        // catch below turns that into "网络异常".
                        channel.finishConnect();
                    }
                    channel.configureBlocking(false);
                    state = "网络正常";
                }
            }
        } catch (IllegalArgumentException e) {

        } catch (CancelledKeyException e) {

        } catch (ConnectionPendingException e) {

        } catch (IOException e) {

        } catch (ConcurrentModificationException e) {

        } catch (NoSuchElementException e) {

        } catch (NullPointerException e) {

        } catch (AssertionError e) {

        }
        return state;
    }

    /**
     * 发送服务器相关命令
     *
     * @param userName
     * @param password
     * @param salt
     * @param getAllFile
     */
    private String executeProcess(String userName, String password, String salt, boolean getAllFile) {
        // All three commands are sent even when an earlier one fails, and the result is "网络正常"
        // only when every send returns true.
        String state = "网络异常";                  //标识作用 /flag
        boolean sendRegisterResult = Send_toServer.getInstance().sendRegister_verify(userName, password, salt);

        boolean send_filter_result = false;
        send_filter_result = Send_toServer.getInstance().sendFilter(TCP_userConfig.filterList);

        boolean sendRegisterResult_get_all_file = true;               //getAllFile为true时发送查询所有文件的命令
        if (getAllFile) {
            // doTcpLoops always passes true here, so this command is sent on every connection.
            sendRegisterResult_get_all_file = Send_toServer.getInstance().sendGetAllFile();
        }


        if (sendRegisterResult && sendRegisterResult_get_all_file && send_filter_result)
            state = "网络正常";
        return state;
    }

    /**
     * 准备识别接收到的信息内容
     */
    private String executeRecvPrepare() {
        String state = "网络异常";
        try {
            // Registering a channel that is already registered with this selector replaces its
            // interest set, here OP_CONNECT with OP_READ.
            TCP_key.channel.register(TCP_key.selector, SelectionKey.OP_READ);
            state = "网络正常";
            tcpconnlog("position_3:channel注册成功与否:Normal");
        } catch (ClosedChannelException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 识别接收到的信息
     */
    private String executeRecvMessage() {
        // Stays "网络异常" when an exception is caught; otherwise it is replaced by recvState or
        // "断开连接".
        String state = "网络异常";                  //标识作用/flag;出现异常时返回此值
        String recvState = "";                    //本次接收过程的结果
        // Clears any text or partial body left from the previous frame, so that this receive
        // starts empty.
        oneJsonMsg = "";
        bodyBytes.reset();
        try {
            // Waits up to reconnTime ms for the channel to become readable.
            int select = TCP_key.selector.select(TCP_userConfig.reconnTime);     //类似前面的selector

            if (select > 0 && TCP_userConfig.loopMark)     //进行查询
            {
                Iterator<SelectionKey> sets = TCP_key.selector.selectedKeys().iterator();
                boolean flag = true;
                // Only one channel is registered, so at most one key is handled. flag stops the
                // loop after an oversized or incomplete frame.
                while (sets.hasNext() && (TCP_userConfig.loopMark && flag)) {
                    TCP_key.key = sets.next();
                    sets.remove();
                    if (TCP_key.key.isReadable())//如果key可读
                    {
                        buffer_head = ByteBuffer.allocate(4);

                        boolean result_recvJsonHeadContent = recvJsonHeadContent();                                     //key可读,然后先处理头文件
                        if (result_recvJsonHeadContent) {
                            tcpconndetail("position_4:recvJsonHead Content =true");

                        }

                        if (!result_recvJsonHeadContent) {
                            tcpconndetail("position_4recvJsonHead Content =false");
                            TCP_innerParam.innerLoop = false;
                            recvState = "网络异常";
                            break;
                        }

                        // The header is little-endian. Example: bytes 0x10, 0x27, 0x00, 0x00 give
                        // 0x10 + 0x2700 = 10000.
                        byte_head = buffer_head.array();
                        headNum1 = (byte_head[0] & 0xFF);
                        headNum2 = ((byte_head[1] << 8) & 0xFF00);
                        headNum3 = ((byte_head[2] << 16) & 0xFF0000);
                        headNum4 = ((byte_head[3] << 24) & 0xFF000000);
                        bodyLength = headNum1 + headNum2 + headNum3 + headNum4;

                        tcpconndetail("position_4:head算出body长度=" + bodyLength);

                        // 3145728 is 3 × 1024 × 1024. A longer frame is not read at all; the
                        // connection is dropped and rebuilt.
                        if (bodyLength > 3145728) {
                            tcpconndetail("position_4大文件=>直接断开重连");
                            TCP_innerParam.innerLoop = false;
                            recvState = "网络异常";                                           //break_outside
                            flag = false;
                            break;
                        }
                        else {                        //特别注意 大文件不需要接受json
                            tcpconndetail("position_4:正常文件大小bodyLength=" + bodyLength);

                            // Reads the body in chunks of at most 10 << 12 = 40960 bytes. Example:
                            // 100000 bytes are read as 40960, 40960 and 18080, each passed to
                            // readJson.
                            while (bodyLength > 0) {
                                if (bodyLength < (10 << 12)) { //正常文件
                                    boolean result_recvJsonBodyContent = recvJsonBodyContent(bodyLength);

                                    if (result_recvJsonBodyContent) {//成功

                                        readJson();                                                    //准备接收到的json并打印log

                                        recvState = "网络正常";
                                    }
                                    if (!result_recvJsonBodyContent) {
                                        TCP_innerParam.innerLoop = false;
                                        break;
                                    }

                                }

                                // Tested after the block above has lowered bodyLength, so a last
                                // short chunk (bodyLength now 0) never reaches this block.
                                if (bodyLength >= (10 << 12)) { //大出口

                                    boolean result_recvJsonBodyContent = recvJsonBodyContent(10 << 12);

                                    if (result_recvJsonBodyContent) {//成功

                                        readJson();                                                    //准备接收到的json并打印log

                                        recvState = "网络正常";
                                    }
                                    if (!result_recvJsonBodyContent) {
                                        TCP_innerParam.innerLoop = false;
                                        break;
                                    }
                                }
                            }
                            // A failed chunk read leaves bytes outstanding; the frame is dropped
                            // and the caller reconnects.
                            if (bodyLength > 0) { //body未接收完整
                                recvState = "网络异常";
                                flag = false;
                            }

                        }
                    }

                    // An exception in the read-ready set should always be readable, since only
                    // OP_READ is registered; anything else is treated as a network error.
                    if (!TCP_key.key.isReadable())//如果key不可读
                    {
                        TCP_innerParam.innerLoop = false;
                        tcpconndetail("position_4:key不可读");
                        recvState = "网络异常";

                    }
                }
            }

            // A timeout overrides recvState. A frame whose header gives 0 leaves recvState empty,
            // which matches none of the branches in doTCPLoop.
            if (select <= 0) {
                tcpconndetail("position_4:----select<=0");
                recvState = "网络超时";

            }
            // A cleared loopMark overrides every other result so that the caller stops both loops.
            if (!TCP_userConfig.loopMark) {
                tcpconndetail("position_4:上层不循环 TCP_userConfig.loopMark=false");
                state = "断开连接";                      //断开连接
            } else {
                state = recvState;
            }

        } catch (ConnectException e) {
            tcpconndetail("position_4:catch=ConnectException");
        } catch (IllegalArgumentException e) {
            tcpconndetail("position_4:catch=IllegalArgumentException");
        } catch (ClosedChannelException e) {
            tcpconndetail("position_4:catch=ClosedChannelException");
        } catch (CancelledKeyException e) {
            tcpconndetail("position_4:catch=CancelledKeyException");
        } catch (IOException e) {
            tcpconndetail("position_4:catch=CancelledKeyException");
        } catch (ConcurrentModificationException e) {
            tcpconndetail("position_4:catch=ConcurrentModificationException");
        } catch (NoSuchElementException e) {
            tcpconndetail("position_4:catch=NoSuchElementException");
        } catch (NullPointerException e) {
            tcpconndetail("position_4:catch=NullPointerException");
        } catch (AssertionError e) {
            tcpconndetail("position_4:catch=AssertionError");
        } catch (NotYetConnectedException e) {
            tcpconndetail("position_4:catch=NotYetConnectedException");
        }
        return state;
    }

    /**
     * 处理接收得到的信息
     *
     * @param oneJsonMsg
     */
    private String executeDealwithMessage(String oneJsonMsg) {
        // The parameter hides the field. The type is read from the field while the handlers get
        // the parameter; doTCPLoop passes the field, so the two are equal there.
        if (isDealReady) {
            String state = "网络异常";
            try {
                if (null != oneJsonMsg && null != this.oneJsonMsg) {
                    String msgType = DiffMessage.getInstance().getMessageType(this.oneJsonMsg);
                    // Each known type goes to its JsonDeal method. local_path and register_warning
                    // are ignored on purpose, and any other type is posted as a sticky OtherJson
                    // event.
                    switch (msgType) {
                        case "all_robot_info":
                            jsonDeal.dealWith_all_robot_info(oneJsonMsg, 1);
                            break;
                        case "report_basic_status":
                            jsonDeal.dealWith_report_basic_status(oneJsonMsg, 1);
                            break;
                        case "report_move_status":
                            jsonDeal.dealWith_report_move_status(oneJsonMsg, 1);
                            break;
                        case "report_loc_status":
                            jsonDeal.dealWith_report_loc_status(oneJsonMsg, 1);
                            break;
                        case "report_pos_vel_status":
                            jsonDeal.dealWith_report_pos_vel_status(oneJsonMsg, 1);
                            break;
                        case "report_obd_status":
                            jsonDeal.dealWith_report_obd_status(oneJsonMsg, 1);
                            break;
                        case "report_charge_status":
                            jsonDeal.dealWith_report_charge_status(oneJsonMsg, 1);
                            break;
                        case "laser":
                            jsonDeal.dealWith_laser(oneJsonMsg, 1);
                            break;
                        case "sickNav350_laser":
                            jsonDeal.dealWith_sickNav350_laser(oneJsonMsg, 1);
                            break;
                        case "uwb":
                            jsonDeal.dealWith_uwb(oneJsonMsg, 1);
                            break;
                        case "sonar":
                            jsonDeal.dealWith_sonar(oneJsonMsg, 1);
                            break;
                        case "update_map":
                            jsonDeal.dealWith_update_map(oneJsonMsg, 1);
                            break;
                        case "local_path":
                            break;
                        case "real_path":
                            jsonDeal.dealWith_real_path(oneJsonMsg, 1);
                            break;
                        case "register_warning":
                            break;
                        case "update_file"://重点
                            try {
                                // Only file_name is parsed here. The named map files share one
                                // handler, thumbnail and slam package each have their own, and
                                // other names are ignored. Errors are printed and swallowed, so
                                // handling goes on.
                                Update_file_filename update_file_filename = GsonUtil.GsonToBean(this.oneJsonMsg, Update_file_filename.class);
                                String name = update_file_filename.getFile_name();
                                if ("map.png".equals(name) || "poi.json".equals(name)
                                        || "restrict.dat".equals(name)
                                        || "anchor.dat".equals(name)
                                        || "agv_graph.json".equals(name)
                                        || "map.json".equals(name)
                                        || "loc.png".equals(name)) {
                                    jsonDeal.dealWith_update_file(oneJsonMsg, 1);
                                } else if ("thumbnail.png".equals(name)) {
                                    jsonDeal.dealWith_thumbnail(oneJsonMsg, 1);
                                } else if ("slam.pak".equals(name)) {
                                    jsonDeal.dealWith_report_slam_pak(oneJsonMsg, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "all_file_info":
                            jsonDeal.dealWith_all_file_info(oneJsonMsg, NaviContext.getSingleton().getContext(), 1);
                            break;
                        case "report_stat":
                            jsonDeal.dealWith_report_stat(oneJsonMsg, 1);
                            break;
                        case "register_status":
                            jsonDeal.dealWith_register_status(oneJsonMsg, 1);
                            break;
                        case "system_message":
                            jsonDeal.dealWith_system_message(oneJsonMsg, 1);
                            break;
                        case "report_change_password_result":
                            jsonDeal.dealWith_report_change_password_result(oneJsonMsg, 1);
                            break;
                        case "report_fault_code":
                            jsonDeal.dealWith_report_fault_code(oneJsonMsg, 1);
                            break;
                        case "all_map_info":
                            jsonDeal.dealWith_all_map_info(oneJsonMsg, 1);
                            break;
                        case "report_along_the_wall_status":
                            jsonDeal.dealWith_along_the_wall(oneJsonMsg, 1);
                            break;
                        case "report_poi_status":
                            jsonDeal.dealWith_report_poi_status(oneJsonMsg, 1);
                            break;
                        case "device_status":
                            jsonDeal.dealWith_device_status(oneJsonMsg, 1);
                            break;
                        case "agv_stand_by_status":
                            jsonDeal.dealWith_agv_stand_by_status(oneJsonMsg, 1);
                            break;
                        case "report_ros_config":
                            jsonDeal.dealWith_report_ros_config(oneJsonMsg, 1);
                            break;
                        case "aoa_tracking_task_status":
                            jsonDeal.dealWith_aoa_tracking_task_status(oneJsonMsg, 1);
                            break;
                        case "free_track_report":
                            jsonDeal.dealWith_report_free_track_report(oneJsonMsg, 1);
                            break;
                        case "report_move_status_v2":
                            jsonDeal.dealWith_report_move_status_v2(oneJsonMsg, 1);
                            break;
                        case "report_sensor_data_info":
                            jsonDeal.dealWith_report_sensor_data_info(oneJsonMsg, 1);
                            break;
                        case "report_button_status":
                            jsonDeal.dealWith_report_button_status(oneJsonMsg, 1);
                            break;
                        default:
                            EventBus.getDefault().postSticky(new OtherJson(oneJsonMsg));
                            break;
                    }
                }

                // The result is "网络正常" only for a non-empty body that GsonUtil accepts as JSON.
                // That also returns the posted status to "normal" after an overtime or exception.
                if (null != oneJsonMsg && !"".equals(oneJsonMsg)) {
                    if (GsonUtil.isGoodJson(oneJsonMsg)) {
                        if (!"normal".equals(TCP_innerParam.TCPCONNSTATUS)) {
                            EventBus.getDefault().postSticky(new ReconnReason("normal"));
                            TCP_innerParam.TCPCONNSTATUS = "normal";
                        }
                        state = "网络正常";

                    }
                } else if ("".equals(oneJsonMsg)) { //如果为空
                    // An empty message is only logged; state stays "网络异常", so the caller treats it
                    // as a network error and reconnects.
                    LogUtils.d_Server_Json_except(oneJsonMsg);
                } else {
                    state = "";
                }
            } catch (JsonSyntaxException e) {
            }
            return state;
        }
        // Returned while no receive has yet succeeded; see isDealReady.
        return "UnDoneJson";
    }

    /**
     * reInitialize Key
     * 重置channel、key、selector;关闭channel或selector失败时返回true
     */
    private boolean resetTcpCore() {
        // Closes the channel, cancels the key and closes the selector, setting each field to null
        // so the next connect builds all three again. Cancelling a key that closing the channel
        // already cancelled has no effect.
        try {
            if (null != TCP_key.channel) {
                TCP_key.channel.close();
                TCP_key.channel = null;
            }
            if (null != TCP_key.key) {
                TCP_key.key.cancel();
                TCP_key.key = null;
            }
            if (null != TCP_key.selector) {
                TCP_key.selector.close();
                TCP_key.selector = null;
            }
        } catch (IOException e) {
            // An IOException stops at once, leaving the later fields untouched, and returns true
            // so executeConn reports "网络异常". Any other Throwable is swallowed and counts as
            // success.
            return true;
        } catch (Throwable e) {
        }
        return false;
    }


    /**
     * Public entry for the same teardown; returns true when closing failed.
     */
    public boolean resetTCPCoreUse() {
        return resetTcpCore();
    }

    /**
     * initialize Type Map Now or can change Type Map
     */
    private void instanceData() {
        // Each map is cleared in place rather than replaced, so code that holds a reference to one
        // sees it emptied.
        SingleRobot.singleMacLocMap = singletonData(SingleRobot.singleMacLocMap);
        SingleRobot.singleMacMoveMap = singletonData(SingleRobot.singleMacMoveMap);
        SingleRobot.singleMacBasicStatusMap = singletonData(SingleRobot.singleMacBasicStatusMap);
        SingleRobot.singleMacChargeMap = singletonData(SingleRobot.singleMacChargeMap);
        SingleRobot.singleMacRosVersionMap = singletonData(SingleRobot.singleMacRosVersionMap);
        SingleRobot.singleMacOBDMap = singletonData(SingleRobot.singleMacOBDMap);
        SingleRobot.singleMacPropertyMap = singletonData(SingleRobot.singleMacPropertyMap);
        SingleRobot.singleMacPoiStatusMap = singletonData(SingleRobot.singleMacPoiStatusMap);
    }

    /**
     * Returns a new HashMap for null; otherwise empties the given map and returns that same
     * instance.
     */
    private <T> Map<String, T> singletonData(Map<String, T> map) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        return map;
    }

    /**
     * Each helper writes one message to both a log channel and its file counterpart; the three
     * helpers use three separate channel pairs.
     */
    private static void tcpconnlog(String logName) {
        LogUtils.d_TCP_CONN(logName);
        LogUtils.d_TCP_CONN_FILE(logName);
    }

    private static void tcpconndetail(String logName) {
        LogUtils.d_TCP_CONN_details(logName);
        LogUtils.d_TCP_CONN_details_FILE(logName);
    }

    private static void tcpconndetail2(String logName) {
        LogUtils.d_TCP_CONN_details2(logName);
        LogUtils.d_TCP_CONN_details2_FILE(logName);
    }
}
