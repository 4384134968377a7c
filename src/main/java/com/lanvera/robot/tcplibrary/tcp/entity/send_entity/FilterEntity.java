/*
 * Request body that sets the message filter. The list is written as a JSON array of strings in
 * list order, and an empty list is sent as [].
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;

//设置消息过滤;filter 为 null 时不发送该键
public class FilterEntity {

    private String message_type;
    private List<String> filter;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public List<String> getFilter() {
        return filter;
    }

    public void setFilter(List<String> filter) {
        this.filter = filter;
    }
}
