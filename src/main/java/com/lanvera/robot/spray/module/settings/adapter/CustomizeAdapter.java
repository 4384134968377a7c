/*
 * Binds one custom audio entry per row of the list. convert looks up three text views in the
 * recycled row and picks an existing or not-existing label from the is_exist flag. It then sets
 * the audio name and shows the description only when it is non-empty.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.CustomAudioEntity;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class CustomizeAdapter extends BaseQuickAdapter<CustomAudioEntity.CustomAudioDetail, BaseViewHolder> {


    public CustomizeAdapter(int layoutResId, List<CustomAudioEntity.CustomAudioDetail> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustomAudioEntity.CustomAudioDetail CustomAudio) {
        TextView tv_chosevoice_name = (TextView) viewHolder.getView(R.id.tv_chosevoice_name);
        TextView tv_audio_name = (TextView) viewHolder.getView(R.id.tv_audio_name);
        TextView tv_audio_dec = (TextView) viewHolder.getView(R.id.tv_audio_dec);


        // Only 0 counts as not existing; any other value, including a negative one, takes the
        // existing label.
        if (CustomAudio.getIs_exist() == 0) {
            tv_chosevoice_name.setText(R.string.string_isnoexist);

        } else {

            tv_chosevoice_name.setText(R.string.string_isexist);
        }

        tv_audio_name.setText(CustomAudio.getAudio_name());
        // Visibility is set in both branches because rows are reused, so a description hidden for
        // one item would otherwise stay hidden for the next.
        if(TextUtils.isEmpty(CustomAudio.getAudio_describe())){
            tv_audio_dec.setVisibility(View.GONE);
        }else{
            tv_audio_dec.setVisibility(View.VISIBLE);
            tv_audio_dec.setText(CustomAudio.getAudio_describe());
        }


    }
}
