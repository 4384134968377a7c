/*
 * Shows a bundled PDF manual full screen with a back button. initData reads the "title" intent
 * extra. initView uses it to choose the header text and the asset file, and the asset choice also
 * depends on the device's primary locale. The file is loaded from app assets into a PDFView with
 * vertical scrolling and a scroll handle. The back arrow, wired in initListener, closes the
 * screen.
 */
package com.lanvera.robot.spray.module.settings;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.util.Locale;

public class ProductInstructionsActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvCommonTitle;
    private String title;
    private PDFView pdfview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_instructions;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        // TextUtils.equals treats a null title as different from "usebook", so a missing extra
        // shows the question-manual title.
        if (TextUtils.equals("usebook", title)) {
            tvCommonTitle.setText(R.string.user_book);
        } else {
            tvCommonTitle.setText(R.string.user_question);
        }
        pdfview = findViewById(R.id.pdfView);
        Locale locale;
        // From API 24 the locale comes from the ordered locale list, and its first entry is used.
        // Older devices read the single locale field of the configuration instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 24
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // java.util.Locale.getLanguage() 当前语言代码
        String mLanguageCountry = locale.getLanguage() + "-" + locale.getCountry();
        String enLanguageCountry = Locale.US.getLanguage() + "-" + Locale.US.getCountry();
        String cnLanguageCountry = Locale.CHINA.getLanguage() + "-" + Locale.CHINA.getCountry();
        String pdfAssetName;
        if (TextUtils.equals("usebook", title)) {
            // A device counts as Chinese if its tag equals "zh-CN" or starts with "zh". For
            // example, "zh-TW" also gets the Chinese file. English and all other locales receive
            // the same English file.
            if (!mLanguageCountry.equals(cnLanguageCountry) && !mLanguageCountry.startsWith("zh")) {
                if (!mLanguageCountry.equals(enLanguageCountry) && !mLanguageCountry.startsWith("en")) {
                    pdfAssetName = "BKS-ST-180B_Installation Instructions_EN.pdf";
                } else {
                    pdfAssetName = "BKS-ST-180B_Installation Instructions_EN.pdf";
                }
            } else {
                pdfAssetName = "BKS-ST-180B雾化消毒机器人使用安装说明.pdf";
            }
        } else {
            // Whatever the locale, this branch resolves to the same asset name.
            if (!mLanguageCountry.equals(cnLanguageCountry) && !mLanguageCountry.startsWith("zh")) {
                if (!mLanguageCountry.equals(enLanguageCountry) && !mLanguageCountry.startsWith("en")) {
                    pdfAssetName = "羚羊Oryx机器人面板使用说明&常见问题手册_20200818.pdf";
                } else {
                    pdfAssetName = "羚羊Oryx机器人面板使用说明&常见问题手册_20200818.pdf";
                }
            } else {
                pdfAssetName = "羚羊Oryx机器人面板使用说明&常见问题手册_20200818.pdf";
            }
        }

        // fromAsset reads from the APK's assets folder, so the chosen name must match a bundled
        // file exactly. The document opens on page 0 with no password, and double-tap zoom is
        // turned off.
        pdfview.fromAsset(pdfAssetName)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();


    }


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the extra that initView compares against "usebook".
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void setupUISetting() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
