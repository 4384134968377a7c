/*
 * Wraps a single path description in a nested PathDetailBean: a start node id, an end node id, and
 * lists of node ids and node names.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.ArrayList;

public class CurrentPathAllNodesResultEntity extends BaseResultEntity {

    private PathDetailBean path_detail;

    public PathDetailBean getPath_detail() {
        return path_detail;
    }

    public void setPath_detail(PathDetailBean path_detail) {
        this.path_detail = path_detail;
    }

    public static class PathDetailBean {
        /**
         * Declared as a concrete ArrayList rather than a List, so the setters accept only an
         * ArrayList or a subclass, and a plain List must be copied into one first. The getters
         * return the stored list itself.
         */
        private ArrayList<Integer> path_node;
        private int start_node;
        private int end_node;
        /**
         * path_node_name is kept apart from path_node, and nothing makes the two lists the same
         * length.
         */
        private ArrayList<String> path_node_name;

        public ArrayList<String> getPath_node_name() {
            return path_node_name;
        }

        public void setPath_node_name(ArrayList<String> path_node_name) {
            this.path_node_name = path_node_name;
        }

        public int getStart_node() {
            return start_node;
        }

        public void setStart_node(int start_node) {
            this.start_node = start_node;
        }

        public int getEnd_node() {
            return end_node;
        }

        public void setEnd_node(int end_node) {
            this.end_node = end_node;
        }


        public ArrayList<Integer> getPath_node() {
            return path_node;
        }

        public void setPath_node(ArrayList<Integer> path_node) {
            this.path_node = path_node;
        }

    }
}
