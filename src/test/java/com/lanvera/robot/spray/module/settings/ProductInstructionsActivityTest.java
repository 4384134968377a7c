/*
 * Opens the product instructions screen under a US English locale with the "usebook" title extra.
 * It checks that the PDF view loaded the bundled English installation manual by reading the PDF
 * view's first child, whose text gives the file name and page count.
 */
package com.lanvera.robot.spray.module.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanvera.robot.spray.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ProductInstructionsActivityTest {

    @Test
    @Config(qualifiers = "en-rUS")
    public void theInstallationManualOpensTheBundledEnglishPdf() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInstructionsActivity.class)
                .putExtra("title", "usebook");
        ProductInstructionsActivity a = Robolectric.buildActivity(ProductInstructionsActivity.class, intent).setup().get();

        PDFView pdf = a.findViewById(R.id.pdfView);
        assertEquals("BKS-ST-180B_Installation Instructions_EN.pdf\n1 pages", ((TextView) pdf.getChildAt(0)).getText().toString());
    }
}
