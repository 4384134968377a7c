/*
 * Request body asking the server for a file by name. Gson writes message_type and file_name, and
 * leaves out whichever of them is null.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//获取服务器上的文件
public class GetFile {

    private String message_type;
    private String file_name;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
