package com.lanvera.robot.tcplibrary.tcp.no_if_else.util;

import com.lanvera.robot.tcplibrary.tcp.no_if_else.bean.Mtype;
import com.lanvera.robot.tcplibrary.tools.GsonUtil;

/**
 * Reads message_type from a raw JSON string so it can be routed to a handler.
 */
public class DiffMessage {
    public String getMessageType(String data){
        // Returns "" when parsing yields null or the message has no message_type, so callers must
        // treat an empty string as an unknown type.
        Mtype mtype = GsonUtil.GsonToBean(data, Mtype.class);
        if (mtype != null && mtype.getMessage_type() != null) {
            return mtype.getMessage_type();
        }
        return "";
    }

    /**
     * Holder class: INSTANCE is created on first getInstance call, and class initialization makes
     * that thread-safe.
     */
    private static class DiffMessageInstance {
        private static final DiffMessage INSTANCE = new DiffMessage();
    }
    private DiffMessage(){}
    public static DiffMessage getInstance() {
        return DiffMessageInstance.INSTANCE;
    }
}
