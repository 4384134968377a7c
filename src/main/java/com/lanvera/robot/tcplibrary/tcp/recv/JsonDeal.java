/*
 * Turns each incoming JSON message into an entity object, or wraps the raw string, and posts it as
 * a sticky EventBus event, so a subscriber that registers later still receives the latest value of
 * each type. Most handlers do only that. Two handlers write files. The slam pak handler decodes
 * Base64 into external storage. The update_file handler checks MD5, writes into FilePath.container
 * and records md5+size in the curDoc preferences. dealWith_all_file_info compares the server's
 * list with those records, deletes stale local files and asks Send_toServer for changed ones,
 * whose replies then arrive at dealWith_update_file. No handler here reads the label argument.
 */
package com.lanvera.robot.tcplibrary.tcp.recv;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Agv_stand_by_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.AllMapInfo;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.All_file_info;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.All_robot_infos;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Along_the_wall_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Aoa_tracking_task_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Basic_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Button_Status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Charge_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Device_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Free_track_report;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Loc_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Move_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.OBD;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Register_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Register_warning;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_change_password_result;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_fault_code;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_move_status_v2;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_poi_status;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_ros_config;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_sensor_data_info;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Report_stat;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.SickNav350_laser;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.SlamPak;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.System_message;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Thumbnail;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.UWB;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Update_file;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.Update_map;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.AllFilesNameList;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.ExistMap;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.Map_param;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.NeedDeleteFilesList;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.analysis.NeedUpdateFilesList;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.FileNameStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.LaserStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RealPathStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RecvFileInfo;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.RobotStr;
import com.lanvera.robot.tcplibrary.tcp.entity.recv_entity.recv_string.SonarStr;
import com.lanvera.robot.tcplibrary.tcp.interfacePck.IJson;
import com.lanvera.robot.tcplibrary.tcp.send_server.Send_toServer;
import com.lanvera.robot.tcplibrary.tcp.use.LoginEntity;
import com.lanvera.robot.tcplibrary.tools.FilePath;
import com.lanvera.robot.tcplibrary.tools.GsonUtil;
import com.lanvera.robot.tcplibrary.tools.MD5Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no instance fields, so every handler depends only on its arguments and on the static
 * FilePath, LoginEntity and Send_toServer state.
 */
public class JsonDeal<T> implements IJson {

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test. Appending the separator stops a sibling such as /sdcard/navi_slam_pak2/x from matching
     * the folder /sdcard/navi_slam_pak. Returns false when either path cannot be resolved, and the
     * caller then writes nothing.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void dealWith_all_robot_info(String qStr, int label) {
        All_robot_infos all_robot_infos = GsonUtil.GsonToBean(qStr,All_robot_infos.class);
        // A sticky post replaces the previous sticky event of the same class, so subscribers only
        // ever see the newest message of each kind.
        EventBus.getDefault().postSticky(all_robot_infos);
    }

    @Override
    public void dealWith_report_loc_status(String qStr, int label) {
        Loc_status loc_status = GsonUtil.GsonToBean(qStr,Loc_status.class);
        EventBus.getDefault().postSticky(loc_status);
    }

    /**
     * Receives local path messages but neither parses nor posts anything.
     */
    @Override
    public void dealWith_local_path(String qStr, int label) {
    }

    @Override
    public void dealWith_report_pos_vel_status(String qStr, int label) {
        // The raw string is posted in a wrapper without being parsed here. Subscribers match on
        // the wrapper class rather than on a parsed entity.
        RobotStr robotStr = new RobotStr(qStr);
        EventBus.getDefault().postSticky(robotStr);
    }

    @Override
    public void dealWith_report_move_status(String qStr, int label) {
        Move_status move_status = GsonUtil.GsonToBean(qStr,Move_status.class);
        EventBus.getDefault().postSticky(move_status);
    }

    @Override
    public void dealWith_report_basic_status(String qStr, int label) {
        Basic_status basic_status = GsonUtil.GsonToBean(qStr,Basic_status.class);
        EventBus.getDefault().postSticky(basic_status);
    }

