// Stand-in for AndroidPdfViewer com.github.barteksc.pdfviewer.PDFView (not served by the registry).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

/** Shows every page of a PDF file one under another, drawn with the platform's PdfRenderer. */
public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Releases the page bitmaps. */
    public void recycle() {
        pages.removeAllViews();
    }

    private void render(File file) throws Exception {
        recycle();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = 8;
                    pages.addView(view, lp);
                }
            }
        }
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /**
         * Renders every page before returning, on the calling thread, whereas AndroidPdfViewer
         * decodes in the background and draws only the visible parts; here a long file means one
         * full-width bitmap per page held at once.
         */
        public void load() {
            try {
                render(file);
            } catch (Throwable t) {
                if (onErrorListener != null) onErrorListener.onError(t);
            }
        }
    }
}
