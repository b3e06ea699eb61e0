// Stand-in for Fabric (io.fabric.sdk.android): starts the kits it is given. There is no Fabric
// service here. Written from the app's calls only.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context.getApplicationContext());
        }
        return new Fabric();
    }
}
