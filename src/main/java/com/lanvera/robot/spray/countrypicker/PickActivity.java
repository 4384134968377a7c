/*
 * Shows the shared region list and returns the entry the user taps. initData makes sure Country's
 * table is loaded, loading it here when needed in a language derived from the device locale, and
 * copies it into this screen's own list. initView builds the list from that copy; a tap sets the
 * result and finishes the screen.
 */
package com.lanvera.robot.spray.countrypicker;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.widget.recyclerview.BaseQuickAdapter;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择国家/地区区号：点击一项后以 RESULT_OK 返回，extra "country" 为 {@link Country#toJson()}
 */
public class PickActivity extends BaseActivity {

    /**
     * Own copy of the entries, so clearing Country's shared list later does not empty the
     * adapter's data.
     */
    private final List<Country> countries = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initData() {
        // 调用方一般已加载过区号表，没有时在这里加载
        if (Country.getAll().isEmpty()) {
            // A load failure is only logged, and the screen then shows an empty list.
            try {
                Country.load(this, getLanguage());
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        countries.addAll(Country.getAll());
    }

    private Language getLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        // Any Chinese locale other than mainland China, for example zh_TW or zh with no country,
        // gets traditional names; every non-Chinese locale gets English.
        if ("zh".equals(locale.getLanguage())) {
            return "CN".equals(locale.getCountry()) ? Language.SIMPLIFIED_CHINESE : Language.TRADITIONAL_CHINESE;
        }
        return Language.ENGLISH;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        RecyclerView recycler = findViewById(R.id.recycler);
        ivBack.setVisibility(View.VISIBLE);
        // Back finishes without setResult, so the caller sees RESULT_CANCELED and no extra.
        ivBack.setOnClickListener(v -> finish());
        tvCommonTitle.setText(R.string.string_chose_countrycode);

        BaseQuickAdapter<Country, BaseViewHolder> adapter = new BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_pick_country, countries) {
            @Override
            protected void convert(BaseViewHolder helper, Country item) {
                helper.setText(R.id.tv_country_name, item.name);
                // Shows the dialling code with a plus sign; for example, code 44 becomes "+44".
                helper.setText(R.id.tv_country_code, "+" + item.code);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position indexes the same list the adapter shows, so the returned entry is the
            // tapped one; the caller can rebuild it with Country.fromJson.
            setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
            finish();
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
