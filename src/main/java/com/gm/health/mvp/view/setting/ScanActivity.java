/*
 * Scans a code with the custom scan view and returns the decoded text to the caller. The text is
 * put under scanTextKey with RESULT_OK, and the activity then finishes.
 */
package com.gm.health.mvp.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.gm.health.R;
import com.gm.health.databinding.ActivityScanBinding;

/**
 * 二维码扫描
 * */
public class ScanActivity extends AppCompatActivity {
    /**
     * Callers read the scanned text from the result intent under this key.
     */
    public static final String scanTextKey = "scanResult";
    private ActivityScanBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityScanBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }
    private void init(){
        binding.titleBarItem.initTitle(this,R.string.add_device,true);
        binding.cusScanView.setListener(result -> {
            Intent intent = new Intent();
            // The text is split on runs of whitespace. With more than one token, only the second
            // token is returned; for example, "ID 1234 x" gives "1234". Otherwise the whole text
            // is returned trimmed.
            if (result.getText().split("\\s+").length > 1) {
                intent.putExtra(scanTextKey, result.getText().split("\\s+")[1].trim());

            } else {
                intent.putExtra(scanTextKey, result.getText().trim());

            }
            // Each successful scan returns one result and closes the screen.
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.cusScanView.synchLifeStart(this);
    }

}
