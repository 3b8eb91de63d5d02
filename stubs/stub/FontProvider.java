/*
 * Serves only the families whose file, named by the query argument plus ".ttf", lies in
 * stubs/fonts, and returns an empty cursor for any other. The Google Play Services provider
 * instead serves the Google Fonts catalog.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import msg.happynewyearsmshindi2017.R;

/**
 * Stand-in for the Google Play Services font provider, which can't be had here: it serves the
 * families whose files stubs/fonts holds, and "not found" for others.
 */
public class FontProvider extends ContentProvider {

    static final File FONTS = new File("stubs/fonts");

    /**
     * Registers it under Robolectric as package com.google.android.gms, with the app's certificate.
     */
    public static void install(Context context) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.google.android.gms.fonts";
        info.packageName = "com.google.android.gms";
        info.name = FontProvider.class.getName();
        info.exported = true;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = info.packageName;
        pkg.applicationInfo = info.applicationInfo;
        pkg.providers = new ProviderInfo[]{info};
        String cert = context.getResources().getStringArray(R.array.com_google_android_gms_fonts_certs)[0];
        pkg.signatures = new Signature[]{new Signature(Base64.decode(cert, Base64.DEFAULT))};
        shadowOf(context.getPackageManager()).installPackage(pkg);
        Robolectric.buildContentProvider(FontProvider.class).create(info);
    }

    /**
     * Runs the main looper until every font card has its label, for ten seconds at most.
     */
    public static void awaitFonts(Activity activity) throws InterruptedException {
        ViewGroup fonts = activity.findViewById(R.id.rvfont);
        long deadline = System.currentTimeMillis() + 10000;
        for (int i = 0; i < fonts.getChildCount() && System.currentTimeMillis() < deadline; ) {
            if (((TextView) fonts.getChildAt(i).findViewById(R.id.txtTitle)).length() > 0) {
                i++;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    private static List<String> files() {
        String[] names = FONTS.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Columns._ID, Columns.FILE_ID, Columns.RESULT_CODE});
        // A row's ids are the file's index in the sorted listing, which openFile maps back to the
        // file. The row carries no weight or italic columns.
        int id = files().indexOf(args[0] + ".ttf");
        if (id >= 0) {
            cursor.addRow(new Object[]{id, id, Columns.RESULT_CODE_OK});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(FONTS, files().get(Integer.parseInt(uri.getLastPathSegment())));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
