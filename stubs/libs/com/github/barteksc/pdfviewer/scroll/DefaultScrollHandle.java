// Stand-in for AndroidPdfViewer's DefaultScrollHandle (com.github.barteksc.pdfviewer.scroll): the served
// fork renders with native pdfium, which does not load on the JVM.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/** A small label at the PDFView's right edge showing the current page, "page / count". */
public class DefaultScrollHandle extends TextView {

    /**
     * A label only; the library's handle can be dragged to scroll.
     */
    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** Adds itself to the view, at the top right. */
    public void setupLayout(PDFView pdfView) {
        pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** page counts from 1. */
    public void setPageNum(int page, int pageCount) {
        setText(page + " / " + pageCount);
    }
}
