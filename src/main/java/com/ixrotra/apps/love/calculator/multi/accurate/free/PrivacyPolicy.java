/*
 * Shows a privacy policy page inside a WebView with zoom controls and JavaScript turned on.
 * startWebView installs a client that keeps link clicks in the same view, opens a "Loading..."
 * dialog while resources load and dismisses it when a page finishes. Going back starts a fresh ad
 * request on MainActivity's shared interstitial before the activity closes.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public class PrivacyPolicy extends AppCompatActivity{

    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.web1);
        webView.getSettings().setBuiltInZoomControls(true);

        startWebView("http://apps-studio.example/p/privacy-policy.html");

    }

    private void startWebView(String url) {

        webView.setWebViewClient(new WebViewClient(){

            // Held for the client's lifetime; null means no dialog is up, so onLoadResource
            // creates one only when none exists, and onPageFinished sets it back to null after
            // dismissing it.
            ProgressDialog progressDialog;

            //If you will not use this method url links are opeen in new brower not in webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //Show loader on url load
            public void onLoadResource (WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PrivacyPolicy.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }
            public void onPageFinished(WebView view, String url) {
                // Any exception raised while checking or dismissing the dialog is logged, and the
                // page stays shown.
                try{
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }catch(Exception exception){
                    exception.printStackTrace();
                }
            }

        });

        // Javascript inabled on webview
        webView.getSettings().setJavaScriptEnabled(true);

        //Load url in webview
        webView.loadUrl(url);


    }

    @Override
    public void onBackPressed() {
        // Requests a new ad on the static interstitial owned by MainActivity, then the default
        // back handling finishes this screen.
        AdRequest request = new AdRequest.Builder().build();
        MainActivity.interstitialAd.loadAd(request);

        super.onBackPressed();
    }
}
