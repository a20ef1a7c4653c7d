package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of the QR code screen where the camera preview goes. The camera is not used here, so
 * it is a plain frame that keeps the layout's place.
 */
public class QRCodeReaderView extends FrameLayout {

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
