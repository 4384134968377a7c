package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * Reads only the file name of an update_file message, to pick its handler.
 */
public class Update_file_filename {

    private String message_type;
    /**
     * There is no content field, so this type only routes the message; the payload needs another
     * class such as Update_file.
     */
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
