/*
 * Turns path segments, each given as a list of points plus a type, into AGV segment records.
 * getAGVList3 and getAGVList_OLD read the same input shape, [start [x, y], end [x, y], middle [x,
 * y], type], and build one flat map per segment with fixed keys. getAGVList3 serializes the maps
 * to a JSON array with Gson, while getAGVList_OLD returns them. getAGV_Task reads a different
 * shape, [start, end, third [x, y, type], node ids [start id, end id]], and builds SegmentsBean
 * objects. No method keeps state, and an empty input gives an empty result.
 */
package com.lanvera.robot.tcplibrary.tools;

import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Auto_guided_task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AGVLineJson {


    //线和点的数据转AGV格式
    public static String getAGVList3(List<List<Object>> list, double velocity, double crossing) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Gson gson = new Gson();
        // Incremented before use, so the first segment gets path_id 1.0 and the second 2.0; being
        // a double, Gson writes it as 1.0, not 1.
        double path_id = 0;
        for (int i = 0; i < list.size(); i++) {
            path_id++;
            Map<String, Object> agv_map = new HashMap<>();
            List<Object> segment = list.get(i);
            List<Double> startPoint = (List<Double>) segment.get(0);
            List<Double> endPoint = (List<Double>) segment.get(1);
            List<Double> midPoint = (List<Double>) segment.get(2);
            // Unboxes the fourth element, so it must be a Double; a null or an Integer there
            // throws.
            double type = (double) segment.get(3);

            agv_map.put("xo", startPoint.get(0));
            agv_map.put("yo", startPoint.get(1));
            agv_map.put("xe", endPoint.get(0));
            agv_map.put("ye", endPoint.get(1));
            agv_map.put("xm", midPoint.get(0));
            agv_map.put("ym", midPoint.get(1));
            agv_map.put("type", type);
            agv_map.put("path_id", path_id);
            // The same velocity and crossing values go into every segment.
            agv_map.put("vel", velocity);
            agv_map.put("crossing", crossing);
            mapList.add(agv_map);

        }
        // An empty list gives "[]".
        return gson.toJson(mapList);
    }

    //线和点的数据转AGV格式
    public static List<Map<String, Double>> getAGVList_OLD(List<List<Object>> list, double velocity, double crossing) {
        List<Map<String, Double>> mapList = new ArrayList<>();
        Gson gson = new Gson();
        double path_id = 0;
        for (int i = 0; i < list.size(); i++) {
            path_id++;
            Map<String, Double> agv_map = new HashMap<>();
            List<Object> segment = list.get(i);
            List<Double> startPoint = (List<Double>) segment.get(0);
            List<Double> endPoint = (List<Double>) segment.get(1);
            List<Double> midPoint = (List<Double>) segment.get(2);
            double type = (double) segment.get(3);

            agv_map.put("xo", startPoint.get(0));
            agv_map.put("yo", startPoint.get(1));
            agv_map.put("xe", endPoint.get(0));
            agv_map.put("ye", endPoint.get(1));
            agv_map.put("xm", midPoint.get(0));
            agv_map.put("ym", midPoint.get(1));
            agv_map.put("type", type);
            agv_map.put("path_id", path_id);
            agv_map.put("vel", velocity);
            agv_map.put("crossing", crossing);
            mapList.add(agv_map);

        }
        return mapList;
    }

    public static List<Auto_guided_task.SegmentsBean> getAGV_Task(List<List<List<Double>>> list) {
        List< Auto_guided_task.SegmentsBean> segments = new ArrayList<>();
        // Starts at -1 and is incremented first, so segment ids run 0, 1, 2 in input order.
        int id=-1;
        for (int i = 0; i < list.size(); i++) {
            id++;
            List<List<Double>> segment = list.get(i);
            List<Double> startPoint = segment.get(0);
            List<Double> endPoint = segment.get(1);
            List<Double> thirdPoint = segment.get(2);
            List<Double> nodeIds = segment.get(3);
            // The type travels as the third value of the third point; a null there throws when
            // compared below.
            Double type = thirdPoint.get(2);
            Auto_guided_task.SegmentsBean segmentsBean = new Auto_guided_task.SegmentsBean();
            // 0 gives a line with no third node; 1 gives an arc that keeps the third point's x and
            // y; any other value leaves segment_type unset.
            if (type == 0)
                segmentsBean.setSegment_type("line");
            if (type == 1) {
                segmentsBean.setSegment_type("arc");
                Auto_guided_task.SegmentsBean.ThirdNodeBean thirdNodeBean = new Auto_guided_task.SegmentsBean.ThirdNodeBean();
                thirdNodeBean.setX(thirdPoint.get(0));
                thirdNodeBean.setY(thirdPoint.get(1));
                segmentsBean.setThird_node(thirdNodeBean);
            }
            Auto_guided_task.SegmentsBean.StartNodeBean startNodeBean = new Auto_guided_task.SegmentsBean.StartNodeBean();
            startNodeBean.setX(startPoint.get(0));
            startNodeBean.setY(startPoint.get(1));
            segmentsBean.setStart_node(startNodeBean);
            Auto_guided_task.SegmentsBean.EndNodeBean endNodeBean = new Auto_guided_task.SegmentsBean.EndNodeBean();
            endNodeBean.setX(endPoint.get(0));
            endNodeBean.setY(endPoint.get(1));
            segmentsBean.setEnd_node(endNodeBean);
            // Attitude, crossing, precision and speed are the same fixed values for every segment,
            // whatever the input.
            segmentsBean.setAttitude(1);
            segmentsBean.setCrossing("false");
            segmentsBean.setPrecision(1.0);
            segmentsBean.setSpeed(2.0);
            segmentsBean.setSegment_id(id);

            // Node ids arrive as doubles and are truncated by intValue, e.g. 4.0 gives 4 and 4.9
            // gives 4.
            segmentsBean.setStart_node_id(nodeIds.get(0).intValue());
            segmentsBean.setEnd_node_id(nodeIds.get(1).intValue());

            segments.add(segmentsBean);


        }
        return segments;
    }
}
