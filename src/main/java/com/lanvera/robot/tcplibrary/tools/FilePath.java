/*
 * Builds the absolute paths of the map files under the app's files directory: a curDoc folder for
 * the current map set and a tempDoc folder with its own map.png. Every public path is computed
 * once, when the class is first loaded, from the context NaviContext holds at that moment. That
 * context must therefore be set before FilePath is first touched, and later changes to it do not
 * move the paths.
 */
package com.lanvera.robot.tcplibrary.tools;

import android.content.SharedPreferences;

import com.lanvera.robot.tcplibrary.tcp.config.NaviContext;

import java.io.File;

public class FilePath {

    private static String ANCHOR_DAT = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "anchor.dat";
    private static String MAP_PNG = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "map.png";
    private static String AGV_GRAPH = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "agv_graph.json";
    private static String RESTRICT_DAT = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "restrict.dat";
    private static String POI_JSON = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "poi.json";


    //临时目录
    private static String MAP_TEMP = File.separator + "Lanvera" + File.separator + "tempDoc" + File.separator + "map.png";

    private static String LOC_PNG = File.separator + "Lanvera" + File.separator + "curDoc" + File.separator + "loc.png";
    /**
     * With files directory <files>, this is <files>/Lanvera/curDoc/map.png on Android, where
     * File.separator is "/".
     */
    public static String map_pngStr = NaviContext.getSingleton().getContext().getFilesDir() + MAP_PNG;
    public static String anchorStr = NaviContext.getSingleton().getContext().getFilesDir() + ANCHOR_DAT;
    public static String restrictStr = NaviContext.getSingleton().getContext().getFilesDir() + RESTRICT_DAT;
    public static String poiStr = NaviContext.getSingleton().getContext().getFilesDir() + POI_JSON;
    public static String agvStr = NaviContext.getSingleton().getContext().getFilesDir() + AGV_GRAPH;
    public static String map_pngStr_temp = NaviContext.getSingleton().getContext().getFilesDir() + MAP_TEMP;
    public static String loc_pngStr = NaviContext.getSingleton().getContext().getFilesDir() + LOC_PNG;
    /**
     * The two folders that hold the files above.
     */
    public static String container = NaviContext.getSingleton().getContext().getFilesDir() + File.separator + "Lanvera" + File.separator + "curDoc";
    public static String temp_container = NaviContext.getSingleton().getContext().getFilesDir() + File.separator + "Lanvera" + File.separator + "tempDoc";


    /**
     * Not assigned here and null until other code sets them.
     */
    public static File fileTempDoc;
    public static File fileCurDoc;
    public static SharedPreferences sp_curDoc;
    public static SharedPreferences.Editor editor_curDoc;
}