    @Override
    public void dealWith_register_status(String qStr, int label) {
        Register_status register_status = GsonUtil.GsonToBean(qStr,Register_status.class);
        EventBus.getDefault().postSticky(register_status);
    }

    @Override
    public void dealWith_register_warning(String qStr, int label) {
        Register_warning register_warning = GsonUtil.GsonToBean(qStr,Register_warning.class);
        EventBus.getDefault().postSticky(register_warning);
    }

    @Override
    public void dealWith_report_change_password_result(String qStr,int label) {
        Report_change_password_result report_change_password_result = GsonUtil.GsonToBean(qStr,Report_change_password_result.class);
        EventBus.getDefault().postSticky(report_change_password_result);
    }

    @Override
    public void dealWith_report_stat(String qStr, int label) {
        Report_stat report_stat  = GsonUtil.GsonToBean(qStr,Report_stat.class);
        EventBus.getDefault().postSticky(report_stat);
    }


    @Override
    public void dealWith_report_obd_status(String qStr, int label) {
        OBD obd  = GsonUtil.GsonToBean(qStr,OBD.class);
        EventBus.getDefault().postSticky(obd);
    }

    @Override
    public void dealWith_report_charge_status(String qStr, int label) {
        Charge_status chargeStatus  = GsonUtil.GsonToBean(qStr,Charge_status.class);
        EventBus.getDefault().postSticky(chargeStatus);
    }

    @Override
    public void dealWith_system_message(String qStr, int label) {
            System_message system_message =  GsonUtil.GsonToBean(qStr,System_message.class);
            EventBus.getDefault().postSticky(system_message);
    }

    @Override
    public void dealWith_report_fault_code(String qStr, int label) {
        Report_fault_code report_fault_code  = GsonUtil.GsonToBean(qStr,Report_fault_code.class);
        EventBus.getDefault().postSticky(report_fault_code);
    }

    @Override
    public void dealWith_all_map_info(String qStr, int label) {
        AllMapInfo allMapInfo = GsonUtil.GsonToBean(qStr,AllMapInfo.class);
        EventBus.getDefault().postSticky(allMapInfo);
    }

    @Override
    public void dealWith_thumbnail(String qStr, int label) {
        Thumbnail thumbnail = GsonUtil.GsonToBean(qStr,Thumbnail.class);
        EventBus.getDefault().postSticky(thumbnail);
    }

    @Override
    public void dealWith_laser(String qStr, int label) {
        // Laser data is also passed on unparsed, inside its own wrapper class, so it does not
        // collide with other string payloads.
        LaserStr laserStr = new LaserStr(qStr);
        EventBus.getDefault().postSticky(laserStr);
    }

    @Override
    public void dealWith_sonar(String qStr, int label) {
        SonarStr sonarStr  = new SonarStr(qStr);
        EventBus.getDefault().postSticky(sonarStr);
    }

    @Override
    public void dealWith_real_path(String qStr, int label) {
        RealPathStr realPathStr = new RealPathStr(qStr);
        EventBus.getDefault().postSticky(realPathStr);
    }

    @Override
    public void dealWith_uwb(String qStr, int label) {
        UWB uwb  = GsonUtil.GsonToBean(qStr,UWB.class);
        EventBus.getDefault().postSticky(uwb);
    }

    @Override
    public void dealWith_update_map(String qStr, int label) {
        Update_map update_map  = GsonUtil.GsonToBean(qStr,Update_map.class);
        EventBus.getDefault().postSticky(update_map);
    }

    @Override
    public void dealWith_along_the_wall(String qStr, int label) {
        Along_the_wall_status along_the_wall_status  = GsonUtil.GsonToBean(qStr,Along_the_wall_status.class);
        EventBus.getDefault().postSticky(along_the_wall_status);
    }

    @Override
    public void dealWith_report_poi_status(String qStr, int label) {
        Report_poi_status report_poi_status  = GsonUtil.GsonToBean(qStr,Report_poi_status.class);
        EventBus.getDefault().postSticky(report_poi_status);
    }

    @Override
    public void dealWith_device_status(String qStr, int label) {
        Device_status device_status  = GsonUtil.GsonToBean(qStr,Device_status.class);
        EventBus.getDefault().postSticky(device_status);
    }

