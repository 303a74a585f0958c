/*
 * Static information screen that draws edge to edge, pads its root by the system bar and cutout
 * insets, fills the label with the infoText string, and returns through its back icon.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseActivity;

import app.binding.SimpleItemBinding;

@SuppressLint("SetTextI18n")
public class RSSR_InfoActivity extends BaseActivity {
    SimpleItemBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        binding = SimpleItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        setupViews();
    }

    private void setupViews() {
        // The whole body text comes from the infoText string resource, so changing it needs no
        // code change.
        binding.labelText.setText(getResources().getString(R.string.infoText));
        binding.iconImage.setOnClickListener(this::onBackClick);
    }

    /**
     * Calls onBackPressed, so the back icon and the system back button take the same path.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }
}
