/*
 * Holds shared path strings. The mutable static fields start as null until other code assigns
 * them. The constants are paths relative to a root under Lanvera/curDoc and Lanvera/tempDoc.
 */
package com.lanvera.robot.tcplibrary.tcp.recv;

import java.io.File;

public class SaveFile_Path {
    public static String agvStr;
    public static String map_pngStr;//地图文件路径
    public static String anchorStr;//地图锚点文件路径
    public static String map_pngStr_temp;//临时文件夹路径
    public static String poiStr;//点文件路径
    public static String restrictStr;//限制文件路径

    public static File fileCurDoc;
    public static File fileTempDoc;

    /**
     * Each constant starts with a separator, so it can be appended directly to a root directory
     * path without adding one.
     */
    public static final String ANCHOR_DAT = File.separator+"Lanvera"+File.separator+"curDoc"+File.separator+"anchor.dat";
    public static final String MAP_PNG = File.separator+"Lanvera"+File.separator+"curDoc"+File.separator+"map.png";
    public static final String AGV_GRAPH = File.separator+"Lanvera"+File.separator+"curDoc"+File.separator+"agv_graph.json";
    public static final String RESTRICT_DAT = File.separator+"Lanvera"+File.separator+"curDoc"+File.separator+"restrict.dat";
    public static final String POI_JSON = File.separator+"Lanvera"+File.separator+"curDoc"+File.separator+"poi.json";
    public static final String MAP_TEMP = File.separator+"Lanvera"+File.separator+"tempDoc"+File.separator+"map.png";
}