    @Override
    public void dealWith_agv_stand_by_status(String qStr, int label) {
        Agv_stand_by_status agv_stand_by_status  = GsonUtil.GsonToBean(qStr,Agv_stand_by_status.class);
        EventBus.getDefault().postSticky(agv_stand_by_status);
    }

    @Override
    public void dealWith_sickNav350_laser(String qStr, int label) {
        SickNav350_laser sickNav350_laser = GsonUtil.GsonToBean(qStr,SickNav350_laser.class);
        EventBus.getDefault().postSticky(sickNav350_laser);
    }

    @Override
    public void dealWith_report_ros_config(String qStr, int label) {
        Report_ros_config report_ros_config = GsonUtil.GsonToBean(qStr,Report_ros_config.class);
        EventBus.getDefault().postSticky(report_ros_config);
    }

    @Override
    public void dealWith_aoa_tracking_task_status(String qStr, int label) {
        Aoa_tracking_task_status aoa_tracking_task_status = GsonUtil.GsonToBean(qStr,Aoa_tracking_task_status.class);
        // Posts only when the parse gives a non-null object. The same check is used in the next
        // four handlers, while the handlers above post the result unchecked.
        if(aoa_tracking_task_status != null){
            EventBus.getDefault().postSticky(aoa_tracking_task_status);
        }
    }

    @Override
    public void dealWith_report_free_track_report(String qStr, int label) {
        Free_track_report free_track_report = GsonUtil.GsonToBean(qStr,Free_track_report.class);
        if(free_track_report != null){
            EventBus.getDefault().postSticky(free_track_report);
        }
    }

    @Override
    public void dealWith_report_move_status_v2(String qStr, int label) {
        Report_move_status_v2 report_move_status_v2 = GsonUtil.GsonToBean(qStr,Report_move_status_v2.class);
        if(report_move_status_v2 != null){
            EventBus.getDefault().postSticky(report_move_status_v2);
        }
    }

    @Override
    public void dealWith_report_sensor_data_info(String qStr, int label) {
        Report_sensor_data_info report_sensor_data_info = GsonUtil.GsonToBean(qStr,Report_sensor_data_info.class);
        if(report_sensor_data_info != null){
            EventBus.getDefault().postSticky(report_sensor_data_info);
        }
    }

    @Override
    public void dealWith_report_button_status(String qStr, int label) {
        Button_Status button_status = GsonUtil.GsonToBean(qStr,Button_Status.class);
        if(button_status != null){
            EventBus.getDefault().postSticky(button_status);
        }
    }

