package com.syvinex.zmps.conversion.layout;

/**
 * Camera rotation of a 3D scene, as read from DrawingML: latitude, longitude and revolution
 * (raw values, 60000ths of a degree) and the field of view (raw, 0 when not given).
 */
public class Rotation3D {
    /**
     * Raw units: 5400000 is 90 degrees.
     */
    public double latitude;
    public double longitude;
    public double revolution;
    public int fieldOfView;

    /**
     * A field of view of 0 means none was given.
     */
    public Rotation3D(double latitude, double longitude, double revolution) {
        this(latitude, longitude, revolution, 0);
    }

    public Rotation3D(double latitude, double longitude, double revolution, int fieldOfView) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.revolution = revolution;
        this.fieldOfView = fieldOfView;
    }
}
