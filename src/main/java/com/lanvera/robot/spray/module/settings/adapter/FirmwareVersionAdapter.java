/*
 * Lists firmware packages from the server and compares each with the version the robot reports,
 * which decides what the version line says and how the download button looks. convert reads the
 * server version and build and the robot's last version and build from the same
 * NewVersionInfoBean. It compares the version strings with StringUtils.compareVersion2 and falls
 * back to the builds on a tie. Taps on the button go to the listener set through
 * setUpdateFirmwareListener. Taps on the version line toggle the update-log text, and the open
 * state is kept per adapter position in isShowingUpdateLogList.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.utils.DateUtils;
import com.lanvera.robot.spray.utils.StringUtils;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FirmwareVersionAdapter extends BaseQuickAdapter<FirmwareVersionInfoResultEntity.NewVersionInfoBean, BaseViewHolder> {
    /**
     * Expanded flag per adapter position. convert appends false on every bind and reads the entry
     * at the row's position, so the list can grow longer than the data.
     */
    private List<Boolean> isShowingUpdateLogList = new ArrayList<>();
    /**
     * Callback for button taps; it has to be set before the user can tap, since onClick calls it
     * directly.
     */
    private UpdateFirmwareListener mUpdateFirmwareListener;


    public FirmwareVersionAdapter(int layoutResId, List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FirmwareVersionInfoResultEntity.NewVersionInfoBean newVersionInfo) {
        TextView btn_update_firmware = (TextView) viewHolder.itemView.findViewById(R.id.btn_update_firmware);
        TextView tv_firmware_type = (TextView) viewHolder.itemView.findViewById(R.id.tv_firmware_type);
        TextView tv_firmware_version = (TextView) viewHolder.itemView.findViewById(R.id.tv_firmware_version);
        TextView tv_firmware_date = (TextView) viewHolder.itemView.findViewById(R.id.tv_firmware_date);
        TextView tv_firmware_size = (TextView) viewHolder.itemView.findViewById(R.id.tv_firmware_size);
        TextView tv_update_log = (TextView) viewHolder.itemView.findViewById(R.id.tv_update_log);

        isShowingUpdateLogList.add(false);//  初始state均为false，即初始为折叠状态

        // getAdapterPosition can be -1 while the row is not attached to the adapter, so the bounds
        // check treats that, and any missing entry, as collapsed.
        int bindPos = viewHolder.getAdapterPosition();
        boolean showingLog = bindPos >= 0 && bindPos < isShowingUpdateLogList.size() && isShowingUpdateLogList.get(bindPos);
        tv_update_log.setVisibility(showingLog ? View.VISIBLE : View.GONE);
        // A down arrow means the log is open and an up arrow means it is folded; setBounds is
        // needed because setCompoundDrawables draws with the drawable's own bounds.
        Drawable arrow = mContext.getResources().getDrawable(showingLog ? R.drawable.ic_down_arrow : R.drawable.ic_up_arrow);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        tv_firmware_version.setCompoundDrawables(null, null, arrow, null);

        // A null item returns once the arrow is set, leaving the text fields and the button
        // untouched.
        if (newVersionInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(newVersionInfo.getDevice_model())) {
            tv_firmware_type.setText("");
        } else {
            tv_firmware_type.setText(RobotShowManager.getRobotModel(newVersionInfo.getDevice_model()));
        }

        if (TextUtils.isEmpty(newVersionInfo.getUpload_time() + "")) {
            tv_firmware_date.setText("");
        } else {

            tv_firmware_date.setText(DateUtils.timedate(newVersionInfo.getUpload_time() + ""));
        }

        if (TextUtils.isEmpty(newVersionInfo.getFile_size())) {
            tv_firmware_size.setText("");
        } else {
            tv_firmware_size.setText(newVersionInfo.getFile_size());
        }

        if (TextUtils.isEmpty(newVersionInfo.getDescription())) {
            tv_update_log.setText("");
        } else {
            tv_update_log.setText(newVersionInfo.getDescription());
        }

        String serve_version = "";//服务端固件版本号，ex:1.0.45
        String robot_version = "";//机器端固件版本号，ex:1.0.46

        if (!TextUtils.isEmpty(newVersionInfo.getVersion())) {
            serve_version = newVersionInfo.getVersion();//服务器
        }

        if (!TextUtils.isEmpty(newVersionInfo.getLastVersion())) {
            robot_version = newVersionInfo.getLastVersion();
        }

        int serve_build = newVersionInfo.getBuild();//服务器
        int robot_build = newVersionInfo.getLastBuild();

        String version = "";
        // Rows are recycled, so the button is shown again before the branches below hide it.
        btn_update_firmware.setVisibility(View.VISIBLE);

        //机器未从后台获取到固件信息
        if (TextUtils.isEmpty(robot_version)) {
            // With no robot version only the server side is shown, e.g. "1.0.45_B_3", and the
            // download button is enabled.
            version = serve_version + "_B_" + serve_build;
            btn_update_firmware.setEnabled(true);
            btn_update_firmware.setText(mContext.getResources().getString(R.string.download));
            btn_update_firmware.setTextColor(mContext.getResources().getColor(R.color.color_0A504F));
            btn_update_firmware.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_blue_dark));
        } else {
            // compareVersion2 takes the server version first, so the sign is read from the
            // server's side.
            int versionCompare = StringUtils.compareVersion2(serve_version, robot_version);// 服务器版本 > 机器版本 返回值大于0，机器版本 > 服务器版本 返回值小于0
            if (versionCompare == 0) {//版本号一样
                if (serve_build == robot_build) {//build号也一样，此状态显示机器固件版本号，不显示下载、更新固件过程
                    version = serve_version + "_B_" + serve_build;
                    btn_update_firmware.setEnabled(false);
                    btn_update_firmware.setText(mContext.getResources().getString(R.string.downloaded));
                    btn_update_firmware.setTextColor(mContext.getResources().getColor(R.color.upgraded_button_text_color));
                    btn_update_firmware.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_blue_light));
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift between states.
                    btn_update_firmware.setVisibility(View.INVISIBLE);
                } else {//显示机器版本-->服务器版本，并通过下载&更新按钮进入下载、更新固件过程
                    // For server 1.0.45 build 7 and robot 1.0.45 build 6 this reads
                    // "1.0.45_B_6-->1.0.45_B_7". Any differing build, lower or higher, takes this
                    // branch.
                    version = robot_version + "_B_" + robot_build + "-->" + serve_version + "_B_" + serve_build;
                    btn_update_firmware.setEnabled(true);
                    btn_update_firmware.setTextColor(mContext.getResources().getColor(R.color.color_0A504F));
                    btn_update_firmware.setText(mContext.getResources().getString(R.string.download_firmware));
                    btn_update_firmware.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_blue_dark));
                }
            } else if (versionCompare < 0) {//机器版本 > 服务器版本，不显示信息
                // When the robot is ahead, version stays empty, so the version line shows no text
                // and the button is hidden.
                btn_update_firmware.setEnabled(false);
                btn_update_firmware.setText(mContext.getResources().getString(R.string.updated));
                btn_update_firmware.setTextColor(mContext.getResources().getColor(R.color.upgraded_button_text_color));
                btn_update_firmware.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_blue_light));
                btn_update_firmware.setVisibility(View.INVISIBLE);
            } else {// 服务器版本 ＞ 机器版本， 显示机器版本-->服务器版本
                version = robot_version + "_B_" + robot_build + "-->" + serve_version + "_B_" + serve_build;
                btn_update_firmware.setEnabled(true);
                btn_update_firmware.setText(mContext.getResources().getString(R.string.download_firmware));
                btn_update_firmware.setTextColor(mContext.getResources().getColor(R.color.color_0A504F));
                btn_update_firmware.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_blue_dark));
            }
        }

        tv_firmware_version.setText(version);

        // Both values are captured as finals for the click listener; adding "" turns the firmware
        // value into a string.
        final String firmware = newVersionInfo.getFirmware() + "";
        final String fileName = newVersionInfo.getFile_name();
        btn_update_firmware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at click time, so it follows the row if items have moved
                // since binding.
                mUpdateFirmwareListener.update(firmware, fileName, viewHolder, viewHolder.getAdapterPosition());

            }
        });

        tv_firmware_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable drawable;
                // The position is taken at click time and indexes isShowingUpdateLogList; the
                // entry flips, and the log visibility and arrow follow it.
                if (isShowingUpdateLogList.get(viewHolder.getAdapterPosition())) {// 展开时改为折叠状态
                    isShowingUpdateLogList.set(viewHolder.getAdapterPosition(), false);
                    tv_update_log.setVisibility(View.GONE);
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_up_arrow);
                } else {// 折叠时改为展开状态
                    isShowingUpdateLogList.set(viewHolder.getAdapterPosition(), true);
                    tv_update_log.setVisibility(View.VISIBLE);
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_down_arrow);
                }
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_firmware_version.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * Replaces any earlier listener; only one listener receives button taps.
     */
    public void setUpdateFirmwareListener(UpdateFirmwareListener updateFirmwareListener) {
        mUpdateFirmwareListener = updateFirmwareListener;

    }

    /**
     * update receives the firmware value, its file name, the row holder and the row's adapter
     * position at tap time.
     */
    public interface UpdateFirmwareListener {
        void update(String firmware, String fileName, BaseViewHolder viewHolder, int pos);
    }
}
