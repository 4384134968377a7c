/*
 * Holds one page of operation log entries from a response. The base result entity carries the
 * shared response fields, and task_logs carries the entries in the order they were received.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * One page of the robot's operation log.
 */
public class RunLogResultEntity extends BaseResultEntity {

    private List<TaskLogsBean> task_logs;

    public List<TaskLogsBean> getTask_logs() {
        return task_logs;
    }

    public void setTask_logs(List<TaskLogsBean> task_logs) {
        this.task_logs = task_logs;
    }

    /**
     * One log line: the timestamp text, the message content, and an integer level kept exactly as
     * received.
     */
    public static class TaskLogsBean {
        /**
         * Seconds since the epoch, possibly with a fraction.
         */
        private String timestamp;
        private String content;
        private int level;

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