    @Override
    public void dealWith_report_slam_pak(String qStr, int label) {
        // Base64 content is written to navi_slam_pak/<map_name>_<map_uuid>.pak
        SlamPak slamPak = GsonUtil.GsonToBean(qStr,SlamPak.class);
        // The map name and uuid come straight from the message and make up the file name below.
        // They can therefore contain path separators, and that is why the containment check
        // follows.
        String map_name = slamPak.getMap_name();
        String map_uuid = slamPak.getMap_uuid();
        String pakStr = slamPak.getContent();
        // The folder is created before the check so that getCanonicalPath resolves against a real
        // directory.
        File pak = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+"navi_slam_pak");
        if(!pak.exists()){
            pak.mkdirs();
        }
        File fileSlam = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+"navi_slam_pak",map_name+"_"+map_uuid+".pak");
        // The file is rejected when map_name or map_uuid resolve outside navi_slam_pak. For
        // example, a map_name of "../x" gives a path that is no longer under the folder, so the
        // handler returns before writing or posting.
        if(!isInsideFolder(pak, fileSlam)){
            return;
        }
        // The old file is deleted first so it is rewritten from empty. Writing at offset 0 over a
        // longer old file would leave its tail bytes behind.
        if(fileSlam.exists()){
            fileSlam.delete();
        }
        // If the delete failed, the file still exists, so nothing is written and no event is
        // posted.
        if(!fileSlam.exists()){
            try {
                fileSlam.createNewFile();
                // "rwd" mode pushes the file content to storage on each write.
                RandomAccessFile access = new RandomAccessFile(fileSlam,"rwd");
                access.seek(0);
                byte [] byteAry = Base64.decode(pakStr,Base64.DEFAULT);
                access.write(byteAry);
                access.close();
                // The SlamPak is posted only after the bytes are written. An IOException on the
                // way skips the post.
                EventBus.getDefault().postSticky(slamPak);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dealWith_update_file(String qStr, int label) {
        Update_file update_file = GsonUtil.GsonToBean(qStr,Update_file.class);
        String fileContent = update_file.getContent();
        String fileName = update_file.getFile_name();
        String fileMd5 = update_file.getMd5();
        int fileSize = update_file.getFile_size();
        // The MD5 of the decoded bytes must equal the md5 field, or the message is dropped with no
        // event.
        byte [] fileByteAry = Base64.decode(fileContent,Base64.DEFAULT);
        String recvMd5 = MD5Util.getMD5String(fileByteAry);
        if(fileMd5.equals(recvMd5)){
            // Only these seven fixed names are stored. Any other file name is ignored even with a
            // matching MD5, and because the names are fixed the target always stays inside
            // FilePath.container.
            if(fileName.equals("map.png") || fileName.equals("restrict.dat") || fileName.equals("anchor.dat") ||  fileName.equals("poi.json")|| fileName.equals("agv_graph.json") || fileName.equals("map.json") || fileName.equals("loc.png")){
                File filePath = new File(FilePath.container);
                if(!filePath.exists()){
                    filePath.mkdirs();
                }
                File file = new File(FilePath.container,fileName);
                // For a new file, the file is created and written, and the record is stored.
                if(!file.exists()){
                    try {
                        file.createNewFile();
                        RandomAccessFile access = new RandomAccessFile(file,"rwd");
                        access.seek(0);
                        access.write(fileByteAry);
                        access.close();
                        // The record is the MD5 string with the size appended: an md5 of "ab12"
                        // and a size of 1024 give "ab121024". dealWith_all_file_info builds the
                        // same concatenation to decide whether a file is up to date.
                        FilePath.editor_curDoc.putString(fileName,fileMd5+fileSize);
                        FilePath.editor_curDoc.commit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    //如果创建  已经存在这个文件名了  说明这个文件本地存有
                    if(file.exists()){
                        // The existing file is truncated to zero length first. The
                        // RandomAccessFile write below starts at offset 0 and would otherwise keep
                        // the end of a longer old file.
                        FileWriter fw = null;
                        try {
                            fw = new FileWriter(file);
                            fw.write("");
                            fw.flush();
                            fw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                        RandomAccessFile access = new RandomAccessFile(file,"rwd");
                        access.seek(0);
                        access.write(fileByteAry);
                        access.close();
                        // The record is updated only when the rewrite succeeds. A failed write
                        // leaves the previous record, so the file is requested again on the next
                        // file list.
                        FilePath.editor_curDoc.putString(fileName,fileMd5+fileSize);
                        FilePath.editor_curDoc.commit();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Both events are posted whenever the MD5 and name checks pass, even if a write
                // above threw.
                EventBus.getDefault().postSticky(new FileNameStr(fileName));
                List<String> lstFileInfo = new ArrayList<>();
                    lstFileInfo.add(fileName);
                    lstFileInfo.add(fileMd5+fileSize);
                // RecvFileInfo carries [name, md5+size]. The deletion path below sends [name, ""],
                // so an empty second entry marks a removed file.
                EventBus.getDefault().postSticky(new RecvFileInfo(lstFileInfo));
            }
        }
    }


    @Override
    public void dealWith_all_file_info(String qStr, Context context, int label) {
        All_file_info all_file_info = GsonUtil.GsonToBean(qStr, All_file_info.class);
        List<String> lstFilesName = new ArrayList<>();
        List<String> lstFilesNameNeedUpdate = new ArrayList<>();
        List<String> lstFilesNameLocal = new ArrayList<>();
        if(all_file_info != null){
            if(all_file_info != null){
                if(all_file_info.getMap_info() != null){
                all_file_info.getMap_info().getResolution();
                }
            }
        }
        if (all_file_info != null) {
            List<All_file_info.AllFileInfoBean> lstAllFileInfoBeans = all_file_info.getAll_file_info();
            if(all_file_info.getMap_info() != null){
                // Map parameters are posted before the list check, so they reach subscribers even
                // when the message has no file list.
                Map_param lastRealMapParam = new Map_param(all_file_info.getMap_info());
                EventBus.getDefault().postSticky(lastRealMapParam);
            }
            // A message without the file list is dropped here.
            if (lstAllFileInfoBeans == null) return;
            for (int i = 0; i < lstAllFileInfoBeans.size(); i++) {
                All_file_info.AllFileInfoBean allFileInfoBean = lstAllFileInfoBeans.get(i);
                String fileName = allFileInfoBean.getFile_name();
                int fileSize = allFileInfoBean.getFile_size();
                String fileMd5 = allFileInfoBean.getMd5();
                // A file is accepted only when it is smaller than 2*1024*1024 = 2097152 bytes and
                // its name is in LoginEntity.recvFileTypes. A 3 MB map.png is therefore skipped.
                // It then counts as absent for ExistMap, and its local copy is deleted below.
                if((fileSize<2*1024*1024) && LoginEntity.recvFileTypes.contains(fileName)){
                    lstFilesName.add(fileName);
                // A file needs updating unless the stored record exists and equals md5+size. A
                // missing record, a changed MD5 or a changed size each add it to the list.
                if(!(FilePath.sp_curDoc.getString(fileName,null) !=null && FilePath.sp_curDoc.getString(fileName,null).equals(fileMd5+fileSize))){
                   lstFilesNameNeedUpdate.add(fileName);
                 }
                }
            }
            // Map presence is judged only by map.png being among the accepted server files, not by
            // what is stored locally.
            if(lstFilesName.contains("map.png")){
                EventBus.getDefault().postSticky(new ExistMap(ExistMap.mapHave));
            }else{
                EventBus.getDefault().postSticky(new ExistMap(ExistMap.mapNone));
            }
            EventBus.getDefault().postSticky(new AllFilesNameList(lstFilesName));
            EventBus.getDefault().postSticky(new NeedUpdateFilesList(lstFilesNameNeedUpdate));

            //找出本地需要删除掉的文件列表
            Map map = FilePath.sp_curDoc.getAll();
            List<String> lstSPKey = new ArrayList<>();
            if(map != null){
                Object[] objects = map.keySet().toArray();
                for (int i = 0; i <objects.length ; i++) {
                    lstSPKey.add((String)objects[i]);
                }
            }
            for (int i = 0; i < lstSPKey.size() ; i++) {
                String localFile = lstSPKey.get(i);
                // Every recorded name that is not among the accepted server files is scheduled for
                // removal, including names filtered out by size or type above.
                if(!lstFilesName.contains(localFile)){
                    //说明服务器没有
                    lstFilesNameLocal.add(localFile);
                }
            }
            for (int i = 0; i < lstFilesNameLocal.size(); i++) {
                String localFileName = lstFilesNameLocal.get(i);
                // The record is removed before the file is deleted. Each removal is committed
                // inside the loop, one name at a time.
                FilePath.editor_curDoc.remove(localFileName);
                File file = new File(FilePath.container,localFileName);
                if(file.isFile() && file.exists()){
                    file.delete();
                }
                FilePath.editor_curDoc.commit();
                List<String> lstFileInfo = new ArrayList<>();
                lstFileInfo.add(localFileName);
                lstFileInfo.add("");
                EventBus.getDefault().postSticky(new RecvFileInfo(lstFileInfo));
            }
            // The delete list is posted after the deletions are done, so subscribers see files
            // that are already gone.
            EventBus.getDefault().postSticky(new NeedDeleteFilesList(lstFilesNameLocal));
                //本地需要更新的文件列表    需要发送给服务器的
                for (int i = 0; i <lstFilesNameNeedUpdate.size() ; i++) {
                   // Requests are sent only after the stale files are removed. Each reply comes
                   // back through dealWith_update_file, which writes the file and refreshes its
                   // record.
                   Send_toServer.getInstance().sendGetFile(lstFilesNameNeedUpdate.get(i));
                }
        }
    }
}
