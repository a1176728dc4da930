/*
 * Lets the user frame a picture chosen elsewhere and saves a square crop of it as a JPEG. onCreate
 * resolves the intent's URI to a file path, loads the bitmap through MediaStore and, via
 * setupImage, scales and centers it with imageMatrix. onTouch drags or pinch-zooms that matrix,
 * rebuilding each move from savedMatrix, the state at gesture start, and checkMatrixBounds limits
 * the zoom; the rotate button turns the image a quarter turn. Confirm snapshots the window, cuts a
 * square from its middle, writes it to temp.jpg on external storage and returns that path as the
 * result; every load failure toasts and finishes.
 */
package cn.mivemex.lsmall.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class AccountHeadImage extends baseActivity implements OnTouchListener {

    private ImageView imageView;
    private TextView cancelButton, confirmButton, rotateButton;
    private Bitmap sourceBitmap;
    private int statusBarHeight = 0;
    private int titleBarHeight = 0;
    /**
     * rotateCount counts rotate presses; rotation is that count mod 4, the number of -90 degree
     * turns, read by isPointInCropArea and translateImage. Five presses give rotation 1.
     */
    private int rotateCount = 0;
    private int rotation = 0; 

    // width is short edge, height is long edge
    private int shortSide, longSide;
    
    private Rect imageBounds;
    DisplayMetrics displayMetrics;

    /**
     * Lower zoom limit for checkMatrixBounds, set once by initScale.
     */
    float fitScale;
    
    /**
     * 获取两点的x,y坐标距离
     */
    private float spacing(MotionEvent event) {
       // Distance between the first two pointers; used both as the pinch start distance and as the
       // current distance during a move.
       float x = event.getX(0) - event.getX(1);
       float y = event.getY(0) - event.getY(1);
       return (float) Math.sqrt(x * x + y * y);
    }
    
    private String getRealPath(Uri contentUri) {
        /* 限定获取MediaStore.Images.Media.DATA字段信息,不要修改 */ 
        String[] projection = {MediaStore.Images.Media.DATA};  
        String pathStr = "";
        // content: URIs are resolved through the MediaStore DATA column. Any other URI is used as
        // a plain path. A provider without that column (a document provider) gives "".
        if(contentUri.toString().contains("content:")) {
	        Cursor cursor = managedQuery(contentUri, projection, null, null, null); 
	        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA); 
	        /* 将游标移至开头 */ 
	        if (column_index >= 0 && cursor.moveToFirst()) {
	        	pathStr = cursor.getString(column_index);
	        }
        } else {
        	pathStr = contentUri.getPath();
        }
        // A null from the cursor or from getPath becomes "", so onCreate always builds its File
        // from a non-null path.
        return pathStr == null ? "" : pathStr;         
    }
    
    /**
     * Gesture state: NONE ignores moves, DRAG translates, ZOOM scales. Set on a touch or
     * second-finger press, cleared when any finger lifts.
     */
    private int mode = 0;
    private static final int NONE = 0,
                             DRAG = 1, 
                             ZOOM = 2;
    /**
     * imageMatrix is the transform shown on the view; savedMatrix is its copy at the start of a
     * gesture, and each move restarts from it so offsets and scales do not pile up.
     */
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * startPoint is the first finger at ACTION_DOWN, midPoint the centre between two fingers at
     * pinch start, oldDistance their spacing then.
     */
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDistance = 1f;

    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Builds the image's on-screen rectangle from the matrix translation and the larger of the
     * absolute MSCALE_X and MSKEW_X entries, picking the rectangle's sides by rotation, since
     * after each quarter turn the translation point sits at a different corner of the image.
     * Example at rotation 0: translation (10, 50), scale 2 and 100x80 bounds give the rect (10,50)
     * to (210,210).
     */
    private boolean isPointInCropArea(float x, float y) {
        float[] imageValues = new float[9];
        imageMatrix.getValues(imageValues);
        float actualScale = Math.max(Math.abs(imageValues[0]), Math.abs(imageValues[1]));
        
        RectF actualRect = null;

        //        left           top             right                    bottom
        switch(rotation) {
        case 0:
                actualRect = new RectF(imageValues[Matrix.MTRANS_X], 
                                       imageValues[Matrix.MTRANS_Y], 
                                       imageValues[Matrix.MTRANS_X] + actualScale * imageBounds.width(),
                                       imageValues[Matrix.MTRANS_Y] + actualScale * imageBounds.height());
                break;
        // After one quarter turn the rect runs upward from the translation point by scale times
        // width and rightward by scale times height; cases 2 and 3 continue the same pattern.
        case 1:
                actualRect = new RectF(imageValues[Matrix.MTRANS_X], 
                                       imageValues[Matrix.MTRANS_Y] - actualScale * imageBounds.width(),
                                       imageValues[Matrix.MTRANS_X] + actualScale * imageBounds.height(),
                                       imageValues[Matrix.MTRANS_Y]);
                break;
        case 2: 
                actualRect = new RectF(imageValues[Matrix.MTRANS_X] - actualScale * imageBounds.width(), 
                                       imageValues[Matrix.MTRANS_Y] - actualScale * imageBounds.height(),
                                       imageValues[Matrix.MTRANS_X],
                                       imageValues[Matrix.MTRANS_Y]);
                break;
        case 3:
                actualRect = new RectF(imageValues[Matrix.MTRANS_X] - actualScale * imageBounds.height(), 
                                       imageValues[Matrix.MTRANS_Y],
                                       imageValues[Matrix.MTRANS_X],
                                       imageValues[Matrix.MTRANS_Y] + actualScale * imageBounds.width());
                break;
        }
        
        return (actualRect != null && actualRect.contains(x, y));        
    }
    
    /**
     * Decodes the full image through MediaStore and stores it in sourceBitmap as well as returning
     * it; any exception yields null, which onCreate treats as a failed load.
     */
    private Bitmap loadBitmap(Uri uri) {
        Bitmap result = null;
        
        try {    	
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            result = sourceBitmap = MediaStore.Images.Media.getBitmap(AccountHeadImage.this.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * statusBarHeight is read before centerImage, which subtracts it, and initScale runs first so
     * centering measures the already scaled image.
     */
    private void setupImage() {
        imageBounds = imageView.getDrawable().getBounds();
        readStatusBarHeight();
        initScale();
        centerImage();
        imageView.setImageMatrix(imageMatrix);
    }
    
    
    /**
     * Looks up the platform's internal status_bar_height dimension id by reflection and converts
     * it to pixels; on any failure statusBarHeight keeps its earlier value, 0 at first.
     * measureBarHeights later overwrites it from the window frame.
     */
    private void readStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void findViews() {
        imageView = (ImageView) findViewById(R.id.account_headimage_imageview);
        cancelButton = (TextView) findViewById(R.id.account_headimage_cancel);
        confirmButton = (TextView) findViewById(R.id.account_headimage_confirm);
        rotateButton = (TextView) findViewById(R.id.account_headimage_rotate);
        
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // XOR swap without a temporary: width 1920 and height 1080 leave shortSide 1080 and
        // longSide 1920.
        shortSide = displayMetrics.widthPixels;
        longSide = displayMetrics.heightPixels;
        if(shortSide > longSide) {
            shortSide ^= longSide;
            longSide ^= shortSide;
            shortSide ^= longSide;
        }
        
        imageView.setImageMatrix(imageMatrix);
    }
    
    private void setListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        
        imageView.setOnTouchListener(this);
    }
    
    /**
     * Both ratios use the screen width and are halved before taking the smaller. Example: width
     * 1080, bitmap 4000x3000 gives 0.27 and 0.36, fitScale 0.135, so the image is scaled by 0.36
     * and its 3000 side fills the width, with 0.135 kept as the zoom floor. A 1000x800 bitmap
     * gives fitScale 0.54, so no scale is applied and fitScale becomes 1.
     */
    private void initScale() {
        float widthScale = (float) displayMetrics.widthPixels / sourceBitmap.getWidth();
        float heightScale = (float) displayMetrics.widthPixels / sourceBitmap.getHeight();
        fitScale = Math.min(widthScale / 2, heightScale / 2);
        if(fitScale < 0.5) {
            float scale = Math.max((float) displayMetrics.widthPixels / sourceBitmap.getWidth(),
                    (float) displayMetrics.widthPixels / sourceBitmap.getHeight());
            imageMatrix.postScale(scale, scale);
        } else {
            fitScale = 1;
        }
    }

    /**
     * Called after every touch event but acts only during ZOOM: below fitScale the matrix is reset
     * to a plain fitScale scale and recentered, and above 10 times it is put back to the
     * gesture-start matrix.
     */
    private void checkMatrixBounds() {

        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scale = Math.max(Math.abs(values[Matrix.MSCALE_X]), Math.abs(values[Matrix.MSKEW_X]));

        // check matrix scale bounds
        if(mode == ZOOM) {        
            if(scale < fitScale) {
                // should be no smaller than original size
                imageMatrix.setScale(fitScale, fitScale);
                // setScale cleared translation and rotation, so centering here also adds the
                // quarter turns back through translateImage.
                centerImage();
            } 
            if(scale > 10) {
                // huge size such as over 10 times large
                imageMatrix.set(savedMatrix);
            }
        }
    }

    private void centerImage() {
        translateImage(true, true);
    }

    /**
     * Measures the bars, snapshots the whole window, then cuts a square of side shortSide - 11
     * starting 6 px from the left and centred vertically below the bars. Example: 1080x1920
     * screen, status bar 60, title bar 0: top is (1920 - 1080 + 60) / 2 + 1 = 451 and the side is
     * 1069.
     */
    private Bitmap cropBitmap() {
        measureBarHeights();
        // create a bitmap from screen snapshot
        sourceBitmap = captureScreen();
        // crop from screen bitmap
        sourceBitmap = Bitmap.createBitmap(
                sourceBitmap, 
                5 + 1, 
                ((longSide - shortSide + statusBarHeight + titleBarHeight) / 2) + 1, 
                shortSide - 5 - 5 - 1, 
                shortSide - 5 - 5 - 1);
        return sourceBitmap;
    }

    /**
     * statusBarHeight is the top of the visible window frame; titleBarHeight is the gap between
     * that and the content view's top.
     */
    private void measureBarHeights() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        int contentTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        titleBarHeight = contentTop - statusBarHeight;

        Log.v("11", "statusBarHeight = " + statusBarHeight + ", titleBarHeight = " + titleBarHeight);
    }

    /**
     * Returns the decor view's drawing cache, which is the window as it is currently drawn.
     */
    private Bitmap captureScreen() {
        View v = getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();
        return bmp;
    }
    
    /**
     * Maps the bitmap's rectangle through a copy of imageMatrix to get its screen extent, then
     * chooses a shift per axis: centre the image when it is smaller than that screen side,
     * otherwise pull the first listed edge back into place. The quarter turns are added afterwards
     * around the view centre.
     */
    protected void translateImage(boolean translateHorizontal, boolean translateVertical) {

        Matrix m = new Matrix();
        m.set(imageMatrix);
        float deltaX = 0, deltaY = 0;
        
        RectF rect = new RectF(0, 
                0, 
                sourceBitmap.getWidth(), 
                sourceBitmap.getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
     
        if (translateVertical) {
            if (height < longSide) {
                // Example: longSide 1920, image height 1080, status bar 60: the target top is
                // (1920 - 1080 - 60) / 2 = 390, so deltaY is 390 minus the current top.
                deltaY = (longSide - height - statusBarHeight) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < longSide) {
                deltaY = imageView.getHeight() - rect.bottom;
            }
        }

        if (translateHorizontal) {
            if (width < shortSide) {
                deltaX = (shortSide - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right > shortSide) {
                deltaX = (shortSide - width) / 2 - rect.left;
            }
        }
        
        imageMatrix.postTranslate(deltaX, deltaY);
        
        if (rotation % 4 != 0) {
            imageMatrix.postRotate((rotation % 4) * -90, imageView.getWidth() / 2, imageView.getHeight() / 2);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to temp.jpg at the root of external storage; returns
     * false when the file cannot be opened, otherwise the result of compress.
     */
    boolean saveBitmap(Bitmap bitmap) {
        android.graphics.Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(Environment.getExternalStorageDirectory() + File.separator + "temp.jpg");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return bitmap.compress(format, 100, os);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.account_headimage_cancel:
            finish();
            break;
        case R.id.account_headimage_confirm:
            if (sourceBitmap == null) {
                showToast("操作错误请重新选择图片");
                finish();
                break;
            }
            // The screen crop replaces sourceBitmap, so onDestroy later recycles the crop rather
            // than the loaded picture.
            sourceBitmap = cropBitmap();
			// A crop that could not be saved is not returned.
			if (saveBitmap(sourceBitmap)) {
				setResult(RESULT_OK, new Intent().putExtra("fileName", Environment.getExternalStorageDirectory() + File.separator + "temp.jpg"));
			} else {
				showToast("操作错误请重新选择图片");
			}
            finish();
            break;
        case R.id.account_headimage_rotate:
            rotateCount++;
            // rotateCount keeps growing while rotation stays within 0 to 3.
            rotation = rotateCount % 4;
            imageMatrix.postRotate(-90, imageView.getWidth() / 2, imageView.getHeight() / 2);
            // savedMatrix is turned as well, around its origin rather than the view centre.
            savedMatrix.postRotate(-90);
            imageView.setImageMatrix(imageMatrix);
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_headimage);

        findViews();
        setListeners();
        
        // The screen needs a data URI whose resolved path names an existing file that MediaStore
        // can decode; each failing step toasts and closes.
        Uri uri = getIntent().getData();
        if(uri != null) {
        	String realPath = getRealPath(uri);
        	File file = new File(realPath);
            if(file.exists()) {
                sourceBitmap = loadBitmap(uri);
                if (sourceBitmap != null) {
                    imageView.setImageBitmap(sourceBitmap);
                    setupImage();                
                } else {
                    showToast("操作错误请重新选择图片");
                    finish();
                }
            } else {
                showToast("操作错误请重新选择图片");
                finish();
            }
        } else {
            showToast("操作错误请重新选择图片");
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imageView = (ImageView) v;
        
        // Masking the action makes second-finger presses and lifts match the pointer cases
        // whatever pointer index they carry.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
           case MotionEvent.ACTION_DOWN:  
               savedMatrix.set(imageMatrix);    
               startPoint.set(event.getX(), event.getY());    
               // A drag starts only when the first touch lands on the image's current rectangle.
               if(isPointInCropArea(event.getX(), event.getY())) {
                   Log.d("11", "mode=DRAG");
                   mode = DRAG;    
               } else {
                   mode = NONE;            	   
               }
               break;    
           case MotionEvent.ACTION_UP:    
           case MotionEvent.ACTION_POINTER_UP:    
               mode = NONE;      
               Log.d("11", "mode=NONE");
               break;   
           case MotionEvent.ACTION_POINTER_DOWN:      
               oldDistance = spacing(event);
               boolean pointInArea = isPointInCropArea(event.getX(), event.getY());
               Log.d("11", "oldDist=" + oldDistance);
               // A pinch starts only when the fingers are over 10 px apart and the first one is on
               // the image; otherwise the mode set earlier stays.
               if (oldDistance > 10f && pointInArea) {    
                   savedMatrix.set(imageMatrix);
                   computeMidPoint(midPoint, event);    
                   mode = ZOOM;    
                   Log.d("11", "mode=ZOOM");
               }   
               break;    
           case MotionEvent.ACTION_MOVE:  
               if (mode == DRAG) {
                   // Each move starts from the gesture-start matrix, so the offset is the total
                   // distance from the first touch, not the step since the last event.
                   imageMatrix.set(savedMatrix);    
                   float deltaX = event.getX() - startPoint.x; 
                   float deltaY = event.getY() - startPoint.y; 
                   imageMatrix.postTranslate(deltaX, deltaY); 
               } else if (mode == ZOOM) {    
                   float newDist = spacing(event);  
                   Log.d("11", "newDist=" + newDist);
                   if (newDist > 10f) {
                       imageMatrix.set(savedMatrix);    
                       // Example: fingers starting 200 px apart and now 300 px apart give a scale
                       // of 1.5 applied to the gesture-start matrix around the pinch centre.
                       float scale = (newDist / oldDistance); 
                       imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);    
                   }    
               }   
               break;   
        }    

        imageView.setImageMatrix(imageMatrix);    
        
        checkMatrixBounds();
        
        // Returning true consumes every event, so this view keeps receiving the moves that follow
        // a press.
        return true;
    }
}
