// Stand-in for the Baidu location SDK: the options the app sets; accepted and ignored, since the stand-in always reads Android's last known fix.
package com.baidu.location;

public class LocationClientOption {
    /** Ignored: the GPS provider is always asked first. */
    public void setOpenGps(boolean openGps) {
    }

    /** Ignored: coordinates are passed on as Android reports them, with no conversion. */
    public void setCoorType(String coorType) {
    }

    /** Ignored: one result is delivered per start()/requestLocation(). */
    public void setScanSpan(int scanSpan) {
    }
}
