/*
 * Home screen. onCreate starts the ad SDK, loads a banner, builds the Room database into the
 * static field that other screens read, and asks for camera and storage permissions when any is
 * missing. The database is built by hand: the generated MyAppData implementation class is found by
 * name, instantiated and initialized with a configuration. Buttons and the popup menu open the
 * scan, history, instruction and pro screens or dialogs. The permission result either confirms
 * with a toast or closes the app.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.ContextCompat;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.scanner.core.DisclaimerOkListener;
import app.scanner.core.PermissionCancelListener;
import app.scanner.core.PermissionOkListener;
import app.dialog.ScanDialogs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.Executor;

import lio.tauhid.miniscanner.local_database.MyAppData;

public class MainActivity extends Activity implements PopupMenu.OnMenuItemClickListener {

    public AdView adView;
    /**
     * Static so that other screens, such as the history list, can reach the database without a
     * reference to this activity; each run of onCreate replaces it.
     */
    public static MyAppData database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String app_id = getResources().getString(R.string.appId);
        // The ad SDK is set up with the app id from resources before the banner request is built.
        MobileAds.initialize(this, app_id);

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        Context context = getApplicationContext();
        String name = "mini_scanner_db";
        MyAppData roomDatabase;
        if (name.trim().length() == 0) throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        // resolve turns AUTOMATIC into a concrete journal mode for this device.
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // No migrations are registered in this container.
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        if (context == null) throw new IllegalArgumentException("Cannot provide null context for the database.");
        // The same IO executor is passed as both the query executor and the transaction executor.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        // After the journal mode and executors, the arguments give no callbacks, allow main-thread
        // queries (which HistoryActivity relies on in onCreate), turn off multi-instance
        // invalidation and require migrations. The remaining arguments disallow destructive
        // migration on downgrade and supply no migration exemptions and no prepackaged database
        // file.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, name, factory, migrations, null, true, journalMode.resolve(context),
                executor, executor, false, true, false, null, null, null);
        String fullPackage = MyAppData.class.getPackage().getName();
        String canonicalName = MyAppData.class.getCanonicalName();
        // For MyAppData in lio.tauhid.miniscanner.local_database, the part after the package is
        // MyAppData, which becomes MyAppData_Impl; a nested name such as Outer.Inner would become
        // Outer_Inner_Impl.
        String postPackageName = fullPackage.isEmpty() ? canonicalName : canonicalName.substring(fullPackage.length() + 1);
        String implName = postPackageName.replace('.', '_') + "_Impl";
        try {
            String fullClassName = fullPackage.isEmpty() ? implName : (fullPackage + "." + implName);
            // Loads lio.tauhid.miniscanner.local_database.MyAppData_Impl and creates it with its
            // no-argument constructor; each failure is rethrown as a RuntimeException naming the
            // class.
            Class<?> aClass = Class.forName(fullClassName);
            roomDatabase = (MyAppData) aClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + MyAppData.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + MyAppData.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + MyAppData.class.getCanonicalName());
        }
        // The configuration is applied before the instance is stored in the static field for other
        // screens.
        roomDatabase.init(configuration);
        database = roomDatabase;

        // The three permissions that are checked and handed to the dialog's Ok listener.
        String[] permissions = new String[]{"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};

        // Any permission not granted counts as missing, and the loop stops at the first one.
        boolean isAllow = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                isAllow = false;
                break;
            }
        }
        // The dialog appears only on Android 6.0 and later, where these permissions are granted at
        // run time.
        if (!isAllow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ask for the permissions that are not allowed yet
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Warning!";
            params.mMessage = "First you have to allow some permissions to work with app all functionaries";
            params.mPositiveButtonText = "Ok";
            params.mPositiveButtonListener = new PermissionOkListener(this, permissions);
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = new PermissionCancelListener(this);
            // Not cancelable, so the user has to pick Ok or Cancel.
            params.mCancelable = false;
            builder.create().show();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for the four handled item ids and false for any other, leaving that click
        // unhandled.
        switch (menuItem.getItemId()) {
            case R.id.about:
                ScanDialogs.showAbout(this);
                return true;
            case R.id.disclaim:
                //Creating dialog model
                AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this);

                //setting title text
                aboutDialog.P.mTitle = "Disclaimer";

                //setting message text
                aboutDialog.setMessage("The assets and features contained on this app Mini Scanner is for free " +
                        "and general purposes only. Mini Scanner assumes no responsibility for errors or " +
                        "omissions in the contents on the app");

                // Ok is handled by DisclaimerOkListener, which receives this activity.
                aboutDialog.setPositiveButton("Ok", new DisclaimerOkListener(this));

                aboutDialog.show();
                return true;
            case R.id.instruction:
                //Creating intent to open Instruction/Slider Activity
                Intent instruction = new Intent(this, SliderActivity.class);
                startActivity(instruction);
                // Slides the instruction screen in from the right while this one leaves to the
                // left.
                overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out);
                return true;
            case R.id.proVer:
                ScanDialogs.showProVersionDialog(this);
                return true;
        }
        return false;
    }

    //Methods for buttons action
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = getMenuInflater();
        // Items are inflated straight into the popup's menu, and setting this activity as the
        // listener routes clicks to onMenuItemClick.
        inflater.inflate(R.menu.menu, popup.mMenu);
        popup.mMenuItemClickListener = this;
        popup.mPopup.show();

    }

    public void showInstruction(View view) {
        Intent instruction = new Intent(this, SliderActivity.class);
        startActivity(instruction);
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out);
    }

    public void proVersion(View view) {
        ScanDialogs.showProVersionDialog(this);
    }

    public void startCamera(View view) {
        //open another activity
        Intent cameraScan = new Intent(this, CameraScanActivity.class);
        startActivity(cameraScan);
    }

    public void goToHistory(View view) {
        Intent historyIntent = new Intent(this, HistoryActivity.class);
        startActivity(historyIntent);
    }

    public void startQrScan(View view) {
        Intent qrCodeActivity = new Intent(this, QrScanActivity.class);
        startActivity(qrCodeActivity);
    }

    public void takePhoto(View view) {
        Intent photoCamera = new Intent(this, ScanPhotoActivity.class);
        startActivity(photoCamera);
    }



    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, so back from here leaves the app instead of returning to earlier screens.
        finishAffinity();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. When the first three results are granted, a toast
        // confirms; otherwise the app closes as it does on back.
        if (requestCode == 1){
            if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "All permission granted, enjoy!", Toast.LENGTH_SHORT).show();
            } else {
                finishAffinity();
                finish();
            }
        }
    }
}
