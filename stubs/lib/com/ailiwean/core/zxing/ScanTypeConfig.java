/*
 * Stand-in for NBZxing (com.ailiwean.core.zxing), which no registry serves: only the members this
 * app calls. Which kinds of code the scanner looks for.
 */
package com.ailiwean.core.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

public enum ScanTypeConfig {
    /** QR codes and the common product and shipping bar codes. */
    HIGH_FREQUENCY(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A),
    ALL(BarcodeFormat.values()),
    ONLY_QR_CODE(BarcodeFormat.QR_CODE),
    ONLY_BAR_CODE(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    private final EnumSet<BarcodeFormat> formats;

    ScanTypeConfig(BarcodeFormat... formats) {
        this.formats = EnumSet.copyOf(Arrays.asList(formats));
    }

    public Collection<BarcodeFormat> getFormats() {
        return formats;
    }
}
