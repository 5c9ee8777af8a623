/*
 * Collects a help request. The issue spinner decides whether the UPI field shows and what the
 * attachment label says, the upload button leads to an image picker, and the chosen image is
 * checked by a detector before it is kept. onActivityResult records the picked file and starts
 * ScanImageTask, which decodes a scaled copy off the main thread, draws it into a new bitmap, runs
 * the detector and sets detected; onPostExecute clears the selection when detected is true. The
 * detector is built in onCreate and shared with the task. Submission and the back button go to
 * HelpSupportClickListener, and showSuccessDialog offers a confirmation dialog.
 */
package com.jalvovia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import app.actions.ActivityAction;
import app.alert.AlertButton;
import app.alert.AlertDialogBuilder;
import app.alert.AlertGravity;
import app.alert.AlertTitle;
import app.handlers.AppBaseActivity;
import app.callbacks.ActivityCallback;
import app.config.AppConfig;
import app.detector.TextBlock;
import app.detector.TextDetector;
import app.detector.TextLandmark;
import app.detectoroptions.DetectorBuilder;
import app.detectoroptions.DetectorOptions;
import app.dialog.DialogBuilder;
import app.files.FileUtils;
import app.frame.Frame;
import app.handlers.HelpSupportClickListener;

import app.listeners.ViewClickListener;
import com.lipzeemoovi.pro.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class HelpandSupportActivity extends AppBaseActivity {

    public EditText upiField;

    public AppCompatSpinner spIssue;

    public TextView tvImageName;

    public LinearLayout upiLayout;

    public EditText nameField;

    public EditText messageField;

    public EditText emailField;

    public EditText mobileField;

    public TextView tvMessage;

    /**
     * Built once in onCreate and read by ScanImageTask on its background thread.
     */
    public TextDetector detector;

    /**
     * Copy of the decoded image with the detector's boxes and points drawn on it; it is replaced
     * on each scan.
     */
    public Bitmap scannedBitmap;

    /**
     * Text of the spinner entry last chosen; it stays empty until the first selection callback.
     */
    public String selectedIssue = "";

    /**
     * Passed with the picker intent and matched in onActivityResult to recognise the picker's
     * result.
     */
    public int requestCode = 2;

    public HelpandSupportActivity activity;

    /**
     * Picked image file. It is set as soon as the picker returns and cleared again by
     * ScanImageTask if the image is rejected.
     */
    public File selectedFile;

    /**
     * Written on the background thread by ScanImageTask and read in its onPostExecute. False
     * covers a failed decode, an engine that is not operational and an I/O error.
     */
    public Boolean detected = Boolean.FALSE;

    /**
     * Shows a progress dialog from its constructor, so it must be created on the main thread;
     * onPostExecute dismisses the dialog.
     */
    public final class ScanImageTask extends AsyncTask<String, String, String> {

        public Activity parentActivity;
        public Uri uri;

        public ProgressDialog progressDialog;

        public ScanImageTask(Activity activity, Uri uri) {
            this.parentActivity = activity;
            this.uri = uri;
            ProgressDialog progressDialog = new ProgressDialog(activity);
            this.progressDialog = progressDialog;
            progressDialog.setMessage("Scanning Image.");
            this.progressDialog.show();
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                // The first argument is only null-checked by decodeSampledBitmap; the Uri is read
                // twice through the parent's content resolver.
                Bitmap bitmapDecodeSampledBitmap = HelpandSupportActivity.decodeSampledBitmap(HelpandSupportActivity.this, this.parentActivity, this.uri);
                // Skips detection when the engine is not ready or decoding gave null, leaving
                // detected false so the image is kept.
                if (!HelpandSupportActivity.this.detector.engine.isOperational() || bitmapDecodeSampledBitmap == null) {
                    HelpandSupportActivity.this.detected = Boolean.FALSE;
                } else {
                    // BitmapFactory returns an immutable bitmap by default and a Canvas needs a
                    // mutable one, so a blank bitmap of the same size and config is made and the
                    // decoded image is drawn onto it.
                    HelpandSupportActivity.this.scannedBitmap = Bitmap.createBitmap(bitmapDecodeSampledBitmap.getWidth(), bitmapDecodeSampledBitmap.getHeight(), bitmapDecodeSampledBitmap.getConfig());
                    float f = HelpandSupportActivity.this.getResources().getDisplayMetrics().density;
                    Paint paint = new Paint(1);
                    paint.setColor(Color.rgb(255, 61, 61));
                    // Paint flag 1 is anti-aliasing. Text size is 14 density-independent pixels:
                    // at density 2.0 that is (int) 28.0, which is 28 pixels.
                    paint.setTextSize((int) (f * 14.0f));
                    paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(3.0f);
                    Canvas canvas = new Canvas(HelpandSupportActivity.this.scannedBitmap);
                    canvas.drawBitmap(bitmapDecodeSampledBitmap, 0.0f, 0.0f, paint);
                    Frame frame = new Frame();
                    Bitmap frameBitmap = HelpandSupportActivity.this.scannedBitmap;
                    int width = frameBitmap.getWidth();
                    int height = frameBitmap.getHeight();
                    frame.bitmap = frameBitmap;
                    // The frame carries the bitmap plus its size in metadata; both come from
                    // scannedBitmap, so they agree.
                    Frame.Metadata metadata = frame.metadata;
                    metadata.width = width;
                    metadata.height = height;
                    SparseArray<TextBlock> sparseArrayA = HelpandSupportActivity.this.detector.detect(frame);
                    for (int i = 0; i < sparseArrayA.size(); i++) {
                        TextBlock textBlockValueAt = sparseArrayA.valueAt(i);
                        float f2 = textBlockValueAt.getPosition().x;
                        float f3 = textBlockValueAt.getPosition().y;
                        // Right and bottom are position plus width and height. A block at (10, 20)
                        // sized 100 by 40 gives the rectangle from 10,20 to 110,60.
                        float f4 = textBlockValueAt.getPosition().x + textBlockValueAt.width;
                        float f5 = textBlockValueAt.getPosition().y + textBlockValueAt.height;
                        canvas.drawRect(f2, f3, f4, f5, paint);
                        for (TextLandmark textLandmark : textBlockValueAt.landmarks) {
                            float f6 = 5.0f;
                            PointF pointF = textLandmark.position;
                            // Each landmark gets a circle of radius 5 pixels, with its coordinates
                            // truncated to whole pixels.
                            canvas.drawCircle((int) pointF.x, (int) pointF.y, f6, paint);
                        }
                    }
                    // Any non-empty result counts as detected; zero blocks leaves the image
                    // accepted.
                    HelpandSupportActivity.this.detected = Boolean.valueOf(sparseArrayA.size() != 0);
                }
            } catch (IOException e) {
                // A Uri that cannot be opened or read counts as not detected.
                HelpandSupportActivity.this.detected = Boolean.FALSE;
            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            // Dismissed first so the dialog closes whatever the outcome.
            this.progressDialog.dismiss();
            // An image in which the detector found something is rejected
            if (!HelpandSupportActivity.this.detected.booleanValue()) {
                return;
            }
            Toast.makeText(this.parentActivity, "Please select payment successful screenshot", Toast.LENGTH_LONG).show();
            HelpandSupportActivity helpandSupportActivity = HelpandSupportActivity.this;
            // Rejection clears both the kept file and its shown name, so the form no longer has an
            // attachment.
            helpandSupportActivity.selectedFile = null;
            helpandSupportActivity.tvImageName.setText("");
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    static {
        // The native library must be loaded before SupportA can be called; the static block loads
        // it on first use of the class.
        System.loadLibrary("native-lib");
        // Two permission sets: the storage pair and the single media-images permission.
        storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    }

    // Reads the bounds first, then decodes scaled down towards 600 pixels
    public static Bitmap decodeSampledBitmap(HelpandSupportActivity helpandSupportActivity, Context context, Uri uri) throws IOException {
        Objects.requireNonNull(helpandSupportActivity);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. That pass
        // consumes the stream, so a second stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream bounds = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(bounds, null, options);
        }
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Sample size is the smaller whole-number ratio of the sides to 600. For 2400 by 1300 that
        // is min(4, 2) = 2, which decodes at 1200 by 650. A side under 600 gives 0, which
        // BitmapFactory treats as 1 (full size), and values that are not powers of two are rounded
        // down to one.
        int sampleSize = Math.min(outWidth / 600, outHeight / 600);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream image = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(image, null, options);
        }
    }

    /**
     * Implemented in the native-lib library loaded in the static block.
     */
    public native String SupportA();

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (i2 == -1) {
            try {
                if (i == this.requestCode) {
                    Uri data = intent.getData();
                    // If getPath or a later step throws, the catch shows Try Again; when getPath
                    // fails, no scan starts and the previous selection stays.
                    File file = new File(FileUtils.getPath(this.activity, data));
                    // The file is stored right after the scan starts. The scan's onPostExecute
                    // runs later on the main thread, so a rejection clears this value rather than
                    // being overwritten by it.
                    new ScanImageTask(this.activity, data).execute();
                    this.selectedFile = file;
                    this.tvImageName.setText(file.getName());
                }
            } catch (Exception e) {
                Toast.makeText(this.activity, "Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_need_help);
        this.activity = this;
        Context applicationContext = getApplicationContext();
        DetectorOptions detectorOptions = new DetectorOptions();
        detectorOptions.mode = 0;
        detectorOptions.landmarkMode = 1;
        detectorOptions.classificationMode = 1;
        detectorOptions.prominentOnly = false;
        detectorOptions.tracking = false;
        detectorOptions.minSize = -1.0f;
        // The builder gets the application context rather than the activity, along with the option
        // values set just above.
        this.detector = new TextDetector(new DetectorBuilder(applicationContext, detectorOptions));
        this.upiField = findViewById(R.id.edUpi);
        this.spIssue = findViewById(R.id.spIssue);
        this.tvImageName = findViewById(R.id.tvImageName);
        this.upiLayout = findViewById(R.id.llUpiId);
        this.nameField = findViewById(R.id.edtName);
        this.emailField = findViewById(R.id.edtEmail);
        this.mobileField = findViewById(R.id.edtMobile);
        this.messageField = findViewById(R.id.edtMessage);
        this.tvMessage = findViewById(R.id.tvmessage);
        // Captured by the listener so that position i maps straight to the shown entry.
        final String[] stringArray = getResources().getStringArray(R.array.issue_help_array);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, R.layout.itme_issue_spinner, stringArray);
        this.spIssue.setAdapter(arrayAdapter);
        findViewById(R.id.ivBack).setOnClickListener(new HelpSupportClickListener(this, 0));
        this.spIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
                String[] strArr = stringArray;
                HelpandSupportActivity helpandSupportActivity = HelpandSupportActivity.this;
                helpandSupportActivity.selectedIssue = strArr[i];
                // "Other help issue", an empty entry and "Select issue" all hide the UPI field and
                // reset the label; matching ignores case.
                if (helpandSupportActivity.selectedIssue.equalsIgnoreCase("Other help issue")) {
                    HelpandSupportActivity.this.upiLayout.setVisibility(View.GONE);
                    HelpandSupportActivity.this.tvMessage.setText("Attach File");
                    return;
                }
                HelpandSupportActivity helpandSupportActivity2 = HelpandSupportActivity.this;
                if (helpandSupportActivity2.selectedIssue.equalsIgnoreCase("")) {
                    HelpandSupportActivity.this.upiLayout.setVisibility(View.GONE);
                    HelpandSupportActivity.this.tvMessage.setText("Attach File");
                    return;
                }
                HelpandSupportActivity helpandSupportActivity3 = HelpandSupportActivity.this;
                if (helpandSupportActivity3.selectedIssue.equalsIgnoreCase("Select issue")) {
                    HelpandSupportActivity.this.upiLayout.setVisibility(View.GONE);
                    HelpandSupportActivity.this.tvMessage.setText("Attach File");
                    return;
                }
                // Positions 1 and 2 switch the label to a failed or success screenshot prompt. Any
                // other position keeps the previous label text but still shows the UPI field.
                if (i == 1) {
                    HelpandSupportActivity.this.tvMessage.setText("Transaction failed screenshot");
                } else if (i == 2) {
                    HelpandSupportActivity.this.tvMessage.setText("Transaction success screenshot");
                }
                HelpandSupportActivity.this.upiLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onNothingSelected(AdapterView adapterView) {
            }
        });
        findViewById(R.id.btnUpload).setOnClickListener(new ViewClickListener(this, 5));
        findViewById(R.id.btnSubmit).setOnClickListener(new HelpSupportClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 1 is handled here.
        if (i != 1) {
            return;
        }
        // Opens the picker only when the first result is 0 (PERMISSION_GRANTED). An empty result
        // array, as from a cancelled request, shows the prompt instead.
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(this.activity, "Please allow permission", Toast.LENGTH_SHORT).show();
        } else {
            openFilePicker();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.getInstance().checkAccess(this);
    }

    public final void openFilePicker() {
        try {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            // Uses requestCode so onActivityResult can recognise the result. If starting the
            // chooser fails, the catch shows the permission prompt.
            startActivityIfNeeded(Intent.createChooser(intent, "Select a file"), this.requestCode);
        } catch (Exception e) {
            Toast.makeText(this.activity, "Please allow permission", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public final void showSuccessDialog() {
        AlertGravity alertGravity = AlertGravity.CENTER;
        // Both buttons hand control back to this activity through callback objects, and the
        // message is a fixed literal rather than a string resource.
        new DialogBuilder(this, new AlertTitle("Your Request Successfully", alertGravity), new AlertDialogBuilder.AlertMessage("\u0906\u092a\u0915\u0940 \u0936\u093f\u0915\u093e\u092f\u0924 \u0938\u092c\u092e\u093f\u091f \u0939\u094b \u0936\u0941\u0915\u0940 \u0939\u0948 \n\n \u0915\u0943\u092a\u092f\u093e \u0906\u092a 2 - 3 \u0926\u093f\u0928 \u0915\u093e \u0907\u0902\u0924\u091c\u093e\u0930 \u0915\u0940\u091c\u093f\u092f\u0947 \u0906\u092a\u0915\u094b \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u092a\u094d\u092a \u092f\u093e \u091f\u0947\u0915\u094d\u0938\u094d\u091f \u092e\u0948\u0938\u0947\u091c \u0906 \u091c\u093e\u092f\u0947\u0917\u093e \u0906\u092a\u0928\u0947 \u0926\u093f\u090f \u0917\u090f \u0928\u0902\u092c\u0930 \u092a\u0930,\u0915\u0943\u092a\u092f\u093e \u0906\u092a \u090f\u092a\u094d\u092a \u0915\u094b \u0905\u0928\u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u092e\u0924 \u0915\u0930\u0928\u093e \u0905\u0917\u0930 \u0906\u092a\u0928\u0947 \u0905\u0928\u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0926\u093f\u092f\u093e \u0924\u094b \u0939\u092e \u0906\u092a\u0915\u0940 \u0936\u093f\u0915\u093e\u092f\u0924 \u092a\u0947 \u0938\u0939\u093e\u092f\u093f\u0924\u093e \u0928\u0939\u0940\u0902 \u0915\u0930 \u092a\u093e\u090f\u0902\u0917\u0947", alertGravity), true, new AlertButton("Ok", new ActivityCallback(this, 11)), new AlertButton(getString(R.string.cancel), new ActivityAction(this, 9))).show();
    }

    public static String[] storagePermissions;
    public static String[] mediaPermissions;
}
