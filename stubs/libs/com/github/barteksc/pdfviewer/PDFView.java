// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer): the served fork renders with
// native pdfium, which does not load on the JVM. This one opens the asset, counts its pages and
// shows the file name and page count as text.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    // a page object, not the /Pages tree nodes
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final TextView textView;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the settings for a PDF file in the app's assets; load() opens it. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    private void load(Configurator configurator) {
        String name = configurator.assetName;
        int pageCount;
        try (InputStream in = getContext().getAssets().open(name)) {
            pageCount = countPages(in);
        } catch (IOException e) {
            Log.e(TAG, "cannot open asset " + name, e);
            textView.setText("Cannot open " + name);
            return;
        }
        textView.setText(name + "\n" + pageCount + " pages");
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setupLayout(this);
            configurator.scrollHandle.setPageNum(Math.min(configurator.defaultPage, pageCount - 1) + 1, pageCount);
        }
    }

    /**
     * Counts page objects in the raw file bytes by pattern, unlike the library, which takes the
     * page count from pdfium after opening the document.
     */
    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        Matcher matcher = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /** Display settings; with no pages drawn only the default page and the scroll handle count. */
    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private DefaultScrollHandle scrollHandle;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * This setter and the others with empty bodies ignore their argument and only return this;
         * the library keeps each setting for rendering.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * The password is ignored here; the library hands it to pdfium to open an encrypted file.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
