// Stand-in for CameraKit's CameraListener (com.wonderkiln.camerakit): what a CameraView hands back;
// callers override the results they want.
package com.wonderkiln.camerakit;

import java.io.File;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onVideoTaken(File video) {
    }
}
