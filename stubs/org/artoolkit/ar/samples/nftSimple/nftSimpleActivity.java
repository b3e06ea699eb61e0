// Stand-in for ARToolKit's nftSimpleActivity (org.artoolkit.ar.samples.nftSimple), the natural
// feature tracking screen. The AR engine (camera tracking, native rendering) cannot run here: this
// screen only lists the AR content it was given and ends with RESULT_OK from its button; Back
// cancels.
package org.artoolkit.ar.samples.nftSimple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class nftSimpleActivity extends Activity {

    public static final String EXTRA_AR_JSON = "arJson";
    public static final String EXTRA_MARKERS_DAT_FILE = "markersDatFile";

    /** arJson: the AR content as JSON ("data": [{"title": ...}, ...]); markersDatFile: the marker list. */
    public static Intent getCallingIntent(Context context, String arJson, File markersDatFile) {
        Intent intent = new Intent(context, nftSimpleActivity.class);
        intent.putExtra(EXTRA_AR_JSON, arJson);
        intent.putExtra(EXTRA_MARKERS_DAT_FILE, markersDatFile != null ? markersDatFile.getAbsolutePath() : null);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView content = new TextView(this);
        content.setText(describe(getIntent().getStringExtra(EXTRA_AR_JSON)));
        root.addView(content);

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        root.addView(done);
        setContentView(root);
    }

    private static String describe(String arJson) {
        StringBuilder text = new StringBuilder();
        if (arJson == null) {
            return "";
        }
        try {
            JSONArray data = new JSONObject(arJson).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                text.append(data.getJSONObject(i).optString("title")).append('\n');
            }
        } catch (JSONException e) {
            // Nothing readable to list.
        }
        return text.toString();
    }
}
