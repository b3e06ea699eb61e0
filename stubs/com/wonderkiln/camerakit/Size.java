// Stand-in for CameraKit's Size (com.wonderkiln.camerakit): a width and height in pixels.
package com.wonderkiln.camerakit;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
