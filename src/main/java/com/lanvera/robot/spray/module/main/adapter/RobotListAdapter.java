/*
 * Binds one robot per row: its name, IP, online or offline look, model picture, cloud or local
 * marker and a set of alert icons. Alert icons come from the separate robotErrorList, matched to
 * the robot by MAC address, and the prefix of each alert code turns on one icon. Colours and icon
 * variants (_n or _y resources) are chosen from online_state, where "0" selects the offline look.
 * The more button shows only when the robot owner, with dashes removed, equals
 * NaviApplication.CLOUND_USER_ID, and its click is registered on the holder.
 */
package com.lanvera.robot.spray.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.main.entity.RobotErrorListEntity;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class RobotListAdapter extends BaseQuickAdapter<RobotListEntity.RobotEntity, BaseViewHolder> {

    /**
     * Alert summaries looked up by MAC address in convert. If this is null or empty, no alert icon
     * is turned on.
     */
    private List<RobotErrorListEntity.RobotErrorList> robotErrorList;
    public RobotListAdapter(int layoutResId, List<RobotListEntity.RobotEntity> data,List<RobotErrorListEntity.RobotErrorList> robotErrorList) {
        super(layoutResId,data);
        this.robotErrorList = robotErrorList;
    }

    @Override
    protected void convert(final BaseViewHolder holder, RobotListEntity.RobotEntity item) {

        // The nine alert icons fetched below each map to one alert-code prefix in the lookup loop.
        final ImageView ig_robot = holder.getView(R.id.ig_robot);

        final ImageView ig_robot_msg = holder.getView(R.id.ig_robot_msg);
        final ImageView ig_clound = holder.getView(R.id.ig_clound);
        final ImageView ig_loacl = holder.getView(R.id.ig_local);

        final TextView tv_robotname = holder.getView(R.id.tv_robotname);
        final TextView tv_robotstate = holder.getView(R.id.tv_robotstate);
        final TextView tv_used = holder.getView(R.id.tv_used);
        final TextView tv_server_ip = holder.getView(R.id.tv_server_ip);
        final ImageView ig_more = holder.getView(R.id.robotmore);

        ImageView ig_cgq = holder.getView(R.id.ig_list_cgq);
        ImageView ig_dcyc = holder.getView(R.id.ig_list_dcyc);
        ImageView ig_dj = holder.getView(R.id.ig_list_dj);
        ImageView ig_jtcf = holder.getView(R.id.ig_list_jtcf);
        ImageView ig_tllx = holder.getView(R.id.ig_list_tllx);
        ImageView ig_whqgb = holder.getView(R.id.ig_list_whqgb);
        ImageView ig_xdybz = holder.getView(R.id.ig_list_xdybz);
        ImageView ig_zawzs = holder.getView(R.id.ig_list_zawzs);
        ImageView ig_sx = holder.getView(R.id.ig_list_sx);

        // All alert icons are hidden first because holders are reused. Only the matching alert
        // codes below turn any back on, so a row does not keep another robot's icons.
        ig_cgq.setVisibility(View.GONE);
        ig_dcyc.setVisibility(View.GONE);
        ig_dj.setVisibility(View.GONE);
        ig_jtcf.setVisibility(View.GONE);
        ig_tllx.setVisibility(View.GONE);
        ig_whqgb.setVisibility(View.GONE);
        ig_xdybz.setVisibility(View.GONE);
        ig_zawzs.setVisibility(View.GONE);
        ig_sx.setVisibility(View.GONE);

        // Dashes are removed from the owner before the comparison, so an owner "ab-12-cd" matches
        // a stored id "ab12cd". getRobot_owner must not return null here.
        if(TextUtils.equals(NaviApplication.CLOUND_USER_ID,item.getRobot_owner().replaceAll("-",""))){
            ig_more.setVisibility(View.VISIBLE);
        }else {
            ig_more.setVisibility(View.GONE);
        }
        // The click is registered on every row, whether or not the button is visible.
        holder.addOnClickListener(R.id.robotmore);

        if(robotErrorList != null && robotErrorList.size() > 0){
            for(int i = 0; i < robotErrorList.size();i++){
                // Entries are scanned in order and the first one with an equal MAC address is
                // used. The break below stops the scan there, so later entries for the same robot
                // are ignored.
                if(robotErrorList.get(i).getMac_address().equals(item.getMac_address())){
                    // A count above zero shows the message icon and then tests each alert code. A
                    // count of zero or less hides the message icon and every alert icon.
                    if(robotErrorList.get(i).getCount() > 0){
                        ig_robot_msg.setVisibility(View.VISIBLE);
                        // The prefix tests are independent ifs, not else-if, so a robot with
                        // several codes can show several icons; codes "SR01" and "PW02" make both
                        // ig_cgq and ig_dcyc visible.
                        for (int j = 0; j < robotErrorList.get(i).getAlert_code().size(); j++) {
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("13")){
                                ig_zawzs.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("MN0101916")){
                                ig_whqgb.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("MN0101917")){
                                ig_xdybz.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("21")){
                                ig_tllx.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("SR")){
                                ig_cgq.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("BN")){
                                ig_jtcf.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("PW")){
                                ig_dcyc.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("DR")){
                                ig_dj.setVisibility(View.VISIBLE);
                            }
                            if(robotErrorList.get(i).getAlert_code().get(j).getCode().startsWith("MN0101900")){
                                ig_sx.setVisibility(View.VISIBLE);
                            }

                        }
                    }else {
                        ig_robot_msg.setVisibility(View.GONE);
                        ig_cgq.setVisibility(View.GONE);
                        ig_dcyc.setVisibility(View.GONE);
                        ig_dj.setVisibility(View.GONE);
                        ig_jtcf.setVisibility(View.GONE);
                        ig_tllx.setVisibility(View.GONE);
                        ig_whqgb.setVisibility(View.GONE);
                        ig_xdybz.setVisibility(View.GONE);
                        ig_zawzs.setVisibility(View.GONE);
                        ig_sx.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
        // islocal 1 shows the local marker and the IP. islocal 0 depends on online_state, and any
        // other value hides the cloud marker, the local marker and the IP.
        if(item.getIslocal() == 1){
            ig_clound.setVisibility(View.GONE);
            tv_server_ip.setVisibility(View.VISIBLE);
            ig_loacl.setVisibility(View.VISIBLE);
        }else if(item.getIslocal() == 0) {
            // With islocal 0, a state of "0" hides both markers and the IP, and any other state
            // shows only the cloud marker.
            if("0".equals(item.getOnline_state())){
                ig_clound.setVisibility(View.GONE);
                ig_loacl.setVisibility(View.GONE);
                tv_server_ip.setVisibility(View.GONE);
            }else{
                ig_clound.setVisibility(View.VISIBLE);
                ig_loacl.setVisibility(View.GONE);
                tv_server_ip.setVisibility(View.GONE);
            }
        }else {
            ig_clound.setVisibility(View.GONE);
            tv_server_ip.setVisibility(View.GONE);
            ig_loacl.setVisibility(View.GONE);
        }
        // Styling splits on online_state. "0" gets the black_61 and color_black_8a colours, the
        // stirng_ouline text and the _n icon set. Any other value, including null, gets the online
        // colours, text and _y set.
        if("0".equals(item.getOnline_state())){
            tv_robotname.setTextColor(mContext.getResources().getColor(R.color.black_61));
            tv_robotstate.setTextColor(mContext.getResources().getColor(R.color.color_black_8a));
            ig_more.setImageResource(R.mipmap.ic_robot_more);
            // Only the image changes here; the visibility of the message icon was already set by
            // the alert lookup.
            ig_robot_msg.setImageResource(R.mipmap.ic_robot_msg_n);
            tv_robotstate.setText(R.string.stirng_ouline);
            if(TextUtils.isEmpty(item.getModel())){
                // A null or empty model takes this path and ends on ic_robot_xiaodu, because this
                // first test compares a literal with itself.
                if(TextUtils.equals("xiaodu", "xiaodu")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu);
                }else if(TextUtils.equals("xiaodu", "popofish")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_fish);
                }else if(TextUtils.equals("xiaodu", "penguin")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_pg);
                }else if(TextUtils.equals("xiaodu", "uvdr")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_uv);
                }else {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_xc);
                }
            }else {
                // Substring tests run top to bottom and the first match wins, so a model "UV-1500
                // Pro" gets the uv picture and a model that matches none gets ic_robot_xiaodu.
                if(item.getModel().contains("ST-180C")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu);
                }else if( item.getModel().contains("PPF1")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_fish);
                }else if( item.getModel().contains("PG1")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_pg);
                }else if( item.getModel().contains("UV-1500")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_uv);
                }else if( item.getModel().contains("UV-200")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_uv);
                }else if( item.getModel().contains("Spray-280")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu_xc);

                }else {
                    ig_robot.setImageResource(R.mipmap.ic_robot_xiaodu);

                }
            }
            // The IP colour is the same in both branches, and the alert icons differ only in
            // resource, with _n here and _y in the online branch.
            tv_server_ip.setTextColor(mContext.getResources().getColor(R.color.color_black_8a));
            ig_cgq.setImageResource(R.mipmap.ic_list_cgq_n);
            ig_dcyc.setImageResource(R.mipmap.ic_list_dcyc_n);
            ig_dj.setImageResource(R.mipmap.ic_list_dj_n);
            ig_jtcf.setImageResource(R.mipmap.ic_list_jtcf_n);
            ig_tllx.setImageResource(R.mipmap.ic_list_tllx_n);
            ig_whqgb.setImageResource(R.mipmap.ic_list_whqgb_n);
            ig_xdybz.setImageResource(R.mipmap.ic_list_xdybz_n);
            ig_zawzs.setImageResource(R.mipmap.ic_list_zawzs_n);
            ig_sx.setImageResource(R.mipmap.ic_list_sx_n);
        }else {
            // Online styling mirrors the offline branch, using the black_de and color_1FB4BD
            // colours and the _y icon set.
            tv_robotname.setTextColor(mContext.getResources().getColor(R.color.black_de));
            tv_robotstate.setTextColor(mContext.getResources().getColor(R.color.color_1FB4BD));
            ig_more.setImageResource(R.mipmap.ic_robot_more_online);
            tv_robotstate.setText(R.string.string_online);
            // Same empty-model path as the offline branch, ending on ic_robot_default.
            if(TextUtils.isEmpty(item.getModel())){
                if(TextUtils.equals("xiaodu", "xiaodu")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_default);
                }else if(TextUtils.equals("xiaodu", "popofish")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_fish);
                }else if(TextUtils.equals("xiaodu", "penguin")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_pg);
                }else if(TextUtils.equals("xiaodu", "uvdr")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_uv);
                }else {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_xc);
                }
            }else {
                // The online branch tests UV-200 before UV-1500, the reverse of the offline order,
                // which changes nothing because both map to the same picture.
                if(item.getModel().contains("ST-180C")){
                    ig_robot.setImageResource(R.mipmap.ic_robot_default);
                }else if( item.getModel().contains("PPF1")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_fish);
                }else if( item.getModel().contains("PG1")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_pg);
                }else if( item.getModel().contains("UV-200")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_uv);
                }else if( item.getModel().contains("UV-1500")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_uv);
                }else if( item.getModel().contains("Spray-280")) {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default_xc);
                }else {
                    ig_robot.setImageResource(R.mipmap.ic_robot_default);
                }
            }
            tv_server_ip.setTextColor(mContext.getResources().getColor(R.color.color_black_8a));
            // These calls only choose images; whether the icons show was decided by the alert
            // lookup, which runs before the styling.
            ig_robot_msg.setImageResource(R.mipmap.ic_robot_msg);
            ig_cgq.setImageResource(R.mipmap.ic_list_cgq_y);
            ig_dcyc.setImageResource(R.mipmap.ic_list_dcyc_y);
            ig_dj.setImageResource(R.mipmap.ic_list_dj_y);
            ig_jtcf.setImageResource(R.mipmap.ic_list_jtcf_y);
            ig_sx.setImageResource(R.mipmap.ic_list_sx_y);
            ig_tllx.setImageResource(R.mipmap.ic_list_tllx_y);
            ig_whqgb.setImageResource(R.mipmap.ic_list_whqgb_y);
            ig_xdybz.setImageResource(R.mipmap.ic_list_xdybz_y);
            ig_zawzs.setImageResource(R.mipmap.ic_list_zawzs_y);
        }
        // Name and IP are written on every bind, and the visibility of the IP label was set
        // earlier by the islocal check.
        tv_robotname.setText(item.getName());
        tv_server_ip.setText(item.getIp());

    }

    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * reuses a holder only for the same position and never shares it with another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
