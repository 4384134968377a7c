/*
 * Converts anchor lists to and from a bracketed text form, flattens anchor coordinates into a
 * space-separated string, and checks a server list for a name-plus-IP key. readAnchorDat parses
 * the text that writeAnchorDat produces.
 */
package com.lanvera.robot.spray.utils;

import com.lanvera.robot.spray.module.main.entity.SearchServerEntity;

import java.util.ArrayList;
import java.util.List;

public class DataDealUtils {
    //判断当前服务名与IP地址是否已经读取
    public static boolean isSame(List<SearchServerEntity> mList, String nameAndIp) {
        boolean issame = false;
        for (int i = 0; i < mList.size(); i++) {
            // Name and IP are joined with no separator, so the caller must build nameAndIp the
            // same way: name "A" and IP "B" match "AB".
            if ((mList.get(i).getServerName() + mList.get(i).getServerIP()).equals(nameAndIp)) {
                issame = true;
                break;
            }
        }
        return issame;
    }

    //读取Anchor.dat
    public static List<List<Float>> readAnchorDat(String mString) {
        List<List<Float>> mList = new ArrayList();
        if (mString != null) {
            //去掉第一个[,截取字符串
            String body = mString.substring(1, mString.length());
            //按]分割
            String[] rows = body.split("]");
            for (int i = 0; i < rows.length; i++) {
                String row = rows[i].substring(1, rows[i].length());
                //内层分割
                String[] arr = row.split(",");
                //内层集合
                List<Float> arrayList = new ArrayList<>();
                for (int j = 0; j < arr.length; j++) {
                    arrayList.add(Float.valueOf(arr[j]));
                }
                mList.add(arrayList);
            }
        }
        return mList;


    }


    //写Anchor.data文件
    public static String writeAnchorDat(List<List<Float>> list) {
        //构造字符串
        String mString = "";
        for (List<Float> s1 : list) {
            mString += "[";
            for (int i = 0; i < s1.size(); i++) {
                String string = s1.get(i).toString();
                // Only the element at index 3 gets no trailing comma, so a four-float row is
                // written as [1.0,2.0,3.0,4.0].
                if (i != 3) {
                    mString += string + ",";
                } else {
                    mString += string;
                }
            }
            mString += "]";
        }
        //最外层字符串
        return "[" + mString + "]";
    }

    public static String start_build_map(List<List<Float>> list) {
        // Keeps only the first two values of each point, so [[1.0,2.0,9.0],[3.0,4.0,9.0]] gives
        // "1.0 2.0 3.0 4.0"; an empty list gives "".
        List<Float> values = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            List<Float> point = list.get(j);
            values.add(point.get(0));
            values.add(point.get(1));
        }
        if (values.size() == 0) {
            return "";
        } else {
            String mString = values.get(0).toString();
            for (int i = 1; i < values.size(); i++) {
                mString += " " + values.get(i);
            }
            return mString;
        }
    }

}
