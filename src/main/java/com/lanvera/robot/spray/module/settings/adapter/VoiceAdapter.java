/*
 * Lists selectable languages, with a radio button per row, and marks one as checked. Until
 * setPosition is called, the row whose language_ident equals the language string is checked. After
 * that, only the row at the chosen adapter position is checked, whatever its language. Both
 * setters redraw every row through notifyDataSetChanged.
 */
package com.lanvera.robot.spray.module.settings.adapter;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.settings.entity.SysLanguageResultEntity;
import com.lanvera.robot.spray.widget.CommonRadioButton;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class VoiceAdapter extends BaseQuickAdapter<SysLanguageResultEntity.LanguageCategoryBean, BaseViewHolder> {

    private String language;
    /**
     * -1 means the user has not picked a row yet; calling setPosition(-1) returns to matching by
     * language.
     */
    private int selectedPosition = -1;

    public VoiceAdapter(int layoutResId, List<SysLanguageResultEntity.LanguageCategoryBean> data,String language) {
        super(layoutResId, data);
        this.language = language;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SysLanguageResultEntity.LanguageCategoryBean LanguageCategoryBean) {
        viewHolder.setText(R.id.tv_language_show, LanguageCategoryBean.getLanguage_show());
        viewHolder.setText(R.id.tv_language_show_detail, LanguageCategoryBean.getLanguage_show_detail());

        CommonRadioButton arb_language = (CommonRadioButton) viewHolder.getView(R.id.arb_language);

        if(selectedPosition == -1){// 当用户未选择语言时，按传入的语言显示已选
            // language must not be null here, since equals is called on it; the match is exact and
            // case-sensitive.
            if(language.equals(LanguageCategoryBean.getLanguage_ident())){
                arb_language.setChecked(true);
            }else{
                arb_language.setChecked(false);
            }
        }else{
            if (selectedPosition == viewHolder.getAdapterPosition()) {// 当用户已选择语言时，根据选择显示已选
                arb_language.setChecked(true);
            } else {
                arb_language.setChecked(false);
            }
        }

    }

    public void setPosition(int pos) {
        selectedPosition = pos;
        this.notifyDataSetChanged();
    }

    public void setLanguage(String language) {
        this.language = language;
        this.notifyDataSetChanged();
    }

}
