// Stand-in for AndroidPdfViewer com.github.barteksc.pdfviewer.listener.OnErrorListener (not served by the registry).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
