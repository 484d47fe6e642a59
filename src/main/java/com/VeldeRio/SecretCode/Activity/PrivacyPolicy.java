/*
 * Shows the bundled privacy policy page in a WebView under the shared title bar, with the drawer
 * toggle and menu hidden and the back button closing the screen.
 */
package com.VeldeRio.SecretCode.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.VeldeRio.SecretCode.R;

public class PrivacyPolicy extends AppCompatActivity {

    RelativeLayout drawerControl, backButton, menuGround;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        drawerControl = findViewById(R.id.rlDrawerControl);
        backButton = findViewById(R.id.rlBack);
        webView = findViewById(R.id.webView);
        menuGround = findViewById(R.id.menu_ground);

        drawerControl.setVisibility(View.GONE);
        menuGround.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The page is read from the app's assets folder through the android_asset file URL, so no
        // network is needed to display it.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
