/*
 * Photo text scanning screen. onCreate builds a text recognizer and immediately opens the system
 * camera, which writes its photo to a file whose content URI is kept in imageUri. When the camera
 * returns, onActivityResult decodes that file at reduced size into bitmap. showBitmap then
 * displays the image and runs recognition on it, writing one line per text block into resultText.
 * rotate reprocesses the stored bitmap, tryAgain takes a new photo, and the floating menu passes
 * the text to ScanDialogs.
 */
package lio.tauhid.miniscanner;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialog.ScanDialogs;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.internal.vision.TextRecognizerEngine;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ScanPhotoActivity extends Activity {
    /**
     * The request code that launchCamera sends and onActivityResult checks to recognize the
     * camera's result.
     */
    private static final int TAKE_PHOTO_REQUEST = 1;

    public ImageView imageView;
    public EditText resultText;
    /**
     * Set by launchCamera and read in onActivityResult, so the result is only usable after a
     * launch by this instance.
     */
    public Uri imageUri;
    /**
     * The decoded photo, kept unrotated; rotate always starts from it.
     */
    public Bitmap bitmap = null;
    public FloatingActionMenu fabMenu;

    public TextRecognizer detector;
    /**
     * The total rotation in degrees that rotate applies, growing by 90 with each tap.
     */
    public int rotation = 0;

    /**
     * Displays the image. When the recognizer can run and the image is not null, it detects text
     * synchronously on the calling thread and writes each block's value on its own line; otherwise
     * the result field shows the setup message.
     */
    @SuppressLint("SetTextI18n")
    public final void showBitmap(Bitmap image) {
        imageView.setImageBitmap(image);

        if (detector.isOperational() && image != null) {

            Frame frame = new Frame();
            int width = image.getWidth();
            int height = image.getHeight();
            frame.bitmap = image;
            Frame.Metadata data = frame.metadata;
            data.width = width;
            // The frame size comes from the bitmap passed in, so a rotated bitmap reports its own
            // width and height.
            data.height = height;
            if (frame.imageData == null && frame.bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
            }
            // Detection runs on the UI thread here, and the blocks are read in array order through
            // valueAt.
            SparseArray<TextBlock> texts = detector.detect(frame);

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < texts.size(); i++){
                TextBlock text = texts.valueAt(i);
                builder.append(text.getValue() + "\n");
            }

            // Fewer than 6 blocks is treated as a likely weak read and prompts a rescan or
            // rotation, but the text that was found is still shown.
            if (texts.size() < 6){
                Toast.makeText(this, "Please click on rescan/rotate if not get expected result or retry", Toast.LENGTH_LONG).show();
            }

            resultText.setText(builder.toString());
        } else {
            resultText.setText("Could not set up the detector!");
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_photo);

        imageView = findViewById(R.id.imageView);
        resultText = findViewById(R.id.resultText);
        fabMenu = findViewById(R.id.fabMenu);

        TextRecognizer.Builder builder = new TextRecognizer.Builder(getApplicationContext());
        TextRecognizerEngine recognizerImpl = new TextRecognizerEngine(builder.context, builder.program);
        detector = new TextRecognizer(recognizerImpl);

        // The camera opens at once, so the screen shows no image until a photo comes back.
        launchCamera();

    }

    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //Crating file where camera put photo
        File photo = new File(Environment.getExternalStorageDirectory(), "picture.jpg");
        // The URI comes from the FileProvider under this authority, which the camera app receives
        // as its output target.
        imageUri = FileProvider.getUriForFile(this, "com.example.miniscanner.provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //Launch camera activity
        startActivityForResult(intent, TAKE_PHOTO_REQUEST);
    }

    public void rotate(View view) {
        // Nothing to rotate until a photo has loaded.
        if (bitmap == null) {
            return;
        }
        rotation += 90;
        Matrix matrix = new Matrix();
        // Each tap rotates the stored photo by the growing total: 90 degrees on the first tap and
        // 180 on the second, so each tap turns the view a further quarter.
        matrix.postRotate(rotation);
        // filter true smooths the rotated pixels; a new bitmap is made each time and the stored
        // one stays unrotated.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        showBitmap(rotated);
    }

    public final Bitmap loadBitmap(Context context, Uri uri) throws FileNotFoundException {
        //Check dimension of file
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and returns
        // no bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream photo = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(photo, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int photoWidth = options.outWidth;
        int photoHeight = options.outHeight;

        //resize image
        int scaleFactor = Math.min(photoWidth/600, photoHeight/600);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;

        // The bounds pass consumed the first stream, so a second one is opened; a
        // FileNotFoundException here goes back to the caller.
        InputStream photo = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(photo, null, options);
        try {
            photo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    public void backToHome(View view) {
        onBackPressed();
    }


    public void copyToClip(View view) {
        ScanDialogs.copyText(resultText.getText().toString(),this);
        fabMenu.close(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request is handled; a cancelled capture leaves
        // the screen as it was.
        if (requestCode == TAKE_PHOTO_REQUEST && resultCode == Activity.RESULT_OK){
            //Resize image
            try {
                // If decoding throws, a toast reports it and bitmap keeps its earlier value.
                bitmap = loadBitmap(this, imageUri);
            } catch (FileNotFoundException e) {
                Toast.makeText(this, "Failed to load Image", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            //Read image using textRecognizer
            showBitmap(bitmap);
        }
    }

    public void proVersion(View view) {
        ScanDialogs.showProVersionDialog(this);
        fabMenu.close(true);
    }

    public void saveAsTxt(View view) {
        ScanDialogs.saveToFile(resultText.getText().toString(),this);
        fabMenu.close(true);
    }

    public void tryAgain(View view) {
        // Takes a new photo into the same file, and its result arrives again through
        // onActivityResult.
        launchCamera();
    }
}
