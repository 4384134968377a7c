/*
 * Request for a map file from the server, holding a message type, a file name and a map name.
 * Unlike the other send messages here, it has no robot MAC address field. toString gives a
 * readable form for printing.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

/*获取服务器上的地图文件*/

public class GetSlamPak {

    private String message_type;
    private String file_name;
    private String map_name;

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

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    /**
     * The only constructor; all three strings must be given at creation, and null is stored as
     * given.
     */
    public GetSlamPak(String message_type, String file_name, String map_name) {
        this.message_type = message_type;
        this.file_name = file_name;
        this.map_name = map_name;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'; for example
        // ("a","b","c") gives GetSlamPak{message_type='a', file_name='b', map_name='c'}.
        return "GetSlamPak{" +
                "message_type='" + message_type + '\'' +
                ", file_name='" + file_name + '\'' +
                ", map_name='" + map_name + '\'' +
                '}';
    }
}
