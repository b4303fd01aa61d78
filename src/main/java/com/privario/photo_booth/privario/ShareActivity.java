package com.privario.photo_booth.privario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.privario.photo_booth.R;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * Holds a file path, not a Uri. If the extra is missing it stays null, and new File(null) in
     * onClick throws NullPointerException.
     */
    public String imageUri;
    public ImageView mainShareImage;

    public ShareActivity() {
        new Handler();
    }

    @Override
    public final void onBackPressed() {
        // Back behaves the same as the home button.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.moveleft, R.anim.move_right_short);
    }

    @Override
    public void onClick(View view) {
        // The share intent is built before the id is checked, so every button, home included,
        // resolves the file through FileProvider first.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By: https://play.google.com/store/apps/details?id=" + getPackageName());
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName()+".provider", new File(this.imageUri)));
        int id = view.getId();
        if (id == R.id.icHome) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.moveleft, R.anim.move_right_short);
            return;
        }
        if (id == R.id.ivFacebook) {
            try {
                // startActivity throws when no installed app has this package, and the catch turns
                // that into a toast.
                share.setPackage("com.facebook.katana");
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "Facebook is not installed", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (id == R.id.ivInsta) {
            try {
                share.setPackage("com.instagram.android");
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (id == R.id.ivMore) {
            startActivity(Intent.createChooser(share, "Share Image using"));
            return;
        }
        if (id == R.id.ivTwitter) {
            try {
                share.setPackage("com.twitter.android");
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "Twitter is not installed", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (id == R.id.ivWhatsapp) {
            try {
                share.setPackage("com.whatsapp");
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.imageUri = getIntent().getStringExtra("imageToShareuri");
        findViewById(R.id.icHome).setOnClickListener(this);
        this.mainShareImage = findViewById(R.id.main_share_image);
        findViewById(R.id.ivMore).setOnClickListener(this);
        findViewById(R.id.ivFacebook).setOnClickListener(this);
        findViewById(R.id.ivTwitter).setOnClickListener(this);
        findViewById(R.id.ivInsta).setOnClickListener(this);
        findViewById(R.id.ivWhatsapp).setOnClickListener(this);
        // Guards against the case where no save has happened yet; the screen then opens with an
        // empty preview.
        if (MainAct.savedBitmap != null) {
            this.mainShareImage.setImageBitmap(MainAct.savedBitmap);
        }
    }
}
